/*
 * Dialog with a wheel for picking an age from 18 to 100. onCreateView builds the wheel and its
 * adapter, and onActionEvent binds them and scrolls to the current age. On commit, checkCommit
 * turns the wheel position back into an age, and commitSucceed hands that age to the registered
 * Selector.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.content.Context;
import android.os.Bundle;

import com.widget.WheelView;
import com.widget.adapters.NumericWheelAdapter;

import so.ttq.R;
import so.ttq.dialog.TTQDialogBase;

public class ChooserAge extends TTQDialogBase {
	
	private WheelView age;
	/**
	 * Holds the starting age before commit and the chosen age after it. The value has to stay
	 * within the adapter's range of 18 to 100.
	 */
	private int defualtAge = 25;
	private NumericWheelAdapter ageAdapter;
	private Selector mCallback;
	
	public ChooserAge(Context context) {
		super(context);
	}
	
	
	@Override
	protected boolean checkCommit() {
		// Wheel position plus the minimum gives the age, so position 7 plus 18 is 25.
		defualtAge = age.getCurrentItem() + ageAdapter.getMinValue();
		return true;
	}
	
	interface Selector{
		void onCallbackAge(int age);
	}
	
	public void setSelectorCallback(Selector callback) {
		mCallback = callback;
	}
	
	
	
	
	
	@Override
	protected void commitSucceed() {
		
		if (mCallback != null)
			mCallback.onCallbackAge(defualtAge);
		
	}


	@Override
	protected void commitFailure() {
		dismiss();
	}


	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		setContentView(R.layout.dialog_basisinfo_height);
		setTitle(R.string.v3_editbaseinfo_age);
		
		age = (WheelView) $(R.id.id_dialog_wheelview_01);
		
		// Each item shows the number followed by a fixed unit suffix.
		ageAdapter = new NumericWheelAdapter(getContext(), 18, 100) {
			@Override
			public CharSequence getItemText(int index) {
				return super.getItemText(index) + "岁";
			}
		};
	}

	@Override
	protected void onActionEvent(Bundle savedInstanceState) {
		age.setViewAdapter(ageAdapter);
    	
    	// Reverse of checkCommit: the default of 25 minus 18 selects position 7.
    	int def = defualtAge - ageAdapter.getMinValue();
    	age.setCurrentItem(def);
		
	}
	
}
