// Stand-in for the Aliyun short video SDK's AliyunIRecorder (com.aliyun.svideosdk.recorder).
package com.aliyun.svideosdk.recorder;

import android.view.SurfaceView;

import com.aliyun.svideosdk.common.callback.recorder.OnFrameCallBack;
import com.aliyun.svideosdk.common.callback.recorder.OnTextureIdCallBack;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;

public interface AliyunIRecorder {
    void setDisplayView(SurfaceView view);
    void setOnFrameCallback(OnFrameCallBack callback);
    void setOnTextureIdCallback(OnTextureIdCallBack callback);
    void setRecordCallback(RecordCallback callback);
    AliyunIClipManager getClipManager();
    void setMediaInfo(MediaInfo mediaInfo);
    void setOutputPath(String path);
    void setGop(int gop);
    void setVideoQuality(VideoQuality quality);
    void setVideoBitrate(int bitrate);
    int getCameraCount();
    void setCamera(CameraType type);
    int switchCamera();
    void setLight(FlashType type);
    void setZoom(float rate);
    void setFocus(float xRatio, float yRatio);
    void setFocusMode(int mode);
    void setExposureCompensationRatio(float ratio);
    void setBeautyLevel(int level);
    void applyFilter(EffectFilter filter);
    void resizePreviewSize(int width, int height);
    void startPreview();
    void stopPreview();
    int startRecording();
    void stopRecording();
    void cancelRecording();
    int finishRecording();
    void destroy();
}
