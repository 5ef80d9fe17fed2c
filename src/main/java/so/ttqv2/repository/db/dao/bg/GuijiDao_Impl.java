/*
 * Maps GuijiEntity objects to and from rows of table_guiji through Room. Writes use one insertion
 * adapter built in the constructor. It binds six columns in a fixed order and runs once per batch
 * inside a single transaction. Each read follows the same steps: bind arguments to a pooled
 * RoomSQLiteQuery, open a cursor on the shared RoomDatabase, and look up column indexes by name.
 * It then copies each row into a new entity, and a finally block closes the cursor and returns the
 * statement to the pool. Every public method first checks it is not inside a suspending
 * transaction, because all of them block.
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

import so.ttqv2.repository.entity.bgsource.GuijiEntity;

/**
 * Room DAO over table_guiji: a batch insert that skips conflicting rows, and reads by member, of
 * one day, within a half-open time window, or the newest row overall.
 */
@SuppressWarnings("unchecked")
public final class GuijiDao_Impl extends GuijiDao {
  /**
   * The one database shared by the insertion adapter and every query here, so all reads and writes
   * go through its connection and transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every batch insert; it pairs the statement text
   * from createQuery with the per-row binding in bind.
   */
  private final EntityInsertionAdapter<GuijiEntity> __insertionAdapterOfGuijiEntity;

