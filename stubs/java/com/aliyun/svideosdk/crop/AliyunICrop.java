// Stand-in for the Aliyun short video SDK's AliyunICrop (com.aliyun.svideosdk.crop).
package com.aliyun.svideosdk.crop;

public interface AliyunICrop {
    void setCropCallback(CropCallback callback);

    void setCropParam(CropParam param);

    /** 0 when the crop starts, a negative error code when it cannot. */
    int startCrop();

    void cancel();

    void dispose();

    /** Length of the video at path, in microseconds; throws when it cannot be read. */
    long getVideoDuration(String path);
}
