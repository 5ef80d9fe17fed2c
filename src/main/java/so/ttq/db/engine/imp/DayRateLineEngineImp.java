/*
 * Stores one rate line per day as a dayLineList row found by _dayId, with its rate entries kept as
 * rateList rows whose _recordId points at that row. Saving a day that already exists updates _plan
 * and _time and deletes all its old entries before inserting the new ones, so entries are replaced
 * rather than merged. saveOffLine and saveNet take this path through the DAO, while saveNets does
 * the same for a whole list inside one transaction with precompiled statements. Loads read DAO
 * cursors, and parseSingle joins a line with its sorted entries.
 */
package so.ttq.db.engine.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.db.dao.DayRateDao;
import so.ttq.db.dao.imp.DayRateDaoImp;
import so.ttq.db.engine.Callback;
import so.ttq.db.engine.DayRateEngine;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.entry.DayRateLineEntry;
import so.ttq.domain.entry.RateEntry;

/**
 * 每日记录触发信息
 */
class DayRateLineEngineImp extends BaseEngine implements DayRateEngine {

	private final DayRateDao dao = new DayRateDaoImp();
	
	protected DayRateLineEngineImp(Context context) {
		super(context);
	}

	@Override
	public void release() {
		dao.release();
	}
	
	@Override
	public long saveOffLine(DayRateLineBean dayRateLine) {
		ContentValues values = new ContentValues();
		// Marked UNUPLOAD here, whereas saveNet writes NONE; this is the only difference between
		// the two single-line save paths.
		values.put("_netType", OffNetContract.NetType.UNUPLOAD.value());
		return saving(dayRateLine, values);
	}

	@Override
	public long saveNet(DayRateLineBean dayRateLine) {
		ContentValues values = new ContentValues();
		values.put("_netType", OffNetContract.NetType.NONE.value());
		return saving(dayRateLine, values);
	}
	
	@Override
	public List<Long> saveNets(List<DayRateLineBean> dayRateLines,Callback callback) {
		List<Long> actualIds = new ArrayList<Long>();
		// The NONE value is concatenated into the SQL text, so only _plan, _time and _id are
		// bound, as parameters 1, 2 and 3.
		final String update_dayRateLine_sql = "UPDATE dayLineList SET _netType="+OffNetContract.NetType.NONE.value()+",_plan=?,_time=? WHERE _id=?;";
		// All five statements are compiled once before the loop and reused for every item, each
		// use starting with clearBindings so no value carries over from the previous item.
		final SQLiteStatement queryId_dayRateLine_Stmt = dao.getDB().compileStatement("SELECT _id FROM dayLineList WHERE _dayId=?;");
		final SQLiteStatement update_dayRateLine_Stmt = dao.getDB().compileStatement(update_dayRateLine_sql);
		final SQLiteStatement insert_dayRateLine_Stmt = dao.getDB().compileStatement("INSERT INTO dayLineList(_plan,_time,_dayId,_netType) VALUES(?,?,?,?)");
		final SQLiteStatement delete_dayRateNodes_Stmt = dao.getDB().compileStatement("DELETE FROM rateList WHERE _recordId=?;");
		final SQLiteStatement insert_dayRateNodes_Stmt = dao.getDB().compileStatement("INSERT INTO rateList(_beginTime,_endTime,_metering,_recordId) VALUES(?,?,?,?);");
		try {
			// The whole list is written in one transaction; succeedTransaction is only reached
			// when every item has gone through without an exception.
			dao.openTransaction();
			final int listSize = dayRateLines.size();
			for (int i = 0; i < listSize; i++) {
				DayRateLineBean dayRateLine = dayRateLines.get(i);
				long dayRateLocalId = -1;
				queryId_dayRateLine_Stmt.clearBindings();
				queryId_dayRateLine_Stmt.bindLong(1, dayRateLine.dayId);
				try {
					// simpleQueryForLong throws SQLiteDoneException when no row has this _dayId;
					// it is swallowed, so dayRateLocalId stays -1 and the insert branch runs. If
					// several rows share the dayId, the first returned id is used.
					dayRateLocalId = queryId_dayRateLine_Stmt.simpleQueryForLong();
				} catch (SQLiteDoneException e) {/* 忽略 */}
				if(-1 == dayRateLocalId){// 日速记录条目不存在
					insert_dayRateLine_Stmt.clearBindings();
					insert_dayRateLine_Stmt.bindLong(1, dayRateLine.plan);
					insert_dayRateLine_Stmt.bindLong(2, dayRateLine.time);
					insert_dayRateLine_Stmt.bindLong(3, dayRateLine.dayId);
					insert_dayRateLine_Stmt.bindLong(4, OffNetContract.NetType.NONE.value());
					dayRateLocalId = insert_dayRateLine_Stmt.executeInsert();
				}else{// 日速记录条目存在
					// 1 更新日速记录条目
					update_dayRateLine_Stmt.clearBindings();
					update_dayRateLine_Stmt.bindLong(1, dayRateLine.plan);
					update_dayRateLine_Stmt.bindLong(2, dayRateLine.time);
					update_dayRateLine_Stmt.bindLong(3, dayRateLocalId);
					update_dayRateLine_Stmt.executeUpdateDelete();
					// 1 删除该日速触发条目
					delete_dayRateNodes_Stmt.clearBindings();
					delete_dayRateNodes_Stmt.bindLong(1, dayRateLocalId);
					// Old entries are removed before saveNodesV2 writes the new list, so after a
					// save the day holds exactly the entries passed in.
					delete_dayRateNodes_Stmt.executeUpdateDelete();
				}
				// 2 保存日速触发值条目
				saveNodesV2(insert_dayRateNodes_Stmt, dayRateLine.mLine, dayRateLocalId);
				
				actualIds.add(dayRateLocalId);
				
				// Reports the total and the count done so far, e.g. a list of 3 gives (3,1),
				// (3,2), (3,3); it runs while the transaction is still open.
				if(null != callback) callback.onChange(listSize, i+1);
			}
			dao.succeedTransaction();
		} finally {
			queryId_dayRateLine_Stmt.close();
			update_dayRateLine_Stmt.close();
			insert_dayRateLine_Stmt.close();
			delete_dayRateNodes_Stmt.close();
			insert_dayRateNodes_Stmt.close();
			dao.closeTransaction();
		}
		return actualIds;
	}

