/*
 * Loads changed chat rooms from the server and turns them into room, user and relation entities.
 * load() submits ReadChangeChatsProtocol with the JSON and room types, parses the data string with
 * ChatRoomDataSourcesParser and maps each source to a ChatRoomEntity. It then passes each room's
 * non-empty member list to ChatRoomUserEntityProvider.fill, together with the shared mRels and
 * mUsers lists. The getters return only what the last successful load stored.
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

class ChangeChatRoomEntityProvider implements DataProvider<List<ChatRoomEntity>> {
    private final String listJson;//json 数据源提供者
    private final int[]  chatRoomTypes;
    private List<ChatRoomEntity> mRooms;
    private List<ChatUserEntity> mUsers;
    private List<ChatRelEntity>  mRels;

    /**
     * 构建与检索类型一致
     */
    ChangeChatRoomEntityProvider(String listJson, int... chatRoomTypes) {
        this.listJson = listJson;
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
        // Results are cached: once a request succeeds, later calls return the same list without a
        // new request. A failed request leaves mRooms null, so load() returns null and the next
        // call retries.
        if (mRooms == null) {
            ReadChangeChatsProtocol l = new ReadChangeChatsProtocol(listJson, chatRoomTypes);
            AppDataParcel p = (AppDataParcel) l.submit();
            if (p.isSucceed()) {
                List<ChatRoomDataSourcesParser.DataSource> ds = new ChatRoomDataSourcesParser().parse(p.getDataString());
                List<ChatRoomEntity> rooms = Transformtor.Kit.transformList(ds, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);
                mRooms = rooms;
                mUsers = new ArrayList<>();
                mRels = new ArrayList<>();
                for (int i = 0; i < ds.size(); i++) {
                    ChatRoomDataSourcesParser.DataSource source = ds.get(i);
                    if (source.memberList != null && source.memberList.size() > 0) {
                        ChatRoomUserEntityProvider.fill(source.id, source.memberList, mRels, mUsers);
                    }
                }
            }
        }
        return mRooms;
    }
}
