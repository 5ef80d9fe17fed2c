/*
 * Base for payment channels that holds the two listener callbacks and delivers every notification
 * by posting it to the handler given at construction, so subclasses may raise events from worker
 * threads while listeners run on the handler's thread. Setters only store the callback. The
 * protected call methods read it twice: once to skip posting when nothing is registered, and again
 * inside the posted task.
 */
package so.ttq.tv3.mall.pay;

import android.content.Context;
import android.os.Handler;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

public abstract class AbstractPayChannel implements PayChannel {

    /**
     * Every callback runnable is posted here, so a null handler makes the call methods throw as
     * soon as a callback is registered.
     */
    private final Handler mMainHandler;
    private final Context mApplicationContext;

    private OnGetTrialogueOrderCallback mOnSignatureCallback;
    private OnExceptionCallback mOnExceptionCallback;

    protected final Handler getMainHandler() {
        return mMainHandler;
    }

    protected final Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Keeps only what ContextUtil.getApplicationContext returns, not the passed context itself.
     */
    public AbstractPayChannel(Context context, Handler handler) {
        mApplicationContext = ContextUtil.getApplicationContext(context);
        mMainHandler = handler;
    }

    @Override
    public final void setOnGetTrialogueOrderCallback(OnGetTrialogueOrderCallback callback) {
        mOnSignatureCallback = callback;
    }

    @Override
    public final void setOnExceptionCallback(OnExceptionCallback callback) {
        mOnExceptionCallback = callback;
    }

    protected final void callGetTrialogueOrderBegin() {
        if (mOnSignatureCallback == null) {
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the callback may be replaced or cleared between posting
                // and running.
                if (mOnSignatureCallback != null) {
                    mOnSignatureCallback.onSignatureBegin();
                }
            }
        });
    }

    protected final void callGetTrialogueOrderInfoEnd() {
        if (mOnSignatureCallback == null) {
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mOnSignatureCallback != null) {
                    mOnSignatureCallback.onSignatureEnd();
                }
            }
        });
    }

    protected final void callException(final String msg) {
        if (mOnExceptionCallback == null) {
            return;
        }
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (mOnExceptionCallback != null) {
                    mOnExceptionCallback.onException(msg);
                }
            }
        });
    }
}
