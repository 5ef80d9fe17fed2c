/*
 * Persists and reads WTPump rows in the wt_pump_devices table through Room. The constructor builds
 * one insertion adapter that maps a pump's serial, capacity and endian fields onto statement slots
 * 1 to 3. insert runs that adapter inside a transaction, so a batch either commits fully or not at
 * all. getAll returns an observable list that Room re-queries whenever the table is invalidated,
 * while findBySn runs a one-shot lookup on the calling thread. Both readers copy each cursor row
 * into a fresh WTPump through its setters.
 */
package so.ttq.data.hardwares.wtpump.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WTPumpDao_Impl implements WTPumpDao {
    // Database shared by every query here; it supplies transactions, the invalidation tracker
    // behind getAll, and cursor execution.
    private final RoomDatabase db;

    // Built once and reused for each insert call; under the REPLACE policy a pump that clashes on
    // a unique key overwrites the stored row instead of failing.
    private final EntityInsertionAdapter<WTPump> insertionAdapter;

    public WTPumpDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<WTPump>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `wt_pump_devices` (`_sn`,`_capacity`,`_endian`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final WTPump value) {
                // A null serial is bound as SQL NULL, since bindString cannot take null.
                if (value.getSn() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSn());
                }
                stmt.bindLong(2, value.getCapacity());
                stmt.bindLong(3, value.getEndian());
            }
        };
    }

    @Override
    public void insert(final WTPump... pumps) {
        // Room rejects blocking DAO calls made inside a suspending transaction, so this check
        // fails fast before any work starts.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Every pump in the varargs array is written in one transaction; an exception skips
            // setTransactionSuccessful, and endTransaction then rolls the whole batch back.
            insertionAdapter.insert(pumps);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public LiveData<List<WTPump>> getAll() {
        final String _sql = "select * from wt_pump_devices";
        // The statement is held for the life of the LiveData rather than released after one run,
        // because the callable below re-executes it on every invalidation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching only wt_pump_devices means writes such as insert trigger a reload; the false
        // flag runs each reload outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"wt_pump_devices"}, false, new Callable<List<WTPump>>() {
            @Override
            public List<WTPump> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "_sn");
                    final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "_capacity");
                    final int _cursorIndexOfEndian = CursorUtil.getColumnIndexOrThrow(_cursor, "_endian");
                    final List<WTPump> _result = new ArrayList<WTPump>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final WTPump _item;
                        _item = new WTPump();
                        final String _tmpSn;
                        if (_cursor.isNull(_cursorIndexOfSn)) {
                            _tmpSn = null;
                        } else {
                            _tmpSn = _cursor.getString(_cursorIndexOfSn);
                        }
                        _item.setSn(_tmpSn);
                        final int _tmpCapacity;
                        _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
                        _item.setCapacity(_tmpCapacity);
                        final int _tmpEndian;
                        _tmpEndian = _cursor.getInt(_cursorIndexOfEndian);
                        _item.setEndian(_tmpEndian);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Each run closes its own cursor, but the shared statement stays open for
                    // later runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public WTPump findBySn(final String sn) {
        // SQL equality never matches NULL, so a null serial binds NULL and the method returns null
        // even if rows with a null serial exist.
        final String _sql = "select * from wt_pump_devices where _sn=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sn == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sn);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "_sn");
            final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "_capacity");
            final int _cursorIndexOfEndian = CursorUtil.getColumnIndexOrThrow(_cursor, "_endian");
            final WTPump _result;
            // Only the first row is read: extra rows sharing the serial are ignored, and no row
            // gives null.
            if(_cursor.moveToFirst()) {
                _result = new WTPump();
                final String _tmpSn;
                if (_cursor.isNull(_cursorIndexOfSn)) {
                    _tmpSn = null;
                } else {
                    _tmpSn = _cursor.getString(_cursorIndexOfSn);
                }
                _result.setSn(_tmpSn);
                final int _tmpCapacity;
                _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
                _result.setCapacity(_tmpCapacity);
                final int _tmpEndian;
                _tmpEndian = _cursor.getInt(_cursorIndexOfEndian);
                _result.setEndian(_tmpEndian);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike getAll's statement, this one is used once, so it returns to the pool right
            // after the cursor closes.
            _statement.release();
        }
    }

    // No type converters are needed, since every column maps straight to a String or int.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
