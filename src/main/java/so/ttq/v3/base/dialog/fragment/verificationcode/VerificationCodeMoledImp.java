/*
 * Runs the SMS-code request off the main thread for a fixed account and SMS type and reports the
 * outcome to a callback. sendVerificationCode starts a VerificationCodeTask on a single-thread
 * executor. release cancels the task, shuts the executor down and clears both fields, so it must
 * be the last call on the object.
 */
package so.ttq.v3.base.dialog.fragment.verificationcode;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Moled的实现类
 */
class VerificationCodeMoledImp implements VerificationCodeContarct.Moled{
    /**
     * 手机账号
     */
    private final String mAccount;

    /**
     * 短信类型
     */
    private final int mSmsType;

    /**
     * 异步请求任务
     */
    private AsyncTask<String, Void, Boolean> mTask;

    /**
     * 线程池
     */
    private ExecutorService mThreadPool;
    public VerificationCodeMoledImp(String account, int smsType) {
        mAccount = account;
        mSmsType = smsType;
        mThreadPool = Executors.newSingleThreadExecutor();
    }

    @Override
    public void sendVerificationCode(String checkCode, OnCallback callback) {
        // A finished task is dropped so a new one can start. While a task is still pending or
        // running the call does nothing and its callback is discarded, so repeated commits send
        // only one request.
        if(mTask != null && mTask.getStatus() == AsyncTask.Status.FINISHED)
            mTask = null;
        if (mTask == null) {
            mTask = new VerificationCodeTask(callback);
            // AsyncTask params are strings, so the type goes in as text and doInBackground parses
            // it back, e.g. 4 becomes "4" and then 4.
            mTask.executeOnExecutor(mThreadPool, mAccount, mSmsType + "", checkCode);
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
        if(mTask != null)
            mTask.cancel(true);
        // shutdownNow interrupts a request already running on the pool thread.
        mThreadPool.shutdownNow();
        mTask = null;
        mThreadPool = null;
    }

    /**
     * 验证码请求
     */
    static class VerificationCodeTask extends AsyncTask<String, Void, Boolean> {
        /**
         * 短信请求回调
         */
        private OnCallback mCallback;
        /**
         * 服务端返回消息
         */
        private String hintMeesage;
        /**
         * 返回的状态码
         */
        private int code;
        public VerificationCodeTask(OnCallback listener) {
            mCallback = listener;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Params arrive in the order account, type, image code.
            GetSmsVerificationCodeProtocol request = new GetSmsVerificationCodeProtocol(params[0], Integer.parseInt(params[1]), params[2]);
            boolean hasSucceed = request.submit();
            // retCode and message are read from the data package whether or not submit succeeded,
            // so the failure callback gets the server's message too.
            code = request.getDataPackage().retCode;
            hintMeesage = request.getDataPackage().message;
            return hasSucceed;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // After cancel(true) from release, no callback reaches the view that is being
            // destroyed.
            if (isCancelled()) {
                return;
            }
            if (aBoolean) {
                mCallback.onSucceed(code, hintMeesage, null);
            } else {
                mCallback.onFailure(code, hintMeesage);
            }
        }
    }
}
