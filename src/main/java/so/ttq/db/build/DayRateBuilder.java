/*
 * Defines the DayRateLines.db schema: a table of day lines, a table of rate rows that point to a
 * day line, and a view joining the two. The builder is constructed with a DataBaseContext made
 * from the application and the info path of FileCatalog. onCreate runs the three SQL strings that
 * the nested constant holders put together. The nested classes only hold table, column and SQL
 * constants, and other code can use them to build queries.
 */
package so.ttq.db.build;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import cn.pelnovia.talnelor.t.tools.sql.DataBaseContext;
import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder;
import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;

import so.ttq.AppAgentX;
import so.ttq.FileCatalog;
import so.ttq.db.contract.DateLineColumns;
import so.ttq.db.contract.RecordColumns;

public class DayRateBuilder extends BaseSQLiteBuilder {
    public static final int VERSION = 1;
    public static final String FILENAME = "DayRateLines.db";

    public DayRateBuilder() {
        // The file name and version passed here are FILENAME and VERSION declared above.
        super(new DataBaseContext(AppAgentX.getApplication(), FileCatalog.Databases.Owner.createInfoPath()), FILENAME, null, VERSION);
    }

    /**
     * 当数据库文件第一次创建时调用
     * @param db 数据库
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Order: the day line table is created first, then the rate table that refers to it
        // through a foreign key, and last the view that joins both.
        db.execSQL(DayRateLineEntry.SQL_BUILD);
        db.execSQL(RateEntry.SQL_BUILD);
        db.execSQL(RateEntry.SQL_VIEW_BUILD);
    }

    /**
     * This class is abstract and never instantiated; it only groups the constants of the day line
     * table. BaseColumns supplies _ID, which is "_id".
     */
    public static abstract class DayRateLineEntry implements BaseColumns, DateLineColumns, OffNetContract {
        public static final String TABLE_NAME = "dayLineList";

        public static final String COLUMN_NAME_TIME = "_time";
        public static final String COLUMN_NAME_PLAN = "_plan";

        /**
         * _dayId must be given on every insert because of NOT NULL. In SQLite, a LONG column gets
         * NUMERIC affinity and an Integer PRIMARY KEY is an alias of the rowid.
         */
        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_TIME + " LONG,"
                + COLUMN_NAME_PLAN + " Integer,"
                + "_netType" + " Integer,"
                + "_dayId" + " LONG NOT NULL" +
                ")";
    }

    /**
     * Groups the constants of the rate table and of the view built over it.
     */
    public static abstract class RateEntry implements BaseColumns, RecordColumns {
        public static final String TABLE_NAME = "rateList";
        public static final String VIEW_NAME = "rateView";

        public static final String COLUMN_NAME_BEGIN_TIME = "_beginTime";
        public static final String COLUMN_NAME_END_TIME = "_endTime";
        public static final String COLUMN_NAME_METERING = "_metering";

        public static final String FK_NAME = "_rateline_fk_did";

        /**
         * Each rate row holds DOUBLE begin, end and metering values and a required _recordId. That
         * _recordId is tied by the FK_NAME constraint to a day line _id.
         */
        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_BEGIN_TIME + " DOUBLE,"
                + COLUMN_NAME_END_TIME + " DOUBLE,"
                + COLUMN_NAME_METERING + " DOUBLE,"

                + "_recordId" + " LONG NOT NULL,"//记录id
                + BaseSQLiteBuilder.foreignKey(FK_NAME, "_recordId", DayRateLineEntry.TABLE_NAME, DayRateLineEntry._ID)
                + ")";

        /**
         * The view keeps only rate rows whose _recordId matches a day line, because the join is an
         * inner join. Its _id column is the day line's _id, not the rate row's. For example, two
         * rate rows with _recordId 3 show up as two view rows, both with _id 3 and with that
         * line's _dayId.
         */
        public static final String SQL_VIEW_BUILD = BaseSQLiteBuilder.createView(VIEW_NAME)
                + " SELECT "
                + DayRateLineEntry.TABLE_NAME + "." + "_dayId" + ","

                + DayRateLineEntry.TABLE_NAME + "." + _ID + ","
                + TABLE_NAME + "." + COLUMN_NAME_BEGIN_TIME + ","
                + TABLE_NAME + "." + COLUMN_NAME_END_TIME + ","
                + TABLE_NAME + "." + COLUMN_NAME_METERING
                + " FROM " + TABLE_NAME
                + " INNER JOIN " + DayRateLineEntry.TABLE_NAME
                + " ON " + TABLE_NAME + "." + "_recordId" + "=" + DayRateLineEntry.TABLE_NAME + "." + _ID;
    }
}
