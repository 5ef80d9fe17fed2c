/*
 * Wraps an Aliyun AliPlayer and turns its callbacks into three listener lists, for error text,
 * loading progress and VideoPlayState changes, and remembers the last state for getState. Views
 * register as listeners and pass this object as the SurfaceHolder.Callback of their SurfaceView,
 * so the player draws into whichever surface currently exists. play sets a URL source, prepares
 * and starts, while reload prepares and starts again on the source already set. onDestroy stops
 * and then releases the underlying player.
 */
package com.belbefen.ttq.modules.liveroom.ui.widgets.video;

import android.content.Context;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.UrlSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 播放器
 */
public class AliyunVideoPlayer implements SurfaceHolder.Callback {

    private final AliPlayer player;
    private final List<OnLoadingListener> loadings = new ArrayList<>();
    private final List<OnStateChangedListener> states = new ArrayList<>();
    private final List<OnErrorListener> errors = new ArrayList<>();
    private final Context context;
    /**
     * Starts as IDLE and changes only through setState, which the SDK callbacks drive.
     */
    private VideoPlayState state = VideoPlayState.IDLE;

    public AliyunVideoPlayer(@NonNull Context context) {
        this.context = context;
        this.player = AliPlayerFactory.createAliPlayer(context);
        // The state moves to ERROR first, so state listeners such as the error layer react before
        // error listeners receive the formatted text.
        this.player.setOnErrorListener(errorInfo -> {
            if (errorInfo == null) return;
            setState(VideoPlayState.ERROR);
            internalNotityErrorInfo(errorInfo.getCode(), errorInfo.getMsg(), errorInfo.getExtra());
        });
        // Maps the SDK's numeric player states onto VideoPlayState
        this.player.setOnStateChangedListener(newState -> {
            // Values 1 and 2 both become INIT. Any value outside 0 to 7 leaves the state unchanged
            // and notifies no one.
            switch (newState) {
                case 0:
                    setState(VideoPlayState.IDLE);
                    break;
                case 1:
                case 2:
                    setState(VideoPlayState.INIT);
                    break;
                case 3:
                    setState(VideoPlayState.START);
                    break;
                case 4:
                    setState(VideoPlayState.PAUSE);
                    break;
                case 5:
                    setState(VideoPlayState.STOP);
                    break;
                case 6:
                    setState(VideoPlayState.FINISH);
                    break;
                case 7:
                    setState(VideoPlayState.ERROR);
                    break;
            }
        });
        this.player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                internalNotityLoading(true, 0, 0);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                // The two progress arguments are passed on unchanged as kps and parent, in that
                // order.
                internalNotityLoading(true, i, v);
            }

            @Override
            public void onLoadingEnd() {
                internalNotityLoading(false, 0, 0);
            }
        });

        // Clears the SDK's other callbacks, so only error, state and loading events reach this
        // wrapper.
        this.player.setOnVideoSizeChangedListener(null);
        this.player.setOnInfoListener(null);
        this.player.setOnRenderingStartListener(null);
        this.player.setOnSeekCompleteListener(null);
        this.player.setOnSeiDataListener(null);
        this.player.setOnSnapShotListener(null);
        this.player.setOnTrackReadyListener(null);
        this.player.setOnTrackChangedListener(null);
        this.player.setOnSubtitleDisplayListener(null);
    }

    /**
     * Prepares and starts the data source already set, without setting a new one.
     */
    public void reload() {
        this.player.prepare();
        this.player.start();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Binds the new surface and redraws so the current frame appears. surfaceDestroyed unbinds
        // it, so the player lets go of the surface when it goes away.
        player.setDisplay(holder);
        player.redraw();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        player.redraw();
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        player.setDisplay(null);
    }

    public void play(String url) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        player.setDataSource(urlSource);
        player.prepare();
        player.start();
    }

    private void internalNotityErrorInfo(ErrorCode code, String msg, String extra) {
        StringBuilder builder = new StringBuilder();
        // Builds "[NAME,value]msg(extra)" from the error code's enum name and numeric value; a
        // null msg or extra is appended as the word null.
        builder.append("[").append(code.name()).append(",").append(code.getValue()).append("]").append(msg).append("(").append(extra).append(")");
        final String message = builder.toString();
        for (OnErrorListener errorListener : Collections.unmodifiableList(errors)) {
            errorListener.onError(message);
        }
    }

    /**
     * Listeners run synchronously on the thread that delivered the SDK callback, in the order they
     * were added.
     */
    private void setState(final VideoPlayState state) {
        this.state = state;
        for (OnStateChangedListener stateChangedListener : Collections.unmodifiableList(states)) {
            stateChangedListener.onStateChanged(state);
        }
    }

    private void internalNotityLoading(boolean isShow, int kps, float parent) {
        for (OnLoadingListener loadingListener : Collections.unmodifiableList(loadings)) {
            loadingListener.onLoading(isShow, kps, parent);
        }
    }

    /**
     * Adding the same listener twice makes it notified twice, and each remove drops one
     * occurrence.
     */
    public void addOnStateChangedListener(OnStateChangedListener listener) {
        this.states.add(listener);
    }

    public void removeOnStateChangedListener(OnStateChangedListener listener) {
        this.states.remove(listener);
    }

    public void addOnLoadingListener(OnLoadingListener listener) {
        this.loadings.add(listener);
    }

    public void removeOnLoadingListener(OnLoadingListener listener) {
        this.loadings.remove(listener);
    }

    public void addOnErrorListener(OnErrorListener listener) {
        this.errors.add(listener);
    }

    public void removeOnErrorListener(OnErrorListener listener) {
        this.errors.remove(listener);
    }

    public VideoPlayState getState() {
        return state;
    }

    /**
     * Stops playback before releasing the SDK player.
     */
    public void onDestroy() {
        player.stop();
        player.release();
    }

    public void stop() {
        player.stop();
    }

    public interface OnErrorListener {
        void onError(String msg);
    }

    public interface OnLoadingListener {
        void onLoading(boolean isShow, int kps, float parent);
    }

    public interface OnStateChangedListener {
        void onStateChanged(VideoPlayState state);
    }
}
