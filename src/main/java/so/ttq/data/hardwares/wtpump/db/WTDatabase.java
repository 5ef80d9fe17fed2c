/*
 * Declares the Room database over the pump, bind and record tables at schema version 1, with one
 * DAO getter per table.
 */
package so.ttq.data.hardwares.wtpump.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {WTPump.class, WTBind.class, WTRecord.class}, version = 1, exportSchema = false)
public abstract class WTDatabase extends RoomDatabase {

    public abstract WTPumpDao getWtPumpDao();

    public abstract WTBindDao getWtBindDao();

    public abstract WTRecordDao getWtRecordDao();

    // Each call builds a new RoomDatabase instance backed by the file named wt_db in the app's
    // database directory.
    public static WTDatabase get(Context context) {
        return Room.databaseBuilder(context, WTDatabase.class, "wt_db").build();
    }
}
