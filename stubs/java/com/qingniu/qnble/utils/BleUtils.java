// Stand-in for the QN BLE scale SDK class com.qingniu.qnble.utils.BleUtils: the phone's Bluetooth state.
package com.qingniu.qnble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class BleUtils {

    /** Whether the phone has Bluetooth and it is switched on. */
    public static boolean isEnable(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
