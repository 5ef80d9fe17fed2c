/*
 * Defines a two-way task dispatcher: doBackground hands a task to an executor, and doForeground
 * posts it to a main-thread handler. Builder validates its inputs and returns a wrapper around
 * Imp. Before delegating, the wrapper stamps each task with the wrapper itself, so a task can
 * refer to the dispatcher that scheduled it. destroy passes straight through to the inner
 * dispatcher.
 */
package cn.pelnovia.talnelor.android.libs.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public interface ThreadDispatcher {

    void doBackground(Task runnable);

    void doForeground(Task runnable);

    void destroy();

    final class Builder {
        private ExecutorService mExecutor;
        private Handler mHandler;

        public final Builder setExecutor(ExecutorService mExecutor) {
            this.mExecutor = mExecutor;
            return this;
        }

        public final Builder setHandler(Handler mHandler) {
            this.mHandler = mHandler;
            return this;
        }

        /**
         * Checks run in this order: a null handler, a handler whose looper thread is not the main
         * thread, a null executor, then a shut-down executor. Each failure throws
         * IllegalArgumentException.
         */
        public final ThreadDispatcher build() {
            if (mHandler == null) {
                throw new IllegalArgumentException("Handle is null.");
            } else if (mHandler.getLooper().getThread() != Looper.getMainLooper().getThread()) {
                throw new IllegalArgumentException("Handle,s Looper don,t Main Looper.");
            } else if (mExecutor == null) {
                throw new IllegalArgumentException("Executor is null.");
            } else if (mExecutor.isShutdown()) {
                throw new IllegalArgumentException("Executor is shutdown.");
            } else {
                return new WapperImp(new Imp(mExecutor, mHandler));
            }
        }

        private static class WapperImp implements ThreadDispatcher {
            private ThreadDispatcher mThreadDispatcher;

            private WapperImp(ThreadDispatcher threadDispatcher) {
                mThreadDispatcher = threadDispatcher;
            }

            @Override
            public void doBackground(Task runnable) {
                // The field is overwritten on every submission, so a task reused with another
                // dispatcher points at the latest one.
                runnable.mThreadDispatcher = this;
                this.mThreadDispatcher.doBackground(runnable);
            }

            @Override
            public void doForeground(Task runnable) {
                runnable.mThreadDispatcher = this;
                this.mThreadDispatcher.doForeground(runnable);
            }

            @Override
            public void destroy() {
                mThreadDispatcher.destroy();
            }
        }
    }

    abstract class Task implements Runnable {
        private ThreadDispatcher mThreadDispatcher;

    }
}
