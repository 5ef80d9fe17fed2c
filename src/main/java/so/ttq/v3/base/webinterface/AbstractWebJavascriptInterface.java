package so.ttq.v3.base.webinterface;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.blankj.utilcode.util.AppUtils;

import so.ttq.Config;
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

    @JavascriptInterface
    public String callPrivateKey() {
        return Config.User.appkey();
    }

}
