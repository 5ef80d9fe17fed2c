/*
 * Defines operations on step records keyed by member id and day string, plus clearing the table
 * and releasing the database.
 */
package so.ttq.tv3.step.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface Dao {
	public Cursor find(long memberId, String today);

	public void insert(ContentValues values);

	public void delete(long memberId);

	public void update(ContentValues values, long memberId, String today);

	public void clearTable();

	public void release();
}
