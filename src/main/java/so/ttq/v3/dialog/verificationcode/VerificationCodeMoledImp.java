/*
 * Runs the SMS-code request off the main thread. Each send starts an AsyncTask on a private
 * single-thread executor, and the task submits a GetSmsVerificationCodeProtocol built from the
 * account, type and typed code. The result's code and message reach the caller's callback on the
 * main thread.
 */
package so.ttq.v3.dialog.verificationcode;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class VerificationCodeMoledImp implements VerificationCodeContarct.Moled {
    private final String mAccount;
    private final int mSmsType;
    private AsyncTask<String, Void, Boolean> mTask;
    private ExecutorService mThreadPool;

    public VerificationCodeMoledImp(String account, int smsType) {
        this.mAccount = account;
        this.mSmsType = smsType;
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    public void sendVerificationCode(String verificationCode, OnCallback callback) {
        // A finished task is dropped so the next send can start; while a task is pending or
        // running, the call does nothing and the new callback is never used.
        if (mTask != null && mTask.getStatus() == AsyncTask.Status.FINISHED) {
            mTask = null;
        }
        if (mTask == null) {
            mTask = new VerificationCodeTask(callback);
            // Parameters travel as strings, so the type goes in as text and is parsed back; for
            // example, 4 becomes "4" and then 4 again in doInBackground.
            mTask.executeOnExecutor(mThreadPool, mAccount, mSmsType+"", verificationCode);
        }
    }

    @Override
    public String getAccount() {
        return mAccount;
    }

    @Override
    public int getSmsType() {
        return mSmsType;
    }

    @Override
    public void release() {
        if (mTask != null) {
            // cancel(true) may interrupt a running submit and shutdownNow stops the executor; send
            // must not be called after this, because the executor is cleared.
            mTask.cancel(true);
        }
        mThreadPool.shutdownNow();
        mTask = null;
        mThreadPool = null;
    }

    static class VerificationCodeTask extends AsyncTask<String, Void, Boolean> {
        private OnCallback mCallback;
        private int code;
        private String hintMeesage;

        public VerificationCodeTask(OnCallback callback) {
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            GetSmsVerificationCodeProtocol protocol = new GetSmsVerificationCodeProtocol(params[0], Integer.parseInt(params[1]), params[2]);
            boolean result = protocol.submit();
            // Written on the worker thread and read in onPostExecute; AsyncTask makes these
            // background writes visible on the main thread.
            code = protocol.getDataPackage().retCode;
            hintMeesage = protocol.getDataPackage().message;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean isSubmitSucceed) {
            if (!isCancelled()) {
                if (isSubmitSucceed) {
                    mCallback.onSucceed(code, hintMeesage, null);
                } else {
                    mCallback.onFailure(code, hintMeesage);
                }
            }
        }
    }
}
