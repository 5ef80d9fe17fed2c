/*
 * Keeps health records (blood sugar, food, sport, mood, memo, photo and insulin) in SQLite through
 * one RecordDao, and computes daily and range statistics from them. Each record is a header row
 * that the dao inserts, plus one row per child table linked back through _recordId. Save and
 * update paths write the header first and then the child rows, and they reuse one ContentValues
 * object, which each child writer clears before filling. The _netType and _isDelete columns mark
 * rows for later upload or deletion on the server. Most readers take the first column of the first
 * row, return a fixed default when there is no row or the read throws, and close the cursor in
 * finally.
 */
package so.ttq.db.engine.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseEngine;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import so.ttq.db.dao.RecordDao;
import so.ttq.db.dao.imp.RecordDaoImp;
import so.ttq.db.engine.Callback;
import so.ttq.db.engine.RecordEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordFoodBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.bean.record.RecordMoodBean;
import so.ttq.domain.bean.record.RecordPhotoBean;
import so.ttq.domain.bean.record.RecordSportBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.entry.BloodSugarEntry;
import so.ttq.domain.entry.FoodEntry;
import so.ttq.domain.entry.MemoEntry;
import so.ttq.domain.entry.MoodEntry;
import so.ttq.domain.entry.PhotoEntry;
import so.ttq.domain.entry.SportEntry;
import so.ttq.domain.entry.TableRowEntry;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.utils.TDateUtil;

/**
 * Implements RecordEngine on top of BaseEngine, and sends every table access through the single
 * dao field; clearTable and the batch save use the dao's database handle directly.
 */
class RecordEngineImp extends BaseEngine implements RecordEngine {
    /**
     * One dao per engine, shared by every method here, so release() ends the engine's use of it.
     */
    private final RecordDao dao = new RecordDaoImp();

    /**
     * The constructor is protected, so instances are made from this package or from subclasses;
     * the context goes straight to BaseEngine.
     */
    protected RecordEngineImp(Context context) {
        super(context);
    }

    @Override
    public void release() {
        // Cleanup is left entirely to the dao.
        dao.release();
    }

    //region save
    @Override
    public long saveToLocal(RecordBean request) {
        // A locally created record is flagged UNUPLOAD and not deleted, so the offline queries can
        // later find it for upload; saving() adds the rest of the header columns to this same
        // object.
        ContentValues values = new ContentValues();
        values.put("_netType", OffNetContract.NetType.UNUPLOAD.value());
        values.put("_isDelete", 0);
        return saving(request, values);
    }

    @Override
    public long saveFromNet(RecordBean request) {
        // Deduplicates on web id: if a row already carries this web id, its local id is returned
        // and nothing is written, so pulling the same server record twice gives no copy.
        long localId = loadLocalIdFromWebId(request.mWebId);
        if(-1 != localId){
            return localId;
        }
        ContentValues values = new ContentValues();
        // NONE marks the row as already in step with the server.
        values.put("_netType", OffNetContract.NetType.NONE.value());
        values.put("_isDelete", 0);
        return saving(request, values);
    }

    @Override
    public List<Long> saveFromNet(List<RecordBean> request, Callback callback) {
        // The batch path hands the dao's open database, the list and the callback to
        // RecordSaveNetable; what the returned ids hold is decided there.
        return new RecordSaveNetable(dao.getDB(), request, callback).save();
    }

    @Override
    public void updateWebId(long localId, long webId) {
        // Only _webId is written here; _netType stays as it was, so marking the row uploaded is a
        // separate call to updateRecordNetTypeFromLocalId.
        ContentValues values = new ContentValues();
        values.put("_webId", webId);
        dao.update(values, localId);
    }
    //endregion

    //region update & delete
    @Override
    public void updateRecordFromEntry(RecordBean request) {
        // An edit is queued for upload by setting UNUPLOAD; request.mLocalId has to name an
        // existing header row, because updateing() updates by that id.
        ContentValues values = new ContentValues();
        values.put("_netType", OffNetContract.NetType.UNUPLOAD.value());
        updateing(request, values);
    }

    @Override
    public void deleteSignRecordFromLocalId(long localId) {
        // Soft delete: the row and its children stay in place with _isDelete set to 1 and
        // UNUPLOAD, so the deletion can still be sent; deleteRecordFromLocalId is the path that
        // removes rows.
        ContentValues values = new ContentValues();
        values.put("_netType", OffNetContract.NetType.UNUPLOAD.value());
        values.put("_isDelete", 1);
        dao.update(values, localId);
    }
    //endregion

    //region update & delete
    @Override
    public void updateRecordNetTypeFromLocalId(long localId, OffNetContract.NetType uploaded) {
        ContentValues values = new ContentValues();
        values.put("_netType", uploaded.value());
        dao.update(values, localId);
    }

