// Stand-in for the Aliyun RTC SDK's AliRtcEngineEventListener (com.alivc.rtc): the engine's callbacks, each empty here.
package com.alivc.rtc;

import android.graphics.Bitmap;

public class AliRtcEngineEventListener {

    public void onPublishTaskStateChangedWithTaskId(String taskId, AliRtcEngine.AliRtcTrascodingPublishTaskStatus status) {
    }

    public void onPublishStreamByRtsUrlResult(String rtsUrl, int result) {
    }

    public void onStopPublishStreamByRtsUrlResult(String rtsUrl, int result) {
    }

    public void onJoinChannelResult(int result, String channel, String userName, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }

    public void onAudioPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
    }

    public void onVideoPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
    }

    public void onDualStreamPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
    }

    public void onScreenSharePublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int i, String s) {
    }

    public void onAudioSubscribeStateChanged(String userId, AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int i, String s) {
    }

    public void onVideoSubscribeStateChanged(String userId, AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int i, String s) {
    }

    public void onScreenShareSubscribeStateChanged(String userId, AliRtcEngine.AliRtcSubscribeState oldState, AliRtcEngine.AliRtcSubscribeState newState, int i, String s) {
    }

    public void onSubscribeStreamTypeChanged(String userId, AliRtcEngine.AliRtcVideoStreamType oldStreamType, AliRtcEngine.AliRtcVideoStreamType newStreamType, int i, String s) {
    }

    public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus status, AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
    }

    public void onNetworkQualityChanged(String userId, AliRtcEngine.AliRtcNetworkQuality lastQuality, AliRtcEngine.AliRtcNetworkQuality currentQuality) {
    }

    public void onPublishLiveStreamStateChanged(String s, AliRtcEngine.AliRtcLiveTranscodingState aliRtcLiveTranscodingState, AliRtcEngine.AliEngineLiveTranscodingErrorCode aliEngineLiveTranscodingErrorCode) {
    }

    public void onPublishLiveStreamStateChangedWithTaskId(String taskId, AliRtcEngine.AliRtcLiveTranscodingState state, AliRtcEngine.AliEngineLiveTranscodingErrorCode errorCode) {
    }

    public void onPublishTaskStateChanged(String changeInfo, AliRtcEngine.AliRtcTrascodingPublishTaskStatus state) {
    }

    public void onSubscribeStreamByRtsUrlResult(String rtsUrl, int result) {
    }

    public void onStopSubscribeStreamByRtsUrlResult(String userId, int result) {
    }

    public void onOccurError(int error, String msg) {
    }

    public void onOccurWarning(int i, String s) {
    }

    public void onConnectionLost() {
    }

    public void onTryToReconnect() {
    }

    public void onConnectionRecovery() {
    }

    public void onPerformanceLow() {
    }

    public void onPermormanceRecovery() {
    }

    public void OnLocalDeviceException(AliRtcEngine.AliRtcEngineLocalDeviceType aliRtcEngineLocalDeviceType, AliRtcEngine.AliRtcEngineLocalDeviceExceptionType aliRtcEngineLocalDeviceExceptionType, String s) {
    }

    public void onNetworkQualityProbeTest(AliRtcEngine.AliRtcNetworkQuality quality) {
    }

    public void onNetworkQualityProbeTestResult(int state, AliRtcEngine.AlirtcNetworkQualityProbeResult probeResult) {
    }

    public void onUpdateRoleNotify(AliRtcEngine.AliRTCSdkClientRole oldRole, AliRtcEngine.AliRTCSdkClientRole newRole) {
    }

    public void onSnapshotComplete(String uid, AliRtcEngine.AliRtcVideoTrack track, Bitmap image, boolean result) {
    }
}
