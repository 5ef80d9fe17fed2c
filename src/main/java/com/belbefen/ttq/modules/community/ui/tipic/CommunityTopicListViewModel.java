/*
 * Loads a category's topic list page by page on a background thread and hands the results to
 * observers through LiveData. doInit fetches page 1 into topicData. doLoadMore fetches the page
 * after the last successful one into the LiveData most recently returned by getLoadMoreData. A
 * null value on either LiveData means the request failed, was unsuccessful or could not be parsed.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.community.sources.TopicSource;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.protocols.GetTopicListProtocol;

public class CommunityTopicListViewModel extends AndroidViewModel
{
    private final MutableLiveData<List<TopicSource>> topicData;
    /**
     * Each getLoadMoreData call replaces this field, so only the most recently returned instance
     * receives load-more results. It stays null until that getter is first called, so the getter
     * must run before doLoadMore.
     */
    private MutableLiveData<List<TopicSource>> loadMoreData;
    /**
     * Page of the last successful load. It changes only on success, so a failed load-more asks for
     * the same page again.
     */
    private int currentPage;
    private long categoryId;

    public CommunityTopicListViewModel(@NonNull Application application) {
        super(application);
        topicData = new MutableLiveData<>();
    }

    public void setCategoryId(long id) {
        this.categoryId = id;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public LiveData<List<TopicSource>> getTopicData() {
        return topicData;
    }

    public LiveData<List<TopicSource>> getLoadMoreData() {
        return loadMoreData = new MutableLiveData<>();
    }

    public void doInit() {
        internalLoad(topicData, 1);
    }

    public void doLoadMore() {
        // After doInit succeeds currentPage is 1, so this requests page 2.
        internalLoad(loadMoreData, currentPage + 1);
    }

    private void internalLoad(final MutableLiveData<List<TopicSource>> liveData, final int reqpage) {
        ThreadKit.execute(() -> {
            try {
                GetTopicListProtocol protocol = new GetTopicListProtocol(0, categoryId, reqpage, 10);
                AppDataParcel parcel = protocol.submit();
                if (parcel.isSucceed()) {
                    Type topicListType = new TypeToken<List<TopicSource>>() { }.getType();
                    List<TopicSource> list = GsonSupport.IMPL.parseJson(
                            parcel.getDataString(),
                            topicListType);

                    currentPage = reqpage;
                    liveData.postValue(list);
                    return;
                }
            } catch (Exception e) {}
            // Reached when the response is unsuccessful or any exception is thrown. The success
            // branch returns first, so each load posts exactly one value.
            liveData.postValue(null);

        });
    }
}
