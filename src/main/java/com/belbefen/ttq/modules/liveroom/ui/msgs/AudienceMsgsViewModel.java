/*
 * Serves the audience message lists for both modes from the live data repository. Each mode's
 * paged listing is created on first use and reused afterwards, so observers get the same data when
 * views are recreated. Callers choose the mode with a boolean on every call. The class also runs
 * support requests, raising awaitState while a request is pending and setting refreshState when it
 * ends.
 */
package com.belbefen.ttq.modules.liveroom.ui.msgs;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.belbefen.ttq.modules.liveroom.data.LiveDataRepository;
import com.belbefen.ttq.modules.liveroom.data.LoadResult;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;
import com.belbefen.ttq.modules.liveroom.data.domain.SendState;
import com.belbefen.ttq.modules.liveroom.ui.BaseLiveViewModel;

public class AudienceMsgsViewModel extends BaseLiveViewModel {
    /**
     * Each listing bundles a paged list, its data source and a load result. There is one listing
     * per mode, created lazily by internalGetAudienceMsgListing.
     */
    private LiveDataRepository.AudienceMsgListing audienceMsgListing_quzi;
    private LiveDataRepository.AudienceMsgListing audienceMsgListing_normall;
    private MutableLiveData<Boolean> awaitState;
    private MutableLiveData<Boolean> refreshState;

    public AudienceMsgsViewModel(Application application) {
        super(application);
        awaitState = new MutableLiveData<>(false);
        refreshState = new MutableLiveData<>(false);
    }

    public LiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    @Override
    public LiveData<Boolean> getAwaitState() {
        return awaitState;
    }

    /**
     * Both modes use the same paging settings and differ only in the flag written onto the data
     * source right after the listing is built.
     */
    private LiveDataRepository.AudienceMsgListing internalGetAudienceMsgListing(boolean isQuzi) {
        if (isQuzi) {
            if (audienceMsgListing_quzi == null) {
                audienceMsgListing_quzi = getLiveDataRepository().getAudienceMsgListing(new PagedList.Config.Builder()
                        .setPageSize(10)//配置分页加载的数量
                        .setInitialLoadSizeHint(30)//初始化加载的数量
                        .setEnablePlaceholders(false)//pagedlist的item为null时是否占位
                        .build());
                audienceMsgListing_quzi.dataSource.isQuzi = true;
            }
            return audienceMsgListing_quzi;
        } else {
            if (audienceMsgListing_normall == null) {
                audienceMsgListing_normall = getLiveDataRepository().getAudienceMsgListing(new PagedList.Config.Builder()
                        .setPageSize(10)//配置分页加载的数量
                        .setInitialLoadSizeHint(30)//初始化加载的数量
                        .setEnablePlaceholders(false)//pagedlist的item为null时是否占位
                        .build());
                audienceMsgListing_normall.dataSource.isQuzi = false;
            }
            return audienceMsgListing_normall;
        }

    }


    public LiveData<PagedList<LiveMessage>> getAudienceMsgListing(boolean isQuzi) {
        return internalGetAudienceMsgListing(isQuzi).list;
    }


    /**
     * The retry methods build the mode's listing first if it does not exist yet, then delegate to
     * its data source.
     */
    public void retryLoadNewAudienceMsgs(boolean isQuzi) {
        internalGetAudienceMsgListing(isQuzi).dataSource.retryLoadNew();
    }

    public void retryLoadOldAudienceMsgs(boolean isQuzi) {
        internalGetAudienceMsgListing(isQuzi).dataSource.retryLoadOld();
    }

    public LiveData<LoadResult> getAudienceMsgLoadState(boolean isQuzi) {
        return internalGetAudienceMsgListing(isQuzi).loadNewResult;
    }

    /**
     * Must be called on the main thread, because setValue and observeForever require it. The
     * one-shot observer removes itself on the first SendState it receives, whatever that value is.
     * The waiting dialog therefore closes and rows are redrawn after success and failure alike.
     */
    public void supportMsg(final LiveMessage msg) {
        awaitState.setValue(true);
        final LiveData<SendState> data = getLiveDataRepository().setSupportMsg(msg);
        data.observeForever(new Observer<SendState>() {
            @Override
            public void onChanged(SendState sendState) {
                data.removeObserver(this);
                awaitState.setValue(false);
                refreshState.setValue(true);
            }
        });
    }
}
