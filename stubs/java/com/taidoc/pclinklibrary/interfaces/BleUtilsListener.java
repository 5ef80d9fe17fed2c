// Stand-in for the TaiDoc PCLink interface com.taidoc.pclinklibrary.interfaces.BleUtilsListener: meters found or lost
// by a BLE scan.
package com.taidoc.pclinklibrary.interfaces;

import android.bluetooth.BluetoothDevice;

public interface BleUtilsListener {

    void onScanned(BluetoothDevice device, int rssi);

    void onLost(BluetoothDevice device);
}
