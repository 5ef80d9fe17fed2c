// Stand-in for the Tencent X5 (TBS) class com.tencent.smtt.sdk.WebChromeClient: browser-chrome events of an X5
// WebView (handed on from the system WebView by com.tencent.smtt.sdk.WebView).
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }
}
