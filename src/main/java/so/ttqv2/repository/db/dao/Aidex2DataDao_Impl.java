/*
 * Stores and reads rows of table_aidex2 through Room, mapping each row to an Aidex2Data built from
 * aidex2Id, device_time, a nullable glucose string, id and memberId. Writes go through one
 * insertion adapter built in the constructor and run inside a transaction, so a failing list
 * insert leaves none of its rows behind. Reads bind their arguments to a pooled RoomSQLiteQuery,
 * resolve column indexes by name, map the cursor, and close the cursor and release the query in a
 * finally block.
 */
package so.ttqv2.repository.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity.Aidex2Data;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Aidex2DataDao_Impl extends Aidex2DataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Aidex2Data> __insertionAdapterOfAidex2Data;

  public Aidex2DataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once here and shared by every call to insert.
    this.__insertionAdapterOfAidex2Data = new EntityInsertionAdapter<Aidex2Data>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an aidex2Id of 0 into NULL so SQLite generates the key, while a value such
        // as 7 is stored as 7. OR ABORT makes a key clash throw instead of overwriting the
        // existing row.
        return "INSERT OR ABORT INTO `table_aidex2` (`aidex2Id`,`device_time`,`glucose`,`id`,`memberId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Aidex2Data value) {
        stmt.bindLong(1, value.getAidex2Id());
        stmt.bindLong(2, value.getDevice_time());
        // Parameter positions follow the column list in the query above, and glucose is the only
        // column that may be bound as NULL.
        if (value.getGlucose() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGlucose());
        }
        stmt.bindLong(4, value.getId());
        stmt.bindLong(5, value.getMemberId());
      }
    };
  }

  @Override
  public void insert(final List<Aidex2Data> aidex2Data) {
    // This is Room's check that a blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any element of the list fails, setTransactionSuccessful is skipped and endTransaction
    // rolls back the rows of the same list that were already inserted.
    try {
      __insertionAdapterOfAidex2Data.insert(aidex2Data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Aidex2Data queryLastData() {
    // Returns the row with the largest device_time. If several rows share that time, any one of
    // them may come back.
    final String _sql = "SELECT * FROM table_aidex2 ORDER BY device_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once, before any row is read, and the lookup throws if the result
      // lacks a column.
      final int _cursorIndexOfAidex2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "aidex2Id");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final Aidex2Data _result;
      // moveToFirst is false on an empty table, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        final long _tmpAidex2Id;
        _tmpAidex2Id = _cursor.getLong(_cursorIndexOfAidex2Id);
        final long _tmpDevice_time;
        _tmpDevice_time = _cursor.getLong(_cursorIndexOfDeviceTime);
        final String _tmpGlucose;
        if (_cursor.isNull(_cursorIndexOfGlucose)) {
          _tmpGlucose = null;
        } else {
          _tmpGlucose = _cursor.getString(_cursorIndexOfGlucose);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _result = new Aidex2Data(_tmpAidex2Id,_tmpDevice_time,_tmpGlucose,_tmpId,_tmpMemberId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the statement back to Room's shared pool, so it must not be touched after
      // this.
      _statement.release();
    }
  }

  @Override
  public List<Aidex2Data> queryByTime(final long time) {
    // The comparison is strict: for time 1000, a row at 1000 is left out and a row at 1001 is
    // included. With no ORDER BY, the list comes back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM table_aidex2 WHERE device_time > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAidex2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "aidex2Id");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "glucose");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // The list is sized to the row count up front. An empty result gives an empty list, not
      // null.
      final List<Aidex2Data> _result = new ArrayList<Aidex2Data>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Aidex2Data _item;
        final long _tmpAidex2Id;
        _tmpAidex2Id = _cursor.getLong(_cursorIndexOfAidex2Id);
        final long _tmpDevice_time;
        _tmpDevice_time = _cursor.getLong(_cursorIndexOfDeviceTime);
        final String _tmpGlucose;
        if (_cursor.isNull(_cursorIndexOfGlucose)) {
          _tmpGlucose = null;
        } else {
          _tmpGlucose = _cursor.getString(_cursorIndexOfGlucose);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item = new Aidex2Data(_tmpAidex2Id,_tmpDevice_time,_tmpGlucose,_tmpId,_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This list is empty because every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
