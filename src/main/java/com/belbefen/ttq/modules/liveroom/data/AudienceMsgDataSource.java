/*
 * Serves audience messages of a live room as pages for the Paging library, keyed by message id.
 * loadInitial turns into a newer-direction loadBefore from key 0. loadBefore and loadAfter both go
 * through internalGetMsgs, which posts load states to a LiveData and fetches from
 * LiveDataRepository. A load that comes back null, or empty for the newer direction, is stored
 * with its callback so retryLoadNew or retryLoadOld can run it again after 500 ms on ThreadKit.
 * InnerFactory builds one source and hands it out on every create.
 */
package com.belbefen.ttq.modules.liveroom.data;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.ItemKeyedDataSource;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.liveroom.data.domain.LiveMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AudienceMsgDataSource extends ItemKeyedDataSource<Long, LiveMessage> {
    private final LiveDataRepository liveDataRepository;

    /**
     * A newer-direction load stored by loadBefore after a null or empty result, read and cleared
     * under this object's monitor.
     */
    private LoadParams<Long> retryloadBeforeParam;
    private LoadCallback<LiveMessage> retryloadBeforeCallback;


    /**
     * An older-direction load stored by loadAfter after a null result only.
     */
    private LoadParams<Long> retryLoadAfterParam;
    private LoadCallback<LiveMessage> retryLoadAfterCallback;


    /**
     * Copies the stored load and clears the fields before scheduling, so a second call cannot
     * start the same load twice. It then reruns loadBefore on ThreadKit after 1000 / 2 = 500 ms;
     * if that run fails again, loadBefore stores the load anew. Does nothing when no load is
     * stored.
     */
    public final synchronized void retryLoadNew() {
        ///重试0.5 s
        if (retryloadBeforeParam != null && retryloadBeforeCallback != null) {
            final LoadParams<Long> param = this.retryloadBeforeParam;
            final LoadCallback<LiveMessage> callback = this.retryloadBeforeCallback;

            retryloadBeforeParam = null;
            retryloadBeforeCallback = null;

            ThreadKit.execute(() -> {
                SystemClock.sleep(1000 / 2);
                loadBefore(param, callback);
            });
        }
    }

    /**
     * Same flow as retryLoadNew, for the load stored by loadAfter.
     */
    public final void retryLoadOld() {
        ///重试0.5 s
        if (retryLoadAfterParam != null && retryLoadAfterCallback != null) {
            final LoadParams<Long> param = this.retryLoadAfterParam;
            final LoadCallback<LiveMessage> callback = this.retryLoadAfterCallback;

            retryLoadAfterParam = null;
            retryLoadAfterCallback = null;

            ThreadKit.execute(() -> {
                SystemClock.sleep(1000 / 2);
                loadAfter(param, callback);
            });
        }
    }

    /**
     * loadNewResult takes the states of loadInitial and loadBefore; loadOldResult takes those of
     * loadAfter.
     */
    private final MutableLiveData<LoadResult> loadNewResult;
    private final MutableLiveData<LoadResult> loadOldResult;
    /**
     * Receives the raw list of each non-empty newer load; when null, nothing is posted.
     */
    private MutableLiveData<List<LiveMessage>> newMsgs;

    /**
     * Read on every fetch and passed to getAudienceMsgsNet, so a change affects only later loads.
     */
    public boolean isQuzi = false;

    public AudienceMsgDataSource(LiveDataRepository liveDataRepository,
                                 MutableLiveData<LoadResult> initResult,
                                 MutableLiveData<LoadResult> loadResult,
                                 MutableLiveData<List<LiveMessage>> outNewMsgs) {
        this.liveDataRepository = liveDataRepository;
        // initResult becomes the state sink for newer loads, loadResult for older ones.
        this.loadNewResult = initResult;
        this.loadOldResult = loadResult;
        this.newMsgs = outNewMsgs;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Long> params, @NonNull LoadInitialCallback<LiveMessage> callback) {
        // With requestedLoadSize 20 this calls loadBefore(LoadParams(0, 20)). LoadInitialCallback
        // is a LoadCallback, so a failed first load is stored for retryLoadNew like any later one.
        final long key = 0;
        final LoadParams<Long> loadParam = new LoadParams<>(key, params.requestedLoadSize);
        loadBefore(loadParam, callback);
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Long> params, @NonNull LoadCallback<LiveMessage> callback) {
        final List<LiveMessage> result = internalGetMsgs(loadOldResult, false, params, callback);

        // Only null is stored; an empty older page leaves the callback uncalled and schedules no
        // retry.
        if (result == null) {
            ///失败的时候 记住这个加载
            this.retryLoadAfterParam = params;
            this.retryLoadAfterCallback = callback;
        }
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Long> params, @NonNull LoadCallback<LiveMessage> callback) {
        final List<LiveMessage> result = internalGetMsgs(loadNewResult, true, params, callback);

        // Empty counts like failure here, so retryLoadNew can ask the newer end again later.
        if (result == null || result.size() == 0) {
            ///失败或为空的时候 记住这个加载
            synchronized (this) {
                this.retryloadBeforeParam = params;
                this.retryloadBeforeCallback = callback;
            }
        } else {
            if (newMsgs != null) {
                // Posts the repository's list as returned, not the deduplicated, reversed list
                // given to the callback.
                newMsgs.postValue(result);
            }
        }
    }

    @NonNull
    @Override
    public Long getKey(@NonNull LiveMessage item) {
        // This id becomes params.key of the next loadBefore or loadAfter and is sent to the
        // repository as the start message.
        return item.getId();
    }

    /**
     * Posts LOADING, then fetches on the calling thread. It posts ERROR for null, EMPTY for an
     * empty list, or IDLE after the callback has the page; the callback is called only for a
     * non-empty result. It returns the raw result so callers can decide whether to store the load.
     */
    private List<LiveMessage> internalGetMsgs(MutableLiveData<LoadResult> loadResult
            , boolean isNewer
            , LoadParams<Long> params, LoadCallback<LiveMessage> callback) {
        loadResult.postValue(new LoadResult(LoadResult.State.LOADING));


        final List<LiveMessage> result = this.liveDataRepository.getAudienceMsgsNet(
                params.key
                , isNewer
                , this.isQuzi
                , params.requestedLoadSize
        );
        if (result == null) {
            ///失败了
            loadResult.postValue(new LoadResult(LoadResult.State.ERROR));
        } else if (result.size() == 0) {
            ///数据为空
            loadResult.postValue(new LoadResult(LoadResult.State.EMPTY));
        } else {
            ///加载成功
            Set<LiveMessage> set = new TreeSet<>(result);
            List<LiveMessage> list = new ArrayList<>(set);
            Collections.reverse(list);
            callback.onResult(list);
            loadResult.postValue(new LoadResult(LoadResult.State.IDLE));
        }
        return result;
    }

    /**
     * 接口实现
     */
    public static class InnerFactory extends DataSource.Factory<java.lang.Long, LiveMessage> {
        private final LiveDataRepository liveDataRepository;

        private final MutableLiveData<LoadResult> initResult;
        private final MutableLiveData<LoadResult> loadResult;
        private final MutableLiveData<List<LiveMessage>> newMsgs;

        private AudienceMsgDataSource dataSource;

        public InnerFactory(LiveDataRepository liveDataRepository
                , MutableLiveData<LoadResult> initResult
                , MutableLiveData<LoadResult> loadResult
                , MutableLiveData<List<LiveMessage>> newMsgs) {
            this.liveDataRepository = liveDataRepository;
            this.initResult = initResult;
            this.loadResult = loadResult;
            this.newMsgs = newMsgs;
        }

        @Override
        public DataSource<Long, LiveMessage> create() {
            // Builds the source only once; every later create returns the same instance, so stored
            // retries and isQuzi carry over.
            if (dataSource == null) {
                dataSource = new AudienceMsgDataSource(liveDataRepository, initResult, loadResult, newMsgs);
            }
            return dataSource;
        }

    }

}
