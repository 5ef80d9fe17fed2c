/*
 * Loads the list of topic categories on a background thread and keeps the screen mode and a
 * chosen-topic result for observers. doInit posts the parsed category list to topicCategoryData.
 * It posts null when the request fails, is unsuccessful or throws. getChooseResult creates the
 * chosen-topic LiveData lazily, and setChooseTopic delivers to it only after that call.
 */
package com.belbefen.ttq.modules.community.ui.tipic;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.community.protocols.GetTopicCategorysProtocol;
import com.belbefen.ttq.modules.community.sources.TopicCategorySource;
import com.belbefen.ttq.modules.community.sources.TopicSource;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class CommunityTopicViewModel extends AndroidViewModel
{
    private final MutableLiveData<List<TopicCategorySource>> topicCategoryData;
    private int mode;
    private MutableLiveData<TopicSource> mChooseTopicSource;

    public CommunityTopicViewModel(@NonNull Application application) {
        super(application);
        topicCategoryData = new MutableLiveData<>();

    }

    public LiveData<List<TopicCategorySource>> getTopicCategoryData() {
        return topicCategoryData;
    }

    public void doInit() {
        ThreadKit.execute(() -> {
            try {
                GetTopicCategorysProtocol protocol = new GetTopicCategorysProtocol(2);
                AppDataParcel parcel = protocol.submit();
                if (parcel.isSucceed()) {
                    Type type = new TypeToken<List<TopicCategorySource>>() { }.getType();
                    List<TopicCategorySource> list = GsonSupport.IMPL.parseJson(parcel.getDataString(), type);

                    topicCategoryData.postValue(list);
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null tells observers the load failed. The success branch returns first, so each
            // doInit posts one value.
            topicCategoryData.postValue(null);
        });
    }

    public void setMode(int modePreview) {
        mode = modePreview;
    }

    public int getMode() {
        return mode;
    }

    public boolean isPreviewMode() {
        // 1 is the same value as CommunityTopicSearchAty.MODE_PREVIEW.
        return mode == 1;
    }

    public LiveData<TopicSource> getChooseResult() {
        // Created on the first call so that setChooseTopic has somewhere to deliver. Later calls
        // return the same instance.
        if (mChooseTopicSource == null) {
            mChooseTopicSource = new MutableLiveData<>();
        }

        return mChooseTopicSource;
    }

    public void setChooseTopic(TopicSource topicSource) {
        // If getChooseResult was never called, the topic is dropped. setValue must run on the main
        // thread.
        if (mChooseTopicSource != null) {
            mChooseTopicSource.setValue(topicSource);
        }
    }
}