  public GuijiDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuijiEntity = new EntityInsertionAdapter<GuijiEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a guijiId of 0 into NULL so SQLite can assign the key, while any other id
        // is inserted as given. OR IGNORE skips a row that would break a table constraint, such as
        // a guijiId already stored, with no error. The stored row is kept and the rest of the
        // batch still goes in.
        return "INSERT OR IGNORE INTO `table_guiji` (`guijiId`,`deviceid`,`dataindex`,`glucosevalue`,`glucosetime`,`memberId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GuijiEntity value) {
        // Placeholder numbers follow the column list in createQuery, 1 for guijiId through 6 for
        // memberId, so changing either side means changing the other. The id is bound as a plain
        // long, which is what lets nullif see the 0.
        stmt.bindLong(1, value.getGuijiId());
        // Each nullable String column is bound as SQL NULL when its getter returns null, because
        // bindString rejects a null value.
        if (value.getDeviceid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceid());
        }
        if (value.getDataindex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDataindex());
        }
        if (value.getGlucosevalue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGlucosevalue());
        }
        if (value.getGlucosetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGlucosetime());
        }
        // memberId is a primitive long, so it is always bound as a number and never as NULL.
        stmt.bindLong(6, value.getMemberId());
      }
    };
  }

  @Override
  public void insertGuijiList(final List<GuijiEntity> guijiEntityList) {
    // Room throws here if the caller is inside a suspending transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction, so the rows commit together. An exception part way
    // through rolls back the rows already inserted, while rows skipped by OR IGNORE do not throw.
    // An empty list just commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuijiEntity.insert(guijiEntityList);
      // Only marks the transaction as successful; the commit itself happens in endTransaction. If
      // insert throws, this line is skipped and endTransaction rolls back instead.
      __db.setTransactionSuccessful();
    } finally {
      // Kept in finally so the transaction is always ended, either committed or rolled back, even
      // when insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public List<GuijiEntity> queryGuijiListByMemberId(final long memberId) {
    // There is no ORDER BY, so the order of the returned rows is whatever SQLite yields, and
    // callers should not rely on it.
    final String _sql = "SELECT * FROM table_guiji WHERE memberId=?";
    // acquire hands out a pooled statement sized for one argument; it must be given back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments mean the cursor is not copied and no cancellation signal is
    // given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before the loop. If a column is missing this
      // throws, rather than silently reading the wrong column.
      final int _cursorIndexOfGuijiId = CursorUtil.getColumnIndexOrThrow(_cursor, "guijiId");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfDataindex = CursorUtil.getColumnIndexOrThrow(_cursor, "dataindex");
      final int _cursorIndexOfGlucosevalue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosevalue");
      final int _cursorIndexOfGlucosetime = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosetime");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // Sized to the row count. When the member has no rows the loop never runs, and an empty list
      // is returned rather than null.
      final List<GuijiEntity> _result = new ArrayList<GuijiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuijiEntity _item;
        _item = new GuijiEntity();
        final long _tmpGuijiId;
        // The key is read straight into a primitive long; unlike the String columns, guijiId and
        // memberId get no isNull check.
        _tmpGuijiId = _cursor.getLong(_cursorIndexOfGuijiId);
        _item.setGuijiId(_tmpGuijiId);
        final String _tmpDeviceid;
        // String columns go through isNull first, so a NULL in the row stays null on the entity.
        if (_cursor.isNull(_cursorIndexOfDeviceid)) {
          _tmpDeviceid = null;
        } else {
          _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        }
        _item.setDeviceid(_tmpDeviceid);
        final String _tmpDataindex;
        if (_cursor.isNull(_cursorIndexOfDataindex)) {
          _tmpDataindex = null;
        } else {
          _tmpDataindex = _cursor.getString(_cursorIndexOfDataindex);
        }
        _item.setDataindex(_tmpDataindex);
        final String _tmpGlucosevalue;
        if (_cursor.isNull(_cursorIndexOfGlucosevalue)) {
          _tmpGlucosevalue = null;
        } else {
          _tmpGlucosevalue = _cursor.getString(_cursorIndexOfGlucosevalue);
        }
        _item.setGlucosevalue(_tmpGlucosevalue);
        final String _tmpGlucosetime;
        if (_cursor.isNull(_cursorIndexOfGlucosetime)) {
          _tmpGlucosetime = null;
        } else {
          _tmpGlucosetime = _cursor.getString(_cursorIndexOfGlucosetime);
        }
        _item.setGlucosetime(_tmpGlucosetime);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both happen whether
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Rows for the member in the day that starts at time, in seconds as glucosetime holds them: time
   * to time + 86399, both included, ordered by glucosetime.
   */
  @Override
  public List<GuijiEntity> queryGuijiListByMemberIdAndTime(final long memberId, final long time) {
    // The same time value feeds both bounds. With time=1000, the rows kept have glucosetime from
    // 1000 to 87399.
    final String _sql = "SELECT * FROM table_guiji WHERE memberId=? AND glucosetime BETWEEN ? AND ? + 86399 ORDER BY glucosetime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
    _argIndex = 3;
    // Each ? is numbered and bound separately, so time is bound a second time to the placeholder
    // in front of + 86399.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGuijiId = CursorUtil.getColumnIndexOrThrow(_cursor, "guijiId");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfDataindex = CursorUtil.getColumnIndexOrThrow(_cursor, "dataindex");
      final int _cursorIndexOfGlucosevalue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosevalue");
      final int _cursorIndexOfGlucosetime = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosetime");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // Rows arrive already sorted by glucosetime ascending; with nothing in that day the list is
      // empty, not null.
      final List<GuijiEntity> _result = new ArrayList<GuijiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuijiEntity _item;
        _item = new GuijiEntity();
        final long _tmpGuijiId;
        _tmpGuijiId = _cursor.getLong(_cursorIndexOfGuijiId);
        _item.setGuijiId(_tmpGuijiId);
        final String _tmpDeviceid;
        if (_cursor.isNull(_cursorIndexOfDeviceid)) {
          _tmpDeviceid = null;
        } else {
          _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        }
        _item.setDeviceid(_tmpDeviceid);
        final String _tmpDataindex;
        if (_cursor.isNull(_cursorIndexOfDataindex)) {
          _tmpDataindex = null;
        } else {
          _tmpDataindex = _cursor.getString(_cursorIndexOfDataindex);
        }
        _item.setDataindex(_tmpDataindex);
        final String _tmpGlucosevalue;
        if (_cursor.isNull(_cursorIndexOfGlucosevalue)) {
          _tmpGlucosevalue = null;
        } else {
          _tmpGlucosevalue = _cursor.getString(_cursorIndexOfGlucosevalue);
        }
        _item.setGlucosevalue(_tmpGlucosevalue);
        final String _tmpGlucosetime;
        if (_cursor.isNull(_cursorIndexOfGlucosetime)) {
          _tmpGlucosetime = null;
        } else {
          _tmpGlucosetime = _cursor.getString(_cursorIndexOfGlucosetime);
        }
        _item.setGlucosetime(_tmpGlucosetime);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same release order as the other reads: cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GuijiEntity> queryGuijiListByMemberIdAndTimeRange(final long memberId,
      final long startTime, final long endTime) {
    // startTime is included and endTime is excluded. With 100 and 200, a row at 100 is returned
    // and a row at 200 is left for a window starting at 200, so back-to-back windows never both
    // return it. There is no ORDER BY here, unlike the one-day query.
    final String _sql = "SELECT * FROM table_guiji WHERE memberId=? AND glucosetime>=? AND glucosetime<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, memberId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    // endTime is the exclusive upper bound; if it is not greater than startTime, no row can match.
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGuijiId = CursorUtil.getColumnIndexOrThrow(_cursor, "guijiId");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfDataindex = CursorUtil.getColumnIndexOrThrow(_cursor, "dataindex");
      final int _cursorIndexOfGlucosevalue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosevalue");
      final int _cursorIndexOfGlucosetime = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosetime");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      // Empty list, not null, when no row falls inside the window.
      final List<GuijiEntity> _result = new ArrayList<GuijiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuijiEntity _item;
        _item = new GuijiEntity();
        final long _tmpGuijiId;
        _tmpGuijiId = _cursor.getLong(_cursorIndexOfGuijiId);
        _item.setGuijiId(_tmpGuijiId);
        final String _tmpDeviceid;
        if (_cursor.isNull(_cursorIndexOfDeviceid)) {
          _tmpDeviceid = null;
        } else {
          _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        }
        _item.setDeviceid(_tmpDeviceid);
        final String _tmpDataindex;
        if (_cursor.isNull(_cursorIndexOfDataindex)) {
          _tmpDataindex = null;
        } else {
          _tmpDataindex = _cursor.getString(_cursorIndexOfDataindex);
        }
        _item.setDataindex(_tmpDataindex);
        final String _tmpGlucosevalue;
        if (_cursor.isNull(_cursorIndexOfGlucosevalue)) {
          _tmpGlucosevalue = null;
        } else {
          _tmpGlucosevalue = _cursor.getString(_cursorIndexOfGlucosevalue);
        }
        _item.setGlucosevalue(_tmpGlucosevalue);
        final String _tmpGlucosetime;
        if (_cursor.isNull(_cursorIndexOfGlucosetime)) {
          _tmpGlucosetime = null;
        } else {
          _tmpGlucosetime = _cursor.getString(_cursorIndexOfGlucosetime);
        }
        _item.setGlucosetime(_tmpGlucosetime);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released on every path, including a throw from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GuijiEntity queryLastRecord() {
    // No memberId filter, so this is the newest row by glucosetime across every member. LIMIT 1
    // keeps just one row when several share the greatest time.
    final String _sql = "SELECT * FROM table_guiji ORDER BY glucosetime DESC LIMIT 1";
    // Zero arguments: the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGuijiId = CursorUtil.getColumnIndexOrThrow(_cursor, "guijiId");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceid");
      final int _cursorIndexOfDataindex = CursorUtil.getColumnIndexOrThrow(_cursor, "dataindex");
      final int _cursorIndexOfGlucosevalue = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosevalue");
      final int _cursorIndexOfGlucosetime = CursorUtil.getColumnIndexOrThrow(_cursor, "glucosetime");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final GuijiEntity _result;
      // moveToFirst is false on an empty table, which leads to the null return below, so callers
      // must check for null.
      if(_cursor.moveToFirst()) {
        _result = new GuijiEntity();
        final long _tmpGuijiId;
        _tmpGuijiId = _cursor.getLong(_cursorIndexOfGuijiId);
        _result.setGuijiId(_tmpGuijiId);
        final String _tmpDeviceid;
        if (_cursor.isNull(_cursorIndexOfDeviceid)) {
          _tmpDeviceid = null;
        } else {
          _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        }
        _result.setDeviceid(_tmpDeviceid);
        final String _tmpDataindex;
        if (_cursor.isNull(_cursorIndexOfDataindex)) {
          _tmpDataindex = null;
        } else {
          _tmpDataindex = _cursor.getString(_cursorIndexOfDataindex);
        }
        _result.setDataindex(_tmpDataindex);
        final String _tmpGlucosevalue;
        if (_cursor.isNull(_cursorIndexOfGlucosevalue)) {
          _tmpGlucosevalue = null;
        } else {
          _tmpGlucosevalue = _cursor.getString(_cursorIndexOfGlucosevalue);
        }
        _result.setGlucosevalue(_tmpGlucosevalue);
        final String _tmpGlucosetime;
        if (_cursor.isNull(_cursorIndexOfGlucosetime)) {
          _tmpGlucosetime = null;
        } else {
          _tmpGlucosetime = _cursor.getString(_cursorIndexOfGlucosetime);
        }
        _result.setGlucosetime(_tmpGlucosetime);
        final long _tmpMemberId;
        _tmpMemberId = _cursor.getLong(_cursorIndexOfMemberId);
        _result.setMemberId(_tmpMemberId);
      } else {
        // No rows in table_guiji gives null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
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
