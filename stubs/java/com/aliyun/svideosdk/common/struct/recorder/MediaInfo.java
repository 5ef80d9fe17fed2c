// Stand-in for the Aliyun short video SDK's MediaInfo (com.aliyun.svideosdk.common.struct.recorder): the
// recorder's output settings.
package com.aliyun.svideosdk.common.struct.recorder;

import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public class MediaInfo {
    private int videoWidth;
    private int videoHeight;
    private int crf;
    private int encoderFps;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getVideoWidth() { return videoWidth; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
    public int getCrf() { return crf; }
    public void setCrf(int crf) { this.crf = crf; }
    public int getEncoderFps() { return encoderFps; }
    public void setEncoderFps(int encoderFps) { this.encoderFps = encoderFps; }
    public VideoCodecs getVideoCodec() { return videoCodec; }
    public void setVideoCodec(VideoCodecs videoCodec) { this.videoCodec = videoCodec; }
}
