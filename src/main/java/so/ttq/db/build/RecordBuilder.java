/*
 * Defines one SQLite file, records.db, holding a parent table recordList, seven detail tables
 * whose rows point back at a record through _recordId, and five read-only views that join them.
 * Each nested Entry class holds a table's name, its column names and the SQL strings that build
 * it. The outer class runs those strings from onCreate on a fresh file and from onUpgrade when the
 * stored version is lower than NEW_VERSION. Migration steps run as a chain keyed on oldVersion,
 * and then two views are dropped and rebuilt so they pick up the altered columns. The static
 * helpers check whether the file exists and count its records, closing their connection before
 * returning.
 */
package so.ttq.db.build;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.sql.DataBaseContext;
import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder;
import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;

import java.io.File;

import so.ttq.AppAgentX;
import so.ttq.FileCatalog;
import so.ttq.db.contract.DateLineColumns;
import so.ttq.db.contract.DeleteColumns;
import so.ttq.db.contract.RecordColumns;

/**
 * Both the constructor and idDBExists resolve the directory through
 * FileCatalog.Databases.Owner.createInfoPath() and use the same FILENAME, so the existence check
 * looks at the very file a builder opens.
 */
public class RecordBuilder extends BaseSQLiteBuilder {

    /**
     * Schema version handed to the base builder. onUpgrade has steps for stored versions 1 through
     * 5, so raising this number needs a matching new step there, plus the new columns in the
     * SQL_BUILD strings used for fresh files.
     */
    public static final int NEW_VERSION = 6;

    private static final String FILENAME = "records.db";

    /**
     * Checks for records.db as a regular file on disk without opening it through SQLite.
     */
    public static boolean idDBExists() {
        File tmp = new File(FileCatalog.Databases.Owner.createInfoPath(), FILENAME);
        return FileManager.checkIsFile(tmp);
    }

    public static boolean isEmpty() {// counts as empty while fewer than 500 records exist
        // Each call builds a fresh RecordBuilder and its own writable connection. The finally
        // block closes that connection whether or not the count throws, so callers get no handle
        // back from here.
        RecordBuilder mSQLiteBuilder = new RecordBuilder();
        SQLiteDatabase mSQLiteDatabase = mSQLiteBuilder.getWritableDatabase();
        // acquireReference and releaseReference bracket the query so the reference count stays
        // balanced, and close then drops the connection's own reference.
        mSQLiteDatabase.acquireReference();
        try {
            // queryNumEntries counts every row of recordList, including rows flagged through
            // _isDelete. With 499 rows, deleted or not, the method returns true; with 500 it
            // returns false.
            long countAll = DatabaseUtils.queryNumEntries(mSQLiteDatabase, RecordEntry.TABLE_NAME);
            return countAll < 500L;
        } finally {
            mSQLiteDatabase.releaseReference();
            mSQLiteDatabase.close();
        }
    }

