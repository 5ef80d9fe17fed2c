// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.util.BleUtils: scans for meters over BLE.
// The meter driver is not rebuilt: a scan finds no meter, so the listener is never called.
package com.taidoc.pclinklibrary.util;

import android.bluetooth.BluetoothAdapter;

import com.taidoc.pclinklibrary.interfaces.BleUtilsListener;

public class BleUtils {

    public BleUtils(BluetoothAdapter adapter, BleUtilsListener listener) {
    }

    public void initScanner() {
    }

    public void scanLeDevice(boolean enable) {
    }
}
