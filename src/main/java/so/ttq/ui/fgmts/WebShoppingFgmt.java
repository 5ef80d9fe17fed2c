/*
 * Hosts the shop page in a WebView, links it to the app through a script bridge that is told each
 * page's address, and routes links by scheme. It restores saved WebView state or else loads the
 * launcher page, and each resume refreshes the cart count, which the view model's observer writes
 * to shared preferences. The WebView is paused, resumed, saved and destroyed along with the
 * fragment's view.
 */
package so.ttq.ui.fgmts;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import so.ttq.constants.WebStoreConstant;
import so.ttq.databinding.AppFgmtHomeShopBinding;
import so.ttq.route.SampleEnter;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.base.webinterface.AbstractWebJavascriptInterface;
import so.ttq.v3.base.webinterface.TTQWebJavascriptInterfaceBase;

/**
 * 首页 "商城" 标签: 在 WebView 里打开 H5 商城 (WebStoreConstant.getLauncherUrl()).
 * 购物车数量由 ShoppingViewModel 取回, 存到 WebStoreConstant.sp 的 KEY_SHOP_CART_COUNT, 其他商城页面从那里显示.
 * 页面经 mCall (TTQWebJavascriptInterfaceBase) 调用 app, ttq:// 链接交给路由.
 */
public class WebShoppingFgmt extends AppFragment {

    private AppFgmtHomeShopBinding binding;
    private ShoppingViewModel mShoppingViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppFgmtHomeShopBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = binding.appWebview;
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // DOM storage lets the shop pages keep local data; pages from file URLs may not read other
        // files or other origins.
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.setHorizontalScrollBarEnabled(false);
        TTQWebJavascriptInterfaceBase bridge = new TTQWebJavascriptInterfaceBase(requireActivity(), webView);
        webView.addJavascriptInterface(bridge, TTQWebJavascriptInterfaceBase.OBJECT_MAKER);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps the WebView from loading the address itself: ttq links and
                // any scheme other than http or https return true, while for http and https the
                // result of openOutside decides.
                String scheme = request.getUrl().getScheme();
                // app 内链接 (ttq://) 交给路由打开
                if ("ttq".equals(scheme)) {
                    SampleEnter.enterFormApp(requireContext(), request.getUrl().toString());
                    return true;
                }
                // 商城里的页面留在本 WebView 中打开; a page off the app's own site opens outside the app, away from mCall.
                return !("http".equals(scheme) || "https".equals(scheme))
                        || AbstractWebJavascriptInterface.openOutside(requireActivity(), request.getUrl().toString(), null);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start tells the bridge the address of the page now loading.
                bridge.setCurrentUrl(url);
            }
        });

        // Scoped to this fragment, so the view model lives on while the view is rebuilt.
        mShoppingViewModel = new ViewModelProvider(this).get(ShoppingViewModel.class);
        // Observed with the view's lifecycle so the observer goes away with the view; a null count
        // is stored as 0.
        mShoppingViewModel.getShopCartCountLive().observe(getViewLifecycleOwner(), count ->
                WebStoreConstant.sp(requireContext()).edit()
                        .putInt(WebStoreConstant.KEY_SHOP_CART_COUNT, count == null ? 0 : count).apply());

        bridge.setCurrentUrl(WebStoreConstant.getLauncherUrl());
        // A fresh start and a failed restore both load the launcher page; restoreState returns
        // null when it could not restore.
        if (savedInstanceState == null || !restore(savedInstanceState)) {
            webView.loadUrl(WebStoreConstant.getLauncherUrl());
        }
    }

    private boolean restore(Bundle savedInstanceState) {
        return binding.appWebview.restoreState(savedInstanceState) != null;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appWebview.onResume();
        // Each return to this tab asks for the cart count again.
        mShoppingViewModel.getShopCartCount();
    }

    @Override
    public void onPause() {
        binding.appWebview.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view may already be gone when state is saved, as for a fragment kept in the back
        // stack, and then nothing is saved.
        if (binding != null) {
            binding.appWebview.saveState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        binding.appWebview.stopLoading();
        binding.appWebview.destroy();
        // Clearing the binding lets the destroyed WebView and its views be collected while the
        // fragment itself lives on.
        binding = null;
        super.onDestroyView();
    }
}
