// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

/** Stand-in for Android-BluetoothKit's SearchResult (not served): a found device. */
public class SearchResult {
    public final BluetoothDevice device;
    public final String name;
    public final String address;

    public SearchResult(BluetoothDevice device, String name, String address) {
        this.device = device;
        this.name = name;
        this.address = address;
    }
}
