/*
 * Wraps one shared RTC engine so the live pusher can send its own stream and play remote users'
 * camera and screen streams. The pusher either joins an RTC channel or publishes to an RTS URL.
 * Callers first call setupEngineWithConfig, which stores the push config and builds the engine;
 * startPush then picks the RTS or channel path, and engine callbacks set the joinedChannel and
 * rtsPushStarted flags that isPushing reads. Remote playback is tracked in remotePlayInfos, one
 * entry per user and stream type, and subscriptions are adjusted so a user's camera and screen
 * streams can be subscribed together or one at a time. Engine events come back through three
 * listener fields and go to the pusher callback or to the player callback of the matching play
 * info; destroy stops the push, tears down the engine and clears the cached identity and state.
 */
package com.alivc.live.pusher.rtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alivc.live.annotations.AlivcLiveAudioCodecType;
import com.alivc.live.annotations.AlivcLiveMode;
import com.alivc.live.annotations.AlivcLiveNetworkQuality;
import com.alivc.live.annotations.AlivcLiveRecordMediaEvent;
import com.alivc.live.annotations.AlivcLiveStreamProtocol;
import com.alivc.live.biz.utils.StringHashUtils;
import com.alivc.live.player.annotations.AlivcLivePlayVideoStreamType;
import com.alivc.live.player.rtc.RtcUserPlayInfo;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcEncodeType;
import com.alivc.live.pusher.AlivcLiveLocalRecordConfig;
import com.alivc.live.pusher.AlivcLiveMixStream;
import com.alivc.live.pusher.AlivcLiveMixStreamType;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushMonitorLevel;
import com.alivc.live.pusher.AlivcLiveTranscodingConfig;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcSnapshotListener;
import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.alivc.rtc.AliRtcLiveTranscodingEncodeParam;
import com.alivc.rtc.AliRtcLiveTranscodingMixParam;
import com.alivc.rtc.AliRtcLiveTranscodingParam;
import com.alivc.rtc.AliRtcLiveTranscodingSingleParam;
import com.alivc.rtc.TranscodingUser;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.webrtc.ali.i;
import org.webrtc.utils.AlivcLog;

/**
 * RTC engine proxy
 */
public class AlivcRtcEngineProxy {

    private static final String TAG = "AlivcRTCEngineProxy";
    /**
     * Passed to awaitTermination with TimeUnit.MICROSECONDS, so stopping the BGM timer waits at
     * most 1000 microseconds, that is 1 ms, before it forces shutdownNow.
     */
    private static final long TIME_BACK_MICROSECONDS = 1000;

    /**
     * Set by setupEngineWithConfig and read on most paths. It is null until setup and again after
     * destroy, which is why many methods check it before use.
     */
    private AlivcLivePushConfig pushConfig = null;
    /**
     * Encoder settings last applied by setupCameraAndEncoder; the resolution, mirror and bitrate
     * setters edit this object and apply it again. It stays null in audio-only mode because camera
     * and encoder setup is skipped there, so those setters then do nothing.
     */
    private AliRtcEngine.AliRtcVideoEncoderConfiguration videoEncoderConfig = null;

    /**
     * Context saved at setup and later handed to createCanvas when updatePlayView builds render
     * views.
     */
    private Context context = null;

    /**
     * Identity parsed from the push URL by startPushToRtcRoom. channelId decides whether a play
     * info is same-channel or cross-channel, userId is this pusher's own id, which a co-streaming
     * play info must differ from, and all three feed buildPushTaskId.
     */
    private String appId = null;
    private String channelId = null;
    private String userId = null;
    /**
     * The URL given to startPush; stopRtsPush stops publishing by this same URL.
     */
    private String pushUrl = null;

    /**
     * Last value isPushing returned, kept only so that a change of push status is logged once.
     */
    private boolean pushStatusCached = false;
    /**
     * Set true by the join-channel success callback and false on leave or stopPush; in channel
     * mode isPushing needs it together with the engine's in-call state.
     */
    private boolean joinedChannel = false;
    /**
     * Set as soon as an RTS publish is requested; destroyIfNeeded refuses to destroy while it is
     * true unless forced.
     */
    private boolean rtsPushing = false;
    /**
     * Set only when the RTS publish callback reports success, and cleared by the stop callback or
     * stopPush; in RTS mode this is the push status.
     */
    private boolean rtsPushStarted = false;

    /**
     * Latches the reconnecting state so onReconnectStart and onReconnectSuccess each fire once per
     * reconnect episode.
     */
    private boolean reconnecting = false;
    /**
     * Latches poor quality of this pusher's network so onNetworkPoor is not repeated on every
     * quality report and onConnectRecovery fires only after a poor spell.
     */
    private boolean networkPoor = false;

    /**
     * Receiver of all push-side events; each use checks it for null because events can arrive
     * before it is set or after destroy clears it.
     */
    private RtcPushCallback pusherCallback = null;

    /**
     * Engine created or reused in initRtcEngine and set to null only by destroyRtcEngine;
     * isEngineReady guards on it.
     */
    private AliRtcEngine rtcEngine = null;

    /**
     * Users the engine reported online, with their last known audio and video tracks and mute
     * flags. Copy-on-write lists let engine callbacks add or remove entries while other code
     * iterates, without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<RtcUserInfo> remoteUsers = new CopyOnWriteArrayList<>();
    /**
     * Streams the app asked to play, at most one per user and stream type, as
     * startPlayWithPlayInfo checks; one user can hold a camera entry and a screen entry.
     */
    private final CopyOnWriteArrayList<RtcUserPlayInfo> remotePlayInfos = new CopyOnWriteArrayList<>();
    /**
     * Pending snapshot listeners keyed by user id. A second request for the same user before
     * completion replaces the first listener, and an entry is removed only when a snapshot
     * succeeds.
     */
    private final HashMap<String, AlivcSnapshotListener> snapshotListeners = new HashMap<>(4);

    /**
     * Fair lock held while the engine is torn down; in this class only destroyRtcEngine takes it.
     */
    private final ReentrantLock engineLock = new ReentrantLock(true);
    /**
     * Timer that polls BGM progress; it is created when accompaniment starts and shut down on
     * stop, end, failure or destroy.
     */
    private ScheduledExecutorService bgmScheduler = null;

    /**
     * Latest local stats from the engine, cached so they can be passed along with each overall
     * stats report to the pusher callback.
     */
    private AliRtcEngine.AliRtcLocalAudioStats localAudioStats = null;
    private AliRtcEngine.AliRtcLocalVideoStats localVideoStats = null;

    /**
     * Last record event reported by the engine; it starts as STOP.
     */
    private AlivcLiveRecordMediaEvent recordEvent = AlivcLiveRecordMediaEvent.STOP;

    /**
     * Maps camera to screen and every other value to camera, so a null type also yields camera.
     */
    private AlivcLivePlayVideoStreamType getOppositeStreamType(AlivcLivePlayVideoStreamType streamType) {
        return streamType == AlivcLivePlayVideoStreamType.STREAM_CAMERA ?
                AlivcLivePlayVideoStreamType.STREAM_SCREEN : AlivcLivePlayVideoStreamType.STREAM_CAMERA;
    }

    /**
     * Initialize the RTC engine
     */
    private void initRtcEngine(Context context) {
        // Builds or reconfigures the engine from pushConfig: it derives encode flags and passes
        // them as extras, sets the interactive profile and role, installs the listeners, picks
        // external or internal media sources, and sets up camera and encoder unless audio-only.
        // Only setupEngineWithConfig calls it, after storing pushConfig; with no context or no
        // config it logs and returns, and rtcEngine is left as it was.
        AlivcLog.i(TAG, "initRTCEngine: " + AliRtcEngine.getSdkVersion());
        if (context == null) {
            AlivcLog.e(TAG, "invalid context");
            return;
        }
        if (pushConfig == null) {
            AlivcLog.e(TAG, "invalid live push config");
            return;
        }
        AliRtcEngine.setLogLevel(AliRtcEngine.AliRtcLogLevel.AliRtcLogLevelInfo);

        // Set through the static API before the engine instance is obtained: 1 when H5
        // compatibility is enabled, otherwise 0.
        AliRtcEngine.setH5CompatibleMode(pushConfig.isH5CompatibleMode() ? 1 : 0);

        // RTC extended functions.
        EncodeFlags encodeFlags = new EncodeFlags();
        encodeFlags.defaultFlag = false;
        encodeFlags.externMainStream = pushConfig.isExternMainStream();
        encodeFlags.audioOnly = pushConfig.isAudioOnly();
        encodeFlags.hardEncode = pushConfig.getVideoEncodeMode() == AlivcEncodeModeEnum.Encode_MODE_HARD;
        // H.265 is flagged only together with hardware encoding; an H.265 config with software
        // encoding gives false here.
        encodeFlags.h265Hard = pushConfig.getVideoEncodeType() == AlivcEncodeType.Encode_TYPE_H265
                && encodeFlags.hardEncode;
        encodeFlags.aacAudio = pushConfig.getAudioCodecType() == AlivcLiveAudioCodecType.AAC;

        // RtcParamConverter turns the flags into a JSON extras string, used below either to build
        // the engine or to update an existing one.
        String extras = RtcParamConverter.toExtrasJson(encodeFlags);

        // Create an RTC engine.
        if (rtcEngine != null) {
            // An engine that survived an earlier setup is reused and only gets the new extras;
            // otherwise one is created from the application context, not from the caller's
            // context.
            AlivcLog.i(TAG, "rtc engine set extras: " + extras);
            rtcEngine.setExtras(extras);
        } else {
            AlivcLog.i(TAG, "rtc engine construct: " + extras);
            rtcEngine = AliRtcEngine.getInstance(context.getApplicationContext(), extras);
        }

        // Set the channel profile, client role and default subscriptions.
        rtcEngine.setChannelProfile(AliRtcEngine.AliRTCSdkChannelProfile.AliRTCSdkInteractiveLive);
        rtcEngine.setClientRole(AliRtcEngine.AliRTCSdkClientRole.AliRTCSdkInteractive);
        // Default auto-subscription is off for audio and video, so remote streams arrive only
        // through the explicit subscribe calls in subscribeRemoteStream and the pause and resume
        // paths.
        rtcEngine.setDefaultSubscribeAllRemoteAudioStreams(false);
        rtcEngine.setDefaultSubscribeAllRemoteVideoStreams(false);

        // Set up an engine event listener.
        rtcEngine.setRtcEngineEventListener(engineEventListener);
        // The three listener objects are final fields, so they already exist when this runs;
        // destroyRtcEngine detaches them again before destroying the engine.
        rtcEngine.setRtcEngineNotify(engineNotify);
        rtcEngine.registerAudioVolumeObserver(volumeObserver);

        // Disable log upload and statistics reporting when monitoring is off.
        if (pushConfig.getMonitorLevel() == AlivcLivePushMonitorLevel.NONE) {
            // Monitoring level NONE turns off both the global log upload and this engine's stats
            // reporting; any other level keeps the engine's defaults.
            AliRtcEngine.enableUploadLog(Boolean.FALSE);
            rtcEngine.enableStatsReport(false);
        }

        // 启用数据通道功能
        if (pushConfig.isEnableDataChannelMessage()) {
            // Turns on both publishing and subscribing on the data channel, which
            // onDataChannelMessage depends on to receive anything.
            final String parameters = "{\"data\":{\"enablePubDataChannel\":true,\"enableSubDataChannel\":true}}";
            rtcEngine.setParameter(parameters);
        }

        int audioChannels = pushConfig.getAudioChannels();
        // With an external main stream, the app supplies audio at the configured sample rate and
        // channel count, mic mixing and the speakerphone are turned off, and the camera track
        // takes external video frames. Otherwise internal capture is kept and only the audio
        // profile is chosen.
        if (encodeFlags.externMainStream) {
            final int rate = pushConfig.getAudioSampleRate().getAudioSampleRate();
            AlivcLog.i(TAG, "inputStreamAudioData#setExternalAudioSource: ["
                    + rtcEngine.setExternalAudioSource(true, rate, audioChannels) + "][" + rate + "][" + audioChannels + "]");
            rtcEngine.setMixedWithMic(false);
            rtcEngine.enableSpeakerphone(false);
            rtcEngine.setExternalVideoSource(true, false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera,
                    AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto);
        } else {
            final AliRtcEngine.AliRtcAudioScenario audioScenario = RtcParamConverter.toAudioScenario(pushConfig.getAudioSceneMode());
            // A channel count of 1 selects the high-quality mono profile; any other count selects
            // the stereo high-quality profile.
            final AliRtcEngine.AliRtcAudioProfile audioProfile = audioChannels == 1 ?
                    AliRtcEngine.AliRtcAudioProfile.AliRtcEngineHighQualityMode :
                    AliRtcEngine.AliRtcAudioProfile.AliRtcEngineStereoHighQualityMode;
            rtcEngine.setAudioProfile(audioProfile, audioScenario);
        }

        // Set up a camera.
        if (encodeFlags.audioOnly) {
            // Audio-only never publishes video and never runs setupCameraAndEncoder, so
            // videoEncoderConfig stays null in that mode.
            rtcEngine.publishLocalVideoStream(false);
        } else {
            setupCameraAndEncoder();
        }

        // Set the default to 1x.
        rtcEngine.setCameraZoom(1.0f);
        // Set the flash to disable by default.
        rtcEngine.setCameraFlash(false);

        // Zoom, flash and encryption are reset to fixed values on every init, whether the engine
        // was just created or reused.
        rtcEngine.enableEncryption(false);
    }

