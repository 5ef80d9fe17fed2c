/*
 * Resolves the chat room id on a background task for the entry type chosen in the transfer screen
 * and reports it through the callback registered under the initialize tag. For one-to-one chats it
 * asks the server to create a room with the target user, parses the reply into a room entity and
 * saves it locally; for customer service it delegates to a synchronous helper. A room id other
 * than -1 is reported as success carrying that id, and -1 as failure.
 */
package so.ttq.v3.activites.chat.transfer;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.activites.chat.reader.ChatRoomDataSourcesParser;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.activites.chat.reader.CreateChatRoomProtocol;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * 存储层实现类
 */
class ChatingTransferMoled extends MvpMoled implements ChatingTransferContarct.Moled {
    private final int intoType;
    private final long targetUserId,
            userId;

    public ChatingTransferMoled(int intoType, long targetUserId) {
        this.intoType = intoType;
        this.targetUserId = targetUserId;
        this.userId = Config.User.memberID();
    }

    @Override
    public void initialize() {
        // The presenter registers this callback in its constructor, before it can call initialize,
        // so the lookup finds it.
        MvpCallback mvpCallback = findCallbackByTag(ChatingTransferContarct.Moled.CALLBACK_INITIALIZE);
        doBackground(new MvpTask(mvpCallback) {
            @Override
            protected void onWork(MvpTask.CallbackTask callback) throws Exception {
                long roomId = -1;
                // An entry type matching neither case leaves roomId at -1 and so reports failure.
                switch (intoType) {
                    case ChatingTransferAty.TYPE_P2P:
                        roomId = loadP2P(callback);
                        break;
                    case ChatingTransferAty.TYPE_CUSTOMERSERVICECHATING:
                        roomId = loadCustomerService();
                        break;
                }
                if (-1 != roomId) {
                    callback.setResult(1);
                    // The id is boxed into a Long here, which is what the presenter's success
                    // handler casts data[0] to.
                    callback.setData(new Object[]{roomId});
                } else {
                    callback.setResult(2);
                }
            }
        });
    }


    private long loadP2P(final MvpTask.CallbackTask callback) throws Protocol.ProtocolException {
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        AppDataParcel applyParcel = (AppDataParcel) CreateChatRoomProtocol
                .createP2P(targetUserId).submit();
        // The reply parcel is attached to the callback before the success check, so it is passed
        // along whether or not creation succeeded.
        callback.setAppDataParcel(applyParcel);
        long roomId = -1;
        if (applyParcel.isSucceed()) {
            ChatRoomDataSourcesParser.DataSource dataSource = new ChatRoomDataSourcesParser.ChatRoomDataSourceParser()
                    .parse(applyParcel.getDataArrayFastJSONObject().toString());
            ChatRoomEntity entity = ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM
                    .transform(dataSource);
            roomId = entity.getId();
            List<ChatRoomEntity> entities = new ArrayList<>();
            entities.add(entity);
            api.saveChatRooms(entities);
        }
        return roomId;
    }

    private long loadCustomerService() {
        LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        return ChatReaderSync.syncPerformGetCreateCustomerService(localChatApi);
    }
}
