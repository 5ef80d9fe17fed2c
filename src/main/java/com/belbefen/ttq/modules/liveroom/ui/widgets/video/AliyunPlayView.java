/*
 * Video layer that hosts a SurfaceView for the attached player and a loading overlay. setPlayer
 * moves the surface callback and the loading and state listeners from the old player to the new
 * one, so only the attached player renders into this view. The overlay shows while the player
 * reports loading progress or sits in INIT, and hides otherwise.
 */
package com.belbefen.ttq.modules.liveroom.ui.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Objects;

import so.ttq.R;

/**
 * 视频播放层
 */
public class AliyunPlayView extends AliyunVideLayout implements AliyunVideoPlayer.OnLoadingListener, AliyunVideoPlayer.OnStateChangedListener {
    private ViewGroup videoGroup;
    private View loading;
    private TextView loadingTv;

    public AliyunPlayView(Context context) {
        super(context);
    }

    public AliyunPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AliyunPlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        LayoutInflater.from(context).inflate(R.layout.live_view_player,this);
        videoGroup = findViewById(R.id.live_view_videogroup);
        loading = findViewById(R.id.live_view_loading);
        loadingTv = loading.findViewById(R.id.live_view_loading_tv);
        initDisplay();
    }
    private void initDisplay(){
        // Starts with the overlay hidden and its text empty.
        onLoading(false,0,0);
    }
    @Override
    public void setPlayer(AliyunVideoPlayer player) {
        if (Objects.equals(player, this.player)){
            return;
        }
        // Relies on the old player's SurfaceView being the group's first child, as added below.
        // Its callback is removed before the view is detached.
        if (this.player!=null){
            SurfaceView view = (SurfaceView) videoGroup.getChildAt(0);
            view.getHolder().removeCallback(this.player);
            videoGroup.removeView(view);
            this.player.removeOnLoadingListener(this);
            this.player.removeOnStateChangedListener(this);
        }
        super.setPlayer(player);
        if (this.player!=null){
            // Each player gets a new SurfaceView. Once it is attached, its surface lifecycle
            // reaches the player through the SurfaceHolder callback.
            SurfaceView view = new SurfaceView(getContext());
            view.getHolder().addCallback(this.player);
            videoGroup.addView(view);
            this.player.addOnLoadingListener(this);
            this.player.addOnStateChangedListener(this);
        }
    }

    @Override
    public void onLoading(boolean isShow, int kps, float parent) {
        if (isShow){
            loading.setVisibility(VISIBLE);
            // Shows the two progress values as received; for example, parent 45.0 and kps 120 give
            // "45.0%  120kps".
            loadingTv.setText(parent+"%  "+kps+"kps");
        }else {
            loading.setVisibility(GONE);
            loadingTv.setText("");
        }
    }

    @Override
    public void onStateChanged(VideoPlayState state) {
        // Only INIT shows the connecting text, and every other state hides the overlay, including
        // one that arrives while loading progress is shown.
        if (state==VideoPlayState.INIT){
            loading.setVisibility(VISIBLE);
            loadingTv.setText(R.string.classroom_live_linking);
        }else {
            loading.setVisibility(GONE);
            loadingTv.setText("");
        }
    }
}
