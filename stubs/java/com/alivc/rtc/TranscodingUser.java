// Stand-in for the Aliyun RTC SDK's TranscodingUser (com.alivc.rtc): one pane of a mixed stream.
package com.alivc.rtc;

public class TranscodingUser {
    public String mUserId;
    public AliRtcEngine.AliRtcLiveTranscodingSourceType sourceType;
    public AliRtcEngine.AliRtcLiveTranscodingStreamType streamType;
    public int x;
    public int y;
    public int width;
    public int height;
    public int zOrder;

    public String getUserId() {
        return mUserId;
    }
}