	/**
	 * Inserts each entry with the shared statement, binding begin time, end time, value and the
	 * parent row id; an empty list inserts nothing, and the caller's transaction covers every
	 * insert.
	 */
	private void saveNodesV2(final SQLiteStatement insertStatement,final List<RateEntry> mLine,final long dayRateLocalId) {
		 final int listSize = mLine.size();
		for (int i = 0; i < listSize; i++) {
			RateEntry entry = mLine.get(i);
			insertStatement.clearBindings();
			insertStatement.bindLong(1, entry.beginTime);
			insertStatement.bindLong(2, entry.endTime);
			insertStatement.bindDouble(3, entry.value);
			insertStatement.bindLong(4, dayRateLocalId);
			insertStatement.executeInsert();
		}
	}

	/**
	 * Called with values already holding _netType, to which fill adds _plan and _time. _dayId is
	 * put only on insert, since an update targets the row already found by that dayId. Unlike
	 * saveNets, these steps are not wrapped in a transaction here.
	 */
	private long saving(DayRateLineBean dayRateLine, ContentValues values) {
		fill(values, dayRateLine);
		long localId = dao.findId(dayRateLine.dayId);
		if(-1 != localId){
			dao.update(values,localId);
			dao.deleteNodes(localId);
		}else{
			values.put("_dayId", dayRateLine.dayId);
			localId = dao.insert(values);
		}
		saveNodes(localId, dayRateLine.mLine);
		return localId;
	}
	
	/**
	 * One ContentValues is reused and cleared before each entry, so each inserted row carries only
	 * the four columns fill puts.
	 */
	private void saveNodes(long dayRateLocalId,final List<RateEntry> mLine){
		ContentValues nodeValues = new ContentValues();
		final int size = mLine.size();
		for (int i = 0; i < size; i++) {
			nodeValues.clear();
			fill(nodeValues, dayRateLocalId, mLine.get(i));
			dao.insertNode(nodeValues);
		}
	}
	
	@Override
	public synchronized DayRateLineBean loadFullDayRateLineLocalId(long localId) {
		final Cursor cursor = dao.findOneDayRateLineLocalId(localId);
		return parseSingle(cursor);
	}

