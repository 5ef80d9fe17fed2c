// Stand-in for the WeChat Open SDK interface com.tencent.mm.opensdk.openapi.IWXAPI: the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public interface IWXAPI {

    boolean sendReq(WXLaunchMiniProgram.Req req);
}
