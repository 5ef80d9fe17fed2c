/*
 * Carries the settings for cutting and re-encoding one source video: file path, clip length
 * bounds, GOP, CRF, frame rate, aspect ratio, quality, resolution and codec. Outside code gets
 * instances only through Builder, which starts from the ParamConstant values plus _9_16, HD, _720P
 * and H264_HARDWARE, or through CREATOR from a Parcel. A built object has getters only, so its
 * values stay as built while it is passed between components. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.belbefen.modules.aliyun.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbefen.modules.aliyun.constants.ParamConstant;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

/**
 * 阿里云视频剪切参数
 */

public class VideoClipParams implements Parcelable{
    /**
     * 需要合成的原始视频文件地址
     */
    private String path;

    /**
     * 视频编码参数
     */
    private int gop;

    /**
     * 最小剪切长度
     */
    private long minClipDuration;

    /**
     * 最大剪切长度
     */
    private long maxClipDruation;

    /**
     * 视频编码压缩质量，默认23
     */
    private int crf;

    /**
     * 帧率
     */
    private int frameRate;

    /**
     * 视频宽高比
     */
    private VideoRatio ratio;
    /**
     * 视频画质
     */
    private VideoQuality videoQuality;

    /**
     * 合成分辨率
     */
    private VideoResolution resolution;

    /**
     * h264硬编与264软编参数
     */
    private VideoCodecs codec;

    /**
     * Private, so outside code cannot create an instance with every field unset.
     */
    private VideoClipParams(){

    }

    /**
     * Setters return this for chaining; any field left alone keeps its default, while filePath
     * stays null and the maximum clip length stays 0.
     */
    public static class Builder{
        private String filePath;
        private int gop = ParamConstant.DEFAULT_GOP;
        private long maxClipDruation;
        private VideoRatio ratio=VideoRatio._9_16;
        private VideoQuality videoQuality=VideoQuality.HD;
        private VideoResolution resolution=VideoResolution._720P;
        private VideoCodecs codec=VideoCodecs.H264_HARDWARE;
        private int frameRate= ParamConstant.DEFAULT_FPS;
        private int crf=ParamConstant.DEFAULT_CRF;
        /**
         * Default minimum clip length of 5000, kept unless minClipDuration is called.
         */
        private long minClipDuration=5000l;

        public Builder filePath(String filePath){
            this.filePath=filePath;
            return this;
        }

        public Builder gop(int gop){
            this.gop=gop;
            return this;
        }

        public Builder ratio(VideoRatio ratio){
            this.ratio=ratio;
            return this;
        }

        public Builder quality(VideoQuality videoQuality){
            this.videoQuality=videoQuality;
            return this;
        }

        public Builder resolution(VideoResolution resolution){
            this.resolution=resolution;
            return this;
        }

        public Builder codec(VideoCodecs codec){
            this.codec=codec;
            return this;
        }

        public Builder minClipDuration(long minClipDuration){
            this.minClipDuration=minClipDuration;
            return this;
        }

        public Builder frameRate(int frameRate){
            this.frameRate=frameRate;
            return this;
        }

        public Builder crf(int crf){
            this.crf=crf;
            return this;
        }

        /**
         * Takes an int and widens it into the long field, so the largest value it accepts is
         * Integer.MAX_VALUE.
         */
        public Builder maxClipDuration(int maxClipDruation){
            this.maxClipDruation=maxClipDruation;
            return this;
        }

        /**
         * Copies the current values into a new instance as they are, so the builder can be changed
         * and built again without touching earlier results.
         */
        public VideoClipParams build(){
            return new VideoClipParams(this);
        }
    }

    private VideoClipParams(Builder builder){
        path=builder.filePath;
        crf=builder.crf;
        gop=builder.gop;
        ratio=builder.ratio;
        videoQuality=builder.videoQuality;
        resolution=builder.resolution;
        codec=builder.codec;
        minClipDuration=builder.minClipDuration;
        maxClipDruation=builder.maxClipDruation;
        frameRate=builder.frameRate;
    }

    /**
     * Reads in writeToParcel's order: path, gop, both durations, frame rate, crf, then the four
     * enums by name; changing one side alone shifts every later field.
     */
    protected VideoClipParams(Parcel in) {
        path = in.readString();
        gop = in.readInt();
        minClipDuration = in.readLong();
        maxClipDruation = in.readLong();
        frameRate = in.readInt();
        crf = in.readInt();
        // valueOf throws IllegalArgumentException if the stored name matches no constant.
        ratio=VideoRatio.valueOf(in.readString());
        videoQuality=VideoQuality.valueOf(in.readString());
        resolution=VideoResolution.valueOf(in.readString());
        codec=VideoCodecs.valueOf(in.readString());
    }

    public String getPath() {
        return path;
    }

    public int getGop() {
        return gop;
    }

    public VideoRatio getRatio() {
        return ratio;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public VideoCodecs getCodec() {
        return codec;
    }

    public long getMinClipDuration() {
        return minClipDuration;
    }

    public long getMaxClipDruation() {
        return maxClipDruation;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public int getCrf() {
        return crf;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Enums go out as name() strings, so ratio, videoQuality, resolution and codec must be
     * non-null; a null path is allowed because Parcel.writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(gop);
        dest.writeLong(minClipDuration);
        dest.writeLong(maxClipDruation);
        dest.writeInt(frameRate);
        dest.writeInt(crf);
        dest.writeString(ratio.name());
        dest.writeString(videoQuality.name());
        dest.writeString(resolution.name());
        dest.writeString(codec.name());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VideoClipParams> CREATOR = new Creator<VideoClipParams>() {
        @Override
        public VideoClipParams createFromParcel(Parcel in) {
            return new VideoClipParams(in);
        }

        @Override
        public VideoClipParams[] newArray(int size) {
            return new VideoClipParams[size];
        }
    };
}
