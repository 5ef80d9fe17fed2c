/*
 * Opens a database file by path with SQLiteDatabase.openDatabase rather than through an open
 * helper, so no schema is created or upgraded. The handle is opened on first request and cached
 * until release.
 */
package cn.pelnovia.talnelor.t.tools.sql.build;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseSQLiteBuilder2 implements SQLiteBuilder {
    private SQLiteDatabase db;

    protected String mFilePath;
    protected SQLiteDatabase.CursorFactory mCursorFactory;
    protected int mFlags;
    protected DatabaseErrorHandler mErrorHandler;

    public BaseSQLiteBuilder2(String filePath) {
        // The one-argument form opens read-only, with no cursor factory and no error handler.
        this(filePath, null, SQLiteDatabase.OPEN_READONLY);
    }

    public BaseSQLiteBuilder2(String filePath, SQLiteDatabase.CursorFactory factory, int flags) {
        this(filePath, factory, flags, null);
    }


    public BaseSQLiteBuilder2(String filePath, SQLiteDatabase.CursorFactory factory, int flags, DatabaseErrorHandler errorHandler) {
        mFilePath = filePath;
        mCursorFactory = factory;
        mErrorHandler = errorHandler;
        mFlags = flags;
    }

    @Override
    public synchronized SQLiteDatabase getSQliteDatebase() {
        if (db == null) {
            // If the file cannot be opened with these flags, openDatabase throws and db stays
            // null, so the next call tries again.
            db = SQLiteDatabase.openDatabase(mFilePath, mCursorFactory, mFlags, mErrorHandler);
        }
        return db;
    }

    @Override
    public synchronized void release() {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
            db = null;
        }
    }
}
