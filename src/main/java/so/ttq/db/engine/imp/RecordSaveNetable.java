/*
 * Imports a batch of records in one transaction, keyed by _webId. Each record not yet in
 * recordList gets a new row there plus one row in each of the photo, blood sugar, food, sport,
 * mood, memo and insulin tables, linked by _recordId; a record already present is left untouched
 * and only its local id is collected. save() compiles the statements after beginning the
 * transaction, reuses them for every record, and closes them in its finally block.
 */
package so.ttq.db.engine.imp;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;

import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;

import java.util.ArrayList;
import java.util.List;

import so.ttq.db.engine.Callback;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.bean.record.RecordMoodBean;
import so.ttq.domain.bean.record.RecordPhotoBean;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.utils.TDateUtil;

class RecordSaveNetable {
	
    private final SQLiteDatabase db;
    private final List<RecordBean> records;
    private final Callback callback;

    /**
     * These statements are null until acquireStmt runs inside save(); the save helpers rely on
     * that order.
     */
    private SQLiteStatement queryRecordLocalIdStmt;
    private SQLiteStatement insertRecordStmt;
    private SQLiteStatement insertPhotoStmt;
    private SQLiteStatement insertBloodSugarStmt;
    private SQLiteStatement insertFoodStmt;
    private SQLiteStatement insertSportStmt;
    private SQLiteStatement insertMoodStmt;
    private SQLiteStatement insertMemoStmt;
    private SQLiteStatement insertInsulinStmt;
	
	public RecordSaveNetable(SQLiteDatabase db, List<RecordBean> records, Callback callback) {
		this.db = db;
		this.records = records;
		this.callback = callback;
	}

	public List<Long> save(){
		List<Long> actualIds = new ArrayList<Long>();
		try {
			// acquireReference keeps the database open while the batch runs and is matched by
			// releaseReference at the end of the finally block.
			db.acquireReference();
            db.beginTransaction();
            acquireStmt();
			final int listSize = records.size();
			for (int i = 0; i < listSize; i++) {
				RecordBean recordBean = records.get(i);
				long localId = -1;
				try {
					queryRecordLocalIdStmt.clearBindings();
					queryRecordLocalIdStmt.bindLong(1, recordBean.mWebId);
					// No row with this _webId makes simpleQueryForLong throw SQLiteDoneException;
					// it is swallowed and localId stays -1, which selects the insert branch.
					localId = queryRecordLocalIdStmt.simpleQueryForLong();
				} catch (SQLiteDoneException e) {/* 忽略 */}
				// Only new records are written; an existing record's fields and detail rows are
				// not updated, even if the incoming bean differs.
				if(-1 == localId){
					// 1 保存记录条目
					insertRecordStmt.clearBindings();
	            	// Binds follow the column list: _netType NONE, _isDelete 0, then web id, date
	            	// line, alarm diff, day id, source type and source device.
	            	insertRecordStmt.bindLong(1, OffNetContract.NetType.NONE.value());
	            	insertRecordStmt.bindLong(2, 0);
	            	insertRecordStmt.bindLong(3, recordBean.mWebId);
	            	insertRecordStmt.bindLong(4, recordBean.mDateLine);
	            	insertRecordStmt.bindLong(5, recordBean.mAlarmTimeDiff);
	            	insertRecordStmt.bindLong(6, recordBean.mDayId);
	            	insertRecordStmt.bindLong(7, recordBean.fromType);
	            	insertRecordStmt.bindLong(8, recordBean.fromDeviceId);
	            	localId = insertRecordStmt.executeInsert();
	            	// 2 保存图片输入
	            	savePhoto(localId, recordBean.photoEntry);
	            	// 3 保存血糖输入
	            	saveBloodSugar(localId, recordBean.bloodSugarEntry);
	            	// 4 保存饮食输入
	            	saveFood(localId, recordBean.foodEntry);
	            	// 5 保存运动输入
	            	saveSport(localId, recordBean.sportEntry);
	            	// 6 保存心情输入
	            	saveMood(localId, recordBean.moodEntry);
	            	// 7 保存备注输入
	            	saveMemo(localId, recordBean.memoEntry);
	            	// 8 保存胰岛素输入
	            	optionSaveInsulin(localId,recordBean.mDayId,recordBean.mDateLine,recordBean.insulinEntry);
				}
				// One id per input record in input order, whether inserted now or found.
				actualIds.add(localId);
				
				if(null != callback) callback.onChange(listSize, i+1);
            }
            // Only reached when every record saved without an exception; otherwise endTransaction
            // rolls the whole batch back.
            db.setTransactionSuccessful();
        } finally {
        	// Statements are closed before the transaction ends, and the reference is released
        	// last.
        	releaseStmt();
            db.endTransaction();
            db.releaseReference();
        }
		return actualIds;
	}
	
