// Stand-in for the Aliyun RTC SDK's AliRtcEngine (com.alivc.rtc): no media, no network. It keeps the
// listeners it is given; a join or an RTS publish is reported to them as failed, since there is no service.
// Parameters set are kept and read back.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as an RTC engine that has no media path. Each instance keeps its two listeners and a map of
 * parameters, and posts a failed result for a join or an RTS publish. Subscribe, snapshot and
 * transcoding-update calls return -1, while most other setters return 0 without acting.
 */
public class AliRtcEngine {


    /** Result code reported for calls that need the RTC service, which this stand-in does not reach. */
    public static final int ERR_NO_SERVICE = -1;

    public enum AliRTCSdkChannelProfile { AliRTCSdkCommunication, AliRTCSdkInteractiveLive }
    public enum AliRTCSdkClientRole { AliRTCSdkInteractive, AliRTCSdkLive }
    public enum AliEngineLiveTranscodingErrorCode {
        AliEngineLiveTranscodingErrorCodeOK(0), AliEngineLiveTranscodingErrorCodeFailed(-1);

        private final int value;

        AliEngineLiveTranscodingErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum AliRtcAudioAccompanyErrorCode { AliRtcAudioAccompanyNoError }
    public enum AliRtcAudioAccompanyStateCode {
        AliRtcAudioAccompanyStarted, AliRtcAudioAccompanyStopped, AliRtcAudioAccompanyPaused,
        AliRtcAudioAccompanyResumed, AliRtcAudioAccompanyEnded, AliRtcAudioAccompanyFailed
    }
    public enum AliRtcAudioProfile { AliRtcEngineHighQualityMode, AliRtcEngineStereoHighQualityMode }
    public enum AliRtcAudioRouteType { AliRtcAudioRouteTypeDefault }
    public enum AliRtcAudioScenario { AliRtcSceneDefaultMode, AliRtcSceneMediaMode, AliRtcSceneMusicMode }
    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }
    public enum AliRtcCameraDirection { CAMERA_REAR, CAMERA_FRONT }
    public enum AliRtcCaptureOutputPreference { ALIRTC_CAPTURER_OUTPUT_PREFERENCE_PREVIEW }
    public enum AliRtcConnectionStatus {
        AliRtcConnectionStatusInit, AliRtcConnectionStatusDisconnected, AliRtcConnectionStatusConnecting,
        AliRtcConnectionStatusConnected, AliRtcConnectionStatusReconnecting, AliRtcConnectionStatusFailed
    }
    public enum AliRtcConnectionStatusChangeReason { AliRtcConnectionChangedDummyReason }
    public enum AliRtcEngineLocalDeviceExceptionType { AliEngineLocalDeviceExceptionTypeUnknown }
    public enum AliRtcEngineLocalDeviceType { AliEngineLocalDeviceTypeUnknown }
    public enum AliRtcLiveTranscodingMediaProcessMode { AliRtcLiveTranscodingNormal }
    public enum AliRtcLiveTranscodingMixMode { AliRtcLiveTranscodingSINGLE, AliRtcLiveTranscodingMIX }
    public enum AliRtcLiveTranscodingSourceType { AliRtcLiveTranscodingCamera, AliRtcLiveTranscodingScreen }
    public enum AliRtcLiveTranscodingState {
        LiveTranscodingState_IDLE(0), LiveTranscodingState_CONNNECT(1), LiveTranscodingState_RUNNING(2),
        LiveTranscodingState_RECOVERING(3), LiveTranscodingState_FAILURE(4), LiveTranscodingState_END(5);

        private final int value;