    @Override
    public int loadRecordNetTypeFromLocalId(long localId) {
        // Falls back to NONE when the dao returns no row or the read throws; only the first row is
        // read.
        Cursor cursor = dao.findNetTypeByLocalId(localId);
        int netType = OffNetContract.NetType.NONE.value();
        try{
            while (cursor.moveToNext()) {
                netType = cursor.getInt(cursor.getColumnIndex("_netType"));
                break;
            }
        } catch (Exception e) {
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return netType;
    }

    @Override
    public long loadRecordWebIdFromLocalId(long localId) {
        // Gives -1 when no row matches, the same not-found value that loadLocalIdFromWebId uses.
        Cursor cursor = dao.findWebIdByLocalId(localId);
        long webId = -1;
        try{
            while (cursor.moveToNext()) {
                webId = cursor.getLong(cursor.getColumnIndex("_webId"));
                break;
            }
        } catch (Exception e) {
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return webId;
    }

    /**
     * Updates the header's date, alarm and day columns together with whatever the caller put in
     * values (its _netType), then rebuilds every child row. The header update has to run before
     * the child writers, because each of them clears values and would wipe these columns. _webId,
     * _fromType and _fromDeviceId are left unchanged.
     */
    private void updateing(RecordBean request, ContentValues values) {
        values.put("_dateLine", request.mDateLine);
        values.put("_alarmDiff", request.mAlarmTimeDiff);
        values.put("_dayId", request.mDayId);
        dao.update(values, request.mLocalId);
        // Old child rows are removed first, so the inserts below replace them; without this each
        // update would add another full set of child rows for the same record.
        deleteRecordChilds(request.mLocalId);
        savePhoto(request.mLocalId, values, request.photoEntry);
        saveBloodSugar(request.mLocalId, values, request.bloodSugarEntry);
        saveFood(request.mLocalId, values, request.foodEntry);
        saveSport(request.mLocalId, values, request.sportEntry);
        saveMood(request.mLocalId, values, request.moodEntry);
        saveMemo(request.mLocalId, values, request.memoEntry);
        // The insulin child is written last; on a span it can add two rows.
        optionSaveInsulin(request.mLocalId, request.mDayId, request.mDateLine, values, request.insulinEntry);
    }

    /**
     * Clears the seven child tables for one record; the header row in recordList is untouched, so
     * callers either rewrite the children or delete the header next.
     */
    private void deleteRecordChilds(long localId){
        dao.deleteRecordChild(localId, "photoList");
        dao.deleteRecordChild(localId, "bloodSugarList");
        dao.deleteRecordChild(localId, "foodList");
        dao.deleteRecordChild(localId, "sportList");
        dao.deleteRecordChild(localId, "moodList");
        dao.deleteRecordChild(localId, "memoList");
        dao.deleteRecordChild(localId, "insulinList");
    }

    /**
     * Inserts the header with the caller's sync flags plus the bean's fields, then writes one row
     * to each child table under the new local id. Each child writer runs whatever its entry holds,
     * so every entry on the bean must be non-null.
     */
    private long saving(RecordBean request, ContentValues values) {
        values.put("_webId", request.mWebId);
        values.put("_dateLine", request.mDateLine);
        values.put("_alarmDiff", request.mAlarmTimeDiff);
        values.put("_dayId", request.mDayId);
        values.put("_fromType", request.fromType);
        values.put("_fromDeviceId", request.fromDeviceId);
        // The id returned here is the foreign key that every child row below stores in _recordId.
        long localId = dao.insert(values);
        savePhoto(localId, values, request.photoEntry);
        saveBloodSugar(localId, values, request.bloodSugarEntry);
        saveFood(localId, values, request.foodEntry);
        saveSport(localId, values, request.sportEntry);
        saveMood(localId, values, request.moodEntry);
        saveMemo(localId, values, request.memoEntry);
        optionSaveInsulin(localId, request.mDayId, request.mDateLine, values, request.insulinEntry);
        return localId;
    }

    /**
     * When plan is 1 and the entry spans past its day, a second row is written for the following
     * day before the original. Its fasting value is zeroed, so that amount is counted only once,
     * on the first day. Its insulinTime is the part left over past the day's end: start minute
     * plus duration minus M.max(). The original row keeps its full duration;
     * statsticsOneDayTempRates clamps such a row at M.max() when it reads it.
     */
    private void optionSaveInsulin(long localId, long dayId, long dateLine, ContentValues values, RecordInsulinBean insulinEntry) {
        // A plan that runs past midnight also gets a part stored on the following day
        if(1 == insulinEntry.plan && insulinEntry.isSpan(dateLine)){
            // Works on a copy, so the caller's entry, which is saved unchanged next, keeps its own
            // values.
            RecordInsulinBean opposite = (RecordInsulinBean) insulinEntry.clone();
            opposite.fastingInsulinValue = 0;
            // The day id of the moment the span ends: dateLine plus insulinTime minutes converted
            // to milliseconds, then formatted by TDateUtil.
            long oppositeDayId = TDateUtil.formatyyyyMMdd(dateLine + ((long)opposite.insulinTime) * 60 * 1000);
            // The copy's dateLine is the timestamp that TDateUtil.parse gives for that day id, so
            // its rows fall under the next day's queries.
            long oppositeDateLine = TDateUtil.parse("" + oppositeDayId).getTimeInMillis();
            opposite.insulinTime = TDateUtil.timestampToOneDayMinute(dateLine) + opposite.insulinTime -
                    LinkedTimeHelperImp.Type.M.max();
            saveInsulin(localId, oppositeDayId, oppositeDateLine, values, opposite);
        }
        // The original entry is saved in every case, keyed to the record's own day.
        saveInsulin(localId, dayId, dateLine, values, insulinEntry);
    }

    /**
     * Day id and date line are parameters rather than read from the bean, so the split copy can
     * carry the next day's values. Clearing values first keeps header or other child columns out
     * of the insulinList insert.
     */
    private void saveInsulin(long localId, long dayId, long dateLine, ContentValues values, RecordInsulinBean insulinEntry) {
        values.clear();
        values.put("_plan", insulinEntry.plan);
        values.put("_dayId", dayId);
        values.put("_dateLine", dateLine);
        values.put("_insulinType", insulinEntry.insulinType);
        values.put("_fastingInsulinType", insulinEntry.fastingInsulinType);
        values.put("_fastingInsulinValue", insulinEntry.fastingInsulinValue);
        values.put("_insulinValue", insulinEntry.insulinValue);
        values.put("_insulinUnit", insulinEntry.insulinUnit);
        values.put("_insulinTime", insulinEntry.insulinTime);
        values.put("_modifyType", insulinEntry.modifyInsulinType);
        values.put("_modifyValue", insulinEntry.modifyInsulinValue);
        values.put("_drugID", insulinEntry.drugId);
        values.put("_drugCount", insulinEntry.drugCount);
        values.put("_recordId", localId);
        dao.insertRecordChild("insulinList", values);
    }

    /**
     * The memo, mood, sport, food, blood sugar and photo writers all follow one pattern: clear the
     * shared values, copy the entry's fields into that table's columns, add _recordId and insert.
     */
    private void saveMemo(long localId, ContentValues values, MemoEntry memoEntry) {
        values.clear();
        values.put("_desc", memoEntry.desc);
        values.put("_recordId", localId);
        dao.insertRecordChild("memoList", values);
    }

    private void saveMood(long localId, ContentValues values, MoodEntry moodEntry) {
        values.clear();
        values.put("_moodValue", moodEntry.value);
        values.put("_recordId",localId);
        dao.insertRecordChild("moodList", values);
    }

    private void saveSport(long localId, ContentValues values, SportEntry sportEntry) {
        values.clear();
        values.put("_sportTime", sportEntry.time);
        // Column keys such as _sportDecs and _foodDecs are used as they stand; fill() reads back
        // the same strings, so renaming one side alone breaks the round trip.
        values.put("_sportDecs", sportEntry.desc);
        values.put("_recordId", localId);
        dao.insertRecordChild("sportList", values);
    }

    private void saveFood(long localId, ContentValues values, FoodEntry foodEntry) {
        values.clear();
        values.put("_foodCO2", foodEntry.carbohydrate);
        values.put("_foodDecs", foodEntry.desc);
        values.put("_foodPlate", foodEntry.plate);
        values.put("_recordId", localId);
        dao.insertRecordChild("foodList", values);
    }

    private void saveBloodSugar(long localId, ContentValues values, BloodSugarEntry bsEntry) {
        values.clear();
        // The measure point is stored in _status; loadADayBloodSugarFromDayID and fill() read it
        // back from that column.
        values.put("_bgValue", bsEntry.value);
        values.put("_status", bsEntry.measurePoint);
        values.put("_afterMeal", bsEntry.afterMealTime);
        values.put("_recordId", localId);
        dao.insertRecordChild("bloodSugarList", values);
    }

    private void savePhoto(long localId, ContentValues values, PhotoEntry bean) {
        values.clear();
        values.put("_path1", bean.path);
        values.put("_recordId", localId);
        dao.insertRecordChild("photoList", values);
    }
    //endregion

    //region load offnet
    @Override
    public List<Long> loadOffLineInsertRecordLocalIds() {
        // Collects local ids from the dao's query for offline inserts, in cursor order; the list
        // is empty when nothing matches or the read throws.
        Cursor cursor = dao.findOffLineInsertRecordLocalIds();
        List<Long> results = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                results.add(cursor.getLong(cursor.getColumnIndex("_id")));
            }
        } catch (Exception e) {
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return results;
    }

    @Override
    public List<Long> loadOffLineUpdateRecordLocalIds() {
        // Same collection for the dao's offline-update query.
        Cursor cursor = dao.findOffLineUpdateRecordLocalIds();
        List<Long> results = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                results.add(cursor.getLong(cursor.getColumnIndex("_id")));
            }
        } catch (Exception e) {
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return results;
    }

