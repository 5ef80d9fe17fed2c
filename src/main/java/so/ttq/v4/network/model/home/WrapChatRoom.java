/*
 * Holds one page of chat rooms as public fields: the room entities, the page counters and the
 * total unread count across rooms.
 */
package so.ttq.v4.network.model.home;

import java.util.List;

import so.ttq.v3.database.chat.ChatRoomEntity;

public class WrapChatRoom {
    public List<ChatRoomEntity> list;

    public int totalPage;

    public int total_unread_num;

    public int indexPage;
}
