/*
 * Dialog fragment that shows a gender picker with no preset and returns the chosen int to its
 * target fragment. The result arrives through the target's onActivityResult with the target
 * request code, RESULT_OK and the value under the RESULT key.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.dialog.imp.basisinfo.GenderDialog;
import so.ttq.holder.imp.GenderHolder;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class ChooserGender extends AppDialogFragment 
	implements GenderHolder.Selector.Callback{
	
	public final static String TAG = ChooserGender.class.getCanonicalName() + ".Tag";
	public final static String RESULT = ChooserGender.class.getCanonicalName() + ".Result";
	

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		GenderDialog dialog = new GenderDialog(getContext());
		dialog.setCallback(this);
		return dialog;
	}

	@Override
	public void onCallback(int value) {
		
		// With no target fragment, the choice is not delivered anywhere.
		if (getTargetFragment() != null){
			setResult(value);
		}
	}
	
	private void setResult(int newGender){
		Intent intent = new Intent();
		intent.putExtra(RESULT, newGender);
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
	}
	
	
	

}