    public RecordBuilder() {
        // The DataBaseContext built on the application and the info path is what places the file
        // in that directory rather than the app's default database folder.
        super(new DataBaseContext(AppAgentX.getApplication(), FileCatalog.Databases.Owner.createInfoPath()), FILENAME, null, NEW_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // recordList is created first, and every detail table after it names recordList in its
        // foreign key. Each statement is CREATE TABLE IF NOT EXISTS, so running one against a
        // table that already exists changes nothing.
        db.execSQL(RecordEntry.SQL_BUILD);
        db.execSQL(BloodSugarEntry.SQL_BUILD);
        db.execSQL(InsulinEntry.SQL_BUILD);
        db.execSQL(SportEntry.SQL_BUILD);
        db.execSQL(FoodEntry.SQL_BUILD);
        db.execSQL(MoodEntry.SQL_BUILD);
        db.execSQL(PhotoEntry.SQL_BUILD);
        db.execSQL(MemoEntry.SQL_BUILD);

        // The views come after every table, since each one joins recordList with one or more of
        // the detail tables created above.
        db.execSQL(BloodSugarEntry.SQL_VIEW_BUILD);
        db.execSQL(BloodSugarEntry.SQL_VIEW_BUILD_2);
        db.execSQL(InsulinEntry.SQL_VIEW_BUILD);
        db.execSQL(RecordEntry.SQL_VIEW_BUILD);
        db.execSQL(MoodEntry.SQL_VIEW_BUILD);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);


        // Each step handles one version and then sets oldVersion to the next, so the if blocks
        // fall through in sequence. A file stored at version 2 skips this block, runs the 2, 3, 4
        // and 5 steps, and ends at the current schema. The blocks must stay in version order for
        // this to work.
        if (oldVersion == 1) {
            // Every column these steps add is also present in the matching SQL_BUILD string, so
            // fresh files and upgraded files end with the same columns.
            db.execSQL("ALTER TABLE insulinList ADD COLUMN _drugID Integer");
            db.execSQL("ALTER TABLE insulinList ADD COLUMN _drugCount FLOAT");
            db.execSQL("ALTER TABLE insulinList ADD COLUMN _modifyType Integer");
            db.execSQL("ALTER TABLE insulinList ADD COLUMN _modifyValue DOUBLE");
            db.execSQL("ALTER TABLE recordList ADD COLUMN _alarmDiff LONG");

            oldVersion = 2;
        }

        if (oldVersion == 2) {
            db.execSQL("ALTER TABLE bloodSugarList ADD COLUMN _afterMeal Integer");
            oldVersion = 3;
        }

        if (oldVersion == 3) {
            db.execSQL("ALTER TABLE recordList ADD COLUMN _fromType Integer");

            // ALTER TABLE leaves the new column NULL on existing rows. This update, with no where
            // clause, writes 0 into _fromType for every record, and the logged count is the number
            // of rows it touched.
            ContentValues mContentValues = new ContentValues();
            mContentValues.put(RecordEntry.COLUMN_NAME_FROM_TYPE, 0);

            int count = db.update(RecordEntry.TABLE_NAME, mContentValues, null, null);
            L.d("RecordBuilder", "version 3->4 update count " + count);

            oldVersion = 4;
        }

        if (oldVersion == 4) {
            db.execSQL("ALTER TABLE recordList ADD COLUMN _fromDeviceId LONG");

            //update data
            ContentValues mContentValues = new ContentValues();
            // Same pattern as the step before: every existing record gets _fromDeviceId 0 instead
            // of NULL.
            mContentValues.put(RecordEntry.COLUMN_NAME_FROM_DEVICE_ID, 0);

            int count = db.update(RecordEntry.TABLE_NAME, mContentValues, null, null);
            L.d("RecordBuilder", "version 3->4 update count " + count);

            oldVersion = 5;
        }

        if (oldVersion == 5) {
            // foodList is rebuilt in five statements. The plate column is added so the copy below
            // can select it, the old table is renamed to tempFoodList, FoodEntry.SQL_BUILD creates
            // a new foodList, four columns are copied across, and the temporary table is dropped.
            // This last step does not advance oldVersion.
            db.execSQL("ALTER TABLE foodList ADD COLUMN _foodPlate TEXT");
            db.execSQL("ALTER TABLE foodList RENAME TO tempFoodList");
            db.execSQL(FoodEntry.SQL_BUILD);
            // _id is not in the column list, so copied rows get new ids from the Integer PRIMARY
            // KEY. _foodPlate carries over what the ALTER above gave it, which is NULL on every
            // row.
            db.execSQL("INSERT INTO foodList(_foodCO2,_foodDecs,_foodPlate,_recordId) SELECT _foodCO2,_foodDecs,_foodPlate,_recordId FROM tempFoodList");
            db.execSQL("DROP TABLE tempFoodList");
        }

        // These statements run on every upgrade, whatever the old version was. Dropping and
        // recreating insulinView and fullRecords makes them list the columns added above, while
        // BloodSugarView, BloodSugarView2 and MoodView are left as they are.
        db.execSQL("DROP VIEW " + InsulinEntry.VIEW_NAME);
        db.execSQL("DROP VIEW " + RecordEntry.VIEW_NAME);
        db.execSQL(InsulinEntry.SQL_VIEW_BUILD);
        db.execSQL(RecordEntry.SQL_VIEW_BUILD);

    }

    /**
     * 血糖
     */
    public static abstract class BloodSugarEntry implements android.provider.BaseColumns, RecordColumns {

