package so.ttq.v3.base.webinterface;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.blankj.utilcode.util.AppUtils;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.WebContract;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.utils.TSystemUtil;

/**
 * JavaScript 接口
 */
public class AbstractWebJavascriptInterface {

    protected final Context mContext;

    public AbstractWebJavascriptInterface(Context context) {
        mContext = context;
    }

    protected final Context getContext() {
        return mContext;
    }

    @JavascriptInterface
    public final String callDevice() {
        return "Android";
    }

    @JavascriptInterface
    public final Object callDeviceTag() {
        return TOnlyMarkUtil.load(mContext);
    }

    @JavascriptInterface
    public final int callDeviceWidth() {
        return ViewUtil.getScreenWidth(mContext);
    }

    @JavascriptInterface
    public final int callDeviceHeight() {
        return ViewUtil.getScreenHeight(mContext);
    }

    @JavascriptInterface
    public final String callVersionName() {
        return TSystemUtil.getVersionName();
    }

    @JavascriptInterface
    public final String callVersionCode() {
        return TSystemUtil.getVersionCode(mContext);
    }


    @JavascriptInterface
    public final String callAndroidSystemVersion() {
        return TSystemUtil.getAndroidVersion();
    }

    @JavascriptInterface
    public final String callPackageName() {
        return AppUtils.getAppPackageName();
    }

    @JavascriptInterface
    public String getKey() {
        return callPrivateKey();
    }

    @JavascriptInterface
    public String callPrivateKey(String json) {
        return callPrivateKey();
    }

    /**
     * The key goes only to a page of the app's own site (isAppPage); any other page gets null.
     */
    @JavascriptInterface
    public String callPrivateKey() {
        return isAppPage(mContext, pageUrl()) ? Config.User.appkey() : null;
    }

    /**
     * The page the WebView shows, as its screen last set it on the UI thread (calls from the page come on another
     * thread, where the WebView can't be asked); null when not known.
     */
    protected String pageUrl() {
        return null;
    }

    /**
     * Whether url is a page of the app's own site: on the host of WebContract.HOST or on the articles' host
     * (R.string.web_url).
     */
    public static boolean isAppPage(Context context, String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(WebContract.HOST).getHost())
                || host.equalsIgnoreCase(context.getString(R.string.web_url)));
    }

    /**
     * For a screen's shouldOverrideUrlLoading: a link to a web page neither of the app's own site nor on the host of
     * home (the page the screen opened itself; null for none) opens outside the app, so that page never reaches the
     * bridge. True when it did so.
     */
    public static boolean openOutside(Context context, String url, String home) {
        String host = Uri.parse(url).getHost();
        if (!(url.startsWith("http:") || url.startsWith("https:")) || isAppPage(context, url)
                || (host != null && home != null && host.equalsIgnoreCase(Uri.parse(home).getHost()))) {
            return false;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

}
