// Stand-in for the Aliyun live pusher SDK's AlivcLiveAudioCodecType (com.alivc.live.annotations).
package com.alivc.live.annotations;

public enum AlivcLiveAudioCodecType {
    OPUS, AAC
}
