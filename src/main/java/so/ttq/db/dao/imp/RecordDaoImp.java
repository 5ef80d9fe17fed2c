/*
 * Runs the SQLite queries and writes for health records, over the recordList table and the views
 * fullRecords, BloodSugarView, BloodSugarView2, insulinView and MoodView, and hands each result
 * back as a Cursor. Every public method first checks the inherited db handle and reopens it
 * through a new RecordBuilder when it is null or closed, then runs one query, insert or delete.
 * Day ranges filter on _dayId and time ranges on _dateLine. Averages, variance, sums, counts, min
 * and max are worked out by SQL aggregates, so those queries give a single-row cursor. Two private
 * helpers build the where clauses and arguments shared by the scope-average and scope-count
 * methods.
 */
package so.ttq.db.dao.imp;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import java.util.ArrayList;
import java.util.List;

import so.ttq.db.build.RecordBuilder;
import so.ttq.db.dao.RecordDao;

/**
 * Passes recordList to BaseDao, and the methods that target the base table rather than a view read
 * it back as mTableName.
 */
public class RecordDaoImp extends BaseDao implements RecordDao {

	public RecordDaoImp() {
		// Opens the database once at construction. The null-or-closed checks in each method repeat
		// this whenever the handle has been closed since.
		super(new RecordBuilder().getSQliteDatebase(), "recordList");
	}

	@Override
	public Cursor findBloodSugarByDayId(long dayID) {
		// Every method repeats this guard, so a handle closed elsewhere is swapped for a fresh one
		// before the query runs.
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Leaves out rows whose _bgValue is 0 and returns the rest oldest first by _dateLine.
		return db
				.query("fullRecords", new String[] { "_bgValue",
						"_status", "_afterMeal", "_dateLine",
						"_webId", "_fastingInsulinValue"},
						"_dayId=" + dayID+" and _bgValue<>0", null, null,
						null,"_dateLine",null);
	}