        /**
         * Each row is tied to a recordList row through the NOT NULL _recordId column named in its
         * foreign key.
         */
        public static final String TABLE_NAME = "bloodSugarList";
        public static final String COLUMN_NAME_STATUS = "_status";
        public static final String COLUMN_NAME_VALUE = "_bgValue";
        public static final String COLUMN_NAME_AFTERMEAL = "_afterMeal";
        public static final String FK_NAME = "_bloodsugar_fk_rid";


        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_STATUS + " Integer,"
                + COLUMN_NAME_AFTERMEAL + " Integer,"
                + COLUMN_NAME_VALUE + " DOUBLE,"
                + "_recordId LONG NOT NULL,"
                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";


        /**
         * Returns, newest _dateLine first, the record's web id, date and day id together with the
         * reading's value, status and after-meal flag. It keeps only readings whose value is not 0
         * and whose record has _isDelete equal to 0.
         */
        public static final String VIEW_NAME = "BloodSugarView";
        public static final String SQL_VIEW_BUILD = createView(VIEW_NAME) + " SELECT "
                + RecordEntry.TABLE_NAME + "." + RecordEntry.COLUMN_NAME_WEBID + ","
                + RecordEntry.TABLE_NAME + "." + RecordEntry.COLUMN_NAME_DATELINE + ","
                + RecordEntry.TABLE_NAME + "._dayId,"
                + TABLE_NAME + "." + COLUMN_NAME_VALUE + ","
                + TABLE_NAME + "." + COLUMN_NAME_STATUS + ","
                + TABLE_NAME + "." + COLUMN_NAME_AFTERMEAL
                + " FROM " + RecordEntry.TABLE_NAME
                + " INNER JOIN " + TABLE_NAME
                + " ON " + TABLE_NAME + "._recordId = " + RecordEntry.TABLE_NAME + "." + _ID
                + " WHERE " + TABLE_NAME + "." + COLUMN_NAME_VALUE + "<>0 and " + RecordEntry.TABLE_NAME + "._isDelete=0 ORDER BY "
                + RecordEntry.TABLE_NAME + "." + RecordEntry.COLUMN_NAME_DATELINE + " DESC";

        /**
         * Same columns, join and order as BloodSugarView but without the nonzero-value test. A
         * reading of 0 on a live record therefore appears here and not in the first view.
         */
        public static final String VIEW_NAME2 = "BloodSugarView2";
        public static final String SQL_VIEW_BUILD_2 = createView(VIEW_NAME2) + " SELECT "
                + RecordEntry.TABLE_NAME + "." + RecordEntry.COLUMN_NAME_WEBID + ","
                + RecordEntry.TABLE_NAME + "." + RecordEntry.COLUMN_NAME_DATELINE + ","
                + RecordEntry.TABLE_NAME + "._dayId,"
                + TABLE_NAME + "." + COLUMN_NAME_VALUE + ","
                + TABLE_NAME + "." + COLUMN_NAME_STATUS + ","
                + TABLE_NAME + "." + COLUMN_NAME_AFTERMEAL
                + " FROM " + RecordEntry.TABLE_NAME
                + " INNER JOIN " + TABLE_NAME
                + " ON " + TABLE_NAME + "._recordId = " + RecordEntry.TABLE_NAME + "." + _ID
                + " WHERE " + RecordEntry.TABLE_NAME + "._isDelete=0 ORDER BY "
                + RecordEntry.TABLE_NAME + "." + RecordEntry.COLUMN_NAME_DATELINE + " DESC";

    }

    /**
     * 胰岛素
     */
    public static abstract class InsulinEntry implements android.provider.BaseColumns, RecordColumns, DateLineColumns {

        /**
         * Unlike the other detail tables, insulinList keeps its own _dayId and _dateLine columns
         * beside _recordId, and insulinView reads those two from this table rather than from
         * recordList.
         */
        public static final String TABLE_NAME = "insulinList";
        public static final String COLUMN_NAME_PLAN = "_plan";
        public static final String COLUMN_NAME_FASTING_INSULIN_TYPE = "_fastingInsulinType";
        public static final String COLUMN_NAME_INSULIN_TYPE = "_insulinType";
        public static final String COLUMN_NAME_FASTING_INSULIN_VALUE = "_fastingInsulinValue";
        public static final String COLUMN_NAME_INSULIN_VALUE = "_insulinValue";
        public static final String COLUMN_NAME_INSULIN_UNIT = "_insulinUnit";
        public static final String COLUMN_NAME_DRUG_ID = "_drugID";
        public static final String COLUMN_NAME_DRUG_COUNT = "_drugCount";
        public static final String COLUMN_NAME_INSULIN_TIME = "_insulinTime";
        public static final String COLUMN_NAME_MODIFY_TYPE = "_modifyType";
        public static final String COLUMN_NAME_MODIFY_VALUE = "_modifyValue";

