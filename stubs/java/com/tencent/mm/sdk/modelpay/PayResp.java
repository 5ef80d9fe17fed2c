// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelpay.PayResp: the result of a WeChat Pay request.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
