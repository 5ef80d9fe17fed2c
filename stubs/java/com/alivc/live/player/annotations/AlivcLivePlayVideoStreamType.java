// Stand-in for the Aliyun live pusher SDK's AlivcLivePlayVideoStreamType (com.alivc.live.player.annotations).
package com.alivc.live.player.annotations;

public enum AlivcLivePlayVideoStreamType {
    STREAM_CAMERA, STREAM_SCREEN
}
