// Stand-in for the Aliyun live pusher SDK's AlivcLiveMixStreamType (com.alivc.live.pusher).
package com.alivc.live.pusher;

public enum AlivcLiveMixStreamType {
    AUDIO_VIDEO, VIDEO, AUDIO
}
