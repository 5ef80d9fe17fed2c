/*
 * Declares, package-private, the events an RTC push session reports to its listener. These cover
 * push and preview lifecycle, statistics, first packets sent, errors and connection failures, and
 * remote users entering and their stream state. They also cover mix transcoding tasks, microphone
 * volume, connection status and network quality, reconnection and recovery, and low performance.
 * Background music, auth expiry, screen push state, last-mile probing and local recording events
 * complete the set. Engine types from AliRtcEngine are passed through alongside this SDK's own
 * status enums.
 */
package com.alivc.live.pusher.rtc;

import com.alivc.live.annotations.AlivcLiveConnectionStatus;
import com.alivc.live.annotations.AlivcLiveConnectionStatusChangeReason;
import com.alivc.live.annotations.AlivcLiveNetworkQuality;
import com.alivc.live.annotations.AlivcLiveRecordMediaEvent;
import com.alivc.live.player.annotations.AlivcLivePlayVideoStreamType;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.rtc.AliRtcEngine;

interface RtcPushCallback {
    void onPushStarted();

    void onPushStopped();

    void onPushPaused();

    void onPushResumed();

    void onFirstFramePreviewed();

    void onPreviewStarted();

    /**
     * Session-wide, local audio and local video statistics arrive together in one call as three
     * separate engine objects.
     */
    void onPushStatistics(AliRtcEngine.AliRtcStats stats, AliRtcEngine.AliRtcLocalAudioStats localAudioStats, AliRtcEngine.AliRtcLocalVideoStats localVideoStats);

    void onFirstVideoPacketSent(int beginTime);

    void onFirstAudioPacketSent(int beginTime);

    /**
     * Failures arrive by three routes: onError and onConnectFail with a raw code and message, and
     * onSystemError with a wrapped AlivcLivePushError.
     */
    void onError(int errorCode, String errorMsg);

    void onNetworkPoor();

    void onConnectFail(int errorCode, String errorMsg);

    void onRemoteUserEnterRoom(String userID, boolean isLiver);

    void onBye(int code);

    /**
     * Video state is reported per stream type, so one user can produce a separate call for each
     * type.
     */
    void onRemoteUserVideoStreamState(String userID, AlivcLivePlayVideoStreamType streamType, boolean enable);

    void onRemoteUserAudioStreamState(String userID, boolean enable);

    void onLiveMixTranscodingStateChanged(String taskId, int taskStatus, int errorCode);

    void onMicrophoneVolumeUpdate(int volume);

    void onUpdateLiveMixTranscodingConfig(boolean isSuccess, String taskId);

    void onSystemError(AlivcLivePushError error);

    void onConnectionStatusChange(AlivcLiveConnectionStatus status, AlivcLiveConnectionStatusChangeReason reason);

    /**
     * The new quality comes first and the old one second, the reverse of
     * RtcPlayCallback.onNetworkQualityChange, so implementers must not swap them.
     */
    void onNetworkQualityChange(AlivcLiveNetworkQuality quality, AlivcLiveNetworkQuality oldQuality);

    void onReconnectStart();

    void onConnectRecovery();

    void onReconnectSuccess();

    void onLowPerformance();

    void onBGMStarted();

    void onBGMProgress(long progress, long duration);

    void onBGMOpenFailed();

    void onBGMStopped();

    void onBGMPaused();

    void onBGMResumed();

    void onBGMCompleted();

    void onAuthInfoExpired();

    void onAuthInfoWillExpire();

    void onScreenFramePushState(boolean isPushED);

    void onRtcConnectionStatusFailed(AliRtcEngine.AliRtcConnectionStatusChangeReason reason);

    void onLastMileDetectResultWithQuality(AliRtcEngine.AliRtcNetworkQuality quality);

    void onLastMileDetectResultWithBandWidth(int statusCode, AliRtcEngine.AlirtcNetworkQualityProbeResult imagePsnr);

    void onLocalRecordEvent(AlivcLiveRecordMediaEvent eventId, String filePath);
}
