/*
 * Implements DataProvider by loading one page of chat rooms with ChatRoomsProtocol. The rooms are
 * parsed, turned into ChatRoomEntity objects and returned inside a WrapChatRoom with the page
 * index and the total page count. As a side effect, a successful load also rebuilds the member
 * users and room–user relations for rooms that list members. The getters return the lists from the
 * latest successful load. The page is chosen with setPageIndex before load. lastTime and update
 * are not assigned in this class, so the request sends 0 for both.
 */
package so.ttq.v4.ui.community;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.chat.reader.ChatRoomDataSourcesParser;
import so.ttq.v3.activites.chat.reader.ChatRoomUserEntityProvider;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.network.model.home.WrapChatRoom;
import so.ttq.v4.network.protocol.ChatRoomsProtocol;

public class ChatRoomProvider implements DataProvider<WrapChatRoom> {

    /**
     * Must be called before load, because load reads pageIndex when it builds the request.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    private int pageIndex;
    private int lastTime;
    private int update;
    private List<ChatRoomEntity> mRooms = new ArrayList<>();
    /**
     * Both lists stay null until the first successful load.
     */
    private List<ChatUserEntity> mUsers;
    private List<ChatRelEntity> mRels;
    private WrapChatRoom wrapChatRoom;

    @Override
    public WrapChatRoom load() throws Exception {
        AppDataParcel data = (AppDataParcel) new ChatRoomsProtocol(pageIndex, lastTime, update, 0).submit();
        if (data.isSucceed()) {
            List<ChatRoomDataSourcesParser.DataSource> list = (List<ChatRoomDataSourcesParser.DataSource>) new ChatRoomDataSourcesParser().parse(data.getDataString());
            List<ChatRoomEntity> entities = Transformtor.Kit.transformList(list, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);
            wrapChatRoom = new WrapChatRoom();
            wrapChatRoom.list = entities;
            // The same list is kept for getRooms, so it matches the rooms just returned.
            mRooms = entities;
            wrapChatRoom.indexPage = data.pageIndex();
            wrapChatRoom.totalPage = data.total_page();
            WrapChatRoom result = wrapChatRoom;
            // 额外产生聊天室成员数据
            mUsers = new ArrayList<>();
            mRels = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ChatRoomDataSourcesParser.DataSource source = list.get(i);
                // Rooms with a null or empty memberList are skipped. For the others, fill adds
                // relations keyed by the room id and the member users to the two lists.
                if (source.memberList != null && source.memberList.size() > 0) {
                    ChatRoomUserEntityProvider.fill(source.id, source.memberList, mRels, mUsers);
                }
            }
            return result;
        } else {
            // A failed request returns the previous wrapper, which is null if no load has
            // succeeded yet, and leaves all three lists unchanged.
            return wrapChatRoom;
        }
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
}
