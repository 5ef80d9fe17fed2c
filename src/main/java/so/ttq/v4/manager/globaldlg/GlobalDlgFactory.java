/*
 * Builds the fragment for an event; GlobalDlgManager casts it to AppDlgFgmt and drops the event
 * when it is null.
 */
package so.ttq.v4.manager.globaldlg;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public interface GlobalDlgFactory {

    DialogFragment create(FragmentActivity activity, GlobalDlgEvent event);

}
