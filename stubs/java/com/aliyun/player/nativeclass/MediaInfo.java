// Stand-in for the Aliyun player SDK's MediaInfo (com.aliyun.player.nativeclass): the loaded media; the
// stand-in player loads none, so its length is 0.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private int duration;

    public int getDuration() {
        return duration;
    }
}
