// Stand-in for the Aliyun short video SDK's AlivcSdkCore (com.aliyun.sys): the SDK's registration. The
// stand-ins need no set-up, so nothing is kept; no licence is checked or granted here.
package com.aliyun.sys;

import android.content.Context;

public class AlivcSdkCore {

    public static void register(Context applicationContext) {
    }
}
