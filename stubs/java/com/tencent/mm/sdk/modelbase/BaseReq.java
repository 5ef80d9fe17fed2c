// Stand-in for the old WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelbase.BaseReq: the base of requests sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public abstract int getType();
}
