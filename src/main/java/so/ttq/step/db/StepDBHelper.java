/*
 * Opens the local SQLite file "step.db" at version 1, whose single table "step" keys rows by
 * member id and day text. One shared instance from getInstance hands out a cached writable
 * database through getSQliteDatebase until release closes it and clears the cache.
 */
package so.ttq.step.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import so.ttq.App;

public class StepDBHelper extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public static StepDBHelper mStepDBHelper;

    /**
     * Built lazily from the application context on the first call.
     */
    public static StepDBHelper getInstance() {
        if (mStepDBHelper == null) {
            mStepDBHelper = new StepDBHelper(App.getApplication());
        }
        return mStepDBHelper;
    }

    public StepDBHelper(Context context) {
        super(context, "step.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id autoincrements; previousStep and step are stored as TEXT.
        String sql = "CREATE TABLE step(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "memberId INTEGER," + "today TEXT ," +
                "previousStep TEXT ," +
                "step TEXT )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public synchronized SQLiteDatabase getSQliteDatebase(){
        // After release sets db to null, the next call opens a new writable database here.
        if(db == null){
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
