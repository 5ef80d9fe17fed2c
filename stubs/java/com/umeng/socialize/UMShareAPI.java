// Stand-in for the Umeng share class com.umeng.socialize.UMShareAPI.
// No platform app (QQ, WeChat) is installed here: isInstall answers false, and a sign-in ends in onError with
// "not installed" on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    static final String NOT_INSTALLED = "没有安装应用";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, 0, new Throwable(NOT_INSTALLED));
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
