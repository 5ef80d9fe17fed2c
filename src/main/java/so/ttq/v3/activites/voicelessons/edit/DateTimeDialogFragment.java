/*
 * Builds a DateTimeChooser whose range starts now and ends one year later unless years are given.
 * It forwards the picked time to the target fragment through onActivityResult.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

import so.ttq.v3.app.dialogfragment.AppDialogFragment;

public class DateTimeDialogFragment extends AppDialogFragment implements DateTimeChooser.Callback {
    private int mMinYear = -1;
    private int mMaxYear = -1;
    private long mStartTime = -1;

    /**
     * Takes the maximum year first. Only the year is replaced; month, day and time stay those of
     * the current moment.
     */
    public void setRange(int maxYear,int minYear){
        mMinYear = minYear;
        mMaxYear = maxYear;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DateTimeChooser dialog = new DateTimeChooser(getContext());

        Calendar min = Calendar.getInstance();
        Calendar max = (Calendar)min.clone();
        if(-1 != mMinYear ){
            min.set(Calendar.YEAR, mMinYear);
        }
        if(-1 != mMaxYear ){
            max.set(Calendar.YEAR, mMaxYear);
        }else{
            max.set(Calendar.YEAR,max.get(Calendar.YEAR)+1);
        }
        dialog.setDef(mStartTime);
        dialog.setRange(min,max);
        dialog.setCallback(this);

        return dialog;
    }

    @Override
    public void onCallback(long result) {
        // With no target fragment, the result is dropped. Otherwise it arrives as RESULT_OK, with
        // the milliseconds under EXTRA_RETURN_RESULT.
        Fragment fragment = getTargetFragment();
        if (null != fragment) {
            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, result);
            fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created; -1 means no
     * default.
     */
    public void sefDefault(long startTime) {
        mStartTime = startTime;
    }
}
