// Stand-in for the QN BLE scale SDK enum com.qn.device.constant.QNBLEState: the phone's Bluetooth switched on or off.
package com.qn.device.constant;

public enum QNBLEState {
    PoweredOn, PoweredOff
}
