package cn.pelnovia.talnelor.t.tools.utils;

import android.os.Handler;
import android.os.Looper;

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
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mMainHandler.removeCallbacks(this);
            }
        });
    }

    public static void postDelayed(final Runnable runnable, long delayMillis) {
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                mMainHandler.removeCallbacks(this);
            }
        }, delayMillis);
    }

    /**
     * The queue holds the wrappers made by post and postDelayed, not the runnable passed in, so
     * that runnable does not match them here.
     */
    public static void removeCallbacks(Runnable runnable) {
        mMainHandler.removeCallbacks(runnable);
    }
}
