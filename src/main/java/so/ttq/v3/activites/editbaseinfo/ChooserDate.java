/*
 * Dialog fragment wrapping a date picker. Before showing it, the caller may set the default time,
 * the title and a direct callback, and onCreateDialog applies them to a new dialog. A picked value
 * goes to the target fragment through onActivityResult when one is set, and otherwise to the
 * OnDateCallback.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.R;
import so.ttq.dialog.imp.basisinfo.BirthdayDailog;
import so.ttq.holder.imp.BirthdayHolder;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class ChooserDate extends AppDialogFragment implements BirthdayHolder.Selector.Callback{

	public interface OnDateCallback{
		void onDateCallback(long timemillis);
	}

	
	public final static String TAG = ChooserDate.class.getCanonicalName() + ".Tag";
	public final static String RESULT = ChooserDate.class.getCanonicalName() + ".Result";
	
	private long defTime;
	/**
	 * Uses the generic date title unless setCustomTitle replaces it.
	 */
	private int titleRes = R.string.dialog_title_date;
	private OnDateCallback mOnDateCallback;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		BirthdayDailog dailog = new BirthdayDailog(getContext());
		dailog.setCustomTitle(titleRes);
		dailog.setDefault(defTime);
		dailog.setCallback(this);
		return dailog;
	}
	
	@Override
	public void onCallback(long value) {
		
		// A target fragment takes priority, and the OnDateCallback is used only when none is set.
		// With neither, the value is dropped.
		if (getTargetFragment() != null){
			setResult(value);
		}else if (mOnDateCallback != null)
			mOnDateCallback.onDateCallback(value);
	}
	
	private void setResult(long newBirthdayTime){
		
		Intent intent = new Intent();
		intent.putExtra(RESULT, newBirthdayTime);
		
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
	}
	
	
	/**
	 * Read only in onCreateDialog, so a change made after the dialog is built does not reach it.
	 */
	public void def(long def){
		defTime = def;
	}
	
	public void setCustomTitle(int titleRes){
		this.titleRes = titleRes;
	}
	
	public void setOnDateCallback(OnDateCallback onDateCallback){
		this.mOnDateCallback = onDateCallback;
	}
}
