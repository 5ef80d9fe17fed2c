/*
 * A fragment whose whole view is a WebView that loads the service-agreement page at
 * WebContract.TTQ_SERVICE. It configures the WebView for JavaScript, zoom, overview fit and
 * single-column layout before loading, so the page opens scaled to the screen width.
 */
package so.ttq.v3.activites.useragreement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.v3.base.fragment.V3BasisFragment;

public class UserAgreementFragment extends V3BasisFragment {
    private WebView mWeb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root element is cast straight to WebView. It is inflated with no parent, so
        // it is returned as the fragment's view.
        mWeb = (WebView) inflater.inflate(R.layout.v3_fragment_useragreement, null);
        WebSettings s = mWeb.getSettings();
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(false);
        mWeb.setHorizontalScrollBarEnabled(false);
        mWeb.setVerticalScrollBarEnabled(false);
        s.setSupportZoom(true);
        s.setLoadsImagesAutomatically(true); //自动加载图片
        // This second call overrides the false set above, so wide viewport is on. Together with
        // overview mode, the page fits the screen width.
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWeb.loadUrl(WebContract.TTQ_SERVICE);
        return mWeb;
    }
}
