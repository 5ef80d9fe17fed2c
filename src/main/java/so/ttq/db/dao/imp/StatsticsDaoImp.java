/*
 * Reads and writes the stored statistics in DayStatisticsList, HomeStatisticsList and
 * TableStatisticsList through the inherited db handle. Each method reopens the handle through
 * StatisticsBuilder whenever it is null or closed. The contains queries return a cursor whose row
 * count shows whether a key is present, which lets a caller choose between the insert and update
 * methods. An update that matches no rows changes nothing.
 */
package so.ttq.db.dao.imp;

import android.content.ContentValues;
import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import so.ttq.db.build.StatisticsBuilder;
import so.ttq.db.dao.StatsticsDao;

/**
 * The BaseDao table name, used here as mTableName, is DayStatisticsList.
 */
public class StatsticsDaoImp extends BaseDao implements StatsticsDao {

	public StatsticsDaoImp() {
		super(new StatisticsBuilder().getSQliteDatebase(), "DayStatisticsList");
	}

	@Override
	public Cursor findDayStatsticsByDayId(long pDayID) {
		// Every method repeats this guard, so a closed handle is replaced before the query runs.
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		// Returns ten stored columns for the given day.
		return db.query(mTableName, new String[] { "_avg",
				"_isChangeDrug", "_isChangeTube", "_sum",
				"_colorType", "_deviation", "_isMenstrual",
				"_isChangeBattery",
				"_isChangePart","_count" },
				"_dayId=?",
				new String[] { String.valueOf(pDayID) }, null, null, null, null);

	}

	@Override
	public Cursor findHomeStatsticsById(int pId) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		return db.query("HomeStatisticsList", null, "_id=?",
				new String[] { String.valueOf(pId) }, null, null, null, null);
	}

	@Override
	public Cursor findTableRowStatistics(long pDayID) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		return db.query("TableStatisticsList", null, "_dayId=?",
				new String[] { String.valueOf(pDayID) }, null, null, null, null);
	}

	@Override
	public Cursor findTableRowStatisticsInsulinSum(long pDayID) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		// Returns one computed column, the sum of the basis, morning, noon and night values for
		// the day.
		return db.query("TableStatisticsList", new String[] { "_basis+"
				+ "_morning+_noon+_night" },
				"_dayId=?",
				new String[] { String.valueOf(pDayID) }, null, null, null, null);
	}

	@Override
	public void insertHomeStatsics(ContentValues pContentValues) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		// The insert result is discarded, so a failed insert is not reported.
		db.insert("HomeStatisticsList", null, pContentValues);

	}

	@Override
	public void insertTableStatstics(ContentValues pContentValues) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		db.insert("TableStatisticsList", null, pContentValues);

	}

	@Override
	public void updateDayStatstics(long pDayID, ContentValues pContentValues) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		// Updates every DayStatisticsList row whose _dayId matches.
		db.update(mTableName, pContentValues, "_dayId=?",
				new String[] { String.valueOf(pDayID) });

	}

	@Override
	public void updateHomeStatsics(int pId, ContentValues pContentValues) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		db.update("HomeStatisticsList", pContentValues, "_id=?",
				new String[] { String.valueOf(pId) });
	}

	@Override
	public void updateTableStatstics(long pId, ContentValues pContentValues) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		// pId is matched against _dayId, not _id.
		db.update("TableStatisticsList", pContentValues, "_dayId=?",
				new String[] { String.valueOf(pId) });

	}

	@Override
	public Cursor containsDayIdFromDayStatstics(long mDayId) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		return db.query("DayStatisticsList",
				new String[] { "_dayId" }, "_dayId=?",
				new String[] { String.valueOf(mDayId) }, null, null, null, null);
	}

	@Override
	public Cursor containsIdFromHomeStatsics(int pId) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		return db.query("HomeStatisticsList", new String[] { "_id" }, "_id"
				+ "=?", new String[] { String.valueOf(pId) }, null, null, null,
				null);
	}

	@Override
	public Cursor containsDayIdFromTableStatsics(long pDayId) {
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		return db.query("TableStatisticsList", new String[] { "_dayId" },
				"_dayId=?",
				new String[] { String.valueOf(pDayId) }, null, null, null, null);
	}
	
	@Override
	public void deleteAll(){
		if (db == null || !db.isOpen()) {
			db = new StatisticsBuilder().getSQliteDatebase();
		}
		// Clears only DayStatisticsList. The home and table statistics rows are kept.
		db.delete("DayStatisticsList", null, null);
	}
}
