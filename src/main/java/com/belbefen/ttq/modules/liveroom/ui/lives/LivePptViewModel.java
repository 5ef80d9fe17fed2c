/*
 * Activity-scoped state for the slide viewer: the list of slide image URLs and the selected page.
 * Both start unset (null), which LivePPtFgmt treats as unknown. The setters use postValue, so they
 * can be called from any thread and are applied asynchronously on the main thread.
 */
package com.belbefen.ttq.modules.liveroom.ui.lives;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class LivePptViewModel extends AndroidViewModel {

    private MutableLiveData<List<String>> ppt = new MutableLiveData<>();
    private MutableLiveData<Integer> currentPosition = new MutableLiveData<>();

    public LivePptViewModel(@NonNull Application application) {
        super(application);
    }

    public final LiveData<List<String>> getPpt() {
        return ppt;
    }

    public final LiveData<Integer> getCurrentPosition() {
        return currentPosition;
    }

    public void setPPT(List<String> ppt) {
        this.ppt.postValue(ppt);
    }

    public final void setCurrentPosition(int position) {
        this.currentPosition.postValue(position);
    }

}
