// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.UUID;

/**
 * Stand-in for Android-BluetoothKit's BluetoothClient (not served; a device SDK): a client that
 * finds no device. A search runs for its duration and stops without results; connecting, writing
 * and subscribing fail with code -1.
 */
public class BluetoothClient {
    private static final int REQUEST_FAILED = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchResponse searching;
    private final Runnable stopSearch = () -> {
        SearchResponse response = searching;
        searching = null;
        if (response != null) response.onSearchStopped();
    };

    /**
     * The context is ignored in this stub, since no Bluetooth service is used; the library's
     * client keeps it to reach the system Bluetooth service.
     */
    public BluetoothClient(Context context) {
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searching = response;
        response.onSearchStarted();
        handler.postDelayed(stopSearch, request.getDuration());
    }

    public void stopSearch() {
        handler.removeCallbacks(stopSearch);
        SearchResponse response = searching;
        searching = null;
        if (response != null) response.onSearchCanceled();
    }

    public void connect(String mac, BleConnectResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED, null));
    }

    public void disconnect(String mac) {
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }

    public void writeNoRsp(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        handler.post(() -> response.onResponse(REQUEST_FAILED));
    }
}