	@Override
	public synchronized DayRateLineBean loadFullDayRateLineDayId(long dayId) {
		final Cursor cursor = dao.findOneDayRateLineDayId(dayId);
		return parseSingle(cursor);
	}

	@Override
	public synchronized int loadNetTypeLocalId(long localId) {
		final Cursor cursor = dao.findNetTypeFromLocalId(localId);
		int netType = OffNetContract.NetType.NONE.value();
		// Without a row for this id the result falls back to NONE, so a missing row and a row
		// marked NONE look the same.
		if(cursor.moveToNext()){
			netType = cursor.getInt(cursor.getColumnIndex("_netType"));
		}
		cursor.close();
		return netType;
	}
	
	@Override
	public synchronized List<Long> loadOffLineDayRateLines() {
		final Cursor cursor = dao.findAllOffLineLocalId();
		final List<Long> localIds = new ArrayList<Long>();
		while(cursor.moveToNext()){
			localIds.add(cursor.getLong(cursor.getColumnIndex("_id")));
		}
		cursor.close();
		return localIds;
	}

	@Override
	public synchronized List<RateBean> loadOneDayRateEntrys(long dayId) {
		final Cursor cursor = dao.findOneDayNodes(dayId);
		final List<RateBean> mLine = new ArrayList<RateBean>();
		while(cursor.moveToNext()){
			RateBean rateEntry = new RateBean();
			rateEntry.beginTime = cursor.getInt(cursor.getColumnIndex("_beginTime"));
			rateEntry.endTime = cursor.getInt(cursor.getColumnIndex("_endTime"));
			rateEntry.value = cursor.getDouble(cursor.getColumnIndex("_metering"));
			mLine.add(rateEntry);
		}
		cursor.close();
		// Entries are ordered by RateBean's own compareTo, whatever order the cursor returned them
		// in.
		Collections.sort(mLine);
		return mLine;
	}
	
	@Override
	public synchronized double statsticsOneDayTotalRate(long dayId) {
		final Cursor cursor = dao.calculateOneDayTotalRate(dayId);
		double result = 0.0;
		if(cursor.moveToNext()){
			// Reads column 0 of the first row; if the cursor has no row the total stays 0.0.
			result = cursor.getDouble(0);
		}
		cursor.close();
		return result;
	}
	
	@Override
	public void updateOffNetStatus(long localId, final OffNetContract.NetType netType) {
		final ContentValues values = new ContentValues();
		values.put("_netType", netType.value());
		long effectCount = dao.update(values, localId);
		LogManager.d("DayRateEngine", "更新网络状态"+netType+"--影响数目："+effectCount);
	}
	
	private void fill(ContentValues values, long recordId, RateEntry rateEntry) {
		values.put("_recordId", recordId);
		values.put("_beginTime", rateEntry.beginTime);
		values.put("_endTime", rateEntry.endTime);
		values.put("_metering", rateEntry.value);
	}
	
	private void fill(ContentValues values, DayRateLineEntry dayRateLineEntry) {
		values.put("_plan", dayRateLineEntry.plan);
		values.put("_time", dayRateLineEntry.time);
	}
	
	/**
	 * Reads only the first cursor row and closes the cursor before loading the entries for that
	 * row's dayId. It returns null when there is no row; any exception is printed and swallowed,
	 * so the caller gets whatever bean was built so far, possibly without entries.
	 */
	private DayRateLineBean parseSingle(final Cursor cursor) {
		DayRateLineBean dayRateLine = null;
		try {
			if(cursor.moveToNext()){
				dayRateLine = new DayRateLineBean();
				dayRateLine.plan = cursor.getInt(cursor.getColumnIndex("_plan"));
				dayRateLine.time = cursor.getLong(cursor.getColumnIndex("_time"));
				dayRateLine.dayId = cursor.getLong(cursor.getColumnIndex("_dayId"));
			}
			cursor.close();
			if(null != dayRateLine){
				dayRateLine.mLine.addAll(loadOneDayRateEntrys(dayRateLine.dayId));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dayRateLine;
	}

	@Override
	public void clearTable() {
		dao.clearTable();
		// The rate entries live in a separate table, so rateList is emptied here too; a null where
		// clause deletes every row.
		dao.getDB().delete("rateList", null, null);
	}
}
