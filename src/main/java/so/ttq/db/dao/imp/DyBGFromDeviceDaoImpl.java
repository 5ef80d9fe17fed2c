/*
 * Reads and writes glucose records in the "by_bg" table and device rows in "device_table" through
 * the database that DyBGFromDeviceBuilder supplies. Callers reach it through the lazily created
 * static instance, and every read goes through getDybgList, which maps each cursor row to a
 * DybgBean and closes the cursor. Time-window queries compare the _current_time column against
 * bounds built from a base point: the current time minus TDateUtil.getMillSeconds of it, moved by
 * whole multiples of ONE_DAY_LONG. Batch writes run inside one transaction, and insertOrUpdate
 * first tries an update on a row key and inserts only when no row changed.
 */
package so.ttq.db.dao.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseDao;

import java.util.ArrayList;
import java.util.List;

import so.ttq.db.build.DyBGFromDeviceBuilder;
import so.ttq.db.dao.DyBGDao;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.utils.TDateUtil;

public class DyBGFromDeviceDaoImpl extends BaseDao implements DyBGDao {
    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000), used to move the window bounds one day at a
     * time.
     */
    public static final long ONE_DAY_LONG = 86400000L;
    Context mContext;

    public DyBGFromDeviceDaoImpl(Context context) {
        // Passes "by_bg" to BaseDao as this DAO's table; the inherited db field is the handle that
        // every query and write below uses.
        super(new DyBGFromDeviceBuilder().getSQliteDatebase(), "by_bg");
        mContext = context;
    }

    static DyBGFromDeviceDaoImpl instance;

    /**
     * The Context from the first call is the one kept, and later calls return that same object
     * whatever context they pass; close and destory reset the field so the next call builds a new
     * DAO.
     */
    public static DyBGFromDeviceDaoImpl getInstance(Context context) {
        if (instance == null) {
            instance = new DyBGFromDeviceDaoImpl(context);
        }
        return instance;
    }

    /**
     * 查询一天的数据结果
     *
     * @param tableName
     * @param currentTime
     * @return
     */
    @Override
    public List<DybgBean> findOneDayRecords(String tableName, long currentTime) {
        // The window starts at currentTime minus the value getMillSeconds returns for it and ends
        // exactly one day later. The upper bound is exclusive (<), so a record stamped at
        // nextDayZeSsay falls into the next day's call and is not counted twice.
        long dateZeKickEqualsZeSsay = currentTime - TDateUtil.getMillSeconds(currentTime);
        long nextDayZeSsay = dateZeKickEqualsZeSsay + ONE_DAY_LONG;
        Cursor cursor = db.query(tableName, new String[]{}, "_current_time>=? and _current_time<?", new String[]{
                        String.valueOf(dateZeKickEqualsZeSsay), String.valueOf(nextDayZeSsay)}, null, null,
                "_current_time");
        List<DybgBean> dybgBeanList = getDybgList(cursor);
        return dybgBeanList;
    }


    /**
     * 获取最近n
     * 天的数值
     *
     * @param n
     * @return
     */
    @Override
    public List<DybgBean> findRecentDaysRecords(String tableName, int n) {

        // n of zero or less yields null rather than an empty list, so callers must check for null.
        if (n <= 0) return null;
        long currentTime = System.currentTimeMillis();
        long beginTime = 0;
        long endTime = 0;
        // Steps back n − 1 days from the base point, and the end lies n days after the start. For
        // example, n = 3 gives begin = base − 2 days and end = base + 1 day, three day-lengths in
        // all. Unlike findOneDayRecords, the end is inclusive, and rows with _bg of 0 or less are
        // dropped.
        beginTime = currentTime - TDateUtil.getMillSeconds(currentTime) - (n - 1) * ONE_DAY_LONG;
        endTime = beginTime + n * ONE_DAY_LONG;
        LogManager.e("begin time=" + TDateUtil.longformatType1_03(beginTime) + ",end time=" + TDateUtil.longformatType1_03(endTime) + ",n=" + n);
        String sql = "select * from " + tableName + " where _current_time >= " + beginTime + " " +
                "and _current_time <= " + endTime +
                " and _bg > 0 order by _current_time asc";
        Cursor cursor = db.rawQuery(sql, null);
        return getDybgList(cursor);
    }

    public List<DybgBean> findDybgByIndex(int startIndex, int length) {
        // Pages through type-1 rows newest first; SQLite reads the "offset , count" limit string,
        // so startIndex 20 and length 10 return the 21st to 30th newest rows.
        Cursor cursor = db.query("by_bg", null,
                "_type = 1",
                null,
                null,
                null,
                "_current_time DESC ",
                startIndex + " , " + length);
        List<DybgBean> dybgBeans = getDybgList(cursor);
        return dybgBeans;
    }

    public List<DybgBean> findCountDybgFromTime(long time, int count) {
        // Returns up to count type-1 rows stamped strictly before time, newest first. Passing the
        // oldest time of the previous page gives the next, older page.
        String sql = "SELECT * FROM by_bg WHERE _type = 1 AND _current_time < " + time + " ORDER BY _current_time DESC LIMIT 0," + count;
        Cursor cursor = db.rawQuery(sql, null);
        List<DybgBean> dybgList = getDybgList(cursor);
        return dybgList;
    }

    public List<DybgBean> findRecentRecordsByDay(int n) {
        // n counts days back from the base point. n = 0 covers base to base + 1 day, and n = 2
        // covers base − 2 days to base − 1 day. Both ends are inclusive, so a row exactly on the
        // boundary appears in two adjacent days. A negative n returns null.
        if (n < 0) return null;
        long currentMillis = TDateUtil.getCurrentMills();
        long beginTime = currentMillis - TDateUtil.getMillSeconds(currentMillis) - n * ONE_DAY_LONG;
        long endTime = beginTime + ONE_DAY_LONG;
        LogManager.e("begin time=" + TDateUtil.longformatType1_03(beginTime) + ",end time=" + TDateUtil.longformatType1_03(endTime) + ",n=" + n);
        String sql = "SELECT * FROM by_bg"
                + " WHERE "
                + "_current_time >= " + beginTime + " "
                + "AND _current_time <= " + endTime
                + " ORDER BY _current_time ASC";
        Cursor cursor = db.rawQuery(sql, null);

        return getDybgList(cursor);
    }

    public List<DybgBean> findRecentBgByDay(int n, int type) {
        // Same one-day window as findRecentRecordsByDay, but restricted to rows whose _type equals
        // type, oldest first.
        if (n < 0) return null;
        long currentMillis = TDateUtil.getCurrentMills();
        long beginTime = currentMillis - TDateUtil.getMillSeconds(currentMillis) - n * ONE_DAY_LONG;
        long endTime = beginTime + ONE_DAY_LONG;
        LogManager.e("begin time=" + TDateUtil.longformatType1_03(beginTime) + ",end time=" + TDateUtil.longformatType1_03(endTime) + ",n=" + n);
        String sql = "SELECT * FROM by_bg"
                + " WHERE "
                + "_current_time >= " + beginTime + " "
                + "AND _current_time <= " + endTime + " AND "
                + "_type = " + type
                + " ORDER BY _current_time ASC";
        Cursor cursor = db.rawQuery(sql, null);

        return getDybgList(cursor);
    }

    public List<DybgBean> findDybgByDayDesc(int n, int type) {
        // Same window and type filter as findRecentBgByDay; only the ordering differs, newest
        // first.
        if (n < 0) return null;
        long currentMillis = TDateUtil.getCurrentMills();
        long beginTime = currentMillis - TDateUtil.getMillSeconds(currentMillis) - n * ONE_DAY_LONG;
        long endTime = beginTime + ONE_DAY_LONG;
        LogManager.e("begin time=" + TDateUtil.longformatType1_03(beginTime) + ",end time=" + TDateUtil.longformatType1_03(endTime) + ",n=" + n);
        String sql = "SELECT * FROM by_bg"
                + " WHERE "
                + "_current_time >= " + beginTime + " "
                + "AND _current_time <= " + endTime + " AND "
                + "_type = " + type
                + " ORDER BY _current_time DESC";
        Cursor cursor = db.rawQuery(sql, null);

        return getDybgList(cursor);
    }

    public List<DybgBean> findRecords(long beginTime, long endTime, int order) {
        String sql = "select * from by_bg where _current_time >= " + beginTime +
                " and _current_time <= " + endTime +
                " order by _current_time";
        // order 0 sorts ascending and 1 descending. Any other value leaves the bare ORDER BY
        // clause, which SQLite sorts ascending.
        if (order == 0) sql += " asc";
        else if (order == 1) sql += " desc";
        db.beginTransaction();
        Cursor cursor = db.rawQuery(sql, null);
        db.setTransactionSuccessful();
        db.endTransaction();
        return getDybgList(cursor);
    }

    public List<DybgBean> findDybgRecords(long beginTime, long endTime) {
        String sql = "select * from by_bg where _current_time >= " + beginTime +
                " and _current_time <= " + endTime + " and _type = 1" +
                " order by _current_time desc";
        // Both ends are inclusive, only type-1 rows are returned, and they come newest first.
        db.beginTransaction();
        Cursor cursor = db.rawQuery(sql, null);
        db.setTransactionSuccessful();
        db.endTransaction();
        return getDybgList(cursor);
    }


    public List<DybgBean> findRefBgs(SensorBean sensorBean) {
        // Selects the type-2 rows for this sensor's device id and sensor id, oldest first. A null
        // sensor returns null, and sensorBean.device must be non-null or the id lookup throws.
        if (sensorBean == null) return null;
        String sql = "select * from by_bg where _device_id = " + sensorBean.device.device_id + " and _sensor_id = " + sensorBean.sensor_id + " and _type = 2" +
                " order by _current_time asc";
        db.beginTransaction();
        Cursor cursor = db.rawQuery(sql, null);
        db.setTransactionSuccessful();
        db.endTransaction();
        return getDybgList(cursor);
    }

    /**
     * 插入数据获取数字
     *
     * @param dybgBeanList
     * @return
     */
    @Override
    public int insertRecords(List<DybgBean> dybgBeanList) {
        long start = System.currentTimeMillis();
        // Logs the start time and list size so the matching end log can report how long the batch
        // took.
        LogManager.e("insertRecords:::start=" + start + ",size=" + (dybgBeanList == null ? 0 : dybgBeanList.size()));
        int result = 0;
        // A null list returns 0 without opening a transaction. An empty list commits an empty
        // transaction and also returns 0.
        if (dybgBeanList != null) {
            db.beginTransaction();
            for (DybgBean dybgBean : dybgBeanList) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_device_id", dybgBean.deviceId);
                contentValues.put("_device_name", dybgBean.deviceName);
                contentValues.put("_device_address", dybgBean.deviceAddress);
                contentValues.put("_sensor_id", dybgBean.sensorId);
                contentValues.put("_sensor_index", dybgBean.sensorIndex);
                contentValues.put("_current_id", dybgBean.currentId);
                contentValues.put("_current_index", dybgBean.currentIndex);
                contentValues.put("_current", dybgBean.currentValue);
                contentValues.put("_ref_time", dybgBean.refTime);
                contentValues.put("_current_time", dybgBean.currentTime);
                contentValues.put("_current_trend", dybgBean.currentTrend);
                contentValues.put("_bg", dybgBean.bgValue);
                contentValues.put("_type", dybgBean.type);
                contentValues.put("_handle_time", System.currentTimeMillis());
                // SQLiteDatabase.insert returns -1 when a row fails, so result counts only the
                // rows actually stored. For example, a list of 5 with one failed insert returns 4.
                long id = insertRecord("by_bg", contentValues);
                if (id != -1) result++;
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            LogManager.e("insertRecords:::end=" + System.currentTimeMillis() + ",diff=" + (System.currentTimeMillis() - start));
        }
        return result;
    }

    /**
     * Synchronized on the DAO instance, so two batches cannot interleave their update-then-insert
     * steps through this method. The list must be non-null, because its size is logged before the
     * loop.
     */
    public synchronized void insertOrUpdate(List<DybgBean> dybgBeans) {
        db.beginTransaction();
        long start = System.currentTimeMillis();
        LogManager.e("insertOrUpdate:::start=" + start + ",size=" + dybgBeans.size());
        for (DybgBean dybgBean : dybgBeans) {
            // The row key is (_current_time, _sensor_id, _device_id). When no existing row
            // matches, updateRecord returns 0 and the bean is inserted as a new row, so repeated
            // uploads of the same reading update that row instead of adding one.
            int updateResult = updateRecord(dybgBean);
            if (updateResult == 0) {
                insertRecord(dybgBean);
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        LogManager.e("insertOrUpdate:::end=" + System.currentTimeMillis() + ",diff=" + (System.currentTimeMillis() - start));
    }

    @Override
    public int updateRecord(String tableName, List<DybgBean> dybgBeanList) {
        if (dybgBeanList != null) {
            db.beginTransaction();
            for (DybgBean dybg : dybgBeanList) {
                // Matches on _current_time and _device_id only, ignoring sensor, and changes just
                // _bg and _handle_time. The values are concatenated into the SQL text rather than
                // bound as arguments.
                String updateSql = "update " + tableName + " set "
                        + "_bg = " + dybg.bgValue + ", "
                        + "_handle_time = " + System.currentTimeMillis()
                        + " where "
                        + "_current_time = " + dybg.currentTime + " and "
                        + "_device_id = " + dybg.deviceId;
                db.execSQL(updateSql);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        // Returns 0 whatever number of rows the loop updated.
        return 0;
    }

    /**
     * Rewrites the reading fields of the row whose time, sensor and device match the bean. Device
     * name and address are not changed. The return value is the number of rows db.update changed,
     * and 0 for a null bean or when no row matches.
     */
    public int updateRecord(DybgBean dybgBean) {
        if (dybgBean == null) return 0;
        ContentValues values = new ContentValues();
        values.put("_current_id", dybgBean.currentId);
        values.put("_sensor_index", dybgBean.sensorIndex);
        values.put("_ref_time", dybgBean.refTime);
        values.put("_current_index", dybgBean.currentIndex);
        values.put("_current_time", dybgBean.currentTime);
        values.put("_current", dybgBean.currentValue);
        values.put("_bg", dybgBean.bgValue);
        values.put("_current_trend", dybgBean.currentTrend);
        values.put("_type", dybgBean.type);
        values.put("_handle_time", System.currentTimeMillis());
        int conflictId = db.update("by_bg", values, "_current_time = ? and _sensor_id = ? and _device_id = ?", new String[]{dybgBean.currentTime + "", dybgBean.sensorId + "", dybgBean.deviceId + ""});
        return conflictId;
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long insertRecord(String tableName, ContentValues contentValues) {
        return db.insert(tableName, null, contentValues);
    }

    /**
     * Writes the same columns as insertRecords, including _handle_time set to the moment of the
     * call. Without a surrounding transaction, each call commits on its own.
     */
    public long insertRecord(DybgBean dybgBean) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_device_id", dybgBean.deviceId);
        contentValues.put("_device_name", dybgBean.deviceName);
        contentValues.put("_device_address", dybgBean.deviceAddress);
        contentValues.put("_sensor_id", dybgBean.sensorId);
        contentValues.put("_sensor_index", dybgBean.sensorIndex);
        contentValues.put("_current_id", dybgBean.currentId);
        contentValues.put("_current_index", dybgBean.currentIndex);
        contentValues.put("_current", dybgBean.currentValue);
        contentValues.put("_ref_time", dybgBean.refTime);
        contentValues.put("_current_time", dybgBean.currentTime);
        contentValues.put("_current_trend", dybgBean.currentTrend);
        contentValues.put("_bg", dybgBean.bgValue);
        contentValues.put("_type", dybgBean.type);
        contentValues.put("_handle_time", System.currentTimeMillis());
        return insertRecord("by_bg", contentValues);
    }


    @Override
    public DybgBean getLastDybgBean() {
        DybgBean dybgBean = null;
        // The subquery finds the latest _current_time in the whole table, across all types and
        // devices. If several rows share that time, the one returned is whichever SQLite yields
        // first. An empty table gives null.
        String sql = "select * from by_bg where "
                + "_current_time = (select Max(_current_time) from by_bg)";
        Cursor cursor = db.rawQuery(sql, null);
        List<DybgBean> dybgBeen = getDybgList(cursor);
        if (dybgBeen != null && dybgBeen.size() > 0) dybgBean = dybgBeen.get(0);
        return dybgBean;

    }

    public int getLastIndex(long deviceId, long sensorId) {
        // MAX over the type-1 rows of one device and sensor; the alias keeps the column name
        // "_current_index" so getColumnIndex can find it.
        String sql = "select max(_current_index) as _current_index from by_bg where _device_id = " + deviceId + " and _sensor_id = " + sensorId + " and _type = 1";
        db.beginTransaction();
        Cursor cursor = db.rawQuery(sql, null);
        db.setTransactionSuccessful();
        db.endTransaction();
        // Stays 0 when the cursor has no row to read.
        int lastIndex = 0;
        if (cursor.moveToNext()) {
            lastIndex = cursor.getInt(cursor.getColumnIndex("_current_index"));
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return lastIndex;
    }

    /**
     * Turns every remaining row of the cursor into a DybgBean in cursor order, then closes the
     * cursor, so a cursor cannot be reused after this call. A null cursor gives null; a query with
     * no rows gives an empty list.
     */
    private List<DybgBean> getDybgList(Cursor cursor) {
        if (cursor == null) return null;
        List<DybgBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            DybgBean dybgBean = new DybgBean();
            dybgBean.deviceId = cursor.getLong(cursor.getColumnIndex("_device_id"));
            dybgBean.deviceName = cursor.getString(cursor.getColumnIndex("_device_name"));
            dybgBean.deviceAddress = cursor.getString(cursor.getColumnIndex("_device_address"));
            dybgBean.sensorId = cursor.getLong(cursor.getColumnIndex("_sensor_id"));
            dybgBean.sensorIndex = cursor.getInt(cursor.getColumnIndex("_sensor_index"));
            dybgBean.refTime = cursor.getLong(cursor.getColumnIndex("_ref_time"));
            dybgBean.currentId = cursor.getLong(cursor.getColumnIndex("_current_id"));
            dybgBean.currentIndex = cursor.getInt(cursor.getColumnIndex("_current_index"));
            dybgBean.currentValue = cursor.getDouble(cursor.getColumnIndex("_current"));
            dybgBean.currentTime = cursor.getLong(cursor.getColumnIndex("_current_time"));
            dybgBean.currentTrend = cursor.getInt(cursor.getColumnIndex("_current_trend"));
            dybgBean.bgValue = cursor.getDouble(cursor.getColumnIndex("_bg"));
            dybgBean.type = cursor.getInt(cursor.getColumnIndex("_type"));
            list.add(dybgBean);
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return list;
    }

    public List<DybgBean> getLocalHistoryData(SensorBean sensor) {
        // Picks rows for this sensor's device and sensor that have _current_id 0 and an index
        // above sensor.last_current_index, newest first. For example, with last_current_index 40,
        // indexes 41 and up are returned.
        String sql = "SELECT "
                + "* FROM by_bg WHERE "
                + "_current_id = 0 AND "
                + "_current_index > " + sensor.last_current_index + " AND "
                + "_device_id = " + sensor.device.device_id + " AND "
                + "_sensor_id = " + sensor.sensor_id + " ORDER BY _current_time DESC";
        Cursor c = db.rawQuery(sql, null);
        return getDybgList(c);
    }

    public List<DybgBean> getAllData() {
        String sql = "SELECT * FROM by_bg WHERE _type = 1 ORDER BY _current_time DESC";
        Cursor c = db.rawQuery(sql, null);
        // Maps rows like getDybgList but does not read _current_trend, so currentTrend is left
        // unset on these beans.
        List<DybgBean> list = new ArrayList<>();
        while (c.moveToNext()) {
            DybgBean dybgBean = new DybgBean();
            dybgBean.deviceId = c.getLong(c.getColumnIndex("_device_id"));
            dybgBean.deviceName = c.getString(c.getColumnIndex("_device_name"));
            dybgBean.deviceAddress = c.getString(c.getColumnIndex("_device_address"));
            dybgBean.sensorId = c.getLong(c.getColumnIndex("_sensor_id"));
            dybgBean.sensorIndex = c.getInt(c.getColumnIndex("_sensor_index"));
            dybgBean.refTime = c.getLong(c.getColumnIndex("_ref_time"));
            dybgBean.currentId = c.getLong(c.getColumnIndex("_current_id"));
            dybgBean.currentIndex = c.getInt(c.getColumnIndex("_current_index"));
            dybgBean.currentValue = c.getDouble(c.getColumnIndex("_current"));
            dybgBean.currentTime = c.getLong(c.getColumnIndex("_current_time"));
            dybgBean.bgValue = c.getDouble(c.getColumnIndex("_bg"));
            dybgBean.type = c.getInt(c.getColumnIndex("_type"));
            list.add(dybgBean);
        }
        if (c != null && !c.isClosed()) c.close();
        return list;
    }

    public void insertOrUpdateDevice(List<BleDeviceBean> devices) {
        // Rows are matched by device name. When the update changes no row, a new device row is
        // inserted. Each device is written separately, with no shared transaction.
        if (devices == null) return;
        for (BleDeviceBean device : devices) {
            int updateResult = updateDevice(device);
            if (updateResult <= 0) insertDevice(device);
        }
    }

    public int updateDevice(BleDeviceBean device) {
        ContentValues values = new ContentValues();
        values.put("_device_id", device.device_id);
        values.put("_device_address", device.device_address);
        // Only the id and address change; the name in the WHERE clause is the match key.
        return db.update("device_table", values, "_device_name = ?", new String[]{device.getName()});
    }

    public long insertDevice(BleDeviceBean device) {
        ContentValues values = new ContentValues();
        values.put("_device_id", device.device_id);
        values.put("_device_name", device.getName());
        values.put("_device_address", device.device_address);
        return db.insert("device_table", null, values);
    }

    public List<BleDeviceBean> getHistroyDevices() {
        // DISTINCT removes repeated name and address pairs; pairs with an empty or null name are
        // skipped below.
        String sql = "select distinct _device_name, _device_address from device_table";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor == null) return null;
        List<BleDeviceBean> bleDevices = new ArrayList<>();
        String name;
        String address;
        while (cursor.moveToNext()) {
            name = cursor.getString(cursor.getColumnIndex("_device_name"));
            address = cursor.getString(cursor.getColumnIndex("_device_address"));
            if (!TextUtils.isEmpty(name)) bleDevices.add(new BleDeviceBean(name, address));
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return bleDevices;
    }

    public void close() {
        // Clearing the static reference makes the next getInstance call build a new DAO. The
        // database is closed only if it is still open, and db is then set to null.
        if (instance != null) {
            instance = null;
        }
        if (db != null) {
            if (db.isOpen()) db.close();
            LogManager.e("db db is null");
            db = null;
        }
    }

    /**
     * Asks the current instance to release through BaseDao and clears the static reference; does
     * nothing when no instance exists.
     */
    public static void destory() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

}
