// Stand-in for the Aliyun RTC SDK's AliRtcLiveTranscodingParam (com.alivc.rtc): a value holder.
package com.alivc.rtc;

public class AliRtcLiveTranscodingParam {
    public AliRtcEngine.AliRtcLiveTranscodingMixMode mixMode;
    public AliRtcLiveTranscodingMixParam mixParam;
    public AliRtcLiveTranscodingSingleParam singleParam;
}
