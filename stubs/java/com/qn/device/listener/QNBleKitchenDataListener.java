// Stand-in for the QN BLE scale SDK interface com.qn.device.listener.QNBleKitchenDataListener: a kitchen scale's
// link and its weight readings.
package com.qn.device.listener;

import com.qn.device.out.QNBleKitchenDevice;

public interface QNBleKitchenDataListener {

    void onGetBleKitchenWeight(QNBleKitchenDevice device, double weight);

    void onBleKitchenConnecting(QNBleKitchenDevice device);

    void onBleKitchenConnected(QNBleKitchenDevice device);

    void onBleKitchenDisconnected(QNBleKitchenDevice device);

    void onBleKitchenError(QNBleKitchenDevice device, int code);
}
