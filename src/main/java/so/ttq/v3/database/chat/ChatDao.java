package so.ttq.v3.database.chat;

import java.util.List;

/**
 * Declares the operations on the local chat store. They cover querying, saving and deleting rooms,
 * users, room-member relations and messages, plus updates to read state, delete state and message
 * ids. The DESC queries return messages in descending order, bounded by a limit, a position or
 * message-id bounds depending on the method. Callers reach it through the chat API rather than
 * directly, as the interface is package-private.
 */
interface ChatDao {
    List<ChatRoomEntity> queryChatRoomsByType(int roomType);

    ChatRoomEntity queryChatRoomByRoomId(long roomId);

    void saveRooms(ChatRoomEntity... rooms);



    List<ChatMsgEntity> queryChatRoomDESCMsgByRoomId(long roomId, int limit);



    long[] saveMsgs(ChatMsgEntity... msgs);

    void updateMsgReadUserIds(long msgId, String userid);

    void setChatRoomEntityFlag(long roomId);





    void deleteChatByRoomId(long roomId);

    void updateMsgToReadByRoomId(long roomId);

    /**
     * Counts messages across rooms of one room type, which only the room-type view can answer,
     * since messages store a room id and not its type.
     */
    long queryMsgCountByType(int roomType);

    void deleteRoom(long roomId);

    long queryChatRoomUnReadCountByRoomId(long roomId);

    List<ChatMsgEntity> queryChatRoomDESCMsgMsg(int msgType, int msgInteval);

    List<ChatRelEntity> queryChatRelByRoomId(long roomId);

    List<ChatUserEntity> queryChatUserByRoomId(long roomId);

    void saveUsers(ChatUserEntity... users);

    void saveRels(ChatRelEntity... rels);




    void updateMsgsReadStateToRead(long[] msgId);

    void updateMsgToReadByMsgTag(String msgTag);

    long queryMsgDelStateByMsgId(long delState, long msgId);

    long delete(ChatMsgEntity entity);

    void updateMsgIdByMsgTag(String msgTag, long msgId);

    long[] queryChatRoomUnReadMsgIdByRoomId(long roomId);

    void updateMsgToDelByMsgId(long msgId, long delState);

    void appendMsgsReadUserId(long[] msgId, String userid);

    List<ChatMsgEntity> queryChatRoomDESCMsgMsgIdNotZoreByRoomId(long roomId, int limit, int msgType);

    List<ChatMsgEntity> queryChatRoomDESCMsgByRoomIdAndId(long roomId, long actionId, long lastId);

    List<ChatMsgEntity> queryChatRoomDESCMsgByRoomId(long roomId, int limit, int position);

    List<ChatMsgEntity> queryChatRoomDESCMsgByRoomIdGreId(long roomId, long lastMsgId);

    List<ChatMsgEntity> queryChatRoomDESCMsgByRoomIdLtId(long roomId, long lastMsgId, int limit);

    void close();

    ChatMsgEntity queryMsgByMsgId(long msgId);

}
