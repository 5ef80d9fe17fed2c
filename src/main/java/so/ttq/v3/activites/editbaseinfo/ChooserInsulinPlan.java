/*
 * Bottom dialog with a wheel of insulin plan names taken from a string array, under a title bar
 * with cancel and confirm buttons. Confirm encodes the wheel position as a single bit flag, sends
 * it to the target fragment, then closes the dialog, while cancel only closes it. def sets the
 * starting position and must be called before the view is created.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.widget.WheelView;
import com.widget.adapters.ArrayWheelAdapter;

import so.ttq.R;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.include.DialogTitlebar01Includer;

public class ChooserInsulinPlan extends  AppBottomDialogFragment{
	
	final static String TAG = ChooserInsulinPlan.class.getCanonicalName() + ".Tag";
	final static String RESULT = ChooserInsulinPlan.class.getCanonicalName() + ".Result";
	
	private WheelView mWheel;
	private DialogTitlebar01Includer mTitlebar;
	private ArrayWheelAdapter<String> adapter;
	/**
	 * Wheel position to select first. It is an index into the plan_message array, not a bit flag.
	 */
	private int def;
	
	public void def(int def){
		this.def = def;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View content = inflater.inflate(R.layout.v3_chooser_insulinplan, null);
		mTitlebar = DialogTitlebar01Includer.Builder.build(content);
		mWheel = (WheelView) V.$(content, R.id.v3_chooser_insulinplan_wheel);
		
		adapter = new ArrayWheelAdapter<String>(mWheel.getContext(), getResources().getStringArray(R.array.plan_message));
		mWheel.setViewAdapter(adapter);
		// Uses the def value stored at this moment, so a later def call does not move an already
		// built wheel.
		mWheel.setCurrentItem(def);
		
		mTitlebar.showLeft(getString(R.string.v3_dialog_button_cancal));
		mTitlebar.showRight(getString(R.string.v3_dialog_button_confirm));
		mTitlebar.setClickListener(mFinishClickListener);
		return content;
	}
	
	private DialogTitlebar01Includer.ClickListener mFinishClickListener = new DialogTitlebar01Includer.ClickListener() {
		
		@Override
		public void clickRight() {
			// Confirm sends the result first, then reuses the cancel path to dismiss.
			callback();
			clickLeft();
		}
		
		@Override
		public void clickLeft() {
			dismiss();
		}
	};
	
	private void callback(){
		
		// each plan is one bit, picked by the wheel position
		int inuslin = 0x01;
		// Position n becomes 1 shifted left n times, so position 0 gives 1, position 2 gives 4 and
		// position 3 gives 8.
		inuslin = inuslin << mWheel.getCurrentItem();
		
		// Without a target fragment no result is sent, though confirm still closes the dialog.
		if (getTargetFragment() != null){
			setResult(inuslin);
		}
	}
	
	private void setResult(int identity){
		Intent intent = new Intent();
		intent.putExtra(RESULT, identity);
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
	}
	
	@Override
	 protected int optionHeight() {
		 return 35;
	 }
	

}
