/*
 * Base view model for the live-room screens. It holds the room id and the LiveDataRepository,
 * which the hosting activity injects after getting the view model, since the framework-built
 * constructor only receives the Application.
 */
package com.belbefen.ttq.modules.liveroom.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belbefen.ttq.modules.liveroom.data.LiveDataRepository;

import so.ttq.v4.base.AppViewModel;

public abstract class BaseLiveViewModel extends AppViewModel {
    private long liveRoomId;
    private LiveDataRepository liveDataRepository;

    public BaseLiveViewModel(@NonNull Application application) {super(application);}

    public LiveDataRepository getLiveDataRepository() {return liveDataRepository;}

    public void setLiveDataRepository(LiveDataRepository liveDataRepository) {this.liveDataRepository = liveDataRepository;}

    public long getLiveRoomId() {return liveRoomId;}

    public void setLiveRoomId(long liveRoomId) {this.liveRoomId = liveRoomId;}
}
