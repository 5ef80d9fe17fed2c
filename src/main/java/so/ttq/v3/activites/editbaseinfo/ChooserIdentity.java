/*
 * Dialog fragment that shows an identity picker preset to a default and sends the picked identity
 * to its target fragment as an int under RESULT. The preset is taken from def when the dialog is
 * created.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import so.ttq.v3.activites.accountmssage.IdentitySelector;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class ChooserIdentity extends AppDialogFragment implements IdentitySelector.Callback{
	
	public final static String TAG = ChooserIdentity.class.getCanonicalName() + ".Tag";
	public final static String RESULT = ChooserIdentity.class.getCanonicalName() + ".Result";
	
	/**
	 * Stays 0 unless def is called before the dialog is created.
	 */
	private int def;
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		EditIdentityDialog dialog = new EditIdentityDialog(getContext());
		dialog.setCallback(this);
		dialog.setDefualt(def);
		return dialog;
	}
	
	public void def(int def){
		this.def = def;
	}
	

	@Override
	public void onCallback(int identity) {
		
		// Nothing is delivered when no target fragment is set.
		if (getTargetFragment() != null){
			setResult(identity);
		}
		
		
	}
	
	private void setResult(int value){
		Intent intent = new Intent();
		intent.putExtra(RESULT, value);
		getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
	}
	
	
	
}
