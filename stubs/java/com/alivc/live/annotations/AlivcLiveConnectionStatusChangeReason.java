// Stand-in for the Aliyun live pusher SDK's AlivcLiveConnectionStatusChangeReason (com.alivc.live.annotations).
package com.alivc.live.annotations;

public enum AlivcLiveConnectionStatusChangeReason {
    UNKNOWN
}
