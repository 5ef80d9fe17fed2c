// Stand-in for the QN BLE scale SDK class com.qn.device.out.QNBleDevice: a scale found by a scan.
package com.qn.device.out;

public class QNBleDevice {

    private final String mac;

    public QNBleDevice(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
