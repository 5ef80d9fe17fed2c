/*
 * Screen that lists one baby's growth records and lets the user edit or delete each one. onCreate
 * reads the baby id from the intent, wires the list and the view model, and starts the load
 * operation. The load operation's loaded callback asks the view model to fetch records, and the
 * results come back through the observed LiveData into disposeGrowthResult. That method switches
 * the loader to error, empty or complete. Row buttons open a delete confirmation or an edit
 * dialog. Both paths then run a request behind a progress dialog. On success the view model
 * reloads the list, so the list refreshes through the same observer.
 */
package so.ttq.v3.ui.atys.growth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.LoadHolder;
import com.belbefen.core.components.loader.LoadOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.dialogfragment.impl.WrapContentProgressDlg;
import so.ttq.v3.ui.holders.recyclerview.AppRecyclerViewHolder;
import so.ttq.v3.ui.widget.AppRecyclerViewAdapter;
import so.ttq.v3.utils.ActionBarUtils;

public class GrowthListAty extends BaseSubActivity {

	private RecyclerView mRecyclerView;
	private GrowthListAdapter mGrowthListAdapter;

	/**
	 * mLoadHolder and mLoadOperation end up pointing at the same Operation. The holder drives the
	 * view animator and the operation carries the state changes.
	 */
	private LoadHolder mLoadHolder;
	private LoadOperation mLoadOperation;

	/**
	 * 传递宝宝id
	 */
	static final String KEY_BABY_ID = "GrowthListAty.Key:BabyId";

	private GrowthListViewModel mGrowthViewModel;

	/**
	 * Formats only the date part, using the default locale and time zone.
	 */
	private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 进入该界面的Intent
	 * @param aty Activity
	 * @param babyId 宝宝id
	 * @return Intent
	 */
	public static Intent enterIntent(final Activity aty, final long babyId) {
		// The id is stored as a long extra. If a screen is launched without it, the id reads as 0.
		// When no baby has child_id 0, the view model posts null and the screen shows the error
		// state.
		Intent intent = new Intent(aty, GrowthListAty.class);
		intent.putExtra(KEY_BABY_ID, babyId);
		return intent;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);

