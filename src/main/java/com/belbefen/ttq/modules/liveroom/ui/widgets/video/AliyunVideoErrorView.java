/*
 * Error layer that is visible only while the attached player is in ERROR, and shows the last error
 * text that player reported. setPlayer moves the error and state listeners from the old player to
 * the new one. The reset button asks the current player to reload.
 */
package com.belbefen.ttq.modules.liveroom.ui.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Objects;

import so.ttq.R;

/**
 * 视频播放错误显示层
 */
public class AliyunVideoErrorView extends AliyunVideLayout implements AliyunVideoPlayer.OnErrorListener, AliyunVideoPlayer.OnStateChangedListener {
    private TextView errorTv;

    private View resetBtn;

    public AliyunVideoErrorView(Context context) {
        super(context);
    }

    public AliyunVideoErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliyunVideoErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AliyunVideoErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        LayoutInflater.from(context).inflate(R.layout.live_view_error, this);
        errorTv = this.findViewById(R.id.live_error_tv);
        resetBtn = findViewById(R.id.live_reset_btn);
        // With no player attached, the button does nothing.
        resetBtn.setOnClickListener(view -> {
            if (null != this.player) {
                this.player.reload();
            }
        });
        initDisplay();
    }

    @Override
    public void setPlayer(AliyunVideoPlayer player) {
        if (Objects.equals(player, this.player)){
            return;
        }
        if (this.player!=null){
            this.player.removeOnErrorListener(this);
            this.player.removeOnStateChangedListener(this);
        }
        super.setPlayer(player);
        // The new player's current state is not applied here; the layer updates on that player's
        // next state change.
        if (this.player!=null){
            this.player.addOnErrorListener(this);
            this.player.addOnStateChangedListener(this);
        }
    }

    @Override
    public void onError(String msg) {
        // The text stays until the next error, even while the layer is hidden.
        errorTv.setText(msg);
    }

    @Override
    public void onStateChanged(VideoPlayState state) {
        // Any state other than ERROR hides the layer, so the layer goes away as soon as the player
        // reports a later state.
        if (VideoPlayState.ERROR == state) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * Called from init during construction, before any player is set, so the layer starts GONE;
     * the else branch matches the layer to the player's state.
     */
    private void initDisplay() {
        if (player==null){
            this.setVisibility(GONE);
        }else {
            this.onStateChanged(player.getState());
        }
    }
}
