// Part of the stand-in for the Aliyun player SDK (com.aliyun.player): a player that decodes and shows
// nothing. It moves through the SDK's states (initalized on a source, prepared with a length of 0,
// started, paused, stopped) and reports each change, and each prepare and seek, to the listeners set,
// on the main thread as the SDK does.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.SourceBase;

class SilentPlayer implements AliPlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPreparedListener preparedListener;
    private OnStateChangedListener stateListener;
    private OnSeekCompleteListener seekCompleteListener;
    private int state = idle;
    private SourceBase source;
    private boolean autoPlay;
    private boolean loop;
    private float speed = 1.0f;
    private PlayerConfig config = new PlayerConfig();
    private final MediaInfo mediaInfo = new MediaInfo();

    private void moveTo(final int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) {
                    stateListener.onStateChanged(newState);
                }
            }
        });
    }

    @Override public void setOnPreparedListener(OnPreparedListener listener) { preparedListener = listener; }
    @Override public void setOnStateChangedListener(OnStateChangedListener listener) { stateListener = listener; }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener listener) { seekCompleteListener = listener; }
    /**
     * The listener is dropped here and on the lines below, so no error, info, rendering-start,
     * video-size, SEI, snapshot, track, subtitle or loading callback is ever made, unlike the SDK
     * player, which reports these while it plays.
     */
    @Override public void setOnErrorListener(OnErrorListener listener) { }
    @Override public void setOnInfoListener(OnInfoListener listener) { }
    @Override public void setOnRenderingStartListener(OnRenderingStartListener listener) { }
    @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) { }
    @Override public void setOnSeiDataListener(OnSeiDataListener listener) { }
    @Override public void setOnSnapShotListener(OnSnapShotListener listener) { }
    @Override public void setOnTrackReadyListener(OnTrackReadyListener listener) { }
    @Override public void setOnTrackChangedListener(OnTrackChangedListener listener) { }
    @Override public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) { }
    @Override public void setOnLoadingStatusListener(OnLoadingStatusListener listener) { }

    @Override
    public void setDataSource(SourceBase source) {
        this.source = source;
        moveTo(initalized);
    }

    @Override
    public void prepare() {
        if (source == null) {
            return;
        }
        moveTo(prepared);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        if (autoPlay) {
            moveTo(started);
        }
    }

    @Override
    public void start() {
        if (state == prepared || state == paused || state == started || state == completion) {
            moveTo(started);
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            moveTo(paused);
        }
    }

    @Override
    public void stop() {
        if (state != idle) {
            moveTo(stopped);
        }
    }

    @Override
    public void release() {
        preparedListener = null;
        stateListener = null;
        seekCompleteListener = null;
        source = null;
        state = idle;
    }

    @Override
    public void seekTo(long position) {
        seekTo(position, SeekMode.Inaccurate);
    }

    /**
     * Position and mode are ignored, and only the seek-complete callback is posted, whatever the
     * state; the SDK player moves its playback position.
     */
    @Override
    public void seekTo(long position, SeekMode mode) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete();
                }
            }
        });
    }

    @Override public long getDuration() { return mediaInfo.getDuration(); }
    @Override public void setDisplay(SurfaceHolder holder) { }
    @Override public void setSurface(Surface surface) { }
    @Override public void redraw() { }
    @Override public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }
    @Override public void setLoop(boolean loop) { this.loop = loop; }
    @Override public boolean isLoop() { return loop; }
    @Override public void setSpeed(float speed) { this.speed = speed; }
    @Override public float getSpeed() { return speed; }
    @Override public PlayerConfig getConfig() { return config; }
    @Override public void setConfig(PlayerConfig config) { this.config = config; }
    /**
     * The cache settings are dropped; the SDK player caches media according to them.
     */
    @Override public void setCacheConfig(CacheConfig cacheConfig) { }
    @Override public MediaInfo getMediaInfo() { return mediaInfo; }
}
