/*
 * Holds the loaded LiveRoom and exposes its changing parts as LiveData: online count, live state,
 * video URL and sources, and slide position. The room is fetched once, lazily, on the first
 * getLiveRoomData call. After that, socket callbacks routed by LiveAty mutate the stored room and
 * post the new values. Live state is derived from the room through toLiveState and published only
 * when it differs from the current value. The inherited id and repository must be set before
 * getLiveRoomData is first called.
 */
package com.belbefen.ttq.modules.liveroom.ui;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoom;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomIdentity;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveRoomPermissions;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveSource;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveState;

import java.util.List;
import java.util.Objects;

import so.ttq.v3.activites.voicelessons.protocol.BindAudienceWithClientIdProtocol;
import so.ttq.v3.protocol.AppDataParcel;

public class LiveViewModel extends BaseLiveViewModel {
    private final MutableLiveData<String> onlineCountData;
    private final MutableLiveData<LiveState> liveState;
    private MutableLiveData<LiveRoomPermissions> permissions;
    private final MutableLiveData<String> liveUrl;
    private final MutableLiveData<Integer> pptCurrentPosition;

    private MediatorLiveData<LiveRoom> liveRoomData;
    private final MutableLiveData<List<LiveSource>> videoSources;
    /**
     * Latest room snapshot, null until the first load returns; the setters below dereference it,
     * so they expect a loaded room.
     */
    private LiveRoom liveroom;

    public LiveViewModel(@NonNull Application application) {
        super(application);
        this.onlineCountData = new MutableLiveData<>();
        this.liveState = new MutableLiveData<>();
        this.permissions = new MutableLiveData<>();
        this.liveUrl = new MutableLiveData<>();
        this.pptCurrentPosition = new MutableLiveData<>();
        this.videoSources = new MutableLiveData<>();
    }

    public final LiveData<Integer> getPptCurrentPosition() {return pptCurrentPosition;}

    public final LiveData<String> getLiveUrl() {return liveUrl;}

    public final LiveRoom getLiveRoom() {return liveroom;}

    /**
     * Lazy: the first call creates the mediator and starts the load; later calls return the same
     * LiveData without reloading.
     */
    public final LiveData<LiveRoom> getLiveRoomData() {
        if (liveRoomData == null) {
            liveRoomData = new MediatorLiveData<>();
            this.doGetLiveRoom();
        }
        return liveRoomData;
    }

    public void setOnlineCount(String onlineCount) {
        this.liveroom.setOnlineCount(onlineCount);
        // postValue may be called from any thread, so socket callbacks can use these setters
        // directly.
        this.onlineCountData.postValue(onlineCount);
    }

    public LiveData<String> getOnlineCountData() {
        return onlineCountData;
    }

    public void setLiveUrl(String liveUrl, List<LiveSource> sources) {
        this.liveroom.getVideo().setLiveUrl(liveUrl);
        this.liveUrl.postValue(liveUrl);
        videoSources.postValue(sources);

        // A new video URL can change the derived live state, so the state is rechecked.
        this.internalCheckLiveState();
    }

    private void internalCheckLiveState() {
        // Example: the stored state is INIT and the room now derives START, so START is posted
        // together with the room's online count; equal states post nothing, which avoids replacing
        // the display fragment again.
        if (!Objects.equals(this.liveroom.toLiveState(), this.liveState.getValue())) {
            this.liveState.postValue(this.liveroom.toLiveState());
            this.onlineCountData.postValue(this.liveroom.getOnlineCount());
        }
    }

    public LiveData<LiveState> getLiveStateData() {return this.liveState;}

    public void setLecturesState(LiveRoom.ClassRoomState state) {
        liveroom.setClassRoomState(state);
        this.internalCheckLiveState();
    }

    public void doGetLiveRoom() {
        LiveData<LiveRoom> liveRoomData = this.getLiveDataRepository().getClassRoomInfoBy();
        // Only the first emission is used: the source is removed at once, so later repository
        // updates are ignored.
        this.liveRoomData.addSource(liveRoomData, liveroom -> {
            this.liveRoomData.removeSource(liveRoomData);
            // Stored before liveRoomData is set, so observers such as LiveAty can read getLiveRoom
            // inside their callback.
            this.liveroom = liveroom;
            if (null != liveroom) {
                onlineCountData.setValue(liveroom.getOnlineCount());
                // setValue is used here because mediator callbacks run on the main thread.
                // liveState now equals the derived state, so the setLiveUrl call below posts URL
                // and sources but no new state.
                liveState.setValue(liveroom.toLiveState());
                permissions.setValue(liveroom.getPermissions());
                setLiveUrl(liveroom.getVideo().getLiveUrl(), liveroom.getLiveSources());
            } else {
                Toast.makeText(this.getApplication(), "网络异常，请重新尝试。", Toast.LENGTH_SHORT).show();
            }
            // Published even when null, which LiveAty and LiveNavigationAty treat as a failed load
            // and close.
            this.liveRoomData.setValue(liveroom);
        });
    }

    public void doBindClientId(String clientId) {
        // Runs the bind protocol on a background thread through ThreadKit; its result and any
        // exception are not passed back to callers.
        ThreadKit.execute(() -> {
            try {
                BindAudienceWithClientIdProtocol protocol = new BindAudienceWithClientIdProtocol(clientId, this.getLiveRoomId());
                AppDataParcel parcel = (AppDataParcel) protocol.submit();
                parcel.isSucceed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void setPptCurrentPosition(int position) {
        pptCurrentPosition.postValue(position);
    }

    public LiveRoomIdentity getIdentity() {
        // Identity comes from the repository, not from the loaded room.
        return this.getLiveDataRepository().getIdentity();
    }

    public LiveData<List<LiveSource>> getLiveSource() {
        return videoSources;
    }

}
