/*
 * Holds the mutable playback state for one remote user's stream: which user and channel to pull,
 * the RTS URL, play config and callback, and the view, canvas and progress flags. attachView binds
 * a new FrameLayout, drops any canvas and issues a fresh random tag. All fields except playStarted
 * are public and read or written directly, with no synchronization. playStarted is reached only
 * through its setter and getter.
 */
package com.alivc.live.player.rtc;

import android.widget.FrameLayout;

import com.alivc.live.player.AlivcLivePlayConfig;
import com.alivc.live.player.annotations.AlivcLivePlayVideoStreamType;
import com.alivc.live.pusher.rtc.PlayType;
import com.alivc.rtc.AliRtcEngine;

import java.util.UUID;

/**
 * 单个用户的播放流信息
 */
public class RtcUserPlayInfo {

    public String userId = null;

    public String channelId = null;

    public AlivcLivePlayVideoStreamType videoStreamType = AlivcLivePlayVideoStreamType.STREAM_CAMERA;

    public String rtsPlayUrl = null;

    public PlayType playType = PlayType.CO_STREAMING_USER;

    public AlivcLivePlayConfig playConfig = null;

    public RtcPlayCallback playerCallback = null;

    public boolean isFullScreen = false;

    public FrameLayout view = null;

    public String viewTag = null;

    public AliRtcEngine.AliRtcVideoCanvas canvas = null;

    public boolean rtsPlayInited = false;

    public boolean isVideoPaused = false;

    public boolean reconnecting = false;

    private boolean playStarted = false;

    /**
     * Clearing canvas keeps one built for an earlier view from being reused with this view.
     * viewTag is "sub-" plus a new random UUID on every call, so attaching the same view twice
     * still yields a different tag.
     */
    public void attachView(FrameLayout v) {
        view = v;
        canvas = null;
        viewTag = "sub-" + UUID.randomUUID().toString();
    }

    public void setPlayStarted(boolean started) {
        playStarted = started;
    }

    public boolean isPlayStarted() {
        return playStarted;
    }

    @Override
    public String toString() {
        // Logs only whether a playerCallback is set, not the callback itself, and leaves out view
        // and canvas entirely.
        return "AlivcRTCUserPlayInfo{" +
                "userId='" + userId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", videoStreamType=" + videoStreamType +
                ", rtsPlayUrl='" + rtsPlayUrl + '\'' +
                ", playType=" + playType +
                ", playConfig=" + playConfig +
                ", playerCallback=" + (playerCallback != null) +
                ", isFullScreen=" + isFullScreen +
                ", viewTag='" + viewTag + '\'' +
                ", rtsPlayInited=" + rtsPlayInited +
                ", isVideoPaused=" + isVideoPaused +
                ", isPlayStarted=" + playStarted +
                '}';
    }
}
