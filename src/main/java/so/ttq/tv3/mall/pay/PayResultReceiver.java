/*
 * Turns a pay-result broadcast into callbacks on a handler thread. onReceive accepts only
 * ACTION_PAY_RESULT, reads the PayInfo and result code from the extras, and posts disposeResult to
 * the stored Handler. disposeResult shows a toast for the code, calls the matching per-result
 * hook, then calls onPayResult. Subclasses override the empty hooks, and onReceive is final, so
 * every result goes through this path.
 */
package so.ttq.tv3.mall.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import so.ttq.R;
import so.ttq.utils.ToastUtils;

public abstract class PayResultReceiver extends BroadcastReceiver {
    public static final String ACTION_PAY_RESULT = "so.ttq.ACTION_PAY_RESULT";
    public static final String KEY_PAY_INFO = "PayResultReceiver.Key:PayInfo";
    public static final String KEY_RESULT_CODE = "PayResultReceiver.Key:ResultCode";
    public static final int RESULT_SUCCEED = 1;
    public static final int RESULT_CANCELED = 0;
    public static final int RESULT_ERROR = -1;
    private Handler mMainHandler;

    public PayResultReceiver(Handler mainHandler) {
        mMainHandler = mainHandler;
    }

    public PayResultReceiver() {
        this(new Handler(Looper.getMainLooper()));
    }

    @Override
    public final void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("打印", "onReceive: 收到广播 --- " + action + " --- " + ACTION_PAY_RESULT);
        if (ACTION_PAY_RESULT.equals(action)) {
            final PayInfo info = intent.getParcelableExtra(KEY_PAY_INFO);
            // A missing result code counts as canceled, so an intent carrying only the PayInfo
            // still reaches onPayCanceled.
            final int resultCode = intent.getIntExtra(KEY_RESULT_CODE, RESULT_CANCELED);
            // The extras are read on the receiving thread. The hooks run later on the handler's
            // thread, which is the main looper when the no-argument constructor is used.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    disposeResult(context, info, resultCode);
                }
            });
        }
    }

    private void disposeResult(Context context, PayInfo info, int resultCode) {
        Log.d("打印", "disposeResult: 处理结果 --- " + resultCode);
        switch (resultCode) {
            case RESULT_SUCCEED:
                ToastUtils.show(context.getText(R.string.app_pay_result_succeed));
                onPaySucced(info);
                break;
            case RESULT_CANCELED:
                ToastUtils.show(context.getText(R.string.app_pay_result_cancal));
                onPayCanceled(info);
                break;
            case RESULT_ERROR:
                ToastUtils.show(context.getText(R.string.app_pay_result_error));
                onPayErrored(info);
                break;
        }
        // Runs for every code. Codes outside the three constants get no toast and no specific
        // hook, but still arrive here.
        onPayResult(info, resultCode);
    }

    /**
     * Called last for every result, after any toast and per-result hook; subclasses that need all
     * outcomes in one place override this.
     */
    protected void onPayResult(PayInfo info, int resultCode) {
        Log.d("打印", "onPayResult: 处理回调 -- " + resultCode);
    }

    protected void onPaySucced(PayInfo info) {
    }

    protected void onPayCanceled(PayInfo info) {
    }

    protected void onPayErrored(PayInfo info) {
    }
}
