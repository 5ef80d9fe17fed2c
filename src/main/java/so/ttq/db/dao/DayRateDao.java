/*
 * Declares day-rate storage access: the raw SQLiteDatabase, id lookup by did, Cursor queries by
 * local id or day id, and node insert and delete that return booleans.
 */
package so.ttq.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

public interface DayRateDao extends Dao {

	SQLiteDatabase getDB();

	long findId(long did);

	boolean insertNode(ContentValues values);

	Cursor findOneDayRateLineLocalId(long localId);

	Cursor findOneDayRateLineDayId(long dayId);

	Cursor calculateOneDayTotalRate(long localId);

	Cursor findAllOffLineLocalId();

	Cursor findOneDayNodes(long localId);

	Cursor findNetTypeFromLocalId(long localId);

	boolean deleteNodes(long localId);

}
