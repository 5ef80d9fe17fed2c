/*
 * Runs the two network requests of registration, account submit and SMS code, each as an AsyncTask
 * on one single-thread executor, so they execute one at a time in the order started. Starting a
 * request of either kind cancels the pending one of the same kind, and a cancelled task delivers
 * nothing to its callback. Results reach the callback on the main thread through onPostExecute.
 * release cancels both tasks and shuts the executor down, interrupting running work.
 */
package so.ttq.v3.activites.register;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.ttq.AppAgentX;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;

class RegisterAccountMoledImp implements RegisterAccountContarct.Moled {

    private ExecutorService mThreadPool;
    private AsyncTask<String, Void, Boolean> mSubmitTask;
    private AsyncTask<String, Void, Boolean> mRequestSmsTask;

    public RegisterAccountMoledImp() {
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    public void release() {
        if (mSubmitTask != null) {
            mSubmitTask.cancel(true);
            mSubmitTask = null;
        }
        if (mRequestSmsTask != null) {
            mRequestSmsTask.cancel(true);
            mRequestSmsTask = null;
        }
        if (mThreadPool != null) {
            mThreadPool.shutdownNow();
            mThreadPool = null;
        }
    }

    @Override
    public void requestSmsCode(String areaCode, String account, String UniqidStr, OnCallback callback) {
        // cancel(true) interrupts a running task, and the isCancelled check in onPostExecute drops
        // its late result, so only the newest request of each kind reports back.
        if (mRequestSmsTask != null) {
            if (!mRequestSmsTask.isCancelled()) {
                mRequestSmsTask.cancel(true);
            }
            mRequestSmsTask = null;
        }
        if (mRequestSmsTask == null) {
            mRequestSmsTask = new OnRequestSmsTask(callback);
            // The arguments arrive as params[0] to params[2], in the order OnRequestSmsTask passes
            // them to GetSmsCodeProtocol.
            mRequestSmsTask.executeOnExecutor(mThreadPool, areaCode,account,UniqidStr);
        }
    }

    @Override
    public void submit(String areaCode, String account, String password, String invitationCode, String smsCode, OnCallback callback) {
        if (mSubmitTask != null) {
            if (!mSubmitTask.isCancelled()) {
                mSubmitTask.cancel(true);
            }
            mSubmitTask = null;
        }
        if (mSubmitTask == null) {
            mSubmitTask = new OnSubmitTask(callback);
            // Positional params: areaCode, account, password, invitationCode, smsCode, matching
            // the order RegisterAccountProtocol is built with.
            mSubmitTask.executeOnExecutor(mThreadPool, areaCode, account, password, invitationCode, smsCode);
        }
    }

    static class OnSubmitTask extends AsyncTask<String, Void, Boolean> {

        private OnCallback mCallback;
        private int code;
        private String hintMessage;
        private LoginResultBean bean;

        private OnSubmitTask(OnCallback callback) {
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            RegisterAccountProtocol protocol = new RegisterAccountProtocol(AppAgentX.getApplication(),
                    params[0], params[1], params[2], params[3], params[4]);
            boolean result = protocol.submit();
            // The worker waits a further 4000 ms after the request before reading results; on the
            // single-thread executor this also delays any SMS request queued behind it.
            SystemClock.sleep(4000);
            // Fields written here are read in onPostExecute, and AsyncTask makes background writes
            // visible there; bean stays null when the submit failed.
            code = protocol.getDataPackage().retCode;
            hintMessage = protocol.getDataPackage().message;
            if (result) {
                bean = (LoginResultBean) protocol.getData();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (isCancelled()) return;
            if (result) {
                mCallback.onSucceed(code, hintMessage, bean);
            } else {
                mCallback.onFailure(code, hintMessage);
            }
        }
    }

    static class OnRequestSmsTask extends AsyncTask<String, Void, Boolean> {

        private OnCallback mCallback;
        private int code;
        private String hintMessage;

        private OnRequestSmsTask(OnCallback callback) {
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            GetSmsCodeProtocol protocol = new GetSmsCodeProtocol(AppAgentX.getApplication(), params[0], params[1], params[2], 1);
            Boolean result = protocol.submit();
            code = protocol.getDataPackage().retCode;
            hintMessage = protocol.getDataPackage().message;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (isCancelled()) return;
            if (result) {
                mCallback.onSucceed(code, hintMessage, null);
            } else {
                mCallback.onFailure(code, hintMessage);
            }
        }
    }
}
