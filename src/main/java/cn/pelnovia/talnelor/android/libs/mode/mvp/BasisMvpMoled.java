/*
 * Keeps tag-keyed callbacks for a model and runs its background work through a thread dispatcher
 * that is built on first use. The four callback and destroy methods are synchronized on the
 * instance, so callers on different threads share one map. The map is created on the first
 * registration and the dispatcher on the first doBackground call. destroy empties and drops both,
 * and later calls simply create them again. Subclasses change storage or threading by overriding
 * createCallbacks and createThreadDispatcher.
 */
package cn.pelnovia.talnelor.android.libs.mode.mvp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.pelnovia.talnelor.android.libs.thread.ThreadDispatcher;
import cn.pelnovia.talnelor.android.libs.util.L;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @description : 基础Model类
 */
public class BasisMvpMoled<Callback> implements MvpContarct.Moled<Callback> {

    static final String TAG = "dev.talnelor:BasisMvpMoled";

    protected Map<String, Callback> mCallbacks;
    protected ThreadDispatcher mThreadDispatcher;

    @Override
    public synchronized void registerCallback(String tag, Callback callback) {
        // A null callback is ignored without logging, and an empty or null tag is only logged. A
        // tag that is already present has its callback replaced by put.
        if (callback == null) return;
        if (TextUtils.isEmpty(tag)) {
            L.d(TAG, "add callback error: tag=" + tag);
        } else {
            if (mCallbacks == null) {
                mCallbacks = createCallbacks();
            }
            mCallbacks.put(tag, callback);
            L.d(TAG, "add callback :" + callback);
        }
    }

    @Override
    public synchronized void unregisterCallback(String tag) {
        if (TextUtils.isEmpty(tag)) {
            L.d(TAG, "remove callback error: tag=" + tag);
        } else {
            if (mCallbacks != null) {
                Callback remove = mCallbacks.remove(tag);
                L.d(TAG, "remove callback :" + remove);
            }
        }
    }

    @Override
    public synchronized Callback findCallbackByTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            L.d(TAG, "find callback error: tag=" + tag);
            return null;
        } else {
            // Returns null both for an unknown tag and before any callback has been registered.
            return mCallbacks != null ? mCallbacks.get(tag) : null;
        }
    }

    @Override
    public synchronized void destroy() {
        if (mCallbacks != null) {
            mCallbacks.clear();
            mCallbacks = null;
        }

        if (mThreadDispatcher != null) {
            mThreadDispatcher.destroy();
            mThreadDispatcher = null;
        }
    }

    protected final void doBackground(MvpContarct.Task runnable){
        if (mThreadDispatcher == null){
            mThreadDispatcher = createThreadDispatcher();
            L.i(TAG, "create ThreadDispatcher: " + mThreadDispatcher);
        }
        // If the dispatcher throws while accepting the task, the task still runs on a new plain
        // thread, and the exception is printed after that.
        try {
            mThreadDispatcher.doBackground(runnable);
        } catch (Exception e) {
            new Thread(runnable).start();
            e.printStackTrace();
        }
    }

    protected ThreadDispatcher createThreadDispatcher() {
        // Five core threads serve first. Once 1000 tasks wait in the queue, extra threads are
        // started, and they end after 1000 ms idle. A rejected task runs on the submitting thread,
        // and the handler targets the main looper, which build requires.
        return new ThreadDispatcher.Builder()
                .setExecutor(new ThreadPoolExecutor(5, Integer.MAX_VALUE, 1000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1000), new ThreadPoolExecutor.CallerRunsPolicy()))
                .setHandler(new Handler(Looper.getMainLooper()))
                .build();
    }

    protected Map<String, Callback> createCallbacks() {
        return new HashMap<>();
    }

}
