// Stand-in for the Aliyun RTC SDK's AliRtcLiveTranscodingMixParam (com.alivc.rtc): a value holder.
package com.alivc.rtc;

import java.util.ArrayList;

public class AliRtcLiveTranscodingMixParam {
    public AliRtcEngine.AliRtcLiveTranscodingMediaProcessMode mediaProcessMode;
    public AliRtcEngine.AliRtcLiveTranscodingTaskProfile taskProfile;
    public int backgroundColor;
    public int cropMode;
    public AliRtcLiveTranscodingEncodeParam encodeParam;
    public ArrayList<TranscodingUser> users;
}
