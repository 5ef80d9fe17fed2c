package cn.pelnovia.talnelor.t.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class HandlerUtil {

    private static Handler mMainHandler;

    protected static void init() {
        mMainHandler = new Handler(Looper.getMainLooper());
    }

    protected static void release() {
        mMainHandler = null;
    }

    /**
     * Runs on the main thread and needs UtilManager.init first, because the handler is null
     * otherwise.
     */
    public static void post(final Runnable runnable) {
        mMainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mMainHandler.removeCallbacks(this);
            }
        }, runnable, SystemClock.uptimeMillis());
    }

    public static void postDelayed(final Runnable runnable, long delayMillis) {
        mMainHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mMainHandler.removeCallbacks(this);
            }
        }, runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * The queue holds the wrappers made by post and postDelayed, tagged with the runnable passed
     * in as their token, so they are removed by that token here.
     */
    public static void removeCallbacks(Runnable runnable) {
        mMainHandler.removeCallbacks(runnable);
        mMainHandler.removeCallbacksAndMessages(runnable);
    }
}
