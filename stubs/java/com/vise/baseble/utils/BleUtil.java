// Stand-in for ViseBle, not served here; see the class comment.
package com.vise.baseble.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Stand-in for ViseBle's BleUtil (not served): whether BLE is there and on, and the request to turn Bluetooth on. */
public class BleUtil {
    public static boolean isSupportBle(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && manager != null && manager.getAdapter() != null;
    }

    public static boolean isBleEnable(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return isSupportBle(context) && adapter != null && adapter.isEnabled();
    }

    public static void enableBluetooth(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }
}
