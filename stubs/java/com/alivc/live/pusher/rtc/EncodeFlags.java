// Stand-in for the Aliyun live pusher SDK's internal EncodeFlags (com.alivc.live.pusher.rtc): the
// encoder switches handed to the RTC engine as extras.
package com.alivc.live.pusher.rtc;

class EncodeFlags {
    boolean defaultFlag = true;
    boolean externMainStream;
    boolean audioOnly;
    boolean hardEncode;
    boolean h265Hard;
    boolean aacAudio;
}
