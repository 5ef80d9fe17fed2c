package cn.pelnovia.talnelor.android.libs.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

public final class DialogUtil {

    static final String TAG = "dev.talnelor:DialogUtil";

    private DialogUtil(){
        throw new UndefinedConstructorException("undefinde constructor");
    }

    /**
     * Activity未结束时在ui线程中显示对话框，显示时的异常会被捕获
     *
     * @param activity 对话框依赖的Activity引用
     * @param dialog 系统对话框
     * @see DialogFragment
     */
    public static void safeShow(Activity activity, Dialog dialog) {
        // Nothing is shown for a null or finishing activity. Exceptions thrown by show() are
        // caught in SafeShowDialogTask.
        if (activity == null || activity.isFinishing()) return;
        T.runUi(activity, new SafeShowDialogTask(dialog));
    }

    /**
     * 关闭对话框，Activity结束中也会关闭
     */
    public static void safeDismiss(Activity activity, Dialog dialog) {
        if (activity == null || activity.isDestroyed()) return;
        // Dismisses on the calling thread. dialog must not be null.
        dialog.dismiss();
    }

    /**
     *
     * 显示对话框用：<br/>
     * <pre>
     * {@code
     * FragmentManager fm = getSupportFragmentManager();
     * MyPrferenceDialogFragment dialogFrag = new MyPrferenceDialogFragment();
     * DialogUtil.safeShow(fm, dialogFrag, "Key - my_pref_dialog");
     * }
     * </pre>
     *
     * @param fm             FragmentManager
     * @param dialog         DialogFragment
     * @param tag            用来在关闭的时候获取要关闭的Fragment对象的id
     */
    public static void safeShow(FragmentManager fm, DialogFragment dialog, String tag) {
        if (fm == null) {
            L.d(TAG, "argments error");
            return;
        }
        // A null tag is accepted, but such a dialog cannot be closed later through safeDismiss,
        // which rejects empty tags.
        dialog.show(fm, tag);
    }

    /**
     * @see #safeShow(FragmentManager, DialogFragment, String)
     * @param fm             FragmentManager
     * @param dialog         DialogFragment
     */
    public static void safeShow(FragmentManager fm, DialogFragment dialog) {
        // Shown with a null tag, so it cannot be found again by tag.
        safeShow(fm, dialog, null);
    }

    /**
     * @param ft             FragmentTransaction
     * @param dialog         DialogFragment
     * @param tag            用来在关闭的时候获取要关闭的Fragment对象的id
     * @return the identifier of this transaction's back stack entry,
     * which can be used with {@link FragmentManager#popBackStack(int, int)} to remove it; -1 on invalid arguments.
     */
    public static int safeShow(FragmentTransaction ft, DialogFragment dialog, String tag) {
        if (ft == null || dialog == null) {
            L.d(TAG, "argments error");
            return -1;
        }
        // Returns the back stack id from show(). -1 means a null argument.
        return dialog.show(ft, tag);
    }

    /**
     * @see #safeShow(FragmentTransaction, DialogFragment, String)
     * @param ft             FragmentTransaction
     * @param dialog         DialogFragment
     */
    public static int safeShow(FragmentTransaction ft, DialogFragment dialog) {
        return safeShow(ft, dialog, null);
    }

    /**
     *
     * 关闭对话框用
     * <pre>
     * {@code
     * FragmentActivity fa = (FragmentActivity) getActivity();
     * DialogUtil.safeDismiss(fa,"Key - my_pref_dialog")
     * }
     * </pre>
     *
     * @param fa  FragmentActivity
     * @param tag 显示对话框时使用的tag，同时显示多个对话框时tag应各不相同
     */
    public static void safeDismiss(FragmentActivity fa, String tag) {
        if (fa == null) {
            L.d(TAG, "argments error");
            return;
        }
        safeDismiss(fa.getSupportFragmentManager(), tag);
    }

    public static void safeDismiss(FragmentManager fm, String tag) {
        // An empty tag is rejected, because lookup by tag would not find a specific dialog.
        if (fm == null || TextUtils.isEmpty(tag)) {
            L.d(TAG, "argments error");
            return;
        }
        // If several fragments share the tag, only the one found here is dismissed. Give each
        // dialog its own tag.
        Fragment preFrag = fm.findFragmentByTag(tag);
        // Only a DialogFragment is dismissed. Any other fragment under the tag is left untouched.
        if(preFrag == null){
            L.d(TAG, "argments error");
        }else  if (preFrag instanceof DialogFragment) {
            ((DialogFragment) preFrag).dismissAllowingStateLoss();//不影响fragment的状态．
        }
    }

    /**
     * Catches exceptions from show(), so a failing show does not propagate out of run().
     */
    private static class SafeShowDialogTask implements Runnable {

        private final Dialog dialog;

        private SafeShowDialogTask(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void run() {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
