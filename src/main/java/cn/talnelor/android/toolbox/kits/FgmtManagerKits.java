/*
 * Hides every fragment known to a FragmentManager in one transaction and optionally commits it.
 * The overloads differ only in where the transaction comes from: one passed in by the caller, a
 * new one from the manager, or a new one from the activity's support manager. The transaction is
 * returned so that callers can add operations, such as a show, before committing it themselves.
 */
package cn.talnelor.android.toolbox.kits;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public final class FgmtManagerKits {
    private FgmtManagerKits() {
        throw new RuntimeException("undefinde constructor");
    }

    /**
     * hide all fragments
     *
     * @param fgmtManager FragmentManager
     * @param fgmtTrans   FragmentTransaction
     * @param isCommint   whether to commit
     * @return FragmentTransaction
     */
    public static FragmentTransaction hideAll(FragmentManager fgmtManager, FragmentTransaction fgmtTrans, boolean isCommint) {
        // getFragments lists only the fragments added to this manager, not the children of nested
        // fragments.
        List<Fragment> fragments = fgmtManager.getFragments();
        // If there is nothing to list, the transaction is returned untouched and is not committed
        // even when isCommint is true.
        if (fragments == null) return fgmtTrans;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment currentFgmt = fragments.get(i);
            // Null entries in the list are skipped.
            if (currentFgmt != null) {
                fgmtTrans.hide(currentFgmt);
            }
        }
        if (isCommint) {
            // commit() schedules the transaction rather than running it at once, and it throws
            // IllegalStateException if called after the host has saved its state. When isCommint
            // is true the returned transaction is already committed, so it must not be committed
            // again.
            fgmtTrans.commit();
        }
        return fgmtTrans;
    }


    public static FragmentTransaction hideAll(FragmentManager fgmtManager, boolean isCommint) {
        return hideAll(fgmtManager, fgmtManager.beginTransaction(), isCommint);
    }

    public static FragmentTransaction hideAll(FragmentActivity fgmtActivity, boolean isCommint) {
        return hideAll(fgmtActivity.getSupportFragmentManager(), isCommint);
    }
}
