/*
 * Five output resolutions from 360P to 1080P, parcelled by constant name.
 */
package com.belbefen.modules.aliyun.domain;

/**
 * 视频合成分辨率
 */

public enum VideoResolution {
    _360P,_480P,_540P,_720P,_1080P
}
