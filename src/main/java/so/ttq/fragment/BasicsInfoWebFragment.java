/*
 * Hosts a WebView that shows the prescription page with a JavaScript bridge attached. onCreateView
 * builds and configures the WebView, registers the bridge and a client that routes link taps and
 * reports each page start to the bridge. onViewCreated then starts the load, and onDestroyView
 * tears the WebView down. The bridge is given the starting URL before loading, so it already has a
 * page URL when scripts first run.
 */
package so.ttq.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import so.ttq.WebContract;
import so.ttq.v3.base.webinterface.AbstractWebJavascriptInterface;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;

/**
 * 控糖日志: 在 WebView 里显示历史病历记录页 (WebContract.PRESCRIPTION_URL)
 */
public class BasicsInfoWebFragment extends Fragment {

    /**
     * Created in onCreateView and cleared in onDestroyView, so it is null whenever the fragment
     * has no view.
     */
    private WebView mWebView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new WebView(inflater.getContext());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Pages opened from file URLs get no access to other file URLs or to other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // The container's bridge, through which the page knows the member (as the web screen's does).
        TTQWebJavascriptInterfaceBase bridge = new TTQWebJavascriptInterfaceBase(requireActivity(), mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            // A link off the app's own site opens outside the app, away from mCall.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The return value of openOutside decides the case: true stops the WebView from
                // loading the URL itself, false lets it load in place.
                return AbstractWebJavascriptInterface.openOutside(requireActivity(), url, null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the bridge's URL in step with each page the WebView starts loading, not
                // just the first one.
                bridge.setCurrentUrl(url);
            }
        });
        bridge.setCurrentUrl(WebContract.PRESCRIPTION_URL);
        // Registered before loadUrl runs in onViewCreated, so the object is already present when
        // the first page loads.
        mWebView.addJavascriptInterface(bridge, TTQWebJavascriptInterfaceBase.OBJECT_MAKER);
        return mWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.loadUrl(WebContract.PRESCRIPTION_URL);
    }

    @Override
    public void onDestroyView() {
        mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }
}
