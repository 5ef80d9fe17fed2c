// Stand-in for the Aliyun live pusher SDK's AlivcLivePlayConfig (com.alivc.live.player): how a remote stream is drawn.
package com.alivc.live.player;

public class AlivcLivePlayConfig {
    /** Rotation in degrees: 0, 90, 180 or 270. */
    public int rotationMode = 0;
    /** 0 auto, 1 stretch, 2 fill, 3 clip. */
    public int renderMode = 0;
    public boolean isMirror = false;
}
