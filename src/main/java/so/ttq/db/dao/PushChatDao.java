/*
 * Declares the data access operations for push chats and their message nodes. Lookups return raw
 * Cursors and leave reading and closing them to the caller. Inserts and updates take ContentValues
 * keyed by the builder's column constants. Chats are addressed by chatId, receiverId or local _ID,
 * and nodes by their own _ID or by the chat local id stored as rootId.
 */
package so.ttq.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

/**
 * Extends the shared Dao contract with chat and node specific queries.
 */
public interface PushChatDao extends Dao {

    /** 根据chatId和receiverId 获取本地数据的id */
    Cursor findLocalIdByChatIdAndReceiveId(long chatId, long receiverId);

    /** 存入数据到chatNode表中 */
    long insertNode(ContentValues value);

    /** 查找全部属于当前接收用户的消息 */
    Cursor findChatByReceiverId(long receiverid);

    /** 查找所有属于当前推送消息的节点 */
    Cursor findChatNodeBylocalId(long localid);

    /** 根据chatId，查出来所有的本地id列表 */
    Cursor findChatLocalIdsByChatId(long chatid);

    /** 查找全部属于当前接收用户的总数 */
    Cursor findTotalIsSeeByReceiverId(long receiverId);

    /** 更新当前节点的信息 */
    void updateNodeByLocalId(ContentValues value, long id);

    /** 根据rootId更新所有的Node节点信息 */
    void updateNodeByRootId(ContentValues value, long rootid);

    /** 查询当前chat下的已查看的 进行比较总条数 */
    Cursor findChatIsSeeCountByRootId(long rootId);

}
