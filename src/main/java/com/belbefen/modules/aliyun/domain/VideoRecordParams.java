/*
 * Carries camera recording settings: minimum and maximum duration, GOP, CRF, encoder frame rate,
 * bitrate, resolution, aspect ratio, quality and codec. Values come from Builder, with the public
 * no-argument constructor simply applying the Builder defaults, but every field also has a setter,
 * so a built instance stays mutable. It travels between components as a Parcelable, with six ints
 * first and then the four enums written and read by name in a fixed order.
 */
package com.belbefen.modules.aliyun.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbefen.modules.aliyun.constants.ParamConstant;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

/**
 * 阿里云视频录制参数
 */

public class VideoRecordParams implements Parcelable {
    /**
     * 最小录制时长
     */
    private int minDuration;

    /**
     * 最大录制时长
     */
    private int maxDuration;
    /**
     * Group-of-pictures length handed to the encoder; defaults to ParamConstant.DEFAULT_GOP, which
     * is 15.
     */
    private int gop;

    /**
     * 视频编码压缩质量，默认23
     */
    private int crf;

    /**
     * 录制帧率,帧率越高，视频越清晰，体积越大
     */
    private int encoderFps;

    /**
     * 视频分辨率，分辨率越高，视频体积越大
     */
    private VideoResolution resolution;

    /**
     * 视频宽高比：1:1;9:16;3:4
     */
    private VideoRatio ratio;

    /**
     * CBR码率
     */
    private int bitRate;

    /**
     * 视频压缩质量：流畅；标清；高清；超清
     */
    private VideoQuality videoQuality;

    /**
     * 编码格式: h264硬编；h264软编
     */
    private VideoCodecs videoCodecs;

    /**
     * Copies each builder field once; later setter calls change only this instance, never the
     * builder.
     */
    private VideoRecordParams(Builder builder){
        this.minDuration=builder.minDuration;
        this.maxDuration=builder.maxDuration;
        this.gop=builder.gop;
        this.crf=builder.crf;
        this.encoderFps=builder.encoderFps;
        this.bitRate=builder.bitRate;
        this.resolution=builder.resolution;
        this.ratio=builder.ratio;
        this.videoCodecs=builder.videoCodecs;
        this.videoQuality=builder.videoQuality;
    }
    /**
     * Yields the Builder defaults: durations 5000 and 30000, GOP 15, CRF 23, 28 fps, bitrate -1,
     * _720P, _9_16, HD and H264_HARDWARE.
     */
    public VideoRecordParams(){
        this(new Builder());
    }

    /**
     * Must read in writeToParcel's order: six ints, then resolution, ratio, quality and codecs as
     * names; a mismatch shifts each later field.
     */
    protected VideoRecordParams(Parcel in) {
        minDuration = in.readInt();
        maxDuration = in.readInt();
        gop = in.readInt();
        crf = in.readInt();
        encoderFps = in.readInt();
        bitRate = in.readInt();
        // valueOf throws IllegalArgumentException when the stored name matches no constant.
        resolution=VideoResolution.valueOf(in.readString());
        ratio=VideoRatio.valueOf(in.readString());
        videoQuality = VideoQuality.valueOf(in.readString());
        videoCodecs = VideoCodecs.valueOf(in.readString());
    }

    public int getMinDuration() {
        return minDuration;
    }

    /**
     * Setters store values as given, with no check of one duration against the other.
     */
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getGop() {
        return gop;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public void setResolution(VideoResolution resolution) {
        this.resolution = resolution;
    }

    public VideoRatio getRatio() {
        return ratio;
    }

    public void setRatio(VideoRatio ratio) {
        this.ratio = ratio;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public VideoCodecs getVideoCodecs() {
        return videoCodecs;
    }

    public void setVideoCodecs(VideoCodecs videoCodecs) {
        this.videoCodecs = videoCodecs;
    }

    public int getCrf() {
        return crf;
    }

    public void setCrf(int crf) {
        this.crf = crf;
    }

    public int getEncoderFps() {
        return encoderFps;
    }

    public void setEncoderFps(int encoderFps) {
        this.encoderFps = encoderFps;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * Zero, because no file descriptors are in the parcelled data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minDuration);
        dest.writeInt(maxDuration);
        dest.writeInt(gop);
        dest.writeInt(crf);
        dest.writeInt(encoderFps);
        dest.writeInt(bitRate);
        // Each enum is written via name(), so all four must be non-null at parcelling time,
        // including after setter calls.
        dest.writeString(resolution.name());
        dest.writeString(ratio.name());
        dest.writeString(videoQuality.name());
        dest.writeString(videoCodecs.name());
    }

    /**
     * The static CREATOR lets Android rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VideoRecordParams> CREATOR = new Creator<VideoRecordParams>() {
        @Override
        public VideoRecordParams createFromParcel(Parcel in) {
            return new VideoRecordParams(in);
        }

        @Override
        public VideoRecordParams[] newArray(int size) {
            return new VideoRecordParams[size];
        }
    };

    /**
     * Starts from fixed defaults; each setter returns this so calls chain before build.
     */
    public static class Builder{
        /**
         * Duration defaults of 5000 and 30000, kept unless overridden.
         */
        private int minDuration=5000;
        private int maxDuration=30000;
        private int gop= ParamConstant.DEFAULT_GOP;

        /**
         * 视频编码压缩质量，默认23
         */
        private int crf= ParamConstant.DEFAULT_CRF;

        /**
         * 录制帧率,帧率越高，视频越清晰，体积越大
         */
        private int encoderFps=ParamConstant.DEFAULT_FPS;

        /**
         * 视频CBR码率
         */
        private int bitRate=-1;

        /**
         * 视频分辨率，分辨率越高，视频体积越大
         */
        private VideoResolution resolution=VideoResolution._720P;

        /**
         * 视频宽高比：1:1;9:16;3:4
         */
        private VideoRatio ratio=VideoRatio._9_16;

        /**
         * 视频压缩质量：流畅；标清；高清；超清
         */
        private VideoQuality videoQuality=VideoQuality.HD;

        /**
         * 编码格式: h264硬编；h264软编
         */
        private VideoCodecs videoCodecs=VideoCodecs.H264_HARDWARE;
        /**
         * bitRate starts at -1 and stays so unless this setter is called.
         */
        public Builder bitRate(int bitRate){
            this.bitRate=bitRate;
            return this;
        }
        public Builder minDuration(int minDuration){
            this.minDuration=minDuration;
            return this;
        }

        public Builder maxDuration(int maxDuration){
            this.maxDuration=maxDuration;
            return this;
        }

        public Builder gop(int gop){
            this.gop=gop;
            return this;
        }

        public Builder crf(int crf){
            this.crf=crf;
            return this;
        }

        public Builder encoderFps(int encoderFps){
            this.encoderFps=encoderFps;
            return this;
        }

        public Builder resolution(VideoResolution resolution){
            this.resolution=resolution;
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

        public Builder codecs(VideoCodecs videoCodecs){
            this.videoCodecs=videoCodecs;
            return this;
        }

        /**
         * Creates a new instance from the current values; the builder can be reused afterwards.
         */
        public VideoRecordParams build(){
            return new VideoRecordParams(this);
        }
    }
}
