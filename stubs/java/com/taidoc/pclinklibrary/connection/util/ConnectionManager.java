// Stand-in for the TaiDoc PCLink class com.taidoc.pclinklibrary.connection.util.ConnectionManager.
package com.taidoc.pclinklibrary.connection.util;

import android.os.Handler;

import com.taidoc.pclinklibrary.connection.AndroidBluetoothConnection;

public class ConnectionManager {

    public static AndroidBluetoothConnection createAndroidBluetoothConnection(Handler handler) {
        return new AndroidBluetoothConnection(handler);
    }
}
