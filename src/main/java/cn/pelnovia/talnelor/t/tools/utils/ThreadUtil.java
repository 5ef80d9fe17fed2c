package cn.pelnovia.talnelor.t.tools.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the UI thread and tells whether the caller is on it. The main-thread test is the
 * one of cn.pelnovia.talnelor.android.tools.utils.ThreadUtil.
 */
public abstract class ThreadUtil {

    /**
     * Shared by every caller; idle threads end after a minute, so nothing needs releasing.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ThreadUtil-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * True on the main (UI) thread, where views may be touched directly.
     */
    public static boolean isCurrentThread() {
        return cn.pelnovia.talnelor.android.tools.utils.ThreadUtil.isMainThread();
    }

    /**
     * Runs the runnable on a background thread and returns at once.
     */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