    /**
     * Sets the capture direction and the video encoder from pushConfig and keeps the encoder
     * configuration in videoEncoderConfig, so later setters can change one field and apply it
     * again. It also sets the codec-downgrade parameter and logs the value read back to check it.
     */
    private void setupCameraAndEncoder() {
        if (pushConfig == null) {
            AlivcLog.e(TAG, "invalid live push config");
            return;
        }

        if (!isEngineReady()) {
            return;
        }

        // Collection setting.
        AliRtcEngine.AliEngineCameraCapturerConfiguration configuration = new AliRtcEngine.AliEngineCameraCapturerConfiguration();
        configuration.preference = AliRtcEngine.AliRtcCaptureOutputPreference.ALIRTC_CAPTURER_OUTPUT_PREFERENCE_PREVIEW;
        // Only the back-camera id selects the rear camera; any other camera type value falls back
        // to the front camera.
        configuration.cameraDirection = pushConfig.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId() ?
                AliRtcEngine.AliRtcCameraDirection.CAMERA_REAR : AliRtcEngine.AliRtcCameraDirection.CAMERA_FRONT;
        rtcEngine.setCameraCapturerConfiguration(configuration);

        final int width = pushConfig.getWidth();
        final int height = pushConfig.getHeight();

        // Encoder settings.
        final AliRtcEngine.AliRtcVideoEncoderConfiguration encoderConfig = new AliRtcEngine.AliRtcVideoEncoderConfiguration();
        encoderConfig.dimensions = new AliRtcEngine.AliRtcVideoDimensions(width, height);
        encoderConfig.frameRate = pushConfig.getFps();
        encoderConfig.bitrate = pushConfig.getTargetVideoBitrate();
        encoderConfig.minBitrate = pushConfig.getMinVideoBitrate();
        // The GOP value is multiplied by 1000 before it goes into keyFrameInterval, so a GOP of 2
        // becomes 2000.
        encoderConfig.keyFrameInterval = pushConfig.getVideoEncodeGop() * 1000;

        encoderConfig.mirrorMode = pushConfig.isPushMirror() ?
                AliRtcEngine.AliRtcVideoEncoderMirrorMode.AliRtcVideoEncoderMirrorModeEnabled
                : AliRtcEngine.AliRtcVideoEncoderMirrorMode.AliRtcVideoEncoderMirrorModeDisabled;
        // Only the portrait preview orientation fixes the encoder to portrait; any other
        // orientation value fixes it to landscape.
        encoderConfig.orientationMode = pushConfig.getPreviewOrientation() ==
                AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.getOrientation() ?
                AliRtcEngine.AliRtcVideoEncoderOrientationMode.AliRtcVideoEncoderOrientationModeFixedPortrait :
                AliRtcEngine.AliRtcVideoEncoderOrientationMode.AliRtcVideoEncoderOrientationModeFixedLandscape;

        rtcEngine.setVideoEncoderConfiguration(encoderConfig);

        // The field holds the same object, so later edits to it followed by
        // setVideoEncoderConfiguration change the live encoder settings.
        videoEncoderConfig = encoderConfig;

        String downgradeParam = RtcParamConverter.toVideoCodecDowngradeParam(pushConfig.isEnableVideoCodecDowngrade());
        // The return code and the value read back under the matching key are only logged; a failed
        // set does not stop setup.
        int ret = rtcEngine.setParameter(downgradeParam);
        AlivcLog.i(TAG, "setVideoCodecDowngrade: [end][" + downgradeParam + "][" + ret + "][" +
                rtcEngine.getParameter(RtcParamConverter.getVideoCodecDowngradeKey()) + "]");
    }

