/*
 * Base for the video overlay layers. Each constructor calls init right after the FrameLayout
 * constructor, and setPlayer stores the shared player in the protected field. Because init runs
 * inside the constructor, subclass fields with initializers are assigned only after it returns,
 * and player is still null while it runs.
 */
package com.belbefen.ttq.modules.liveroom.ui.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AliyunVideLayout extends FrameLayout {

    protected AliyunVideoPlayer player;

    public AliyunVideLayout(Context context) {
        super(context);
        this.init(context);
    }

    public AliyunVideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliyunVideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AliyunVideLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setPlayer(AliyunVideoPlayer player) {
        this.player = player;
    }

    protected void init(Context context) {

    }
}
