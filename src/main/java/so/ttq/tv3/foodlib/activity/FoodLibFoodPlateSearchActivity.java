/*
 * Lets the user choose foods for a plate from three tabbed sources (favourites, a text search and
 * the user's own custom foods), then returns or forwards the chosen list. Each tab click or new
 * search resets the shared page counter, bumps loadSeq and clears the shown rows before one of
 * three loaders runs. Each loader runs its request on a ThreadUtil worker and applies the reply on
 * the UI thread only if loadSeq is unchanged. Shown rows live in fooddata and chosen foods in
 * foodAddList, and both list objects are handed to the adapter. Load-more repeats the loader that
 * matches type, and commit either sets the activity result or opens the plate screen, depending on
 * how the screen was started.
 */
package so.ttq.tv3.foodlib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.R;
import so.ttq.analysis.array.MyCollectParser;
import so.ttq.domain.bean.SearchParseBean;
import so.ttq.domain.bean.other.MyCollectBean;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.loadmore.PtrClassicFrameLayout;
import so.ttq.loadmore.PtrFrameLayout;
import so.ttq.loadmore.PtrHandler;
import so.ttq.loadmore.loadmore.OnLoadMoreListener;
import so.ttq.loadmore.recyclerview.RecyclerAdapterWithHF;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetSearchUserFoodComposition;
import so.ttq.protocol.iprivate.get.GetTypeCollectProtocol;
import so.ttq.tv3.foodlib.adapter.FoodLibFoodPlateSearchAdapter;
import so.ttq.tv3.foodlib.protocol.FoodLibOwnFoodsProtocol;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.tv3.mall.weiget.RedHintBadgeActionProvider;
import so.ttq.ui.weiget.DividerItemDecoration;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.utils.ActionBarUtils;

public class FoodLibFoodPlateSearchActivity extends AppActivity {

	/**
	 * Request code that both into overloads pass to startActivityForResult, so the caller can
	 * match the result that commit posts.
	 */
	public static final int REQUEST_CODE = 150;

	private EditText ed_search_content;

	private TextView tv_collect;

	private TextView tv_customize;

	private TextView tv_hint;

	private TextView tv_add_customize;

	/**
	 * Shows the carbohydrate total written by getCho, and tapping it runs commit.
	 */
	private TextView tv_cho;

	private FrameLayout flowlayout;

	private Dialog dialog;

	private FrameLayout fl_cho;

	/**
	 * Sent with each search request: 1 when the search box is empty or blank, 0 when it holds
	 * text; set by beginSearch before every search.
	 */
	private int isHot = 1;

	/**
	 * Next page to request, shared by all three tabs; reset to 1 on each tab switch or new search,
	 * and left advanced only by a reply that adds rows.
	 */
	private int page = 1;

	/**
	 * Advanced on every tab switch and new search, so replies to earlier requests are dropped.
	 */
	private int loadSeq = 0;

	/**
	 * Chosen foods; the same list object is given to the adapter, summed by getCho and sent out by
	 * commit. When the screen is started with a food list, it is seeded from that list.
	 */
	private ArrayList<FoodCalcBean> foodAddList = new ArrayList<>();

	private RecyclerView rl_food;

	private RecyclerAdapterWithHF mAdapter;

	private NotifyCountTextView food_notify_count;

	private PtrClassicFrameLayout ptrClassicFrameLayout;

	private RedHintBadgeActionProvider mActionProvider;


	private FoodLibFoodPlateSearchAdapter foodPlateSearchAdapter;

