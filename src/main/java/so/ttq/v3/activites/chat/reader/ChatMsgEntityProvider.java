/*
 * Loads one page of messages for a chat room: load() submits ReadChatRoomMsgsProtocol with room
 * id, last message id, mode and operation type, parses the data with ChatMsgDataSourcesParser and
 * converts each item into a ChatMsgEntity.
 */
package so.ttq.v3.activites.chat.reader;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import java.util.List;

import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.protocol.AppDataParcel;

class ChatMsgEntityProvider implements DataProvider<List<ChatMsgEntity>> {
    private final long roomId;
    private final long mLastMsgId;
    private final int  mOpType;

    private List<ChatMsgEntity> mMsgs;

    /* 请求模式，默认为 2 */
    private int mMode;
    private List<ChatMsgDataSourcesParser.DataSource> mMsgDataSources;

    ChatMsgEntityProvider(long roomId, long lastMsgId, int opType) {
        this.roomId = roomId;
        this.mLastMsgId = lastMsgId;
        this.mOpType = opType;
        mMode = 2;
    }

    ChatMsgEntityProvider(long roomId, long lastMsgId, int opType, int mode) {
        this.roomId = roomId;
        this.mLastMsgId = lastMsgId;
        this.mOpType = opType;
        this.mMode = mode;
    }

    @Override
    public List<ChatMsgEntity> load() throws Exception {
        // The list is cached after the first success. On failure nothing is stored, so a later
        // call repeats the request.
        if (mMsgs == null) {
            // The protocol takes mode before opType, the reverse of the constructor order.
            ReadChatRoomMsgsProtocol l = new ReadChatRoomMsgsProtocol(roomId, mLastMsgId, mMode, mOpType);
            AppDataParcel p = (AppDataParcel) l.submit();
            if (p.isSucceed()) {
                mMsgDataSources = new ChatMsgDataSourcesParser().parse(p.getDataString());
                if (mMsgDataSources != null) {
                    mMsgs = Transformtor.Kit.transformList(mMsgDataSources, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG);
                } else {
                    // Unlike the room providers, failures here throw IllegalStateException instead
                    // of returning null, so callers must catch it.
                    throw new IllegalStateException("Invalid message response for room " + roomId);
                }
            } else {
                throw new IllegalStateException("Message request failed for room " + roomId);
            }
        }
        return mMsgs;
    }
}
