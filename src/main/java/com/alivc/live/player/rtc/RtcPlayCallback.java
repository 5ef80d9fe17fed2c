/*
 * Declares the callbacks an RTC playback session uses to report to its implementer: readiness and
 * video size, remote user, subscribe and offline state, audio, video and session statistics, mute
 * and screen changes, received data and audio buffers, pause and resume, error, retry, close and
 * network quality. Several callbacks pass AliRtcEngine types through unchanged, so implementers
 * depend on that engine directly.
 */
package com.alivc.live.player.rtc;

import com.alivc.live.annotations.AlivcLiveNetworkQuality;
import com.alivc.rtc.AliRtcEngine;

public interface RtcPlayCallback {
    void onRtcReady();

    void onRtcSizeChanged(int width, int height);

    /**
     * audioOnly is an int here and in onRtcFlagChanged, while onRtcMuteChanged carries the same
     * idea as a boolean.
     */
    void onRemoteUserUpdate(int audioOnly, String userId);

    void onRtcFlagChanged(int audioOnly, boolean isNeedRetryNow);

    void onRemoteAudioStats(AliRtcEngine.AliRtcRemoteAudioStats audioStats);

    void onRemoteVideoStats(AliRtcEngine.AliRtcRemoteVideoStats videoStats);

    void onRtcStats(AliRtcEngine.AliRtcStats aliRtcStats);

    void onSubscribeStateChanged(AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState);

    void onUserOffline(AliRtcEngine.AliRtcUserOfflineReason reason);

    void onRtcMuteChanged(boolean isAudioOnly);

    void onRtcDataReceived(byte[] data);

    void onRtcPause();

    void onAudioSubscribeStateChanged(AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState);

    void onRtcVideoMuteChanged(boolean muteUser);

    void onRtcAudioDataReceived(byte[] buffer);

    void onRtcResume();

    void onVideoSubscribeStateChanged(AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState);

    void onRtcScreenChanged(boolean isPlayingScreen);

    void onRtcError();

    void onRtcRetry();

    void onRtcClose();

    /**
     * The previous quality comes first and the new one second, the reverse of the order in
     * RtcPushCallback.onNetworkQualityChange.
     */
    void onNetworkQualityChange(AlivcLiveNetworkQuality oldQuality, AlivcLiveNetworkQuality newQuality);
}
