/*
 * Loads a viewed user's profile and the signed-in member's own profile on a background thread, and
 * changes the follow and block state for the viewed user. doInit fetches both profiles in turn. A
 * follow change reloads the viewed profile on success and reports the outcome through foucsResult.
 * A block change edits the held profile in place and posts it again. setUserId must come before
 * doInit, and getFoucsResult must be called before doAlterFocus, because it creates the holder
 * that internalAlterFocus posts to.
 */
package com.belbefen.ttq.modules.user.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.user.protocols.GetUserInfoProtocol;
import com.belbefen.ttq.modules.user.sources.FullUserSource;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import so.ttq.Config;
import so.ttq.utils.THintUtil;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.protocols.BlackProtocol;
import so.ttq.v4.protocols.SetFollowProtocol;

public class SimpleUserInfoViewModel extends AndroidViewModel {
    /**
     * Profile of the user given by setUserId. It is loaded by doInit and reloaded after a
     * successful follow change.
     */
    private final MutableLiveData<FullUserSource> userSource = new MutableLiveData<>();
    private final MutableLiveData<FullUserSource> oneselfUserSource = new MutableLiveData<>();
    private MutableLiveData<Boolean> foucsResult;
    private long userId;

    public SimpleUserInfoViewModel(Application application) {
        super(application);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public final LiveData<FullUserSource> getUserData() {
        return userSource;
    }

    public final LiveData<FullUserSource> getOneselfUserData() {
        return oneselfUserSource;
    }

    public final LiveData<Boolean> getFoucsResult() {
        return foucsResult = new MutableLiveData<>();
    }

    public long getUserId() {
        return userId;
    }

    public final void doInit() {
        ThreadKit.execute(() -> {
            internalLoadUserInfo();
            internalLoadOneSelfVip();
        });
    }

    public final void internalLoadOneSelfVip() {
        try {
            // Uses the member id from Config rather than userId, so this result describes the
            // signed-in member. A failure or an empty list posts null.
            AppDataParcel parcel = (AppDataParcel) new GetUserInfoProtocol(Config.User.memberID(), 0).submit();
            ArrayList<FullUserSource> datas = (ArrayList<FullUserSource>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<ArrayList<FullUserSource>>() {
            }.getType());
            oneselfUserSource.postValue(datas.get(0));
        } catch (Exception e) {
            oneselfUserSource.postValue(null);
        }
    }

    public void doAlterFocus() {
        // Reads the current profile on the calling thread and flips the follow flag: an is_follow
        // of 1 sends 0, and any other value sends 1. The viewed profile must already be loaded,
        // since its value is dereferenced here.
        final int mState = 1 == userSource.getValue().is_follow ? 0 : 1;
        ThreadKit.execute(() -> internalAlterFocus(mState));
    }

    private void internalAlterFocus(int alterStated) {
        try {
            SetFollowProtocol protocol = new SetFollowProtocol(getUserId(), alterStated);
            AppDataParcel pd = (AppDataParcel) protocol.submit();
            // On success the viewed profile is fetched again before the result is posted, so
            // observers of foucsResult can read a refreshed is_follow. On failure the server
            // message is shown instead.
            if (pd.isSucceed()) {
                internalLoadUserInfo();
            } else {
                Toasts.show(getApplication(), pd.message());
            }
            foucsResult.postValue(pd.isSucceed());
        } catch (Exception e) {
            // A thrown exception reports false, the same as a refused request, but shows no
            // message.
            foucsResult.postValue(false);
        }

    }

    private void internalLoadUserInfo() {
        try {
            AppDataParcel parcel = (AppDataParcel) new GetUserInfoProtocol(userId).submit();
            ArrayList<FullUserSource> datas = (ArrayList<FullUserSource>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<ArrayList<FullUserSource>>() {
            }.getType());
            userSource.postValue(datas.get(0));
        } catch (Exception e) {
            e.printStackTrace();
            userSource.postValue(null);
        }
    }

    public void setBlackStatus(int status, final String userId) {
        ThreadKit.execute(() -> {
            setBlackout(status, userId);
        });
    }

    private void setBlackout(int status, String userId) {
        try {
            BlackProtocol protocol = new BlackProtocol(status, userId);
            AppDataParcel pt = (AppDataParcel) protocol.submit();
            // A reply counts as success only when its message contains this text. Any other reply
            // leaves the profile unchanged and shows no hint.
            if (pt.message().contains("成功")) {
                THintUtil.t(pt.message());
                // A status of 1 stores blackout_status 2, and any other status stores 0. The
                // object held by userSource is changed in place and posted again so observers are
                // notified.
                if (status == 1) {
                    userSource.getValue().blackout_status = 2;
                } else {
                    userSource.getValue().blackout_status = 0;
                }
                userSource.postValue(userSource.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
