/*
 * Exposes each SimpleDataSource call as a LiveData, so UI code observes the outcome instead of
 * waiting for it. Each method creates a fresh MutableLiveData and hands ThreadKit.execute a task
 * that calls the matching data-source method and posts its DataResult. The method then returns the
 * LiveData at once, before any value arrives. Every request gets its own LiveData that receives
 * exactly one value, so no state is shared between calls. Some methods fix an argument the caller
 * cannot choose, such as the status used for unbinding and for deleting or updating alerts.
 */
package so.ttq.v4.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;

import java.util.List;

import so.ttq.v4.data.DataResult;
import so.ttq.v4.domain.BindState;
import so.ttq.v4.network.model.BloodAlert;
import so.ttq.v4.network.model.CeoLetter;
import so.ttq.v4.network.model.home.HomeCommunityTab;
import so.ttq.v4.network.model.home.HomeMainData;
import so.ttq.v4.network.model.home.HomeSecondData;
import so.ttq.v4.network.model.home.SiAuthInfo;
import so.ttq.v4.network.model.perfect.PerfectAdvanceData;
import so.ttq.v4.ui.call.WenYiCallRecord;
import so.ttq.v4.ui.msg.MsgReceiveData;

/**
 * A static facade with no fields. Each call returns a new LiveData that later calls never touch.
 */
public  class SimpleRepository {

