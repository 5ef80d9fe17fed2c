/*
 * Shows the user agreement by loading WebContract.TTQ_SERVICE into a WebView with JavaScript on,
 * zoom supported and a single-column layout fitted to the screen width.
 */
package so.ttq.activites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.base.BaseSwipeActivity;

/**
 * 用户使用协议
 */

public class UserAgreement extends BaseSwipeActivity {
    /**
     * Starts this screen from the given activity, with no extras.
     */
    public static void into(Activity context) {
        context.startActivity(new Intent(context, UserAgreement.class));
    }

    @Override
    protected void createViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_useragreement);
        initToolbar(R.string.title_useragreement);
    }

    @Override
    protected void initEvents(Bundle savedInstanceState) {
        WebView webView = $(R.id.id_webview_01);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setLoadsImagesAutomatically(true);
        // setUseWideViewPort is set twice, and this later true call is the one in effect, so with
        // overview mode the page is zoomed out to fit.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadUrl(WebContract.TTQ_SERVICE);
    }
}
