// Stand-in for the Aliyun live pusher SDK's AlivcLiveTranscodingConfig (com.alivc.live.pusher): a mix layout.
package com.alivc.live.pusher;

import java.util.ArrayList;

public class AlivcLiveTranscodingConfig {
    private int backgroundColor;
    /** 0 crop, 1 fill. */
    private int cropMode;
    private ArrayList<AlivcLiveMixStream> mixStreams = new ArrayList<>();

    public int getBackgroundColor() { return backgroundColor; }
    public int getCropMode() { return cropMode; }
    public ArrayList<AlivcLiveMixStream> getMixStreams() { return mixStreams; }
}
