/*
 * Maps WeiTaiEntity objects to and from rows of table_weitai through Room, following the same flow
 * as the table_guiji DAO. One insertion adapter, built in the constructor, binds four columns per
 * row, and a batch insert runs it inside a single transaction. Each read binds its arguments to a
 * pooled RoomSQLiteQuery and opens a cursor on the shared RoomDatabase. It resolves columns by
 * name, copies rows into new entities, and in a finally block closes the cursor and releases the
 * statement. Unlike the table_guiji DAO, every read is scoped to one member and ordered by
 * device_time.
 */
package so.ttqv2.repository.db.dao.bg;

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

import so.ttqv2.repository.entity.bgsource.WeiTaiEntity;

/**
 * Room DAO over table_weitai: a batch insert that replaces conflicting rows, and per-member reads,
 * all, of one day, within an inclusive time window, or the newest one.
 */
@SuppressWarnings("unchecked")
public final class WeiTaiDao_Impl extends WeiTaiDao {
  /**
   * The database shared by the insertion adapter and all queries, so every call here uses its
   * connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every batch; it carries the OR REPLACE statement and the binding for
   * each row.
   */
  private final EntityInsertionAdapter<WeiTaiEntity> __insertionAdapterOfWeiTaiEntity;

  public WeiTaiDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeiTaiEntity = new EntityInsertionAdapter<WeiTaiEntity>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite assigns the rowid. OR REPLACE deletes
        // rows that would violate a table constraint, so re-inserting an existing id overwrites
        // the stored row.
        return "INSERT OR REPLACE INTO `table_weitai` (`weitaiId`,`device_time`,`sensor_glucose`,`memberId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WeiTaiEntity value) {
        // Placeholders follow the column list in createQuery: 1 weitaiId, 2 device_time, 3
        // sensor_glucose, 4 memberId. The id is bound as a long so nullif can catch a 0.
        stmt.bindLong(1, value.getWeitaiId());
        // device_time and sensor_glucose are bound as NULL when null, since bindString rejects a
        // null value.
        if (value.getDevice_time() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice_time());
        }
        if (value.getSensor_glucose() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSensor_glucose());
        }
        // A primitive long, so memberId is always stored as a number.
        stmt.bindLong(4, value.getMemberId());
      }
    };
  }

  @Override
  public void insertWeiTaiList(final List<WeiTaiEntity> weitaiEntityList) {
    // Throws if called from inside a suspending transaction, because this insert blocks.
    __db.assertNotSuspendingTransaction();
    // One transaction for the batch: an exception from any row rolls back the whole list, while
    // replaced rows do not throw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWeiTaiEntity.insert(weitaiEntityList);
      // Only marks success; if insert throws this is skipped, and endTransaction rolls the batch
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, committing when marked successful and
      // rolling back otherwise. An empty list commits nothing.
      __db.endTransaction();
    }
  }

  /**
   * Every row for the member, or an empty list if there are none, ordered by device_time.
   */
  @Override
  public List<WeiTaiEntity> queryWeiTaiListByMemberId(final long memberId) {
    final String _sql = "SELECT * FROM table_weitai WHERE memberId=? ORDER BY device_time";
    // A pooled statement sized for one argument; it must be released, which the finally block
    // does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws instead of
      // misreading data.
      final int _cursorIndexOfWeitaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "weitaiId");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfSensorGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_glucose");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // Sized to the row count; a member with no rows gets an empty list.
      final List<WeiTaiEntity> _result = new ArrayList<WeiTaiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeiTaiEntity _item;
        _item = new WeiTaiEntity();
        final long _tmpWeitaiId;
        // weitaiId and memberId are read as primitives with no isNull check, unlike the two String
        // columns.
        _tmpWeitaiId = _cursor.getLong(_cursorIndexOfWeitaiId);
        _item.setWeitaiId(_tmpWeitaiId);
        final String _tmpDevice_time;
        // A NULL device_time stays null on the entity rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDevice_time = null;
        } else {
          _tmpDevice_time = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        _item.setDevice_time(_tmpDevice_time);
        final String _tmpSensor_glucose;
        if (_cursor.isNull(_cursorIndexOfSensorGlucose)) {
          _tmpSensor_glucose = null;
        } else {
          _tmpSensor_glucose = _cursor.getString(_cursorIndexOfSensorGlucose);
        }
        _item.setSensor_glucose(_tmpSensor_glucose);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed, then the statement goes back to the pool, on success and on any
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WeiTaiEntity> queryWeiTaiListByMemberIdAndTime(final long memberId,
      final long time) {
    // The day that starts at time, in seconds as device_time holds them: time to time + 86399,
    // both included, ordered by device_time.
    final String _sql = "SELECT * FROM table_weitai WHERE memberId=? AND device_time BETWEEN ? AND ? + 86399 ORDER BY device_time";
    // Three placeholders, and time fills two of them. With time=1000, the kept rows run from
    // device_time 1000 to 87399.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    // The second binding of time goes to the ? before + 86399, because each placeholder takes its
    // own value.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeitaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "weitaiId");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfSensorGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_glucose");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // Empty list, not null, when the member has no rows that day.
      final List<WeiTaiEntity> _result = new ArrayList<WeiTaiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeiTaiEntity _item;
        _item = new WeiTaiEntity();
        final long _tmpWeitaiId;
        _tmpWeitaiId = _cursor.getLong(_cursorIndexOfWeitaiId);
        _item.setWeitaiId(_tmpWeitaiId);
        final String _tmpDevice_time;
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDevice_time = null;
        } else {
          _tmpDevice_time = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        _item.setDevice_time(_tmpDevice_time);
        final String _tmpSensor_glucose;
        if (_cursor.isNull(_cursorIndexOfSensorGlucose)) {
          _tmpSensor_glucose = null;
        } else {
          _tmpSensor_glucose = _cursor.getString(_cursorIndexOfSensorGlucose);
        }
        _item.setSensor_glucose(_tmpSensor_glucose);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Same release order: cursor first, then the pooled statement.
      _statement.release();
    }
  }

  @Override
  public List<WeiTaiEntity> queryWeiTaiListByMemberIdAndTimeRange(final long memberId,
      final long startTime, final long endTime) {
    // Inclusive window on device_time: with startTime=100 and endTime=200, both 100 and 200 are
    // included; rows come back ordered by device_time.
    final String _sql = "SELECT * FROM table_weitai WHERE memberId=? AND device_time BETWEEN ? AND ? ORDER BY device_time";
    // Three arguments: memberId, then startTime and endTime as the BETWEEN bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    // endTime is used as given, with no offset added. If it is less than startTime, BETWEEN
    // matches nothing and the list comes back empty.
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeitaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "weitaiId");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfSensorGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_glucose");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // Empty list, not null, when nothing falls inside the window.
      final List<WeiTaiEntity> _result = new ArrayList<WeiTaiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WeiTaiEntity _item;
        _item = new WeiTaiEntity();
        final long _tmpWeitaiId;
        _tmpWeitaiId = _cursor.getLong(_cursorIndexOfWeitaiId);
        _item.setWeitaiId(_tmpWeitaiId);
        final String _tmpDevice_time;
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDevice_time = null;
        } else {
          _tmpDevice_time = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        _item.setDevice_time(_tmpDevice_time);
        final String _tmpSensor_glucose;
        if (_cursor.isNull(_cursorIndexOfSensorGlucose)) {
          _tmpSensor_glucose = null;
        } else {
          _tmpSensor_glucose = _cursor.getString(_cursorIndexOfSensorGlucose);
        }
        _item.setSensor_glucose(_tmpSensor_glucose);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released on every path, including a failed column lookup.
      _statement.release();
    }
  }

  @Override
  public WeiTaiEntity queryLastRecord(final long memberId) {
    // Scoped to one member, unlike the table-wide newest-row read on table_guiji. Descending order
    // with LIMIT 1 keeps only the row with the greatest device_time, and just one of them if
    // several tie.
    final String _sql = "SELECT * FROM table_weitai WHERE memberId=? ORDER BY device_time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWeitaiId = CursorUtil.getColumnIndexOrThrow(_cursor, "weitaiId");
      final int _cursorIndexOfDeviceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "device_time");
      final int _cursorIndexOfSensorGlucose = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_glucose");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final WeiTaiEntity _result;
      // moveToFirst is false when the member has no rows, which sends control to the null return.
      if(_cursor.moveToFirst()) {
        _result = new WeiTaiEntity();
        final long _tmpWeitaiId;
        _tmpWeitaiId = _cursor.getLong(_cursorIndexOfWeitaiId);
        _result.setWeitaiId(_tmpWeitaiId);
        final String _tmpDevice_time;
        if (_cursor.isNull(_cursorIndexOfDeviceTime)) {
          _tmpDevice_time = null;
        } else {
          _tmpDevice_time = _cursor.getString(_cursorIndexOfDeviceTime);
        }
        _result.setDevice_time(_tmpDevice_time);
        final String _tmpSensor_glucose;
        if (_cursor.isNull(_cursorIndexOfSensorGlucose)) {
          _tmpSensor_glucose = null;
        } else {
          _tmpSensor_glucose = _cursor.getString(_cursorIndexOfSensorGlucose);
        }
        _result.setSensor_glucose(_tmpSensor_glucose);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _result.setMemberId(_tmpMemberId);
      } else {
        // A member with no rows gives null, so callers must check before reading fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs whether a row was found or not, so a null result still releases the statement.
      _statement.release();
    }
  }

  /**
   * Returns no type converters, since every mapped field is a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
