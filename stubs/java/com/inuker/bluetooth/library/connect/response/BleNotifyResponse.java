// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/** Stand-in for Android-BluetoothKit's BleNotifyResponse (not served): the code of the subscription and each notified value. */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
