/*
 * Reads and writes daily rate data in SQLite through the database that DayRateBuilder opens. The
 * base table dayLineList, passed to BaseDao as mTableName, holds the per-day lines. Inserts and
 * deletes go to rateList, and per-day nodes and totals are read from rateView. Every method except
 * getDB first reopens the database through DayRateBuilder when the db field is null, so calls can
 * come in any order. The query methods return open cursors that the caller must close; findId
 * closes its own cursor.
 */
package so.ttq.db.dao.imp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import so.ttq.db.build.DayRateBuilder;
import so.ttq.db.dao.DayRateDao;

/**
 * [每日费率]
 */
public class DayRateDaoImp extends BaseDao implements DayRateDao {

    public DayRateDaoImp() {
        super(new DayRateBuilder().getSQliteDatebase(), "dayLineList");
    }

    /**
     * 根据dayId获得recordId，没有则返回-1
     */
    @Override
    public long findId(long dayId) {
        // Starts at -1 so that a dayId with no matching row yields -1; when several rows match,
        // only the first row's _id is returned.
        long recordId = -1;
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }
        Cursor cur = db.query(mTableName, new String[]{"_id"}, "_dayId=" + dayId, null, null, null, null);
        if (cur.moveToNext()) {
            recordId = cur.getLong(cur.getColumnIndex("_id"));
        }
        cur.close();
        return recordId;
    }

    @Override
    public boolean insertNode(ContentValues values) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        // SQLiteDatabase.insert returns -1 on failure, so this returns true only when insert
        // does not report -1.
        long id = db.insert("rateList", null, values);
        LogManager.d("DayRateDao", "insertNode_id->" + id);

        return -1 != id;
    }

    @Override
    public boolean deleteNodes(long dayId) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        // Removes the rateList rows whose _recordId equals the passed value and logs how many were
        // removed.
        int count = db.delete("rateList", "_recordId=" + dayId, null);
        LogManager.d("DayRateDao", "deleteNodes_count->" + count);

        return -1 == count;
    }

    @Override
    public Cursor calculateOneDayTotalRate(long dayId) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        // Returns a one-row cursor holding the sum, over that day's rateView rows, of (_endTime -
        // _beginTime) / 60.0 times _metering. For example, a row with begin 0, end 120 and
        // metering 3 adds 2.0 * 3 = 6.0. The 60.0 forces floating-point division. When no rows
        // match, SQLite's sum yields NULL.
        return db.query("rateView", new String[]{"sum((_endTime-_beginTime)/60.0*_metering)"}, "_dayId=" + dayId, null, null, null, null);
    }

    @Override
    public Cursor findOneDayNodes(long dayId) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        return db.query("rateView",
                new String[]{"_beginTime", "_endTime", "_metering"},
                "_dayId=" + dayId,
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public Cursor findOneDayRateLineLocalId(long localId) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        // Returns the same columns as findOneDayRateLineDayId, but filters on _id instead of
        // _dayId.
        return db.query(mTableName,
                new String[]{
                        "_plan",
                        "_time",
                        "_dayId"
                },
                "_id=" + localId,
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public Cursor findOneDayRateLineDayId(long dayId) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        return db.query(mTableName,
                new String[]{
                        "_plan",
                        "_time",
                        "_dayId"
                },
                "_dayId=" + dayId,
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public Cursor findNetTypeFromLocalId(long localId) {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }

        return db.query(mTableName,
                new String[]{
                        "_netType",
                },
                "_id=" + localId,
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public Cursor findAllOffLineLocalId() {
        if (db == null) {
            db = new DayRateBuilder().getSQliteDatebase();
        }
        // Selects the ids of lines whose _netType is any value other than NONE's value.
        return db.query(mTableName,
                new String[]{"_id"},
                "_netType" + "<>" + OffNetContract.NetType.NONE.value(),
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public SQLiteDatabase getDB() {
        // Returns the field as it stands, without the null check and reopen that the other methods
        // perform.
        return db;
    }
}