	@Override
	public Cursor findMoodValueByDayId(long dayID,int moodValue) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// moodValue is an inclusive lower bound, and both arguments are bound as strings.
		return db
				.query("MoodView", new String[] { "_moodValue" },
						"_dayId=? and _moodValue>=?",  new String[]{String.valueOf(dayID),String.valueOf(moodValue)}, null,
						null, null);
	}
	
	@Override
	public Cursor findFullRecordByDayId(long dayID) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Returns every column for the day, newest first.
		return db.query("fullRecords", null, "_dayId=" + dayID,
				null, null, null,"_dateLine DESC",null);
	}

	@Override
	public Cursor findFullRecordByLocalId(long localId) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		return db.query("fullRecords", null, "_id=" + localId,
				null, null, null, null, null);
	}

	@Override
	public Cursor findNetTypeByLocalId(long localId) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		return db.query(mTableName, new String[] { "_netType" },
				"_id=" + localId, null, null, null, null, null);
	}

	@Override
	public Cursor findWebIdByLocalId(long localId) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		return db.query(mTableName, new String[] { "_webId" },
				"_id=" + localId, null, null, null, null, null);
	}

	@Override
	public Cursor findFullRecordMaxDate() {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Keeps only rows with _fromType 2, newest first, so the latest _dateLine is on the first
		// row. The cursor still holds every matching row.
		return db.query(mTableName, new String[] { "_dateLine" },
				"_fromType=2",
				null, null, null, "_dateLine DESC", null);
	}
	
	@Override
	public Cursor findLastFullRecord() {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// The limit "0,1" means offset 0 and one row: the most recent record with a nonzero
		// reading.
		return db.query("fullRecords", null, "_bgValue<>0"
				, null, null, null,
				"_dateLine DESC", "0,1");
	}

	@Override
	public Cursor findFullRecordByScope(int start,int end) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// SQLite reads the limit "start,end" as offset and count, so end is a row count, not an
		// end index. For example, start 20 and end 10 gives the 21st to 30th newest records.
		return db.query("fullRecords",
				null,
				null, 
				null, null, null,
				"_dateLine DESC",start+","+end);
		
	}
	
	/**
	 * 查询一天的基础率or暂时基础率
	 * 
	 * @param dayId
	 */
	@Override
	public Cursor findOneDayTempBaseRate(long dayId) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Rows whose _insulinTime is 0 are skipped.
		return db
				.query("insulinView", new String[] { "_dateLine",
						"_insulinValue", "_insulinUnit",
						"_insulinTime" },
						"_dayId=? and _insulinTime"
								+ "!=0", new String[] { String.valueOf(dayId) },
						null, null, null, null);

	}

	/**
	 * 查询一天的低于目标范围的血糖
	 * 
	 * @param dayId
	 */
	@Override
	public Cursor findOneDayBloodSugarUnder(long dayId, double targetBottom) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// The comparison is strict, so a reading equal to targetBottom is not counted.
		return db.query("BloodSugarView", new String[] { "_bgValue" },
				"_dayId=? and _bgValue<?",
				new String[] { String.valueOf(dayId), String.valueOf(targetBottom) }, null,
				null, null, null);
	}

	/**
	 * 查询一天超过目标范围的血糖
	 * 
	 * @param dayId
	 */
	@Override
	public Cursor findOneDayBloodSugarDxceed(long dayId, double targetUp) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// The comparison is strict, so a reading equal to targetUp is not counted.
		return db.query("BloodSugarView", new String[] { "_bgValue" },
				"_dayId=? and _bgValue>?",
				new String[] { String.valueOf(dayId), String.valueOf(targetUp) }, null,
				null, null, null);
	}

	/**
	 * 查询一段时间内的快速胰岛素和修改量
	 */
	@Override
	public Cursor findTimeScopeModifyAndFastInsulin(long pBeginTime,
			long pEndTime) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// The time range is half-open, [pBeginTime, pEndTime). A row is kept when either insulin
		// value is nonzero.
		return db
				.query("insulinView", new String[] { "_dateLine",
						"_fastingInsulinValue", "_modifyValue" },
						"(_fastingInsulinValue!=0 or "
								+ "_modifyValue!=0)" + " and "
								+ "_dateLine>=" + pBeginTime + " and "
								+ "_dateLine<" + pEndTime, null, null,
						null, null, null);
	}

	@Override
	public Cursor findChoHistory(int choLenght) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Returns the choLenght newest records whose _foodCO2 is nonzero.
		return db.query("fullRecords", null, "_foodCO2!=0", null,
				null, null, "_dateLine DESC", "0," + choLenght);
	}

	@Override
	public Cursor findADayBloodSugarValueByDayIdAndMeasurementPoint(long dayId,
			int measurementPoint) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}

		// Returns only the latest reading for that day and _status, through a limit of one row.
		return db
				.query("BloodSugarView", new String[] { "_bgValue" },
						"_dayId=? and "
								+ "_status=?", new String[] { String.valueOf(dayId)
								,String.valueOf(measurementPoint)}, null,
						null, "_dateLine DESC", "0,1");
	}

	@Override
	public long insertRecordChild(String TABLE, ContentValues record) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		return db.insert(TABLE, null, record);
	}

	@Override
	public void deleteRecordChild(long mLocalId, String TABLE) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Removes every row in TABLE whose _recordId matches and logs how many went, which is 0
		// when none match.
		long deleteCount = db.delete(TABLE, "_recordId=" + mLocalId,
				null);
		LogManager.d(
				"RecordDao",
				"删除影响=" + deleteCount);
	}

	/**
	 * 计算一天的平均数
	 */
	@Override
	public Cursor calculateDayAvgBloodSugar(long dayID) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// The average is NULL when the day has no rows in the view.
		return db.query("BloodSugarView", new String[] { "avg(_bgValue)" },
				"_dayId=" + dayID, null, null, null, null, null);
	}

	@Override
	public Cursor calculateDayDeviation(long dayID, double bloodSugarAvg) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Works out the mean of squared differences from the given average, which is a population
		// variance with no square root. For readings 4 and 6 with average 5 it gives (1+1)/2 = 1.
		// The caller must pass the day's own average, for example from calculateDayAvgBloodSugar.
		return db.query("BloodSugarView", new String[] { "avg((_bgValue"
				+ "-" + bloodSugarAvg + ")*(_bgValue-"
				+ bloodSugarAvg + "))" }, "_dayId=" + dayID,
				null, null, null, null, null);
	}

	@Override
	public Cursor calculateDeviationToTaday(int beginDayId, int endDayId,
			double scopeBloodSugarAvg) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// The first argument binds to _dayId<=, so beginDayId is the upper bound and endDayId the
		// lower. For example, 30 and 24 cover days 24 through 30.
		return db.query("BloodSugarView", new String[] { "avg((_bgValue"
				+ "-" + scopeBloodSugarAvg + ")*(_bgValue-"
				+ scopeBloodSugarAvg + "))" }, "_dayId<=? and _dayId>=?",
				new String[]{String.valueOf(beginDayId),String.valueOf(endDayId)}, null, null, null, null);
	}

	@Override
	public Cursor calculateScopeAvgBloodSugar(int beginDayId, int endDayId) {
		// The -1 status tells calculateScopeAvg to add no _status filter.
		return calculateScopeAvg(beginDayId, endDayId,-1);
	}

	@Override
	public Cursor calculateScopeAvgBloodSugarSleep(int beginDayId, int endDayId) {
		// Restricts the average to rows with _status 7.
		return calculateScopeAvg(beginDayId, endDayId, 7);
	}

	@Override
	public Cursor calculateScopeAvgBloodSugarLimosis(int beginDayId,
			int endDayId) {
		// Restricts the average to rows with _status 1.
		return calculateScopeAvg(beginDayId, endDayId,1);
	}

	@Override
	public Cursor calculateScopeCountLowTarget(int beginDayId,
			int endDayId,double targetBottom,String...inStatus) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		if (db.isOpen()) {
			// buildSqlOfCount adds one placeholder per inStatus entry, and the same array is
			// passed as the arguments, so the two always match in number. This branch returns null
			// if reopening still leaves the handle closed.
			return db.query("BloodSugarView", new String[] { "count()" },
					buildSqlOfCount(beginDayId, endDayId, "<"+targetBottom, inStatus), inStatus, null, null,
					null, null);
		} else {
			return null;
		}
	}
	
	@Override
	public Cursor calculateScopeCountHeightTarget(int pBeginDayId,
			int pEndDayId, double targetTop,String[] inStatus) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Same count as the low-target method, but for readings strictly above targetTop.
		return db.query("BloodSugarView", new String[] { "count()" },
				buildSqlOfCount(pBeginDayId, pEndDayId,">"+targetTop, inStatus), inStatus, null, null,
				null, null);
	}
	

	@Override
	public Cursor calculateTimeScopeInsulin(long pBeginTime, long pEndTime) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Sums fasting plus modify insulin over the half-open range [pBeginTime, pEndTime). Rows
		// whose combined value is 0 are skipped.
		return db.query("insulinView", new String[] { "sum("
				+ "_fastingInsulinValue+_modifyValue"
				+ ")" }, "(_fastingInsulinValue+"
				+ "_modifyValue)!=0" + " and _dateLine"
				+ ">=" + pBeginTime + " and _dateLine<"
				+ pEndTime, null, null, null, null, null);
	}

	@Override
	public Cursor calculateInsulinNotPumpSum(long dayId) {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Leaves out rows whose _plan is 1.
		return db.query("insulinView", new String[] { "sum(_insulinValue)" },
				"_dayId=? and _plan!=1",
				new String[] { String.valueOf(dayId) }, null, null, null, null);
	}

	@Override
	public Cursor findOffLineInsertRecordLocalIds() {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Picks records that have no server id yet (_webId of 0 or less), are not uploaded or are
		// still uploading, and are not marked deleted. These are the pending inserts.
		return db.query(mTableName, new String[] { "_id" },   
				"_webId<=0" + " and ("
						+ "_netType=" + OffNetContract.NetType.UNUPLOAD.value() + " or "
						+ "_netType=" + OffNetContract.NetType.UPLOADING.value() +") and _isDelete=0", null, null, null,
				null, null);
	}

	@Override
	public Cursor findOffLineUpdateRecordLocalIds() {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Same sync states as the pending inserts, but for records that already have a server id
		// and are not deleted. These are the pending updates.
		return db.query(mTableName, new String[] { "_id" },
				"_webId<>0" + " and ("
						+ "_netType=" + OffNetContract.NetType.UNUPLOAD.value() + " or "
						+ "_netType=" + OffNetContract.NetType.UPLOADING.value() +") and _isDelete=0", null, null, null,
				null, null);
	}

	@Override
	public Cursor findOffLineDeleteRecordLocalIds() {
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Records with a server id that are marked deleted and not yet synced. These are the
		// pending deletions.
		return db.query(mTableName, new String[] { "_id" },
				"_webId<>0" + " and ("
						+ "_netType=" + OffNetContract.NetType.UNUPLOAD.value() + " or "
						+ "_netType=" + OffNetContract.NetType.UPLOADING.value() +") and _isDelete=1", null, null, null,
				null, null);
	}
	
	@Override
	public Cursor findADayRecordCount(long dayId) {
		// Any exception is printed and turned into a null return, so callers must check for null.
		try {
			if (db == null || !db.isOpen()) {
				db = new RecordBuilder().getSQliteDatebase();
			}
			return db.query("BloodSugarView2", new String[] {"count()"},
					"_dayId=" + dayId, null, null, null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public Cursor findAreaCount(long startDayId, long endDayId) {
		if(db==null||!db.isOpen()){
			db=new RecordBuilder().getSQliteDatebase();
		}
		// Both day bounds are inclusive.
		return db.query("BloodSugarView2", new String[] {"count()"},
				"_dayId>=" + startDayId+" and _dayId<=" + endDayId, null, null, null, null, null);
	}

	@Override
	public Cursor findLocalIdByWebId(long mWebId) {
		if(db==null||!db.isOpen()){
			db=new RecordBuilder().getSQliteDatebase();
		}
		return db.query("recordList", new String[] {"_id"},
				"_webId=" + mWebId, null, null, null, null, null);
	}

	@Override
	public Cursor findLastWebIdByFromType(int inFromType) {
		if (db==null ||!db.isOpen()) {
	    	db=new RecordBuilder().getSQliteDatebase();
	    }
	    // Returns the highest _webId for that _fromType, limited to one row.
	    return db.rawQuery("select _webId from recordList where _fromType =? "
	    		+"order by _webId desc limit 0,1;", new String[]{String.valueOf(inFromType)});
	}

	@Override
	public Cursor findMin(long start,long end) {
		if (db==null ||!db.isOpen()) {
	    	db=new RecordBuilder().getSQliteDatebase();
	    }
		// start binds to _dayId<= and end to _dayId>=, so start is the upper day bound. findMax
		// and findBgList bind the same way.
		String sql="select min(_bgValue) from BloodSugarView where "
	    		+"_dayId<=? and _dayId>=?;";
		return db.rawQuery(sql, new String[]{String.valueOf(start),String.valueOf(end)});
	}

	@Override
	public Cursor findMax(long start,long end) {
		if (db==null ||!db.isOpen()) {
	    	db=new RecordBuilder().getSQliteDatebase();
	    }
		String sql="select max(_bgValue) from BloodSugarView where "
	    		+"_dayId<=? and _dayId>=?;";
		return db.rawQuery(sql, new String[]{String.valueOf(start),String.valueOf(end)});
	}

	@Override
	public Cursor findBgList(long start,long end) {
		if (db==null ||!db.isOpen()) {
	    	db=new RecordBuilder().getSQliteDatebase();
	    }
		// Only positive readings are listed.
		String sql="select _status , _bgValue , _dateLine from BloodSugarView where "
	    		+"_dayId<=? and _dayId>=? and _bgValue>0;";
		return db.rawQuery(sql, new String[]{String.valueOf(start),String.valueOf(end)});
	}
	
	@Override
	public Cursor findDayIdByWebId(long webId) {
		if(db==null||!db.isOpen()){
			db=new RecordBuilder().getSQliteDatebase();
		}
		return db.query("recordList", new String[] {"_dayId"},
				"_webId=" + webId, null, null, null, null, null);
	}

	@Override
	public Cursor findTimeScopeMaxInsulin(long pBeginTime, long pEndTime) {
		if (db==null ||!db.isOpen()) {
			db=new RecordBuilder().getSQliteDatebase();
		}
		// Returns one row holding the largest combined insulin value and the number of nonzero
		// rows in the half-open time range.
		return db.query("insulinView", new String[]{"max(_fastingInsulinValue+_modifyValue)","count()"}
			, "(_fastingInsulinValue+_modifyValue)!=0"
			+" and _dateLine>="+pBeginTime+" and _dateLine<"+pEndTime,
				null, null, null, null,null);
	}
	
	@Override
	public Cursor findADayCountByStatus(long pDayId, int status) {
		if(db==null||!db.isOpen()){
			db=new RecordBuilder().getSQliteDatebase();
		}
		return db.query("BloodSugarView", new String[]{"count()"}, 
				"_dayId=? and _status=?", new String[]{String.valueOf(pDayId),String.valueOf(status)}, null, null, null, null);
	}
	
	@Override
	public Cursor loadAllDayIds() {
		if(db==null||!db.isOpen()){
			db=new RecordBuilder().getSQliteDatebase();
		}
		// Returns one row per record, so a day appears once for each record it holds.
		return db.query("recordList", new String[]{"_dayId"},null, null, null, null, null);
	}
	
	@Override
	public Cursor findFullRecordByKeys(String day, long dateline,
			int pageLenght) {
		String where = day + day + "_dateLine < " + dateline;
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		// Returns a page of at most pageLenght full records, newest first.
		return db.query("fullRecords",null,
				where,null, null, null,"_dateLine DESC",
				"0,"+pageLenght);
	}

	@Override
	public SQLiteDatabase getDB() {
		// Returns the current handle without the reopen guard, so it may be null or closed.
		return db;
	}
	
	/**
	 * Binds the begin day to _dayId<= and the end day to _dayId>=. A _status clause and its value
	 * are added together unless status is -1, which keeps the placeholders and arguments in step.
	 */
	private Cursor calculateScopeAvg(int pBeginDayId,
			int pEndDayId,int status) {
		List<String> values=new ArrayList<String>();
		values.add(String.valueOf(pBeginDayId));
		values.add(String.valueOf(pEndDayId));
		StringBuilder where=new StringBuilder("_dayId<=? and "
				+ "_dayId>=? ");
		if (-1!=status) {
			where.append(" and _status=?");
			values.add(String.valueOf(status));	
		}
		if (db == null || !db.isOpen()) {
			db = new RecordBuilder().getSQliteDatebase();
		}
		return db.query("BloodSugarView",
				new String[] { "avg(_bgValue)" },where.toString(),
				values.toArray(new String[values.size()]), null, null, null, null);
	}

	/**
	 * Builds the count filter by pasting the day bounds and insideText (for example "<3.9")
	 * straight into the text. Two statuses add " and (_status=? or _status=?)". One status opens
	 * and closes the bracket on the same pass, and an empty array adds no status clause.
	 */
	private String buildSqlOfCount(int pBeginDayId,
			int pEndDayId, String insideText,String[] inStatus) {
		StringBuilder sql=new StringBuilder("_dayId<=" + pBeginDayId + " and "
				+ "_dayId>=" + pEndDayId
				+ " and _bgValue"+insideText);
		for (int i = 0; i < inStatus.length; i++) {
			if (i==0) {
				sql.append(" and (_status=?");
			}else {
				sql.append(" or _status=?");
			}
			if (inStatus.length-1==i) {
				sql.append(")");
			}
		}
		return sql.toString();
	}
	

}
