/*
 * Holds the topic search state: the current keyword, the page of the last accepted result and the
 * screen mode. Loads run on a background thread. Page 1 is posted to topicData, and later pages go
 * to the LiveData last returned by getLoadMoreData. Each request carries a snapshot of the
 * keyword. A response whose keyword no longer matches the current one is posted as null, so a
 * stale search cannot overwrite a newer one.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ObjectKit;
import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.community.sources.TopicSource;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.protocols.GetTopicListProtocol;

public class CommunityTopicSearchViewModel extends AndroidViewModel
{
    private final MutableLiveData<List<TopicSource>> topicData;
    private final MutableLiveData<String> keywrod;
    private MutableLiveData<List<TopicSource>> loadMoreData;
    private int currentPage;
    private int mode;

    public CommunityTopicSearchViewModel(@NonNull Application application) {
        super(application);
        keywrod = new MutableLiveData<>();
        topicData = new MutableLiveData<>();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isPreviewMode() {
        return mode == CommunityTopicSearchAty.MODE_PREVIEW;
    }

    public LiveData<List<TopicSource>> getTopicData() {
        return topicData;
    }

    public LiveData<List<TopicSource>> getLoadMoreData() {
        return loadMoreData = new MutableLiveData<>();
    }

    // 第一次加载
    public void doInit() {
        // An empty or null keyword posts an empty list without making a request, and the screen
        // shows this as state 3.
        if (TextUtils.isEmpty(keywrod.getValue())) {
            topicData.postValue(new ArrayList<>());
        } else {
            Param p = new Param();
            p.keywrod = keywrod.getValue();
            p.page = 1;
            internalLoad(topicData, p);
        }
    }

    public void doLoadMore() {
        Param p = new Param();
        p.keywrod = keywrod.getValue();
        // For example, after page 2 was accepted this requests page 3. currentPage stays 0 until a
        // load is accepted.
        p.page = currentPage + 1;
        internalLoad(loadMoreData, p);
    }

    private void internalLoad(final MutableLiveData<List<TopicSource>> liveData, final Param param) {
        ThreadKit.execute(() -> {
            try {
                GetTopicListProtocol protocol = new GetTopicListProtocol(0, param.keywrod, param.page, 10);
                AppDataParcel parcel = protocol.submit();
                if (parcel.isSucceed()) {
                    Type topicListType = new TypeToken<List<TopicSource>>() { }.getType();
                    List<TopicSource> list = GsonSupport.IMPL.parseJson(
                            parcel.getDataString(),
                            topicListType);

                    // The request's keyword is compared with the current one when the response
                    // arrives. currentPage advances only for matching responses.
                    if (ObjectKit.equals(param.keywrod, keywrod.getValue())) {
                        currentPage = param.page;
                        liveData.postValue(list);
                    } else {
                        liveData.postValue(null);
                    }
                    return;
                }
            } catch (Exception e) {}
            liveData.postValue(null);

        });
    }

    /**
     * Snapshot of one request's keyword and page, so a later keyword change cannot alter a request
     * already in flight.
     */
    private class Param
    {
        String keywrod;
        int page;
    }

    public void setKeyword(String newString) {
        // An unchanged keyword is ignored, so keyword observers fire only on a real change.
        // setValue must be called on the main thread.
        if (ObjectKit.equals(newString, keywrod.getValue())) {
            return;
        }
        keywrod.setValue(newString);
    }

    public LiveData<String> getKeywordData() {
        return keywrod;
    }
}
