/*
 * Runs a single follow or unfollow request off the main thread and exposes its outcome as
 * LiveData. userId and follow must be set before getResult is first called, because that call
 * builds the LiveData and starts the request with the current values. Later calls return the same
 * LiveData without sending again. True is posted only when the return code is 1 and the parcel
 * reports success; otherwise any message is shown as a hint and false is posted.
 */
package so.ttq.v4.ui.dlgs.follow;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import so.ttq.utils.THintUtil;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.protocols.SetFollowProtocol;

public class FollowViewModel extends AppViewModel {
    private long userId;
    private boolean follow;
    private MutableLiveData<Boolean> result;

    public FollowViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Boolean> getResult() {
        // Lazy creation makes the request happen once per view model, even if the fragment
        // observes again after a configuration change.
        if (result == null) {
            result = new MutableLiveData<>();
            internalDoFollow();
        }
        return result;
    }

    private void internalDoFollow() {
        ThreadKit.execute(() -> {
            try {
                // The protocol takes the flag as a number: follow sends 1, unfollow sends 0.
                final SetFollowProtocol protocol = new SetFollowProtocol(userId, follow ? 1 : 0);
                final AppDataParcel                parcel   = (AppDataParcel) protocol.submit();
                final int                          retcode  = parcel.retCode();
                if (retcode == 1) {
                    // postValue is used because this runs on a worker thread; with return code 1
                    // the result can still be false if the parcel says it did not succeed.
                    result.postValue(parcel.isSucceed());
                } else {
                    if (!TextUtils.isEmpty(parcel.message())) {
                        THintUtil.t(parcel.message());
                    }
                    result.postValue(false);
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                if (!TextUtils.isEmpty(e.errorMessage()))
                    THintUtil.t(e.errorMessage());
                // Posting false on a protocol failure still gives the observer a result, so the
                // dialog closes instead of waiting forever.
                result.postValue(false);
            }
        });
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(final long userId) {
        this.userId = userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(final boolean follow) {
        this.follow = follow;
    }


}
