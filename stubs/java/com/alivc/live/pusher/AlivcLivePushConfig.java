// Stand-in for the Aliyun live pusher SDK's AlivcLivePushConfig (com.alivc.live.pusher): push settings at their defaults.
package com.alivc.live.pusher;

import com.alivc.live.annotations.AlivcLiveAudioCodecType;

/**
 * Holds push settings that can only be read here: this stub has no setters, so every getter
 * returns its field's initial value. The SDK's config lets callers change them, for example the
 * resolution, frame rate or audio-only mode.
 */
public class AlivcLivePushConfig {
    private int width = 720;
    private int height = 1280;
    private int fps = 20;
    private int targetVideoBitrate = 1200;
    private int minVideoBitrate = 300;
    private int videoEncodeGop = 2;
    private int audioBitRate = 64000;
    private int audioChannels = 1;
    private AlivcAudioSampleRateEnum audioSampleRate = AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_48000;
    /** 0 default, 1 media, 2 music. */
    private int audioSceneMode = 0;
    private int cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
    private int previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.getOrientation();
    private String userName;
    private AlivcEncodeModeEnum videoEncodeMode = AlivcEncodeModeEnum.Encode_MODE_HARD;
    private AlivcEncodeType videoEncodeType = AlivcEncodeType.Encode_TYPE_H264;
    private AlivcLiveAudioCodecType audioCodecType = AlivcLiveAudioCodecType.AAC;
    private AlivcLivePushMonitorLevel monitorLevel = AlivcLivePushMonitorLevel.ALL;
    private boolean audioOnly;
    private boolean videoOnly;
    private boolean pushMirror;
    private boolean externMainStream;
    private boolean h5CompatibleMode;
    private boolean enableDataChannelMessage;
    private boolean enableRTSForInteractiveMode;
    private boolean enableVideoCodecDowngrade = true;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getFps() { return fps; }
    public int getTargetVideoBitrate() { return targetVideoBitrate; }
    public int getMinVideoBitrate() { return minVideoBitrate; }
    public int getVideoEncodeGop() { return videoEncodeGop; }
    public int getAudioBitRate() { return audioBitRate; }
    public int getAudioChannels() { return audioChannels; }
    public AlivcAudioSampleRateEnum getAudioSampleRate() { return audioSampleRate; }
    public int getAudioSceneMode() { return audioSceneMode; }
    public int getCameraType() { return cameraType; }
    public int getPreviewOrientation() { return previewOrientation; }
    public String getUserName() { return userName; }
    public AlivcEncodeModeEnum getVideoEncodeMode() { return videoEncodeMode; }
    public AlivcEncodeType getVideoEncodeType() { return videoEncodeType; }
    public AlivcLiveAudioCodecType getAudioCodecType() { return audioCodecType; }
    public AlivcLivePushMonitorLevel getMonitorLevel() { return monitorLevel; }
    public boolean isAudioOnly() { return audioOnly; }
    public boolean isVideoOnly() { return videoOnly; }
    public boolean isPushMirror() { return pushMirror; }
    public boolean isExternMainStream() { return externMainStream; }
    public boolean isH5CompatibleMode() { return h5CompatibleMode; }
    public boolean isEnableDataChannelMessage() { return enableDataChannelMessage; }
    public boolean isEnableRTSForInteractiveMode() { return enableRTSForInteractiveMode; }
    public boolean isEnableVideoCodecDowngrade() { return enableVideoCodecDowngrade; }
}
