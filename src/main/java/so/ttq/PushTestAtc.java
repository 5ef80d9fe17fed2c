/*
 * Handles an incoming push payload in a short-lived activity. It reads the "payload" extra, parses
 * it into a PushInfo, and hands it to an OutLineModule only when the message targets the stored
 * member or member 0. It then logs whether the message was handled, not handled, or ignored. The
 * activity finishes in the finally block on every path, including parse failures.
 */
package so.ttq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import so.ttq.utils.LogUtils;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.PushInfoParser;
import so.ttq.v3.push.module.PushModule;
import so.ttq.v4.outMsg.OutLineModule;

/**
 * The type Push test atc.
 */
@Deprecated
public class PushTestAtc extends AppCompatActivity {
    private static final String TAG = PushTestAtc.class.getName();
    /**
     * Created in onCreate and used only there.
     */
    private PushModule mPushModule;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPushModule = new OutLineModule();
        Log.d(TAG, "Get PushData ...");

        try {
            Intent mIntent = getIntent();
            String source = mIntent.getStringExtra("payload");

            LogUtils.d("PushTestAtc: 处理外部消息: " + source);
            // A missing extra leaves source null, so this copy throws a NullPointerException,
            // which the catch below logs.
            source = new String(source);
            //解析消息
            PushInfo info = new PushInfoParser().parse(source);
            // A receiver id of 0 is accepted for any user, including a logged-out one whose
            // memberID() is -1.
            if (info.receiveMemberId() == Config.User.memberID() || info.receiveMemberId() == 0) {

                boolean dispose = mPushModule.dispose(this, info);
                if (dispose) {
                    Log.d(TAG, "消息被处理了->Source=" + source);
                } else Log.d(TAG, "消息未处理->Source=" + source);
            } else {
                Log.d(TAG, "消息被忽视->Source=" + source);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage() + e.getLocalizedMessage());
        } finally {
            // Runs after success and after any exception, so the activity closes in every case.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume===>");
    }

    @Override
    protected void onStop() {
        Log.d(TAG, "onStop===>");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy===>");
        super.onDestroy();
    }

}