	private void releaseStmt() {
		queryRecordLocalIdStmt.close();
		insertRecordStmt.close();
		insertPhotoStmt.close();
		insertBloodSugarStmt.close();
		insertFoodStmt.close();
		insertSportStmt.close();
		insertMoodStmt.close();
		insertMemoStmt.close();
		insertInsulinStmt.close();
	}
	
	private void acquireStmt() {
        queryRecordLocalIdStmt = db.compileStatement("SELECT _id FROM recordList WHERE _webId=?;");
        insertRecordStmt = db.compileStatement("INSERT INTO recordList(_netType,_isDelete,_webId,_dateLine,_alarmDiff,_dayId,_fromType,_fromDeviceId) VALUES(?,?,?,?,?,?,?,?);");
        insertPhotoStmt = db.compileStatement("INSERT INTO photoList(_path1,_recordId) VALUES(?,?);");
        insertBloodSugarStmt = db.compileStatement("INSERT INTO bloodSugarList(_bgValue,_status,_afterMeal,_recordId) VALUES(?,?,?,?);");
        insertFoodStmt = db.compileStatement("INSERT INTO foodList(_foodCO2,_foodDecs,_recordId,_foodPlate) VALUES(?,?,?,?);");
        insertSportStmt = db.compileStatement("INSERT INTO sportList(_sportTime,_sportDecs,_recordId) VALUES(?,?,?);");
        insertMoodStmt = db.compileStatement("INSERT INTO moodList(_moodValue,_recordId) VALUES(?,?);");
        insertMemoStmt = db.compileStatement("INSERT INTO memoList(_desc,_recordId) VALUES(?,?);");
        insertInsulinStmt = db.compileStatement("INSERT INTO insulinList(_plan,_dayId,_dateLine,_insulinType,_fastingInsulinType,_fastingInsulinValue,_insulinValue,_insulinUnit,_insulinTime,_modifyType,_modifyValue,_drugID,_drugCount,_recordId) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
	}

	private void savePhoto(long localId, RecordPhotoBean photoEntry) {
        insertPhotoStmt.clearBindings();
        // Each entry object must be non-null, and bindString throws IllegalArgumentException on a
        // null string, so the path, food text, plate, sport text and memo text must all be set;
        // any throw rolls back the whole batch.
        insertPhotoStmt.bindString(1, photoEntry.path);
        insertPhotoStmt.bindLong(2, localId);
        insertPhotoStmt.executeInsert();
	}
	
	private void saveBloodSugar(long localId, RecordBloodSugarBean bloodSugarEntry) {
		insertBloodSugarStmt.clearBindings();
		insertBloodSugarStmt.bindDouble(1, bloodSugarEntry.value);
		insertBloodSugarStmt.bindLong(2, bloodSugarEntry.measurePoint);
		insertBloodSugarStmt.bindLong(3, bloodSugarEntry.afterMealTime);
		insertBloodSugarStmt.bindLong(4, localId);
		insertBloodSugarStmt.executeInsert();
	}
	
	private void saveFood(long localId, RecordFoodBean foodEntry) {
		insertFoodStmt.clearBindings();
		insertFoodStmt.bindDouble(1, foodEntry.carbohydrate);
		insertFoodStmt.bindString(2, foodEntry.desc);
		insertFoodStmt.bindLong(3, localId);
		insertFoodStmt.bindString(4, foodEntry.plate);
		insertFoodStmt.executeInsert();
	}
	
	private void saveSport(long localId, RecordSportBean sportEntry) {
		insertSportStmt.clearBindings();
		insertSportStmt.bindDouble(1, sportEntry.time);
		insertSportStmt.bindString(2, sportEntry.desc);
		insertSportStmt.bindLong(3, localId);
		insertSportStmt.executeInsert();
	}
	
	private void saveMood(long localId, RecordMoodBean moodEntry) {
		insertMoodStmt.clearBindings();
		insertMoodStmt.bindDouble(1, moodEntry.value);
		insertMoodStmt.bindLong(2, localId);
		insertMoodStmt.executeInsert();
	}
	
	private void saveMemo(long localId, RecordMemoBean memoEntry) {
		insertMemoStmt.clearBindings();
		insertMemoStmt.bindString(1, memoEntry.desc);
		insertMemoStmt.bindLong(2, localId);
		insertMemoStmt.executeInsert();
	}
	
	/** 可控保存胰岛素输入 */
	private void optionSaveInsulin(long localId,long dayId,long dateline,RecordInsulinBean rib){
		// A plan-1 entry whose span check passes against dateline writes an extra insulin row
		// before the normal one: a clone with fastingInsulinValue set to 0, assigned to the day of
		// the instant insulinTime minutes after dateline. Both rows carry the same localId, and
		// the original entry is saved unchanged afterwards.
		if(1 == rib.plan && rib.isSpan(dateline)){// 跨越的胰岛素
			RecordInsulinBean beforeDayRib = (RecordInsulinBean)rib.clone();
			beforeDayRib.fastingInsulinValue = 0;
			// 前一天的胰岛素输入
			long actuellyDayId = TDateUtil.formatyyyyMMdd((long) beforeDayRib.insulinTime * 60000L + dateline);
			// insulinTime is in minutes: casting to long before multiplying by 60000L keeps the
			// product in long arithmetic and drops any fractional minute, e.g. 90 adds 5,400,000
			// ms to dateline. That day id is parsed back into a timestamp used as the extra row's
			// _dateLine.
			long actuellyDateline = TDateUtil.parse(""+actuellyDayId).getTimeInMillis();
			// The clone's time becomes the minute of day of dateline plus the original insulinTime
			// minus Type.M.max(); it is set on the clone so the original rib keeps its value.
			beforeDayRib.insulinTime = TDateUtil.timestampToOneDayMinute(dateline) + beforeDayRib.insulinTime - LinkedTimeHelperImp.Type.M.max();
			saveInsulin(localId, actuellyDayId, actuellyDateline, beforeDayRib);
		}
		// 基他时间段或非基础胰岛素处理
		saveInsulin(localId,dayId,dateline,rib);
	}
	
	/**
	 * Binds all 14 columns in the order of the INSERT column list; fastingInsulinValue,
	 * insulinTime and the other fractional fields go in as doubles, and localId is the last
	 * parameter.
	 */
	private void saveInsulin(long localId, long dayId, long dateline,RecordInsulinBean insulinEntry) {
		insertInsulinStmt.clearBindings();
		insertInsulinStmt.bindLong(1, insulinEntry.plan);
		insertInsulinStmt.bindLong(2, dayId);
		insertInsulinStmt.bindLong(3, dateline);
		insertInsulinStmt.bindLong(4, insulinEntry.insulinType);
		insertInsulinStmt.bindLong(5, insulinEntry.fastingInsulinType);
		insertInsulinStmt.bindDouble(6, insulinEntry.fastingInsulinValue);
		insertInsulinStmt.bindDouble(7, insulinEntry.insulinValue);
		insertInsulinStmt.bindLong(8, insulinEntry.insulinUnit);
		insertInsulinStmt.bindDouble(9, insulinEntry.insulinTime);
		insertInsulinStmt.bindLong(10, insulinEntry.modifyInsulinType);
		insertInsulinStmt.bindDouble(11, insulinEntry.modifyInsulinValue);
		insertInsulinStmt.bindLong(12, insulinEntry.drugId);
		insertInsulinStmt.bindDouble(13, insulinEntry.drugCount);
		insertInsulinStmt.bindLong(14, localId);
		insertInsulinStmt.executeInsert();
	}
}
