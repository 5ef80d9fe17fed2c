/*
 * Declares statistics storage operations: existence checks by day id or home id returning Cursors,
 * lookups of table, day and home rows, inserts and updates from ContentValues keyed by day id or
 * int id, and deleteAll.
 */
package so.ttq.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

public interface StatsticsDao extends Dao {


    Cursor containsDayIdFromTableStatsics(long dayId);

    Cursor containsDayIdFromDayStatstics(long dayId);

    Cursor containsIdFromHomeStatsics(int homeStatisticsEntry_id);

	Cursor findTableRowStatistics(long dayId);

    void deleteAll();

    Cursor findHomeStatsticsById(int homeStatisticsEntry_id);

    Cursor findTableRowStatisticsInsulinSum(long dayId);

    void insertTableStatstics(ContentValues values);

    void insertHomeStatsics(ContentValues values);

    /**
     * Updates are keyed by dayId for table and day rows and by an int id for home rows.
     */
    void updateTableStatstics(long dayId, ContentValues values);

    void updateHomeStatsics(int id, ContentValues values);

    Cursor findDayStatsticsByDayId(long dayId);

    void updateDayStatstics(long dayId, ContentValues values);
}
