// Stand-in for the Aliyun short video SDK's CropParam (com.aliyun.svideosdk.crop): what to crop and how to encode it.
package com.aliyun.svideosdk.crop;

import android.graphics.Rect;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public class CropParam {
    private String inputPath;
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    private Rect cropRect;
    private long startTime;
    private long endTime;
    private VideoDisplayMode scaleMode;
    private int frameRate;
    private int gop;
    private VideoQuality quality;
    private VideoCodecs videoCodec;
    private int fillColor;
    private int crf;

    public String getInputPath() { return inputPath; }
    public void setInputPath(String inputPath) { this.inputPath = inputPath; }
    public String getOutputPath() { return outputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
    public void setOutputWidth(int outputWidth) { this.outputWidth = outputWidth; }
    public void setOutputHeight(int outputHeight) { this.outputHeight = outputHeight; }
    public void setCropRect(Rect cropRect) { this.cropRect = cropRect; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setScaleMode(VideoDisplayMode scaleMode) { this.scaleMode = scaleMode; }
    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }
    public void setGop(int gop) { this.gop = gop; }
    public void setQuality(VideoQuality quality) { this.quality = quality; }
    public void setVideoCodec(VideoCodecs videoCodec) { this.videoCodec = videoCodec; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public void setCrf(int crf) { this.crf = crf; }
}
