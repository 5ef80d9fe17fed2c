/*
 * Lazily creates one shared single-thread executor, so runnables passed to executeRunnable run one
 * at a time, in submission order, off the caller's thread. The holder class's static initialiser
 * builds the instance on the first getInstance call, and JVM class initialisation makes that
 * thread-safe.
 */
package so.ttq.v4.tools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return ThreadPoolManagerHelper.INSTANCE;
    }

    public void executeRunnable(Runnable runnable) {
        if (executorService.isShutdown()) {
            return;
        }
        if (executorService != null) {
            executorService.execute(runnable);
        }
    }

    private static class ThreadPoolManagerHelper {
        static final ThreadPoolManager INSTANCE = new ThreadPoolManager();
    }
}