	/**
	 * Called on each focus gain or loss; it resets the badge icon and, in result mode only,
	 * recomputes the count and carbohydrate total through getCho.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mActionProvider.showIcon(R.drawable.icon_plate_commit_black);
		if (isData) {
			getCho();
		}
	}

	/**
	 * The action provider is kept in a field because getCho and onWindowFocusChanged update its
	 * badge; its click goes through GuestOnClickListenerDecorator before reaching commit.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu_plate, menu);
		MenuItem mPortal = menu.findItem(R.id.id_menu_1);
		mActionProvider = (RedHintBadgeActionProvider) MenuItemCompat
				.getActionProvider(mPortal);
		mActionProvider.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				commit();
			}
		}));
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * In result mode the chosen list goes back to the caller under "addFood" with RESULT_OK;
	 * otherwise the plate screen is opened with -1L and the list. The screen finishes in both
	 * cases.
	 */
	private void commit() {
		// 更新餐盘
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("addFood", foodAddList);
		if (isData) {
			setResult(Activity.RESULT_OK, intent);
		} else {
			FoodLibFoodPlateActivity.into(this, -1L, foodAddList);
		}
		finish();
	}

	/**
	 * True unless the intent extra "type" is false: into(Context) sets it to false, while
	 * into(Context, list) leaves it out, so it defaults to true.
	 */
	private boolean isData = false;

	/**
	 * Rows of the current tab; this is the adapter's data object, so it is cleared and refilled in
	 * place and each change is followed by notifyDataSetChanged.
	 */
	private ArrayList<FoodCalcBean> fooddata = new ArrayList<>();

