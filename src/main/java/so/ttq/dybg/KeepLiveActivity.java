/*
 * Shows a one-pixel window in the top-left corner while keep-alive is needed. While open, it
 * starts and binds BleService. A static instance lets stop() finish the activity from elsewhere.
 * If the service disconnects, the activity binds again. Any touch closes it, and onDestroy unbinds
 * only when a connection is active.
 */
package so.ttq.dybg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import so.ttq.dybg.bleServicePkg.BleService;
import so.ttq.v4.base.AppAty;

public class KeepLiveActivity extends AppAty {
    /**
     * Set in onCreate and cleared in onDestroy and stop(). It is null whenever no instance is
     * alive.
     */
    public static KeepLiveActivity instance;
    private ServiceConnection mServiceConnection;
    boolean isBind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogManager.e("keepLiveActivity oncreate");
        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1×1 window at x 0, y 0 keeps the activity in the foreground while leaving it almost
        // invisible.
        params.height = 1;
        params.width = 1;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        instance = this;
        mServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                isBind = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                isBind = false;
                bindBleService();
            }

        };
        bindBleService();

    }

    @Override
    protected void onDestroy() {
        LogManager.e("keepLiveActivity ondestroy");
        instance = null;
        // isBind guards the unbind, and the try block catches anything that still fails.
        if (mServiceConnection != null && isBind) {
            try {
                unbindService(mServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    public static void start(Context context) {
        LogManager.e("keepLiveActivity start");
        // Does nothing when KeepLiveService.needKeepLive() is false. NEW_TASK is needed because
        // the context may not be an activity.
        if (KeepLiveService.needKeepLive()) {
            Intent intent = new Intent(context, KeepLiveActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void stop() {
        LogManager.e("keepLiveActivity stop instance=" + instance);
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }

    public void bindBleService() {
        Intent intent = new Intent(this, BleService.class);
        // Starting as well as binding keeps the service running after this activity unbinds.
        startService(intent);
        bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch event is still passed to the superclass after finish() is requested.
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogManager.e("keepLiveActivity onresume");
    }
}
