/*
 * Runs the callback's onLoad once on a background executor and maps its result to a status
 * reported through onChangeStatus. action starts only from STATUS_NONE. The task sets LOADING
 * before running, then OK, EMPTY or NET_ERROR afterwards. reset cancels the task and returns to
 * NONE so a later action builds a new task. release cancels it and shuts the executor down.
 */
package cn.pelnovia.talnelor.android.tools.helper.initialize;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InitializeHelper implements InitializeContarct.Helper {

    private InitializeContarct.OnCallback mCallback;

    private int mStatus = InitializeContarct.STATUS_NONE;

    private AsyncTask<Void, Void, InitializeContarct.Moled> mLoadTask;

    private ExecutorService mExecutor;

    public InitializeHelper(InitializeContarct.OnCallback callback) {
        mCallback = callback;
    }

    @Override
    public void action() {
        // Any other status means a load is running or done, so repeat calls do nothing until
        // reset.
        if (mStatus != InitializeContarct.STATUS_NONE) {
            return;
        }
        if (mLoadTask == null) {
            // A new task is needed after reset because an AsyncTask can execute only once.
            mLoadTask = createLoadTask();
        }
        if (!mLoadTask.isCancelled()) {
            if (mExecutor == null) {
                mExecutor = createExecutor();
            }
            mLoadTask.executeOnExecutor(mExecutor);
        }
    }

    protected ExecutorService createExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    protected AsyncTask<Void, Void, InitializeContarct.Moled> createLoadTask() {
        return new AsyncTask<Void, Void, InitializeContarct.Moled>() {
            @Override
            protected void onPreExecute() {
                // executeOnExecutor runs this on the calling thread before returning, so the
                // status is already LOADING and a second action() returns early.
                mStatus = InitializeContarct.STATUS_LOADING;
                if (isCancelled()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onChangeStatus(mStatus, null);
                }
            }

            @Override
            protected InitializeContarct.Moled doInBackground(Void... voids) {
                if (mCallback != null) {
                    if (isCancelled()) {
                        return null;
                    }
                    // onLoad runs on the executor thread. The cancel checks around it keep a
                    // result from being returned after reset or release.
                    InitializeContarct.Moled moled = mCallback.onLoad();
                    if (isCancelled()) {
                        return null;
                    }
                    return moled;
                }
                return null;
            }

            @Override
            protected void onPostExecute(InitializeContarct.Moled moled) {
                // Null comes from a missing callback or from onLoad returning null, and it maps to
                // NET_ERROR. A Moled whose isEmpty() is true gives EMPTY, and anything else gives
                // OK.
                if (moled == null) {
                    mStatus = InitializeContarct.STATUS_NET_ERROR;
                } else if (moled.isEmpty()) {
                    mStatus = InitializeContarct.STATUS_EMPTY;
                } else {
                    mStatus = InitializeContarct.STATUS_OK;
                }
                if (isCancelled()) {
                    return;
                }
                if (mCallback != null) {
                    mCallback.onChangeStatus(mStatus, moled);
                }
            }
        };
    }

    @Override
    public void release() {
        if (mLoadTask != null) {
            // cancel(true) and shutdownNow both interrupt a running onLoad. The executor is nulled
            // so a later action would create a fresh one.
            mLoadTask.cancel(true);
        }
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    @Override
    public void reset() {
        if (mStatus == InitializeContarct.STATUS_NONE) {
            return;
        }
        if (mLoadTask != null) {
            mLoadTask.cancel(true);
        }
        // The status is cleared last so that the guard in action lets the next call through.
        mLoadTask = null;
        mStatus = InitializeContarct.STATUS_NONE;
    }
}