    /**
     * Detaches the event listener, the notify listener and the volume observer before destroying,
     * so the engine is left holding none of this proxy's listeners, then sets rtcEngine to null
     * under engineLock. Any exception is printed and swallowed, and the finally block always
     * releases the lock.
     */
    private void destroyRtcEngine() {
        AlivcLog.i(TAG, "destroyRTCEngine");
        engineLock.lock();
        try {
            if (rtcEngine != null) {
                rtcEngine.setRtcEngineEventListener(null);
                rtcEngine.setRtcEngineNotify(null);
                rtcEngine.unRegisterAudioVolumeObserver();

                rtcEngine.destroy();
                rtcEngine = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            engineLock.unlock();
        }
    }

    /**
     * Joins the RTC channel described by the push URL. appId, channelId and userId from the parsed
     * auth info are stored before joining, because buildPushTaskId, isValidPlayInfo and the
     * same-channel checks read them. The push is not marked started here; onJoinChannelResult does
     * that on success.
     */
    private void startPushToRtcRoom(String streamUrl) {
        AlivcLog.i(TAG, "startPushToRTCRoom: " + streamUrl);

        if (!isEngineReady()) {
            return;
        }

        // If RtcParamConverter cannot turn the URL into auth info, the call ends with no join and
        // no error callback.
        AliRtcAuthInfo authInfo = RtcParamConverter.createAuthInfo(streamUrl, "https://gw.rtn.aliyuncs.com");
        if (authInfo == null) {
            return;
        }

        appId = authInfo.appId;
        channelId = authInfo.channelId;
        userId = authInfo.userId;
        // Extra engine parameters derived from the push config are applied before the join.
        rtcEngine.setParameter(RtcParamConverter.toRtcParams(pushConfig));
        String userName = pushConfig.getUserName();
        // An empty configured user name falls back to the user id from the URL.
        if (TextUtils.isEmpty(userName)) {
            userName = userId;
        }
        // The return code is only logged; success or failure comes later through
        // onJoinChannelResult.
        int ret = rtcEngine.joinChannel(authInfo, userName);

        AlivcLog.i(TAG, "joinChannel: [end][" + ret + "][" + userName + "][" + authInfo + "]");
    }

    /**
     * Publishes by RTS URL instead of joining a channel. rtsPushing is set before the call so
     * destroyIfNeeded keeps the engine alive, while rtsPushStarted waits for
     * onPublishStreamByRtsUrlResult.
     */
    private void startRtsPush(String rtsUrl) {
        AlivcLog.i(TAG, "startPushWithRtsUrl: " + rtsUrl);

        if (!isEngineReady()) {
            return;
        }

        rtsPushing = true;
        rtcEngine.setParameter(RtcParamConverter.toRtcParams(pushConfig));
        rtcEngine.PublishStreamByRtsUrl(rtsUrl);
    }

    /**
     * Restarts the progress poll. Any old scheduler is stopped first so two timers never run
     * together; the new one reports accompaniment position and duration to the pusher callback
     * every 30 ms, starting at once.
     */
    private void startBgmProgressTimer() {
        stopBgmProgressTimer();
        bgmScheduler = Executors.newScheduledThreadPool(8);
        bgmScheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Engine and callback are read on the scheduler thread at each tick, so a tick
                // after either is cleared does nothing.
                if (rtcEngine != null && pusherCallback != null) {
                    long position = rtcEngine.getAudioAccompanyCurrentPosition();
                    long total = rtcEngine.getAudioAccompanyDuration();
                    pusherCallback.onBGMProgress(position, total);
                }
            }
        }, 0, 30, TimeUnit.MILLISECONDS);
    }

    /**
     * Shuts the scheduler down and waits up to TIME_BACK_MICROSECONDS for a running tick to
     * finish, forcing shutdownNow if it has not. If the wait is interrupted it also forces
     * shutdown and prints the trace.
     */
    private void stopBgmProgressTimer() {
        try {
            if (bgmScheduler != null) {
                bgmScheduler.shutdown();
                if (!bgmScheduler.awaitTermination(TIME_BACK_MICROSECONDS, TimeUnit.MICROSECONDS)) {
                    bgmScheduler.shutdownNow();
                }
                bgmScheduler = null;
            }
        } catch (InterruptedException e) {
            if (bgmScheduler != null) {
                bgmScheduler.shutdownNow();
            }
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes every play info, stops local publishing, leaves the channel and forgets all
     * online users. It does not reset the push flags; stopPush does that after this returns.
     */
    private void stopPushToRtcRoom() {
        AlivcLog.i(TAG, "stopPushToRTCRoom");
        // The copy-on-write list is iterated over a snapshot, so changes made meanwhile by engine
        // callbacks do not break the loop.
        for (RtcUserPlayInfo playInfo : remotePlayInfos) {
            if (playInfo != null) {
                unsubscribeRemoteStream(playInfo);
            }
        }
        // Play infos are dropped at once, without waiting for the unsubscribe results.
        remotePlayInfos.clear();
        logRemotePlayInfos();

        // Stop publishing and leave the channel.
        if (rtcEngine != null) {
            // Local publishing is turned off before leaving. The engine is checked separately here
            // because the unsubscribe loop above runs even without an engine, and each unsubscribe
            // does its own check.
            rtcEngine.publishLocalAudioStream(false);
            rtcEngine.publishLocalVideoStream(false);
            rtcEngine.leaveChannel();
        }

        // Online users are cleared here, not in onLeaveChannelResult, so the list is empty as soon
        // as stopPush returns.
        remoteUsers.clear();
        logOnlineRemoteUsers();
    }

    /**
     * Stops publishing to the URL saved in pushUrl; completion and the rtsPushStarted reset come
     * from onStopPublishStreamByRtsUrlResult.
     */
    private void stopRtsPush() {
        AlivcLog.i(TAG, "stopPushWithRtsUrl");

        if (!isEngineReady()) {
            return;
        }

        rtcEngine.StopPublishStreamByRtsUrl(pushUrl);
    }

    /**
     * Linear search of online users by id; an empty id returns null without searching.
     */
    private RtcUserInfo findRemoteUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        for (RtcUserInfo info : remoteUsers) {
            if (TextUtils.equals(userId, info.userId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the same user's play info with the opposite stream type, for example the screen
     * entry when asked with camera.
     */
    private RtcUserPlayInfo findPairedPlayInfo(String userId, AlivcLivePlayVideoStreamType streamType) {
        return findPlayInfo(userId, getOppositeStreamType(streamType));
    }

    /**
     * Opposite stream type of a play info, or null for a null play info.
     */
    private AlivcLivePlayVideoStreamType getPairedStreamType(RtcUserPlayInfo playInfo) {
        if (playInfo == null) {
            return null;
        }
        return getOppositeStreamType(playInfo.videoStreamType);
    }

    /**
     * Verify whether the RTC engine exists.
     */
    private boolean isEngineReady() {
        // Logs an error whenever the engine is missing, so each guarded call that bails out leaves
        // a trace.
        if (rtcEngine == null) {
            AlivcLog.e(TAG, "invalid RTC engine");
            return false;
        }
        return true;
    }

    /**
     * @return The RTC is pushing status.
     */
    private boolean isPushReady() {
        // Delegates to isPushing, which also needs the engine, and logs an error when not pushing.
        if (!isPushing()) {
            AlivcLog.e(TAG, "invalid push status");
            return false;
        }
        return true;
    }

    /**
     * Checks the fields each play type needs. Every play info needs a user id; a co-streaming user
     * also needs a channel id and a user id other than this pusher's own; an RTS play needs a play
     * URL. Any other play type is rejected.
     */
    private boolean isValidPlayInfo(RtcUserPlayInfo playInfo) {
        if (playInfo == null) {
            AlivcLog.e(TAG, "invalid play info");
            return false;
        }

        final String userId = playInfo.userId;
        if (TextUtils.isEmpty(userId)) {
            AlivcLog.e(TAG, "invalid user id");
            return false;
        }

        final PlayType playType = playInfo.playType;
        if (playType != PlayType.CO_STREAMING_USER && playType != PlayType.RTS_URL) {
            AlivcLog.e(TAG, "invalid play type");
            return false;
        }

        if (playType == PlayType.CO_STREAMING_USER) {
            if (TextUtils.isEmpty(playInfo.channelId)) {
                AlivcLog.e(TAG, "invalid channel id");
                return false;
            }

            // Compares with the userId field taken from the push URL, which is null before a
            // channel push has started.
            if (TextUtils.equals(this.userId, userId)) {
                AlivcLog.e(TAG, "invalid user id, user id cannot be the same");
                return false;
            }
        } else if (playType == PlayType.RTS_URL) {
            if (TextUtils.isEmpty(playInfo.rtsPlayUrl)) {
                AlivcLog.e(TAG, "invalid rts play url");
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the first play info for the user with the given stream type. A null type matches any
     * type, so for a user with both camera and screen entries the one added first is returned.
     */
    private RtcUserPlayInfo findPlayInfo(String userId, AlivcLivePlayVideoStreamType streamType) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        final boolean ignoreStreamType = streamType == null;
        for (RtcUserPlayInfo info : remotePlayInfos) {
            if (TextUtils.equals(userId, info.userId)) {
                if (ignoreStreamType || streamType == info.videoStreamType) {
                    return info;
                }
            }
        }

        return null;
    }

    /**
     * Builds one log line of all online users as [channel, user] pairs; with no users, nothing
     * follows the label.
     */
    private void logOnlineRemoteUsers() {
        StringBuilder builder = new StringBuilder(16);
        for (RtcUserInfo info : remoteUsers) {
            if (info == null) {
                continue;
            }
            builder.append(String.format("[%s, %s], ", info.channelId, info.userId));
        }
        AlivcLog.i(TAG, "[OnlineRemoteUser][ALL]: " + builder.toString().trim());
    }

    /**
     * Same log format for play infos, adding the stream type to each entry.
     */
    private void logRemotePlayInfos() {
        StringBuilder builder = new StringBuilder(16);
        for (RtcUserPlayInfo info : remotePlayInfos) {
            if (info == null) {
                continue;
            }
            builder.append(String.format("[%s, %s, %s], ", info.channelId, info.userId, info.videoStreamType));
        }
        AlivcLog.i(TAG, "[RemotePlayInfo][ALL]: " + builder.toString().trim());
    }

    /**
     * Binds the render view, then subscribes. For a co-streaming user the video track is Both when
     * that user's opposite stream is already playing, so subscribing one track does not drop the
     * other; otherwise only the requested track is used. Same-channel users go through
     * subscribeRemoteMediaStream and others through the cross-channel call; RTS plays subscribe by
     * URL with the user id as key.
     */
    private void subscribeRemoteStream(RtcUserPlayInfo playInfo) {
        AlivcLog.i(TAG, "subscribeRemoteStream: " + playInfo);

        if (!isEngineReady()) {
            return;
        }

        if (!isValidPlayInfo(playInfo)) {
            return;
        }

        // Update the RTS view.
        updatePlayView(playInfo);

        // Distinguish between the topology type and push status.
        final PlayType playType = playInfo.playType;
        // The view is bound before this check, so a co-streaming play asked for before the push is
        // ready keeps its view but gets no subscription from this call.
        if (playType == PlayType.CO_STREAMING_USER && !isPushReady()) {
            AlivcLog.e(TAG, "invalid push status! You need push success first!");
            return;
        }

        // Only logged; it stays -1 when neither play type branch runs.
        int ret = -1;

        // Determine whether there is a paired stream.
        if (playType == PlayType.CO_STREAMING_USER) {
            AliRtcEngine.AliRtcVideoTrack videoTrack;
            // Example: camera is requested while the same user's screen play has started, so
            // videoTrack becomes Both and both tracks stay subscribed.
            final boolean hasPairedStream = hasActivePairedStream(playInfo);
            if (hasPairedStream) {
                videoTrack = AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth;
            } else {
                videoTrack = RtcParamConverter.toVideoTrack(playInfo.videoStreamType);
            }

            if (TextUtils.equals(channelId, playInfo.channelId)) { // Intra-channel publishing
                // If there is a paired stream, subscribe to both the video and audio streams.
                // If there are no paired streams, subscribe based on the requested subscription type.
                ret = rtcEngine.subscribeRemoteMediaStream(playInfo.userId, videoTrack, true, true);
            } else { // Cross-channel pull streaming
                ret = rtcEngine.subscribeRemoteDestChannelStream(playInfo.channelId, playInfo.userId,
                        videoTrack, true, true);
            }
        } else if (playType == PlayType.RTS_URL) {
            ret = rtcEngine.SubscribeStreamByRtsUrl(playInfo.rtsPlayUrl, playInfo.userId);
        }

        AlivcLog.i(TAG, "subscribeRemoteStream: [end][" + ret + "]");
    }

    /**
     * Reverse of subscribeRemoteStream. The render view is unbound first. For a co-streaming user
     * whose opposite stream is still playing, only that opposite track is subscribed again with
     * audio, which drops the track being stopped and keeps the other; otherwise the track is
     * subscribed with audio and video set to false. RTS plays stop by user id.
     */
    private void unsubscribeRemoteStream(RtcUserPlayInfo playInfo) {
        AlivcLog.i(TAG, "unsubscribeRemoteStream: " + playInfo);
        if (!isEngineReady()) {
            return;
        }

        if (!isValidPlayInfo(playInfo)) {
            return;
        }

        final String userId = playInfo.userId;
        final String channelId = playInfo.channelId;

        // remove the playback view.
        cleanVideoView(userId, playInfo.videoStreamType);

        int ret = -1;
        final PlayType playType = playInfo.playType;

        // Determine whether there is a paired stream.
        if (playType == PlayType.CO_STREAMING_USER) {
            AliRtcEngine.AliRtcVideoTrack videoTrack;
            // Example: stopping the camera play while the screen play has started subscribes just
            // the screen track, so the screen keeps playing.
            final boolean hasPairedStream = hasActivePairedStream(playInfo);
            if (hasPairedStream) {
                videoTrack = RtcParamConverter.toVideoTrack(getPairedStreamType(playInfo));
                if (TextUtils.equals(this.channelId, channelId)) {
                    // If there is a paired stream, subscribe to the paired stream information.
                    ret = rtcEngine.subscribeRemoteMediaStream(userId, videoTrack, true, true);
                } else {
                    // In a cross-channel call, keep only the paired stream subscribed.
                    ret = rtcEngine.subscribeRemoteDestChannelStream(channelId, userId, videoTrack, true, true);
                }
            } else {
                videoTrack = RtcParamConverter.toVideoTrack(playInfo.videoStreamType);
                if (TextUtils.equals(this.channelId, channelId)) {
                    // If there is no paired stream, unsubscribe from the audio and video.
                    ret = rtcEngine.subscribeRemoteMediaStream(userId, videoTrack, false, false);
                } else {
                    // If the paired stream is not available in the cross-channel call, unsubscribe the audio and video from the target channel.
                    ret = rtcEngine.subscribeRemoteDestChannelStream(channelId, userId, videoTrack, false, false);
                }
            }
        } else if (playType == PlayType.RTS_URL) {
            ret = rtcEngine.StopSubscribeStreamByRtsUserId(userId);
        }

        AlivcLog.i(TAG, "unsubscribeRemoteStream: [end][" + ret + "]");

        // The view is removed from its layout after the engine calls, using the tag it was created
        // with.
        removeViewFromFrameLayout(playInfo.view, playInfo.viewTag);

        // Notify the player that the subscription has ended.
        if (playInfo.playerCallback != null) {
            // Screen plays get the video-state change and camera plays the audio-state change;
            // both then get the overall subscribe-state change and onRtcReady, each change going
            // from subscribed to not subscribed.
            if (playInfo.videoStreamType == AlivcLivePlayVideoStreamType.STREAM_SCREEN) {
                playInfo.playerCallback.onVideoSubscribeStateChanged(AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed,
                        AliRtcEngine.AliRtcSubscribeState.AliRtcStatsNoSubscribe, 0);
            } else {
                playInfo.playerCallback.onAudioSubscribeStateChanged(AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed,
                        AliRtcEngine.AliRtcSubscribeState.AliRtcStatsNoSubscribe, 0);
            }
            playInfo.playerCallback.onSubscribeStateChanged(AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed,
                    AliRtcEngine.AliRtcSubscribeState.AliRtcStatsNoSubscribe, 0);
            playInfo.playerCallback.onRtcReady();
        }
    }

    /**
     * Holder idiom: the instance is created the first time getInstance touches this class, and
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final AlivcRtcEngineProxy instance = new AlivcRtcEngineProxy();
    }

    /**
     * Private so that getInstance is the only way to reach the one shared proxy and its state.
     */
    private AlivcRtcEngineProxy() {
    }

    public static AlivcRtcEngineProxy getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Stores the context and push config and builds the engine. While rtcEngine exists the call is
     * ignored, so a new config needs destroy first; a null context is rejected before anything is
     * stored.
     */
    public void setupEngineWithConfig(Context context, AlivcLivePushConfig livePushConfig) {
        AlivcLog.i(TAG, "setupEngineWithConfig: " + livePushConfig);
        if (rtcEngine != null) {
            AlivcLog.w(TAG, "rtc engine already exists!");
            return;
        }

        if (context == null) {
            AlivcLog.e(TAG, "invalid context");
            return;
        }

        // Set up the engine configuration.
        this.pushConfig = livePushConfig;
        this.context = context;

        // Initialize the engine.
        initRtcEngine(context);
    }

    /**
     * Start a push stream.
     */
    public void startPush(String streamUrl) {
        // Rejects a second push, an empty URL and a missing config, then saves the URL, clears the
        // reconnect and weak-network latches and starts the RTS or the channel path as the config
        // says. Nothing here marks the push started.
        if (isPushing()) {
            AlivcLog.e(TAG, "already pushed to this url");
            return;
        }

        if (TextUtils.isEmpty(streamUrl)) {
            AlivcLog.e(TAG, "invalid push url");
            return;
        }

        if (pushConfig == null) {
            AlivcLog.e(TAG, "invalid live push config");
            return;
        }

        pushUrl = streamUrl;

        reconnecting = false;
        networkPoor = false;

        if (pushConfig.isEnableRTSForInteractiveMode()) {
            startRtsPush(streamUrl);
        } else {
            startPushToRtcRoom(streamUrl);
        }
    }

    /**
     * Determine whether this push stream is started based on the engine status.
     */
    public boolean isPushing() {
        // The push status is computed, not stored: in RTS mode it is rtsPushStarted, otherwise
        // joinedChannel and the engine's in-call state must both be true. Without an engine it is
        // false.
        if (!isEngineReady()) {
            return false;
        }

        boolean result = false;
        if (pushConfig != null && pushConfig.isEnableRTSForInteractiveMode()) {
            result = rtsPushStarted;
        } else {
            result = joinedChannel && rtcEngine.isInCall();
        }

        // XOR detects a change from the cached value. Example: cached false and result true logs
        // false->true and updates the cache; equal values do nothing.
        if (pushStatusCached ^ result) {
            AlivcLog.w(TAG, "currentPushStatus: [" + pushStatusCached + "->" + result + "]");
            pushStatusCached = result;
        }

        return result;
    }

    /**
     * Stop push.
     */
    public void stopPush() {
        // Does nothing unless a push is active. Local recording is stopped first, then the RTS or
        // channel stop runs, and the status, reconnect and weak-network flags are reset at once
        // without waiting for the stop callbacks.
        if (!isPushReady()) {
            return;
        }

        stopLocalRecord();

        if (pushConfig != null && pushConfig.isEnableRTSForInteractiveMode()) {
            stopRtsPush();
        } else {
            stopPushToRtcRoom();
        }

        // reset status
        pushStatusCached = false;
        joinedChannel = false;
        rtsPushStarted = false;
        reconnecting = false;
        networkPoor = false;
    }

    /**
     * to start play with specified parameters.
     *
     * @param playInfo
     */
    public int startPlayWithPlayInfo(RtcUserPlayInfo playInfo) {
        // Registers the play info unless an entry for the same user and stream type already
        // exists, then subscribes with the passed object either way; calling twice leaves the
        // stored entry as it is but binds the new object's view. Returns -1 only on failed
        // validation, so 0 does not mean the subscription succeeded.
        AlivcLog.i(TAG, "startPlayWithPlayInfo: " + playInfo);
        if (!isValidPlayInfo(playInfo)) {
            return -1;
        }

        RtcUserPlayInfo distPlayInfo = findPlayInfo(playInfo.userId, playInfo.videoStreamType);
        if (distPlayInfo != null) {
            AlivcLog.w(TAG, "found it already exists: " + distPlayInfo);
        } else {
            remotePlayInfos.add(playInfo);

            AlivcLog.i(TAG, "[RemotePlayInfo][ADD]: " + playInfo);
            logRemotePlayInfos();
        }

        subscribeRemoteStream(playInfo);
        return 0;
    }

    /**
     * @param playInfo The information about the user to stop playing.
     */
    public void stopPlayWithPlayInfo(RtcUserPlayInfo playInfo) {
        // The stored entry is looked up by user and stream type, so the caller's object need not
        // be the one that was registered.
        AlivcLog.i(TAG, "stopPlayWithPlayInfo: " + playInfo);
        if (!isValidPlayInfo(playInfo)) {
            return;
        }

        // Unsubscribe from the stream.
        stopPlayInternal(playInfo.userId, playInfo.videoStreamType);
    }

    /**
     * Unsubscribes the stored entry and then removes it from remotePlayInfos; a user and type with
     * no entry are ignored.
     */
    private void stopPlayInternal(String userId, AlivcLivePlayVideoStreamType streamType) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        RtcUserPlayInfo playInfo = findPlayInfo(userId, streamType);
        if (playInfo == null) {
            return;
        }
        unsubscribeRemoteStream(playInfo);
        remotePlayInfos.remove(playInfo);

        AlivcLog.i(TAG, "[RemotePlayInfo][REM]: " + playInfo);
        logRemotePlayInfos();
    }

    /**
     * Unbinds any render view for the user's track by passing a null canvas.
     */
    private void cleanVideoView(String userId, AlivcLivePlayVideoStreamType streamType) {
        if (!isEngineReady()) {
            return;
        }

        AlivcLog.i(TAG, "cleanVideoView: [" + userId + "][" + streamType + "]");
        AliRtcEngine.AliRtcVideoTrack videoTrack = RtcParamConverter.toVideoTrack(streamType);
        rtcEngine.setRemoteViewConfig(null, userId, videoTrack);
    }

    /**
     * The snapshot state will be notified during the push process.
     */
    public int snapshot(String userID, AlivcLivePlayVideoStreamType streamType, AlivcSnapshotListener callback) {
        // Needs an active push. The listener is stored before the request so onSnapshotComplete
        // can find it by user id; the engine's return code goes back unchanged.
        if (!isPushReady()) {
            return -1;
        }

        snapshotListeners.put(userID, callback);

        AliRtcEngine.AliRtcVideoTrack videoTrack = RtcParamConverter.toVideoTrack(streamType);
        int ret = rtcEngine.snapshotVideo(userID, videoTrack);
        AlivcLog.i(TAG, "snapshot: [end][" + ret + "][" + userID + "][" + streamType + "]");

        return ret;
    }

    /**
     * Create a view.
     *
     * @param context       The context.
     * @param container     The container view.
     * @param isFullScreen  Whether the view is full screen; a view that is not full screen is placed on top.
     * @param surfaceViewId The custom ID.
     */
    public AliRtcEngine.AliRtcVideoCanvas createCanvas(Context context, FrameLayout container, boolean isFullScreen, String surfaceViewId) {
        // Gets a SurfaceView from the engine, makes it transparent, tags it with the given id or a
        // random UUID when the id is empty, adds it to the container at full size and wraps it in
        // a canvas. A null context, a null container or no surface view is logged and gives null;
        // the do-while(false) lets each of those checks leave through break.
        AlivcLog.i(TAG, "createCanvas: [" + isFullScreen + "][" + surfaceViewId + "]");

        if (!isEngineReady()) {
            return null;
        }

        String errorMsg = null;
        do {
            if (context == null) {
                errorMsg = "invalid context";
                break;
            }

            if (container == null) {
                errorMsg = "invalid view container";
                break;
            }

            AliRtcEngine.AliRtcVideoCanvas canvas = new AliRtcEngine.AliRtcVideoCanvas();
            SurfaceView surfaceView = rtcEngine.createRenderSurfaceView(context);
            if (surfaceView != null) {
                surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                if (TextUtils.isEmpty(surfaceViewId)) {
                    surfaceViewId = UUID.randomUUID().toString();
                }
                surfaceView.setTag(surfaceViewId);
                canvas.view = surfaceView;

                // A view that is not full screen sets both z-order flags, placing it above other
                // surfaces; a full-screen view sets both to false.
                boolean flag = !isFullScreen;
                surfaceView.setZOrderOnTop(flag);
                surfaceView.setZOrderMediaOverlay(flag);
                canvas.backgroundColor = Color.TRANSPARENT;
                if (canvas.view != null) {
                    container.addView(canvas.view, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                return canvas;
            }

            errorMsg = "invalid surfaceView";
        } while (false);

        AlivcLog.e(TAG, errorMsg);
        return null;
    }

    /**
     * Removes the first child whose tag, as a string, equals the given tag; a child with no tag
     * compares as the string "null". The removal is put in a Runnable handed to i.a rather than
     * done inline, and the loop stops at the first match.
     */
    public void removeViewFromFrameLayout(final FrameLayout layout, final String tag) {
        if (layout == null) {
            return;
        }

        // The child count is read once; no child is removed inside the loop, so the indexes stay
        // valid while it runs.
        final int childCount = layout.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View view = layout.getChildAt(index);
            if (view == null) {
                continue;
            }
            if (TextUtils.equals(String.valueOf(view.getTag()), tag)) {
                i.a(new Runnable() {
                    @Override
                    public void run() {
                        if (layout != null && view != null) {
                            layout.removeView(view);
                            AlivcLog.i(TAG, "removeViewFromFrameLayout: " + tag);
                        }
                    }
                });
                break;
            }
        }
    }

    /**
     * Change the video encoding resolution.
     */
    public void changeVideoResolution(AlivcResolutionEnum resolutionEnum) {
        // Takes effect only after setupCameraAndEncoder has stored an encoder config; width and
        // height come from the enum's interactive-mode sizes, and the rest of the config is
        // reused.
        AlivcLog.i(TAG, "changeVideoResolution: " + resolutionEnum);
        if (videoEncoderConfig != null) {
            // Set up the encoder configuration.
            int pushWidth = AlivcResolutionEnum.getResolutionWidth(resolutionEnum, AlivcLiveMode.AlivcLiveInteractiveMode);
            int pushHeight = AlivcResolutionEnum.getResolutionHeight(resolutionEnum, AlivcLiveMode.AlivcLiveInteractiveMode);
            AliRtcEngine.AliRtcVideoDimensions dimension = new AliRtcEngine.AliRtcVideoDimensions(pushWidth, pushHeight);
            videoEncoderConfig.dimensions = dimension;
            if (rtcEngine != null) {
                rtcEngine.setVideoEncoderConfiguration(videoEncoderConfig);
            }
        }
    }

    /**
     * Set the pusher callback.
     */
    public void setPusherCallback(RtcPushCallback callback) {
        // Replaces the one pusher callback; passing null silences all push-side events.
        AlivcLog.i(TAG, "setPusherCallback: " + callback);
        this.pusherCallback = callback;
    }

    /**
     * Set the pusher's mix stream.
     *
     * @param config The configuration for the mixing stream.
     */
    public int setLiveMixTranscodingConfig(AlivcLiveTranscodingConfig config) {
        // Pushes a bypass live layout. Without mix streams it asks for single mode, forwarding
        // this user's camera stream, or audio only when so configured. With mix streams it builds
        // a mixed layout whose encode settings come from the push config, with panes built per
        // stream. Needs an active push; the task id comes from buildPushTaskId so the task
        // callbacks can match it.
        AlivcLog.i(TAG, "setLiveMixTranscodingConfig: " + config);

        if (!isPushReady()) {
            return -1;
        }

        if (pushConfig == null) {
            AlivcLog.e(TAG, "invalid live push config");
            return -1;
        }

        final boolean audioOnly = pushConfig.isAudioOnly();

        AliRtcLiveTranscodingParam liveTranscodingParam = new AliRtcLiveTranscodingParam();
        // A null config, a null list and an empty list all select single mode.
        if (config == null || config.getMixStreams() == null || config.getMixStreams().isEmpty()) { // Single-Channel Mode
            liveTranscodingParam.mixMode = AliRtcEngine.AliRtcLiveTranscodingMixMode.AliRtcLiveTranscodingSINGLE;
            AliRtcLiveTranscodingSingleParam singleParam = new AliRtcLiveTranscodingSingleParam();
            singleParam.sourceType = AliRtcEngine.AliRtcLiveTranscodingSourceType.AliRtcLiveTranscodingCamera;
            singleParam.streamType = audioOnly ?
                    AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingAudio
                    : AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingOrigin;
            singleParam.userId = this.userId;
            liveTranscodingParam.singleParam = singleParam;
        } else { // Mix mode
            liveTranscodingParam.mixMode = AliRtcEngine.AliRtcLiveTranscodingMixMode.AliRtcLiveTranscodingMIX;
            AliRtcLiveTranscodingMixParam mixParam = new AliRtcLiveTranscodingMixParam();
            mixParam.mediaProcessMode = AliRtcEngine.AliRtcLiveTranscodingMediaProcessMode.AliRtcLiveTranscodingNormal;
            // Audio-only requests the mixed-audio profile; otherwise the 16-input 1080P profile is
            // requested.
            mixParam.taskProfile = audioOnly ?
                    AliRtcEngine.AliRtcLiveTranscodingTaskProfile.AliRtcLiveTranscoding_Profile_Mixed
                    : AliRtcEngine.AliRtcLiveTranscodingTaskProfile.AliRtcLiveTranscoding_Profile_16IN_1080P;
            mixParam.backgroundColor = config.getBackgroundColor();
            mixParam.cropMode = RtcParamConverter.toCropMode(config.getCropMode());

            AliRtcLiveTranscodingEncodeParam encodeParam = new AliRtcLiveTranscodingEncodeParam();
            encodeParam.audioSamplerate = RtcParamConverter.toAudioSampleRate(pushConfig.getAudioSampleRate());
            encodeParam.audioChannels = pushConfig.getAudioChannels();
            // Audio bitrate is pushConfig's bit rate divided by 1000, raised to a floor of 128 for
            // stereo or 64 otherwise and capped at 500. Example: stereo at 64000 gives 64, raised
            // to 128; mono at 96000 gives 96; 800000 gives 800, capped to 500.
            final int defaultAudioRate = encodeParam.audioChannels == 2 ? 128 : 64;
            encodeParam.audioBitrate = Math.min(500, Math.max(defaultAudioRate, pushConfig.getAudioBitRate() / 1000));

            if (!audioOnly) {
                encodeParam.videoWidth = pushConfig.getWidth();
                encodeParam.videoHeight = pushConfig.getHeight();
                encodeParam.videoFramerate = pushConfig.getFps();
                // Video bitrate is clamped into 1..10000, for example 12000 becomes 10000 and 0
                // becomes 1.
                encodeParam.videoBitrate = Math.max(Math.min(pushConfig.getTargetVideoBitrate(), 10000), 1);
                // The GOP is multiplied by the frame rate and capped at 60. Example: GOP 2 at 25
                // fps gives 50; GOP 3 at 25 fps gives 75, capped to 60.
                encodeParam.videoGop = Math.min(pushConfig.getVideoEncodeGop() * encodeParam.videoFramerate, 60);

                // The mix codec follows the engine's current encoder: H.265 when it reports H.265,
                // H.264 for anything else.
                AliRtcEngine.AliRtcVideoFormat videoFormat = rtcEngine.getVideoCodecType(AliRtcEngine.AliRtcVideoCodecKindType.AliRtcVideoCodecKind_Encoder);
                encodeParam.videoCodec = videoFormat == AliRtcEngine.AliRtcVideoFormat.AliRtcVideoFormatH265 ?
                        AliRtcEngine.AliRtcLiveTranscodingVideoCodec.AliRtcLiveTranscodingVideoCodec_H265 :
                        AliRtcEngine.AliRtcLiveTranscodingVideoCodec.AliRtcLiveTranscodingVideoCodec_H264;
            }

            mixParam.encodeParam = encodeParam;

            // Process the stream information in each area.
            ArrayList<TranscodingUser> liveTranscodingPanes = new ArrayList<>();
            // An AUDIO_VIDEO stream becomes an audio pane plus a video pane, and each user gets at
            // most one audio pane over the whole loop. Example: A AUDIO_VIDEO, B AUDIO_VIDEO, then
            // A AUDIO_VIDEO again yields A audio, A video, B audio, B video, A video.
            for (AlivcLiveMixStream mixStream : config.getMixStreams()) {
                TranscodingUser user = new TranscodingUser();
                user.mUserId = mixStream.getUserId();
                user.sourceType = RtcParamConverter.toSourceType(mixStream.getMixSourceType());

                AliRtcEngine.AliRtcLiveTranscodingStreamType streamType;
                if (mixStream.getMixStreamType() == AlivcLiveMixStreamType.AUDIO_VIDEO) {
                    boolean found = false;
                    for (TranscodingUser transcodingPane : liveTranscodingPanes) {
                        if (TextUtils.equals(transcodingPane.getUserId(), mixStream.getUserId())
                                && transcodingPane.streamType == AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingAudio) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        TranscodingUser audioLiveTranscodingPane = new TranscodingUser();
                        audioLiveTranscodingPane.mUserId = mixStream.getUserId();
                        audioLiveTranscodingPane.streamType = AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingAudio;
                        liveTranscodingPanes.add(audioLiveTranscodingPane);
                    }
                    streamType = AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingVideo;
                } else {
                    streamType = RtcParamConverter.toTranscodingStreamType(mixStream.getMixStreamType());
                }

                user.streamType = streamType;
                // Only non-audio panes get position, z-order and size; audio panes keep
                // TranscodingUser's default values for these.
                if (user.streamType != AliRtcEngine.AliRtcLiveTranscodingStreamType.AliRtcLiveTranscodingAudio) {
                    user.x = mixStream.getX();
                    user.y = mixStream.getY();
                    user.zOrder = mixStream.getZOrder();
                    user.width = mixStream.getWidth();
                    user.height = mixStream.getHeight();
                }

                liveTranscodingPanes.add(user);
            }
            mixParam.users = liveTranscodingPanes;
            for (TranscodingUser pane : liveTranscodingPanes) {
                if (pane == null) {
                    continue;
                }
                AlivcLog.i(TAG, "[Pane][ADD]: [" + pane.getUserId() + "][" + pane.sourceType + "][" + pane.streamType +
                        "][" + pane.x + ", " + pane.y + ", " + pane.zOrder + ", " + pane.width + "x" + pane.height + "]");

            }

            liveTranscodingParam.mixParam = mixParam;
        }

        String taskId = buildPushTaskId();
        // The result code goes back to the caller; the outcome of the update arrives later through
        // the two task-id callbacks in engineEventListener.
        int result = rtcEngine.updatePublishLiveStreamWithTaskId(taskId, liveTranscodingParam);
        AlivcLog.i(TAG, "setLiveMixTranscodingConfig: [end][" + result + "][" + taskId + "]");

        return result;
    }

    /**
     * Push a static image in place of the camera.
     */
    public void addPushImage(String imagePath) {
        // Replaces the camera with a still image: local capture is turned off, the camera track
        // switches to an external source, and the image goes in as a raw frame built from the
        // UTF-8 bytes of the path. It is ignored for an external main stream, an empty path or a
        // missing engine; a path that is not an existing file is only logged.
        AlivcLog.i(TAG, "addPushImage: " + imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        if (pushConfig != null && pushConfig.isExternMainStream()) {
            return;
        }
        if (!isEngineReady()) {
            return;
        }
        File file = new File(imagePath);
        if (file.isFile() && file.exists()) {
            rtcEngine.enableLocalVideo(false);
            AliRtcEngine.AliRtcRawDataFrame aliRtcRawDataFrame = new AliRtcEngine.AliRtcRawDataFrame(imagePath.getBytes(StandardCharsets.UTF_8));
            rtcEngine.setExternalVideoSource(true, false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera,
                    AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto);
            rtcEngine.setExternalImageData(aliRtcRawDataFrame, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
            if (pusherCallback != null) {
                // The pusher callback reports this as a pause; removePushImage sends the matching
                // resume.
                pusherCallback.onPushPaused();
            }
        } else {
            AlivcLog.e(TAG, "invalid image file");
        }
    }
    /**
     * Stop pushing the static image and restore the camera.
     */
    public void removePushImage() {
        // Undoes addPushImage: local video is turned back on unless the config is audio-only, with
        // a null config counted as video on, and the external camera source is turned off, then
        // onPushResumed is sent. It runs even if no image was set.
        AlivcLog.i(TAG, "removePushImage");
        if (pushConfig != null && pushConfig.isExternMainStream()) {
            return;
        }
        if (!isEngineReady()) {
            return;
        }
        boolean enable = pushConfig == null || !pushConfig.isAudioOnly();
        rtcEngine.enableLocalVideo(enable);
        rtcEngine.setExternalVideoSource(false, false, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera,
                AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto);
        if (pusherCallback != null) {
            pusherCallback.onPushResumed();
        }
    }

    /**
     * Destroy the engine unless an RTS push or a play info still needs it.
     */
    public void destroyIfNeeded(boolean forciblyDestroy) {
        // Decides whether the shared engine may go away. A forced call clears rtsPushing first;
        // otherwise an RTS push in progress, or any play info that is reconnecting, keeps the
        // engine and the method returns with nothing changed.
        AlivcLog.i(TAG, "destroyIfNeed: [" + forciblyDestroy + "]");
        if (forciblyDestroy) {
            rtsPushing = false;
        }
        if (rtsPushing) {
            return;
        }
        for (RtcUserPlayInfo playInfo : remotePlayInfos) {
            if (playInfo != null && playInfo.reconnecting) {
                return;
            }
        }
        destroy();
    }

    /**
     * Start recording local streams.
     *
     * @param localRecordConfig
     */
    public boolean startLocalRecord(AlivcLiveLocalRecordConfig localRecordConfig) {
        // Starts engine-side recording from a validated config and returns true once the request
        // is made; the engine's result is not checked, and later outcomes arrive through
        // onMediaRecordEvent.
        if (!isEngineReady()) {
            return false;
        }

        if (localRecordConfig == null || !localRecordConfig.isValid()) {
            AlivcLog.e(TAG, "invalid local record config");
            return false;
        }

        AliRtcEngine.AliRtcRecordAudioConfig audioConfig = new AliRtcEngine.AliRtcRecordAudioConfig();
        // A chained assignment sets both the render-side and the capture-side external PCM
        // recording flags to true.
        audioConfig.externalPcmRenderRecording = audioConfig.externalPcmCaptureRecording = Boolean.TRUE;

        audioConfig.sampleRate = RtcParamConverter.toRecordSampleRate(localRecordConfig.audioSampleRate);
        audioConfig.quality = RtcParamConverter.toAudioQuality(localRecordConfig.audioQuality);

        AliRtcEngine.AliRtcRecordVideoConfig videoConfig = new AliRtcEngine.AliRtcRecordVideoConfig();
        videoConfig.quality = AliRtcEngine.AliRtcVideoQuality.AliRtcVideoQualityDefault;
        // The recorder reuses the push encoder mode, with default video quality.
        videoConfig.encodeMode = AliRtcEngine.AliRtcRecordVideoEncodeMode.AliRtcRecordReusingEncoderMode;

        final AliRtcEngine.AliRtcRecordType recordType = RtcParamConverter.toRecordType(localRecordConfig.streamType);
        final AliRtcEngine.AliRtcRecordFormat recordFormat = RtcParamConverter.toRecordFormat(localRecordConfig.mediaFormat);

        rtcEngine.startRecord(recordType, recordFormat, localRecordConfig.storagePath,audioConfig, videoConfig,
                localRecordConfig.maxSize, localRecordConfig.maxDuration);

        return true;
    }

    /**
     * Stop local recording.
     */
    public void stopLocalRecord() {
        // Called by stopPush and by onMediaRecordEvent on error events; it needs only the engine,
        // not a running recording.
        if (!isEngineReady()) {
            return;
        }
        rtcEngine.stopRecord();
    }

    /**
     * Set the playout volume.
     */
    public int setPlayoutVolume(int volume) {
        // Returns -1 when there is no engine, else the engine's own code; the value is logged
        // either way.
        int ret = -1;
        if (rtcEngine != null) {
            ret = rtcEngine.setPlayoutVolume(volume);
        }
        AlivcLog.i(TAG, "setPlayoutVolume: [end][" + ret + "][" + volume + "]");
        return ret;
    }

    /**
     * Changes only the encoder's mirror mode and applies the stored config again; it has no effect
     * before the encoder is set up or in audio-only mode.
     */
    public void setMirrorMode(boolean isMirror) {
        if (videoEncoderConfig != null) {
            videoEncoderConfig.mirrorMode = isMirror ?
                    AliRtcEngine.AliRtcVideoEncoderMirrorMode.AliRtcVideoEncoderMirrorModeEnabled
                    : AliRtcEngine.AliRtcVideoEncoderMirrorMode.AliRtcVideoEncoderMirrorModeDisabled;
            if (rtcEngine != null) {
                rtcEngine.setVideoEncoderConfiguration(videoEncoderConfig);
            }
        }
    }

    /**
     * Destroy the instance.
     */
    public void destroy() {
        // Full teardown in a fixed order. The BGM timer stops first; stopPush, which needs the
        // engine and a live push, runs before destroyRtcEngine removes the engine; then the cached
        // config, identity, push flags, stats, callback and snapshot listeners are cleared so the
        // next setupEngineWithConfig starts from scratch.
        AlivcLog.i(TAG, "destroy");

        stopBgmProgressTimer();

        stopPush();
        destroyRtcEngine();

        // Clearing pushConfig after destroyRtcEngine means a later setupEngineWithConfig must pass
        // a config again.
        pushConfig = null;
        videoEncoderConfig = null;

        context = null;

        appId = null;
        channelId = null;
        userId = null;
        pushUrl = null;

        pushStatusCached = false;
        joinedChannel = false;

        reconnecting = false;
        networkPoor = false;

        localAudioStats = null;
        localVideoStats = null;

        pusherCallback = null;

        for (Map.Entry<String, AlivcSnapshotListener> entry : snapshotListeners.entrySet()) {
            AlivcSnapshotListener listener = entry.getValue();
        }
        snapshotListeners.clear();
    }

    /**
     * Updates the target bitrate in the stored encoder config and applies the whole config again;
     * it is ignored until setupCameraAndEncoder has run.
     */
    public void setTargetVideoBitrate(int bitrate) {
        AlivcLog.i(TAG, "setTargetVideoBitrate: " + bitrate);
        if (videoEncoderConfig != null) {
            videoEncoderConfig.bitrate = bitrate;
            if (rtcEngine != null) {
                rtcEngine.setVideoEncoderConfiguration(videoEncoderConfig);
            }
        }
    }

    /**
     * Same pattern for the minimum bitrate.
     */
    public void setMinVideoBitrate(int bitrate) {
        AlivcLog.i(TAG, "setMinVideoBitrate: " + bitrate);
        if (videoEncoderConfig != null) {
            videoEncoderConfig.minBitrate = bitrate;
            if (rtcEngine != null) {
                rtcEngine.setVideoEncoderConfiguration(videoEncoderConfig);
            }
        }
    }

    /**
     * Builds fresh auth info from the new URL and hands it to the running engine; it does not
     * rejoin or update the stored appId, channelId or userId.
     */
    public void refreshPushUrlToken(String streamUrl) {
        AlivcLog.i(TAG, "refreshPushURLToken: " + streamUrl);
        if (rtcEngine != null) {
            AliRtcAuthInfo authInfo = RtcParamConverter.createAuthInfo(streamUrl, "https://gw.rtn.aliyuncs.com");
            rtcEngine.refreshAuthInfo(authInfo);
        }
    }

    /**
     * Rebinds a play info's render view inside a Runnable handed to i.a. The Runnable removes the
     * old view with the same tag, creates a new canvas in the same container, copies rotation,
     * render and mirror settings from the play config, and binds the canvas to the user's track. A
     * null or invalid play info stops at the checks in the Runnable, so callers pass lookup
     * results straight in.
     */
    public void updatePlayView(final RtcUserPlayInfo info) {
        i.a(new Runnable() {
            @Override
            public void run() {
                if (!isEngineReady()) {
                    return;
                }

                if (!isValidPlayInfo(info)) {
                    return;
                }

                // 销毁旧的 view
                if (info.view != null && !TextUtils.isEmpty(info.viewTag)) {
                    removeViewFromFrameLayout(info.view, info.viewTag);
                }

                // 创建新的 view
                info.canvas = createCanvas(context, info.view, info.isFullScreen, info.viewTag);

                // 设置 player config
                if (info.playConfig != null) {
                    // Mirror on maps to the mode that mirrors every camera, mirror off to the
                    // front-only mirror mode.
                    info.canvas.rotationMode = RtcParamConverter.toRotationMode(info.playConfig.rotationMode);
                    info.canvas.renderMode = RtcParamConverter.toRenderMode(info.playConfig.renderMode);
                    info.canvas.mirrorMode = info.playConfig.isMirror ?
                            AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeAllEnabled :
                            AliRtcEngine.AliRtcRenderMirrorMode.AliRtcRenderMirrorModeOnlyFront;
                }

                // 绑定远端视图
                AliRtcEngine.AliRtcVideoTrack videoTrack = RtcParamConverter.toVideoTrack(info.videoStreamType);
                rtcEngine.setRemoteViewConfig(info.canvas, info.userId, videoTrack);
                AlivcLog.i(TAG, "updatePlayView: [" + info.userId + "][" + info.videoStreamType +
                        "][" + videoTrack + "][" + info.viewTag + "][" + info.isFullScreen + "]");
            }
        });
    }

    /**
     * Returns the isVideoPaused flag of the stored entry with the same user and stream type as the
     * given play info, or false when there is no such entry.
     */
    private boolean isPairedVideoPaused(RtcUserPlayInfo playInfo) {
        if (playInfo == null) {
            return false;
        }

        RtcUserPlayInfo dstInfo = findPlayInfo(playInfo.userId, playInfo.videoStreamType);
        return dstInfo != null && dstInfo.isVideoPaused;
    }

    /**
     * Writes the paused flag onto the stored entry for the same user and stream type, which is the
     * caller's object only when the caller passed that entry.
     */
    private void setVideoPaused(RtcUserPlayInfo info, boolean isPaused) {
        if (info == null) {
            return;
        }

        RtcUserPlayInfo distInfo = findPlayInfo(info.userId, info.videoStreamType);
        if (distInfo == null) {
            return;
        }

        distInfo.isVideoPaused = isPaused;
    }

    /**
     * True only when the same user has a play info of the opposite stream type and that play has
     * started, meaning checkPlayStarted marked it and nothing has reset it since.
     */
    private boolean hasActivePairedStream(RtcUserPlayInfo info) {
        if (info == null) {
            return false;
        }
        final AlivcLivePlayVideoStreamType dstStreamType = info.videoStreamType == AlivcLivePlayVideoStreamType.STREAM_CAMERA ?
                AlivcLivePlayVideoStreamType.STREAM_SCREEN : AlivcLivePlayVideoStreamType.STREAM_CAMERA;
        RtcUserPlayInfo dstInfo = findPlayInfo(info.userId, dstStreamType);
        return dstInfo != null && dstInfo.isPlayStarted();
    }

    /**
     * Stops showing one video stream while keeping the audio. The view is unbound first; the
     * subscribe calls then depend on whether the user's opposite stream is playing and on the
     * stored paused flag, with separate calls for same-channel and cross-channel users. Only the
     * branch with an active paired stream marks the stored entry paused; the single-stream branch
     * returns before that.
     */
    public void pauseVideoPlaying(RtcUserPlayInfo info) {
        if (!isValidPlayInfo(info)) {
            return;
        }

        if (!isEngineReady()) {
            return;
        }

        final String dstUserId = info.userId;
        final String dstChannelId = info.channelId;

        // Remove the playback view.
        cleanVideoView(dstUserId, info.videoStreamType);

        // Determine whether there is a paired stream.
        final boolean hasPairedStream = hasActivePairedStream(info);
        if (!hasPairedStream) {
            // If there is no paired stream, stop the video subscription.
            AlivcLog.i(TAG, "pauseVideoPlaying: [single] " + info);
            // Same channel: camera track with video false and audio true, keeping the audio. Cross
            // channel: track No with both flags true.
            if (TextUtils.equals(channelId, dstChannelId)) {
                rtcEngine.subscribeRemoteMediaStream(dstUserId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera, false, true);
            } else {
                rtcEngine.subscribeRemoteDestChannelStream(dstChannelId, dstUserId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo, true, true);
            }
            return;
        }

        // Looks up the stored entry under the same user and stream type as info.
        RtcUserPlayInfo pairedInfo = findPlayInfo(dstUserId, info.videoStreamType);
        if (pairedInfo == null) {
            return;
        }

        AliRtcEngine.AliRtcVideoTrack videoTrack;
        if (isPairedVideoPaused(pairedInfo)) {
            AlivcLog.i(TAG, "pauseVideoPlaying: [peer][play] " + info);
            videoTrack = RtcParamConverter.toVideoTrack(pairedInfo.videoStreamType);
            if (TextUtils.equals(channelId, dstChannelId)) { // Intra-channel publishing
                rtcEngine.subscribeRemoteMediaStream(dstUserId, videoTrack, false, true);
            } else { // Cross-channel pull streaming
                rtcEngine.subscribeRemoteDestChannelStream(dstChannelId, dstUserId, videoTrack, true, true);
            }
        } else {
            AlivcLog.i(TAG, "pauseVideoPlaying: [peer][pause] " + info);
            if (TextUtils.equals(channelId, dstChannelId)) { // Intra-channel publishing
                rtcEngine.subscribeRemoteMediaStream(dstUserId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth, false, true);
            } else { // Cross-channel pull streaming
                rtcEngine.subscribeRemoteDestChannelStream(dstChannelId, dstUserId, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo, true, true);
            }
        }

        // The flag is stored on the entry so resumeVideoPlaying and later pauses can read it.
        setVideoPaused(info, true);
        AlivcLog.i(TAG, "pauseVideoPlaying: [end] " + info);
    }

    /**
     * Counterpart of pauseVideoPlaying. Without an active paired stream it runs the full subscribe
     * path again. With one, the stored paused flag decides between a full re-subscribe and
     * rebinding the view plus subscribing this track with audio and video on; the paused flag is
     * then cleared.
     */
    public void resumeVideoPlaying(RtcUserPlayInfo info) {
        if (!isValidPlayInfo(info)) {
            return;
        }

        if (!hasActivePairedStream(info)) {
            // Without a paired stream, subscribe again.
            AlivcLog.i(TAG, "resumeVideoPlaying: [single] " + info);
            subscribeRemoteStream(info);
            return;
        }

        final String dstUserId = info.userId;
        final String dstChannelId = info.channelId;
        // Looks up the stored entry under the same user and stream type as info.
        RtcUserPlayInfo pairedInfo = findPlayInfo(dstUserId, info.videoStreamType);
        if (pairedInfo == null) {
            return;
        }

        if (isPairedVideoPaused(pairedInfo)) {
            AlivcLog.i(TAG, "resumeVideoPlaying: [peer][play] " + info);
            subscribeRemoteStream(info);
        } else {
            AlivcLog.i(TAG, "resumeVideoPlaying: [peer][pause] " + info);
            // Update the view or restore the previously existing view.
            updatePlayView(info);
            // Same-channel and cross-channel users get the same track and flags, through their
            // respective subscribe calls.
            AliRtcEngine.AliRtcVideoTrack videoTrack = RtcParamConverter.toVideoTrack(info.videoStreamType);
            if (TextUtils.equals(channelId, dstChannelId)) { // Intra-channel publishing
                rtcEngine.subscribeRemoteMediaStream(dstUserId, videoTrack, true, true);
            } else { // Cross-channel pull streaming
                rtcEngine.subscribeRemoteDestChannelStream(dstChannelId, dstUserId, videoTrack, true, true);
            }
        }

        setVideoPaused(info, false);
        AlivcLog.i(TAG, "resumeVideoPlaying: [end] " + info);
    }

    /**
     * Mutes local playback of the user's audio through the engine; no subscribe call is made.
     */
    public void muteRemoteAudio(RtcUserPlayInfo info) {
        if (!isValidPlayInfo(info)) {
            return;
        }

        if (!isEngineReady()) {
            return;
        }

        rtcEngine.muteRemoteAudioPlaying(info.userId, true);
    }

    /**
     * Same as muteRemoteAudio with the mute flag false.
     */
    public void unmuteRemoteAudio(RtcUserPlayInfo info) {
        if (!isValidPlayInfo(info)) {
            return;
        }

        if (!isEngineReady()) {
            return;
        }

        rtcEngine.muteRemoteAudioPlaying(info.userId, false);
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Runs once per play session. The first subscribed or first-frame event marks the play info
     * started and sends onRtcRetry, then passes the remote user's cached audioMuted, videoMuted
     * and videoEnabled flags to the player callback, each only when true. Later events find the
     * started flag set and do nothing until onStopSubscribeStreamByRtsUrlResult clears it.
     */
    private void checkPlayStarted(String userId, AlivcLivePlayVideoStreamType streamType) {
        RtcUserPlayInfo playInfo = findPlayInfo(userId, streamType);
        if (playInfo == null) {
            AlivcLog.e(TAG, "checkRemoteUserPlayStarted: invalid play info");
            return;
        }

        AlivcLog.i(TAG, "checkRemoteUserPlayStarted: " + playInfo);

        if (playInfo.playerCallback != null && !playInfo.isPlayStarted()) {
            playInfo.setPlayStarted(true);

            // Notify the playback user that the playing session starts on the basis of the subscription status.
            playInfo.playerCallback.onRtcRetry();

            final RtcUserInfo userInfo = findRemoteUser(playInfo.userId);
            if (userInfo != null && userInfo.audioMuted) {
                playInfo.playerCallback.onRtcScreenChanged(true);
            }
            if (userInfo != null && userInfo.videoMuted) {
                playInfo.playerCallback.onRtcVideoMuteChanged(true);
            }
            if (userInfo != null && userInfo.videoEnabled) {
                playInfo.playerCallback.onRtcMuteChanged(true);
            }
        }
    }

    /**
     * Derives the bypass-stream task id from appId, channelId, userId and the stream source. The
     * four parts are joined with underscores, URL-encoded, placed into an RTMP-style URL on a
     * fixed host, hashed by StringHashUtils and prefixed with AL-. The event listener rebuilds the
     * id to filter task events, so the identity fields must stay the same between a request and
     * its callbacks.
     */
    private String buildPushTaskId() {
        String roomToken = "";

        // A null config counts as not audio-only, so the source part is camera.
        final boolean isAudioOnly = pushConfig != null && pushConfig.isAudioOnly();
        final String streamSource = isAudioOnly ? "audio" : "camera";

        try {
            // If encoding fails, roomToken stays empty and an id is still built; String.format
            // writes null fields as the text null, for example after destroy.
            roomToken = URLEncoder.encode(String.format("%s_%s_%s_%s", appId, channelId, userId, streamSource),
                    String.valueOf(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String webrtcUrl = String.format("%s%s/live/%s", AlivcLiveStreamProtocol.AlivcLiveStreamRtmp.getPrefix(),
                "live.aliyun.com", roomToken);
        String taskId = StringHashUtils.hash(webrtcUrl);
        return String.format("AL-%s", taskId);
    }

    /**
     * Exposes the raw engine; it is null before setup and after destroy.
     */
    public AliRtcEngine getEngine() {
        return rtcEngine;
    }

    /**
     * RTC engine callbacks.
     */
    private final AliRtcEngineEventListener engineEventListener = new AliRtcEngineEventListener() {
        // Each override calls super first, then logs and forwards to the pusher callback or to the
        // matching play info's callback. Here task events are matched against buildPushTaskId so
        // only this pusher's mix task counts, and only the Update status is reported, as a
        // successful config update.
        @Override
        public void onPublishTaskStateChangedWithTaskId(String taskId, AliRtcEngine.AliRtcTrascodingPublishTaskStatus status) {
            super.onPublishTaskStateChangedWithTaskId(taskId, status);
            final String dstTaskId = buildPushTaskId();

            AlivcLog.i(TAG, "onPublishTaskStateChangedWithTaskId: [" + status + "][" + taskId + ", " + dstTaskId + "]");

            if (!TextUtils.equals(taskId, dstTaskId)) {
                return;
            }

            if (status == AliRtcEngine.AliRtcTrascodingPublishTaskStatus.AliRtcTrascodingPublishTaskStatusUpdate) {
                if (pusherCallback != null) {
                    pusherCallback.onUpdateLiveMixTranscodingConfig(true, null);
                }
            }
        }

        // A non-zero result reports onConnectFail with the engine's error text and leaves
        // rtsPushStarted unchanged; zero reports onPushStarted and sets rtsPushStarted, which
        // isPushing then returns.
        @Override
        public void onPublishStreamByRtsUrlResult(String rtsUrl, int result) {
            super.onPublishStreamByRtsUrlResult(rtsUrl, result);
            AlivcLog.i(TAG, "onPublishStreamByRtsUrlResult: [" + result + "] " + rtsUrl);
            if (result != 0) {
                if (pusherCallback != null) {
                    pusherCallback.onConnectFail(result, AliRtcEngine.getErrorDescription(result));
                }
                return;
            }

            if (pusherCallback != null) {
                pusherCallback.onPushStarted();
            }

            rtsPushStarted = true;
        }

        // A non-zero result goes to onError and keeps rtsPushStarted; zero reports onPushStopped
        // and clears it.
        @Override
        public void onStopPublishStreamByRtsUrlResult(String rtsUrl, int result) {
            super.onStopPublishStreamByRtsUrlResult(rtsUrl, result);
            AlivcLog.i(TAG, "onStopPublishStreamByRtsUrlResult: [" + result + "]," + rtsUrl);
            if (result != 0) {
                if (pusherCallback != null) {
                    pusherCallback.onError(result, AliRtcEngine.getErrorDescription(result));
                }
                return;
            }

            if (pusherCallback != null) {
                pusherCallback.onPushStopped();
            }

            rtsPushStarted = false;
        }

        // A failed join is only logged and no callback reports it. On success joinedChannel is
        // set, which with the engine's in-call state makes isPushing true, and local publishing is
        // switched on.
        @Override
        public void onJoinChannelResult(int result, String channel, String userName, int elapsed) {
            super.onJoinChannelResult(result, channel, userName, elapsed);
            AlivcLog.i(TAG, "onJoinChannelResult: [" + result + "][" + channel + ", " + userName + "]");
            if (result != 0) {
                return;
            }

            if (!isEngineReady()) {
                return;
            }

            // useAudio is true for an audio-only config and useVideo for a video-only one; a null
            // config gives false for both, so audio and video are both published.
            boolean useAudio = pushConfig != null && pushConfig.isAudioOnly();
            boolean useVideo = pushConfig != null && pushConfig.isVideoOnly();
            joinedChannel = true;

            // Publish video unless audio-only, and audio unless video-only.
            boolean enalbeCamera = !useAudio;
            rtcEngine.enableLocalVideo(enalbeCamera);
            rtcEngine.publishLocalAudioStream(!useVideo);
            rtcEngine.publishLocalVideoStream(enalbeCamera);

            if (pusherCallback != null) {
                pusherCallback.onPushStarted();
            }
        }

        // Only a successful leave clears joinedChannel and reports onPushStopped; stopPush also
        // clears joinedChannel without waiting for this.
        @Override
        public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
            super.onLeaveChannelResult(result, stats);
            AlivcLog.i(TAG, "onLeaveChannelResult: [" + result + "]");
            if (result != 0) {
                return;
            }

            joinedChannel = false;

            if (pusherCallback != null) {
                pusherCallback.onPushStopped();
            }
        }

        @Override
        public void onAudioPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
            super.onAudioPublishStateChanged(oldState, newState, i, s);
        }

        @Override
        public void onVideoPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
            super.onVideoPublishStateChanged(oldState, newState, i, s);
        }

        @Override
        public void onDualStreamPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
            super.onDualStreamPublishStateChanged(oldState, newState, i, s);
        }

        // Only edges are reported: entering Published from any other state sends true, and going
        // from Published to NoPublish sends false; other transitions send nothing.
        @Override
        public void onScreenSharePublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
            super.onScreenSharePublishStateChanged(oldState, newState, i, s);
            AlivcLog.i(TAG, "onScreenSharePublishStateChanged: [" + s + "][" + oldState + "->" + newState + "]");
            if (oldState != AliRtcEngine.AliRtcPublishState.AliRtcStatsPublished &&
                    newState == AliRtcEngine.AliRtcPublishState.AliRtcStatsPublished) {
                if (pusherCallback != null) {
                    pusherCallback.onScreenFramePushState(true);
                }
            } else if (oldState == AliRtcEngine.AliRtcPublishState.AliRtcStatsPublished &&
                    newState == AliRtcEngine.AliRtcPublishState.AliRtcStatsNoPublish) {
                if (pusherCallback != null) {
                    pusherCallback.onScreenFramePushState(false);
                }
            }
        }

        // Audio subscription changes go as overall subscribe-state changes to the user's first
        // play info of any type, and a transition into Subscribed from another state runs
        // checkPlayStarted for the camera entry.
        @Override
        public void onAudioSubscribeStateChanged(String userId, AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int i, String s) {
            super.onAudioSubscribeStateChanged(userId, oldState, newState, i, s);
            RtcUserPlayInfo playInfo = findPlayInfo(userId, null);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onSubscribeStateChanged(oldState, newState, i);
                }
            }

            if (oldState != AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed &&
                    newState == AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed) {
                checkPlayStarted(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            }
        }

        // Camera video subscription changes go to the camera play info through
        // onAudioSubscribeStateChanged, and reaching Subscribed runs checkPlayStarted for the
        // camera entry.
        @Override
        public void onVideoSubscribeStateChanged(String userId, AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int i, String s) {
            super.onVideoSubscribeStateChanged(userId, oldState, newState, i, s);
            RtcUserPlayInfo playInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onAudioSubscribeStateChanged(oldState, newState, i);
                }
            }

            if (oldState != AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed &&
                    newState == AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed) {
                checkPlayStarted(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            }
        }

        // Screen-share subscription changes go to the screen play info through
        // onVideoSubscribeStateChanged, and reaching Subscribed runs checkPlayStarted for the
        // screen entry.
        @Override
        public void onScreenShareSubscribeStateChanged(String userId, AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int i, String s) {
            super.onScreenShareSubscribeStateChanged(userId, oldState, newState, i, s);
            RtcUserPlayInfo playInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_SCREEN);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onVideoSubscribeStateChanged(oldState, newState, i);
                }
            }
            if (oldState != AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed &&
                    newState == AliRtcEngine.AliRtcSubscribeState.AliRtcStatsSubscribed) {
                checkPlayStarted(userId, AlivcLivePlayVideoStreamType.STREAM_SCREEN);
            }
        }

        @Override
        public void onSubscribeStreamTypeChanged(String userId, AliRtcEngine.AliRtcVideoStreamType oldStreamType, AliRtcEngine.AliRtcVideoStreamType newStreamType, int i, String s) {
            super.onSubscribeStreamTypeChanged(userId, oldStreamType, newStreamType, i, s);
        }

        // Each change is first forwarded in converted form; with no pusher callback nothing
        // happens, not even the latch update. Failed is reported with its raw reason, Reconnecting
        // raises onReconnectStart only on the first report of an episode, and Connected raises
        // onReconnectSuccess only when a reconnect was in progress.
        @Override
        public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus status, AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
            super.onConnectionStatusChange(status, reason);
            AlivcLog.w(TAG, "onConnectionStatusChange: [" + status + "] " + reason);
            if (pusherCallback == null) {
                return;
            }
            pusherCallback.onConnectionStatusChange(RtcParamConverter.convertConnectionStatus(status), RtcParamConverter.convertConnectionStatusReason(reason));

            if (status == AliRtcEngine.AliRtcConnectionStatus.AliRtcConnectionStatusFailed) {
                pusherCallback.onRtcConnectionStatusFailed(reason);
            } else if (status == AliRtcEngine.AliRtcConnectionStatus.AliRtcConnectionStatusReconnecting) {
                if (!reconnecting) {
                    reconnecting = true;
                    pusherCallback.onReconnectStart();
                }
            } else if (status == AliRtcEngine.AliRtcConnectionStatus.AliRtcConnectionStatusConnected) {
                if (reconnecting) {
                    reconnecting = false;
                    pusherCallback.onReconnectSuccess();
                }
            }
        }

        @Override
        public void onNetworkQualityChanged(String userId, AliRtcEngine.AliRtcNetworkQuality lastQuality, AliRtcEngine.AliRtcNetworkQuality currentQuality) {
            super.onNetworkQualityChanged(userId, lastQuality, currentQuality);
            // Reports with an empty id or this pusher's own userId are about the local stream; all
            // others concern a played remote user.
            final boolean hasMainStream = TextUtils.isEmpty(userId) || TextUtils.equals(AlivcRtcEngineProxy.this.userId, userId);
            final AlivcLiveNetworkQuality oldQuality = RtcParamConverter.convertNetworkQuality(lastQuality);
            final AlivcLiveNetworkQuality newQuality = RtcParamConverter.convertNetworkQuality(currentQuality);

            if (hasMainStream) {
                if (pusherCallback != null) {
                    pusherCallback.onNetworkQualityChange(oldQuality, newQuality);
                }
                if (currentQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkPoor ||
                        currentQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkBad ||
                        currentQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkVeryBad) {
                    // Poor, Bad and VeryBad set the latch once; onNetworkPoor follows only when a
                    // config exists and is not audio-only, but the latch is set either way.
                    // Example: audio-only gets Bad then Good, so no onNetworkPoor is sent but
                    // onConnectRecovery is.
                    if (networkPoor) {
                        return;
                    }
                    networkPoor = true;

                    // 纯音频弱网不通知
                    if (pushConfig == null || pushConfig.isAudioOnly()) {
                        return;
                    }

                    if (pusherCallback != null) {
                        pusherCallback.onNetworkPoor();
                    }
                } else if (currentQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkExcellent ||
                        currentQuality == AliRtcEngine.AliRtcNetworkQuality.AliRtcNetworkGood) {
                    // Excellent and Good clear the latch and send onConnectRecovery only after a
                    // poor spell; other quality levels leave the latch as it is.
                    if (networkPoor) {
                        networkPoor = false;
                        if (pusherCallback != null) {
                            pusherCallback.onConnectRecovery();
                        }
                    }
                }
            } else {
                // 更新对应播流的网络状态
                RtcUserPlayInfo playInfo = findPlayInfo(userId, null);
                // Remote quality goes to the user's first play info of any type.
                if (playInfo != null && playInfo.playerCallback != null) {
                    playInfo.playerCallback.onNetworkQualityChange(oldQuality, newQuality);
                }
            }
        }

        @Override
        public void onPublishLiveStreamStateChanged(String s, AliRtcEngine.AliRtcLiveTranscodingState aliRtcLiveTranscodingState, AliRtcEngine.AliEngineLiveTranscodingErrorCode aliEngineLiveTranscodingErrorCode) {
            super.onPublishLiveStreamStateChanged(s, aliRtcLiveTranscodingState, aliEngineLiveTranscodingErrorCode);
        }

        // Forwards mix-stream state and error codes as int values, only for the task id this proxy
        // builds; other task ids are dropped.
        @Override
        public void onPublishLiveStreamStateChangedWithTaskId(String taskId, AliRtcEngine.AliRtcLiveTranscodingState state, AliRtcEngine.AliEngineLiveTranscodingErrorCode errorCode) {
            super.onPublishLiveStreamStateChangedWithTaskId(taskId, state, errorCode);
            final String dstTaskId = buildPushTaskId();

            AlivcLog.i(TAG, "onPublishLiveStreamStateChangedWithTaskId: [" + state + "][" + errorCode + "][" + taskId + ", " + dstTaskId + "]");

            if (!TextUtils.equals(taskId, dstTaskId)) {
                return;
            }

            if (pusherCallback != null) {
                pusherCallback.onLiveMixTranscodingStateChanged(taskId, state.getValue(), errorCode.getValue());
            }
        }

        @Override
        public void onPublishTaskStateChanged(String changeInfo, AliRtcEngine.AliRtcTrascodingPublishTaskStatus state) {
            super.onPublishTaskStateChanged(changeInfo, state);
        }

        // RTS subscriptions are keyed by URL here: the play info is looked up with the URL as the
        // user id. A failure is sent to that play info with a fixed message; success runs
        // checkPlayStarted for the same key with any stream type.
        @Override
        public void onSubscribeStreamByRtsUrlResult(String rtsUrl, int result) {
            super.onSubscribeStreamByRtsUrlResult(rtsUrl, result);
            AlivcLog.i(TAG, "onSubscribeStreamByRtsUrlResult: [" + result + "][" + rtsUrl + "]");
            RtcUserPlayInfo playInfo = findPlayInfo(rtsUrl, null);
            if (result != 0) {
                if (playInfo != null && playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRemoteUserUpdate(result, "subscribe stream by rts url error");
                }
                return;
            }

            checkPlayStarted(rtsUrl, null);
        }

        // On a successful stop the play info's started flag is reset, so a later subscription can
        // report play start again, and onRtcReady is sent.
        @Override
        public void onStopSubscribeStreamByRtsUrlResult(String userId, int result) {
            super.onStopSubscribeStreamByRtsUrlResult(userId, result);
            AlivcLog.i(TAG, "onStopSubscribeStreamByRtsUrlResult: [" + result + "][" + userId + "]");
            if (result != 0) {
                return;
            }

            RtcUserPlayInfo playInfo = findPlayInfo(userId, null);
            if (playInfo != null && playInfo.playerCallback != null) {
                playInfo.setPlayStarted(false);
                playInfo.playerCallback.onRtcReady();
            }
        }

        // Routes engine errors by code. Three numeric codes get fixed handling: one goes to
        // onConnectFail, one is reported as the encoder-creation system error carrying the
        // engine's message, and one is sent to every play info as a decoder error. Three codes
        // compared with android.R.attr constants go to the play info found by using msg as the
        // user id, with any type, camera or screen. Everything else goes to onError.
        @Override
        public void onOccurError(int error, String msg) {
            super.onOccurError(error, msg);
            AlivcLog.e(TAG, "onOccurError: [" + error + "] " + msg);

            if (error == 33620485) {
                if (pusherCallback != null) {
                    pusherCallback.onConnectFail(error, msg);
                }
            } else if (error == 20971522) {
                AlivcLivePushError pushError = AlivcLivePushError.ALIVC_FRAMEWORK_VIDEO_ENCODER_CREATE_ENCODER_FAILED;
                pushError.setMsg(msg);
                if (pusherCallback != null) {
                    pusherCallback.onSystemError(pushError);
                }
            } else if (error == 20971536) { // SDK video decoder error
                for (RtcUserPlayInfo playInfo : remotePlayInfos) {
                    if (playInfo != null && playInfo.playerCallback != null) {
                        playInfo.playerCallback.onRemoteUserUpdate(error, "sdk video codec decoder error");
                    }
                }
            } else if (error == android.R.attr.fontProviderQuery) {
                RtcUserPlayInfo playInfo = findPlayInfo(msg, null);
                if (playInfo != null && playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRemoteUserUpdate(error, "subscribe audio stream failed");
                }
            } else if (error == android.R.attr.primaryContentAlpha) {
                RtcUserPlayInfo playInfo = findPlayInfo(msg, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
                if (playInfo != null && playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRemoteUserUpdate(error, "subscribe video stream failed");
                }
            } else if (error == android.R.attr.requiredFeature) {
                RtcUserPlayInfo playInfo = findPlayInfo(msg, AlivcLivePlayVideoStreamType.STREAM_SCREEN);
                if (playInfo != null && playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRemoteUserUpdate(error, "subscribe screen share stream failed");
                }
            } else {
                if (pusherCallback != null) {
                    pusherCallback.onError(error, msg);
                }
            }
        }

        @Override
        public void onOccurWarning(int i, String s) {
            super.onOccurWarning(i, s);
            AlivcLog.w(TAG, "onOccurWarning: [" + i + "] " + s);
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            AlivcLog.e(TAG, "onConnectionLost");
        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();
            AlivcLog.w(TAG, "onTryToReconnect");
        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
            AlivcLog.w(TAG, "onConnectionRecovery");
        }

        // Only low performance is forwarded; recovery is logged but not reported.
        @Override
        public void onPerformanceLow() {
            super.onPerformanceLow();
            AlivcLog.w(TAG, "onPerformanceLow");
            if (pusherCallback != null) {
                pusherCallback.onLowPerformance();
            }
        }

        @Override
        public void onPermormanceRecovery() {
            super.onPermormanceRecovery();
            AlivcLog.w(TAG, "onPerformanceRecovery");
        }

        // Any device exception becomes a push system error through RtcParamConverter, whatever the
        // device type.
        @Override
        public void OnLocalDeviceException(AliRtcEngine.AliRtcEngineLocalDeviceType aliRtcEngineLocalDeviceType, AliRtcEngine.AliRtcEngineLocalDeviceExceptionType aliRtcEngineLocalDeviceExceptionType, String s) {
            super.OnLocalDeviceException(aliRtcEngineLocalDeviceType, aliRtcEngineLocalDeviceExceptionType, s);
            AlivcLog.e(TAG, "OnLocalDeviceException: [" + aliRtcEngineLocalDeviceType + "][" + aliRtcEngineLocalDeviceExceptionType + "] " + s);
            if (pusherCallback != null) {
                pusherCallback.onSystemError(RtcParamConverter.convertDeviceError(aliRtcEngineLocalDeviceExceptionType, s));
            }
        }

        // Probe results are forwarded unchanged; the quality-only event and the bandwidth event go
        // to separate callbacks.
        @Override
        public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality quality) {
            super.onNetworkQualityProbeTest(quality);
            AlivcLog.i(TAG, "onNetworkQualityProbeTest: [" + quality + "]");
            if (pusherCallback != null) {
                pusherCallback.onLastMileDetectResultWithQuality(quality);
            }
        }

        @Override
        public void onNetworkQualityProbeTestResult(int state, AliRtcEngine.AlirtcNetworkQualityProbeResult probeResult) {
            super.onNetworkQualityProbeTestResult(state, probeResult);
            AlivcLog.i(TAG, "onNetworkQualityProbeTestResult: [" + state + "][" + probeResult + "]");
            if (pusherCallback != null) {
                pusherCallback.onLastMileDetectResultWithBandWidth(state, probeResult);
            }
        }

        @Override
        public void onUpdateRoleNotify(AliRtcEngine.AliRTCSdkClientRole oldRole, AliRtcEngine.AliRTCSdkClientRole newRole) {
            super.onUpdateRoleNotify(oldRole, newRole);
        }

        // Only a successful snapshot with a bitmap that is not recycled reaches the listener
        // stored by snapshot for that user id, which is then removed; a failure or a recycled
        // bitmap leaves the listener stored.
        @Override
        public void onSnapshotComplete(String uid, AliRtcEngine.AliRtcVideoTrack track, Bitmap image, boolean result) {
            super.onSnapshotComplete(uid, track, image, result);
            AlivcLog.i(TAG, "onSnapshotComplete: [" + result + "][" + uid + "][" + track + "]");
            if (!result) {
                return;
            }

            if (image == null || image.isRecycled()) {
                return;
            }

            AlivcSnapshotListener listener = snapshotListeners.get(uid);
            if (listener == null) {
                return;
            }

            listener.onSnapshot(image);
            snapshotListeners.remove(uid);
        }
    };

    private final AliRtcEngineNotify engineNotify = new AliRtcEngineNotify() {
        // Presence notices keep remoteUsers current; the other notices below forward to the pusher
        // callback or to the matching play info. An online notice for a user already known adds no
        // duplicate, but the enter-room callback is still sent.
        @Override
        public void onRemoteUserOnLineNotify(final String userId, int elapsed) {
            super.onRemoteUserOnLineNotify(userId, elapsed);

            AlivcLog.i(TAG, "onRemoteUserOnLineNotify: [" + userId + "]");

            final RtcUserInfo distUserInfo = findRemoteUser(userId);
            if (distUserInfo == null) {
                RtcUserInfo userInfo = new RtcUserInfo();
                userInfo.userId = userId;
                // The notice carries no channel, so the user is tagged with this pusher's current
                // channelId.
                userInfo.channelId = channelId;
                remoteUsers.add(userInfo);

                AlivcLog.i(TAG, "[OnlineRemoteUser][ADD]: " + userInfo);
                logOnlineRemoteUsers();
            }

            if (pusherCallback != null) {
                pusherCallback.onRemoteUserEnterRoom(userId, true);
            }
        }

        // Removes the user if known, reports the user leaving the room, and tells both the camera
        // and the screen play info of that user.
        @Override
        public void onRemoteUserOffLineNotify(String userId, AliRtcEngine.AliRtcUserOfflineReason reason) {
            super.onRemoteUserOffLineNotify(userId, reason);

            AlivcLog.i(TAG, "onRemoteUserOffLineNotify: [" + userId + "] " + reason);

            RtcUserInfo distUserInfo = findRemoteUser(userId);
            if (distUserInfo != null) {
                remoteUsers.remove(distUserInfo);

                AlivcLog.i(TAG, "[OnlineRemoteUser][REM]: " + distUserInfo);
                logOnlineRemoteUsers();
            }

            if (pusherCallback != null) {
                pusherCallback.onRemoteUserEnterRoom(userId, false);
            }

            RtcUserPlayInfo uaInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (uaInfo != null && uaInfo.playerCallback != null) {
                uaInfo.playerCallback.onUserOffline(reason);
            }
            RtcUserPlayInfo sInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_SCREEN);
            if (sInfo != null && sInfo.playerCallback != null) {
                sInfo.playerCallback.onUserOffline(reason);
            }
        }

        // Each stats tick goes to the pusher with the last cached local audio and video stats,
        // which are null until the first local reports arrive, and to every play info's callback.
        @Override
        public void onAliRtcStats(AliRtcEngine.AliRtcStats stats) {
            super.onAliRtcStats(stats);
            if (pusherCallback != null) {
                pusherCallback.onPushStatistics(stats, localAudioStats, localVideoStats);
            }

            for (RtcUserPlayInfo info : remotePlayInfos) {
                if (info != null && info.playerCallback != null) {
                    info.playerCallback.onRtcStats(stats);
                }
            }
        }

        @Override
        public void onChannelRelayEvent(int i) {
            super.onChannelRelayEvent(i);
        }

        @Override
        public void onChannelRelayStateChanged(int i, int i1, String s) {
            super.onChannelRelayStateChanged(i, i1, s);
        }

        @Override
        public void onRemoteVideoChanged(String userId, AliRtcEngine.AliRtcVideoTrack oldTrack, AliRtcEngine.AliRtcVideoState oldState, AliRtcEngine.AliRtcVideoReason reason) {
            super.onRemoteVideoChanged(userId, oldTrack, oldState, reason);
        }

        // Compares the user's newly available tracks with those stored from the previous notice,
        // reports the difference, then stores the new tracks. Users missing from remoteUsers are
        // ignored, so their tracks are never stored.
        @Override
        public void onRemoteTrackAvailableNotify(String userId, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
            super.onRemoteTrackAvailableNotify(userId, aliRtcAudioTrack, aliRtcVideoTrack);

            RtcUserInfo userInfo = findRemoteUser(userId);
            AlivcLog.i(TAG, "onRemoteTrackAvailableNotify: [" + userId + "][" + aliRtcAudioTrack + ", " + aliRtcVideoTrack + "] " + userInfo);

            if (userInfo == null) {
                return;
            }

            // Notify the audio and video state.
            if (aliRtcAudioTrack == AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo) {
                // Audio track No always reports audio off; audio on is reported only on the edge
                // from No to Mic, so a repeated Mic notice sends nothing.
                if (pusherCallback != null) {
                    pusherCallback.onRemoteUserAudioStreamState(userId, false);
                }
            } else if (userInfo.currentAudioTrack == AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo &&
                    aliRtcAudioTrack == AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackMic) {
                if (pusherCallback != null) {
                    pusherCallback.onRemoteUserAudioStreamState(userId, true);
                }
            }

            if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo) { // 取消订阅视频流
                if (pusherCallback != null) {
                    // The stream type that went away comes from the previously stored video track,
                    // while only the camera view is unbound.
                    AlivcLivePlayVideoStreamType streamType = RtcParamConverter.toPlayStreamType(userInfo.currentVideoTrack);
                    pusherCallback.onRemoteUserVideoStreamState(userId, streamType, false);
                }

                cleanVideoView(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            } else if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera ||
                    aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackScreen) {
                if (userInfo.currentVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) { // 取消订阅对应的双流
                    // Going from Both to one track means the opposite stream was dropped. Example:
                    // Both to Camera reports the screen stream off and sends onUserOffline to the
                    // screen play info.
                    AlivcLivePlayVideoStreamType curPlayStreamType = RtcParamConverter.toPlayStreamType(aliRtcVideoTrack);
                    AlivcLivePlayVideoStreamType oldPlayStreamType = getOppositeStreamType(curPlayStreamType);
                    if (pusherCallback != null) {
                        pusherCallback.onRemoteUserVideoStreamState(userId, oldPlayStreamType, false);
                    }

                    RtcUserPlayInfo playInfo = findPairedPlayInfo(userId, curPlayStreamType);
                    if (playInfo != null && playInfo.playerCallback != null) {
                        playInfo.playerCallback.onUserOffline(AliRtcEngine.AliRtcUserOfflineReason.AliRtcUserOfflineQuit);
                    }
                } else {
                    // Update the view of the newly available stream if it is being played.
                    AlivcLivePlayVideoStreamType curPlayStreamType = RtcParamConverter.toPlayStreamType(aliRtcVideoTrack);
                    if (pusherCallback != null) {
                        pusherCallback.onRemoteUserVideoStreamState(userId, curPlayStreamType, true);
                    }

                    // The lookup result goes straight to updatePlayView; a null entry stops at its
                    // validity check.
                    RtcUserPlayInfo playInfo = findPlayInfo(userInfo.userId, curPlayStreamType);
                    updatePlayView(playInfo);
                }
            } else if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackBoth) {
                // Going to Both adds the opposite of the previous single track. Example: Camera
                // before, so the screen play info is found, reported available and its view
                // rebound; with no such play info nothing is reported.
                AlivcLivePlayVideoStreamType curPlayStreamType = RtcParamConverter.toPlayStreamType(userInfo.currentVideoTrack);
                RtcUserPlayInfo playInfo = findPairedPlayInfo(userId, curPlayStreamType);
                if (pusherCallback != null && playInfo != null) {
                    pusherCallback.onRemoteUserVideoStreamState(userId, playInfo.videoStreamType, true);
                }

                updatePlayView(playInfo);
            }

            // Stored after the comparisons, so the next notice is compared against this one.
            userInfo.currentAudioTrack = aliRtcAudioTrack;
            userInfo.currentVideoTrack = aliRtcVideoTrack;
        }

        @Override
        public void onVideoResolutionChanged(String userId, AliRtcEngine.AliRtcVideoTrack videoTrack, int width, int height) {
            super.onVideoResolutionChanged(userId, videoTrack, width, height);
            AlivcLog.i(TAG, "onVideoResolutionChanged: [" + userId + "][" + videoTrack + "][" + width + "x" + height + "]");

            // Resolution changes go to the play info whose stream type matches the engine track.
            RtcUserPlayInfo playInfo = findPlayInfo(userId, RtcParamConverter.toPlayStreamType(videoTrack));
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcSizeChanged(width, height);
                }
            }
        }

        // The camera play info gets onRtcScreenChanged with the mute value, and the flag is cached
        // on the user so checkPlayStarted can pass it on to a play that starts later.
        @Override
        public void onUserAudioMuted(String userId, boolean mute) {
            super.onUserAudioMuted(userId, mute);
            AlivcLog.i(TAG, "onUserAudioMuted: [" + userId + "][" + mute + "]");

            RtcUserPlayInfo playInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcScreenChanged(mute);
                }
            }

            RtcUserInfo userInfo = findRemoteUser(userId);
            if (userInfo != null) {
                userInfo.audioMuted = mute;
            }
        }

        // Cached and forwarded like onUserAudioMuted, through onRtcMuteChanged.
        @Override
        public void onUserVideoEnabled(String userId, boolean enabled) {
            super.onUserVideoEnabled(userId, enabled);
            AlivcLog.i(TAG, "onUserVideoEnabled: [" + userId + "][" + enabled + "]");

            RtcUserPlayInfo playInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcMuteChanged(enabled);
                }
            }

            RtcUserInfo userInfo = findRemoteUser(userId);
            if (userInfo != null) {
                userInfo.videoEnabled = enabled;
            }
        }

        // Cached and forwarded like onUserAudioMuted, through onRtcVideoMuteChanged.
        @Override
        public void onUserVideoMuted(String userId, boolean mute) {
            super.onUserVideoMuted(userId, mute);
            AlivcLog.i(TAG, "onUserVideoMuted: [" + userId + "][" + mute + "]");

            RtcUserPlayInfo playInfo = findPlayInfo(userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcVideoMuteChanged(mute);
                }
            }

            RtcUserInfo userInfo = findRemoteUser(userId);
            if (userInfo != null) {
                userInfo.videoMuted = mute;
            }
        }

        @Override
        public void onAudioFocusChange(int oldFocusChange) {
            super.onAudioFocusChange(oldFocusChange);
        }

        @Override
        public void onAudioRouteChanged(AliRtcEngine.AliRtcAudioRouteType routing) {
            super.onAudioRouteChanged(routing);
        }

        // Maps accompaniment states to BGM callbacks and drives the progress timer: started starts
        // it; stopped, ended and failed stop it; paused and resumed leave it running. With no
        // pusher callback the method returns before touching the timer.
        @Override
        public void onAudioAccompanyStateChanged(AliRtcEngine.AliRtcAudioAccompanyStateCode state, AliRtcEngine.AliRtcAudioAccompanyErrorCode error) {
            super.onAudioAccompanyStateChanged(state, error);

            AlivcLog.i(TAG, "onAudioAccompanyStateChanged: [" + error + "][" + state + "]");

            if (pusherCallback == null) {
                return;
            }

            if (state == AliRtcEngine.AliRtcAudioAccompanyStateCode.AliRtcAudioAccompanyStarted) {
                pusherCallback.onBGMStarted();
                startBgmProgressTimer();
            } else if (state == AliRtcEngine.AliRtcAudioAccompanyStateCode.AliRtcAudioAccompanyStopped) {
                pusherCallback.onBGMStopped();
                stopBgmProgressTimer();
            } else if (state == AliRtcEngine.AliRtcAudioAccompanyStateCode.AliRtcAudioAccompanyPaused) {
                pusherCallback.onBGMPaused();
            } else if (state == AliRtcEngine.AliRtcAudioAccompanyStateCode.AliRtcAudioAccompanyResumed) {
                pusherCallback.onBGMResumed();
            } else if (state == AliRtcEngine.AliRtcAudioAccompanyStateCode.AliRtcAudioAccompanyEnded) {
                pusherCallback.onBGMCompleted();
                stopBgmProgressTimer();
            } else if (state == AliRtcEngine.AliRtcAudioAccompanyStateCode.AliRtcAudioAccompanyFailed) {
                pusherCallback.onBGMOpenFailed();
                stopBgmProgressTimer();
            }
        }

        @Override
        public void onAudioEffectFinished(int i) {
            super.onAudioEffectFinished(i);
        }

        @Override
        public void onBye(int reason) {
            super.onBye(reason);
            AlivcLog.w(TAG, "onBye: [" + reason + "]");
            if (pusherCallback != null) {
                pusherCallback.onBye(reason);
            }
        }

        // Only forwarded; the new auth info has to come back through refreshPushUrlToken.
        @Override
        public void onAuthInfoWillExpire() {
            super.onAuthInfoWillExpire();
            AlivcLog.w(TAG, "onAuthInfoWillExpire");
            if (pusherCallback != null) {
                pusherCallback.onAuthInfoWillExpire();
            }
        }

        @Override
        public void onAuthInfoExpired() {
            super.onAuthInfoExpired();
            AlivcLog.e(TAG, "onAuthInfoExpired");
            if (pusherCallback != null) {
                pusherCallback.onAuthInfoExpired();
            }
        }

        @Override
        public void onAudioFileInfo(AliRtcEngine.AliRtcAudioFileInfo aliRtcAudioFileInfo, AliRtcEngine.AliRtcAudioAccompanyErrorCode aliRtcAudioAccompanyErrorCode) {
            super.onAudioFileInfo(aliRtcAudioFileInfo, aliRtcAudioAccompanyErrorCode);
        }

        // Data channel messages with data go to the sender's first play info through
        // onRtcAudioDataReceived.
        @Override
        public void onDataChannelMessage(String userId, AliRtcEngine.AliRtcDataChannelMsg aliRtcDataChannelMsg) {
            super.onDataChannelMessage(userId, aliRtcDataChannelMsg);

            RtcUserPlayInfo playInfo = findPlayInfo(userId, null);
            if (playInfo != null && playInfo.playerCallback != null && aliRtcDataChannelMsg != null &&
                    aliRtcDataChannelMsg.data != null) {
                playInfo.playerCallback.onRtcAudioDataReceived(aliRtcDataChannelMsg.data);
            }
        }

        @Override
        public void onRtcRemoteAudioStats(AliRtcEngine.AliRtcRemoteAudioStats aliRtcRemoteAudioStats) {
            super.onRtcRemoteAudioStats(aliRtcRemoteAudioStats);
            if (aliRtcRemoteAudioStats == null) {
                return;
            }

            // Remote audio stats, like the remote video stats below, go only to the sender's
            // camera play info.
            RtcUserPlayInfo playInfo = findPlayInfo(aliRtcRemoteAudioStats.userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (playInfo != null && playInfo.playerCallback != null) {
                playInfo.playerCallback.onRemoteAudioStats(aliRtcRemoteAudioStats);
            }
        }

        @Override
        public void onRtcRemoteVideoStats(AliRtcEngine.AliRtcRemoteVideoStats aliRtcRemoteVideoStats) {
            super.onRtcRemoteVideoStats(aliRtcRemoteVideoStats);
            if (aliRtcRemoteVideoStats == null) {
                return;
            }

            RtcUserPlayInfo playInfo = findPlayInfo(aliRtcRemoteVideoStats.userId, AlivcLivePlayVideoStreamType.STREAM_CAMERA);
            if (playInfo != null && playInfo.playerCallback != null) {
                playInfo.playerCallback.onRemoteVideoStats(aliRtcRemoteVideoStats);
            }
        }

        @Override
        public void onRemoteAudioAccompanyStarted(String userId) {
            super.onRemoteAudioAccompanyStarted(userId);
        }

        @Override
        public void onRemoteAudioAccompanyFinished(String userId) {
            super.onRemoteAudioAccompanyFinished(userId);
        }

        // Media extension messages reach the sender's first play info of any type; null payloads
        // are dropped.
        @Override
        public void onMediaExtensionMsgReceived(String userId, byte[] extensionMsg) {
            super.onMediaExtensionMsgReceived(userId, extensionMsg);

            RtcUserPlayInfo playInfo = findPlayInfo(userId, null);
            if (playInfo != null && playInfo.playerCallback != null && extensionMsg != null) {
                playInfo.playerCallback.onRtcDataReceived(extensionMsg);
            }
        }

        @Override
        public void onRtcLocalAudioStats(AliRtcEngine.AliRtcLocalAudioStats aliRtcLocalAudioStats) {
            super.onRtcLocalAudioStats(aliRtcLocalAudioStats);
            // Local stats are only cached here and sent out with the next onAliRtcStats.
            localAudioStats = aliRtcLocalAudioStats;
        }

        @Override
        public void onRtcLocalVideoStats(AliRtcEngine.AliRtcLocalVideoStats aliRtcLocalVideoStats) {
            super.onRtcLocalVideoStats(aliRtcLocalVideoStats);
            localVideoStats = aliRtcLocalVideoStats;
        }

        @Override
        public void onFirstVideoFrameReceived(String userId, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
            super.onFirstVideoFrameReceived(userId, videoTrack, elapsed);
        }

        // The first drawn local frame sends onPreviewStarted and then onFirstFramePreviewed.
        @Override
        public void onFirstLocalVideoFrameDrawn(int width, int height, int elapsed) {
            super.onFirstLocalVideoFrameDrawn(width, height, elapsed);
            AlivcLog.i(TAG, "onFirstLocalVideoFrameDrawn: [" + width + "x" + height + "]");
            if (pusherCallback != null) {
                pusherCallback.onPreviewStarted();
            }

            if (pusherCallback != null) {
                pusherCallback.onFirstFramePreviewed();
            }
        }

        @Override
        public void onUserWillResignActive(String s) {
            super.onUserWillResignActive(s);
        }

        @Override
        public void onUserWillBecomeActive(String s) {
            super.onUserWillBecomeActive(s);
        }

        @Override
        public void onUserAudioInterruptedBegin(String userId) {
            super.onUserAudioInterruptedBegin(userId);
        }

        @Override
        public void onUserAudioInterruptedEnded(String userId) {
            super.onUserAudioInterruptedEnded(userId);
        }

        // The first drawn remote frame marks the play started, passing on the cached flags, and
        // then sends onRtcClose to the play info of that track.
        @Override
        public void onFirstRemoteVideoFrameDrawn(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, int i, int i1, int i2) {
            super.onFirstRemoteVideoFrameDrawn(s, aliRtcVideoTrack, i, i1, i2);
            AlivcLog.i(TAG, "onFirstRemoteVideoFrameDrawn: [" + s + "][" + aliRtcVideoTrack + "][" + i + "x" + i1 + "]");
            AlivcLivePlayVideoStreamType streamType = RtcParamConverter.toPlayStreamType(aliRtcVideoTrack);
            checkPlayStarted(s, streamType);
            RtcUserPlayInfo playInfo = findPlayInfo(s, streamType);
            if (playInfo != null) {
                if (playInfo.playerCallback!= null) {
                    playInfo.playerCallback.onRtcClose();
                }
            }
        }

        // The first video packet of a remote track sends onRtcResume to that track's play info.
        @Override
        public void onFirstVideoPacketReceived(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, int i) {
            super.onFirstVideoPacketReceived(s, aliRtcVideoTrack, i);
            AlivcLog.i(TAG, "onFirstVideoPacketReceived: [" + s + "][" + aliRtcVideoTrack + "][" + i + "ms]");
            AlivcLivePlayVideoStreamType streamType = RtcParamConverter.toPlayStreamType(aliRtcVideoTrack);
            RtcUserPlayInfo playInfo = findPlayInfo(s, streamType);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcResume();
                }
            }
        }

        // The first decoded remote audio sends onRtcPause to the user's first play info of any
        // type.
        @Override
        public void onFirstRemoteAudioDecoded(String s, int i) {
            super.onFirstRemoteAudioDecoded(s, i);
            AlivcLog.i(TAG, "onFirstRemoteAudioDecoded: [" + s + "]");
            RtcUserPlayInfo playInfo = findPlayInfo(s, null);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcPause();
                }
            }
        }

        // The first received audio packet sends onRtcError to the user's first play info of any
        // type.
        @Override
        public void onFirstAudioPacketReceived(String s, int i) {
            super.onFirstAudioPacketReceived(s, i);
            AlivcLog.i(TAG, "onFirstAudioPacketReceived: [" + s + "][" + i + "ms]");
            RtcUserPlayInfo playInfo = findPlayInfo(s, null);
            if (playInfo != null) {
                if (playInfo.playerCallback != null) {
                    playInfo.playerCallback.onRtcError();
                }
            }
        }

        @Override
        public void onFirstAudioPacketSent(String s, int i) {
            super.onFirstAudioPacketSent(s, i);
            AlivcLog.i(TAG, "onFirstAudioPacketSent: [" + s + "][" + i + "ms]");
            if (pusherCallback != null) {
                pusherCallback.onFirstAudioPacketSent(i);
            }
        }

        // Only the camera track's first sent packet is reported; packets of other tracks are only
        // logged.
        @Override
        public void onFirstVideoPacketSent(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, int i) {
            super.onFirstVideoPacketSent(s, aliRtcVideoTrack, i);
            AlivcLog.i(TAG, "onFirstVideoPacketSent: [" + s + "][" + aliRtcVideoTrack + "][" + i + "ms]");
            if (aliRtcVideoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                if (pusherCallback != null) {
                    pusherCallback.onFirstVideoPacketSent(i);
                }
            }
        }

        // Stores the event converted from its id, forwards it, and stops recording when the event
        // is an error.
        @Override
        public void onMediaRecordEvent(int eventId, String error) {
            super.onMediaRecordEvent(eventId, error);

            AlivcLog.i(TAG, "onMediaRecordEvent: [" + eventId + "] " + error);
            recordEvent = AlivcLiveRecordMediaEvent.fromValue(eventId);

            if (pusherCallback != null) {
                pusherCallback.onLocalRecordEvent(recordEvent, error);
            }

            if (recordEvent.isOccurError()) {
                stopLocalRecord();
            }
        }
    };

    /**
     * Audio volume observer.
     */
    private final AliRtcEngine.AliRtcAudioVolumeObserver volumeObserver = new AliRtcEngine.AliRtcAudioVolumeObserver() {
        // Splits each volume report: the local entry goes to the pusher as microphone volume, and
        // each remote entry goes to that user's first play info together with whether its speech
        // state is non-zero. Null entries are skipped.
        @Override
        public void onAudioVolume(List<AliRtcEngine.AliRtcAudioVolume> speakers, int totalVolume) {
            super.onAudioVolume(speakers, totalVolume);
            for (AliRtcEngine.AliRtcAudioVolume speaker : speakers) {
                if (speaker == null) {
                    continue;
                }
                String userId = speaker.mUserId;
                int volume = speaker.mVolume;

                // "0" identifies the local microphone.
                if (TextUtils.equals(userId, "0")) {
                    if (pusherCallback != null) {
                        pusherCallback.onMicrophoneVolumeUpdate(volume);
                    }
                } else {
                    RtcUserPlayInfo playInfo = findPlayInfo(userId, null);
                    if (playInfo != null && playInfo.playerCallback != null) {
                        playInfo.playerCallback.onRtcFlagChanged(volume, speaker.mSpeechstate != 0);
                    }
                }
            }
        }

        @Override
        public void onActiveSpeaker(String activeSpeakerId) {
            super.onActiveSpeaker(activeSpeakerId);
        }
    };

}
