/*
 * Adapts an ExecutorService and a Handler to the dispatcher contract: background tasks go to the
 * executor and foreground tasks to the handler's thread.
 */
package cn.pelnovia.talnelor.android.libs.thread;

import android.os.Handler;

import cn.pelnovia.talnelor.android.libs.util.L;

import java.util.concurrent.ExecutorService;

class Imp implements ThreadDispatcher {

    private ExecutorService mExecutor;
    private Handler mHandler;

    Imp(ExecutorService executorService, Handler handler) {
        mExecutor = executorService;
        mHandler = handler;
    }

    @Override
    public void doBackground(Task runnable) {
        mExecutor.execute(runnable);
    }

    @Override
    public void doForeground(Task runnable) {
        mHandler.post(runnable);
    }

    /**
     * Drops the handler and shuts the executor down, logging any failure; tasks already submitted
     * may still finish, but both fields are null afterwards.
     */
    @Override
    public void destroy() {
        mHandler = null;
        try {
            mExecutor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
            L.e("dev.talnelor:ThreadDispatcher.Imp", e.toString());
        }
        mExecutor = null;
    }
}
