// Stand-in for the WeChat Open SDK class com.tencent.mm.opensdk.openapi.WXAPIFactory.
// WeChat is never installed here: a request to open a mini program is not sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> false;
    }
}
