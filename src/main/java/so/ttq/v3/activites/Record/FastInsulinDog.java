/*
 * Dialog that records a fast-acting insulin entry, with a wheel that chooses an insulin type id
 * and an edit box that takes the dose. initData builds the id list for the plan code, plus an
 * adapter that shows each id's name from TTQDBInsulinTypeEgine. onViewCreated binds that adapter
 * and fills the views through setData. Typing and wheel turns both update the shared type and
 * value fields and pass the pair to the CallBack, while onPre and onNext are only forwarded to it.
 */
package so.ttq.v3.activites.Record;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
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
import so.ttq.v3.activites.plan.v2.PlanContarct;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class FastInsulinDog extends RecordBaseDialog implements TextWatcher, OnWheelChangedListener {
	private static final String TAG = "BasisInsulinDialog";
	private WheelView wheel;
	private EditText et;

	private int type;
	private double value;
	private OptionFastingInsulinHolder2.CallBack mCallBack;
	private ArrayWheelAdapter<Integer> adapter;
	/**
	 * Ids in wheel order, so a wheel index maps straight to an entry here; initData only appends
	 * and never clears.
	 */
	private List<Integer> list = new ArrayList<Integer>();

	private int plan = 0;


	public FastInsulinDog(Context context, int plan) {
		super(context);
		
		this.plan = plan;
	}

	@Override
	protected View onCreateView(Bundle savedInstanceState) {
		return LayoutInflater.from(getContext()).inflate(R.layout.record_insulin_dog,null);
	}
	
	@Override
	protected void onViewCreated() {
		et = $(R.id.et);
		wheel = $(R.id.wheel);
		et.addTextChangedListener(this);
		et.requestFocus();

		// Uses the adapter built in initData, so initData has to run before this.
		wheel.setViewAdapter(adapter);
		wheel.setVisibleItems(3);
		wheel.addChangingListener(this);

		EditHelper.recordEditFastingInsulinInputType(et);
		
		// The text watcher is already attached, so the setText inside setData reaches
		// afterTextChanged and reports the starting value.
		setData();
	}

	@Override
	public void initData() {
		
		PlanContarct.Moled load = PlanHelper.load(getContext());
		
		// Plans 1, 32 and 64 fall back to id 13 when there are no pump types, and plan 2 does the
		// same for before-meal types. Plans 4 and 128 take the premix list as is, and any other
		// plan leaves the list empty.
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
			if(load.getFastInsulinTypesBeforeMeal().size() == 0){
				list.add(13);
			} else {
				list.addAll(createList(load.getFastInsulinTypesBeforeMeal()));
			}
			break;
		}
		
		Integer[] array = list.toArray(new Integer[list.size()]);
		adapter = new ArrayWheelAdapter<Integer>(getContext(),array){
			@Override
			public CharSequence getItemText(int index) {
				return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
			}
		};
	}

	public void setData() {
		// Example: with list [13] and type 0, index is -1, so type becomes 13 and the wheel shows
		// item 0.
		int index = list.indexOf(type);
		if(-1 == index && !list.isEmpty()){
			type = list.get(0);
		}
		if(wheel != null){
			wheel.setCurrentItem(-1 == index ? 0 : index);
		}
		
		if(et != null){
			// A zero value shows an empty box, while 2.5 shows "2.5" and the cursor is put after
			// it.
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
		// The soft keyboard is forced open by a posted Runnable 50 ms later rather than at once.
		et.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewUtil.forceShowSoftInput(getContext(), et);
			}
		}, 50);
	}
	
	@Override
	protected void onPre() {
		if(null != mCallBack)
			mCallBack.onPre();
	}
	
	@Override
	protected void onNext() {
		if(null != mCallBack)
			mCallBack.onNext();
	}

	public void setCallback(OptionFastingInsulinHolder2.CallBack callback) {
		mCallBack = callback;
	}

	/**
	 * Text that fails to parse, such as ".", throws NumberFormatException. value then keeps its
	 * last number and no callback is sent. Empty text sets 0 and reports it.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (null == s) {
			return;
		}
		String str = s.toString();
		try {
			value = Double.valueOf(str);
			if (null != mCallBack)
				mCallBack.onCallBack(type, value);
		} catch (NumberFormatException e) {
			if (str.trim().isEmpty()) {
				value = 0;
				if (null != mCallBack)
					mCallBack.onCallBack(type, value);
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
		// newValue indexes list, so the reported type is the id at that wheel position, paired
		// with the last typed value.
		type = list.get(newValue);
		if (null != mCallBack)
			mCallBack.onCallBack(type, value);
	}
}
