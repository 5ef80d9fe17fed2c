/*
 * Records one remote user's stream state within a channel: whether it has been subscribed, which
 * audio and video tracks are current, and its mute and video-enable flags.
 */
package com.alivc.live.pusher.rtc;

import com.alivc.rtc.AliRtcEngine;

/**
 * 单个用户流信息
 */
class RtcUserInfo {
    public String userId = null;
    public String channelId = null;
    public boolean hasSubscribed = false;
    /**
     * Both tracks start at the engine's No value, so a new entry holds no audio or video track
     * until it is updated.
     */
    public AliRtcEngine.AliRtcAudioTrack currentAudioTrack = AliRtcEngine.AliRtcAudioTrack.AliRtcAudioTrackNo;
    public AliRtcEngine.AliRtcVideoTrack currentVideoTrack = AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackNo;
    public boolean audioMuted = false;
    public boolean videoMuted = false;
    /**
     * videoEnabled starts true while both mute flags start false, so a new user counts as unmuted
     * with video on until told otherwise.
     */
    public boolean videoEnabled = true;

    @Override
    public String toString() {
        // Log labels differ from the field names, such as hasSubscribe and currentAudioMuteStatus,
        // so search logs by these labels.
        return "AlivcRTCUserInfo{" +
                "userId='" + userId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", hasSubscribe=" + hasSubscribed +
                ", currentAudioTrack=" + currentAudioTrack +
                ", currentVideoTrack=" + currentVideoTrack +
                ", currentAudioMuteStatus=" + audioMuted +
                ", currentVideoMuteStatus=" + videoMuted +
                ", currentVideoEnableStatus=" + videoEnabled +
                '}';
    }
}
