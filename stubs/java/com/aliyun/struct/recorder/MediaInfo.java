// Stand-in for the old Aliyun (Qupai) recorder SDK's MediaInfo (com.aliyun.struct.recorder): the output size.
package com.aliyun.struct.recorder;

public class MediaInfo {
    private int videoWidth;
    private int videoHeight;

    public int getVideoWidth() { return videoWidth; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
}
