/*
 * Loads a user list for the current member and type from the server on a ThreadUtil worker and
 * publishes it through LiveData. A separate follow request publishes its outcome on a second
 * LiveData. setMemberId and setType must be called before the first getAiteUsers, because that
 * call starts the load with whatever the fields hold then.
 */
package so.ttq.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

import so.ttq.analysis.array.AtUserListsParser;
import so.ttq.domain.bean.other.AtuserInfoBean;
import so.ttq.protocol.GetAiteUsersProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.protocols.SetFollowProtocol;

public class AiteUserViewModel extends AppViewModel {

    private MutableLiveData<List<AtuserInfoBean>> mAiteResult;
    private long memberId;
    private int type;
    private MutableLiveData<Object> mFollowResult;


    public AiteUserViewModel(Application application) {
        super(application);
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getMemberId() {
        return memberId;
    }

    /**
     * Creates the LiveData and starts the load only on the first call. Later calls return the same
     * instance without reloading, so a refresh needs an explicit doLoadAiteUsers.
     */
    public LiveData<List<AtuserInfoBean>> getAiteUsers() {
        if (mAiteResult == null) {
            mAiteResult = new MutableLiveData<>();
            doLoadAiteUsers();
        }
        return mAiteResult;
    }

    /**
     * Each call replaces the LiveData that doFollow posts to, so this must run before doFollow.
     * Observers of an earlier instance receive nothing further.
     */
    public LiveData<Object> getFollowResult() {
        mFollowResult = new MutableLiveData<>();
        return mFollowResult;
    }

    /**
     * Requires mAiteResult to exist. Observers can tell the outcomes apart: a parsed list on
     * success, an empty list when the server reports failure, and null when the request throws.
     */
    public void doLoadAiteUsers() {
        ThreadUtil.execute(() -> {
            try {
                AppDataParcel res = new GetAiteUsersProtocol(memberId, type).submit();
                if (res.isSucceed()) {
                    List<AtuserInfoBean> atUserListsParser = new AtUserListsParser().parse(res.getDataJSONArray());
                    mAiteResult.postValue(atUserListsParser);
                } else {
                    mAiteResult.postValue(new ArrayList<>());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                this.mAiteResult.postValue(null);
            }
        });
    }

    /**
     * Posts true on success, the server's message string on failure and null on an exception, so
     * observers must check the value's type.
     */
    public void doFollow(long memberId) {
        ThreadUtil.execute(()->{
            try {
                AppDataParcel res = new SetFollowProtocol(memberId, 1).submit();
                if (res.isSucceed()) {
                    this.mFollowResult.postValue(true);
                } else {
                    this.mFollowResult.postValue(res.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                this.mFollowResult.postValue(null);
            }
        });
    }



}
