/*
 * Holds the selected camera in LiveData for the recording screen. It starts as the front camera.
 */
package com.belbefen.modules.aliyun.ui.models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.svideosdk.common.struct.recorder.CameraType;

public class VideoRecordViewModel extends AndroidViewModel {
    private MutableLiveData<CameraType> mCameraType;
    public VideoRecordViewModel(Application application) {
        super(application);
        mCameraType = new MutableLiveData<>();
        // The value is posted, not set, so the initial FRONT reaches observers later. getValue()
        // right after construction may still return null.
        setCameraType(CameraType.FRONT);
    }

    public LiveData<CameraType> getCameraType() {
        return mCameraType;
    }

    /**
     * postValue lets a background thread switch the camera. Observers are updated later on the
     * main thread.
     */
    public void setCameraType(CameraType cameraType) {
        mCameraType.postValue(cameraType);
    }
}
