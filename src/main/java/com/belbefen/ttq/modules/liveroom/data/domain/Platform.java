package com.belbefen.ttq.modules.liveroom.data.domain;

public enum Platform {
    /**标识 app*/
    APP,
    /**标识 微信*/
    WECHAT
}
