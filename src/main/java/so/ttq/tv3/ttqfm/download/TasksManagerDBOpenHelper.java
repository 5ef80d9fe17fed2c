/*
 * Creates the SQLite table for saved downloads the first time the database file is opened.
 */
package so.ttq.tv3.ttqfm.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of saved FM downloads: one table, TasksManagerDBController.TABLE_NAME, keyed by the
 * download id.
 */
public class TasksManagerDBOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "tasksmanager.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which changes nothing here.
     */
    public static final int DATABASE_VERSION = 1;

    public TasksManagerDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names match the keys TasksManagerModel.toContentValues writes; id as INTEGER
        // PRIMARY KEY holds the download id itself, so two rows can't share one.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TasksManagerDBController.TABLE_NAME
                + "(id INTEGER PRIMARY KEY, name VARCHAR, url VARCHAR, path VARCHAR,"
                + " img_url VARCHAR, web_url VARCHAR, author VARCHAR, share_id VARCHAR)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