        AliRtcLiveTranscodingState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum AliRtcLiveTranscodingStreamType {
        AliRtcLiveTranscodingOrigin, AliRtcLiveTranscodingAudio, AliRtcLiveTranscodingVideo
    }
    public enum AliRtcLiveTranscodingTaskProfile {
        AliRtcLiveTranscoding_Profile_Mixed, AliRtcLiveTranscoding_Profile_16IN_1080P
    }
    public enum AliRtcLiveTranscodingVideoCodec {
        AliRtcLiveTranscodingVideoCodec_H264, AliRtcLiveTranscodingVideoCodec_H265
    }
    public enum AliRtcLogLevel { AliRtcLogLevelInfo }
    public enum AliRtcNetworkQuality {
        AliRtcNetworkExcellent, AliRtcNetworkGood, AliRtcNetworkPoor, AliRtcNetworkBad, AliRtcNetworkVeryBad,
        AliRtcNetworkDisconnected, AliRtcNetworkUnknow
    }
    public enum AliRtcPublishState { AliRtcStatsNoPublish, AliRtcStatsPublishing, AliRtcStatsPublished }
    public enum AliRtcRecordFormat { AliRtcRecordFormatAAC, AliRtcRecordFormatWAV, AliRtcRecordFormatMP4 }
    public enum AliRtcRecordType { AliRtcRecordTypeAudio, AliRtcRecordTypeVideo }
    public enum AliRtcRecordVideoEncodeMode { AliRtcRecordReusingEncoderMode }
    public enum AliRtcRenderMirrorMode {
        AliRtcRenderMirrorModeOnlyFront, AliRtcRenderMirrorModeAllEnabled, AliRtcRenderMirrorModeAllDisable
    }
    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto, AliRtcRenderModeStretch, AliRtcRenderModeFill, AliRtcRenderModeClip
    }
    public enum AliRtcRotationMode {
        AliRtcRotationMode_0, AliRtcRotationMode_90, AliRtcRotationMode_180, AliRtcRotationMode_270
    }
    public enum AliRtcSubscribeState { AliRtcStatsNoSubscribe, AliRtcStatsSubscribing, AliRtcStatsSubscribed }
    public enum AliRtcTrascodingPublishTaskStatus { AliRtcTrascodingPublishTaskStatusUpdate }
    public enum AliRtcUserOfflineReason { AliRtcUserOfflineQuit }
    public enum AliRtcVideoCodecKindType { AliRtcVideoCodecKind_Encoder }
    public enum AliRtcVideoEncoderMirrorMode {
        AliRtcVideoEncoderMirrorModeDisabled, AliRtcVideoEncoderMirrorModeEnabled
    }
    public enum AliRtcVideoEncoderOrientationMode {
        AliRtcVideoEncoderOrientationModeFixedLandscape, AliRtcVideoEncoderOrientationModeFixedPortrait
    }
    public enum AliRtcVideoFormat { AliRtcVideoFormatH264, AliRtcVideoFormatH265 }
    public enum AliRtcVideoQuality { AliRtcVideoQualityDefault }
    public enum AliRtcVideoReason { AliRtcVideoReasonDefault }
    public enum AliRtcVideoState { AliRtcVideoStateStopped }
    public enum AliRtcVideoStreamType { AliRtcVideoStreamTypeHigh, AliRtcVideoStreamTypeLow }
    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth
    }

    public static class AliEngineCameraCapturerConfiguration {
        public AliRtcCaptureOutputPreference preference;
        public AliRtcCameraDirection cameraDirection;
    }

    public static class AliRtcVideoDimensions {
        public int width;
        public int height;

        public AliRtcVideoDimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static class AliRtcVideoEncoderConfiguration {
        public AliRtcVideoDimensions dimensions;
        public int frameRate;
        public int bitrate;
        public int minBitrate;
        public int keyFrameInterval;
        public AliRtcVideoEncoderMirrorMode mirrorMode;
        public AliRtcVideoEncoderOrientationMode orientationMode;
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public int backgroundColor;
        public AliRtcRotationMode rotationMode = AliRtcRotationMode.AliRtcRotationMode_0;
        public AliRtcRenderMode renderMode = AliRtcRenderMode.AliRtcRenderModeAuto;
        public AliRtcRenderMirrorMode mirrorMode = AliRtcRenderMirrorMode.AliRtcRenderMirrorModeOnlyFront;
    }

    public static class AliRtcRawDataFrame {
        public byte[] frame;

        public AliRtcRawDataFrame(byte[] frame) {
            this.frame = frame;
        }
    }

    public static class AliRtcRecordAudioConfig {
        public boolean externalPcmRenderRecording;
        public boolean externalPcmCaptureRecording;
        public int sampleRate;
        public int quality;
    }

    public static class AliRtcRecordVideoConfig {
        public AliRtcVideoQuality quality;
        public AliRtcRecordVideoEncodeMode encodeMode;
    }

    public static class AliRtcAudioVolume {
        public String mUserId;
        public int mVolume;
        public int mSpeechstate;
    }

    public static class AliRtcAudioVolumeObserver {
        public void onAudioVolume(List<AliRtcAudioVolume> speakers, int totalVolume) {
        }

        public void onActiveSpeaker(String activeSpeakerId) {
        }
    }

    public static class AliRtcDataChannelMsg {
        public byte[] data;
    }

    public static class AliRtcAudioFileInfo {
    }

    public static class AliRtcStats {
    }

    public static class AliRtcLocalAudioStats {
    }

    public static class AliRtcLocalVideoStats {
    }

    public static class AliRtcRemoteAudioStats {
        public String userId;
    }

    public static class AliRtcRemoteVideoStats {
        public String userId;
    }

    public static class AlirtcNetworkQualityProbeResult {
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify rtcNotify;

    private AliRtcEngine() {
    }

    /**
     * Returns a new engine on every call and ignores the context and extras, unlike the SDK, which
     * hands out one shared instance.
     */
    public static AliRtcEngine getInstance(Context context, String extras) {
        return new AliRtcEngine();
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static void setLogLevel(AliRtcLogLevel level) {
    }

    public static int setH5CompatibleMode(int mode) {
        return 0;
    }

    public static void enableUploadLog(Boolean enable) {
    }

    public static String getErrorDescription(int code) {
        // Gives fixed wording rather than the SDK's description for each code: -1 gives "no RTC
        // service", and any other code gives "error " followed by the number.
        return code == ERR_NO_SERVICE ? "no RTC service" : "error " + code;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify engineNotify) {
        // The notifier is kept and later cleared by destroy, but this stub never calls back on it.
        rtcNotify = engineNotify;
    }

    public int registerAudioVolumeObserver(AliRtcAudioVolumeObserver observer) {
        return 0;
    }

    public int unRegisterAudioVolumeObserver() {
        return 0;
    }

    public int joinChannel(final AliRtcAuthInfo authInfo, final String userName) {
        // The result is posted, so joinChannel returns 0 first and the listener hears -1 on a
        // later main-thread turn. The listener is read when the post runs, so a listener cleared
        // by destroy in between hears nothing. Elapsed time is reported as 0.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onJoinChannelResult(ERR_NO_SERVICE, authInfo == null ? null : authInfo.channelId, userName, 0);
                }
            }
        });
        return 0;
    }

    public int PublishStreamByRtsUrl(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onPublishStreamByRtsUrlResult(url, ERR_NO_SERVICE);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public boolean isInCall() {
        // Always false, since no join ever succeeds in this stub.
        return false;
    }

    public void destroy() {
        eventListener = null;
        rtcNotify = null;
    }

    /** Keeps each key of a {"data":{...}} parameter; getParameter reads a value back. */
    public int setParameter(String parameter) {
        try {
            JSONObject data = new JSONObject(parameter).optJSONObject("data");
            if (data == null) {
                // A parameter with no "data" object stores nothing and gives -1, and malformed
                // JSON also gives -1.
                return ERR_NO_SERVICE;
            }
            for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Each value is stored as its String.valueOf text, and a later set of the same key
                // overwrites it. For example, toVideoCodecDowngradeParam(true) makes
                // getParameter("enableVideoCodecDowngrade") return the string "true".
                parameters.put(key, String.valueOf(data.get(key)));
            }
            return 0;
        } catch (JSONException | NullPointerException e) {
            return ERR_NO_SERVICE;
        }
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public SurfaceView createRenderSurfaceView(Context context) {
        return new SurfaceView(context);
    }

    public int StopPublishStreamByRtsUrl(String url) { return 0; }
    public int SubscribeStreamByRtsUrl(String url, String userId) { return ERR_NO_SERVICE; }
    public int StopSubscribeStreamByRtsUserId(String userId) { return 0; }
    public int subscribeRemoteMediaStream(String userId, AliRtcVideoTrack track, boolean video, boolean audio) { return ERR_NO_SERVICE; }
    public int subscribeRemoteDestChannelStream(String channelId, String userId, AliRtcVideoTrack track, boolean video, boolean audio) { return ERR_NO_SERVICE; }
    public int muteRemoteAudioPlaying(String userId, boolean mute) { return 0; }
    public int setRemoteViewConfig(AliRtcVideoCanvas canvas, String userId, AliRtcVideoTrack track) { return 0; }
    public int snapshotVideo(String userId, AliRtcVideoTrack track) { return ERR_NO_SERVICE; }
    public int refreshAuthInfo(AliRtcAuthInfo authInfo) { return 0; }
    public int updatePublishLiveStreamWithTaskId(String taskId, AliRtcLiveTranscodingParam param) { return ERR_NO_SERVICE; }
    public int setExtras(String extras) { return 0; }
    public int setChannelProfile(AliRTCSdkChannelProfile profile) { return 0; }
    public int setClientRole(AliRTCSdkClientRole role) { return 0; }
    public void setDefaultSubscribeAllRemoteAudioStreams(boolean sub) { }
    public void setDefaultSubscribeAllRemoteVideoStreams(boolean sub) { }
    public int enableStatsReport(boolean enable) { return 0; }
    public int enableEncryption(boolean enable) { return 0; }
    public int enableLocalVideo(boolean enable) { return 0; }
    public int enableSpeakerphone(boolean enable) { return 0; }
    public int publishLocalAudioStream(boolean enable) { return 0; }
    public int publishLocalVideoStream(boolean enable) { return 0; }
    public int setExternalAudioSource(boolean enable, int sampleRate, int channels) { return 0; }
    public int setMixedWithMic(boolean mixed) { return 0; }
    public int setExternalVideoSource(boolean enable, boolean useTexture, AliRtcVideoTrack track, AliRtcRenderMode mode) { return 0; }
    public int setExternalImageData(AliRtcRawDataFrame frame, AliRtcVideoTrack track) { return 0; }
    public int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario) { return 0; }
    public int setCameraCapturerConfiguration(AliEngineCameraCapturerConfiguration configuration) { return 0; }
    public int setVideoEncoderConfiguration(AliRtcVideoEncoderConfiguration configuration) { return 0; }
    /**
     * Always H264, whatever kind is asked for.
     */
    public AliRtcVideoFormat getVideoCodecType(AliRtcVideoCodecKindType kind) { return AliRtcVideoFormat.AliRtcVideoFormatH264; }
    public int setCameraZoom(float zoom) { return 0; }
    public int setCameraFlash(boolean flash) { return 0; }
    public int setPlayoutVolume(int volume) { return 0; }
    public int getAudioAccompanyCurrentPosition() { return 0; }
    public int getAudioAccompanyDuration() { return 0; }
    /**
     * Always false, and nothing is recorded.
     */
    public boolean startRecord(AliRtcRecordType type, AliRtcRecordFormat format, String path,
                               AliRtcRecordAudioConfig audioConfig, AliRtcRecordVideoConfig videoConfig,
                               long maxSize, long maxDuration) { return false; }
    public void stopRecord() { }
}
