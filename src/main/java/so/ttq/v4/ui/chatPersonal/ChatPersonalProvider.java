/*
 * Fetches one page of chat rooms from the server through ChatRoomsProtocol. The page index, last
 * time, update and sync time must be set through the setters before load is called. On success,
 * load parses the data string, converts each parsed source into a ChatRoomEntity, and wraps the
 * list together with the page index, page total and unread total. The converted list is also kept
 * so that getRooms can return it.
 */
package so.ttq.v4.ui.chatPersonal;

import cn.pelnovia.talnelor.java.libs.provider.DataProvider;
import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.chat.reader.ChatRoomDataSourcesParser;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.database.chat.ChatRelEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUserEntity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v4.network.model.home.WrapChatRoom;
import so.ttq.v4.network.protocol.ChatRoomsProtocol;

public class ChatPersonalProvider implements DataProvider<WrapChatRoom> {
    private WrapChatRoom wrapChatRoom;
    private int pageIndex;
    private int lastTime;
    private int update;
    private int synTime;
    /**
     * Starts as an empty list, so getRooms never returns null before the first successful load.
     */
    private List<ChatRoomEntity> mRooms = new ArrayList<>();
    /**
     * mUsers and mRels are never assigned in this class, so their getters return null.
     */
    private List<ChatUserEntity> mUsers;
    private List<ChatRelEntity> mRels;
    @Override
    public WrapChatRoom load() throws Exception {
        ChatRoomsProtocol protocol = new ChatRoomsProtocol(pageIndex, lastTime,update,synTime);

        AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
        // On failure, wrapChatRoom is not replaced. The method then returns the previous
        // successful page, or null if no page has loaded yet.
        if (appDataParcel.isSucceed()) {
            List list = (List) new ChatRoomDataSourcesParser().parse(appDataParcel.getDataString());
            // The parser output is untyped, and this turns each source element into a
            // ChatRoomEntity.
            List dstList = Transformtor.Kit.transformList(list, ChatTransformtorFactory.SOURCE_TO_ENTITY_CHATROOM);

            wrapChatRoom = new WrapChatRoom();
            wrapChatRoom.list = dstList;
            mRooms = dstList;
            wrapChatRoom.indexPage = appDataParcel.pageIndex();
            wrapChatRoom.total_unread_num = appDataParcel.total_unread_num();
            wrapChatRoom.totalPage = appDataParcel.total_page();
        }
        return wrapChatRoom;
    }
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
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
    public void setUpdate(int update) {
        this.update = update;
    }

    public int getUpdate() {
        return update;
    }

    public void setSynTime(int synTime) {
        this.synTime = synTime;
    }

    public int getSynTime() {
        return synTime;
    }
}
