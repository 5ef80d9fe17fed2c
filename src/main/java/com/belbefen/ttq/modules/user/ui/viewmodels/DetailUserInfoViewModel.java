/*
 * Loads, on a background thread, the full profile of one user and the id of the system chat room,
 * and publishes each through LiveData. Call setUserId before doInit, since internalInit reads
 * userId only when the task runs. getSystemChatIdResult replaces the id holder on every call, so
 * it must be called and observed before loadSystemChat posts to it.
 */
package com.belbefen.ttq.modules.user.ui.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.user.protocols.GetUserInfoProtocol;
import com.belbefen.ttq.modules.user.sources.FullUserSource;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.chat.ChatRoomType;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.activites.chat.msgs.ChatRoomLoader;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class DetailUserInfoViewModel extends AndroidViewModel {
    private final MutableLiveData<FullUserSource> userSourceData = new MutableLiveData<>();
    /**
     * Created only by getSystemChatIdResult. loadSystemChat posts to whichever holder was created
     * last.
     */
    private MutableLiveData<Long> systemChatId;
    private long userId;

    public DetailUserInfoViewModel(Application application) {
        super(application);
    }

    public LiveData<Long> getSystemChatIdResult() {
        return systemChatId = new MutableLiveData<>();
    }

    public final void doInit() {
        ThreadKit.execute(() -> internalInit());
    }

    private void internalInit() {
        try {
            // Any failure in the request or the parsing, including an empty list at get(0), posts
            // null, so observers see null rather than waiting forever.
            AppDataParcel parcel = (AppDataParcel) new GetUserInfoProtocol(userId).submit();
            ArrayList<FullUserSource> datas = (ArrayList<FullUserSource>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<ArrayList<FullUserSource>>() {
            }.getType());
            userSourceData.postValue(datas.get(0));
        } catch (Exception e) {
            e.printStackTrace();
            userSourceData.postValue(null);
        }
    }

    public LiveData<FullUserSource> getUserData() {
        return userSourceData;
    }


    public void loadSystemChat() {
        ThreadKit.execute(() -> {
            try {
                internalLoadSystemChat();
            } catch (Exception e) {
                // A failure posts null, the same value that is posted when no system room exists.
                systemChatId.postValue(null);
            }
        });
    }

    private void internalLoadSystemChat() {
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        int[] types = new int[]{ChatRoomType.TYPE_SYSTEM};
        ChatRoomLoader.ReturnArgs args = ChatRoomLoader.load(api, types);
        ChatRoomItem m = null;
        // Read rooms are scanned first. The loop does not break, so when several system rooms are
        // present the last one wins.
        for (int i = 0; i < args.readSet.size(); i++) {
            ChatRoomItem cr = (ChatRoomItem) args.readSet.get(i);
            if (cr.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM) {
                m = cr;
            }
        }
        // Unread rooms are searched only when no read room matched.
        if (m == null) {
            for (int i = 0; i < args.unReadSet.size(); i++) {
                ChatRoomItem cr = (ChatRoomItem) args.unReadSet.get(i);
                if (cr.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM) {
                    m = cr;
                }
            }
        }
        if (m != null) {
            systemChatId.postValue(m.roomId());
        } else {
            // When the loader found no room, this falls back to the entities ChatReaderSync
            // returns for the same types and takes the first one. An empty list posts null.
            List<ChatRoomEntity> entitys = ChatReaderSync.synPerformGetRoomsMsgsByTypes(api, types);
            if (entitys.size() > 0) {
                systemChatId.postValue(entitys.get(0).getId());
            } else {
                systemChatId.postValue(null);
            }
        }
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
