// Stand-in for the QN BLE scale SDK interface com.qn.device.listener.QNBleOTAListener: a scale's firmware update.
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

public interface QNBleOTAListener {

    void onOTAStart(QNBleDevice device);

    void onOTAUpgrading(QNBleDevice device);

    void onOTACompleted(QNBleDevice device);

    void onOTAFailed(QNBleDevice device, int code);

    void onOTAProgress(QNBleDevice device, int progress, int total);
}
