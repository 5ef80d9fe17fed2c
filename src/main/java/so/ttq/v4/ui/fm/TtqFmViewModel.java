/*
 * Holds the audio player's state and the topic data for the whole activity, shared by every
 * fragment that gets it from the same activity. The control, progress, total time and status are
 * written by setters that use setValue, so they must be called on the main thread, and they are
 * read through LiveData getters. playAudio only publishes the chosen AudioMateData to observers of
 * getAudioMate. getFMTopData fetches the topic data on a worker thread and brackets the request
 * with the inherited awaitState flag.
 */
package so.ttq.v4.ui.fm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import so.ttq.tv3.sweetclass.musicplay.AudioMateData;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.tv3.ttqfm.protocol.GetFMTopicProtocol;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.network.model.fm.TtqFMTopData;

public class TtqFmViewModel extends AppViewModel {

    /**
     * Set only by getFMTopData, after a successful request.
     */
    private final MutableLiveData<TtqFMTopData> fmTop = new MutableLiveData<>();
    private final MutableLiveData<MusicService.Control> audioControl = new MutableLiveData<>();
    private final MutableLiveData<AudioMateData> audioMate = new MutableLiveData<>();
    private final MutableLiveData<Integer> audioTotalTime = new MutableLiveData<>();
    private final MutableLiveData<Float> audioProgress = new MutableLiveData<>();

    /**
     * Integer codes as passed to setAudioStatus; the fragment uses each change only to rebind its
     * rows.
     */
    private final MutableLiveData<Integer> audioStatus = new MutableLiveData<>();

    public TtqFmViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<TtqFMTopData> getFmTop() {
        return fmTop;
    }

    public void getFMTopData() {
        // Set on the calling thread, so getFMTopData must be called from the main thread; the flag
        // is cleared with postValue once the request returns or throws.
        awaitState.setValue(true);
        ThreadKit.execute(() -> {
            GetFMTopicProtocol protocol = new GetFMTopicProtocol();
            try {
                AppDataParcel data = (AppDataParcel) protocol.submit();
                // Cleared before the success check, so a failed response also ends the waiting
                // state before its message is shown.
                awaitState.postValue(false);
                if (data.isSucceed()) {
                    Type type = new TypeToken<TtqFMTopData>() {
                    }.getType();
                    TtqFMTopData topData = (TtqFMTopData) GsonSupport.IMPL.parseJson(data.getDataString(), type);
                    fmTop.postValue(topData);
                } else {
                    THintUtil.t(data.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                awaitState.postValue(false);
                THintUtil.t(e.getMessage());
            }
        });
    }

    public LiveData<MusicService.Control> getAudioControl() {
        return audioControl;
    }

    public void setAudioControl(MusicService.Control control) {
        audioControl.setValue(control);
    }

    public LiveData<AudioMateData> getAudioMate() {
        return audioMate;
    }

    public void playAudio(AudioMateData mate) {
        // Publishes the selected item; LiveData notifies observers on every setValue, even when
        // the same item is set again.
        audioMate.setValue(mate);
    }

    public LiveData<Float> getAudioProgress() {
        return audioProgress;
    }

    public LiveData<Integer> getAudioStatus() {
        return audioStatus;
    }

    public LiveData<Integer> getAudioTotalTime() {
        return audioTotalTime;
    }

    /**
     * Main thread only; the fragment forwards each value to the ring of the row bound as playing.
     */
    public void setAudioProgress(float progress) {
        audioProgress.setValue(progress);
    }

    public void setAudioTotalTime(int totalTime) {
        audioTotalTime.setValue(totalTime);
    }

    public void setAudioStatus(int status) {
        audioStatus.setValue(status);
    }
}
