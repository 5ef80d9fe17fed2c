/*
 * Checks whether the calling thread is the main Looper's thread, comparing by identity.
 */
package cn.pelnovia.talnelor.android.tools.utils;

import android.os.Looper;

public final class ThreadUtil {
    private ThreadUtil() {
    }

    /**
     * 检测当前线程是否是主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
