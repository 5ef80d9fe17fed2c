/*
 * Implements the bind DAO against a RoomDatabase. Writes go through two statement adapters built
 * once in the constructor, and each call runs inside its own transaction, so a batch either
 * commits whole or not at all. The lookup first reads the wt_binds rows for a user and collects
 * their serial numbers into a map. It then fills that map from wt_pump_devices in a second query
 * and builds one WTBindPump from the first row. Both queries run in one transaction so the two
 * reads see the same database state.
 */
package so.ttq.data.hardwares.wtpump.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WTBindDao_Impl implements WTBindDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WTBind> __insertionAdapterOfWTBind;

  private final EntityDeletionOrUpdateAdapter<WTBind> __deletionAdapterOfWTBind;

  public WTBindDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWTBind = new EntityInsertionAdapter<WTBind>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a record whose _id already exists overwrites the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `wt_binds` (`_id`,`_sn`,`_user_id`,`_index`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WTBind value) {
        // Parameters are bound by position 1 to 4 in the column order of the INSERT text, so
        // changing one means changing the other.
        stmt.bindLong(1, value.getId());
        if (value.getSn() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSn());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getIndex());
      }
    };
    this.__deletionAdapterOfWTBind = new EntityDeletionOrUpdateAdapter<WTBind>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches only on the primary key _id; the other fields of the passed records
        // play no part.
        return "DELETE FROM `wt_binds` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WTBind value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final WTBind... records) {
    __db.assertNotSuspendingTransaction();
    // The finally block always ends the transaction; if setTransactionSuccessful was not reached,
    // ending it rolls back every row written so far in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWTBind.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WTBind... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per record; a record whose _id has no row affects
      // nothing and raises no error.
      __deletionAdapterOfWTBind.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WTBindPump findBindPumpByUserId(final long userId) {
    final String _sql = "select * from wt_binds where _user_id=?";
    // Acquires a pooled query with one bind slot; it is released in the inner finally so the pool
    // can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // This transaction spans both the bind query and the pump query, so both reads see one
    // consistent state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once; a missing column throws
        // IllegalArgumentException instead of reading the wrong data.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
        final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "_sn");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "_user_id");
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
        // Keys are serial numbers from the matching bind rows. Values start as null and are filled
        // in by the relation fetch, so a serial with no pump row stays mapped to null.
        final androidx.collection.ArrayMap<String, WTPump> _collectionPump = new androidx.collection.ArrayMap<String, WTPump>();
        // The first pass only gathers keys. Duplicate serials collapse into one map entry, so each
        // pump is loaded once.
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          if (_cursor.isNull(_cursorIndexOfSn)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getString(_cursorIndexOfSn);
          }
          if (_tmpKey != null) {
            _collectionPump.put(_tmpKey, null);
          }
        }
        // Rewinds to before the first row so the cursor can be read again after the relation
        // fetch.
        _cursor.moveToPosition(-1);
        __fetchRelationshipwtPumpDevicesAssoTtqDataHardwaresWtpumpDbWTPump(_collectionPump);
        final WTBindPump _result;
        // Only the first row becomes the result. If the user has several binds, the others only
        // add keys to the pump fetch. With no rows the method returns null.
        if(_cursor.moveToFirst()) {
          final WTBind _tmpBind;
          // A bind object is built unless all four columns are NULL, so a row of nulls gives a
          // null bind rather than an object of zeros.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSn) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfIndex))) {
            _tmpBind = new WTBind();
            _tmpBind.setId(_cursor.getLong(_cursorIndexOfId));
            _tmpBind.setSn(_cursor.isNull(_cursorIndexOfSn) ? null : _cursor.getString(_cursorIndexOfSn));
            _tmpBind.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            _tmpBind.setIndex(_cursor.getInt(_cursorIndexOfIndex));
          }  else  {
            _tmpBind = null;
          }
          final WTPump _tmpPump;
          final String _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfSn)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getString(_cursorIndexOfSn);
          }
          // A bind whose serial is null, or has no wt_pump_devices row, yields a result with a
          // null pump.
          if (_tmpKey_1 != null) {
            _tmpPump = _collectionPump.get(_tmpKey_1);
          }  else  {
            _tmpPump = null;
          }
          _result = new WTBindPump();
          _result.setBind(_tmpBind);
          _result.setPump(_tmpPump);
        }  else  {
          _result = null;
        }
        // Marked successful only after the result is fully built; an exception above leaves it
        // unmarked, and the outer finally then rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed because every column maps to a long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Replaces each null value in the map with the WTPump whose _sn equals its key, using one IN
  // query; keys with no matching pump keep a null value.
  private void __fetchRelationshipwtPumpDevicesAssoTtqDataHardwaresWtpumpDbWTPump(
      final androidx.collection.ArrayMap<String, WTPump> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // When no bind row had a serial number there is nothing to look up, so no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps how many ? parameters one statement may hold. Larger maps are split by
    // RelationUtil into chunks within that cap, and each chunk re-enters this method.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, false, (map) -> {
        __fetchRelationshipwtPumpDevicesAssoTtqDataHardwaresWtpumpDbWTPump(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `_sn`,`_capacity`,`_endian` FROM `wt_pump_devices` WHERE `_sn` IN (");
    final int _inputSize;
    if (__mapKeySet == null) {
      _inputSize = 1;
    } else {
      _inputSize = __mapKeySet.size();
    }
    // Adds one placeholder per key, so three serials give IN(?,?,?). The argument count below
    // matches, so every placeholder is bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (__mapKeySet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : __mapKeySet) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without an _sn column, rows cannot be matched to keys, so the map is left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "_sn");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions 0 to 2 follow the column order of the SELECT text above; reordering
      // that list means updating these.
      final int _cursorIndexOfSn = 0;
      final int _cursorIndexOfCapacity = 1;
      final int _cursorIndexOfEndian = 2;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // Rows are matched back to map keys by serial, and a match replaces the null value with a
        // newly built WTPump.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final WTPump _item_1;
          _item_1 = new WTPump();
          _item_1.setSn(_cursor.isNull(_cursorIndexOfSn) ? null : _cursor.getString(_cursorIndexOfSn));
          _item_1.setCapacity(_cursor.getInt(_cursorIndexOfCapacity));
          _item_1.setEndian(_cursor.getInt(_cursorIndexOfEndian));
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
