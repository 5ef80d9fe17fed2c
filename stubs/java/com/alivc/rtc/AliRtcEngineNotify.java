// Stand-in for the Aliyun RTC SDK's AliRtcEngineNotify (com.alivc.rtc): the engine's callbacks, each empty here.
package com.alivc.rtc;

public class AliRtcEngineNotify {

    public void onRemoteUserOnLineNotify(String userId, int elapsed) {
    }

    public void onRemoteUserOffLineNotify(String userId, AliRtcEngine.AliRtcUserOfflineReason reason) {
    }

    public void onAliRtcStats(AliRtcEngine.AliRtcStats stats) {
    }

    public void onChannelRelayEvent(int i) {
    }

    public void onChannelRelayStateChanged(int i, int i1, String s) {
    }

    public void onRemoteVideoChanged(String userId, AliRtcEngine.AliRtcVideoTrack oldTrack, AliRtcEngine.AliRtcVideoState oldState, AliRtcEngine.AliRtcVideoReason reason) {
    }

    public void onRemoteTrackAvailableNotify(String userId, AliRtcEngine.AliRtcAudioTrack aliRtcAudioTrack, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack) {
    }

    public void onVideoResolutionChanged(String userId, AliRtcEngine.AliRtcVideoTrack videoTrack, int width, int height) {
    }

    public void onUserAudioMuted(String userId, boolean mute) {
    }

    public void onUserVideoEnabled(String userId, boolean enabled) {
    }

    public void onUserVideoMuted(String userId, boolean mute) {
    }

    public void onAudioFocusChange(int oldFocusChange) {
    }

    public void onAudioRouteChanged(AliRtcEngine.AliRtcAudioRouteType routing) {
    }

    public void onAudioAccompanyStateChanged(AliRtcEngine.AliRtcAudioAccompanyStateCode state, AliRtcEngine.AliRtcAudioAccompanyErrorCode error) {
    }

    public void onAudioEffectFinished(int i) {
    }

    public void onBye(int reason) {
    }

    public void onAuthInfoWillExpire() {
    }

    public void onAuthInfoExpired() {
    }

    public void onAudioFileInfo(AliRtcEngine.AliRtcAudioFileInfo aliRtcAudioFileInfo, AliRtcEngine.AliRtcAudioAccompanyErrorCode aliRtcAudioAccompanyErrorCode) {
    }

    public void onDataChannelMessage(String userId, AliRtcEngine.AliRtcDataChannelMsg aliRtcDataChannelMsg) {
    }

    public void onRtcRemoteAudioStats(AliRtcEngine.AliRtcRemoteAudioStats aliRtcRemoteAudioStats) {
    }

    public void onRtcRemoteVideoStats(AliRtcEngine.AliRtcRemoteVideoStats aliRtcRemoteVideoStats) {
    }

    public void onRemoteAudioAccompanyStarted(String userId) {
    }

    public void onRemoteAudioAccompanyFinished(String userId) {
    }

    public void onMediaExtensionMsgReceived(String userId, byte[] extensionMsg) {
    }

    public void onRtcLocalAudioStats(AliRtcEngine.AliRtcLocalAudioStats aliRtcLocalAudioStats) {
    }

    public void onRtcLocalVideoStats(AliRtcEngine.AliRtcLocalVideoStats aliRtcLocalVideoStats) {
    }

    public void onFirstVideoFrameReceived(String userId, AliRtcEngine.AliRtcVideoTrack videoTrack, int elapsed) {
    }

    public void onFirstLocalVideoFrameDrawn(int width, int height, int elapsed) {
    }

    public void onUserWillResignActive(String s) {
    }

    public void onUserWillBecomeActive(String s) {
    }

    public void onUserAudioInterruptedBegin(String userId) {
    }

    public void onUserAudioInterruptedEnded(String userId) {
    }

    public void onFirstRemoteVideoFrameDrawn(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, int i, int i1, int i2) {
    }

    public void onFirstVideoPacketReceived(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, int i) {
    }

    public void onFirstRemoteAudioDecoded(String s, int i) {
    }

    public void onFirstAudioPacketReceived(String s, int i) {
    }

    public void onFirstAudioPacketSent(String s, int i) {
    }

    public void onFirstVideoPacketSent(String s, AliRtcEngine.AliRtcVideoTrack aliRtcVideoTrack, int i) {
    }

    public void onMediaRecordEvent(int eventId, String error) {
    }
}
