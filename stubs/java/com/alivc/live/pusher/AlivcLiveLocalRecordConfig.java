// Stand-in for the Aliyun live pusher SDK's AlivcLiveLocalRecordConfig (com.alivc.live.pusher).
package com.alivc.live.pusher;

import android.text.TextUtils;

public class AlivcLiveLocalRecordConfig {
    public String storagePath;
    /** 0 audio, 1 audio and video. */
    public int streamType = 1;
    /** 0 aac, 1 wav, 2 mp4. */
    public int mediaFormat = 2;
    public int audioSampleRate = 48000;
    /** 0 low, 1 medium, 2 high. */
    public int audioQuality = 1;
    public long maxSize = 0;
    public long maxDuration = 0;

    public boolean isValid() {
        return !TextUtils.isEmpty(storagePath);
    }
}
