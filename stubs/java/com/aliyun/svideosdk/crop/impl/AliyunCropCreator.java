// Stand-in for the Aliyun short video SDK's AliyunCropCreator (com.aliyun.svideosdk.crop.impl): its cropper
// reads a video's length but encodes nothing, so a crop is refused with the SDK's crop-failed code.
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;

public class AliyunCropCreator {

    /** Crop failed. */
    static final int ERROR_CROP_FAILED = -20004001;

    public static AliyunICrop createCropInstance(Context context) {
        return new AliyunICrop() {
            private CropCallback callback;

            @Override
            public void setCropCallback(CropCallback callback) {
                this.callback = callback;
            }

            @Override
            public void setCropParam(CropParam param) {
            }

            @Override
            public int startCrop() {
                return ERROR_CROP_FAILED;
            }

            @Override
            public void cancel() {
                if (callback != null) {
                    callback.onCancelComplete();
                }
            }

            @Override
            public void dispose() {
                callback = null;
            }

            @Override
            public long getVideoDuration(String path) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (duration == null) {
                        throw new IllegalArgumentException("no video length in " + path);
                    }
                    return Long.parseLong(duration) * 1000;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
        };
    }
}
