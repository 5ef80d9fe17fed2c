/*
 * Select view for entering a fast-acting insulin dose, pairing a wheel of insulin type ids with an
 * edit box. initData fetches the ids through the static getFastInsulinTypes and builds an adapter
 * that names each id via TTQDBInsulinTypeEgine. onViewCreated binds the adapter and fills the
 * views before it attaches the text watcher. Changes are reported to the CallBack as (type id,
 * value), and moving the wheel to item 0 or 1 can prefill the dose from the array given to
 * setCalcResult. The static helpers let other code look up insulin type ids for a plan without
 * creating the view.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.widget.OnWheelChangedListener;
import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.db.engine.imp.TTQDBInsulinTypeEgine;
import so.ttq.domain.bean.other.InsulinTypeBean;
import so.ttq.helper.EditHelper;
import so.ttq.holder.from.OptionFastingInsulinHolder2;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanContarct;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class FastInsulinSelectView extends RecordBaseSelectView implements TextWatcher, OnWheelChangedListener {
	private static final String TAG = "FastInsulinSelectView";
	private WheelView wheel;
	public EditText et;
	
	private int type;
	private List<Integer> list;
	
	private double value;
	private OptionFastingInsulinHolder2.CallBack mCallBack;
	private ArrayWheelAdapter<Integer> adapter;
	/**
	 * Suggested doses by wheel position, with entry 0 for item 0 and entry 1 for item 1; onChanged
	 * reads no later entries.
	 */
	private double[] calcResult;

	private int plan = 0;

	public FastInsulinSelectView(Context context, int plan) {
		super(context);
		this.plan = plan;

	}

	@Override
	public View createView() {
		return LayoutInflater.from(getContext()).inflate(R.layout.record_insulin_dog, null);
	}

	@Override
	public void onViewCreated() {
		et = $(R.id.et);
		wheel = $(R.id.wheel);

		et.requestFocus();
		// The adapter comes from initData, so initData has to run before this.
		wheel.setViewAdapter(adapter);
		wheel.setVisibleItems(3);
		wheel.addChangingListener(this);

		EditHelper.recordEditFastingInsulinInputType(et);

		setData();

		// Attached only after setData, so filling the box at start does not reach afterTextChanged
		// or report to the callback.
		et.addTextChangedListener(this);
	}

	@Override
	public void initData() {
		super.initData();

		list = getFastInsulinTypes(getContext(), plan);
		if (list.isEmpty()) {
			THintUtil.t("请先设置餐前胰岛素类型！");
		}

		Integer[] array = list.toArray(new Integer[list.size()]);
		adapter = new ArrayWheelAdapter<Integer>(getContext(), array) {
			@Override
			public CharSequence getItemText(int index) {
				return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
			}
		};
		adapter.setTextColor(R.color.color_565656);

	}

	/**
	 * Plans 1, 32 and 64 give the pump types, or just id 13 when the plan is missing or has none.
	 * Plans 4 and 128 give the premix types or nothing, plan 2 gives the ids of rows 9 and 52, and
	 * other plans give an empty list.
	 */
	public static List<Integer> getFastInsulinTypes(Context mContext, int plan) {
		List<Integer> list = new ArrayList<>();
		PlanContarct.Moled load = PlanHelper.load(mContext);

		switch (plan) {
			case 1:
			case 32:
			case 64:
				if (load != null && !load.getFastInsulinTypesPump().isEmpty()) {
					list.addAll(createList(load.getFastInsulinTypesPump()));
				} else {
					list.add(13);
				}
				break;
			case 4:
			case 128:
				if (load != null) {
					list.addAll(createList(load.getFastInsulinTypesPremix()));
				}
				break;
			case 2:
				list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(9).id);
				list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(52).id);
				break;
		}
		return list;
	}

	/**
	 * Maps the plan code to the pump, premix or before-meal list of insulin types; a missing plan
	 * or an unknown code yields an empty list.
	 */
	public static List<Integer> getInsulinTypes(Context context,int plan) {
		PlanContarct.Moled load = PlanHelper.load(context);
		ArrayList<InsulinTypeBean> list = new ArrayList<>();
		if (load == null) {
			return createList(list);
		}

		switch (plan) {
			case 1:
				list = PlanHelper.load(context).getInsulinTypesPump();
				break;
			case 32:
			case 64:
				list = PlanHelper.load(context).getInsulinTypesPump();
				break;
			case 4:
				list = PlanHelper.load(context).getInsulinTypesPremix();
				break;
			case 128:
				list = PlanHelper.load(context).getInsulinTypesPremix();
				break;
			case 2:
				list = PlanHelper.load(context).getInsulinTypesBeforeMeal();
				break;
		}
		return createList(list);
	}

	public void setData() {
		if (et != null) {
			et.setText(0.0 != value ? value + "" : "");
			et.setSelection(et.getText().toString().length());
		}

		// The wheel moves to the item for type, or to the first item when type is not in the list.
		if (wheel != null) {
			// Detached so this programmatic move does not run onChanged, which could overwrite
			// value from calcResult and report to the callback.
			wheel.removeChangingListener(this);
			wheel.setCurrentItem(Math.max(0, list.indexOf(type)));
			wheel.addChangingListener(this);
		}
	}

	public void setData(int type, double value) {
		this.type = type;
		this.value = value;
		setData();
	}

	public void setCalcResult(double[] calcResult) {
		this.calcResult = calcResult;
	}

	private static List<Integer> createList(ArrayList<InsulinTypeBean> list1) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0, len = list1.size(); i < len; i++) {
			// Null entries are skipped, so the result can be shorter than the input.
			if(list1.get(i) != null) {
				list.add(list1.get(i).id);
			}
		}
		return list;
	}

	@Override
	public void show() {
		super.show();
		et.requestFocus();
		ViewUtil.forceShowSoftInput(mContext, et);
	}

	@Override
	public void onPrev() {
		if (null != mCallBack)
			mCallBack.onPre();
	}

	@Override
	public void onNext() {
		if (null != mCallBack)
			mCallBack.onNext();
	}

	@Override
	public void onClose() {
		if (null != mCallBack)
			mCallBack.onClose();
	}

	public void setCallback(OptionFastingInsulinHolder2.CallBack callback) {
		mCallBack = callback;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (null == s) {
			return;
		}


		String str = s.toString();
		// The reported type comes from the wheel's current item, not the type field. An index past
		// the list, as with an empty list at index 0, stops here without reporting.
		int index = wheel.getCurrentItem();
		if(index >= list.size()) {
			return;
		}
		if (TextUtils.isEmpty(str)) {
			value = 0;
			if (null != mCallBack) {
				mCallBack.onCallBack(list.get(index), 0);
			}
		} else {
			// Text that fails to parse, such as ".", is ignored and value keeps its last number.
			try {
				value = Double.valueOf(str);
				if (null != mCallBack)
					mCallBack.onCallBack(list.get(index), value);
			} catch (NumberFormatException e) {
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
								  int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		type = list.get(newValue);

		// 根据当前选择，设置计算建议值
		if (newValue == 0) {
			// Example: with calcResult {4.0, 0.0}, choosing item 0 sets value to 4.0 and shows
			// "4.0", while item 1 keeps the typed value because 0.0 is not positive.
			if (calcResult != null && calcResult.length > 0 && calcResult[0] > 0) {
				value = calcResult[0];
				// This setText also passes through afterTextChanged, which reports the dose with
				// the wheel's current item.
				et.setText(value + "");
			}
		} else if (newValue == 1) {
			if (calcResult != null && calcResult.length > 1 && calcResult[1] > 0) {
				value = calcResult[1];
				et.setText(value + "");
			}
		}

		if (null != mCallBack)
			mCallBack.onCallBack(type, value);
	}
}
