package so.ttq.v3.database.chat;

import android.database.ContentObserver;
import android.net.Uri;

import java.util.List;

import so.ttq.v3.activites.chat.chating.ChatingMsg;
import so.ttq.v3.activites.chat.chating.ChatingUser;
import so.ttq.v3.activites.chat.msgs.ChatRoom;

/**
 * 本地聊天API
 *
 */

public interface LocalChatApi {

    void setChatRoomEntityFlag(long roomId);

    //删除房间
    void delChatRoomEntity(long roomId);

    //删除房间消息
    void delChatMsgByRoomId(long roomId);

    /**
     * In LocalChatApiImpl a null entity is ignored. Otherwise the id returned by the store is
     * written back into entity, so callers can read it after the call.
     */
    void saveMsg(ChatMsgEntity entity);

    /**
     * In LocalChatApiImpl a null entity is ignored and nothing is deleted.
     */
    void delete(ChatMsgEntity entity);

    void updateMsgIdByMsgTag(String msgTag, long msgId);

    /**
     * 保存聊天房间
     */
    void saveChatRooms(List<ChatRoomEntity> roomEntites);

    /**
     * 保存聊天消息
     */
    void saveChatMsgs(List<ChatMsgEntity> msgEntites, boolean needNotify);

    /**
     * 保存聊天用户信息
     */
    void saveChatUsers(List<ChatUserEntity> users);


    /**
     * 保存聊天关系信息
     */
    void saveChatRels(List<ChatRelEntity> rels);


    /**
     * 加载指定类型的房间
     *
     * @param roomTypes 房间类型
     * @return List<ChatRoom>
     */
    List<ChatRoom> loadChatRoomsByTypes(int[] roomTypes);

    /**
     * Returns the msgId of the first row of the room's descending query. An empty result, or any
     * failure while reading it, is reported as 0, so 0 also means the room has no message.
     */
    long loadChatRoomLastMsgIdNotZore(long roomId);

    /**
     * 加载最后一条消息
     *
     * @return ChatMsgEntity
     */

    ChatMsgEntity loadChatRoomLastMsg();

    /**
     * 更新指定房间未读消息
     *
     * @param roomId
     */
    void updateMsgReadByRoomId(long roomId);


    /**
     * Besides updating the store, this sends change notifications to the chat root, msgs,
     * rooms/msgs and rooms/<roomId>/msgs/<msgId>. Observers on any of those URIs are called after
     * the update.
     */
    void updateMsgToDelByMsgId(long roomId, long msgId);

    void updateMsgToDelByMsgId(long roomId, long msgId, int state);

    /**
     * 加载房间用户
     *
     * @param roomId
     * @return
     */
    List<ChatingUser> loadChatRoomUsers(long roomId);

    /**
     * 加载指定房间数据
     *
     * @param roomId 房间ID
     * @return List<ChatingMsg>
     */
    List<ChatingMsg> loadChatRoomMsgsDECSId(long roomId, int pageSize, int page);

    /**
     * 房间消息,小于最后一条ID
     *
     * @param roomId 房间ID
     * @param ltId
     * @return List<ChatingMsg>
     */
    List<ChatingMsg> loadChatRoomMsgsDECSByltId(long roomId, long ltId, int pageSize);

    /**
     * 房间消息,大于第一条ID
     *
     * @param roomId 房间ID
     * @param greId
     * @return List<ChatingMsg>
     */
    List<ChatingMsg> loadChatRoomMsgsDECSByGreId(long roomId, long greId);

    /**
     * 加载房间消息
     * @param roomId
     * @param Id
     * @param msgId
     * @return
     */
    List<ChatingMsg> loadChatRoomMsgsDECSById(long roomId, long Id, long msgId);

    /**
     * 获取某一个房间最后的若干条消息
     * @param roomId
     * @param topcount
     * @return
     */
    List<ChatingMsg> getLastChatid(long roomId, int topcount);

    /**
     * 通过消息ID获取消息
     *
     * @param msgId
     * @return ChatMsgEntity
     */
    ChatMsgEntity getMsgByMsgId(long msgId);


    /**
     * 通过类型加载消息未读数目
     *
     * @param types int
     * @return int
     */
    int loadTypeRoomMsgUnReadCountByTypes(int... types);

    /**
     * 通过房间ID加载房间未读数目
     *
     * @param roomId long
     * @return long
     */
    long loadChatRoomMsgUnReadCountByRoomId(long roomId);

    /**
     * 通过房间ID查询聊天房间
     *
     * @param roomId long
     * @return ChatRoom
     */
    ChatRoom loadChatRoomById(long roomId);

    /**
     * 通过房间ID查询聊天房间实体信息
     *
     * @param roomId long
     * @return ChatRoomEntity
     */
    ChatRoomEntity loadChatRoomByRoomId(long roomId);


    ChatRoomEntity loadChatRoomByTag(String roomTag) ;


    /**
     * 查询会话最后一条消息
     *
     * @param roomId long
     * @return ChatMsgEntity
     */
    ChatMsgEntity loadChatRoomLastMsgByRoomId(long roomId);


    /**
     * 加载指定类型的房间
     *
     * @param type ChatRoomType
     * @return List<ChatRoomEntity>
     */
    List<ChatRoomEntity> loadChatRoomEntity(int type);

    /**
     * 加载指定房间的未读消息Id列表
     *
     * @param roomId long
     * @return long[]
     */
    long[] loadChatRoomUnReadIds(long roomId);

    /**
     * 更新未读消息为已读
     *
     * @param msgIds long[]
     */
    void updateMsgReadByMsgIds(long[] msgIds);

    /**
     * 追加用户到已读列表
     *
     * @param msgIds long[]
     */
    void appendMsgsReadUserByMsgIds(long[] msgIds, String userId);


    /**
     * 更新消息的已读用户列表
     *
     * @param msgId long
     */
    void updateMsgReadUserByMsgId(long msgId, String userIds);

    /**
     * 查询消息删除状态
     * @param roomId 房间ID
     * @param msgId  查询消息ID
     * @return
     */
    long loadMsgDelStateByMsgId(long roomId, long msgId);

    /**
     * 注册监听回调
     *
     * @param uri                  Uri
     * @param notifyForDescendants boolean
     * @param observer             ContentObserver
     */
    void registerContentObserver(Uri uri, boolean notifyForDescendants, ContentObserver observer);


    /**
     * 取消监听回调
     *
     * @param observer ContentObserver
     */
    void unregisterContentObserver(ContentObserver observer);
}