	/**
	 * Starts forward mode with no starting foods; commit will open the plate screen instead of
	 * returning a result.
	 */
	public static void into(Context mContext) {
		Intent intent = new Intent();
		intent.setClass(mContext, FoodLibFoodPlateSearchActivity.class);
		intent.putExtra("type", false);
		((Activity) mContext).startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * Starts result mode; onCreate turns the given list into the starting choice.
	 */
	public static void into(Context mContext, ArrayList<FoodCalcBean> foodCalcList) {
		Intent intent = new Intent();
		intent.setClass(mContext, FoodLibFoodPlateSearchActivity.class);
		intent.putParcelableArrayListExtra("foodData",foodCalcList);
		((Activity) mContext).startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foodlib_food_plate_search);

		// 设置actionbar
		ActionBarUtils.initToolbarAndSetTitleText(this,
				R.string.foodlib_food_plate_search);

		Intent intent = getIntent();
		isData = intent.getBooleanExtra("type", true);

		// 初始化加载
		dialog = new ProgressBarDialog(this);

		flowlayout = findViewById(R.id.id_flowlayout);

		food_notify_count = findViewById(R.id.id_food_notify_count);

		ptrClassicFrameLayout = findViewById(R.id.test_recycler_view_frame);
		// Because checkCanDoRefresh always returns false, pull-to-refresh never starts, and the
		// layout serves only its load-more footer.
		ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return false;
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
			}
		});

		fl_cho = findViewById(R.id.id_fl_cho);
		tv_cho = findViewById(R.id.id_textview_cho);
		tv_cho.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				commit();
			}
		});

		tv_add_customize = findViewById(R.id.tv_add_customize);
		tv_add_customize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FoodLibCustomizeActivity.into(FoodLibFoodPlateSearchActivity.this);
			}
		});

		// 查找布局
		tv_hint = findViewById(R.id.id_textview_hint);
		tv_collect = findViewById(R.id.id_textview_01);
		ed_search_content = findViewById(R.id.id_edit_search);
		tv_customize = findViewById(R.id.id_textview_02);
		rl_food = findViewById(R.id.id_recyclerview);
		
		rl_food.setLayoutManager(new WrapContentLinearLayoutManager(this));
		rl_food.addItemDecoration(new DividerItemDecoration(this,
				1, 15, 0));

		// Both lists are passed by reference, so the adapter and this activity work on the same
		// fooddata and foodAddList objects.
		foodPlateSearchAdapter = new FoodLibFoodPlateSearchAdapter(this, fooddata, foodAddList, fl_cho, flowlayout);
		mAdapter = new RecyclerAdapterWithHF(foodPlateSearchAdapter);

		rl_food.setAdapter(mAdapter);

		// The passed foods are copied into foodAddList, and fooddata is cleared afterwards so they
		// do not appear as result rows.
		if (isData) {
			ArrayList<FoodCalcBean> foodCalcList = intent
					.getParcelableArrayListExtra("foodData");
			fooddata.addAll(foodCalcList);
			foodAddList.addAll(fooddata);
			fooddata.clear();
		}

		foodPlateSearchAdapter.setOnClickPositionListener(new FoodLibFoodPlateSearchAdapter.OnClickPositionListener() {
			@Override
			public void onClickPosition(int position, int type) {
				// The detail id is food_id when positive, else src_id when positive, else bean.id
				// parsed as an int. For example, food_id 0 and src_id 57 open id 57. A non-numeric
				// id throws NumberFormatException, which is caught, so no detail screen opens. The
				// name prefers foodName and falls back to title.
				FoodCalcBean bean = foodPlateSearchAdapter.getItem(position);
				try {
					int food_id;
					if (bean.food_id > 0)
						food_id = (int) bean.food_id;
					else if (bean.src_id > 0) {
						food_id = bean.src_id;
					} else {
						food_id = Integer.parseInt(bean.id);
					}
					String foodName = "";
					if (!TextUtils.isEmpty(bean.foodName)) {
						foodName = foodName + bean.foodName;
					} else {
						foodName = foodName + bean.title;
					}
					FoodLibDetailsActivity.into(FoodLibFoodPlateSearchActivity.this, food_id, foodName , type);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// 获取我的收藏
		getCollectFood();

		// 加载更多
		ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			// Re-runs the loader for the current type (0 favourites, 1 search, 2 custom). Each
			// loader reads the current page, which the previous successful reply has already
			// advanced.
			@Override
			public void loadMore() {
				if (type == 0) {
					getCollectFood();
				} else if(type == 1) {
					beginSearch();
				} else {
					getCustomize();
				}
			}
		});

		// Horizontal (10dp) and vertical (6dp) padding in pixels. It is reapplied after every
		// background change because setting a background resource can replace a view's padding
		// with the drawable's own padding.
		final int padding = DeminUtils.dip2px(this, 10);
		final int padding1 = DeminUtils.dip2px(this, 6);

		// 监听搜索动作
		ed_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						// Fires on the keyboard send action or on an Enter key-down; the key-up of
						// the same press does not match, so one press starts one search.
						if (actionId == EditorInfo.IME_ACTION_SEND
								|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
										.getAction() == KeyEvent.ACTION_DOWN)) {

							// 隐藏键盘
							ViewUtil.hideSoftInput(FoodLibFoodPlateSearchActivity.this,
									v.getWindowToken());

							// Re-enables load-more and shows the list again, in case an earlier
							// empty reply hid it behind tv_hint.
							ptrClassicFrameLayout.setLoadMoreEnable(true);
							ptrClassicFrameLayout.loadMoreComplete(true);
							ptrClassicFrameLayout.setFootVisibility(true);
							tv_hint.setVisibility(View.GONE);
							ptrClassicFrameLayout.setVisibility(View.VISIBLE);

							tv_customize
									.setBackgroundResource(R.drawable.button_gray);
							tv_customize.setPadding(padding, padding1, padding, padding1);

							tv_collect
									.setBackgroundResource(R.drawable.button_gray);
							tv_collect.setPadding(padding, padding1, padding, padding1);

							// loadSeq is bumped before beginSearch captures it, so replies to
							// earlier requests no longer match. page and the rows are reset first
							// so the search starts at page 1 on an empty list.
							type = 1;
							loadSeq++;
							page = 1;
							fooddata.clear();
							mAdapter.notifyDataSetChanged();
							beginSearch();

							return true;
						}
						return false;
					}
				});

		// 收藏
		tv_collect.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {

				ptrClassicFrameLayout.setLoadMoreEnable(true);
				ptrClassicFrameLayout.loadMoreComplete(true);
				ptrClassicFrameLayout.setFootVisibility(true);
				tv_hint.setVisibility(View.GONE);
				ptrClassicFrameLayout.setVisibility(View.VISIBLE);

				tv_customize.setBackgroundResource(R.drawable.button_gray);
				tv_customize.setPadding(padding, padding1, padding, padding1);

				tv_collect
						.setBackgroundResource(R.drawable.button_blue);
				tv_collect.setPadding(padding, padding1, padding, padding1);

				// Same reset as a search, but for favourites; page is set back to 1 before
				// getCollectFood reads it.
				type = 0;
				loadSeq++;
				fooddata.clear();
				mAdapter.notifyDataSetChanged();
				page = 1;
				getCollectFood();

			}
		});

		// 自定义
		tv_customize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ptrClassicFrameLayout.setLoadMoreEnable(true);
				ptrClassicFrameLayout.loadMoreComplete(true);
				ptrClassicFrameLayout.setFootVisibility(true);
				tv_hint.setVisibility(View.GONE);
				ptrClassicFrameLayout.setVisibility(View.VISIBLE);

				tv_customize
						.setBackgroundResource(R.drawable.button_blue);
				tv_customize.setPadding(padding, padding1,
						padding, padding1);
				tv_collect.setBackgroundResource(R.drawable.button_gray);
				tv_collect.setPadding(padding, padding1, padding,
						padding1);
				// Same reset for custom foods; type 2 makes load-more call getCustomize.
				type = 2;
				loadSeq++;
				fooddata.clear();
				mAdapter.notifyDataSetChanged();
				page = 1;
				getCustomize();
			}
		});

	}

	// 计算已选食物的碳水化合物总量
	public void getCho(){
		// Each food adds weight * carbohydrate / 100, so weight 150 with carbohydrate 20 adds 30.
		// The sum is shown with one decimal plus "g" (DecimalFormat rounds half-even), and an
		// empty list shows "0.0g". The list size also goes to the menu badge and to
		// food_notify_count.
		float cho = 0;
		for (int i =0 ; i<foodAddList.size() ; i++){
			FoodCalcBean bean = foodAddList.get(i);
			cho = cho + bean.weight * bean.carbohydrate /100f;
		}
		mActionProvider.show(foodAddList.size());
		food_notify_count.show(foodAddList.size());
		tv_cho.setText((new DecimalFormat("######0.0")).format(cho)+"g");
	}

	private void beginSearch() {

		// The text is trimmed, so whitespace-only input counts as empty: isHot becomes 1 and an
		// empty search text is sent.
		final String str = ed_search_content.getEditableText().toString()
				.trim();

		if (TextUtils.isEmpty(str)) {
			isHot = 1;
		} else {
			isHot = 0;
		}
		getSearchFood(str);

	}

	public void getCustomize() {
		dialog.show();
		// seq is captured on the UI thread before the worker starts, so a reply is dropped if a
		// tab switch or new search happens meanwhile. The worker reads page when it runs.
		final int seq = loadSeq;
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				final FoodLibOwnFoodsProtocol protocol = new FoodLibOwnFoodsProtocol(FoodLibFoodPlateSearchActivity.this.page,"");
				try {
					final AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
					// Lifecycle checks keep a reply from being posted to a destroyed or finishing
					// activity.
					if (FoodLibFoodPlateSearchActivity.this.isDestroyed())
						return;
					if (FoodLibFoodPlateSearchActivity.this.isFinishing())
						return;
					FoodLibFoodPlateSearchActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The check comes before dismiss, so a stale reply leaves the dialog
							// showing for the newer request.
							if (seq != loadSeq)
								return;
							dialog.dismiss();

							if (dataParcel.isSucceed()) {

								// If the data string is not a JSON array, the error is printed and
								// a null array is passed to the parser.
								JSONArray array = null;
								try {
									array = new JSONArray(dataParcel.getDataString());
								} catch (JSONException e) {
									e.printStackTrace();
								}

								MyCollectParser searchParser = new MyCollectParser();
								List<MyCollectBean> collectBeans = searchParser.parse(array);

								// An empty first page hides the list and shows the text hint; an
								// empty later page keeps the rows already shown.
								if (collectBeans == null || collectBeans.size() == 0) {
									if (page == 1) {
										ptrClassicFrameLayout.setVisibility(View.GONE);
										tv_hint.setText("自定义食物空空如也");
										tv_hint.setVisibility(View.VISIBLE);
									}
								}

								// page is advanced and then stepped back when nothing converts, so
								// it only moves on a page that adds rows. Example: page 1 returns
								// 20 rows, so page becomes 2; page 2 returns none, so page stays 2
								// and loadMoreComplete is called with false. The footer stays only
								// when more than 10 rows are shown.
								page++;

								List<FoodCalcBean> foodCalcBeans = FoodCalcBean.getFoodCalcBeanFromCollect(collectBeans);
								if (foodCalcBeans != null && foodCalcBeans.size() > 0) {
									fooddata.addAll(foodCalcBeans);
									foodPlateSearchAdapter.setType(1);
									mAdapter.notifyDataSetChanged();
									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.loadMoreComplete(true);
								} else {
									page--;
									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.loadMoreComplete(false);
									if (fooddata.size() > 10) {
										ptrClassicFrameLayout.setFootVisibility(true);
									} else {
										ptrClassicFrameLayout.setFootVisibility(false);
									}
								}
							} else {
								// On a failed reply, load-more stays enabled and the layout shows
								// its fail state; page is unchanged, so the next load-more asks
								// for the same page.
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.setShowFail();
							}
						}
					});
				} catch (Exception e) {
					// Any exception from the request ends here and shows the same fail state,
					// behind the same lifecycle and seq checks.
					e.printStackTrace();
					if (FoodLibFoodPlateSearchActivity.this.isDestroyed())
						return;
					if (FoodLibFoodPlateSearchActivity.this.isFinishing())
						return;
					FoodLibFoodPlateSearchActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (seq != loadSeq)
								return;
							dialog.dismiss();
							ptrClassicFrameLayout.setLoadMoreEnable(true);
							ptrClassicFrameLayout.setShowFail();
						}
					});
				}
			}
		});
	}

	public void getCollectFood() {
		LogManager.e("mAdapter::getCollectFood");
		dialog.show();
		final int seq = loadSeq;
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {
				// Follows the same flow as getCustomize, except submit returns a boolean and the
				// rows come from getData, cast to a MyCollectBean list. Nothing here catches an
				// exception thrown by the request.
				final GetTypeCollectProtocol getTypeCollectProtocol = new GetTypeCollectProtocol(
						FoodLibFoodPlateSearchActivity.this, 2L,
						page);
				final boolean result = getTypeCollectProtocol.submit();
				LogManager.e("mAdapter::getCollectFood result=" + result);
				if (FoodLibFoodPlateSearchActivity.this.isDestroyed()) return;
				if (FoodLibFoodPlateSearchActivity.this.isFinishing()) return;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (seq != loadSeq) return;
						dialog.dismiss();
						if (result) {

							List<MyCollectBean> collectBeans = (List<MyCollectBean>) getTypeCollectProtocol.getData();
							// An empty first page hides the list behind the favourites hint; later
							// empty pages only end loading.
							if (collectBeans == null || collectBeans.size() == 0) {
								if (page == 1) {
									ptrClassicFrameLayout.setVisibility(View.GONE);
									tv_hint.setText("收藏食物空空如也");
									tv_hint.setVisibility(View.VISIBLE);
								}
							}

							// Same page rule as getCustomize: the increment is undone when the
							// reply converts to no rows.
							page++;

							List<FoodCalcBean> foodCalcBeans = FoodCalcBean.getFoodCalcBeanFromCollect(collectBeans);
							if (foodCalcBeans != null && foodCalcBeans.size() > 0) {
								fooddata.addAll(foodCalcBeans);
								foodPlateSearchAdapter.setType(0);
								mAdapter.notifyDataSetChanged();
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.loadMoreComplete(true);
							} else {
								page--;
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.loadMoreComplete(false);
								if (fooddata.size() > 10) {
									ptrClassicFrameLayout.setFootVisibility(true);
								} else {
									ptrClassicFrameLayout.setFootVisibility(false);
								}
							}
						} else {
							ptrClassicFrameLayout.setLoadMoreEnable(true);
							ptrClassicFrameLayout.setShowFail();
						}
					}
				});
			}
		});
	}

	// 加载页面搜索结果
	public void getSearchFood(final String searchText) {
		// searchText is captured as a parameter, while isHot and page are read from the fields
		// when the worker runs, together with a fixed 2.
		LogManager.e("mAdapter::getSearchFood");
		dialog.show();
		final int seq = loadSeq;
		ThreadUtil.execute(new Runnable() {

			@Override
			public void run() {

				final GetSearchUserFoodComposition getSearchUserFoodComposition = new GetSearchUserFoodComposition(
						FoodLibFoodPlateSearchActivity.this, searchText, isHot, page, 2);
				final boolean result = getSearchUserFoodComposition.submit();
				if (FoodLibFoodPlateSearchActivity.this.isDestroyed()) return;
				if (FoodLibFoodPlateSearchActivity.this.isFinishing()) return;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (seq != loadSeq) return;
						dialog.dismiss();
						LogManager.e("mAdapter::getSearchFood result=" + result);
						if (result) {

							// Here page advances before the rows are checked and steps back on an
							// empty list or missing data, with the same net effect. Example: the
							// first search moves page from 1 to 2 and, if empty, back to 1, which
							// shows the hint.
							page++;

							SearchParseBean searchParseBean = (SearchParseBean) getSearchUserFoodComposition
									.getData();

							if (searchParseBean != null
									&& searchParseBean.foodList != null) {
								if (searchParseBean.foodList.size() > 0) {
									List<FoodCalcBean> foodCalcBeans = FoodCalcBean.parseFoodEntry(searchParseBean.foodList);
									fooddata.addAll(foodCalcBeans);
									foodPlateSearchAdapter.setType(0);
									mAdapter.notifyDataSetChanged();
									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.loadMoreComplete(true);
								} else {
									// 暂时没有数据了
									page--;
									if (page == 1) {
										ptrClassicFrameLayout.setVisibility(View.GONE);
										tv_hint.setText("搜索食物空空如也");
										tv_hint.setVisibility(View.VISIBLE);
									}
									ptrClassicFrameLayout.setLoadMoreEnable(true);
									ptrClassicFrameLayout.loadMoreComplete(false);
									if (fooddata.size() > 10) {
										ptrClassicFrameLayout.setFootVisibility(true);
									} else {
										ptrClassicFrameLayout.setFootVisibility(false);
									}
								}
							} else {
								// A null result or null foodList ends loading without the hint and
								// without a footer change.
								page--;
								ptrClassicFrameLayout.setLoadMoreEnable(true);
								ptrClassicFrameLayout.loadMoreComplete(false);
							}
						} else {
							ptrClassicFrameLayout.setLoadMoreEnable(true);
							ptrClassicFrameLayout.setShowFail();
						}
					}
				});
			}
		});
	}

	/**
	 * Current tab: 0 favourites (the initial value, matching the first getCollectFood call), 1
	 * search, 2 custom foods. It decides which loader load-more calls.
	 */
	private int type = 0;

}
