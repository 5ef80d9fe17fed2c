/*
 * Hosts a web store page in a WebView beneath a custom action bar. Page URLs come from a
 * WebViewModel scoped to the activity, and an observer loads each new value. The page drives the
 * action bar through showNav on the JavaScript bridge named "mCall". The cart badge follows a
 * SharedPreferences value. onViewCreated must set up the preferences, view model and bridge before
 * onActivityCreated uses them.
 */
package so.ttq.ui.fgmts;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.ViewModelProviders;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsActivity;
import so.ttq.tv3.mall.dialog.HomeAppbarDialog;
import so.ttq.ui.includers.WebActionbarIncluder;
import so.ttq.ui.viewmodels.WebViewModel;
import so.ttq.utils.BitUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.base.webinterface.AbstractWebJavascriptInterface;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;

public class WebFgmt extends AppFragment {

    private WebView mWebView;
    private InnerWebChromeClient mInnerWebChromeClient;
    private InnerWebViewClient mInnerWebViewClient;
    private InnerJsInterface mInnerJsInterface;

    private WebViewModel mWebViewModel;
    private SharedPreferences mWebStoreSp;
    private WebActionbarIncluder mWebActionbarIncluder;


    /**
     * Reacts only to the cart-count key, reading it with a default of 0 when absent.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener mWebStoreOnSharedPreferenceChangeListener = (sharedPreferences, key) -> {
        if ("WebStoreConstant.Key.ShopCartCount".equals(key)) {
            internalShowShopCartCount(mWebStoreSp.getInt("WebStoreConstant.Key.ShopCartCount", 0));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fgmt_web, null);
        mWebView = (WebView) view.findViewById(R.id.app_webview);
        mWebActionbarIncluder = new WebActionbarIncluder(view.findViewById(R.id.app_include_root_web_actionbar));
        // Every action bar button starts hidden; only a showNav call from the page makes any of
        // them visible.
        mWebActionbarIncluder.goneAllChild();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebStoreSp = WebStoreConstant.sp(getContext());
        // Scoped to the activity, so any other fragment of that activity asking for WebViewModel
        // gets this same instance.
        mWebViewModel = ViewModelProviders.of(getActivity()).get(WebViewModel.class);
        mInnerWebChromeClient = new InnerWebChromeClient();
        mInnerWebViewClient = new InnerWebViewClient();
        // Needs mWebView, so it must follow onCreateView.
        mInnerJsInterface = new InnerJsInterface(getActivity(), mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        // File access is allowed, but pages loaded from file URLs still cannot read other files or
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setSupportZoom(true);
        // Every load goes to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setWebChromeClient(mInnerWebChromeClient);
        mWebView.setWebViewClient(mInnerWebViewClient);
        // Page scripts reach the bridge as window.mCall, for example mCall.showNav(6).
        mWebView.addJavascriptInterface(mInnerJsInterface, "mCall");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound to the view lifecycle. Each URL value first updates the bridge's current URL, then
        // loads it.
        mWebViewModel.getUrlData().observe(getViewLifecycleOwner(), url -> WebFgmt.this.internalShowUrl(url));
        // Called directly once so the stored count shows at once; registering afterwards picks up
        // later changes.
        mWebStoreOnSharedPreferenceChangeListener.onSharedPreferenceChanged(mWebStoreSp, "WebStoreConstant.Key.ShopCartCount");
        mWebStoreSp.registerOnSharedPreferenceChangeListener(mWebStoreOnSharedPreferenceChangeListener);
        mWebActionbarIncluder.shopCartBtn.setOnClickListener(new GuestOnClickListenerDecorator(view -> WebFgmt.this.internalShowShopCart()));
        mWebActionbarIncluder.menusBtn.setOnClickListener(new GuestOnClickListenerDecorator(view -> WebFgmt.this.internalShowMenus()));
        mWebActionbarIncluder.searchBtn.setOnClickListener(new GuestOnClickListenerDecorator(view -> WebFgmt.this.internalShowSearch()));
        // The observer registered above delivers this launcher URL, so the first page load starts
        // from here.
        mWebViewModel.setUrl(WebStoreConstant.getLauncherUrl());
    }


    private void internalShowSearch() {
        SearchGoodsActivity.into(getContext());
    }


    private void internalShowMenus() {
        // Places the dialog just under the action bar: with getY 0 and height 120, y is 110; on
        // KitKat and later, a 50 px status bar lowers it to 60.
        int y = (int) mWebActionbarIncluder.getView().getY() + mWebActionbarIncluder.getView().getHeight() - 10;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            y -= DeminUtils.getStatusBarHeight(getContext());
        }
        new HomeAppbarDialog(getContext(), y).show();
    }


    private void internalShowShopCart() {
        // The cart opens in its own activity, not in this fragment's WebView.
        startActivity(WebActivityTest.createIntoIntent(getContext(), WebStoreConstant.getShopCartUrl(), "购物车"));
    }

    private void internalShowUrl(String url) {
        mInnerJsInterface.setCurrentUrl(url);
        mWebView.loadUrl(url);
    }


    private void internalCallJsMethod(String methodName) {
        // Loads a javascript: URL, so methodName must be a full expression such as "refresh()".
        mWebView.loadUrl("javascript:" + methodName);
    }

    private void internalShowNav(int navFlags) {
        // Flag 1 is search, 2 cart, 4 menus, 8 share and 16 back; for example 5 (4+1) shows search
        // and menus and hides the other three.
        V.showVorGone(mWebActionbarIncluder.searchBtn, BitUtil.isContains(navFlags, 1));
        V.showVorGone(mWebActionbarIncluder.shopCartBtn, BitUtil.isContains(navFlags, 2));
        V.showVorGone(mWebActionbarIncluder.menusBtn, BitUtil.isContains(navFlags, 4));
        V.showVorGone(mWebActionbarIncluder.sharedBtn, BitUtil.isContains(navFlags, 8));
        V.showVorGone(mWebActionbarIncluder.backBtn, BitUtil.isContains(navFlags, 16));
    }

    private void internalShowShopCartCount(int count) {
        mWebActionbarIncluder.shopCartCountTv.show(count);
    }

    /**
     * Inner class so bridge calls can reach this fragment's UI handler and internalShowNav.
     */
    private class InnerJsInterface extends TTQWebJavascriptInterfaceBase {

        public InnerJsInterface(Context context, WebView webView) {
            super(context, webView);
        }

        /**
         * @param navFlags 按二进制位控制各导航按钮的显示与隐藏，
         *                 从低位起依次为：搜索、购物车、菜单、分享、返回。如 18 转换2进制 10010 购物车和返回显示，其他隐藏。
         */
        @JavascriptInterface
        public void showNav(final int navFlags) {
            // Bridge methods are called off the UI thread, so the view changes are posted to the
            // UI handler.
            WebFgmt.this.getUiHandle().post(() -> WebFgmt.this.internalShowNav(navFlags));
        }

    }

    private class InnerWebViewClient extends WebViewClient {
        // A link off the app's own site opens outside the app, away from mCall.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns openOutside's result; true stops this WebView from loading the URL itself.
            return AbstractWebJavascriptInterface.openOutside(getActivity(), url, null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reports the URL to the shared view model only after loading ends.
            mWebViewModel.setCurrentUrl(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updates the bridge at load start, covering navigations that did not come through
            // internalShowUrl, so calls from the new page see its URL.
            mInnerJsInterface.setCurrentUrl(url);
        }
    }

    private class InnerWebChromeClient extends WebChromeClient {

        private ValueCallback<Uri[]> filePathCallback;

    }
}
