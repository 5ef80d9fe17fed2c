/*
 * Activity-scoped holder of the replay URL shared with LiveEndFgmt. setUrl uses postValue, so it
 * can be called from any thread and observers receive the value later on the main thread.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LiveEndViewModel extends AndroidViewModel {

    private MutableLiveData<String> url = new MutableLiveData<>();

    public LiveEndViewModel(@NonNull Application application) {
        super(application);
    }

    public final LiveData<String> getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        this.url.postValue(url);
    }
}
