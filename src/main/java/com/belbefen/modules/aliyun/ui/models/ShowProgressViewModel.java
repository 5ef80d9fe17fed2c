/*
 * Passes a progress percentage from a worker to observers through LiveData. It has no value until
 * the first setProgressPercent call.
 */
package com.belbefen.modules.aliyun.ui.models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ShowProgressViewModel extends AndroidViewModel {
    private final MutableLiveData<Integer> mProgressPercent = new MutableLiveData<>();
    public ShowProgressViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getProgressPercentData() {
        return mProgressPercent;
    }

    /**
     * postValue may be called from any thread. If several values are posted before the main thread
     * runs, observers only see the last one.
     */
    public void setProgressPercent(int progressPercent) {
        mProgressPercent.postValue(progressPercent);
    }
}
