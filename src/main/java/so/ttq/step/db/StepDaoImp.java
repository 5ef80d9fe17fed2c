/*
 * Implements Dao over the "step" table of the shared StepDBHelper database. Rows are matched by
 * memberId, and also by today in find and update; memberId is turned into a string because
 * selection arguments are strings.
 */
package so.ttq.step.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import so.ttq.tv3.step.db.Dao;

public class StepDaoImp implements Dao{
    private final String TABL_NAME = "step";
    private SQLiteDatabase db;

    public StepDaoImp() {
        // Takes the database once; every method of this instance uses this reference.
        db =   StepDBHelper.getInstance().getSQliteDatebase();
    }

    @Override
    public Cursor find(long memberId, String today) {
        // Returns the cursor open; the caller reads and closes it.
        Cursor cursor = db.query(
                TABL_NAME, new String[]{"memberId", "today", "previousStep", "step"},
                "memberId=? and today=?", new String[]{memberId + "", today}, null, null, null,
                null);
        return cursor;
    }

    @Override
    public void insert(ContentValues cv) {
        db.insert(TABL_NAME, null, cv);
    }

    @Override
    public void delete(long memberId) {
        // Removes the member's rows for every day, not only for one day.
        db.delete(TABL_NAME, "memberId=?", new String[]{memberId + ""});
    }

    @Override
    public void update(ContentValues cv, long memberId, String today) {
        db.update(TABL_NAME, cv, "memberId=? and today=?", new String[]{memberId + "", today});
    }

    @Override
    public void clearTable() {
        db.delete(TABL_NAME, null, null);
    }

    @Override
    public void release() {
        // Closes the helper's shared database, which is the same object this instance holds in db.
        StepDBHelper.getInstance().release();
    }
}
