package com.zenlator.app_sdk.service.service_control;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.zenlator.pda.library.entity.EntityMessage;

/**
 * Plain stand-in for the SDK's pump link service, which talks to the pump over Bluetooth and its
 * radio. The device is not rebuilt here: settings sent to the link are accepted, and every request
 * to read from the pump finds no device, so the sender gets the link's timeout notification
 * (operation 0, event 2), which WTPOCT reports as "蓝牙连接超时".
 */
public class ServiceControl extends Service {

    private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            EntityMessage request = new EntityMessage();
            request.setAll(msg.getData());
            if (request.getOperation() == EntityMessage.OPERATION_GET && msg.replyTo != null) {
                EntityMessage reply = new EntityMessage(request.getTargetAddress(), request.getSourceAddress(),
                        request.getTargetPort(), request.getSourcePort(),
                        EntityMessage.OPERATION_NOTIFICATION, request.getParameter(), null);
                reply.setEvent(EntityMessage.EVENT_TIMEOUT);
                Message answer = Message.obtain();
                answer.setData(reply.getAll());
                try {
                    msg.replyTo.send(answer);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }
}
