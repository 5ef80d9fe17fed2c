/*
 * Implements the push chat DAO on the SQLiteDatabase held by BaseDao, with chatList as the base
 * table. Each query builds its where clause by concatenating numeric ids into SQL. Node operations
 * name chatNodeList directly, and seen counts are read from chatNodeView. Inserts and updates log
 * their result through LogManager and return it or drop it.
 */
package so.ttq.db.dao.imp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import so.ttq.db.build.PushChatBuilder.PushChatEntry;
import so.ttq.db.build.PushChatBuilder.PushChatNodeEntry;
import so.ttq.db.dao.PushChatDao;

public class PushChatDaoImp extends BaseDao implements PushChatDao {

    /**
     * 创建实例
     *
     * @param theDb 数据库实例
     */
    public PushChatDaoImp(SQLiteDatabase theDb) {
        // With the base table set to chatList, the queries that use mTableName read chat rows;
        // every node method names its own table.
        super(theDb, PushChatEntry.TABLE_NAME);
    }

    @Override
    public Cursor findLocalIdByChatIdAndReceiveId(long chatId, long receiverId) {
        // Only _ID is returned, for chats matching both chatId and receiverId. The ids are longs,
        // so concatenation yields plain numeric literals.
        return db.query(mTableName, new String[]{PushChatEntry._ID},
                PushChatEntry.COLUMN_NAME_CHAT_ID + "=" + chatId + " and "
                        + PushChatEntry.COLUMN_NAME_CHAT_RECEIVER_ID + "="
                        + receiverId, null, null, null, null);
    }

    @Override
    public long insertNode(ContentValues value) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that
        // value is passed straight back.
        long nodeId = db.insert(PushChatNodeEntry.TABLE_NAME, null, value);
        LogManager.d("PushChatDao", "insertNodeId=" + nodeId);
        return nodeId;
    }

    @Override
    public Cursor findChatByReceiverId(long receiverid) {
        // Returns every column of every chat belonging to the receiver.
        return db.query(mTableName, null,
                PushChatEntry.COLUMN_NAME_CHAT_RECEIVER_ID + "=" + receiverid, null, null, null, null, null);
    }

    @Override
    public Cursor findChatNodeBylocalId(long localid) {
        // Returns the nodes whose rootId equals the given chatList _ID, meaning all nodes of that
        // one chat.
        return db.query(PushChatNodeEntry.TABLE_NAME, null,
                PushChatNodeEntry.COLUMN_NAME_ROOT_ID + "=" + localid, null, null, null, null, null);
    }

    @Override
    public Cursor findChatLocalIdsByChatId(long chatid) {
        return db.query(mTableName, new String[]{PushChatEntry._ID},
                PushChatEntry.COLUMN_NAME_CHAT_ID + "=" + chatid, null, null, null, null, null);
    }

    @Override
    public Cursor findTotalIsSeeByReceiverId(long receiverId) {
        // The cursor holds one row with one count column, covering seen nodes across all of the
        // receiver's chats. For example, two chats with 3 and 2 seen nodes give 5.
        return db.query(PushChatNodeEntry.VIEW_NAME, new String[]{"count()"},
                PushChatEntry.COLUMN_NAME_CHAT_RECEIVER_ID + "=" + receiverId + " and "
                        + PushChatNodeEntry.COLUMN_NAME_ISSEE + "=1", null, null, null, null, null);
    }

    @Override
    public void updateNodeByLocalId(ContentValues value, long id) {
        // The number of changed rows is only logged, so callers cannot tell whether the node id
        // existed.
        long count = db.update(PushChatNodeEntry.TABLE_NAME, value,
                PushChatNodeEntry._ID + "=" + id, null);
        LogManager.d("PushChatDao", "updateNodeByLocalId=" + count);
    }

    @Override
    public void updateNodeByRootId(ContentValues value, long rootid) {
        // Applies the same values to every node of one chat in a single statement.
        long count = db.update(PushChatNodeEntry.TABLE_NAME, value,
                PushChatNodeEntry.COLUMN_NAME_ROOT_ID + "=" + rootid, null);
        LogManager.d("PushChatDao", "updateNodeByRootId=" + count);
    }

    @Override
    public Cursor findChatIsSeeCountByRootId(long rootId) {
        // In the view, _id is chatList's _ID (PushChatNodeEntry._ID is the same "_id" name), so
        // this counts the seen nodes of the chat whose local id is rootId.
        return db.query(PushChatNodeEntry.VIEW_NAME, new String[]{"count()"},
                PushChatNodeEntry._ID + "=" + rootId + " and " + PushChatNodeEntry.COLUMN_NAME_ISSEE + "=1",
                null, null, null, null);
    }

}
