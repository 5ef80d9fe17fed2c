package com.belbefen.modules.aliyun.kits;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {

    private static final ExecutorService SUB_THREAD = Executors.newCachedThreadPool();

    /**
     * Runs the task off the main thread, on a pooled worker.
     */
    public static void runOnSubThread(Runnable runnable) {
        SUB_THREAD.execute(runnable);
    }
}
