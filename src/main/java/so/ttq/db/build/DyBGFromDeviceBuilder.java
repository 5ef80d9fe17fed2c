/*
 * Opens the dyrecords.db database in the FileCatalog info path. When the file is first created,
 * two tables are made: by_bg, which holds per-reading rows with device and sensor fields, and
 * device_table, which lists devices. idDBExists checks for that file at the same directory and
 * name without opening it.
 */
package so.ttq.db.build;

import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.DataBaseContext;
import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder;

import java.io.File;

import so.ttq.AppAgentX;
import so.ttq.FileCatalog;

public class DyBGFromDeviceBuilder extends BaseSQLiteBuilder {

    public DyBGFromDeviceBuilder() {
        super(new DataBaseContext(AppAgentX.getApplication(), FileCatalog.Databases.Owner.createInfoPath()),
                FILENAME, null, NEW_VERSION);
    }

    public static final int NEW_VERSION = 1;

    private static final String FILENAME = "dyrecords.db";

    /**
     * 判断数据库是否存在
     *
     * @return true->存在 false->不存在
     */
    public static boolean idDBExists() {
        // The path is built the same way as in the constructor, so the check matches the file this
        // builder opens.
        return FileManager.checkIsFile(new File(FileCatalog.Databases.Owner.createInfoPath(), FILENAME));
    }

    /**
     * 当数据库文件第一次创建时调用
     *
     * @param db 数据库
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This is logged at error level when onCreate runs.
        LogManager.e("DybgdeviceBuilder oncreate--创建表");

        // Each by_bg row stores its own copy of the device ID, name and address alongside the
        // sensor, time, current and bg values.
        String sqlCurrent = "CREATE TABLE by_bg(_id INTEGER PRIMARY KEY AUTOINCREMENT,_current_id LONG, " +
                "_device_id LONG, _device_name TEXT, _device_address TEXT, _sensor_id LONG, " +
                "_sensor_index INTEGER, _ref_time LONG, _current_index INTEGER, " +
                "_current_time LONG, _current DOUBLE, _bg DOUBLE,_current_trend INTEGER, " +
                "_type INTEGER, _handle_time LONG);";
        db.execSQL(sqlCurrent);

        // No constraint links this table to by_bg; the two tables only share column names.
        String sqlDevice = "CREATE TABLE device_table(_id INTEGER PRIMARY KEY AUTOINCREMENT,_device_id LONG, " +
                "_device_name TEXT, _device_address TEXT);";

        db.execSQL(sqlDevice);


    }

}
