// Stand-in for the QN BLE scale SDK interface com.qn.device.listener.QNBleConnectionChangeListener: a scale's link
// state.
package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

public interface QNBleConnectionChangeListener {

    void onConnecting(QNBleDevice device);

    void onConnected(QNBleDevice device);

    void onServiceSearchComplete(QNBleDevice device);

    void onDisconnecting(QNBleDevice device);

    void onDisconnected(QNBleDevice device);

    void onConnectError(QNBleDevice device, int code);

    void onStartInteracting(QNBleDevice device);
}
