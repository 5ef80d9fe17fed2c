/*
 * Keeps three process-wide shared objects: a Handler on the main looper, a thread pool, and a
 * ThreadDispatcher built from those two. Each object is wrapped in an AutoCountReferenceHelper,
 * which is made lazily under double-checked locking on the class lock and given a creator
 * callback. Some helpers also get a release callback. The create methods return the helper's get()
 * result, and the destroy methods call clear(). The dispatcher's creator pulls the handler and
 * pool through their own create methods. Its release callback calls their destroy methods, so
 * clearing the dispatcher also clears the two helpers it took them from.
 */
package so.ttq;

import android.os.Handler;
import android.os.Looper;

import cn.pelnovia.talnelor.android.libs.thread.ThreadDispatcher;
import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;
import cn.pelnovia.talnelor.java.libs.reference.AutoCountReference;
import cn.pelnovia.talnelor.java.libs.reference.AutoCountReferenceHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final  class AppAgentX {
    static final String TAG = "so.ttq.v3.App";

    static AutoCountReferenceHelper<Handler> mGlobalHandler;
    static AutoCountReferenceHelper<ExecutorService> mGlobalExecutor;
    static AutoCountReferenceHelper<ThreadDispatcher> mGlobalThreadDispatcher;

    static {
        // This is a static field of the helper class, so setting it here on class load affects
        // every helper, not just the three below.
        AutoCountReferenceHelper.isPrint = true;
    }

    /**
     * Throwing here means no instance can exist, even one made through reflection; every member is
     * static.
     */
    private AppAgentX() {
        throw new UndefinedConstructorException("undefind Constructor App");
    }

    public static App getApplication(){
        return App.getApplication();
    }

    public static Handler createMainHandler() {
        // The outer check skips the lock once the helper exists. The inner check stops two threads
        // that both saw null from each making a helper.
        if (mGlobalHandler == null) {
            synchronized (AppAgentX.class) {
                if (mGlobalHandler == null) {
                    //如果已经为空了，创建
                    mGlobalHandler = new AutoCountReferenceHelper<Handler>(new AutoCountReferenceHelper.Creater() {
                        @Override
                        public Object onCreate() {
                            return new Handler(Looper.getMainLooper());
                        }
                    });
                }
            }
        }
        // The Handler itself is made by onCreate inside the helper, not when the helper is
        // constructed.
        return mGlobalHandler.get();
    }

    public static void destroyMainHandler() {
        if (mGlobalHandler != null) {
            synchronized (AppAgentX.class) {
                if (mGlobalHandler != null) {
                    // The field keeps the same helper after clear(), so a later createMainHandler
                    // reuses it rather than building a new one.
                    mGlobalHandler.clear();
                }
            }
        }
    }

    public static ExecutorService createGlobalExecutorService() {
        if (mGlobalExecutor == null) {
            synchronized (AppAgentX.class) {
                if (mGlobalExecutor == null) {
                    mGlobalExecutor = new AutoCountReferenceHelper<ExecutorService>(
                            new AutoCountReferenceHelper.Creater<ExecutorService>() {
                                @Override
                                public ExecutorService onCreate() {
                                    // Core 1 thread, at most 10, and extra threads idle out after
                                    // 1000 ms. A SynchronousQueue stores no tasks, so each task
                                    // needs an idle or new thread. An 11th task arriving while 10
                                    // run is rejected under the default policy.
                                    return new ThreadPoolExecutor(1, 10, 1000, TimeUnit.MILLISECONDS,
                                            new SynchronousQueue<Runnable>());

                                }
                            });
                    mGlobalExecutor.setReleaseFunction(new AutoCountReference.ReleaseFunction<ExecutorService>() {
                        @Override
                        public void onReleasle(ExecutorService executorService) {
                            // shutdown() stops new submissions but lets running tasks finish.
                            executorService.shutdown();
                        }
                    });
                }
            }
        }
        return mGlobalExecutor.get();
    }

    public static void destroyGlobalExecutorService() {
        if (mGlobalExecutor != null) {
            synchronized (AppAgentX.class) {
                if (mGlobalExecutor != null) {
                    mGlobalExecutor.clear();
                }
            }
        }
    }

    public static ThreadDispatcher createGlobalThreadDispatcher() {
        if (mGlobalThreadDispatcher == null) {
            synchronized (AppAgentX.class) {
                if (mGlobalThreadDispatcher == null) {
                    mGlobalThreadDispatcher = new AutoCountReferenceHelper<ThreadDispatcher>(new
                            AutoCountReferenceHelper.Creater<ThreadDispatcher>() {

                        @Override
                        public ThreadDispatcher onCreate() {
                            // The dispatcher shares the same Handler and pool that the create
                            // methods hand out to other callers.
                            return  new ThreadDispatcher.Builder().
                                    setHandler(createMainHandler()).
                                    setExecutor(createGlobalExecutorService()).build();
                        }
                    });

                    mGlobalThreadDispatcher.setReleaseFunction(new AutoCountReference.ReleaseFunction<ThreadDispatcher>() {
                        @Override
                        public void onReleasle(ThreadDispatcher threadDispatcher) {
                            // Tearing down the dispatcher also clears the handler and pool
                            // helpers, so anyone else holding them is affected too.
                            destroyMainHandler();
                            destroyGlobalExecutorService();
                        }
                    });
                }
            }
        }
        return mGlobalThreadDispatcher.get();
    }

    public static void destroyGlobalThreadDispatcher() {
        if (mGlobalThreadDispatcher != null) {
            synchronized (AppAgentX.class) {
                if (mGlobalThreadDispatcher != null) {
                    mGlobalThreadDispatcher.clear();
                }
            }
        }
    }
}