		// onAttachFragment also runs for dialogs that the fragment manager re-attaches after the
		// activity is recreated, so those dialogs get the callback too. The which argument is
		// ignored, and every result is sent as an update.
		if (GrowthRecordEditDlg.class.isInstance(fragment)) {
			((GrowthRecordEditDlg) fragment).setOnResultCallback(new GrowthRecordEditDlg.OnResultCallback() {
				@Override
				public void onResult(String which, GrowthRecord record) {
					disposeUpdateRecord(record);
				}
			});
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取宝宝id并显示相关数据
		final long babyId = getIntent().getLongExtra(KEY_BABY_ID, 0);

		setContentView(R.layout.app_aty_growth_list);
		ActionBarUtils.initToolbarAndSetTitleText(this, R.string.app_growth_record_title);

		mRecyclerView = findViewById(R.id.app_recyclerview);
		mGrowthListAdapter = new GrowthListAdapter(getUiHandler());
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(mGrowthListAdapter);

		// The view model is scoped to this activity, so it outlives configuration changes.
		// setBabyId runs on every onCreate with the same intent value.
		mGrowthViewModel = ViewModelProviders.of(this).get(GrowthListViewModel.class);
		mGrowthViewModel.setBabyId(babyId);
		// Values posted from worker threads are delivered here on the main thread, and only while
		// the activity is started. Reloads after a delete or an update also land here.
		mGrowthViewModel.getGrowthData().observe(this, new Observer<List<GrowthRecord>>() {
			@Override
			public void onChanged(List<GrowthRecord> growthRecords) {
				disposeGrowthResult(growthRecords);
			}
		});

		mLoadHolder = new InCommonUseLoadIncluder(findViewById(R.id.app_view_animator));
		// Returns true exactly when the requested state equals the state already held by the
		// operation.
		final InCommonUseLoadIncluder.Operation operation = new InCommonUseLoadIncluder.Operation(getUiHandler()) {
			@Override
			protected boolean onIntercept(int newState) {
				return newState == getState();
			}
		};
		mLoadOperation = operation;

		// The holder is given the operation, then the observer is registered, then load() runs.
		// Registering before load() lets the first load reach onShowLoaded.
		mLoadHolder.setLoadOperation(operation);
		mLoadOperation.register(new CategoryStateObserver().setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
			@Override
			public void onShowLoaded() {
				// The fetch runs through the view model, and its result only comes back through
				// the getGrowthData() observer.
				mGrowthViewModel.loadGrowthRecords();
			}
		}));
		mLoadOperation.load();

	}

	/**
	 * A null list covers a failed request, an exception, a baby id with no match, or a match whose
	 * record list is null. All of these show the error state.
	 */
	private void disposeGrowthResult(final List<GrowthRecord> records) {
		if (null == records) {
			mLoadOperation.error();
			return;
		}
		if (0 == records.size()) {
			mLoadOperation.empty();
			return;
		}

		// 反转元素顺序后展示
		final List<GrowthRecord> shown = new ArrayList<>(records);
		Collections.reverse(shown);

		mGrowthListAdapter.set(shown);
		mLoadOperation.complete();
	}

	private void showEditDlg(final GrowthRecord record) {
		// The birthday is multiplied by 1000 to turn seconds into milliseconds. getBaby() is only
		// set by a load that matched this baby, and that is also the only way rows can appear.
		final GrowthRecordEditDlg dlg = GrowthRecordEditDlg.newInstance(record, 1000L*mGrowthViewModel.getBaby().birthday, null);
		dlg.setCancelable(true);
		dlg.show(getSupportFragmentManager(), null);
	}

	private void showDelDlg(final GrowthRecord record) {
		final ConfirmDialog dlg = new ConfirmDialog(this, "确定要删除？", true);
		dlg.setClicklistener(new ConfirmDialog.Operation() {
			@Override
			public void ok() {
				// The dialog is dismissed before the deletion starts, and cancel leaves the record
				// untouched.
				dlg.dismiss();

				disposeDelRecord(record);
			}

			@Override
			public void cancel() {

			}
		});
		dlg.show();
	}

	private void disposeDelRecord(final GrowthRecord record) {
		// The dialog cannot be cancelled, so it stays up until the result arrives.
		final WrapContentProgressDlg dlg = WrapContentProgressDlg
				.newInstace(R.layout.app_include_image_text_vertical, getString(R.string.app_state_please_wait), 2);
		dlg.setCancelable(false);
		dlg.show(getSupportFragmentManager(), getString(R.string.app_state_please_wait));

		// Each call returns its own LiveData, so this observer only sees this deletion's result.
		final LiveData<Boolean> resultLiveData = mGrowthViewModel.doDeleteRecord(record);
		resultLiveData.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean result) {
				// The observer removes itself on the first value, making this a one-shot result. A
				// success needs no toast, because the reloaded list was already posted before
				// true.
				resultLiveData.removeObserver(this);
				dlg.dismiss();

				if (!result) {
					ToastUtils.show("删除失败，请重新尝试");
				}
			}
		});
	}

	private void disposeUpdateRecord(final GrowthRecord record) {
		final WrapContentProgressDlg dlg = WrapContentProgressDlg
				.newInstace(R.layout.app_include_image_text_vertical, getString(R.string.app_state_please_wait), 2);
		dlg.setCancelable(false);
		dlg.show(getSupportFragmentManager(), getString(R.string.app_state_please_wait));

		// Only the result of this update is delivered to the observer below. The refreshed list
		// arrives separately through getGrowthData().
		final LiveData<Boolean> resultLiveData = mGrowthViewModel.doUpdateRecord(record);
		resultLiveData.observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean result) {
				resultLiveData.removeObserver(this);
				dlg.dismiss();

				// Both outcomes show a toast, unlike deletion, which is silent on success.
				if (result) {
					ToastUtils.show(ResourcesUtil.getString(R.string.save_success));
				} else {
					ToastUtils.show("操作失败，请重新尝试！");
				}
			}
		});
	}

	/**
	 * 数据列表项
	 */
	private class GrowthViewHolder extends AppRecyclerViewHolder {

		/**
		 * View references are looked up once per holder and reused whenever the holder is rebound.
		 */
		final TextView dateTv;
		final View deleteBtn;
		final View alterBtn;

		final TextView heightTv;
		final TextView weightTv;
		final TextView bmiTv;
		final TextView headSizeTv;

		GrowthViewHolder(final View itemView) {
			super(itemView);

			dateTv = itemView.findViewById(R.id.app_item_title_tv);
			alterBtn = itemView.findViewById(R.id.app_item_edit_btn);
			deleteBtn = itemView.findViewById(R.id.app_item_del_btn);

			heightTv = itemView.findViewById(R.id.app_item_tv_1);
			weightTv = itemView.findViewById(R.id.app_item_tv_2);
			bmiTv = itemView.findViewById(R.id.app_item_tv_3);
			headSizeTv = itemView.findViewById(R.id.app_item_tv_4);
		}

	}

	private class GrowthListAdapter extends AppRecyclerViewAdapter {

		public GrowthListAdapter(final Handler handler) {
			super(handler);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			// 设置条目界面
			final View itemView = getLayoutInflater().
					inflate(R.layout.app_item_growth_style_1, viewGroup, false);

			// Listeners are set once per holder and read the position at click time. This way a
			// recycled holder acts on the row it currently shows.
			final GrowthViewHolder holder = new GrowthViewHolder(itemView);

			// 设置删除按钮的点击监听器
			holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final GrowthRecord record = (GrowthRecord) getObjectByPosition(holder.getAdapterPosition());
					showDelDlg(record);
				} // end onClick 删除按钮点击
			}); // end holder.deleteBtn.setOnClickListener

			// 设置修改按钮的点击监听器
			holder.alterBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final GrowthRecord record = (GrowthRecord) getObjectByPosition(holder.getAdapterPosition());
					showEditDlg(record);
				} // end onClick 修改按钮点击
			}); // end holder.alterBtn.setOnClickListener

			return holder;
		} // end onCreateViewHolder

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			final GrowthRecord item = (GrowthRecord) getObjectByPosition(i);
			GrowthViewHolder holder = (GrowthViewHolder) viewHolder;
			// add_time is in seconds, and multiplying by 1000 in long arithmetic gives
			// milliseconds. DateFormat.format accepts a Number as epoch milliseconds.
			holder.dateTv.setText(mFormatter.format(1000*item.add_time));

			// Values are formatted to two decimals in the default locale, so 75.5 becomes "75.50".
			holder.heightTv.setText(
					getString(R.string.app_height_format, String.format("%.2f", item.length)));
			holder.weightTv.setText(
					getString(R.string.app_weight_format, String.format("%.2f", item.weight)));
			holder.bmiTv.setText(
					getString(R.string.app_bmi_format, String.format("%.2f", item.bmi)));
			holder.headSizeTv.setText(
					getString(R.string.app_head_size_format, String.format("%.2f", item.head_circumference)));

			// 当 0 这个数字出现，我们会判定整个字段没有值，故不显示该字段
			if (0 == item.head_circumference)
				holder.headSizeTv.setVisibility(View.GONE);
			else
				holder.headSizeTv.setVisibility(View.VISIBLE);

			// bmi follows the same rule: exactly 0 hides the field.
			if (0 == item.bmi)
				holder.bmiTv.setVisibility(View.GONE);
			else
				holder.bmiTv.setVisibility(View.VISIBLE);

		} // end onBindViewHolder

	} // end GrowthListAdapter

}
