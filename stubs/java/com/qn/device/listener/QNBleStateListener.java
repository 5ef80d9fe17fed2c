// Stand-in for the QN BLE scale SDK interface com.qn.device.listener.QNBleStateListener: the phone's Bluetooth
// switched on or off.
package com.qn.device.listener;

import com.qn.device.constant.QNBLEState;

public interface QNBleStateListener {

    void onBleSystemState(QNBLEState state);
}
