/*
 * Dialog fragment that shows a birthday picker preset to a default time and returns the chosen
 * time to its target fragment through onActivityResult, with RESULT_OK and the value stored under
 * the RESULT key. Call def before the dialog is created, because onCreateDialog reads defTime only
 * once.
 */
package so.ttq.v3.activites.editbaseinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import so.ttq.dialog.imp.basisinfo.BirthdayDailog;
import so.ttq.holder.imp.BirthdayHolder;
import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class ChooserBirthday extends AppDialogFragment implements BirthdayHolder.Selector.Callback {

	public static final String TAG = ChooserBirthday.class
			.getCanonicalName() + ".Tag";

	public static final String RESULT = ChooserBirthday.class
			.getCanonicalName() + ".Result";

	private long defTime;

	@Override
	@NonNull
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		BirthdayDailog dailog = new BirthdayDailog(getContext());
		dailog.setDefault(defTime);
		dailog.setCallback(this);
		return dailog;
	}

	@Override
	public void onCallback(long value) {
		// Without a target fragment the chosen value is dropped. setResult needs this check
		// because it uses the target fragment directly.
		if (getTargetFragment() != null) {
			setResult(value);
		}
	}

	private void setResult(long newBirthdayTime) {
		final Intent intent = new Intent();
		intent.putExtra(RESULT, newBirthdayTime);
		Fragment fgmt = getTargetFragment();
		fgmt.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
	}

	public void def(long defTime) {
		this.defTime = defTime;
	}

}
