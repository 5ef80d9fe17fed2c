// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.android.bluetooth.util.BluetoothUtil.
// The meter driver is not rebuilt: it finds no meter, so no paired meter is ever found.
package com.taidoc.pclinklibrary.android.bluetooth.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothUtil {

    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /** The paired meter with this address; none here. */
    public static BluetoothDevice getPairedDevice(String address) {
        return null;
    }
}
