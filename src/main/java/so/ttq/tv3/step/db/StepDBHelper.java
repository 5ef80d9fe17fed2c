/*
 * Manages the SQLite database "step.db" at version 2, which stores step rows per member and day.
 * One lazily created shared instance, built on the application context, hands out a single cached
 * writable connection. release closes that connection, so the next request opens a fresh one.
 */
package so.ttq.tv3.step.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import so.ttq.AppAgentX;

public class StepDBHelper extends SQLiteOpenHelper {

	public static StepDBHelper mStepDBHelper = null;

	private SQLiteDatabase db;

	public static StepDBHelper getInstance() {
		if (mStepDBHelper == null) {
			mStepDBHelper = new StepDBHelper(AppAgentX.getApplication());
		}
		return mStepDBHelper;
	}

	public StepDBHelper(Context context) {
		super(context, "step.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE step" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,memberId INTEGER"
				+ ",today TEXT,dateTime VARCHAR(30),previousStep TEXT ,step TEXT )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Version 1 tables have no dateTime column, so upgrading from version 1 adds it with
		// default 0; a fresh install gets the column from onCreate.
		if (oldVersion == 1) {
			db.execSQL("ALTER TABLE step ADD COLUMN dateTime VARCHAR(30) DEFAULT 0");
		}
	}

	public synchronized SQLiteDatabase getSQliteDatebase() {
		if (db == null) {
			db = getWritableDatabase();
		}
		return db;
	}

	public synchronized void release() {
		if (db != null) {
			if (db.isOpen()) {
				db.close();
			}
			db = null;
		}
	}
}
