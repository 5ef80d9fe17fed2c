// Stand-in for the Aliyun short video SDK's AliyunThumbnailFetcherFactory (com.aliyun.svideosdk.common.impl):
// its fetcher reads the length of the videos added and decodes no frame, so each request reports an error.
package com.aliyun.svideosdk.common.impl;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

public class AliyunThumbnailFetcherFactory {

    /** Error code of a thumbnail request: no frame is decoded. */
    static final int ERROR_NO_DECODER = -1;

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new AliyunIThumbnailFetcher() {
            private long totalDuration;

            @Override
            public int addVideoSource(String path, long startTime, long endTime, long overlapTime) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    long length = duration == null ? 0 : Long.parseLong(duration);
                    totalDuration += Math.max(0, Math.min(length, endTime) - startTime);
                    return 0;
                } catch (RuntimeException e) {
                    return ERROR_NO_DECODER;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
                return 0;
            }

            @Override
            public long getTotalDuration() {
                return totalDuration;
            }

            @Override
            public int requestThumbnailImage(long[] times, OnThumbnailCompletion callback) {
                if (callback != null) {
                    callback.onError(ERROR_NO_DECODER);
                }
                return ERROR_NO_DECODER;
            }

            @Override
            public void release() {
                totalDuration = 0;
            }
        };
    }
}
