/*
 * Binds to and starts StepService, then polls it for the step count through Messengers. Each
 * request is sent with replyTo set. A reply with what == 1 carries "step", which is rebroadcast as
 * a "so.ttq.tv3.step" intent, and a what == 2 tick is scheduled 500 ms later to send the next
 * request. The loop continues until the service disconnects, a send fails or stop() is called.
 */
package so.ttq.v3.activites.main.nav.bottom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import so.ttq.tv3.step.service.StepService;
import so.ttq.utils.OtherUtil;

final class StepServiceConnectionHelper implements Handler.Callback, ServiceConnection {
    /**
     * Measured from each reply, so at most one request is outstanding at a time.
     */
    private static final long REQUEST_INTERVAL_MS = 500L;

    private final Context context;
    /**
     * The same main-looper handler receives both the service replies and the polling ticks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final Messenger replyMessenger = new Messenger(handler);

    private Messenger serviceMessenger;
    private boolean bound;

    StepServiceConnectionHelper(Context context) {
        this.context = context;
    }

    void start() {
        // Does nothing when already bound or when the app is not in the foreground. The service is
        // also started, so it keeps running after unbind.
        if (bound || !OtherUtil.isAppOnForeground(context)) {
            return;
        }
        Intent serviceIntent = new Intent(context, StepService.class);
        bound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        context.startService(serviceIntent);
    }

    void stop() {
        // Drops pending ticks and replies before unbinding, so no further request is sent.
        handler.removeCallbacksAndMessages(null);
        serviceMessenger = null;
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        serviceMessenger = new Messenger(service);
        requestStepCount();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Polling resumes on reconnect, because onServiceConnected sends a request.
        serviceMessenger = null;
        handler.removeMessages(2);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 1) {
            Intent stepIntent = new Intent("so.ttq.tv3.step");
            stepIntent.putExtra("step", msg.getData().getInt("step"));
            context.sendBroadcast(stepIntent);
            handler.sendEmptyMessageDelayed(2, REQUEST_INTERVAL_MS);
            return true;
        }

        if (msg.what == 2) {
            requestStepCount();
            return true;
        }
        return false;
    }

    private void requestStepCount() {
        if (serviceMessenger == null) {
            return;
        }
        try {
            Message request = Message.obtain(null, 0);
            request.replyTo = replyMessenger;
            serviceMessenger.send(request);
        } catch (RemoteException ignored) {
            // A failed send ends polling until the next connection.
            serviceMessenger = null;
            handler.removeMessages(2);
        }
    }
}
