/*
 * Turns firmware-update (OTA) broadcasts into callbacks on a listener, always for the single
 * current device. The listener is fixed at construction, but setDevice must be called first,
 * because onReceive drops every intent until a device with a non-empty MAC is set. The action
 * string picks the callback, and progress and error code come from extras, defaulting to 0.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qn.device.listener.QNBleOTAListener;

import qn.base.util.log.QNLogger;

public class QNBleOTAEventReceiver extends BroadcastReceiver {

    private QNBleOTAListener otaListener;
    /**
     * Passed to every callback; it is set separately from the listener and can be replaced between
     * updates.
     */
    private QNBleDevice device;

    public QNBleOTAEventReceiver(QNBleOTAListener otaListener) {
        this.otaListener = otaListener;
    }

    public QNBleOTAListener getOtaListener() {
        return otaListener;
    }

    public void setDevice(QNBleDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        if (device == null) {
            QNLogger.log("QNBleOTAEventReceiver", "当前device为null");
            return;
        }
        if (TextUtils.isEmpty(device.getMac())) {
            QNLogger.log("QNBleOTAEventReceiver", "当前curMac为null");
            return;
        }

        String action = intent.getAction();
        switch (action) {
            case "action_ota_start":
                otaListener.onOTAStart(device);
                break;
            case "action_ota_progress":
                int progress = intent.getIntExtra("extra_ota_progress", 0);
                // Only the progress value comes from the broadcast; the third argument is always
                // 0.
                otaListener.onOTAProgress(device, progress, 0);
                break;
            case "action_ota_upgrading":
                otaListener.onOTAUpgrading(device);
                break;
            case "action_ota_completed":
                otaListener.onOTACompleted(device);
                break;
            // A general BLE error broadcast is also reported as an OTA failure, reading the same
            // error-code extra.
            case "com.qingniu.ble.BROADCAST_ERROR":
            case "action_ota_failed":
                int errorCode = intent.getIntExtra("com.qingniu.ble.EXTRA_ERROR_CODE", 0);
                otaListener.onOTAFailed(device, errorCode);
                break;
        }
    }
}
