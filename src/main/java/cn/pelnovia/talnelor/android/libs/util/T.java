package cn.pelnovia.talnelor.android.libs.util;

import android.app.Activity;

import cn.pelnovia.talnelor.android.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

/**
 * Thread helpers: the UI thread test is ThreadUtil.isMainThread.
 */
public final class T {

    private T() {
        throw new UndefinedConstructorException("undefinde constructor");
    }

    public static boolean isUiThread() {
        return ThreadUtil.isMainThread();
    }

    /**
     * Runs the task on the activity's UI thread: at once when already there, else posted.
     */
    public static void runUi(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }
}
