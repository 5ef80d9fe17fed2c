/*
 * Declares row access by id, table clearing, transaction control and release, which BaseDao
 * implements for one table.
 */
package cn.pelnovia.talnelor.t.tools.sql.framework;

import android.content.ContentValues;
import android.database.Cursor;

public interface Dao {


    Cursor find(long id);

    long insert(ContentValues values);

    int delete(long id);

    long update(ContentValues values, long id);

    void clearTable();

    void openTransaction();

    void closeTransaction();

    void succeedTransaction();

    void release();
}
