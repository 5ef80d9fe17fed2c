/*
 * Defines and versions the Statistics.db SQLite schema: three tables whose names, columns and
 * CREATE statements live as constants in nested holder classes. The constructor opens the file
 * through a DataBaseContext built from the application and a path from FileCatalog, at version
 * VER_NEW. onCreate runs the three CREATE statements with every current column. onUpgrade walks an
 * older file forward one version step at a time, so it ends with the same columns, though not
 * always with the same constraints.
 */
package so.ttq.db.build;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import cn.pelnovia.talnelor.t.tools.sql.DataBaseContext;
import cn.pelnovia.talnelor.t.tools.sql.build.BaseSQLiteBuilder;

import so.ttq.AppAgentX;
import so.ttq.FileCatalog;
import so.ttq.db.contract.DateLineColumns;

public class StatisticsBuilder extends BaseSQLiteBuilder {

	/**
	 * Schema versions. VER_NEW works out to 3 and is the version handed to the base class, so a
	 * further schema change needs a new constant here and a matching step in onUpgrade.
	 */
	public static final int VER_1 = 1;
	public static final int VER_2 = 2;
	public static final int VER_NEW = VER_2 + 1;
	public static final String FILENAME = "Statistics.db";

	public StatisticsBuilder() {
		// Passes a null cursor factory and VER_NEW. The file's location comes from the
		// DataBaseContext and the FileCatalog path, with FILENAME naming the file within it.
		super(new DataBaseContext(AppAgentX.getApplication(), FileCatalog.Databases.Owner.createInfoPath()), FILENAME, null, VER_NEW);
	}

	/**
	 * Creates all three tables with every column, including those that onUpgrade adds to older
	 * files, so a fresh file needs no ALTER steps. IF NOT EXISTS keeps a rerun from failing on
	 * tables already present.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(HomeStatisticsEntry.SQL_BUILD);
		db.execSQL(CalendarDayStatisticsEntry.SQL_BUILD);
		db.execSQL(TableStatisticsEntry.SQL_BUILD);
	}

	/**
	 * Steps fall through by version. oldVersion 1 adds the menstrual column, sets ver to 2, then
	 * also runs the second block, giving three ALTERs. oldVersion 2 runs only the second block's
	 * two ALTERs. Any other value changes nothing, and newVersion is not read.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        int ver = oldVersion;
        if(ver == VER_1) {
		    // ADD COLUMN declares plain Integer without NOT NULL, so in upgraded files the new
		    // columns are nullable and existing rows hold null in them, unlike files built by
		    // onCreate.
		    db.execSQL("ALTER TABLE " + CalendarDayStatisticsEntry.TABLE_NAME + " ADD COLUMN " + CalendarDayStatisticsEntry.COLUMN_NAME_MENSTRUAL + " Integer" + ";");
            // Moving ver forward lets a version-1 file continue into the next step; any step added
            // after VER_2 needs the same hand-off.
            ver = VER_2;
        }
        if(ver == VER_2) {
		    db.execSQL("ALTER TABLE " + CalendarDayStatisticsEntry.TABLE_NAME + " ADD COLUMN " + CalendarDayStatisticsEntry.COLUMN_NAME_PART + " Integer" + ";");
		    db.execSQL("ALTER TABLE " + CalendarDayStatisticsEntry.TABLE_NAME + " ADD COLUMN " + CalendarDayStatisticsEntry.COLUMN_NAME_BATTERY + " Integer" + ";");
        }

    }

    /**
     * Column names and CREATE statement for HomeStatisticsList. Every value column is NOT NULL, so
     * an insert must supply all six.
     */
    public static abstract class HomeStatisticsEntry implements BaseColumns {
		public static final String TABLE_NAME = "HomeStatisticsList";
		public static final String COLUMN_NAME_TOTAL_AVG = "_totalAvg";
		public static final String COLUMN_NAME_LIMOSIS_AVG = "_limosisAvg";
		public static final String COLUMN_NAME_BEFORESLEEP_AVG = "_beforeSleepAvg";
		public static final String COLUMN_NAME_DEVIATION = "_deviation";
		public static final String COLUMN_NAME_LOW_COUNT = "_lowCount";
		public static final String COLUMN_NAME_HEIGHT_COUNT = "_heightCount";

