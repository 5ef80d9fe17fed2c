/*
 * Loads pages of collected items for one collect type and deletes single items, running each
 * network call on a ThreadKit worker and posting the outcome to LiveData. Callers first take the
 * result streams from the new*Result methods, then call doInit, doLoadMore or doDel. Each call
 * posts to whichever stream the matching field holds at that moment. Subclasses supply onParse,
 * which turns the response data string into CollectSource items.
 */
package com.belbefen.ttq.modules.collect.ui.viewmodels;

import android.app.Application;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.collect.protocols.GetCollectListProtocol;
import com.belbefen.ttq.modules.collect.protocols.SetCollectStateProtocol;
import com.belbefen.ttq.modules.collect.sources.BoolResult;
import com.belbefen.ttq.modules.collect.sources.collect.CollectSource;

import java.util.List;

import so.ttq.R;
import so.ttq.v3.protocol.AppDataParcel;

public abstract class CollectListViewModel extends AndroidViewModel {

    private MutableLiveData<List> mInitResult;
    private MutableLiveData<List> mLoadMoreResult;
    private MutableLiveData<BoolResult> mDelResult;

    private int collectType;
    /**
     * Last page that loaded successfully; it is 0 until a load succeeds, so a doLoadMore before
     * any success requests page 1.
     */
    private int currentPage = 0;

    public CollectListViewModel(@NonNull Application application) {
        super(application);
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }


    /**
     * Each call replaces the field, so a LiveData returned earlier receives no later results.
     */
    public LiveData<List> newInitResult() {
        mInitResult = new MutableLiveData<>();
        return mInitResult;
    }

    public LiveData<List> newLoadMoreResult() {
        mLoadMoreResult = new MutableLiveData<>();
        return mLoadMoreResult;
    }

    public LiveData<BoolResult> newDelResult() {
        mDelResult = new MutableLiveData<>();
        return mDelResult;
    }

    public void doDel(CollectSource collect) {
        ThreadKit.execute(() -> {
            try {
                SetCollectStateProtocol impl = new SetCollectStateProtocol(collect.src_id, collect.src_type, 0);
                AppDataParcel post = (AppDataParcel) impl.submit();
                mDelResult.postValue(new BoolResult(post.isSucceed(), post.message()));
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the request, cast or response handling is reported as an
                // unsuccessful BoolResult carrying the network-error string, not rethrown.
                mDelResult.postValue(new BoolResult(false, getApplication().getResources().getString(R.string.text_status_net_error)));
            }
        });

    }


    public void doLoadMore() {
        internalLoad(mLoadMoreResult, currentPage + 1);
    }

    public void doInit() {
        internalLoad(mInitResult, 1);
    }

    /**
     * Posts the parsed list on success, and posts null both when the server reports failure and
     * when anything throws, so observers must treat null as an error. currentPage moves only after
     * a page parses. Example: with currentPage 3, doLoadMore requests page 4 and sets currentPage
     * to 4 only on success, so a failed attempt retries page 4.
     */
    protected void internalLoad(final MutableLiveData<List> result, @IntRange(from = 1) int page) {
        ThreadKit.execute(() -> {
            try {
                GetCollectListProtocol impl = new GetCollectListProtocol(collectType, page);

                AppDataParcel post = (AppDataParcel) impl.submit();
                if (post.isSucceed()) {
                    final List<CollectSource> sources = onParse(post.getDataString());
                    this.currentPage = page;
                    result.postValue(sources);
                } else {
                    result.postValue(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.postValue(null);
            }
        });
    }

    protected abstract List<CollectSource> onParse(final String json);


}
