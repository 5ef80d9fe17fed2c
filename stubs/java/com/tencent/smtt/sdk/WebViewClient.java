// Stand-in for the Tencent X5 (TBS) class com.tencent.smtt.sdk.WebViewClient: page events of an X5 WebView
// (handed on from the system WebView by com.tencent.smtt.sdk.WebView).
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /** Returns true when the app handled the link itself; false lets the WebView load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
