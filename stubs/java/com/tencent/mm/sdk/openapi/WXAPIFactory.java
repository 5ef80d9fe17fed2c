// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXAPIFactory.
// WeChat is never installed here: nothing is sent, so no payment is made and no response ever comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only WeChat starts the entry activity with a response; none comes from here.
                return false;
            }
        };
    }
}
