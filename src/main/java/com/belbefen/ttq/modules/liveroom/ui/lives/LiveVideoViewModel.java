/*
 * Holds a screen's live stream address and its list of video sources as observable state, starting
 * with an empty source list and no address. The address is set with postValue, so it may come from
 * any thread and reaches observers later on the main thread. setVideos uses setValue and must run
 * on the main thread.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.ttq.modules.liveroom.data.domain.LiveSource;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoViewModel extends AndroidViewModel {
    private final MutableLiveData<List<LiveSource>> videoSources = new MutableLiveData<>(new ArrayList<LiveSource>());

    private final MutableLiveData<String> liveUrl = new MutableLiveData<>();

    public LiveVideoViewModel(@NonNull Application application) {
        super(application);
    }

    @NonNull
    public final LiveData<String> getLiveUrl() {
        return liveUrl;
    }

    @NonNull
    public final LiveData<List<LiveSource>> getVideos() {
        return videoSources;
    }

    public void setLiveUrl(String url) {
        liveUrl.postValue(url);
    }

    public void setVideos(List<LiveSource> liveSources) {
        videoSources.setValue(liveSources);
    }
}
