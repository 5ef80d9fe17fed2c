// Stand-in for the Aliyun short video SDK's OnFrameCallBack (com.aliyun.svideosdk.common.callback.recorder).
package com.aliyun.svideosdk.common.callback.recorder;

import android.hardware.Camera;

import java.util.List;

public interface OnFrameCallBack {
    void onFrameBack(byte[] bytes, int width, int height, Camera.CameraInfo info);

    Camera.Size onChoosePreviewSize(List<Camera.Size> supportedPreviewSizes, Camera.Size preferredPreviewSizeForVideo);

    void openFailed();
}
