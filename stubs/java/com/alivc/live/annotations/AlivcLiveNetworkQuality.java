// Stand-in for the Aliyun live pusher SDK's AlivcLiveNetworkQuality (com.alivc.live.annotations).
package com.alivc.live.annotations;

public enum AlivcLiveNetworkQuality {
    EXCELLENT, GOOD, POOR, BAD, VERY_BAD, DISCONNECTED, UNKNOWN
}
