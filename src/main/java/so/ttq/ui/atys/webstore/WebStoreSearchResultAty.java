/*
 * Shows the web store's search results for one keyword inside a WebView. The keyword arrives
 * through the extra that createIntent sets, or from saved state when the activity is recreated,
 * and onSaveInstanceState writes it back under the same key. onCreate sets the toolbar and a title
 * that shows the keyword, configures the WebView, and registers jsJoin under the name "mCall"
 * before loading the search URL. Afterwards each page start updates jsJoin's current URL, so it
 * follows navigation past the first page.
 */
package so.ttq.ui.atys.webstore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import so.ttq.R;
import so.ttq.constants.WebStoreConstant;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.base.webinterface.AbstractWebJavascriptInterface;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;

public class WebStoreSearchResultAty extends AppActivity {
    /**
     * One key serves both as the launch extra and as the saved-state entry, so internalGetArgs can
     * read either bundle the same way.
     */
    static final String ARGS_KEYWORD = "WebStoreSearchResult.Args:KeyWord";

    public static Intent createIntent(Context context, String keyword) {
        var intent = new Intent(context, WebStoreSearchResultAty.class);
        intent.putExtra(ARGS_KEYWORD, keyword);
        return intent;
    }

    private String mKeyword;

    /**
     * A missing key gives an empty string, so after a call with a bundle mKeyword is a string and
     * not null.
     */
    private void internalGetArgs(Bundle bundle) {
        mKeyword = bundle.getString(ARGS_KEYWORD, "");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is handled as Back, and returning true marks the navigation as consumed.
        onBackPressed();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(ARGS_KEYWORD, mKeyword);
        super.onSaveInstanceState(outState);
    }

    private Toolbar mToolbar;
    private TextView mTitleTv;
    private WebView mWebView;
    private InnerJsInterface jsJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent, because it holds whatever onSaveInstanceState stored
        // when the activity was last torn down.
        if (savedInstanceState != null) {
            internalGetArgs(savedInstanceState);
        } else if (getIntent() != null) {
            internalGetArgs(getIntent().getExtras());
        }

        setContentView(R.layout.app_aty_webstore_search_result);

        mToolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mTitleTv = findViewById(R.id.app_title_tv);
        // Tapping the keyword title acts like the Up arrow, which in turn goes back.
        mTitleTv.setOnClickListener(view -> onSupportNavigateUp());

        mTitleTv.setText(mKeyword);

        mWebView = findViewById(R.id.app_webview);

        // The interface is built before the WebView clients, because onPageStarted in the client
        // below writes into it.
        jsJoin = new InnerJsInterface(this, mWebView);

        var settings = mWebView.getSettings();
        settings.setMediaPlaybackRequiresUserGesture(false);//播放音频的手动设置
        settings.setJavaScriptEnabled(true);//开启JS
        settings.setUseWideViewPort(true);//设置webview推荐使用的窗口，使html界面自适应屏幕
        settings.setAllowFileAccess(false);// 不允许访问文件数据
        settings.setAllowFileAccessFromFileURLs(false);// 不允许 JS 访问跨域 file:// URL
        settings.setAllowUniversalAccessFromFileURLs(false);// 不允许 file:// 页面访问任意来源的资源
        settings.setDomStorageEnabled(true);// 开启 DOM 存储
        settings.setSupportZoom(true);// 支持缩放
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        mWebView.setHorizontalScrollBarEnabled(false);//不显示水平滚动条
        mWebView.setVerticalScrollBarEnabled(false); //不显示竖直滚动条

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            // A link off the app's own site opens outside the app, away from mCall.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return AbstractWebJavascriptInterface.openOutside(WebStoreSearchResultAty.this, url, null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start records its URL, so jsJoin's current URL follows links the user
                // takes after the first search page.
                jsJoin.setCurrentUrl(url);
            }
        });

        // An object added to the WebView shows up in JavaScript only from the next page load, so
        // it is registered before loadUrl so that the first page can call it.
        mWebView.addJavascriptInterface(jsJoin, "mCall");
        var url = WebStoreConstant.getSearchResultUrl(mKeyword);
        // The URL is set here as well, so jsJoin already holds it before the first onPageStarted
        // fires.
        jsJoin.setCurrentUrl(url);
        mWebView.loadUrl(url);
    }

    /**
     * Adds nothing to the base class; it only binds the base to this activity and its WebView.
     */
    private class InnerJsInterface extends TTQWebJavascriptInterfaceBase {
        public InnerJsInterface(Context mContext, WebView mWebView) {
            super(mContext, mWebView);
        }
    }
}
