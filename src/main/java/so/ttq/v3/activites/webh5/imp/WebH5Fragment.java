package so.ttq.v3.activites.webh5.imp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import so.ttq.Config;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.activites.webh5.WebH5Contarct;

/**
 * Shows one H5 page in a WebView: the url comes from the WebH5Activity.DATA_URL argument or from
 * loadUrl. A page given with its WebH5Activity.DATA_ID opens signed for the signed-in member
 * (member=id&sign=md5(appKey + id + page id)), so it shows that member's own data. Links open in the same view, back steps back through the page history first, and the
 * page title goes to a host that implements WebH5Contarct.
 */
public class WebH5Fragment extends Fragment implements WebH5Contarct.View {

    private WebView mWeb;
    private String mPendingUrl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWeb = new WebView(inflater.getContext());
        mWeb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings s = mWeb.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        mWeb.setWebViewClient(new WebViewClient());
        mWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (getActivity() instanceof WebH5Contarct && !TextUtils.isEmpty(title)) {
                    ((WebH5Contarct) getActivity()).setTitle(title);
                }
            }
        });
        String url = mPendingUrl;
        if (url == null && getArguments() != null) {
            url = getArguments().getString(WebH5Activity.DATA_URL);
            if (!TextUtils.isEmpty(url) && getArguments().containsKey(WebH5Activity.DATA_ID) && Config.User.isLogin()) {
                long member = Config.User.memberID();
                url += (url.contains("?") ? "&" : "?") + "member=" + member + "&sign="
                        + DigestUtil.mathMd5(Config.User.appkey() + member + getArguments().getInt(WebH5Activity.DATA_ID), 0);
            }
        }
        if (!TextUtils.isEmpty(url)) {
            mWeb.loadUrl(url);
        }
        return mWeb;
    }

    /**
     * Loads the page now, or once the view exists.
     */
    public void loadUrl(String url) {
        if (mWeb == null) {
            mPendingUrl = url;
        } else if (!TextUtils.isEmpty(url)) {
            mWeb.loadUrl(url);
        }
    }

    @Override
    public boolean onBack() {
        if (mWeb != null && mWeb.canGoBack()) {
            mWeb.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        if (mWeb != null) {
            mWeb.destroy();
            mWeb = null;
        }
        super.onDestroyView();
    }
}
