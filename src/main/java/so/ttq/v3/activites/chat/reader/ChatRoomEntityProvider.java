/*
 * Loads chat rooms of the given types from the server once and caches them. From each room's
 * member list it also collects users and room-user relations. load() sends the request only while
 * no rooms are cached, and later calls return the cache. getUsers and getRels return what load
 * collected, so they stay null until a load succeeds.
 */
package so.ttq.v3.activites.chat.reader;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.protocol.AppDataParcel;

class ChatRoomEntityProvider implements DataProvider<List<ChatRoomEntity>> {


    private final int[] chatRoomTypes;
    private List<ChatRoomEntity> mRooms;
    private List<ChatUserEntity> mUsers;
    private List<ChatRelEntity> mRels;

    ChatRoomEntityProvider(int... chatRoomTypes) {
        this.chatRoomTypes = chatRoomTypes;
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

    @Override
    public List<ChatRoomEntity> load() throws Exception {
        // A failed request leaves mRooms null, so this call returns null and the next load tries
        // again.
        if (mRooms == null) {
            ReadChatRoomsProtocol protocol = new ReadChatRoomsProtocol(chatRoomTypes);
            AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
            if (appDataParcel.isSucceed()) {
                ChatRoomDataSourcesParser parser = new ChatRoomDataSourcesParser();
                List<ChatRoomDataSourcesParser.DataSource> entities = parser.parse(appDataParcel.getDataString());
                mRooms = Transformtor.Kit.transformList(entities, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);

                mUsers = new ArrayList<ChatUserEntity>();
                mRels = new ArrayList<ChatRelEntity>();
                for (int i = 0; i < entities.size(); i++) {
                    ChatRoomDataSourcesParser.DataSource rooms = entities.get(i);
                    // Rooms without members add nothing. fill appends to the shared lists, so the
                    // users and relations of all rooms end up together.
                    if (rooms.memberList != null && rooms.memberList.size() > 0) {
                        ChatRoomUserEntityProvider.fill(rooms.id, rooms.memberList, mRels, mUsers);
                    }
                }
            }
        }

        return mRooms;
    }

}
