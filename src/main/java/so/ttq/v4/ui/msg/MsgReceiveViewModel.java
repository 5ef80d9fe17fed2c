/*
 * Holds the read-receipt data for one message and picks which half of it to expose.
 * getMsgReceiveData fetches through SimpleRepository, caches the whole response in msgReceiveData
 * and publishes the read or unread list according to unReadStyle. setUnReadStyle later switches
 * lists from that cache without a new request. awaitState, inherited from AppViewModel, is set
 * true before each fetch and false when its result arrives.
 */
package so.ttq.v4.ui.msg;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.data.DataResult;
import so.ttq.v4.network.SimpleRepository;

public class MsgReceiveViewModel extends AppViewModel {

    public MsgReceiveViewModel(@NonNull Application application) {
        super(application);
    }

    private MsgReceiveData msgReceiveData;
    /**
     * Starts as false, so the read list is shown first.
     */
    private final MutableLiveData<Boolean> unReadStyle = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getUnReadStyle() {
        return unReadStyle;
    }

    public void setUnReadStyle(boolean unReadStyle) {
        this.unReadStyle.setValue(unReadStyle);
        // Before any successful fetch there is nothing to switch to, so a tab click retries the
        // request instead. The result then follows the style that was just set.
        if (null == msgReceiveData) {
            getMsgReceiveData();
            return;
        }
        msgReceiveList.setValue(unReadStyle ? msgReceiveData.getUnread_list() : msgReceiveData.getRead_list());
    }

    /**
     * Returns 0 until data arrives, and the activity shows that as the label count.
     */
    public int getUnReadCount() {
        if (null == msgReceiveData) {
            return 0;
        }
        return msgReceiveData.getUnread_count();
    }


    public int getReadCount() {
        if (null == msgReceiveData) {
            return 0;
        }
        return msgReceiveData.getRead_count();
    }

    private long roomId;
    private long msgId;

    public void setData(long roomId, long msgId) {
        this.roomId = roomId;
        this.msgId = msgId;
    }

    private final MediatorLiveData<List<MsgReceiveData.MsgReceiveItem>> msgReceiveList = new MediatorLiveData<>();

    public MediatorLiveData<List<MsgReceiveData.MsgReceiveItem>> getMsgReceiveList() {
        return msgReceiveList;
    }

    public void getMsgReceiveData() {
        awaitState.setValue(true);
        LiveData<DataResult<MsgReceiveData>> msgReceiveList = SimpleRepository.getMsgReceiveList(roomId, msgId);
        // The source is removed on its first emission, so each call handles one result and does
        // not leave an observer attached.
        this.msgReceiveList.addSource(msgReceiveList, dataSource -> {
            this.msgReceiveList.removeSource(msgReceiveList);
            awaitState.setValue(false);
            if (dataSource instanceof DataResult.Success) {
                DataResult.Success success = (DataResult.Success) dataSource;
                msgReceiveData = (MsgReceiveData) success.data;
                // show the list matching the currently selected tab
                this.msgReceiveList.setValue(Boolean.TRUE.equals(unReadStyle.getValue())
                        ? msgReceiveData.getUnread_list() : msgReceiveData.getRead_list());
                return;
            }
            // Any result that is not Success is cast to Fail. The cached data and the shown list
            // stay as they were.
            DataResult.Fail fail = (DataResult.Fail) dataSource;
            Toasts.show(getApplication(), fail.msg);
        });
    }
}
