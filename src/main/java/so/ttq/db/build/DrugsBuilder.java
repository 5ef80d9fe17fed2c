/*
 * Opens the drugs.db database in the FileCatalog info path. On first creation it builds a single
 * drug_types table. idDBExists checks for the database file at the same directory and file name
 * the constructor uses, without opening it.
 */
package so.ttq.db.build;

import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.sql.DataBaseContext;
import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder;

import java.io.File;

import so.ttq.AppAgentX;
import so.ttq.FileCatalog;

public class DrugsBuilder extends BaseSQLiteBuilder {

    public DrugsBuilder() {
        super(new DataBaseContext(AppAgentX.getApplication(), FileCatalog.Databases.Owner.createInfoPath()), FILENAME, null, NEW_VERSION);
    }

    /**
     * This is a compile-time constant, so it is set before the constructor runs even though it is
     * declared below it.
     */
    public static final int NEW_VERSION = 1;

    private static final String FILENAME = "drugs.db";

    /**
     * 判断数据库是否存在
     *
     * @return true->存在 false->不存在
     */
    public static boolean idDBExists() {
        // Only the file is checked; the database is not opened and no tables are checked.
        return FileManager.checkIsFile(new File(FileCatalog.Databases.Owner.createInfoPath(), FILENAME));
    }

    /**
     * 当数据库文件第一次创建时调用
     *
     * @param db 数据库
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each row holds an autoincrement key, a drug ID, a sort order, a parent ID, a float value
        // and a title.
        String sqlDrug = "CREATE TABLE drug_types(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "_drug_id INTEGER, _order_by INTEGER, _pid INTEGER, _value FLOAT, _title TEXT);";
        db.execSQL(sqlDrug);
    }
}