        /**
         * Same column name as RecordEntry.COLUMN_NAME_DATELINE, used here for this table's own
         * date column.
         */
        public static final String COLUMN_NAME_DATELINE = "_dateLine";


        public static final String FK_NAME = "_insulin_fk_rid";


        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + "_dayId LONG,"
                + COLUMN_NAME_DATELINE + " LONG,"
                + "_recordId LONG NOT NULL,"

                + COLUMN_NAME_PLAN + " Integer,"
                + COLUMN_NAME_FASTING_INSULIN_TYPE + " Integer,"
                + COLUMN_NAME_INSULIN_TYPE + " Integer,"
                + COLUMN_NAME_FASTING_INSULIN_VALUE + " DOUBLE,"
                + COLUMN_NAME_INSULIN_VALUE + " DOUBLE,"
                + COLUMN_NAME_INSULIN_UNIT + " Integer,"
                + COLUMN_NAME_INSULIN_TIME + " DOUBLE,"
                + COLUMN_NAME_MODIFY_TYPE + " Integer,"
                + COLUMN_NAME_MODIFY_VALUE + " DOUBLE,"
                + COLUMN_NAME_DRUG_ID + " Integer,"
                + COLUMN_NAME_DRUG_COUNT + " FLOAT,"

                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";


        /**
         * Lists every insulin column for rows whose record passes _isDelete=0. Because of that
         * filter, the _isDelete column it carries is 0 on every row it returns.
         */
        public static final String VIEW_NAME = "insulinView";
        public static final String SQL_VIEW_BUILD = createView(VIEW_NAME) + " SELECT "
                + TABLE_NAME + "._dayId,"
                + TABLE_NAME + "." + COLUMN_NAME_DATELINE + ","
                + TABLE_NAME + "." + COLUMN_NAME_PLAN + ","
                + TABLE_NAME + "." + COLUMN_NAME_FASTING_INSULIN_TYPE + ","
                + TABLE_NAME + "." + COLUMN_NAME_INSULIN_TYPE + ","
                + TABLE_NAME + "." + COLUMN_NAME_FASTING_INSULIN_VALUE + ","
                + TABLE_NAME + "." + COLUMN_NAME_INSULIN_VALUE + ","
                + TABLE_NAME + "." + COLUMN_NAME_INSULIN_UNIT + ","
                + TABLE_NAME + "." + COLUMN_NAME_INSULIN_TIME + ","
                + TABLE_NAME + "." + COLUMN_NAME_MODIFY_TYPE + ","
                + TABLE_NAME + "." + COLUMN_NAME_MODIFY_VALUE + ","
                + TABLE_NAME + "." + COLUMN_NAME_DRUG_ID + ","
                + TABLE_NAME + "." + COLUMN_NAME_DRUG_COUNT + ","
                + RecordEntry.TABLE_NAME + "._isDelete"


                + " FROM " + TABLE_NAME
                + " INNER JOIN " + RecordEntry.TABLE_NAME
                + " ON " + TABLE_NAME + "._recordId=" + RecordEntry.TABLE_NAME + "." + _ID

                + " WHERE " + RecordEntry.TABLE_NAME + "._isDelete=0";


    }

    /**
     * 运动
     */
    public static abstract class SportEntry implements android.provider.BaseColumns, RecordColumns {

        /**
         * Each row holds an Integer time, a text description and the owning record's id.
         */
        public static final String TABLE_NAME = "sportList";
        public static final String COLUMN_NAME_TIME = "_sportTime";
        public static final String COLUMN_NAME_DECS = "_sportDecs";

        public static final String FK_NAME = "_sprot_fk_rid";

        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_TIME + " Integer,"
                + COLUMN_NAME_DECS + " TEXT,"

                + "_recordId LONG NOT NULL,"

                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";

    }

    /**
     * 饮食
     */
    public static abstract class FoodEntry implements android.provider.BaseColumns, RecordColumns {

        public static final String TABLE_NAME = "foodList";
        /**
         * Names the table onUpgrade renames foodList to while rebuilding it, although that step
         * writes the name as a literal rather than using this constant.
         */
        public static final String TABLE_NAME_TEMP = "tempFoodList";

