/*
 * Runs JavaScript in a WebView by loading a javascript: URL; subclasses keep the WebView and call
 * callMethod.
 */
package cn.talnelor.android.toolbox.webs;

import android.webkit.WebView;

public abstract class JsCaller {
    private final WebView webView;

    public JsCaller(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    protected final void callMethod(String methodName) {
        callJsMethod(getWebView(), methodName);
    }

    public static void callJsMethod(WebView webView, String methodName) {
        // methodName is appended as it is, so it must be a complete expression such as "init()",
        // with parentheses and arguments.
        webView.loadUrl("javascript:" + methodName);
    }

}
