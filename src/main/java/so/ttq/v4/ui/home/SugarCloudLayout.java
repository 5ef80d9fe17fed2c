/*
 * A home-screen card that shows either a bind prompt panel or a WebView panel, depending on the
 * status passed to changeState. A non-zero status also loads the given string as the WebView URL.
 * Clicks on the bind button open DynamicBloodActivity, and clicks on the empty view open NsAty.
 * Its WebViewClient runs two scripts on each page. At page start it adds a style that hides
 * #testAlarms. At page finish it mutes audio and video elements and hides the same element.
 */
package so.ttq.v4.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import so.ttq.R;
import so.ttq.databinding.FragmentCloudBinding;
import so.ttq.ui.hardwares.ns.NsAty;
import so.ttq.v4.ui.home.linechart.HomeDeviceInterface;

public class SugarCloudLayout extends FrameLayout implements View.OnClickListener,HomeDeviceInterface {
    private FragmentCloudBinding binding;
    private InnerWebViewClient innerWebViewClient;
    private Context context;
    /**
     * Last status given to changeState or setBind; 0 selects the bind prompt panel.
     */
    private int isBind = 0;
    public SugarCloudLayout(Context context) {
        this(context, null);
    }
    public SugarCloudLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    /**
     * Every constructor ends here. initView must run before initEvent because the listeners are
     * set on views from the binding.
     */
    public SugarCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        initEvent();
    }
    private void initView() {
        // Attaching to this layout makes the inflated panels its children.
        binding = FragmentCloudBinding.inflate(LayoutInflater.from(getContext()), this, true);
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        binding.webview.setHorizontalScrollBarEnabled(false);
        binding.webview.setVerticalScrollBarEnabled(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        // With no caching, each loadUrl fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        innerWebViewClient = new InnerWebViewClient();
        binding.webview.setWebViewClient(innerWebViewClient);
    }

    private void initEvent() {
        binding.tvBindAccount.setOnClickListener(this);
        binding.viewEmpty.setOnClickListener(this);
    }

    /**
     * Status 0 shows rl01 and loads nothing. Any other value, for example 1 with a page address,
     * shows rl02 and loads msg into the WebView.
     */
    public void changeState(int status, String msg) {
        setBind(status);
        if (status == 0) {
            binding.rl01.setVisibility(VISIBLE);
            binding.rl02.setVisibility(GONE);
        }else{
            binding.rl01.setVisibility(GONE);
            binding.rl02.setVisibility(VISIBLE);
            binding.webview.loadUrl(msg);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_bind_account) {
            DynamicBloodActivity.into(getContext());
        } else if (v.getId() == R.id.view_empty) {
            getContext().startActivity(new Intent(getContext(), NsAty.class));
        }
    }

    @Override
    public int isBind() {
        return isBind;
    }

    @Override
    public void setBind(int p) {
        isBind = p;
    }

    private class InnerWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The style rule keeps #testAlarms hidden even if the element is added after this
            // point.
            super.onPageStarted(view, url, favicon);
            // 注入样式隐藏页面中的 #testAlarms
            ttqAudio(view);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The finish script calls $, so it only works when the loaded page defines jQuery.
            super.onPageFinished(view, url);
            // 关闭所有HTML 中的声音
            ttqCloseAudio(view);
        }

        public void ttqCloseAudio(WebView webView) {
            // The script's return value is ignored.
            webView.evaluateJavascript("function ttqCloseAudio() { $('audio,video').each(function(){ this.muted = true }); $('#testAlarms').hide()} ttqCloseAudio()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }

        public void ttqAudio(WebView webView) {
            // The script creates a style element and appends it to document.head; its return value
            // is ignored.
            webView.evaluateJavascript("function ttqAddStyle(){" +
                    "var ttqStyle = document.createElement('style'); " +
                    "ttqStyle.setAttribute('type','text/css');" +
                    "ttqStyle.innerHTML = '#testAlarms {visibility: hidden!important;}';" +
                    "document.head.appendChild(ttqStyle);}" +
                    "ttqAddStyle()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }
}
