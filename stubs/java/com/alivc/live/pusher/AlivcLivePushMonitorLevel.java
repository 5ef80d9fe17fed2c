// Stand-in for the Aliyun live pusher SDK's AlivcLivePushMonitorLevel (com.alivc.live.pusher).
package com.alivc.live.pusher;

public enum AlivcLivePushMonitorLevel {
    NONE, ALL
}
