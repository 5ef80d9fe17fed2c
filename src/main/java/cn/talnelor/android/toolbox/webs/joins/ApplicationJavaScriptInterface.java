/*
 * Exposes the app's version name and version code to page scripts under the join name
 * "application", reading both from package info obtained through the application context.
 */
package cn.talnelor.android.toolbox.webs.joins;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.JavascriptInterface;

import cn.talnelor.android.toolbox.kits.ContextKits;

public final class ApplicationJavaScriptInterface extends BaseJavaScriptInterface {
    public ApplicationJavaScriptInterface(Context context) {
        super(context);
    }

    @Override
    public String getJoinName() {
        return "application";
    }

    @JavascriptInterface
    public String getVersionName() {
        PackageInfo packageInfo = ContextKits.safeGetPackageInfo(getApplicationContext(), 0);
        return packageInfo.versionName;
    }

    @JavascriptInterface
    public long getVersionCode() {
        PackageInfo packageInfo = ContextKits.safeGetPackageInfo(getApplicationContext(), 0);
        // From API 28 the long version code is read; older releases only have the int field, which
        // is widened to long so the value scripts receive has the same type on every release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {//28
            return packageInfo.getLongVersionCode();
        } else {
            // noinspection deprecation
            return packageInfo.versionCode;
        }
    }
}
