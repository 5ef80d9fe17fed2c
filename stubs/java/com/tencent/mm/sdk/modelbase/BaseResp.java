// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelbase.BaseResp: a response WeChat hands back.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public abstract int getType();
}
