/*
 * Holds a lazily built paged listing of live-room messages and exposes its list, its load-before
 * and load-after results and its retry actions as LiveData for the message UI. Every getter goes
 * through internalGetLiveMsgListing, so the first call to any of them creates the listing and
 * later calls share it. Withdrawing a message rewrites the loaded message in place as a system
 * notice. It then posts the message's index so an observer can refresh that one row.
 */
package com.belbefen.ttq.modules.liveroom.ui.msgs;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.belbefen.ttq.modules.liveroom.data.LiveDataRepository;
import com.belbefen.ttq.modules.liveroom.data.LoadResult;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;
import com.belbefen.ttq.modules.liveroom.ui.BaseLiveViewModel;

import java.util.List;

import so.ttq.R;

public class LiveMsgViewModel extends BaseLiveViewModel {
    private LiveDataRepository.LiveMsgListing liveMsgListing;
    /**
     * Carries the snapshot index of the most recently withdrawn message, so observers can rebind
     * just that row.
     */
    private MutableLiveData<Integer> liveMsgWithdrawPosition=new MutableLiveData<>();

    public LiveMsgViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Integer> getLiveMsgWithdrawPosition() {
        return liveMsgWithdrawPosition;
    }

    /**
     * Builds the listing once, with pages of 10, an initial load of 10 and no placeholders. Later
     * calls return the same instance, so this config only takes effect on the first call.
     */
    public LiveDataRepository.LiveMsgListing internalGetLiveMsgListing() {
        if (liveMsgListing == null) {
            liveMsgListing = getLiveDataRepository().getLiveMsgListing(
                    new PagedList.Config.Builder()
                            .setPageSize(10)
                            .setInitialLoadSizeHint(10)
                            .setEnablePlaceholders(false)
                            .build());
        }
        return liveMsgListing;
    }

    public LiveData<PagedList<LiveMessage>> getLiveMsgListing() {
        return internalGetLiveMsgListing().list;
    }

    public void retryLoadBeforeLiveMsgs() {
        internalGetLiveMsgListing().dataSource.retryLoadBefore();;
    }

    public void retryLoadAfterLiveMsgs() {
        internalGetLiveMsgListing().dataSource.retryLoadAfter();
    }

    public LiveData<LoadResult> getLiveMsgLoadBeforeResult() {
        return internalGetLiveMsgListing().loadBeforeResult;
    }

    public LiveData<LoadResult> getLiveMsgLoadAfterResult() {
        return internalGetLiveMsgListing().loadAfterResult;
    }

    /**
     * Searches only the messages loaded so far. If the list has no value yet or no id matches,
     * nothing changes and no position is posted. For example, if id 42 sits at index 3 of the
     * snapshot, its content becomes SYSTEM_WITHDRAW with the withdraw text and 3 is posted.
     */
    public void doWithdrawLiveMsg(long msgId){
        PagedList<LiveMessage> pal = internalGetLiveMsgListing().list.getValue();
        if (pal==null)return;
        List<LiveMessage> list = pal.snapshot();
        for (int i = 0; i < list.size(); i++) {
            LiveMessage msg = list.get(i);
            if (msg.getId()!=msgId){
                continue;
            }

            // Changes the message object itself rather than the list, so the row must be rebound
            // to show the new content.
            msg.getContent().setType(LiveContent.Type.SYSTEM_WITHDRAW);
            LiveContent.Text text = new LiveContent.Text();
            text.setContent(getApplication().getString(R.string.classroom_msg_withdraw));
            msg.getContent().setSystemText(text);

            // postValue may be called from any thread; observers receive the index once the main
            // thread processes it.
            liveMsgWithdrawPosition.postValue(i);
            return;
        }
    }
}
