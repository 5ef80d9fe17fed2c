// Stand-in for the Aliyun live pusher SDK's AlivcLiveMode (com.alivc.live.annotations).
package com.alivc.live.annotations;

public enum AlivcLiveMode {
    AlivcLiveBasicMode, AlivcLiveInteractiveMode
}
