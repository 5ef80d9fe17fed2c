/*
 * Dialog fragment that shows a confirm-time picker preset to a default time and passes the picked
 * value back to its target fragment. onCreateDialog reads defTime only once, so def must be called
 * before the dialog is created for the preset to apply.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.dialog.imp.basisinfo.ConfirmTimeDailog;
import so.ttq.holder.imp.ConfirmTimeHolder;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class ChooserConfirmedTime extends AppDialogFragment
	implements ConfirmTimeHolder.Selector.Callback{
	
	public final static String TAG = ChooserConfirmedTime.class.getCanonicalName() + ".Tag";
	public final static String RESULT = ChooserConfirmedTime.class.getCanonicalName() + ".Result";
	
	private long defTime;
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		ConfirmTimeDailog dailog = new ConfirmTimeDailog(getContext());
		dailog.setDefualt(defTime);
		dailog.setCallback(this);
		return dailog;
	}
	
	@Override
	public void onCallback(long value) {
		
		// Without a target fragment, the picked value is dropped.
		if (getTargetFragment() != null){
			setResult(value);
		}
	}
	
	private void setResult(long newBirthdayTime){
		
		Intent intent = new Intent();
		// The target reads the time back as a long under the RESULT key, together with RESULT_OK
		// and the target's request code.
		intent.putExtra(RESULT, newBirthdayTime);
		
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
	}
	
	
	public void def(long def){
		defTime = def;
	}
}
