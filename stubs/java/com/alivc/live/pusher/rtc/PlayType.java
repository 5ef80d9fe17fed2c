// Stand-in for the Aliyun live pusher SDK's PlayType (com.alivc.live.pusher.rtc): how a remote stream is played.
package com.alivc.live.pusher.rtc;

public enum PlayType {
    CO_STREAMING_USER, RTS_URL
}
