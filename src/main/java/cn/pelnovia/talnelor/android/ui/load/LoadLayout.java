/*
 * A load layout that runs its own LoadTask. load() sets the loading state, shows the loading view
 * and dispatches the task. The task runs inline when T.isUiThread() is false and on an executor
 * otherwise. The task's Result becomes the new status, any exception becomes UNERROR, and the
 * loading view stays up for at least mMinInterval milliseconds. The view swap runs directly when
 * T.isUiThread() is true and is posted to the view otherwise. Detaching from the window sets a
 * cancel flag that stops later swaps and releases the thread pool builder.
 */
package cn.pelnovia.talnelor.android.ui.load;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.pelnovia.talnelor.android.libs.util.T;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoadLayout extends FrameLayout {
    private LoadFactory mLoadFactory;
    private LoadTask mLoadTask;
    private int mStatus = LoadStatus.STATUS_NONE;
    /**
     * Static, so setMinInterval changes the value for every LoadLayout; the default is 500 ms.
     */
    private static long mMinInterval = 500;
    private ThreadPoolBuilder mThreadPoolBuilder;
    private ExecutorService mExecutorService;
    /**
     * Example: a task that returns EMPTY after 120 ms sleeps for another 380 ms, sets the status
     * to -1 and then dispatches the empty view. Any exception, including the one from a null
     * mLoadTask, becomes UNERROR.
     */
    private Runnable mLoadRunnable = new Runnable() {
        @Override
        public void run() {
            final long start = System.currentTimeMillis();
            int status;
            try {
                LoadTask.Result result = mLoadTask.onLoading();
                status = result.getStatus();
            } catch (Exception e) {
                status = LoadStatus.STATUS_UNERROR;
            }
            // 加载界面至少显示mMinInterval毫秒
            long time = System.currentTimeMillis() - start;
            if (time < mMinInterval) {
                SystemClock.sleep(mMinInterval - time);
            }
            // Written under the layout's monitor, the same lock that load() and resetLoad() hold.
            synchronized (LoadLayout.this) {
                mStatus = status;
            }
            if (!isCancal) {
                dispatchReplaceView();
            }
        }
    };
    /**
     * Set only in onDetachedFromWindow and never cleared, so once detached the layout stops
     * swapping views even if it is attached again.
     */
    private boolean isCancal;
    private Runnable mReplaceRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again at run time, because a posted runnable can run after the layout has
            // been detached.
            if (!isCancal) {
                replaceView();
            }
        }
    };

    public static void setMinInterval(long minInterval) {
        LoadLayout.mMinInterval = minInterval;
    }

    public LoadLayout(@NonNull Context context) {
        super(context, null);
    }

    public LoadLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public LoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LoadLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final synchronized void setLoadTask(LoadTask loadTask) {
        this.mLoadTask = loadTask;
    }

    /**
     * A null argument installs the default factory rather than clearing the field.
     */
    public final synchronized void setLoadFactory(LoadFactory factory) {
        if (factory == null) {
            mLoadFactory = new DefualtLoadFactory();
        } else {
            this.mLoadFactory = factory;
        }
    }

    /**
     * Takes effect only before the executor is first built; after that, mExecutorService is reused
     * and a new builder is not consulted.
     */
    public final synchronized void setThreadPoolBuilder(ThreadPoolBuilder threadPoolBuilder) {
        mThreadPoolBuilder = threadPoolBuilder;
    }

    public final synchronized void load() {
        // Acts only from NONE; use resetLoad() to run the task again.
        if (mStatus == LoadStatus.STATUS_NONE) {
            this.mStatus = LoadStatus.STATUS_LOADING;
            // replaceView reads mStatus when it actually runs, not when it was posted, so a posted
            // swap shows whatever state is current at that time.
            dispatchReplaceView();
            dispatchLoadTask();
        }
    }

    public final synchronized void resetLoad() {
        // Ignored while a load is in progress.
        if (LoadStatus.STATUS_LOADING != mStatus) {
            mStatus = LoadStatus.STATUS_NONE;
            load();
        }
    }

    private void dispatchLoadTask() {
        if (!T.isUiThread()) {
            // Runs inline on the caller's thread while still holding the monitor taken by load(),
            // for the task's duration plus any minimum-interval sleep.
            mLoadRunnable.run();
        } else {
            // The builder and the executor are created on first use and reused by later loads.
            if (mThreadPoolBuilder == null) {
                mThreadPoolBuilder = createDefualtThreadPoolBuilder();
            }
            if (mExecutorService == null) {
                mExecutorService = mThreadPoolBuilder.build();
            }
            mExecutorService.execute(mLoadRunnable);
        }
    }

    private void dispatchReplaceView() {
        if (T.isUiThread()) {
            mReplaceRunnable.run();
        } else {
            // post() runs the swap on the thread that handles this view's messages.
            post(mReplaceRunnable);
        }
    }

    private void replaceView() {
        if (isCancal) {
            return;
        }
        View prev = null;
        // prev is captured before the new view is added, so only the old child is removed below.
        try {
            prev = getChildAt(0);
        } catch (Exception e) {
        }
        if (isCancal) {
            return;
        }
        if (mLoadFactory == null) {
            setLoadFactory(null);
        }
        View v = createView();
        // The new view goes in before the old child is removed, so the layout never has zero
        // children in between; a view that already has a parent is not added again.
        if (v.getParent() == null) {
            addView(v);
        }
        if (isCancal) {
            return;
        }
        if (prev != null) {
            // The old view is hidden and disabled before removal, so it shows nothing and takes no
            // input while it is being removed.
            prev.setVisibility(View.INVISIBLE);
            prev.setEnabled(false);
            removeView(prev);
        }
        requestLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Set before the pool is released, so the swap of a task that is still running is skipped.
        isCancal = true;
        if (mThreadPoolBuilder != null) {
            // Only a builder already in use is released; both fields are cleared, so a later load
            // would build new ones.
            mThreadPoolBuilder.release();
            mThreadPoolBuilder = null;
            mExecutorService = null;
        }
    }

    private View createView() {
        View view;
        // STATUS_UNERROR falls into the default branch, which builds the unerror view.
        switch (mStatus) {
            case LoadStatus.STATUS_ERROR:
                view = mLoadFactory.onCreateErrorView(LayoutInflater.from(getContext()), this);
                break;
            case LoadStatus.STATUS_EMPTY:
                view = mLoadFactory.onCreateEmptyView(LayoutInflater.from(getContext()), this);
                break;
            case LoadStatus.STATUS_LOADING:
                view = mLoadFactory.onCreateLoadingView(LayoutInflater.from(getContext()), this);
                break;
            case LoadStatus.STATUS_FINISH:
                view = mLoadFactory.onCreateContentView(LayoutInflater.from(getContext()), this);
                break;
            default:
                view = mLoadFactory.onCreateUnErrorView(LayoutInflater.from(getContext()), this);
                break;
        }
        return view;
    }

    private ThreadPoolBuilder createDefualtThreadPoolBuilder() {
        return new ThreadPoolBuilder() {
            private ExecutorService executorService;

            @Override
            public ExecutorService build() {
                if (executorService == null) {
                    // One core thread and up to 10 threads in total, with idle extra threads
                    // ending after 1000 ms. A SynchronousQueue holds no tasks, so with all 10
                    // threads busy the next execute is rejected by the default policy.
                    executorService = new ThreadPoolExecutor(1, 10, 1000, TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>());
                }
                return executorService;
            }

            @Override
            public void release() {
                if (executorService != null) {
                    // shutdown() lets running tasks finish but accepts no new ones.
                    executorService.shutdown();
                }
                executorService = null;
            }
        };
    }

    public interface LoadTask {
        /**
         * Any exception thrown here is mapped to STATUS_UNERROR by the load runnable.
         */
        Result onLoading() throws Exception;

        /**
         * No constant maps to UNERROR; that status comes only from an exception.
         */
        enum Result {
            FINISH(LoadStatus.STATUS_FINISH),
            EMPTY(LoadStatus.STATUS_EMPTY),
            ERROR(LoadStatus.STATUS_ERROR);

            private final int status;

            Result(int status) {
                this.status = status;
            }

            final int getStatus() {
                return status;
            }
        }
    }

    /**
     * build() is called at most once until the executor is cleared, and release() is called from
     * onDetachedFromWindow.
     */
    public interface ThreadPoolBuilder {
        ExecutorService build();

        void release();
    }
}
