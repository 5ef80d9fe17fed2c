/*
 * Opens the single page passed in as the url extra, with scripts on and the page fitted to the
 * screen width, and puts the page's own title in the toolbar once the page reports it.
 */
package so.ttq.ui.atys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * 网页(协议、隐私政策): the page given by url alone, as UserAgreement shows the terms; the page's own title is shown.
 */
public class WebActivity extends BaseSwipeActivity {

    /**
     * The "url" key put here has to match the one read back in initEvents.
     */
    public static void into(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void createViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_useragreement);
        ActionBarUtils.initToolbar(this);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        WebView webView = $(R.id.id_webview_01);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its declared width and
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The toolbar title follows each title the page reports, so it changes as the
                // shown page changes.
                ActionBarUtils.setTitleText(WebActivity.this, title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
