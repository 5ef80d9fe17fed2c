// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library.model;

/** Stand-in for Android-BluetoothKit's BleGattProfile (not served): the services of a connected device (none without a device). */
public class BleGattProfile {
}