		/**
		 * _ID is declared LONG PRIMARY KEY, which in SQLite is not the INTEGER PRIMARY KEY rowid
		 * alias. The key is therefore an ordinary column and is not filled in automatically when
		 * omitted.
		 */
		public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + HomeStatisticsEntry.TABLE_NAME + "("
				+ HomeStatisticsEntry._ID + " LONG PRIMARY KEY,"
				+ HomeStatisticsEntry.COLUMN_NAME_TOTAL_AVG + " DOUBLE NOT NULL,"
				+ HomeStatisticsEntry.COLUMN_NAME_LIMOSIS_AVG + " DOUBLE NOT NULL,"
				+ HomeStatisticsEntry.COLUMN_NAME_BEFORESLEEP_AVG + " DOUBLE NOT NULL,"
				+ HomeStatisticsEntry.COLUMN_NAME_DEVIATION + " DOUBLE NOT NULL,"
				+ HomeStatisticsEntry.COLUMN_NAME_LOW_COUNT + " Integer NOT NULL,"
				+ HomeStatisticsEntry.COLUMN_NAME_HEIGHT_COUNT + " Integer NOT NULL)";
	}

	/**
	 * Column names and CREATE statement for DayStatisticsList. It also takes _DID from
	 * DateLineColumns and _COUNT from BaseColumns.
	 */
	public static abstract class CalendarDayStatisticsEntry implements BaseColumns, DateLineColumns {
		public static final String TABLE_NAME = "DayStatisticsList";
		public static final String COLUMN_NAME_CHANGE_TUBE = "_isChangeTube";
		public static final String COLUMN_NAME_CHANGE_DRUG = "_isChangeDrug";
		public static final String COLUMN_NAME_MENSTRUAL = "_isMenstrual";
		public static final String COLUMN_NAME_BATTERY = "_isChangeBattery";
		public static final String COLUMN_NAME_PART = "_isChangePart";

		public static final String COLUMN_NAME_COLORTYPE = "_colorType";
		public static final String COLUMN_NAME_AVG_BLOODSUGAR = "_avg";
		public static final String COLUMN_NAME_SUM_INSUNLIN = "_sum";
		public static final String COLUMN_NAME_DEVIATION = "_deviation";
		/**
		 * _ID as Integer PRIMARY KEY is SQLite's rowid alias, so a value is assigned when it is
		 * omitted. _COUNT is the only nullable column; _DID and every other value column must be
		 * supplied.
		 */
		public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + CalendarDayStatisticsEntry.TABLE_NAME + "("
				+ CalendarDayStatisticsEntry._ID + " Integer PRIMARY KEY,"
				+ CalendarDayStatisticsEntry._COUNT + " Integer,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_CHANGE_TUBE + " Integer NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_CHANGE_DRUG + " Integer NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_MENSTRUAL + " Integer NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_COLORTYPE + " Integer NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_AVG_BLOODSUGAR + " DOUBLE NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_SUM_INSUNLIN + " DOUBLE NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_DEVIATION + " DOUBLE NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_BATTERY + " Integer NOT NULL,"
				+ CalendarDayStatisticsEntry.COLUMN_NAME_PART + " Integer NOT NULL,"
				+ CalendarDayStatisticsEntry._DID + " LONG NOT NULL)";
	}

