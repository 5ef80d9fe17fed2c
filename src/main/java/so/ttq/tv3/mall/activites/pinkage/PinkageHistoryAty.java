/*
 * Loads the user's pinkage history from the server and shows it as a vertical list of cards.
 * onCreate builds the list and a LoadOperation, and the operation's observer calls getDataFromNet
 * once loading is shown. getDataFromNet runs the request on a worker thread and reports the
 * outcome through empty(), error() or complete(). Each PinkageCardHistoryItem wraps one server
 * record and derives display strings and colors from it. The adapter passes those values through
 * PinkageHistoryHolder to a PinkageViewHolder.
 */
package so.ttq.tv3.mall.activites.pinkage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.LoadHolder;
import com.belbefen.core.components.loader.LoadOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.include.actionbars.ActionBar1Includer;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public class PinkageHistoryAty extends AppActivity {

	private ActionBar1Includer mActionBarIncluder;
	private RecyclerView mRecyclerView;
	private PinkageHistoryAdapter mPinkageHistoryAdapter;
	private LoadOperation mLoadOperation;
	private LoadHolder mLoadIncluder;
	/**
	 * Shared by every card to render its add time while rows are bound.
	 */
	SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public static Intent enterIntent(Activity activity) {
		return new Intent(activity, PinkageHistoryAty.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_aty_pinkage_history);
		mActionBarIncluder = ActionBar1Includer.fromAppCompatActivity(this);
		mActionBarIncluder.showTitleContent(getString(R.string.app_pinkage_history_title));
		mRecyclerView = findViewById(R.id.app_recyclerview);
		mPinkageHistoryAdapter = new PinkageHistoryAdapter();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mPinkageHistoryAdapter);
		// The operation runs on the handler from AppAgentX.createMainHandler, which onDestroy
		// tears down again with destroyMainHandler.
		mLoadOperation = new InCommonUseLoadIncluder.Operation(AppAgentX.createMainHandler());
		mLoadIncluder = new PinkageHistoryLoadIncluder(findViewById(R.id.app_view_animator));
		mLoadIncluder.setLoadOperation(mLoadOperation);
		// The observer is registered before load() is called because its onShowLoaded callback is
		// the only place the network request is started.
		mLoadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
			@Override
			public void onShowLoaded() {
				getDataFromNet();
			}
		}));
		mLoadOperation.load();
	}

	/**
	 * The response data is a list of lists, and only its first inner list is shown. A null or
	 * empty outer list, or an empty first list, ends in empty(). A failed parcel or an
	 * HttpProtocolException ends in error(). Otherwise the items replace the adapter contents and
	 * complete() is called.
	 */
	private void getDataFromNet() {
		ThreadUtil.execute(new Runnable() {
			public void run() {
				try {
					GetHistoryPinkageListProtocol pinkageListProtocol = new GetHistoryPinkageListProtocol();
					AppDataParcel protocolResult = (AppDataParcel) pinkageListProtocol.submit();
					if (protocolResult.isSucceed()) {
						String data = protocolResult.dataSource();
						GetHistoryPinkageListProtocol.NetResult pageIndexResult = GsonSupport.IMPL.parseJson
								(data, GetHistoryPinkageListProtocol.NetResult.class);
						List<PinkageCardHistoryItem> pinkageIndexInfos = new ArrayList<PinkageCardHistoryItem>();
						// Outer and inner emptiness are checked separately: data [[]] passes this
						// test with size 1 but is caught by the next check.
						if (pageIndexResult.data == null || pageIndexResult.data.size() == 0) {
							mLoadOperation.empty();
							return;
						}
						List<GetHistoryPinkageListProtocol.PinkageInfo> pinkageInfos = pageIndexResult.data.get(0);
						if (pinkageInfos.size()==0){
							mLoadOperation.empty();
							return;
						}
						for (GetHistoryPinkageListProtocol.PinkageInfo item : pinkageInfos) {
							pinkageIndexInfos.add(new PinkageCardHistoryItem(item));
						}
						// reset posts the list swap to the UI thread itself, so it may be called
						// from this worker thread.
						mPinkageHistoryAdapter.reset(pinkageIndexInfos);
						mLoadOperation.complete();
					} else {
						mLoadOperation.error();
					}
				} catch (HttpProtocolException e) {
					e.printStackTrace();
					mLoadOperation.error();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppAgentX.destroyMainHandler();
	}

	/**
	 * Wraps one server record. Each getter derives its string or color from the record's fields at
	 * bind time, so a rebind recomputes them.
	 */
	private class PinkageCardHistoryItem {
		final GetHistoryPinkageListProtocol.PinkageInfo result;

		PinkageCardHistoryItem(GetHistoryPinkageListProtocol.PinkageInfo result) {
			this.result = result;
		}

		String name() {
			return result.title;
		}

		String description() {
			return result.desc;
		}

		String periodOfValidity() {
			// add_time is in seconds and is scaled to milliseconds for SimpleDateFormat (90
			// becomes 90000 ms). The formatted date is then inserted into the
			// app_pinkage_valid_format string.
			String date = format.format(Long.valueOf(result.add_time*1000l));
			return getString(R.string.app_pinkage_valid_format, date);
		}

		String price() {
			return result.total_free;
		}

		String validString() {
			if (isValid()) {
				return getString(R.string.app_pinkage_valided);
			} else {
				return getString(R.string.app_pinkage_un_valid);
			}

		}

		/**
		 * Any is_expire other than 0, such as 1, marks the card as expired.
		 */
		private boolean isValid() {
			return result.is_expire == 0;
		}

		/**
		 * Valid cards take the server string background_color and fall back to white if parsing
		 * throws. Expired cards get a fixed gray regardless of the server value.
		 */
		int backgroundColor() {
			if (isValid()) {
				try {
					return Color.parseColor(result.background_color);
				} catch (Exception e) {
					return Color.WHITE;
				}
			} else {
				return Color.parseColor("#999999");
			}

		}

		/**
		 * Mirrors backgroundColor: valid cards use font_color with black as the fallback, and
		 * expired cards use white text on the gray background.
		 */
		int priceTextColor() {
			if (isValid()) {
				try {
					return Color.parseColor(result.font_color);
				} catch (Exception e) {
					return Color.BLACK;
				}
			} else {
				return Color.WHITE;
			}
		}
	}

	/**
	 * mItems is a raw list, and onBindViewHolder casts every element to PinkageCardHistoryItem, so
	 * reset must only be given such items.
	 */
	private class PinkageHistoryAdapter extends RecyclerView.Adapter<PinkageHistoryHolder> {
		private final List mItems = new ArrayList();

		/**
		 * The clear, the addAll and notifyDataSetChanged run together in one UI-thread task, so
		 * the RecyclerView sees the new count together with its notification.
		 */
		void reset(final List items) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mItems.clear();
					mItems.addAll(items);
					notifyDataSetChanged();
				}
			});
		}

		@Override
		public PinkageHistoryHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View view = getLayoutInflater().inflate(R.layout.app_item_pinkage, viewGroup, false);
			return new PinkageHistoryHolder(view);
		}

		@Override
		public void onBindViewHolder(PinkageHistoryHolder holder, int position) {
			PinkageCardHistoryItem pinkageCardIndexItem = (PinkageCardHistoryItem) mItems.get(position);
			holder.showPriceBackgroundColor(pinkageCardIndexItem.backgroundColor());
			holder.showPriceTextColor(pinkageCardIndexItem.priceTextColor());
			holder.showCardName(pinkageCardIndexItem.name());
			holder.showDescription(pinkageCardIndexItem.description());
			holder.showPeriodOfValidity(pinkageCardIndexItem.periodOfValidity());
			holder.showPrice(pinkageCardIndexItem.price());
			holder.showIsValid(pinkageCardIndexItem.validString());
		}

		@Override
		public int getItemCount() {
			return mItems.size();
		}

	}

	/**
	 * Maps item values onto PinkageViewHolder slots with different names. The validity text goes
	 * into the old-price view, the validity period into the title-description view, and the price
	 * into the new-price view.
	 */
	private class PinkageHistoryHolder extends RecyclerView.ViewHolder {

		private final PinkageViewHolder mPinkageViewHolder;

		public PinkageHistoryHolder(View itemView) {
			super(itemView);
			mPinkageViewHolder = new PinkageViewHolder(itemView);
		}

		void showCardName(String cardName) {
			mPinkageViewHolder.showTitle(cardName);
		}

		void showDescription(String description) {
			mPinkageViewHolder.showDescription(description);
		}

		void showPrice(String price) {
			mPinkageViewHolder.showNewPrice(price);
		}

		void showPeriodOfValidity(String periodOfValidity) {
			mPinkageViewHolder.showTitleDescription(periodOfValidity);
		}

		void showIsValid(String text) {
			mPinkageViewHolder.showOldPrice(text);
		}

		void showPriceBackgroundColor(int backgroundColor) {
			mPinkageViewHolder.setMoneyBackground(backgroundColor);
		}

		void showPriceTextColor(int textColor) {
			mPinkageViewHolder.setMoneyTextColor(textColor);
		}
	}
}
