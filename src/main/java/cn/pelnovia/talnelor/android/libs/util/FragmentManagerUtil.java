/*
 * Static helpers that remove fragments, given either as a list or found by tag. Each form comes in
 * three variants: one that only queues removals on the caller's transaction, one that also commits
 * it, and one that opens its own transaction from the FragmentManager and commits it. The
 * committing variants call commit(), so the fragment library's usual rule applies: committing
 * after state has been saved throws.
 */
package cn.pelnovia.talnelor.android.libs.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

import java.util.List;

public final class FragmentManagerUtil {

    private FragmentManagerUtil() {
        // Throwing here also stops an instance from being created through reflection.
        throw new UndefinedConstructorException("undefinde constructor");
    }

    /**
     * 移除列表中的Fragment,不提交
     *
     * @see #removeFragmentsByInstanceFromManager(FragmentTransaction, List)
     */
    public static void removeFragmentsByInstanceFromManagerNotCommit(FragmentTransaction ft, List<Fragment> fs) {
        // A null list is ignored, and null elements are skipped.
        if (fs == null) {
            return;
        }
        for (int i = 0; i < fs.size(); i++) {
            Fragment bean = fs.get(i);
            if (bean != null) {
                // Only queued on ft; nothing changes until the transaction is committed.
                ft.remove(bean);
            }
        }
    }

    /**
     * 移除列表中的Fragment，并提交
     *
     * @see #removeFragmentsByInstanceFromManagerNotCommit(FragmentTransaction, List)
     */
    public static void removeFragmentsByInstanceFromManager(FragmentTransaction ft,
                                                            List<Fragment> fs) {
        removeFragmentsByInstanceFromManagerNotCommit(ft, fs);
        // Commits even when the list is null or empty, which results in an empty commit.
        ft.commit();
    }

    /**
     * 移除FragmentManager中的所有Fragment，并提交
     *
     * @see #removeFragmentsByInstanceFromManagerNotCommit(FragmentTransaction, List)
     * @see #removeFragmentsByInstanceFromManager(FragmentTransaction, List)
     */
    public static void removeFragmentsByInstanceFromManager(FragmentManager sfm) {
        // All current fragments are removed through one new transaction, so they go together in a
        // single commit.
        List<Fragment> fs = sfm.getFragments();
        FragmentTransaction ft = sfm.beginTransaction();
        removeFragmentsByInstanceFromManager(ft, fs);
    }

    /**
     * 移除由tag获取的Fragment,不提交
     *
     * @see #removeFragmentsByTagFromManager(FragmentManager, FragmentTransaction, String...)
     */
    public static void removeFragmentsByTagFromManagerNotCommit(FragmentManager sfm,
                                                                FragmentTransaction ft,
                                                                String... tag) {
        // An empty tag array queues nothing.
        for (int i = 0; i < tag.length; i++) {
            removeFragmentByTagFromManagerNotCommit(sfm,
                    ft,
                    tag[i]);
        }
    }

    /**
     * 移除由tag获取的Fragment，并提交
     *
     * @see #removeFragmentsByTagFromManagerNotCommit(FragmentManager, FragmentTransaction, String...)
     */
    public static void removeFragmentsByTagFromManager(FragmentManager sfm,
                                                       FragmentTransaction ft,
                                                       String... tag) {
        // Runs the same loop as the NotCommit variant and then commits once, so all tags are
        // removed in a single transaction.
        for (int i = 0; i < tag.length; i++) {
            removeFragmentByTagFromManagerNotCommit(sfm,
                    ft,
                    tag[i]);
        }
        ft.commit();
    }

    /**
     * 移除由tag获取的Fragment，并提交
     *
     * @see #removeFragmentsByTagFromManagerNotCommit(FragmentManager, FragmentTransaction, String...)
     * @see #removeFragmentsByTagFromManager(FragmentManager, FragmentTransaction, String...)
     */
    public static void removeFragmentsByTagFromManager(FragmentManager sfm, String... tags) {
        FragmentTransaction ft = sfm.beginTransaction();
        removeFragmentsByTagFromManager(sfm, ft, tags);
    }

    /**
     * 移除由tag获取的Fragment,不提交
     *
     * @see #removeFragmentByTagFromManager(FragmentManager, FragmentTransaction, String)
     */
    public static void removeFragmentByTagFromManagerNotCommit(FragmentManager sfm,
                                                               FragmentTransaction ft,
                                                               String tag) {
        // Only the single fragment that findFragmentByTag returns is removed, and an unknown tag
        // is ignored.
        Fragment f = sfm.findFragmentByTag(tag);
        if (f != null) {
            ft.remove(f);
        }
    }


    /**
     * 移除由tag获取的Fragment，并提交
     *
     * @see #removeFragmentByTagFromManagerNotCommit(FragmentManager, FragmentTransaction, String)
     */
    public static void removeFragmentByTagFromManager(FragmentManager sfm, FragmentTransaction ft,
                                                      String tag) {
        removeFragmentByTagFromManagerNotCommit(sfm,
                ft,
                tag);
        // Commits even if no fragment matched the tag.
        ft.commit();
    }

    /**
     * 移除由tag获取的Fragment，并提交
     *
     * @see #removeFragmentByTagFromManagerNotCommit(FragmentManager, FragmentTransaction, String)
     * @see #removeFragmentByTagFromManager(FragmentManager, FragmentTransaction, String)
     */
    public static void removeFragmentByTagFromManager(FragmentManager sfm, String tag) {
        FragmentTransaction ft = sfm.beginTransaction();
        // Uses a fresh transaction, so the commit contains only this removal.
        FragmentManagerUtil.removeFragmentByTagFromManager(sfm, ft, tag);
    }
}
