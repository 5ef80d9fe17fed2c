// Stand-in for the QN BLE scale SDK interface com.qn.device.listener.QNBleDeviceDiscoveryListener: a scan and the
// scales it finds.
package com.qn.device.listener;

import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;

public interface QNBleDeviceDiscoveryListener {

    void onStartScan();

    void onStopScan();

    void onScanFail(int code);

    void onDeviceDiscover(QNBleDevice device);

    void onBroadcastDeviceDiscover(QNBleBroadcastDevice device);

    void onKitchenDeviceDiscover(QNBleKitchenDevice device);
}
