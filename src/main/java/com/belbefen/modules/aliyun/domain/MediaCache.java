/*
 * Pairs a MediaInfo list with a MediaDir in two public, mutable fields.
 */
package com.belbefen.modules.aliyun.domain;

import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

import java.util.List;

/**
 * 媒体文件信息缓存
 */
public class MediaCache {
    public List<MediaInfo> list;
    public MediaDir dir;
}
