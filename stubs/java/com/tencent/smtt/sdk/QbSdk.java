// Stand-in for the Tencent X5 (TBS) class com.tencent.smtt.sdk.QbSdk: loads the X5 core.
// There is no X5 core here; the X5 views run on the system WebView, so nothing is loaded.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        /** isX5Core is false: the system WebView is used. */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}
