/*
 * Base for background tasks. The constructor fires onBegin at once. run() calls onWork on the
 * current thread, which fills a CallbackTask; any exception becomes RESULT_ERROR with its message.
 * run() then pads the elapsed time up to minSpaceTime and posts the result to the main looper,
 * where the callback receives onFinish, one outcome and onEnd.
 */
package so.ttq.v3.app.mvp;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.pelnovia.talnelor.android.libs.mode.mvp.MvpContarct;

import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;

public abstract class MvpTask extends MvpContarct.Task<MvpCallback> {
    /**
     * Default minimum run time in milliseconds.
     */
    static final long DEFUALT_DIFF_TIME = 1000L;

    private long minSpaceTime = DEFUALT_DIFF_TIME;

    public MvpTask(MvpCallback callback) {
        super(callback);
        // onBegin runs on the thread that builds the task, before run().
        if (callback != null) {
            callback.onBegin();
        }
    }

    protected void setMinSpaceTime(long minSpaceTime) {
        this.minSpaceTime = minSpaceTime;
    }

    @Override
    public final void run() {
        long start = System.currentTimeMillis();
        InnerImp inner = new InnerImp(callback());
        try {
            onWork(inner);
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            inner.setResult(CallbackTask.RESULT_ERROR);
            inner.setErrorMessage(e.errorMessage());
        } catch (Protocol.ProtocolException e) {
            e.printStackTrace();
            inner.setResult(CallbackTask.RESULT_ERROR);
            inner.setErrorMessage(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            inner.setResult(CallbackTask.RESULT_ERROR);
            inner.setErrorMessage(e.getMessage());
        }

        long end = System.currentTimeMillis();

        long diffTime = end - start;
        // The sleep happens on the worker thread. Example: work that takes 300 ms sleeps 700 ms
        // more; work that takes 1500 ms does not sleep.
        if (diffTime < minSpaceTime) {
            SystemClock.sleep(minSpaceTime - diffTime);
        }

        // The results are delivered on the main thread regardless of which thread ran the work.
        new Handler(Looper.getMainLooper()).post(inner);
    }


    /**
     * Implementations set the result through inner. If none is set, result stays 0, which matches
     * no case, so only onFinish and onEnd fire.
     */
    protected abstract void onWork(CallbackTask inner) throws Exception;

    private static class InnerImp extends MvpContarct.Task<MvpCallback> implements CallbackTask {

        private int result;
        private int code;
        private String message;
        private String errorMessage;
        private Object[] data;

        InnerImp(MvpCallback callback) {
            super(callback);
        }

        @Override
        public void run() {
            MvpCallback callback = callback();
            // Order: onFinish, then at most one outcome method, then onEnd.
            if (callback != null) {
                callback.onFinish();
                switch (result) {
                    case RESULT_SUCCED:
                        callback.onSucceed(code, message, data);
                        break;
                    case RESULT_FAILURE:
                        callback.onFailure(code, message, data);
                        break;
                    case RESULT_ERROR:
                        callback.onError(errorMessage);
                        break;
                }
                callback.onEnd();
            }
        }

        @Override
        public void setResult(int result) {
            this.result = result;
        }

        @Override
        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public void setMessage(String message) {
            this.message = message;
        }

        @Override
        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        @Override
        public void setData(Object[] data) {
            this.data = data;
        }

        @Override
        public void setAppDataParcel(AppDataParcel appDataParcel) {
            // Copies the return code and message, and maps the parcel's success flag to
            // RESULT_SUCCED or RESULT_FAILURE; data is left as it was.
            setCode(appDataParcel.retCode());
            setMessage(appDataParcel.message());
            if (appDataParcel.isSucceed()) {
                setResult(RESULT_SUCCED);
            } else {
                setResult(RESULT_FAILURE);
            }
        }
    }

    /**
     * Result codes that decide which callback outcome method runs.
     */
    public interface CallbackTask {
        int RESULT_SUCCED = 1;
        int RESULT_FAILURE = 2;
        int RESULT_ERROR = 3;


        void setResult(int result);

        void setCode(int code);

        void setMessage(String message);

        void setErrorMessage(String message);

        void setData(Object[] data);

        void setAppDataParcel(AppDataParcel appDataParcel);
    }
}
