// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Stand-in for Android-BluetoothKit's BleConnectResponse (not served): the code (0 = success) and services of a connection. */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
