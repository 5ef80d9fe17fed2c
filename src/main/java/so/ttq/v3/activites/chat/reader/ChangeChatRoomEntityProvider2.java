/*
 * Variant of the changed-rooms loader that also collects newly added messages. load() sends
 * ReadChangeChatsProtocol2 with the JSON, room types and the last chat and message ids, decodes
 * the data string with Gson into RoomNetSource objects, and maps them to room entities. For each
 * room it fills members and relations through ChatRoomUserEntityProvider.fill. It also appends
 * that room's add_msg_list, converted to message entities, to mMsgs, so messages keep room order.
 * The getters return null until a load succeeds.
 */
package so.ttq.v3.activites.chat.reader;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class ChangeChatRoomEntityProvider2 implements DataProvider<List<ChatRoomEntity>> {
    private final long    lastChatID;
    private final long    lastMsgId;
    private final String  listJson;//json 数据源提供者
    private final int[]   chatRoomTypes;
    private       List<ChatRoomEntity> mRooms;
    private       List<ChatUserEntity> mUsers;
    private       List<ChatRelEntity>  mRels;
    private List<ChatMsgEntity>   mMsgs;

    ChangeChatRoomEntityProvider2(long lastChatID, long lastMsgId, String listJson, int... chatRoomTypes) {
        this.listJson = listJson;
        this.chatRoomTypes = chatRoomTypes;
        this.lastChatID = lastChatID;
        this.lastMsgId = lastMsgId;
    }

    public List<ChatRoomEntity> getRooms() {
        return mRooms;
    }

    public List<ChatUserEntity> getUsers() {
        return mUsers;
    }

    public List<ChatRelEntity> getRels() {
        return mRels;
    }

    public List<ChatMsgEntity> getMsgs() {
        return mMsgs;
    }

    @Override
    public List<ChatRoomEntity> load() throws Exception {
        // Only the first successful response is used. If isSucceed() is false, every list stays
        // null, the method returns null, and a later call sends the request again.
        if (mRooms == null) {
            ReadChangeChatsProtocol2 l = new ReadChangeChatsProtocol2(listJson, chatRoomTypes, lastChatID, lastMsgId);
            AppDataParcel p = (AppDataParcel) l.submit();
            if (p.isSucceed()) {
                // The TypeToken carries the ArrayList element type, which Gson needs to build
                // RoomNetSource items instead of generic maps.
                List<RoomNetSource> ds = (List<RoomNetSource>) GsonSupport.IMPL
                        .parseJson(p.getDataString(), new TypeToken<ArrayList<RoomNetSource>>() {
                        }.getType());
                List<ChatRoomEntity> rooms = Transformtor.Kit.transformList(ds, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM2);
                mRooms = rooms;
                mUsers = new ArrayList<>();
                mRels = new ArrayList<>();
                mMsgs = new ArrayList<>();
                for (int i = 0; i < ds.size(); i++) {
                    RoomNetSource source = ds.get(i);
                    // Rooms with a null or empty member list add nothing to mUsers or mRels.
                    if (source.im_member_list != null && source.im_member_list.size() > 0) {
                        ChatRoomUserEntityProvider.fill(source.id, source.im_member_list, mRels, mUsers);
                    }

                    List<ChatMsgEntity> wMsgs = Transformtor.Kit.transformList(source.add_msg_list, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG);
                    mMsgs.addAll(wMsgs);
                }
            }
        }
        return mRooms;
    }

    /**
     * Gson fills these fields by name, so each field name must match its key in the response JSON;
     * renaming one leaves it at its default value without any error.
     */
    static class RoomNetSource {
        long id;
        long sender_id;//发送者
        long other_member_id;

        int chat_type;
        ChatRoomDataSourcesParser.ChatRoomProfile chat_profile;//聊天室信息

        List<ChatUserDataSourcesParser.DataSource> im_member_list;//群用户信息列表

        int chat_mark; //2 为标识为删除 3 标识为保存到通讯录
        int chat_status; //聊天状态 0正常 1:关闭
        int account_chat_status; //聊天室设置 0正常 1屏蔽聊天
        long add_time;
        int account_chat_mark; //聊天室设置  2 为标识为删除 3 标识为保存到通讯录

        List<ChatMsgDataSourcesParser.DataSource> add_msg_list;//聊天信息列表(新增消息)

    }
}
