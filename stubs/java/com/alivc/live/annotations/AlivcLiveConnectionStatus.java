// Stand-in for the Aliyun live pusher SDK's AlivcLiveConnectionStatus (com.alivc.live.annotations).
package com.alivc.live.annotations;

public enum AlivcLiveConnectionStatus {
    INIT, DISCONNECTED, CONNECTING, CONNECTED, RECONNECTING, FAILED
}
