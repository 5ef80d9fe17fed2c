/*
 * Supplies SQL text fragments for schema statements and keeps one writable database from the
 * SQLiteOpenHelper, opened on first use and closed on release. Most fragments start with a space
 * so they can follow a column name directly.
 */
package cn.pelnovia.talnelor.t.tools.sql.build;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseSQLiteBuilder extends SQLiteOpenHelper implements SQLiteBuilder {

    /**
     * For example "_id" + INT + CONSTRAINT_PRIMARY_KEY + CONSTRAINT_AUTO_INCREMENT yields "_id
     * Integer PRIMARY KEY AUTOINCREMENT".
     */
    public final static String CONSTRAINT_PRIMARY_KEY = " PRIMARY KEY";

    public static final String CONSTRAINT_AUTO_INCREMENT = " AUTOINCREMENT";

    public final static String CTINE = "CREATE TABLE IF NOT EXISTS ";

    public final static String CONSTRAINT_UNIQUE = " UNIQUE";

    public final static String CONSTRAINT_NOT_NULL = " NOT NULL";

    /**
     * The result ends with AS and no space, so the query text appended after it must begin with
     * one.
     */
    public static final String createView(String viewName) {
        return "CREATE VIEW " + viewName + " AS";
    }

    public static final String verchar(int max) {
        return " verchar(" + max + ")";
    }

    public static final String avg(String key) {
        return " avg(" + key + ")";
    }

    public static final String avg(String key, String prefix) {
        return " avg(" + key + "." + prefix + ")";
    }

    /**
     * For example foreignKey("fk", "uid", "user", "_id") gives CONSTRAINT fk FOREIGN KEY(uid)
     * REFERENCES user(_id).
     */
    public static final String foreignKey(String foreignKeyName, String foreignKeyField,
                                          String destTableName, String destTableId) {
        return "CONSTRAINT " + foreignKeyName + " FOREIGN KEY("
                + foreignKeyField + ") REFERENCES "
                + destTableName + "(" + destTableId + ")";
    }

    private SQLiteDatabase db;

    protected BaseSQLiteBuilder(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    protected BaseSQLiteBuilder(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized SQLiteDatabase getSQliteDatebase() {
        // The database is opened once and cached; sharing the lock with release keeps a close from
        // running while it is being opened.
        if (db == null) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public synchronized void release() {
        if (db != null) {
            if (db.isOpen()) {
                db.close();
            }
            // Clearing the field lets the next getSQliteDatebase call reopen the database.
            db = null;
        }
    }
}
