/*
 * Select view for entering an insulin dose, with a wheel of insulin type ids from the plan and an
 * edit box whose hint comes from edit_modifyinsulin. initData appends the ids for the plan code
 * and builds an adapter that shows each id's name from TTQDBInsulinTypeEgine. onViewCreated binds
 * the adapter and fills the views through setData. Text and wheel changes update the shared type
 * and value and go to the CallBack as (type id, value), while prev, next and close are only
 * forwarded.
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
import so.ttq.holder.from.OptionModifyInsulinHolder2;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanContarct;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class ModifyInsulinSelectView extends RecordBaseSelectView implements TextWatcher, OnWheelChangedListener {
	private static final String TAG = "ModifyInsulinSelectView";
	private WheelView wheel;
	public EditText et;

	private int type;
	/**
	 * Ids in wheel order, so a wheel index maps straight to an entry; initData appends without
	 * clearing.
	 */
	private List<Integer> list = new ArrayList<Integer>();

	private double value;
	private OptionModifyInsulinHolder2.CallBack mCallBack;
	private ArrayWheelAdapter<Integer> adapter;

	private int plan = 0;


	public ModifyInsulinSelectView(Context context,int plan) {
		super(context);

		this.plan = plan;

	}

	@Override
	public View createView() {
		return LayoutInflater.from(getContext()).inflate(R.layout.record_insulin_dog,null);
	}

	@Override
	public void onViewCreated() {
		et = $(R.id.et);
		et.setHint(R.string.edit_modifyinsulin);
		wheel = $(R.id.wheel);
		et.addTextChangedListener(this);
		et.requestFocus();

		// The adapter comes from initData, so initData has to run before this.
		wheel.setViewAdapter(adapter);
		wheel.setVisibleItems(3);
		wheel.addChangingListener(this);

		EditHelper.recordEditFastingInsulinInputType(et);

		// The watcher is attached above, so filling the box here already reaches afterTextChanged
		// and reports to the callback.
		setData();
	}

	@Override
	public void initData() {
		super.initData();
		PlanContarct.Moled load = PlanHelper.load(getContext());

		// Plans 1, 32 and 64 fall back to id 13 when there are no pump types, 4 and 128 use the
		// premix list as is, and 2 uses the ids of rows 9 and 52. Any other plan leaves the list
		// empty, which triggers the hint below.
		switch (plan) {
			case 1:
			case 32:
			case 64:
				if(load.getFastInsulinTypesPump().size() == 0){
					list.add(13);
				} else {
					list.addAll(createList(load.getFastInsulinTypesPump()));
				}
				break;
			case 4:
			case 128:
				list.addAll(createList(load.getFastInsulinTypesPremix()));
				break;
			case 2:
				list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(9).id);
				list.add(TTQDBInsulinTypeEgine.getInstance().loadFromId(52).id);
				break;
		}

		if (list.size() == 0) {
			THintUtil.t("请先设置餐前胰岛素类型！");
		}

		Integer[] array = list.toArray(new Integer[list.size()]);
		adapter = new ArrayWheelAdapter<Integer>(getContext(),array){
			@Override
			public CharSequence getItemText(int index) {
				return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
			}
		};
		adapter.setTextColor(R.color.color_565656);
	}

	public void setData() {
		// A type missing from the list only moves the wheel to item 0; the type field itself stays
		// as set until the wheel fires onChanged.
		int index = list.indexOf(type);
		if(wheel != null){
			wheel.setCurrentItem(-1 == index ? 0 : index);
		}

		if(et != null){
			et.setText(0.0 != value ? value+"" : "");
			et.setSelection(et.getText().toString().length());
		}
	}
	public void setData(int type,double value) {
		this.type = type;
		this.value = value;
		setData();
	}
	private List<Integer> createList(ArrayList<InsulinTypeBean> list1) {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0, len = list1.size(); i < len; i++) {
			list.add(list1.get(i).id);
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
		if(null != mCallBack)
			mCallBack.onPre();
	}

	@Override
	public void onNext() {
		if(null != mCallBack)
			mCallBack.onNext();
	}

	@Override
	public void onClose() {
		if(null != mCallBack)
			mCallBack.onClose();
	}

	public void setCallback(OptionModifyInsulinHolder2.CallBack callback) {
		mCallBack = callback;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (null == s) {
			return;
		}
		String str = s.toString();
		// The reported type is read from the wheel's current item, and with an empty list index 0
		// fails this check, so nothing is reported.
		int index = wheel.getCurrentItem();
		if(index >= list.size()) {
			return;
		}
		// Empty text reports 0, while text that fails to parse, such as ".", leaves value as it
		// was and reports nothing.
		if (TextUtils.isEmpty(str)) {
			value = 0;
			if (null != mCallBack) {
				mCallBack.onCallBack(list.get(index), 0);
			}
		} else {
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
		// Reports the id at the new wheel position with the last typed dose; nothing is prefilled
		// here.
		type = list.get(newValue);
		if (null != mCallBack)
			mCallBack.onCallBack(type, value);
	}
}