    /**
     * The returned LiveData starts empty, and observers get the result only after the task has
     * posted it.
     */
    public static LiveData<DataResult<Boolean>> setTDPayPassword(String tdPassword,int type,String content) {
        MutableLiveData<DataResult<Boolean>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<Boolean> result = SimpleDataSource.setTDPayPassword(tdPassword,type,content);
            // postValue can be called from any thread, while setValue must run on the main thread.
            // Using postValue therefore works on whatever thread ThreadKit runs the task.
            data.postValue(result);
        });
        return data;
    }

    public static LiveData<DataResult<Boolean>> getTDPayYzm(String mobile) {
        MutableLiveData<DataResult<Boolean>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<Boolean> result = SimpleDataSource.getTDPayYzm(mobile);
            data.postValue(result);
        });
        return data;
    }

    public static LiveData<DataResult<Boolean>> checkTDPayPassword(String pwd) {
        MutableLiveData<DataResult<Boolean>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<Boolean> result = SimpleDataSource.checkTDPayPassword(pwd);
            data.postValue(result);
        });
        return data;
    }

    /**
     * The page is captured by the lambda, so each call fetches exactly the page it was given, even
     * if calls overlap.
     */
    public static LiveData<DataResult<WenYiCallRecord>> getCallRecordData(int page) {
        MutableLiveData<DataResult<WenYiCallRecord>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<WenYiCallRecord> result = SimpleDataSource.getCallRecordData(page);
            data.postValue(result);
        });
        return data;
    }

    /**
     * On success the posted value holds the phone string. On failure it holds the message from the
     * data source.
     */
    public static LiveData<DataResult<String>> doCallPhone(String mobile,long chatID) {
        MutableLiveData<DataResult<String>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<String> result = SimpleDataSource.doCallPhone(mobile,chatID);
            data.postValue(result);
        });
        return data;
    }

    public static LiveData<DataResult<MsgReceiveData>> getMsgReceiveList(long roomId, long msgId) {
        MutableLiveData<DataResult<MsgReceiveData>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<MsgReceiveData> result = SimpleDataSource.getMsgReceiveList(roomId,msgId);
            data.postValue(result);
        });
        return data;
    }

    /**
     * Uses the same pattern in one expression. getHomeFirst catches every Exception, so this task
     * always posts a result.
     */
    public static LiveData<DataResult<HomeMainData>> getHomeFirstData() {
        MutableLiveData<DataResult<HomeMainData>> data = new MutableLiveData<>();
        ThreadKit.execute(()-> data.postValue(SimpleDataSource.getHomeFirst()));
        return data;
    }

    public static LiveData<DataResult<HomeSecondData>> getHomeSecondData() {
        MutableLiveData<DataResult<HomeSecondData>> data = new MutableLiveData<>();
        ThreadKit.execute(()-> data.postValue(SimpleDataSource.getHomeSecond()));
        return data;
    }

    public static LiveData<DataResult<List<HomeCommunityTab>>> getHomeCommunityTabData() {
        MutableLiveData<DataResult<List<HomeCommunityTab>>> data = new MutableLiveData<>();
        ThreadKit.execute(()-> data.postValue(SimpleDataSource.getHomeCommunityTab()));
        return data;
    }

    /**
     * Calls getPerfectAdvance; SimpleDataSource.getAuth is not used by this class.
     */
    public static LiveData<DataResult<PerfectAdvanceData>> getPerfectAdvanceData() {
        MutableLiveData<DataResult<PerfectAdvanceData>> data = new MutableLiveData<>();
        ThreadKit.execute(()-> data.postValue(SimpleDataSource.getPerfectAdvance()));
        return data;
    }
    public static LiveData<DataResult<CeoLetter>> getCeoLetter() {
        MutableLiveData<DataResult<CeoLetter>> data = new MutableLiveData<>();
        ThreadKit.execute(()-> data.postValue(SimpleDataSource.getCeoLetter()));
        return data;
    }
    /**
     * The type is forwarded and also set on the returned SiAuthInfo by the data source.
     */
    public static LiveData<DataResult<SiAuthInfo>> getAuthCode(int type) {
        MutableLiveData<DataResult<SiAuthInfo>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<SiAuthInfo> result = SimpleDataSource.getSiAuthInfo(type);
            data.postValue(result);
        });
        return data;
    }

    /**
     * Always sends status 2 through bindSiAccount, so this method can only make that one kind of
     * request.
     */
    public static LiveData<DataResult<Boolean>> unBindGuiJi(String openUserId, int osType) {
        MutableLiveData<DataResult<Boolean>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<Boolean> result = SimpleDataSource.bindSiAccount(openUserId,2,osType);
            data.postValue(result);
        });
        return data;
    }

    public static LiveData<DataResult<BindState>> saveSiAlert(int id,String alertName, String alert_type, String alert_value,
            String alert_time, String alertSound, String fre, int alertMode, int status) {
        MutableLiveData<DataResult<BindState>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<BindState> result = SimpleDataSource.saveSiAlert(id,alertName,alert_type,alert_value,alert_time,alertSound,fre,alertMode,status);
            data.postValue(result);
        });
        return data;
    }

    /**
     * Fixes status 1 for deleteSiAlert.
     */
    public static LiveData<DataResult<Boolean>> deleteSiAlert(int id) {
        MutableLiveData<DataResult<Boolean>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<Boolean> result = SimpleDataSource.deleteSiAlert(id,1);
            data.postValue(result);
        });
        return data;
    }

    /**
     * Uses the same delete protocol as deleteSiAlert but fixes status 2, so only the status value
     * separates the two requests.
     */
    public static LiveData<DataResult<Boolean>>  saveSiAlertStatus(int id) {
        MutableLiveData<DataResult<Boolean>> data = new MutableLiveData<>();
        ThreadKit.execute(()->{
            DataResult<Boolean> result = SimpleDataSource.deleteSiAlert(id,2);
            data.postValue(result);
        });
        return data;
    }

    /**
     * Posts either the full alert list or a failure message, never a partial list.
     */
    public static LiveData<DataResult<List<BloodAlert>>> getSiUserBloodAlerts() {
        MutableLiveData<DataResult<List<BloodAlert>>> data = new MutableLiveData<>();
        ThreadKit.execute(()-> data.postValue(SimpleDataSource.getSiUserBloodAlerts()));
        return data;
    }
}
