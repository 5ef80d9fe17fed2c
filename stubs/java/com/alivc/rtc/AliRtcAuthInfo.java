// Stand-in for the Aliyun RTC SDK's AliRtcAuthInfo (com.alivc.rtc): the fields of a channel join.
package com.alivc.rtc;

public class AliRtcAuthInfo {
    public String appId;
    public String channelId;
    public String userId;
    public String nonce;
    public long timestamp;
    public String token;
    public String[] gslb;

    @Override
    public String toString() {
        return "AliRtcAuthInfo{appId=" + appId + ", channelId=" + channelId + ", userId=" + userId + "}";
    }
}
