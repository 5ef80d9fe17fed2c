// Stand-in for Android-BluetoothKit, not served here; see the class comment.
package com.inuker.bluetooth.library.search.response;

import com.inuker.bluetooth.library.search.SearchResult;

/** Stand-in for Android-BluetoothKit's SearchResponse (not served): the course of a device search. */
public interface SearchResponse {
    void onSearchStarted();

    void onDeviceFounded(SearchResult device);

    void onSearchStopped();

    void onSearchCanceled();
}
