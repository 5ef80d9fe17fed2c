// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library.connect.response;

/** Stand-in for Android-BluetoothKit's BleWriteResponse (not served): the code of a write (0 = success). */
public interface BleWriteResponse {
    void onResponse(int code);
}
