/*
 * Keeps user-action records in table_user_action through Room and hands back the ones not yet
 * uploaded. One shared RoomDatabase backs an insertion adapter and an update adapter, both built
 * in the constructor. insert writes a single record in its own transaction. update rewrites a list
 * of records in one transaction, finding each by actionId. queryNeedUploadEntity selects rows
 * whose isUploadComplete is 0 and rebuilds a UserActionEntity from each, so the flag set before
 * update decides whether a record comes back on the next query.
 */
package so.ttqv2.repository.db.dao.analysis;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttqv2.repository.entity.analysis.UserActionEntity;

@SuppressWarnings("unchecked")
public final class UserActionDao_Impl extends UserActionDao {
  /**
   * The database handle shared by both adapters and by the query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserActionEntity> __insertionAdapterOfUserActionEntity;

  private final EntityDeletionOrUpdateAdapter<UserActionEntity> __updateAdapterOfUserActionEntity;

  public UserActionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // bind fills parameters 1 to 10 in the order of the column list; actionId is parameter 9
    // because nullif wraps that slot, so adding or moving a column shifts every later index.
    this.__insertionAdapterOfUserActionEntity = new EntityInsertionAdapter<UserActionEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes a row whose key conflicts and then inserts the new one. The nullif
        // call stores an actionId of 0 as NULL rather than as 0, so 0
        // is never written as a key here.
        return "INSERT OR REPLACE INTO `table_user_action` (`sourceType`,`sourceId`,`pageCode`,`actionCode`,`actionTime`,`params`,`channelType`,`channelId`,`actionId`,`isUploadComplete`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserActionEntity value) {
        // sourceType is read back with getInt in queryNeedUploadEntity, so it comes back unchanged
        // only while its value fits in an int.
        stmt.bindLong(1, value.getSourceType());
        stmt.bindLong(2, value.getSourceId());
        // pageCode, actionCode, params, channelType and channelId are the nullable text columns 3,
        // 4, 6, 7 and 8; each one is bound as SQL NULL when missing, because bindString can't take
        // null.
        if (value.getPageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageCode());
        }
        if (value.getActionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActionCode());
        }
        stmt.bindLong(5, value.getActionTime());
        // params goes in as plain text exactly as the entity holds it; no converter reshapes it.
        if (value.getParams() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParams());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelType());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelId());
        }
        stmt.bindLong(9, value.getActionId());
        // Stored as 1 for true and 0 for false, the form the pending-upload query compares with.
        final int _tmp;
        _tmp = value.isUploadComplete() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__updateAdapterOfUserActionEntity = new EntityDeletionOrUpdateAdapter<UserActionEntity>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 to 10 overwrite all columns and parameter 11 picks the row; an entity with
        // an actionId that no row has updates nothing, and with OR ABORT a constraint failure
        // throws.
        return "UPDATE OR ABORT `table_user_action` SET `sourceType` = ?,`sourceId` = ?,`pageCode` = ?,`actionCode` = ?,`actionTime` = ?,`params` = ?,`channelType` = ?,`channelId` = ?,`actionId` = ?,`isUploadComplete` = ? WHERE `actionId` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final UserActionEntity value) {
        stmt.bindLong(1, value.getSourceType());
        stmt.bindLong(2, value.getSourceId());
        if (value.getPageCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPageCode());
        }
        if (value.getActionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActionCode());
        }
        stmt.bindLong(5, value.getActionTime());
        if (value.getParams() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getParams());
        }
        if (value.getChannelType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getChannelType());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChannelId());
        }
        stmt.bindLong(9, value.getActionId());
        final int _tmp;
        _tmp = value.isUploadComplete() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The WHERE slot gets the same actionId as parameter 9, so each row keeps its key when
        // updated.
        stmt.bindLong(11, value.getActionId());
      }
    };
  }

  @Override
  public void insert(final UserActionEntity userAction) {
    __db.assertNotSuspendingTransaction();
    // When the adapter throws, the transaction is never marked successful, and endTransaction in
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserActionEntity.insert(userAction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UserActionEntity> userActions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the update once per entity in list order; since all of
      // them share this transaction, one failure undoes the whole batch, and an empty list commits
      // with no change.
      __updateAdapterOfUserActionEntity.handleMultiple(userActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserActionEntity> queryNeedUploadEntity() {
    final String _sql = "SELECT * FROM table_user_action WHERE isUploadComplete = 0";
    // A pooled statement with zero arguments; release in the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All ten column positions are looked up by name before the loop, and a missing column
      // throws at once.
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfPageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pageCode");
      final int _cursorIndexOfActionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "actionCode");
      final int _cursorIndexOfActionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTime");
      final int _cursorIndexOfParams = CursorUtil.getColumnIndexOrThrow(_cursor, "params");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
      final int _cursorIndexOfIsUploadComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploadComplete");
      // Sized from the row count; when nothing is pending the result is an empty list, never null.
      final List<UserActionEntity> _result = new ArrayList<UserActionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final long _tmpSourceId;
        _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
        final String _tmpPageCode;
        // Each nullable text column is checked so that SQL NULL becomes Java null rather than a
        // string.
        if (_cursor.isNull(_cursorIndexOfPageCode)) {
          _tmpPageCode = null;
        } else {
          _tmpPageCode = _cursor.getString(_cursorIndexOfPageCode);
        }
        final String _tmpActionCode;
        if (_cursor.isNull(_cursorIndexOfActionCode)) {
          _tmpActionCode = null;
        } else {
          _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
        }
        final long _tmpActionTime;
        _tmpActionTime = _cursor.getLong(_cursorIndexOfActionTime);
        final String _tmpParams;
        if (_cursor.isNull(_cursorIndexOfParams)) {
          _tmpParams = null;
        } else {
          _tmpParams = _cursor.getString(_cursorIndexOfParams);
        }
        final String _tmpChannelType;
        if (_cursor.isNull(_cursorIndexOfChannelType)) {
          _tmpChannelType = null;
        } else {
          _tmpChannelType = _cursor.getString(_cursorIndexOfChannelType);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final long _tmpActionId;
        _tmpActionId = _cursor.getLong(_cursorIndexOfActionId);
        final UserActionEntity _item;
        // The constructor takes nine values in column order and leaves out the upload flag, so the
        // arguments must stay in the order its parameters declare.
        _item = new UserActionEntity(_tmpSourceType,_tmpSourceId,_tmpPageCode,_tmpActionCode,_tmpActionTime,_tmpParams,_tmpChannelType,_tmpChannelId,_tmpActionId);
        // The flag is applied through the setter after construction, and any nonzero stored value
        // reads as true.
        final boolean _tmpIsUploadComplete;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUploadComplete);
        _tmpIsUploadComplete = _tmp != 0;
        _item.setUploadComplete(_tmpIsUploadComplete);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No column needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
