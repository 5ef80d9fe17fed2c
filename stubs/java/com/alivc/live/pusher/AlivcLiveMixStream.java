// Stand-in for the Aliyun live pusher SDK's AlivcLiveMixStream (com.alivc.live.pusher): one pane of a mix.
package com.alivc.live.pusher;

public class AlivcLiveMixStream {
    private String userId;
    private int x;
    private int y;
    private int width;
    private int height;
    private int zOrder;
    /** 0 camera, 1 screen. */
    private int mixSourceType;
    private AlivcLiveMixStreamType mixStreamType = AlivcLiveMixStreamType.AUDIO_VIDEO;

    public String getUserId() { return userId; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getZOrder() { return zOrder; }
    public int getMixSourceType() { return mixSourceType; }
    public AlivcLiveMixStreamType getMixStreamType() { return mixStreamType; }
}
