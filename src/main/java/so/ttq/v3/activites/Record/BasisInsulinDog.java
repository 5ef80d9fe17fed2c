/*
 * Dialog for typing a dose value into a text field and picking an insulin type on a wheel,
 * reporting each change as a (type, value) pair to an OptionBasisInsulinHolder2.CallBack. The
 * wheel holds the ids of PlanHelper's before-meal insulin types and shows each one by the text
 * TTQDBInsulinTypeEgine loads for it. setData can be called before the views exist; the stored
 * values are applied in onViewCreated. Pre and next actions are forwarded to the same callback.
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
import so.ttq.holder.from.OptionBasisInsulinHolder2;
import so.ttq.v3.activites.plan.v2.PlanHelper;

public class BasisInsulinDog extends RecordBaseDialog implements TextWatcher ,
        OnWheelChangedListener{
	private static final String TAG = "BasisInsulinDialog";
	private WheelView wheel;
	private EditText et;
	private ArrayWheelAdapter<Integer> adapter;
	private int type;
	private double value;
	private OptionBasisInsulinHolder2.CallBack mCallBack;
	private List<Integer> list=new ArrayList<>();

	public BasisInsulinDog(Context context) {
		super(context);
	}


	@Override
	protected View onCreateView(Bundle savedInstanceState) {
		return LayoutInflater.from(getContext()).inflate(R.layout.record_insulin_dog,null);
	}

    @Override
    protected void onViewCreated() {
        et = (EditText) $(R.id.et);
        wheel = (WheelView) $(R.id.wheel);

        et.setHint(getContext().getString(R.string.edit_basisinsulin));
        et.addTextChangedListener(this);
        et.requestFocus();
        // Uses the adapter that only initData assigns; before initData runs it is null.
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(3);
        wheel.addChangingListener(this);
        EditHelper.recordEditFastingInsulinInputType(et);
        setData();
    }

    @Override
	public void initData() {
        List<Integer> typesInt = createInsulinTypes(getContext());
        list=typesInt;
        Integer[] types = typesInt.toArray(new Integer[typesInt.size()]);
		adapter = new ArrayWheelAdapter<Integer>(getContext(),types) {

			@Override
			public CharSequence getItemText(int index){
				return TTQDBInsulinTypeEgine.getInstance().loadTypeFromId(items[index]);
			}
		};
	}

	public void setData() {
		// A type not found in list selects the first wheel item.
		int index=list.indexOf(type);
		if (wheel!=null){
			wheel.setCurrentItem(-1==index?0:index);
		}
		if (et!=null){
			// 0.0 shows an empty box. Setting the text runs afterTextChanged, which reports the
			// value back; for example, 4.0 becomes "4.0" and triggers a callback with 4.0.
			et.setText(0.0!=value?(""+value):"");
			et.setSelection(et.getText().length());
		}
	}

	public void setData(int type, double value){
		this.type= type;
		this.value = value;
		setData();
	}

	private List<Integer> createInsulinTypes(Context context){
		ArrayList<InsulinTypeBean> typesBean = PlanHelper.load(context).getInsulinTypesBeforeMeal();
		List<Integer> typesInt = new ArrayList<>();
		for(int i=0,size=typesBean.size();i<size;i++){
			typesInt.add(typesBean.get(i).id);
		}
		return typesInt;
	}

	@Override
	public void show(){
		super.show();
		et.requestFocus();
		// The soft keyboard is forced open 50 ms after the dialog is shown, once et has focus.
		et.postDelayed(new Runnable() {
			@Override
			public void run() {
				ViewUtil.forceShowSoftInput(getContext(), et);
			}
		},50);
	}

	@Override
	protected void onPre(){
		if (mCallBack!=null){
			mCallBack.onPre();
		}
	}

	@Override
    protected void onNext() {
		if (mCallBack!=null){
			mCallBack.onNext();
		}
	}

	public void setCallback(OptionBasisInsulinHolder2.CallBack callBack){
		mCallBack = callBack;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}


	@Override
	public void afterTextChanged(Editable s) {
		if (null!=s){
			String insulinValue = s.toString();
			try{
				// Non-numeric text keeps the previous value and sends no callback. Empty text sets 0.
				value = Double.valueOf(insulinValue);
				if (null!=mCallBack){
					mCallBack.onCallBack(type, value);
				}
			}catch(NumberFormatException e){
				// input that is not a number is ignored
				if (insulinValue.trim().isEmpty()){
					value = 0;
					if (null!=mCallBack){
						mCallBack.onCallBack(type, value);
					}
				}
			}
		}

	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is a wheel index into list, which holds the same ids the adapter shows; the
		// current value is reported with the new type.
		type = list.get(newValue).intValue();
		if (null!=mCallBack){
			mCallBack.onCallBack(type, value);
		}
	}


}
