/*
 * Fetches three things, each through its own protocol on a ThreadKit worker: a list of TeamSource
 * chat groups, a list of HomeGoodsData service items and an online flag. Each result is published
 * through its own LiveData. doInit schedules the chat-list load and then the goods load without
 * waiting between them. doCheckChat syncs a chat's room profile and then its users before posting
 * the chat source, and getCheckChatResult must be called beforehand to create the LiveData it
 * posts to.
 */
package so.ttq.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.framework.fragment.protocol.GetServiceChatListProtocol;
import so.ttq.framework.fragment.protocol.GetServiceStatusProtocol;
import so.ttq.net.sources.TeamSource;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppViewModel;
import so.ttq.v4.network.model.home.HomeGoodsData;
import so.ttq.v4.network.protocol.home.GetDoctorGoodsProtocol;

public class WenYiLuncherViewModel extends AppViewModel {

    private final MutableLiveData<List<TeamSource>> mTeamSources = new MutableLiveData<>();
    private MutableLiveData<List<HomeGoodsData>> mServices = new MutableLiveData<>();
    public MutableLiveData<Boolean> servicesStatus = new MutableLiveData<>();
    private MutableLiveData<TeamSource.ChatSource> mCurrentChatSource;

    public WenYiLuncherViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<TeamSource>> getData() {
        return mTeamSources;
    }

    /**
     * On success, reads the boolean isOnline field from the data JSON. It posts false when the
     * server reports failure. An HttpProtocolException is only logged, so observers get no new
     * value.
     */
    public void getServiceStatus() {
        ThreadKit.execute(() -> {
            try {
                AppDataParcel res = new GetServiceStatusProtocol().submit();
                if (res.isSucceed()) {
                    JSONObject object = JSONObject.parseObject(res.getDataString());
                    boolean isOnline = object.getBoolean("isOnline");
                    servicesStatus.postValue(isOnline);
                } else {
                    servicesStatus.postValue(false);
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
            }
        });

    }

    public void doInit() {
        ThreadKit.execute(() -> {
            // Set only after a successful parse and post; any exception, including a parse error,
            // leaves it false.
            boolean zhuzhLoadOk = false;
            try {
                AppDataParcel res = new GetServiceChatListProtocol().submit();
                if (res.isSucceed()) {
                    List<TeamSource> sources = GsonSupport.IMPL.parseJson(res.getDataString(), new TypeToken<List<TeamSource>>() {   }.getType());
                    mTeamSources.postValue(sources);
                    zhuzhLoadOk = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On failure, a non-empty list already held is posted again, so observers get a fresh
            // callback with the old data. With no usable list, null is posted to signal the
            // failure.
            if (!zhuzhLoadOk) {
                if (mTeamSources.getValue() != null && mTeamSources.getValue().size() != 0) {
                    mTeamSources.postValue(mTeamSources.getValue());
                } else {
                    mTeamSources.postValue(null);
                }
            }
        });
        //获取服务内容项
        getDoctorGoodsData();
    }

    /**
     * Each call replaces mCurrentChatSource, so it must run before doCheckChat. Observers of an
     * earlier instance receive nothing further.
     */
    public LiveData<TeamSource.ChatSource> getCheckChatResult() {
         mCurrentChatSource = new MutableLiveData<>();
        return mCurrentChatSource;
    }

    public void doCheckChat(TeamSource.ChatSource chatSource) {
        ThreadKit.execute(() -> internalCheckChat(chatSource));
    }

    /**
     * The room profile is synced first, and the room users only if that succeeded. Either failure
     * posts null and shows a distinct retry toast. The chat source is posted only when both steps
     * return true.
     */
    private void internalCheckChat(TeamSource.ChatSource chatSource) {
        LocalChatApi chatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        boolean reader = ChatReaderSync.syncPerformGetRoomProfile(chatApi, chatSource.chat_id, 3);
        if (!reader) {
            mCurrentChatSource.postValue(null);
            Toasts.show(getApplication(), "错误1，重新尝试");
            return;
        } else {
            reader = ChatReaderSync.syncPerformGetRoomUsers(chatApi, chatSource.chat_id);
            if (!reader) {
                mCurrentChatSource.postValue(null);
                Toasts.show(getApplication(), "错误2，重新尝试");
                return;
            }
        }
        mCurrentChatSource.postValue(chatSource);

    }

    public LiveData<List<HomeGoodsData>> getmServices() {
        return mServices;
    }

    /**
     * Posts the parsed list on success. On server failure or an exception it only shows a hint
     * with the message and leaves mServices unchanged.
     */
    public void getDoctorGoodsData() {
        ThreadKit.execute(()->{
            try {
                AppDataParcel parcel = new GetDoctorGoodsProtocol().submit();
                if (parcel.isSucceed()) {
                    List<HomeGoodsData> datas = GsonSupport.IMPL.parseJson(parcel.getDataString(),
                             new TypeToken<List<HomeGoodsData>>() {}.getType());
                    mServices.postValue(datas);
                } else {
                    THintUtil.t(parcel.message());
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
                THintUtil.t(e.errorMessage());
            }
        });
    }

}
