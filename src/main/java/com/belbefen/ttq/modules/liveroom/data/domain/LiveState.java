package com.belbefen.ttq.modules.liveroom.data.domain;

/**
 * Stages of a live session, declared in order from INIT to END.
 */
public enum LiveState {
    INIT,
    PREPARE_START,//准备中
    START,//开始中
    PREPARE_END,//准备结束
    END,//结束
}