	/**
	 * Column names and CREATE statement for TableStatisticsList: sixteen DOUBLE value columns and
	 * twelve Integer count columns, plus _ID and _DID.
	 */
	public static abstract class TableStatisticsEntry implements BaseColumns, DateLineColumns {
		public static final String TABLE_NAME = "TableStatisticsList";
		public static final String COLUMN_NAME_WEE_HOURS = "_weeHours";
		public static final String COLUMN_NAME_LIMOSIS = "_limosis";
		public static final String COLUMN_NAME_BREAKFAST_LATER = "_breakfastLater";
		public static final String COLUMN_NAME_LUNCH_BEFORE = "_lunchBefore";
		public static final String COLUMN_NAME_LUNCH_LATER = "_lunchLater";
		public static final String COLUMN_NAME_DINNER_LATER = "_dinnerLater";
		public static final String COLUMN_NAME_DINNER_BEFORE = "_dinnerBefore";
		public static final String COLUMN_NAME_SLEEP_BEFORE = "_sleepBefore";
		public static final String COLUMN_NAME_RANDOM = "_random";
		public static final String COLUMN_NAME_MORNING = "_morning";
		public static final String COLUMN_NAME_NOON = "_noon";
		public static final String COLUMN_NAME_NIGHT = "_night";
		public static final String COLUMN_NAME_MAX_MORNING = "_maxMorning";
		public static final String COLUMN_NAME_MAX_NOON = "_maxNoon";
		public static final String COLUMN_NAME_MAX_NIGHT = "_maxNight";
		public static final String COLUMN_NAME_BASIS = "_basis";

		public static final String COLUMN_NAME_MORNING_COUNT = "_morningCount";
		public static final String COLUMN_NAME_NOON_COUNT = "_noonCount";
		public static final String COLUMN_NAME_NIGHT_COUNT = "_nightCount";
		public static final String COLUMN_NAME_WEE_HOURS_COUNT = "_weeHoursCount";
		public static final String COLUMN_NAME_LIMOSIS_COUNT = "_limosisCount";
		public static final String COLUMN_NAME_BREAKFAST_LATER_COUNT = "_breakfastLaterCount";
		public static final String COLUMN_NAME_LUNCH_BEFORE_COUNT = "_lunchBeforeCount";
		public static final String COLUMN_NAME_LUNCH_LATER_COUNT = "_lunchLaterCount";
		public static final String COLUMN_NAME_DINNER_LATER_COUNT = "_dinnerLaterCount";
		public static final String COLUMN_NAME_DINNER_BEFORE_COUNT = "_dinnerBeforeCount";
		public static final String COLUMN_NAME_SLEEP_BEFORE_COUNT = "_sleepBeforeCount";
		public static final String COLUMN_NAME_RANDOM_COUNT = "_randomCount";

		/**
		 * Unlike the other two tables, every value and count column here is nullable, so a row
		 * needs only _DID. _ID is the rowid alias and is assigned when omitted.
		 */
		public static final String SQL_BUILD = "CREATE TABLE IF NOT EXISTS " + TableStatisticsEntry.TABLE_NAME + "("
				+ TableStatisticsEntry._ID + " Integer PRIMARY KEY,"
				+ TableStatisticsEntry.COLUMN_NAME_WEE_HOURS + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_LIMOSIS + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_BREAKFAST_LATER + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_LUNCH_BEFORE + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_LUNCH_LATER + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_DINNER_LATER + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_DINNER_BEFORE + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_SLEEP_BEFORE + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_RANDOM + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_MORNING + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_NOON + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_NIGHT + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_MAX_MORNING + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_MAX_NOON + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_MAX_NIGHT + " DOUBLE,"
				+ TableStatisticsEntry.COLUMN_NAME_BASIS + " DOUBLE,"

				+ TableStatisticsEntry.COLUMN_NAME_MORNING_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_NOON_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_NIGHT_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_WEE_HOURS_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_LIMOSIS_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_BREAKFAST_LATER_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_LUNCH_BEFORE_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_LUNCH_LATER_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_DINNER_LATER_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_DINNER_BEFORE_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_SLEEP_BEFORE_COUNT + " Integer,"
				+ TableStatisticsEntry.COLUMN_NAME_RANDOM_COUNT + " Integer,"

				+ TableStatisticsEntry._DID + " LONG NOT NULL)";
	}
}
