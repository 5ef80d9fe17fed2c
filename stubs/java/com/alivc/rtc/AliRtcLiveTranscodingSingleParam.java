// Stand-in for the Aliyun RTC SDK's AliRtcLiveTranscodingSingleParam (com.alivc.rtc): a value holder.
package com.alivc.rtc;

public class AliRtcLiveTranscodingSingleParam {
    public String userId;
    public AliRtcEngine.AliRtcLiveTranscodingSourceType sourceType;
    public AliRtcEngine.AliRtcLiveTranscodingStreamType streamType;
}
