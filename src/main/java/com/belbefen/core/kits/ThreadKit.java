/*
 * Starts a new thread for each task, and checks whether the current thread is the main Looper's
 * thread.
 */
package com.belbefen.core.kits;

import android.os.Looper;

public class ThreadKit {


    public static void execute(Runnable runnable) {
        new Thread(runnable).start();
    }

    public  static boolean currentThreadIsUi() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
