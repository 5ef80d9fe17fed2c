/*
 * Runs the network steps of a password reset as AsyncTasks: requesting an SMS code, checking that
 * code, and submitting a new password. All tasks share one single-thread executor, so they run one
 * at a time in the order they were started. Each public method cancels any earlier task of the
 * same kind before starting a new one. Each task copies the protocol's retCode and message and
 * reports them to its callback on the main thread, unless the task was cancelled. release1 cancels
 * the SMS and check tasks and shuts the executor down; release2 cancels the submit and check tasks
 * and leaves the executor running.
 */
package so.ttq.v3.activites.forget;

import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.ttq.AppAgentX;
import so.ttq.protocol.ipublic.get.GetSmsCodeProtocol;
import so.ttq.protocol.ipublic.post.ForgetProtocol;

class ForgetPasswordMoledImp implements ForgetPasswordContarct.Moled {
    private AsyncTask<String, Void, Boolean> mRequestSmsCodeTask;
    private AsyncTask<String, Void, Boolean> mNextTask;
    private AsyncTask<String, Void, Boolean> mSubmitTask;
    /**
     * With one worker thread, a task started while another is still running waits in the queue;
     * for example, a submit waits behind an unfinished code check.
     */
    private ExecutorService mThreadPool = Executors.newSingleThreadExecutor();

    public ForgetPasswordMoledImp() {
    }

    @Override
    public void release1() {
        if (mRequestSmsCodeTask != null) {
            mRequestSmsCodeTask.cancel(true);
            mRequestSmsCodeTask = null;
        }
        if (mNextTask != null) {
            mNextTask.cancel(true);
            mNextTask = null;
        }
        // shutdownNow interrupts the running task and drops queued ones, including a queued submit
        // task that release1 itself does not cancel.
        mThreadPool.shutdownNow();
        mThreadPool = null;
    }

    @Override
    public void release2() {
        if (mSubmitTask != null) {
            mSubmitTask.cancel(true);
            mSubmitTask = null;
        }
        if (mNextTask != null) {
            mNextTask.cancel(true);
            mNextTask = null;
        }
    }

    @Override
    public void requestSmsCode(final String areaCode, final String account, final ForgetPasswordContarct.Moled.OnMoledCallback callback) {
        // cancel(true) interrupts the background work, and AsyncTask then skips onPostExecute, so
        // an earlier request's result never reaches its callback once it has been replaced.
        if (mRequestSmsCodeTask != null) {
            if (!mRequestSmsCodeTask.isCancelled()) {
                mRequestSmsCodeTask.cancel(true);
            }
            mRequestSmsCodeTask = null;
        }
        // Always true here, because the block above clears any earlier task.
        if (mRequestSmsCodeTask == null) {
            mRequestSmsCodeTask = new OnRequestSmsTask(callback);
            mRequestSmsCodeTask.executeOnExecutor(mThreadPool, areaCode, account);
        }
    }

    @Override
    public void next(final String areaCode, final String account, final String smsCode, final ForgetPasswordContarct.Moled.OnMoledCallback callback) {
        if (mNextTask != null) {
            if (!mNextTask.isCancelled()) {
                mNextTask.cancel(true);
            }
            mNextTask = null;
        }
        if (mNextTask == null) {
            mNextTask = new OnNextTask(callback);
            mNextTask.executeOnExecutor(mThreadPool, areaCode, account, smsCode);
        }
    }

    @Override
    public void submit(final String newPassword, final ForgetPasswordContarct.Moled.OnMoledCallback callback) {
        if (mSubmitTask != null) {
            if (!mSubmitTask.isCancelled()) {
                mSubmitTask.cancel(true);
            }
            mSubmitTask = null;
        }
        if (mSubmitTask == null) {
            mSubmitTask = new OnSubmitTask(callback);
            mSubmitTask.executeOnExecutor(mThreadPool, newPassword);
        }
    }

    /**
     * Static, so the task holds only the callback and no reference to the enclosing model.
     */
    static class OnRequestSmsTask extends AsyncTask<String, Void, Boolean> {
        private ForgetPasswordContarct.Moled.OnMoledCallback mCallback;
        private int code;
        private String hintMessage;

        private OnRequestSmsTask(ForgetPasswordContarct.Moled.OnMoledCallback callback) {
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // The arguments arrive in the order requestSmsCode passed them: area code first, then
            // account.
            GetSmsCodeProtocol protocol = new GetSmsCodeProtocol(AppAgentX.getApplication(), strings[0], strings[1], 4);
            Boolean result = protocol.submit();
            // These fields are written on the worker thread and read in onPostExecute; AsyncTask
            // makes the writes visible on the main thread.
            code = protocol.getDataPackage().retCode;
            hintMessage = protocol.getDataPackage().message;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // This check also stops the callback when cancel happens after the background work has
            // finished but before delivery.
            if (isCancelled()) {
                return;
            }
            if (aBoolean) {
                mCallback.onSucceed(code, hintMessage, null);
            } else {
                mCallback.onFailure(code, hintMessage);
            }
        }
    }

    static class OnNextTask extends AsyncTask<String, Void, Boolean> {
        private ForgetPasswordContarct.Moled.OnMoledCallback mCallback;
        private int code;
        private String hintMessage;

        private OnNextTask(ForgetPasswordContarct.Moled.OnMoledCallback callback) {
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean result;
            // The three arguments are the area code, account and SMS code, in the order next
            // passed them.
            ForgetProtocol protocol = new ForgetProtocol(strings[0], strings[1], strings[2], AppAgentX.getApplication());

            result = protocol.submit();
            code = protocol.getDataPackage().retCode;
            hintMessage = protocol.getDataPackage().message;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (isCancelled()) {
                return;
            }
            if (aBoolean) {
                mCallback.onSucceed(code, hintMessage, null);
            } else {
                mCallback.onFailure(code, hintMessage);
            }
        }
    }

    static class OnSubmitTask extends AsyncTask<String, Void, Boolean> {
        private ForgetPasswordContarct.Moled.OnMoledCallback mCallback;
        private int code;
        private String hintMessage;

        private OnSubmitTask(ForgetPasswordContarct.Moled.OnMoledCallback callback) {
            mCallback = callback;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // strings[0] is the new password; it is the only argument submit passes.
            ForgetProtocol protocol = new ForgetProtocol(strings[0], AppAgentX.getApplication());
            Boolean result = protocol.submit();
            code = protocol.getDataPackage().retCode;
            hintMessage = protocol.getDataPackage().message;
            return result;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (isCancelled()) {
                return;
            }
            if (aBoolean) {
                mCallback.onSucceed(code, hintMessage, null);
            } else {
                mCallback.onFailure(code, hintMessage);
            }
        }
    }
}
