/*
 * Runs single-table operations on a given database, matching rows by the _id column with the id
 * passed as a string bind argument. Transactions follow the Android order: openTransaction, then
 * succeedTransaction once the work succeeds, then closeTransaction in every case.
 */
package cn.pelnovia.talnelor.t.tools.sql.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseDao implements Dao {

    protected SQLiteDatabase db;

    /**
     * 当前操作的表名称
     */
    protected String mTableName;


    protected BaseDao(SQLiteDatabase db, String tableName) {
        mTableName = tableName;
        this.db = db;
    }

    @Override
    public Cursor find(long id) {
        return db.query(mTableName, null, "_id=?",
                new String[]{id + ""}, null, null, null);
    }

    @Override
    public long insert(ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return db.insert(mTableName, null, values);
    }

    @Override
    public int delete(long id) {
        return db.delete(mTableName, "_id=?", new String[]{id + ""});
    }

    @Override
    public synchronized long update(ContentValues values, long id) {
        return db.update(mTableName, values, "_id=?", new String[]{id + ""});
    }

    @Override
    public void clearTable() {
        // A null where clause deletes every row but keeps the table.
        db.delete(mTableName, null, null);
    }

    @Override
    public void openTransaction() {
        db.beginTransaction();
    }

    @Override
    public void closeTransaction() {
        // Ending a transaction that was not marked successful rolls back its changes.
        db.endTransaction();
    }

    @Override
    public void succeedTransaction() {
        db.setTransactionSuccessful();
    }


    @Override
    public void release() {
        if (db != null && db.isOpen()) {
            db.close();
            db = null;
        }
    }
}
