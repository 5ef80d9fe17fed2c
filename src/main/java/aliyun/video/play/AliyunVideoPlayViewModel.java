/*
 * Holds the source the player screen should play and turns it into a player source published
 * through LiveData. Callers set a VideoSource, observe getVideoSourceData, then call doPlaySource.
 * A VidAuth source that has no play auth, or any source played with refresh true, first fetches an
 * auth from the server on a new thread. A null value on the LiveData means fetching the auth
 * failed.
 */
package aliyun.video.play;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.source.SourceBase;
import com.aliyun.player.source.VidAuth;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.base.AppViewModel;

public class AliyunVideoPlayViewModel extends AppViewModel {

    public AliyunVideoPlayViewModel(Application application) {
        super(application);
    }

    private MutableLiveData<SourceBase> mVideoSourceData;

    private VideoSource mSource;
    public LiveData<SourceBase> getVideoSourceData() {
        // Created lazily; until someone calls this, internalPostSource has no LiveData and drops
        // every result.
        if(mVideoSourceData == null) {
            mVideoSourceData = new MutableLiveData<>();
        }
        return mVideoSourceData;
    }

    public void setVideoSource(VideoSource source) {
        mSource = source;
    }

    public VideoSource getVideoSource() {
        return mSource;
    }

    public void doPlaySource(boolean refresh) {
        if(mSource == null) {
            return;
        }
        SourceBase base = mSource.toAliSource();
        boolean vidAuth = base instanceof VidAuth;
        if(vidAuth) {
            VidAuth source = (VidAuth) base;
            // With refresh false an auth already present is reused; refresh true forces a new
            // fetch even when one exists.
            if(!refresh && !TextUtils.isEmpty(source.getPlayAuth())) {
                internalPostSource(base);
                return;
            }
            internalGetAuth(source);
        } else {
            internalPostSource(base);
        }
    }

    private void internalPostSource(SourceBase source) {
        if(mVideoSourceData != null) {
            mVideoSourceData.postValue(source);
        }
    }

    private void internalGetAuth(VidAuth auth) {
        new Thread(()-> {
            try {
                AppDataParcel parcel = (AppDataParcel) new GetPlayAuthProtocol(auth.getVid()).submit();
                if(parcel.isSucceed()) {
                    VideoAuth videoAuth = GsonSupport.IMPL.parseJson(parcel.getDataString(), VideoAuth.class);
                    // The auth is stored only in this VidAuth built by toAliSource, not in
                    // mSource, so a later call rebuilds the source without it.
                    auth.setPlayAuth(videoAuth.auth);
                    internalPostSource(auth);
                } else {
                    internalPostSource(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                internalPostSource(null);
            }
        }).start();
    }
}
