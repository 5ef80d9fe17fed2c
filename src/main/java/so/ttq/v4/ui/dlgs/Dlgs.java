/*
 * Shows or hides one shared loading dialog, found through the fragment tag "await".
 */
package so.ttq.v4.ui.dlgs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class Dlgs {

    public static void showAwait(FragmentManager fm, boolean isShow) {
        if (isShow) {
            // Looking the tag up first keeps a second show call from stacking another dialog;
            // hiding does nothing when none is attached.
            DialogFragment dlg = (DialogFragment) fm.findFragmentByTag("await");
            if (dlg == null) {
                new AwaitDlgFgmt().show(fm, "await");
            }
        } else {
            AwaitDlgFgmt dlg = (AwaitDlgFgmt) fm.findFragmentByTag("await");
            if (dlg != null) {
                dlg.dismiss();
            }
        }
    }

}
