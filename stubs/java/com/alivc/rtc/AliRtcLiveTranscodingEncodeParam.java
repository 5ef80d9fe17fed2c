// Stand-in for the Aliyun RTC SDK's AliRtcLiveTranscodingEncodeParam (com.alivc.rtc): a value holder.
package com.alivc.rtc;

public class AliRtcLiveTranscodingEncodeParam {
    public int audioSamplerate;
    public int audioChannels;
    public int audioBitrate;
    public int videoWidth;
    public int videoHeight;
    public int videoFramerate;
    public int videoBitrate;
    public int videoGop;
    public AliRtcEngine.AliRtcLiveTranscodingVideoCodec videoCodec;
}
