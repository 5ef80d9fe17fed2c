/*
 * Shows and dismisses dialogs from any thread. When ThreadUtil.isCurrentThread() is true the call
 * runs at once; otherwise the work is posted to the UI thread through the given View or Activity.
 * The shorter View-based dismiss overloads funnel into the four-argument form, which runs an
 * optional callback before and after dismiss. The Activity-based forms ignore a null dialog, and
 * for dismissal they also require a valid activity and a showing dialog.
 */
package cn.pelnovia.talnelor.t.tools.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.utils.ContextUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

public final class DialogHelper {

    private DialogHelper() {
    }

    public static void dismissDialog(View view, Dialog dialog) {
        dismissDialog(view, dialog, null);
    }

    public static void dismissDialog(View view, Dialog dialog, Runnable beforeRunnable) {
        dismissDialog(view, dialog, beforeRunnable, null);
    }

    public static void dismissDialog(final View view, final Dialog dialog, final Runnable beforeRunnable, final Runnable endRunnable) {
        // In both branches the order is beforeRunnable, dismiss, endRunnable, and either runnable
        // may be null.
        boolean currentThread = ThreadUtil.isCurrentThread();
        if (currentThread) {
            if (beforeRunnable != null) {
                beforeRunnable.run();
            }
            dialog.dismiss();
            if (endRunnable != null) {
                endRunnable.run();
            }
        } else {
            // view.post queues the work on the UI thread, so in this branch the method returns
            // before the dialog is dismissed.
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (beforeRunnable != null) {
                        beforeRunnable.run();
                    }
                    dialog.dismiss();
                    if (endRunnable != null) {
                        endRunnable.run();
                    }
                    view.removeCallbacks(this);
                }
            });
        }
    }


    /**
     * dialog must not be null, because it is not checked here.
     */
    public static void showDialog(final View view, final Dialog dialog) {
        boolean currentThread = ThreadUtil.isCurrentThread();
        if (currentThread) {
            dialog.show();
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    view.removeCallbacks(this);
                }
            });
        }
    }

    public static void showDialog(final Activity activity, final Dialog dialog) {
        // A null dialog is ignored.
        if (dialog == null) {
            return;
        }

        boolean currentThread = ThreadUtil.isCurrentThread();
        if (currentThread) {
            dialog.show();
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                }
            });
        }
    }

    public static void dismissDialog(final Activity activity, final Dialog dialog) {
        boolean currentThread = ThreadUtil.isCurrentThread();
        if (currentThread) {
            boolean activityValid = ContextUtil.isActivityValid(activity);
            if (activityValid) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The validity and showing checks are repeated inside the runnable because the
                    // activity may have finished by the time it runs.
                    boolean activityValid = ContextUtil.isActivityValid(activity);
                    if (activityValid) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
    }
}