        public static final String COLUMN_NAME_CARBOHYDRATE = "_foodCO2";
        public static final String COLUMN_NAME_DECS = "_foodDecs";
        public static final String COLUMN_NAME_PLATE = "_foodPlate";

        public static final String FK_NAME = "_food_fk_rid";

        /**
         * This string serves both onCreate and the version 5 rebuild in onUpgrade, so a column
         * added here also changes the target of that copy. The INSERT there names its columns, so
         * any extra column added here stays NULL on copied rows.
         */
        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_CARBOHYDRATE + " DOUBLE,"
                + COLUMN_NAME_DECS + " TEXT,"
                + COLUMN_NAME_PLATE + " TEXT,"

                + "_recordId LONG NOT NULL,"

                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";

    }

    /**
     * 心情
     */
    public static abstract class MoodEntry implements android.provider.BaseColumns, RecordColumns {

        public static final String TABLE_NAME = "moodList";
        public static final String COLUMN_NAME_VALUE = "_moodValue";


        public static final String FK_NAME = "_mood_fk_rid";

        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_VALUE + " Integer,"

                + "_recordId LONG NOT NULL,"

                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";


        /**
         * Pairs each mood value with its record's _dayId and leaves out records that fail the
         * _isDelete=0 test.
         */
        public static final String VIEW_NAME = "MoodView";
        public static final String SQL_VIEW_BUILD = createView(VIEW_NAME) + " SELECT "
                + TABLE_NAME + "." + COLUMN_NAME_VALUE + ","
                + RecordEntry.TABLE_NAME + "._dayId"
                + " FROM " + TABLE_NAME
                + " INNER JOIN " + RecordEntry.TABLE_NAME
                + " ON " + TABLE_NAME + "._recordId = " + RecordEntry.TABLE_NAME + "." + _ID
                + " WHERE " + RecordEntry.TABLE_NAME + "._isDelete=0";


    }

    /**
     * 照片
     */
    public static abstract class PhotoEntry implements android.provider.BaseColumns, RecordColumns {

        /**
         * Each row stores one path in _path1 against its record.
         */
        public static final String TABLE_NAME = "photoList";
        public static final String COLUMN_NAME_PATH1 = "_path1";


        public static final String FK_NAME = "_photo_fk_rid";

        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_PATH1 + " TEXT,"

                + "_recordId LONG NOT NULL,"

                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";

    }

    /**
     * 备忘
     */
    public static abstract class MemoEntry implements android.provider.BaseColumns, RecordColumns {

        /**
         * Each row stores one text memo in _desc against its record.
         */
        public static final String TABLE_NAME = "memoList";
        public static final String COLUMN_NAME_DECS = "_desc";

        public static final String FK_NAME = "_memo_fk_rid";

        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + _ID + " Integer PRIMARY KEY,"
                + COLUMN_NAME_DECS + " TEXT,"

                + "_recordId LONG NOT NULL,"

                + foreignKey(FK_NAME, "_recordId", RecordEntry.TABLE_NAME, _ID) + ")";

    }

    /**
     * 所有记录
     */
    public static abstract class RecordEntry implements android.provider.BaseColumns, DateLineColumns, OffNetContract, DeleteColumns {

        /**
         * recordList is the parent every detail table references. All five views compare its
         * _isDelete with 0, so a row holding 1, or NULL since no default is declared, drops out of
         * every view.
         */
        public static final String TABLE_NAME = "recordList";
        public static final String COLUMN_NAME_WEBID = "_webId";
        public static final String COLUMN_NAME_DATELINE = "_dateLine";
        public static final String COLUMN_NAME_ALARMDIFF = "_alarmDiff";

        public static final String COLUMN_NAME_FROM_TYPE = "_fromType";
        public static final String COLUMN_NAME_FROM_DEVICE_ID = "_fromDeviceId";


        /**
         * Only _dayId is NOT NULL, so an insert that omits it fails, while the other columns
         * accept NULL. The two source columns get no default here; only upgraded rows were filled
         * with 0.
         */
        public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                //唯一主键
                + _ID + " Integer PRIMARY KEY,"
                //服务器ID
                + COLUMN_NAME_WEBID + " LONG,"
                //创建日期
                + COLUMN_NAME_DATELINE + " LONG,"
                //警报时长
                + COLUMN_NAME_ALARMDIFF + " LONG,"
                //离线记录的 网络状态
                + "_netType Integer,"
                + "_isDelete Integer,"
                //分区id，即日期的年月日
                + "_dayId LONG NOT NULL,"

