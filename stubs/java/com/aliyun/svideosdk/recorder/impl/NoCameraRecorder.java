// Part of the stand-in for the Aliyun short video SDK (com.aliyun.svideosdk.recorder.impl): a recorder that
// finds no camera. Opening the preview reports openFailed; a recording reports an error, so no part is ever
// added; the settings are kept.
package com.aliyun.svideosdk.recorder.impl;

import android.view.SurfaceView;

import com.aliyun.svideosdk.common.callback.recorder.OnFrameCallBack;
import com.aliyun.svideosdk.common.callback.recorder.OnTextureIdCallBack;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.aliyun.svideosdk.recorder.RecordCallback;

class NoCameraRecorder implements AliyunIRecorder, AliyunIClipManager {

    /** Error code reported when a recording is asked for: there is no camera. */
    static final int ERROR_NO_CAMERA = -1;

    private OnFrameCallBack frameCallBack;
    private RecordCallback recordCallback;
    private CameraType camera = CameraType.FRONT;
    private int minDuration;
    private int maxDuration;

    @Override public void setDisplayView(SurfaceView view) { }
    @Override public void setOnFrameCallback(OnFrameCallBack callback) { frameCallBack = callback; }
    @Override public void setOnTextureIdCallback(OnTextureIdCallBack callback) { }
    @Override public void setRecordCallback(RecordCallback callback) { recordCallback = callback; }
    @Override public AliyunIClipManager getClipManager() { return this; }
    @Override public void setMediaInfo(MediaInfo mediaInfo) { }
    @Override public void setOutputPath(String path) { }
    @Override public void setGop(int gop) { }
    @Override public void setVideoQuality(VideoQuality quality) { }
    @Override public void setVideoBitrate(int bitrate) { }
    @Override public int getCameraCount() { return 0; }
    @Override public void setCamera(CameraType type) { camera = type; }

    @Override
    public int switchCamera() {
        camera = camera == CameraType.FRONT ? CameraType.BACK : CameraType.FRONT;
        return camera.getType();
    }

    @Override public void setLight(FlashType type) { }
    @Override public void setZoom(float rate) { }
    @Override public void setFocus(float xRatio, float yRatio) { }
    @Override public void setFocusMode(int mode) { }
    @Override public void setExposureCompensationRatio(float ratio) { }
    @Override public void setBeautyLevel(int level) { }
    @Override public void applyFilter(EffectFilter filter) { }
    @Override public void resizePreviewSize(int width, int height) { }

    @Override
    public void startPreview() {
        if (frameCallBack != null) {
            frameCallBack.openFailed();
        }
    }

    @Override public void stopPreview() { }

    @Override
    public int startRecording() {
        if (recordCallback != null) {
            recordCallback.onError(ERROR_NO_CAMERA);
        }
        return ERROR_NO_CAMERA;
    }

    @Override public void stopRecording() { }
    @Override public void cancelRecording() { }

    @Override
    public int finishRecording() {
        if (recordCallback != null) {
            recordCallback.onError(ERROR_NO_CAMERA);
        }
        return ERROR_NO_CAMERA;
    }

    @Override
    public void destroy() {
        frameCallBack = null;
        recordCallback = null;
    }

    @Override public void setMinDuration(int minDuration) { this.minDuration = minDuration; }
    @Override public void setMaxDuration(int maxDuration) { this.maxDuration = maxDuration; }
    @Override public int getMinDuration() { return minDuration; }
    @Override public int getMaxDuration() { return maxDuration; }
    @Override public int getDuration() { return 0; }
    @Override public void deletePart() { }
    @Override public void deleteAllPart() { }
}
