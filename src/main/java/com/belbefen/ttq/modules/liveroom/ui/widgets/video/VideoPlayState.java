/*
 * Player states; ERROR shows the error layer and INIT the connecting text.
 */
package com.belbefen.ttq.modules.liveroom.ui.widgets.video;

/**
 * 播放状态
 */
public enum VideoPlayState {
    IDLE,
    INIT,
    START,
    STOP,
    PAUSE,
    ERROR,
    FINISH,
}
