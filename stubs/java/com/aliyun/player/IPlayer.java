// Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.player): player states, listeners and calls.
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {
    int unknow = -1;
    int idle = 0;
    int initalized = 1;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    enum SeekMode { Accurate, Inaccurate }

    interface OnPreparedListener { void onPrepared(); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnSeekCompleteListener { void onSeekComplete(); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnVideoSizeChangedListener { void onVideoSizeChanged(int width, int height); }

    interface OnSeiDataListener { void onSeiData(int type, byte[] data); }

    interface OnSnapShotListener { void onSnapShot(android.graphics.Bitmap bitmap, int width, int height); }

    interface OnTrackReadyListener { void onTrackReady(MediaInfo mediaInfo); }

    interface OnTrackChangedListener { void onChangedSuccess(Object trackInfo); }

    interface OnSubtitleDisplayListener { void onSubtitleShow(int trackIndex, long id, String data); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    void setOnPreparedListener(OnPreparedListener listener);
    void setOnStateChangedListener(OnStateChangedListener listener);
    void setOnErrorListener(OnErrorListener listener);
    void setOnInfoListener(OnInfoListener listener);
    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
    void setOnRenderingStartListener(OnRenderingStartListener listener);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
    void setOnSeiDataListener(OnSeiDataListener listener);
    void setOnSnapShotListener(OnSnapShotListener listener);
    void setOnTrackReadyListener(OnTrackReadyListener listener);
    void setOnTrackChangedListener(OnTrackChangedListener listener);
    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);
    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setDisplay(SurfaceHolder holder);
    void setSurface(Surface surface);
    void redraw();
    void prepare();
    void start();
    void pause();
    void stop();
    void release();
    void seekTo(long position);
    void seekTo(long position, SeekMode mode);
    long getDuration();
    void setAutoPlay(boolean autoPlay);
    void setLoop(boolean loop);
    boolean isLoop();
    void setSpeed(float speed);
    float getSpeed();
    PlayerConfig getConfig();
    void setConfig(PlayerConfig config);
    void setCacheConfig(CacheConfig cacheConfig);
    MediaInfo getMediaInfo();
}
