/*
 * ItemKeyedDataSource that pages live-room messages by message id. It fetches through
 * LiveDataRepository.getLiveMsgsNet on the paging thread and reports each fetch as LoadResult
 * values on two LiveData, one for newer pages and one for older pages. When a fetch fails, the
 * params and callback are parked in fields; newer pages are also parked when the fetch comes back
 * empty. retryLoadAfter or retryLoadBefore later replays a parked pair once, on ThreadKit, after a
 * 500 ms pause. The parked pairs are read and written under the instance lock, and InnerFactory
 * hands out one cached instance.
 */
package com.belbefen.ttq.modules.liveroom.data;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveContent;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

/**
 * 包含：双向拉取、刷新(未实现)、上拉重试、下拉重试等等功能
 */
public class LiveMsgDataSource extends ItemKeyedDataSource<Long, LiveMessage> {

    private final MutableLiveData<LoadResult> loadAfterResult;
    private final MutableLiveData<LoadResult> loadBeforeResult;
    private final LiveDataRepository liveDataRepository;


    public LiveMsgDataSource(LiveDataRepository repository, MutableLiveData<LoadResult> result, MutableLiveData<LoadResult> beforeResult) {
        this.liveDataRepository = repository;
        this.loadAfterResult = result;
        this.loadBeforeResult = beforeResult;
    }

    /**
     * Parked by a loadBefore whose fetch failed, and cleared when a retry takes them, so each
     * stored request is replayed at most once.
     */
    private LoadParams<Long> retryloadBeforeParam;
    private LoadCallback<LiveMessage> retryloadBeforeCallback;

    private LoadParams<Long> retryLoadAfterParam;
    private LoadCallback<LiveMessage> retryLoadAfterCallback;

    /**
     * 开始后台重试
     */
    public final synchronized void retryLoadBefore() {
        // The pair is copied and cleared inside the lock before the delayed load starts, so a
        // second retry call before that load runs finds nothing and does nothing.
        if (null != retryloadBeforeParam && null != retryloadBeforeCallback) {
            LoadParams<Long> tempParams = retryloadBeforeParam;
            LoadCallback<LiveMessage> tempCallback = retryloadBeforeCallback;
            retryloadBeforeParam = null;
            retryloadBeforeCallback = null;
            ThreadKit.execute(() -> {
                // The 500 ms pause runs on the worker thread, so the caller returns at once.
                SystemClock.sleep(500);
                loadBefore(tempParams, tempCallback);
            });
        }

    }

    /**
     * 开始后台重试
     */
    public final synchronized void retryLoadAfter() {
        if (null != retryLoadAfterParam && null != retryLoadAfterCallback) {
            LoadParams<Long> tempParams = retryLoadAfterParam;
            LoadCallback<LiveMessage> tempCallback = retryLoadAfterCallback;
            retryLoadAfterParam = null;
            retryLoadAfterCallback = null;
            ThreadKit.execute(() -> {
                SystemClock.sleep(500);
                loadAfter(tempParams, tempCallback);
            });
        }
    }

    @Override
    public void loadInitial(LoadInitialParams<Long> params, LoadInitialCallback<LiveMessage> callback) {
        // The initial page is fetched as a newer-than page with key 0L and the requested initial
        // size. Since LoadInitialCallback extends LoadCallback, it receives onResult through the
        // same path, and a failed or empty initial load is parked as the after-retry pair.
        loadAfter(new LoadParams<>(0L, params.requestedLoadSize), callback);
    }

    @Override
    public void loadAfter(LoadParams<Long> params, LoadCallback<LiveMessage> callback) {
        List<LiveMessage> result = internalGetMsgs(loadAfterResult, true, params, callback);
        // Empty results are parked too, unlike in loadBefore, so retryLoadAfter can ask again for
        // messages newer than the same key.
        if (null == result || result.size() == 0) {
            synchronized (this) {
                retryLoadAfterParam = params;
                retryLoadAfterCallback = callback;
            }
        }
    }

    @Override
    public void loadBefore(LoadParams<Long> params, LoadCallback<LiveMessage> callback) {
        List<LiveMessage> result = internalGetMsgs(loadBeforeResult, false, params, callback);
        // Only a null result parks a retry. An empty older page stores nothing, so a later
        // retryLoadBefore does nothing.
        if (null == result) {
            synchronized (this) {
                retryloadBeforeParam = params;
                retryloadBeforeCallback = callback;
            }
        }
    }

    @Override
    public Long getKey(LiveMessage item) {
        // Message ids are the paging keys: loadAfter asks for messages after the last item's id,
        // and loadBefore for messages before the first item's id.
        return item.getId();
    }

    /**
     * 获取消息(最终的处理方法)
     */
    private List<LiveMessage> internalGetMsgs(MutableLiveData<LoadResult> updateResult, boolean isNew, LoadParams<Long> params, LoadCallback<LiveMessage> callback) {
        // Status goes to LOADING first, then to ERROR for null, EMPTY for an empty page, or IDLE
        // after delivery. On null or empty, callback.onResult is never called, so the paged list
        // keeps waiting until a retry delivers.
        updateResult.postValue(new LoadResult(LoadResult.State.LOADING));
        List<LiveMessage> result = liveDataRepository.getLiveMsgsNet(params.key, isNew, params.requestedLoadSize);
        if (null == result) {
            updateResult.postValue(new LoadResult(LoadResult.State.ERROR));
        } else if (result.size() == 0) {
            updateResult.postValue(new LoadResult(LoadResult.State.EMPTY));
        } else {
            //进行重复性的消息去除
            List<LiveMessage> withOutRepeat = new ArrayList<>(new TreeSet<>(result));
            //刷新
            callback.onResult(withOutRepeat);
            updateResult.postValue(new LoadResult(LoadResult.State.IDLE));


            //发送到对应的直播消息
            for (LiveMessage mm : withOutRepeat) {
                // Goods messages less than 10 seconds old, measured by the local clock against the
                // message date, are also posted on the default EventBus. For example, a message
                // dated 3,000 ms ago is posted, while one dated 12,000 ms ago is only listed.
                if (mm.getContent().getType() == LiveContent.Type.LIVE_ADD) {
                    if (System.currentTimeMillis() - mm.getDate() < 10000) {
                        EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_LIVE_ADD_R, mm.getContent().getGoods()));
                    }
                }
            }
        }
        // Returns the unfiltered server list, or null, so loadAfter and loadBefore decide on
        // retries by its size rather than by the deduplicated size.
        return result;
    }

    /**
     * 这个类是用来封装PageList，可以更好的进行进行触发
     */
    public static class InnerFactory extends DataSource.Factory<Long, LiveMessage> {

        /**
         * The second LiveData is passed on as the data source's before-result stream.
         */
        public InnerFactory(LiveDataRepository repository, MutableLiveData<LoadResult> result, MutableLiveData<LoadResult> beforeResult) {
            this.liveDataRepository = repository;
            this.loadResult = result;
            this.initResult = beforeResult;
        }

        private final LiveDataRepository liveDataRepository;

        private final MutableLiveData<LoadResult> loadResult;
        private final MutableLiveData<LoadResult> initResult;
        private LiveMsgDataSource dataSource;

        /**
         * 返回数据源，只在第一次调用时创建
         */
        @Override
        public DataSource<Long, LiveMessage> create() {
            // The instance is created on the first call only, so the call in
            // LiveDataRepository.getLiveMsgListing and the one from LivePagedListBuilder return
            // the same object.
            if (null == dataSource) {
                dataSource = new LiveMsgDataSource(liveDataRepository, loadResult, initResult);
            }
            return dataSource;
        }
    }
}
