/*
 * Persists notification records in table_notify and finds one of them by its request id, using
 * Room. An insert runs in a transaction, replaces any clashing row and returns the row id. A
 * lookup binds the request id, maps only the first matching row, builds a NotifyEntity from
 * pushType, requestId and showData, and sets notifyId afterwards.
 */
package so.ttqv2.repository.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import so.ttqv2.repository.entity.NotifyEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotifyDao_Impl extends NotifyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotifyEntity> __insertionAdapterOfNotifyEntity;

  public NotifyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotifyEntity = new EntityInsertionAdapter<NotifyEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif maps a notifyId of 0 to NULL so SQLite generates the key. Any other value is used
        // as given, and OR REPLACE then deletes the row it clashes with before inserting.
        return "INSERT OR REPLACE INTO `table_notify` (`notifyId`,`pushType`,`requestId`,`showData`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotifyEntity value) {
        stmt.bindLong(1, value.getNotifyId());
        stmt.bindLong(2, value.getPushType());
        // Both string columns are bound as NULL when absent, and positions follow the column list
        // above.
        if (value.getRequestId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRequestId());
        }
        if (value.getShowData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShowData());
        }
      }
    };
  }

  @Override
  public long insertNotify(final NotifyEntity notify) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, the transaction ends without being marked successful and is rolled
    // back.
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row. An existing row with the same key is replaced.
      long _result = __insertionAdapterOfNotifyEntity.insertAndReturnId(notify);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public NotifyEntity queryNotifyByRequestId(final String requestId) {
    // If several rows share a request id, only the first one the cursor yields is mapped.
    final String _sql = "SELECT * FROM table_notify WHERE requestId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null requestId is bound as NULL. Because requestId=NULL is never true in SQL, the query
    // then matches nothing and the method returns null.
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "notifyId");
      final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "pushType");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfShowData = CursorUtil.getColumnIndexOrThrow(_cursor, "showData");
      final NotifyEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpPushType;
        _tmpPushType = _cursor.getInt(_cursorIndexOfPushType);
        final String _tmpRequestId;
        if (_cursor.isNull(_cursorIndexOfRequestId)) {
          _tmpRequestId = null;
        } else {
          _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
        }
        final String _tmpShowData;
        if (_cursor.isNull(_cursorIndexOfShowData)) {
          _tmpShowData = null;
        } else {
          _tmpShowData = _cursor.getString(_cursorIndexOfShowData);
        }
        // The constructor takes no notifyId, so the key is read after the object is built and
        // applied through the setter.
        _result = new NotifyEntity(_tmpPushType,_tmpRequestId,_tmpShowData);
        final long _tmpNotifyId;
        _tmpNotifyId = _cursor.getLong(_cursorIndexOfNotifyId);
        _result.setNotifyId(_tmpNotifyId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to an int, a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