    @Override
    public List<Long> loadOffLineDeleteRecordLocalIds() {
        // Same collection for the dao's offline-delete query, which the soft delete above feeds.
        Cursor cursor = dao.findOffLineDeleteRecordLocalIds();
        List<Long> results = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                results.add(cursor.getLong(cursor.getColumnIndex("_id")));
            }
        } catch (Exception e) {
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return results;
    }
    //endregion

    @Override
    public int loadAreaBGCount(long beginDayId, long endDayId) {
        // Takes the count from the first column of the first row, or 0 when there is none.
        Cursor cursor = dao.findAreaCount(beginDayId, endDayId);
        int count = 0;
        try {
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public void updateRecordsFormWebId(List<RecordBean> editBgList) {
        List<RecordBean> notExists = new ArrayList<>();
        // Each bean is looked up by web id; beans with no local row are skipped and nothing new is
        // inserted for them.
        for (int i = 0, size = editBgList.size(); i < size; i++) {
            updateRecordFromWebId(editBgList.get(i));
        }
    }

    private void updateRecordFromWebId(RecordBean recordBean) {
        // Sets mLocalId on the caller's bean as a side effect, -1 when the web id is unknown.
        recordBean.mLocalId = loadLocalIdFromWebId(recordBean.mWebId);
        if(-1 != recordBean.mLocalId){
            ContentValues values = new ContentValues();
            // Data pulled from the server is stored as NONE, so it is not queued for upload again.
            values.put("_netType", OffNetContract.NetType.NONE.value());
            updateing(recordBean, values);
        }
    }

    /**
     * Returns the first column of the first matching row, or -1; callers test against -1 to tell
     * whether the record exists.
     */
    private long loadLocalIdFromWebId(long webId){
        Cursor cursor = dao.findLocalIdByWebId(webId);
        long value = -1;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getLong(0);
                break;
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public List<Long> deleteRecordsFromWebId(List<Long> delBgList) {
        List<Long> dayIds = new ArrayList<>();
        for (int i = 0, size = delBgList.size(); i < size; i++) {
            long webId = delBgList.get(i);
            // The day id is read before the delete, since the row is gone afterwards. An unknown
            // web id adds -1, so the result stays index-aligned with the input list.
            dayIds.add(loadDayIdFromWebId(webId));
            deleteRecordFromWebId(webId);
        }
        return dayIds;
    }

    private long loadDayIdFromWebId(long webId) {
        Cursor cursor = dao.findDayIdByWebId(webId);
        long value = -1;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getLong(0);
                break;
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public void deleteRecordFromLocalId(long localId) {
        // Hard delete: children first, then the header, so nothing is left for sync.
        deleteRecordChilds(localId);
        dao.delete(localId);
    }

    @Override
    public List<Long> loadAllDayIds() {
        // Builds distinct day ids in first-seen order; List.contains is a linear scan, so the cost
        // grows with the square of the row count.
        Cursor cursor = dao.loadAllDayIds();
        List<Long> results = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                long dayId = cursor.getLong(cursor.getColumnIndex("_dayId"));
                if(results.contains(dayId)){
                    continue;
                }
                results.add(dayId);
            }
        } catch (Exception e) {
        }finally {
            if(null != cursor){
                cursor.close();
            }
        }
        return results;
    }

    private void deleteRecordFromWebId(long webId) {
        // A web id with no local row makes this a no-op.
        long localId = loadLocalIdFromWebId(webId);
        if(-1 != localId){
            deleteRecordFromLocalId(localId);
        }
    }

    @Override
    public synchronized List<BloodSugarEntry> loadADayBloodSugarFromDayID(long dayId) {
        BloodSugarColorStatusHelper colorStatusHelper = BloodSugarColorStatusHelper.newInstance();
        Cursor cursor = dao.findBloodSugarByDayId(dayId);
        List<BloodSugarEntry> entries = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ShareBloodSugarBean request = new ShareBloodSugarBean();
                request.measurePoint = cursor.getInt(cursor.getColumnIndex("_status"));
                request.afterMealTime = cursor.getInt(cursor.getColumnIndex("_afterMeal"));
                request.value = cursor.getDouble(cursor.getColumnIndex("_bgValue"));
                request.dateline = cursor.getLong(cursor.getColumnIndex("_dateLine"));
                request.recordId = cursor.getLong(cursor.getColumnIndex("_webId"));
                request.fastingInsulin = cursor.getDouble(cursor.getColumnIndex("_fastingInsulinValue"));
                request.bgStatus = colorStatusHelper.value2Status(request.value, request.measurePoint);
                request.clean();
                entries.add(request);
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return entries;
    }

    @Override
    public List<RecordBean> loadADayFullRecordFromDayID(long dayId) {
        List<RecordBean> results = new ArrayList<RecordBean>();
        Cursor cursor = dao.findFullRecordByDayId(dayId);
        // Any exception from parseList or fill propagates here, because this path has no try
        // block.
        parseList(cursor, results);
        cursor.close();
        return results;
    }

    @Override
    public List<RecordBean> loadFullRecordsFromPage(int page) {
        List<RecordBean> data = new ArrayList<>();
        Cursor cursor = null;
        // Asks the dao for page-sized windows of 10 full records; how page maps to an offset is
        // the dao's rule.
        cursor = dao.findFullRecordByScope(page, 10);
        parseList(cursor, data);
        cursor.close();
        return data;
    }

    @Override
    public RecordBean loadFullRecordLocalId(long localId) {
        Cursor cursor = dao.findFullRecordByLocalId(localId);
        // Null when no row matches localId.
        RecordBean recordBean = parseSingle(cursor);
        cursor.close();
        return recordBean;
    }

    @Override
    public RecordBean loadOffLineRecordLocalId(long localId) {
        Cursor cursor = dao.findFullRecordByLocalId(localId);
        RecordBean recordBean = parseSingle(cursor);
        // parseSingle leaves the cursor on the first row, so this re-reads _webId from that same
        // row; the row-count check matches the case where recordBean is non-null.
        if(null != cursor && cursor.getCount() > 0){
            recordBean.mWebId = cursor.getLong(cursor.getColumnIndex("_webId"));
        }
        cursor.close();
        return recordBean;
    }

    @Override
    public RecordBean loadLastFullRecord() {
        Cursor cursor = dao.findLastFullRecord();
        // Null when the dao finds no record.
        RecordBean recordBean = parseSingle(cursor);
        cursor.close();
        return recordBean;
    }

    //region parse
    private RecordBean parseSingle(Cursor cursor) {
        // Reads only the first row and ignores any others, returning null for an empty cursor; the
        // cursor is left open for the caller to close.
        RecordBean data = null;
        while (cursor.moveToNext()) {
            data = new RecordBean();
            fill(data, cursor);
            break;
        }
        return data;
    }

    /**
     * Appends to the given list without clearing it, one RecordBean per row.
     */
    private void parseList(Cursor cursor, List<RecordBean> data) {
        while (cursor.moveToNext()) {
            RecordBean request = new RecordBean();
            fill(request, cursor);
            data.add(request);
        }
    }

    /**
     * Expects a joined cursor that holds the header columns and every child column; the casts
     * require each entry on the bean to be the matching Record*Bean type.
     */
    private void fill(RecordBean request, Cursor cursor) {
        request.mLocalId = cursor.getLong(cursor.getColumnIndex("_id"));
        request.mWebId = cursor.getLong(cursor.getColumnIndex("_webId"));
        request.mDayId = cursor.getLong(cursor.getColumnIndex("_dayId"));
        request.mDateLine = cursor.getLong(cursor.getColumnIndex("_dateLine"));
        request.mAlarmTimeDiff = cursor.getLong(cursor.getColumnIndex("_alarmDiff"));
        request.fromType = cursor.getInt(cursor.getColumnIndex("_fromType"));
        request.fromDeviceId = cursor.getLong(cursor.getColumnIndex("_fromDeviceId"));
        ((RecordMoodBean)request.moodEntry).value = cursor.getInt(cursor.getColumnIndex("_moodValue"));
        ((RecordMemoBean)request.memoEntry).desc = cursor.getString(cursor.getColumnIndex("_desc"));
        ((RecordPhotoBean)request.photoEntry).path = cursor.getString(cursor.getColumnIndex("_path1"));
        //food
        ((RecordFoodBean)request.foodEntry).carbohydrate = cursor.getDouble(cursor.getColumnIndex("_foodCO2"));
        ((RecordFoodBean)request.foodEntry).desc = cursor.getString(cursor.getColumnIndex("_foodDecs"));
        ((RecordFoodBean)request.foodEntry).plate = cursor.getString(cursor.getColumnIndex("_foodPlate"));
        //sport
        ((RecordSportBean)request.sportEntry).time = cursor.getInt(cursor.getColumnIndex("_sportTime"));
        ((RecordSportBean)request.sportEntry).desc = cursor.getString(cursor.getColumnIndex("_sportDecs"));
        //bloodSugar
        ((RecordBloodSugarBean)request.bloodSugarEntry).value = cursor.getDouble(cursor.getColumnIndex("_bgValue"));
        ((RecordBloodSugarBean)request.bloodSugarEntry).measurePoint = cursor.getInt(cursor.getColumnIndex("_status"));
        ((RecordBloodSugarBean)request.bloodSugarEntry).afterMealTime = cursor.getInt(cursor.getColumnIndex("_afterMeal"));
        //insulin
        ((RecordInsulinBean)request.insulinEntry).plan = cursor.getInt(cursor.getColumnIndex("_plan"));
        ((RecordInsulinBean)request.insulinEntry).insulinType = cursor.getInt(cursor.getColumnIndex("_insulinType"));
        ((RecordInsulinBean)request.insulinEntry).fastingInsulinType = cursor.getInt(cursor.getColumnIndex("_fastingInsulinType"));
        ((RecordInsulinBean)request.insulinEntry).fastingInsulinValue = cursor.getDouble(cursor.getColumnIndex("_fastingInsulinValue"));
        ((RecordInsulinBean)request.insulinEntry).insulinValue = cursor.getDouble(cursor.getColumnIndex("_insulinValue"));
        ((RecordInsulinBean)request.insulinEntry).insulinUnit = cursor.getInt(cursor.getColumnIndex("_insulinUnit"));
        ((RecordInsulinBean)request.insulinEntry).insulinTime = cursor.getInt(cursor.getColumnIndex("_insulinTime"));
        // A negative stored insulinTime is read back as 0, so callers see a non-negative duration.
        if(((RecordInsulinBean)request.insulinEntry).insulinTime < 0){
            ((RecordInsulinBean)request.insulinEntry).insulinTime = 0;
        }
        ((RecordInsulinBean)request.insulinEntry).modifyInsulinType = cursor.getInt(cursor.getColumnIndex("_modifyType"));
        ((RecordInsulinBean)request.insulinEntry).modifyInsulinValue = cursor.getDouble(cursor.getColumnIndex("_modifyValue"));
        ((RecordInsulinBean)request.insulinEntry).drugId = cursor.getInt(cursor.getColumnIndex("_drugID"));
        ((RecordInsulinBean)request.insulinEntry).drugCount = cursor.getFloat(cursor.getColumnIndex("_drugCount"));

        // clean() runs after every field is set, on each bean built here.
        request.clean();
    }
    //endregion

    //region statstics

    @Override
    public double statsticsOneDayBloodSugarAvg(long mDayId) {
        // Takes the average from the first column, or 0.0 when no row comes back.
        Cursor cursor = dao.calculateDayAvgBloodSugar(mDayId);
        double value = 0.0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public int statsticsOneDayContainsMood(long mDayId, int value) {
        // Treats mood values as bit flags and returns 1 once any row contains every bit of value.
        // For example, value 4 (100) with a row of 6 (110) gives 6 & 4 = 4, so 1; a row of 3 gives
        // 0. Otherwise it returns 0.
        Cursor cursor = dao.findMoodValueByDayId(mDayId, value);
        int count = 0;
        try {
            while (cursor.moveToNext()) {
                if((cursor.getInt(0) & value) == value){
                    count = 1;
                    break;
                }
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public int statsticsOneDayRecordCount(long mDayId) {
        // A null cursor gives 0; this method also prints the stack of a read failure.
        Cursor cursor = dao.findADayRecordCount(mDayId);
        int count = 0;
        if(null != cursor) {
            try {
                while (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if(null != cursor){
                    cursor.close();
                }
            }
        }
        return count;
    }

    @Override
    public double statsticsOneDayDeviation(long mDayId, double bgAvg) {
        // The dao computes its figure from the given average; the square root taken here gives the
        // deviation, so 4.0 becomes 2.0.
        Cursor cursor = dao.calculateDayDeviation(mDayId, bgAvg);
        double value = 0.0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                value = Math.sqrt(value);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public int statsticsOneDayColorType(long mDayId, int count, double deviation, double bgAvg, int age) {
        // No records gives 0, and a zero average gives 1, before any query runs.
        if(0 == count){
            return 0;
        }
        if(0 == bgAvg){
            return 1;
        }
        int lowCount, highCount;
        // lowCount is the number of rows in the cursor; moveToNext only checks that at least one
        // row exists. The same applies to highCount below.
        Cursor cursor = dao.findOneDayBloodSugarUnder(mDayId, 3.9);
        if(cursor.moveToNext()){
            lowCount = cursor.getCount();
        } else {
            lowCount = 0;
        }
        cursor.close();
        cursor = dao.findOneDayBloodSugarDxceed(mDayId, 13.9);
        if(cursor.moveToNext()){
            highCount = cursor.getCount();
        } else {
            highCount = 0;
        }
        cursor.close();
        boolean hasUnder = false;
        // The tighter bounds of 2.9 and 22.2 only need a yes or no, so any row sets the flag.
        cursor = dao.findOneDayBloodSugarUnder(mDayId, 2.9);
        if(cursor.moveToNext()){
            hasUnder = true;
        }
        cursor.close();
        boolean hasDxceed = false;
        cursor = dao.findOneDayBloodSugarDxceed(mDayId, 22.2);
        if(cursor.moveToNext()){
            hasDxceed = true;
        }
        cursor.close();
        // 8 is the result whenever the checks below are not all met.
        int colorType = 8;
        // The day passes this gate only if it has at most one reading below 3.9 or at most one
        // above 13.9, not both, and nothing beyond the tighter bounds.
        if((0 == lowCount || 0 == highCount) && !hasUnder && !hasDxceed && lowCount < 2 && highCount < 2){
            double half = bgAvg / 2.0;
            // The deviation must be no more than half the average, and the average must lie from
            // 3.9 to 11.8. For example, avg 7.0 and deviation 2.0 give half 3.5, so the day passes
            // and becomes 4.
            if(!(deviation > half) && !(11.8 < bgAvg) && !(3.9 > bgAvg)){
                colorType = 4;
                // A single low or high reading keeps 4. The inner test also fails, keeping 4, when
                // the deviation lies above a third of the average and up to half: with avg 7.0, a
                // deviation of 3.0 (above 2.33 and no more than 3.5) keeps 4.
                if(1 != lowCount && 1 != highCount && (!(deviation > bgAvg / 3.0) || !(deviation <= half))){
                    // Age picks the lower edge of the band that still returns 4: 8.6 from 18 years
                    // on, 9.4 below. For example, avg 7.0 and deviation 2.0 at age 30 return 2,
                    // while avg 9.0 returns 4.
                    if(18 <= age){
                        if(8.6 <= bgAvg && 11.8 >= bgAvg){
                            return 4;
                        }
                    } else if(9.4 <= bgAvg && 11.8 >= bgAvg){
                        return 4;
                    }
                    return 2;
                }
            }
        }
        return colorType;
    }

    @Override
    public double statsicsAvgToTaday(int beginDayId, int tadayId) {
        // Average over the day-id range given to the dao, or 0.0 when no row comes back.
        Cursor cursor = dao.calculateScopeAvgBloodSugar(beginDayId, tadayId);
        double value = 0.0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public double statsicsDeviationToTaday(int beginDayId, int tadayId, double bgAvg) {
        // Same square-root step as the one-day deviation, applied over the range.
        Cursor cursor = dao.calculateDeviationToTaday(beginDayId, tadayId, bgAvg);
        double value = 0.0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                value = Math.sqrt(value);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public double statsicsSleepAvgToTaday(int beginDayId, int tadayId) {
        // The dao's sleep-specific range average; 0.0 when no row comes back.
        Cursor cursor = dao.calculateScopeAvgBloodSugarSleep(beginDayId, tadayId);
        double value = 0.0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public double statsicsLimosisAvgToTaday(int beginDayId, int tadayId) {
        // The dao's range average for its limosis query; 0.0 when no row comes back.
        Cursor cursor = dao.calculateScopeAvgBloodSugarLimosis(beginDayId, tadayId);
        double value = 0.0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public int statsicsLowCount(int beginDayId, int tadayId, BloodSugarTargetBean bloodSugarTargetBean) {
        // Sums five counts. Each pairs one minimum from the target bean with the measure point
        // codes it applies to, passed as strings; codes 6, 4, 2 share mealEndMin and 1, 3, 5 share
        // mealBeginMin.
        int lowCount = calculateScopeCountLowTarget(beginDayId, tadayId, bloodSugarTargetBean.dawnBeforeMin, String.valueOf(8));
        lowCount += calculateScopeCountLowTarget(beginDayId, tadayId, bloodSugarTargetBean.sleepMin, String.valueOf(7));
        lowCount += calculateScopeCountLowTarget(beginDayId, tadayId, bloodSugarTargetBean.mealEndMin, String.valueOf(6), String.valueOf(4), String.valueOf(2));
        lowCount += calculateScopeCountLowTarget(beginDayId, tadayId, bloodSugarTargetBean.mealBeginMin, String.valueOf(1), String.valueOf(3), String.valueOf(5));
        lowCount += calculateScopeCountLowTarget(beginDayId, tadayId, bloodSugarTargetBean.min, String.valueOf(9));
        return lowCount;
    }

    @Override
    public int statsicsHeightCount(int beginDayId, int tadayId, BloodSugarTargetBean bloodSugarTargetBean) {
        // Mirrors statsicsLowCount, using the maximum of each target group with the same code
        // groups.
        int heightCount = calculateScopeCountHeightTarget(beginDayId, tadayId, bloodSugarTargetBean.dawnBeforeMax, String.valueOf(8));
        heightCount += calculateScopeCountHeightTarget(beginDayId, tadayId, bloodSugarTargetBean.sleepMax, String.valueOf(7));
        heightCount += calculateScopeCountHeightTarget(beginDayId, tadayId, bloodSugarTargetBean.mealEndMax, String.valueOf(6), String.valueOf(4), String.valueOf(2));
        heightCount += calculateScopeCountHeightTarget(beginDayId, tadayId, bloodSugarTargetBean.mealBeginMax, String.valueOf(1), String.valueOf(3), String.valueOf(5));
        heightCount += calculateScopeCountHeightTarget(beginDayId, tadayId, bloodSugarTargetBean.max, String.valueOf(9));
        return heightCount;
    }

    @Override
    public double statsticsLastValueOfStatus(long mDayId, int status) {
        // Takes the first value the dao returns for that day and measure point, or 0; which row
        // comes first is the dao's ordering.
        Cursor cursor = dao.findADayBloodSugarValueByDayIdAndMeasurementPoint(mDayId, status);
        double value = 0;
        try {
            while (cursor.moveToNext()) {
                value = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return value;
    }

    @Override
    public void statsticsFastInsulinMorning(long mDayId, TableRowEntry entry) {
        // The morning window runs from hour 0 to 10:30 of the parsed day. entry.morningSum is
        // written only when a row comes back; otherwise it keeps its earlier value.
        Calendar calendar = TDateUtil.parse("" + mDayId);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        long endTime = calendar.getTimeInMillis();
        Cursor cursor = dao.calculateTimeScopeInsulin(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                entry.morningSum = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void statsticsFastInsulinNoon(long mDayId, TableRowEntry entry) {
        // The noon window, from 10:30 to 16:00, starts where the morning window ends; whether a
        // shared boundary counts twice depends on the dao's comparison.
        Calendar calendar = TDateUtil.parse("" + mDayId);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 0);
        long endTime = calendar.getTimeInMillis();
        Cursor cursor = dao.calculateTimeScopeInsulin(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                entry.noonSum = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void statsticsFastInsulinNight(long mDayId, TableRowEntry entry) {
        Calendar calendar = TDateUtil.parse("" + mDayId);
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        long startTime = calendar.getTimeInMillis();
        // With the lenient default Calendar, HOUR_OF_DAY 24 rolls over to 00:00 of the next day,
        // so the night window covers 16:00 to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        long endTime = calendar.getTimeInMillis();
        Cursor cursor = dao.calculateTimeScopeInsulin(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                entry.nightSum = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void statsticsMaxFastInsulinMorning(long mDayId, TableRowEntry entry) {
        Calendar calendar = TDateUtil.parse("" + mDayId);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        long endTime = calendar.getTimeInMillis();
        // Column 0 is the maximum and column 1 the count for the window; both entry fields stay
        // unchanged when no row comes back.
        Cursor cursor = dao.findTimeScopeMaxInsulin(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                entry.maxMorning = cursor.getDouble(0);
                entry.morningCount = cursor.getInt(1);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void statsticsMaxFastInsulinNoon(long mDayId, TableRowEntry entry) {
        // Same 10:30 to 16:00 window as statsticsFastInsulinNoon.
        Calendar calendar = TDateUtil.parse("" + mDayId);
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 30);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 0);
        long endTime = calendar.getTimeInMillis();
        Cursor cursor = dao.findTimeScopeMaxInsulin(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                entry.maxNoon = cursor.getDouble(0);
                entry.noonCount = cursor.getInt(1);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void statsticsMaxFastInsulinNight(long mDayId, TableRowEntry entry) {
        // Same 16:00 to next-midnight window as statsticsFastInsulinNight.
        Calendar calendar = TDateUtil.parse("" + mDayId);
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        long startTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        long endTime = calendar.getTimeInMillis();
        Cursor cursor = dao.findTimeScopeMaxInsulin(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                entry.maxNight = cursor.getDouble(0);
                entry.nightCount = cursor.getInt(1);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public int staticsCountOfStatus(long mDayId, int measurementPoint) {
        // Count for one day and measure point from the first column, or 0.
        Cursor cursor = dao.findADayCountByStatus(mDayId, measurementPoint);
        int count = 0;
        try {
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public double statsticsInsulinSum1(long mDayId) {
        // The first column of the dao's sum query, or 0.0 when no row comes back.
        Cursor cursor = dao.calculateInsulinNotPumpSum(mDayId);
        double sum = 0.0;
        try {
            while (cursor.moveToNext()) {
                sum = 0.0 + cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return sum;
    }

    /**
     * Turns a day's rows into minute ranges sorted by CalculateRateBean's natural order. For
     * example, a start at minute 600 with an _insulinTime of 90 gives 600 to 690.
     */
    @Override
    public List<CalculateRateBean> statsticsOneDayTempRates(long mDayId) {
        List<CalculateRateBean> results = new ArrayList<>();
        Cursor cursor = dao.findOneDayTempBaseRate(mDayId);
        try {
            while (cursor.moveToNext()) {
                CalculateRateBean bean = new CalculateRateBean();
                bean.beginTime = (int) TDateUtil.timestampToOneDayMinute(cursor.getLong(
                        cursor.getColumnIndex("_dateLine")));
                int timeOffset = cursor.getInt(cursor.getColumnIndex("_insulinTime"));
                // Rows with zero or negative duration are dropped.
                if(0 >= timeOffset){
                    continue;
                }
                int endTime = bean.beginTime + timeOffset;
                // The end is clamped to M.max(), so a range that spans the day's end stops there;
                // the next day's part is the row written by optionSaveInsulin.
                if(endTime > LinkedTimeHelperImp.Type.M.max()){
                    endTime = LinkedTimeHelperImp.Type.M.max();
                }
                bean.endTime = endTime;
                bean.value = cursor.getDouble(cursor.getColumnIndex("_insulinValue"));
                bean.unit = cursor.getInt(cursor.getColumnIndex("_insulinUnit"));
                results.add(bean);
            }
            Collections.sort(results);
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return results;
    }

    /**
     * Count helper for one maximum and any number of measure point codes; 0 when the query fails
     * or returns no row.
     */
    private int calculateScopeCountHeightTarget(int beginDayId, int tadayId, double bloodSugarTargetMax, String ... measuresPoint) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = dao.calculateScopeCountHeightTarget(beginDayId, tadayId, bloodSugarTargetMax, measuresPoint);
            while (cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Low-target twin of the helper above; it checks the cursor for null inside the loop condition
     * and prints the stack of a failure.
     */
    private int calculateScopeCountLowTarget(int beginDayId, int tadayId, double bloodSugarTargetMin, String ... measuresPoint) {
        Cursor cursor = dao.calculateScopeCountLowTarget(beginDayId, tadayId, bloodSugarTargetMin, measuresPoint);
        int count = 0;
        try {
            while (null != cursor && cursor.moveToNext()) {
                count = cursor.getInt(0);
                break;
            }
        } catch (Exception e) {
            if(null != cursor)
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Weights each dose in the last four hours by (time - before) / four hours, which rises
     * linearly from 0 at the window start to 1 now, then sums weight times (column 1 + column 2).
     * For example, a dose one hour ago with values 2 and 1 gives 0.75 * 3 = 2.25.
     */
    @Override
    public double calcBodyLeftInsulin() {
        long now = System.currentTimeMillis();
        // four hours in milliseconds
        int oneTime = 1000 * 60 * 60 * 4;
        long before = now - oneTime;
        Cursor cursor = dao.findTimeScopeModifyAndFastInsulin(before, now);
        double sum = 0.0d;
        double run, positive, negative;
        try {
            while (cursor.moveToNext()) {
                run = (cursor.getLong(0) - before) * 1.0d / oneTime;
                positive = cursor.getDouble(1);
                negative = cursor.getDouble(2);
                sum += run * (positive + negative);
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return sum;
    }

    @Override
    public List<RecordBean> getChoHistory(int count) {
        // The row limit is passed to the dao; fill() needs every header and child column in its
        // cursor.
        Cursor cursor = dao.findChoHistory(count);
        List<RecordBean> results = new ArrayList<>();
        try {
            while (null != cursor && cursor.moveToNext()) {
                RecordBean recordBean = new RecordBean();
                fill(recordBean, cursor);
                results.add(recordBean);
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return results;
    }

    @Override
    public List<RecordBean> loadFullRecordsByKeys(String key, long mDayId, int scope) {
        List<RecordBean> data = new ArrayList<>();
        // Search rows parse the same way as the full-record loaders; read failures leave whatever
        // was parsed so far.
        Cursor cursor = dao.findFullRecordByKeys(key, mDayId, scope);
        try {
            parseList(cursor, data);
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return data;
    }
//endregion

    @Override
    public void clearTable() {
        // Empties the header table and all seven child tables at once; a null or closed database
        // returns without deleting anything.
        SQLiteDatabase db = dao.getDB();
        if(null == db || !db.isOpen()){
            return;
        }
        db.delete("recordList", null, null);
        db.delete("bloodSugarList", null, null);
        db.delete("insulinList", null, null);
        db.delete("sportList", null, null);
        db.delete("foodList", null, null);
        db.delete("photoList", null, null);
        db.delete("memoList", null, null);
        db.delete("moodList", null, null);
    }

    @Override
    public long loadLastWebIdByFromType(int fromType) {
        // Gives 0 when nothing matches, not the -1 used by the local-id lookups.
        Cursor cursor = dao.findLastWebIdByFromType(fromType);
        long webId = 0;
        try {
            while (cursor.moveToNext()) {
                webId = cursor.getLong(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return webId;
    }

    @Override
    public long loadFullRecordLastDate() {
        // First column of the dao's max-date query, or 0 for an empty table.
        Cursor cursor = dao.findFullRecordMaxDate();
        long mDayId = 0;
        try {
            while (cursor.moveToNext()) {
                mDayId = cursor.getLong(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return mDayId;
    }

    @Override
    public double loadMinBg(long startTime, long endTime) {
        // Minimum reading in the time range, or 0 when no row comes back; a real 0 and no data
        // look the same.
        Cursor cursor = dao.findMin(startTime, endTime);
        double min = 0;
        try {
            while (cursor.moveToNext()) {
                min = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return min;
    }

    @Override
    public double loadMaxBg(long startTime, long endTime) {
        // Maximum reading in the time range, or 0 when no row comes back.
        Cursor cursor = dao.findMax(startTime, endTime);
        double max = 0;
        try {
            while (cursor.moveToNext()) {
                max = cursor.getDouble(0);
                break;
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return max;
    }

    @Override
    public List<BgList.Bg> loadBgList(long startTime, long endTime) {
        // Column order is measure point, value and then time; a change in the dao's select list
        // must keep this order.
        List<BgList.Bg> results = new ArrayList<>();
        Cursor cursor = dao.findBgList(startTime, endTime);
        try {
            while (cursor.moveToNext()) {
                BgList.Bg bg = new BgList.Bg();
                bg.mp = cursor.getInt(0);
                bg.value = cursor.getDouble(1);
                bg.time = cursor.getLong(2);
                results.add(bg);
            }
        } catch (Exception e) {
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return results;
    }
}
