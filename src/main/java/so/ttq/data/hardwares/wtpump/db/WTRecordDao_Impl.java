/*
 * Stores and reads WTRecord rows in wt_records through Room. One insertion adapter, built in the
 * constructor, binds all nine columns in a fixed order. Both insert overloads share it, and each
 * wraps its batch in a transaction. The three readers run their query on the calling thread, look
 * up every column index by name, and copy each row into a new WTRecord through its setters. All
 * three close the cursor and release the pooled statement in a finally block. Record time is
 * stored as text, so ordering by time and filtering by day are string operations.
 */
package so.ttq.data.hardwares.wtpump.db;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class WTRecordDao_Impl implements WTRecordDao {
    private final RoomDatabase db;

    // Shared by both insert overloads. The column order in its query and its bind calls must stay
    // in step with each other and with WTRecord.
    private final EntityInsertionAdapter<WTRecord> insertionAdapter;

    public WTRecordDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<WTRecord>(db) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite pick a fresh id,
                // while any other id is inserted as given. With OR ABORT, an id that already
                // exists raises a constraint error instead of overwriting the stored row.
                return "INSERT OR ABORT INTO `wt_records` (`_id`,`_basalrate`,`_battery`,`_bolusRate`,`_drug`,`_event`,`_index`,`_date`,`_bind_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final WTRecord value) {
                // Slot numbers follow the column list above, so slot 1 is _id and slot 9 is
                // _bind_id.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBasalRate());
                stmt.bindLong(3, value.getBattery());
                stmt.bindLong(4, value.getBolusRate());
                stmt.bindLong(5, value.getDrug());
                // Null text fields go in as SQL NULL, because bindString rejects null.
                if (value.getEvent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEvent());
                }
                stmt.bindLong(7, value.getIndex());
                if (value.getDateTime() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDateTime());
                }
                stmt.bindLong(9, value.getBindId());
            }
        };
    }

    @Override
    public void insert(final List<WTRecord> records) {
        // Blocking inserts are refused inside a suspending transaction, so the check runs before
        // the transaction opens.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If any record fails, for example on a duplicate id, the exception skips
            // setTransactionSuccessful. endTransaction then rolls back the records already written
            // in this call. The assigned ids are not copied back into the objects.
            insertionAdapter.insert(records);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final WTRecord... records) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The same all-or-nothing batch as the list overload, fed from the varargs array.
            insertionAdapter.insert(records);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<WTRecord> getAll() {
        final String _sql = "select * from wt_records";
        // The statement comes from Room's shared pool and must be released after use, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Looking up indices by name keeps the mapping correct in whatever order select *
            // returns the columns; a missing column throws at once.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfBasalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "_basalrate");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "_battery");
            final int _cursorIndexOfBolusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "_bolusRate");
            final int _cursorIndexOfDrug = CursorUtil.getColumnIndexOrThrow(_cursor, "_drug");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "_event");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_date");
            final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "_bind_id");
            // Sized from the row count; an empty table gives an empty list.
            final List<WTRecord> _result = new ArrayList<WTRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WTRecord _item;
                _item = new WTRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpBasalRate;
                _tmpBasalRate = _cursor.getInt(_cursorIndexOfBasalRate);
                _item.setBasalRate(_tmpBasalRate);
                final int _tmpBattery;
                _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
                _item.setBattery(_tmpBattery);
                final int _tmpBolusRate;
                _tmpBolusRate = _cursor.getInt(_cursorIndexOfBolusRate);
                _item.setBolusRate(_tmpBolusRate);
                final int _tmpDrug;
                _tmpDrug = _cursor.getInt(_cursorIndexOfDrug);
                _item.setDrug(_tmpDrug);
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                _item.setEvent(_tmpEvent);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpDateTime;
                // The time column is copied as text without parsing, so a malformed value passes
                // through unchanged.
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final long _tmpBindId;
                _tmpBindId = _cursor.getLong(_cursorIndexOfBindId);
                _item.setBindId(_tmpBindId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public WTRecord getNewByBindId(final long bindId) {
        // The newest record is picked by comparing _date as text. That matches time order only
        // when every value uses the zero-padded, year-first pattern from createDateFormat. SQLite
        // sorts NULL lowest, so rows without a time come last in descending order. limit 0,1 skips
        // none and keeps one.
        final String _sql = "select * from wt_records where _bind_id=? order by _date desc limit 0,1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // bindId is a primitive long, so it always binds as a number and has no null case.
        _statement.bindLong(_argIndex, bindId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfBasalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "_basalrate");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "_battery");
            final int _cursorIndexOfBolusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "_bolusRate");
            final int _cursorIndexOfDrug = CursorUtil.getColumnIndexOrThrow(_cursor, "_drug");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "_event");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_date");
            final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "_bind_id");
            final WTRecord _result;
            // No row for the bind id gives null; when two rows tie on _date, SQLite decides which
            // comes first.
            if(_cursor.moveToFirst()) {
            _result = new WTRecord();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpBasalRate;
            _tmpBasalRate = _cursor.getInt(_cursorIndexOfBasalRate);
            _result.setBasalRate(_tmpBasalRate);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            _result.setBattery(_tmpBattery);
            final int _tmpBolusRate;
            _tmpBolusRate = _cursor.getInt(_cursorIndexOfBolusRate);
            _result.setBolusRate(_tmpBolusRate);
            final int _tmpDrug;
            _tmpDrug = _cursor.getInt(_cursorIndexOfDrug);
            _result.setDrug(_tmpDrug);
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
                _tmpEvent = null;
            } else {
                _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            _result.setEvent(_tmpEvent);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _result.setIndex(_tmpIndex);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                _tmpDateTime = null;
            } else {
                _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            _result.setDateTime(_tmpDateTime);
            final long _tmpBindId;
            _tmpBindId = _cursor.getLong(_cursorIndexOfBindId);
            _result.setBindId(_tmpBindId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<WTRecord> getRecordsByDate(final long bindId, final String date) {
        // The bound text is joined with % so it acts as a prefix: the date part of a yyyy-MM-dd
        // HH:mm:ss value selects every record from that day. LIKE also treats % or _ inside the
        // argument as wildcards, and ASCII letters match regardless of case.
        final String _sql = "select * from wt_records where _date like ?||'%' and _bind_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null date makes the pattern NULL, so LIKE never matches and the list comes back empty.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        // Slot 2 holds bindId, matching the second placeholder in the query.
        _argIndex = 2;
        _statement.bindLong(_argIndex, bindId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfBasalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "_basalrate");
            final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "_battery");
            final int _cursorIndexOfBolusRate = CursorUtil.getColumnIndexOrThrow(_cursor, "_bolusRate");
            final int _cursorIndexOfDrug = CursorUtil.getColumnIndexOrThrow(_cursor, "_drug");
            final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "_event");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "_index");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_date");
            final int _cursorIndexOfBindId = CursorUtil.getColumnIndexOrThrow(_cursor, "_bind_id");
            // No match gives an empty list, never null; row order is unspecified because the query
            // has no order by.
            final List<WTRecord> _result = new ArrayList<WTRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WTRecord _item;
                _item = new WTRecord();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpBasalRate;
                _tmpBasalRate = _cursor.getInt(_cursorIndexOfBasalRate);
                _item.setBasalRate(_tmpBasalRate);
                final int _tmpBattery;
                _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
                _item.setBattery(_tmpBattery);
                final int _tmpBolusRate;
                _tmpBolusRate = _cursor.getInt(_cursorIndexOfBolusRate);
                _item.setBolusRate(_tmpBolusRate);
                final int _tmpDrug;
                _tmpDrug = _cursor.getInt(_cursorIndexOfDrug);
                _item.setDrug(_tmpDrug);
                final String _tmpEvent;
                if (_cursor.isNull(_cursorIndexOfEvent)) {
                    _tmpEvent = null;
                } else {
                    _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                }
                _item.setEvent(_tmpEvent);
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.setIndex(_tmpIndex);
                final String _tmpDateTime;
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _tmpDateTime = null;
                } else {
                    _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
                }
                _item.setDateTime(_tmpDateTime);
                final long _tmpBindId;
                _tmpBindId = _cursor.getLong(_cursorIndexOfBindId);
                _item.setBindId(_tmpBindId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The record time is already a String column, so no type converters are required.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