                //数据从哪里来
                + COLUMN_NAME_FROM_TYPE + " Integer,"
                + COLUMN_NAME_FROM_DEVICE_ID + " LONG"
                + ")";


        public static final String VIEW_NAME = "fullRecords";

        /**
         * Every join is INNER, so a record appears only when it has a matching row in all seven
         * detail tables, and its insulin row must also share the record's _dayId. A record with a
         * blood-sugar row but no sport row is absent. A record with two rows in one detail table
         * appears once for each combination.
         */
        public static final String SQL_VIEW_BUILD = createView(VIEW_NAME) + " SELECT "
                + TABLE_NAME + "._dayId,"
                + TABLE_NAME + "." + COLUMN_NAME_WEBID + ","
                + TABLE_NAME + "." + _ID + ","
                + TABLE_NAME + "." + COLUMN_NAME_DATELINE + ","
                + TABLE_NAME + "." + COLUMN_NAME_ALARMDIFF + ","
                + TABLE_NAME + "." + COLUMN_NAME_FROM_TYPE + ","
                + TABLE_NAME + "." + COLUMN_NAME_FROM_DEVICE_ID + ","

                + SportEntry.TABLE_NAME + "." + SportEntry.COLUMN_NAME_DECS + ","
                + SportEntry.TABLE_NAME + "." + SportEntry.COLUMN_NAME_TIME + ","

                + PhotoEntry.TABLE_NAME + "." + PhotoEntry.COLUMN_NAME_PATH1 + ","

                + MoodEntry.TABLE_NAME + "." + MoodEntry.COLUMN_NAME_VALUE + ","

                + MemoEntry.TABLE_NAME + "." + MemoEntry.COLUMN_NAME_DECS + ","


                + FoodEntry.TABLE_NAME + "." + FoodEntry.COLUMN_NAME_DECS + ","
                + FoodEntry.TABLE_NAME + "." + FoodEntry.COLUMN_NAME_PLATE + ","
                + FoodEntry.TABLE_NAME + "." + FoodEntry.COLUMN_NAME_CARBOHYDRATE + ","

                + BloodSugarEntry.TABLE_NAME + "." + BloodSugarEntry.COLUMN_NAME_VALUE + ","
                + BloodSugarEntry.TABLE_NAME + "." + BloodSugarEntry.COLUMN_NAME_STATUS + ","
                + BloodSugarEntry.TABLE_NAME + "." + BloodSugarEntry.COLUMN_NAME_AFTERMEAL + ","


                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_PLAN + ","

                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_FASTING_INSULIN_TYPE + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_INSULIN_TYPE + ","

                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_FASTING_INSULIN_VALUE + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_INSULIN_UNIT + ","

                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_INSULIN_TIME + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_INSULIN_VALUE + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_MODIFY_TYPE + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_MODIFY_VALUE + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_DRUG_ID + ","
                + InsulinEntry.TABLE_NAME + "." + InsulinEntry.COLUMN_NAME_DRUG_COUNT



                + " FROM " + TABLE_NAME
                + " INNER JOIN " + SportEntry.TABLE_NAME
                + " ON " + SportEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " INNER JOIN " + PhotoEntry.TABLE_NAME
                + " ON " + PhotoEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " INNER JOIN " + MoodEntry.TABLE_NAME
                + " ON " + MoodEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " INNER JOIN " + MemoEntry.TABLE_NAME
                + " ON " + MemoEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " INNER JOIN " + InsulinEntry.TABLE_NAME
                + " ON " + InsulinEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " AND " + InsulinEntry.TABLE_NAME + "._dayId = " + TABLE_NAME + "._dayId"

                + " INNER JOIN " + FoodEntry.TABLE_NAME
                + " ON " + FoodEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " INNER JOIN " + BloodSugarEntry.TABLE_NAME
                + " ON " + BloodSugarEntry.TABLE_NAME + "._recordId = " + TABLE_NAME + "." + _ID

                + " WHERE " + TABLE_NAME + "._isDelete =0";

    }

}
