/*
 * Declares record storage access beside the raw SQLiteDatabase. It covers child-table insert and
 * delete by name, and conversion between web ids, local ids and day ids. It also covers Cursor
 * queries over a day or a date range (extremes, averages, deviations, counts above or below a
 * target, and insulin sums), plus the local ids of records changed offline by delete, update or
 * insert. Nearly every query returns a Cursor rather than beans, so callers read columns
 * themselves.
 */
package so.ttq.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.sql.framework.Dao;

public interface RecordDao extends Dao {

	SQLiteDatabase getDB();

	long insertRecordChild(String childName, ContentValues values);

	void deleteRecordChild(long localId, String childName);

	Cursor findWebIdByLocalId(long localId);

	/**
	 * Date ranges here take long bounds, while findFullRecordByScope, calculateDeviationToTaday
	 * and the two target-count methods take int bounds, so callers pass different types to each
	 * group.
	 */
	Cursor findMax(long beginDate, long endDate);

	Cursor findMin(long beginDate, long endDate);

	Cursor findAreaCount(long beginDate, long endDate);

	/**
	 * The column to read is chosen by an int, not a column name string, and so is the column in
	 * calculateScopeAvgBloodSugar, findChoHistory and the measurement-point lookup.
	 */
	Cursor findMoodValueByDayId(long dayId, int moodColumnName);

	Cursor findFullRecordByDayId(long dayId);

	Cursor findFullRecordByKeys(String keys, long dayId, int fromType);

	Cursor findFullRecordByScope(int beginDate, int endDate);

	Cursor findBgList(long beginDate, long endDate);

	Cursor findADayRecordCount(long dayId);

	Cursor calculateScopeAvgBloodSugar(int recordColumnName, int fromType);

	Cursor calculateScopeAvgBloodSugarSleep(int recordColumnName, int fromType);

	Cursor calculateScopeAvgBloodSugarLimosis(int recordColumnName, int fromType);

	Cursor findLastWebIdByFromType(int fromType);

	Cursor findLocalIdByWebId(long webId);

	Cursor findDayIdByWebId(long webId);

	Cursor loadAllDayIds();

	Cursor findOneDayBloodSugarUnder(long dayId, double minRange);

	Cursor findOneDayBloodSugarDxceed(long dayId, double maxRange);

	Cursor calculateDayAvgBloodSugar(long dayId);

	Cursor calculateDayDeviation(long dayId, double avgSugar);

	Cursor calculateDeviationToTaday(int beginDate, int endDate, double avgSugar);

	Cursor calculateInsulinNotPumpSum(long dayId);

	Cursor findADayCountByStatus(long dayId, int status);

	Cursor calculateTimeScopeInsulin(long beginDate, long endDate);

	Cursor findTimeScopeMaxInsulin(long beginDate, long endDate);

	Cursor findTimeScopeModifyAndFastInsulin(long beginDate, long endDate);

	Cursor findFullRecordByLocalId(long nodeId);

	/**
	 * recordColumnName is varargs, so any number of column names, including none, may follow
	 * targetBlood.
	 */
	Cursor calculateScopeCountHeightTarget(int beginDate, int endDate, double targetBlood, String... recordColumnName);

	Cursor calculateScopeCountLowTarget(int beginDate, int endDate, double targetBlood, String... recordColumnName);

	Cursor findNetTypeByLocalId(long localid);

	Cursor findOneDayTempBaseRate(long dayId);

	Cursor findOffLineDeleteRecordLocalIds();

	Cursor findOffLineUpdateRecordLocalIds();

	Cursor findOffLineInsertRecordLocalIds();

	Cursor findADayBloodSugarValueByDayIdAndMeasurementPoint(long weeHourId, int reminderTable_COLUMN_NAME_IS_WHAT);

	Cursor findChoHistory(int choColumnName);

	Cursor findBloodSugarByDayId(long dayId);

	Cursor findLastFullRecord();

	Cursor findFullRecordMaxDate();
}
