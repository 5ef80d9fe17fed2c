/*
 * Exposes the screen width and height in pixels to page scripts under the join name "device",
 * delegating to MetricsKits with the stored application context, so each call reads the display
 * metrics again.
 */
package cn.talnelor.android.toolbox.webs.joins;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.talnelor.android.toolbox.kits.MetricsKits;

public final class DeviceJavaScriptInterface extends BaseJavaScriptInterface {

    public DeviceJavaScriptInterface(Context context) {
        super(context);
    }

    @Override
    public String getJoinName() {
        return "device";
    }

    @JavascriptInterface
    public int getScreenHeight() {
        return MetricsKits.getScreenHeight(getApplicationContext());
    }

    @JavascriptInterface
    public int getScreenWidth() {
        return MetricsKits.getScreenWidth(getApplicationContext());
    }
}
