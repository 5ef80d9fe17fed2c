/*
 * Implements Dao over the step table, using the connection cached in StepDBHelper. Each call goes
 * through openDb, which fetches the connection again when the one held is null or closed, so calls
 * keep working after release. find returns a Cursor that the caller has to close.
 */
package so.ttq.tv3.step.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class StepDaoImp implements Dao {

	private SQLiteDatabase db;

	private final String TABL_NAME = "step";

	public StepDaoImp() {
		this.db = StepDBHelper.getInstance().getSQliteDatebase();
	}

	private SQLiteDatabase openDb() {
		// After release() closes the shared connection, the reference held here is closed as well,
		// so the helper opens a new one.
		if (db == null || !db.isOpen()) {
			db = StepDBHelper.getInstance().getSQliteDatebase();
		}
		return db;
	}

	@Override
	public Cursor find(long memberId, String today) {
		return openDb().query(TABL_NAME, new String[] { "memberId", "today", "dateTime", "previousStep", "step" },
				"memberId=" + memberId + " and today=?", new String[] { String.valueOf(today) }, null, null, null, null);
	}

	@Override
	public void insert(ContentValues values) {
		openDb().insert(TABL_NAME, null, values);
	}

	@Override
	public void delete(long memberId) {
		// Removes the rows for every day of this member, not only today's.
		openDb().delete(TABL_NAME, "memberId=?", new String[] { memberId + "" });
	}

	@Override
	public void update(ContentValues values, long memberId, String today) {
		openDb().update(TABL_NAME, values, "memberId=? and today=?", new String[] { memberId + "", today });
	}

	@Override
	public void clearTable() {
		openDb().delete(TABL_NAME, null, null);
	}

	@Override
	public void release() {
		StepDBHelper.getInstance().release();
	}

}
