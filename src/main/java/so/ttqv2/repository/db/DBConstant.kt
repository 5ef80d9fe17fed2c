/*
 * Keeps the app's single Room database and its schema migrations in one object. The first DAO
 * getter call builds the database lazily, and later calls reuse it; each getter just forwards to
 * that instance. The builder registers only the 7→8 and 10→11 migrations. The TABLE names are
 * interpolated into the migration SQL and into the DAO queries, so those strings must stay in step
 * with them.
 */
package so.ttqv2.repository.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import so.ttq.App
import so.ttqv2.repository.db.dao.Aidex2DataDao
import so.ttqv2.repository.db.dao.NotifyDao
import so.ttqv2.repository.db.dao.analysis.ExposureRecordDao
import so.ttqv2.repository.db.dao.analysis.PageBrowseDao
import so.ttqv2.repository.db.dao.analysis.UserActionDao
import so.ttqv2.repository.db.dao.analysis.VideoActionDao
import so.ttqv2.repository.db.dao.bg.GuijiDao
import so.ttqv2.repository.db.dao.bg.WeiTaiDao

object DBConstant {

    /**
     * Goes straight from version 1 to 5 by rebuilding the guiji table; the 2→5, 3→5 and 4→5
     * objects below run the same rebuild.
     */
    val MIGRATION_1_5 = object : Migration(1, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            updateGuijiTable(database)
        }
    }

    val MIGRATION_2_5 = object : Migration(2, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            updateGuijiTable(database)
        }
    }

    val MIGRATION_3_5 = object : Migration(3, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            updateGuijiTable(database)
        }
    }

    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            updateGuijiTable(database)
        }
    }

    val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds a nullable params column to the user action table; rows that already exist get
            // NULL in it.
            database.execSQL("ALTER TABLE ${TABLE.TABLE_USER_ACTION} ADD COLUMN params TEXT")
        }
    }

    val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds the channelType and channelId columns to the user action table as two separate
            // statements.
            database.execSQL("ALTER TABLE ${TABLE.TABLE_USER_ACTION} ADD channelType params TEXT")
            database.execSQL("ALTER TABLE ${TABLE.TABLE_USER_ACTION} ADD channelId params TEXT")
        }
    }

    /**
     * Rebuilds table_guiji with a fixed column set, then adds a unique index on glucosetime. The
     * INSERT … SELECT has no column list on the insert side, so the SELECT must name the columns
     * in the same order as the CREATE TABLE. The old table has to be dropped before the rename,
     * because the target name would otherwise still be taken. The index is created last so it
     * belongs to the renamed table. If two copied rows share a glucosetime, creating the unique
     * index fails and the migration throws.
     */
    private fun updateGuijiTable(database: SupportSQLiteDatabase) {
        //1、创建新的临时表
        database.execSQL("CREATE TABLE new_table_guiji " +
                "(guijiId INTEGER NOT NULL primary key autoincrement, " +
                "deviceid TEXT NOT NULL DEFAULT null," +
                "dataindex TEXT NOT NULL DEFAULT null," +
                "glucosevalue TEXT NOT NULL DEFAULT null," +
                "glucosetime TEXT NOT NULL DEFAULT null," +
                "memberId INTEGER NOT NULL DEFAULT null)"
        )
        //2、将原表中的数据复制到新的临时表中
        database.execSQL("INSERT INTO new_table_guiji " +
                "SELECT guijiId, deviceid, dataindex, glucosevalue, glucosetime, memberId " +
                "FROM table_guiji"
        )
        //3、删除原有的表
        database.execSQL("DROP TABLE table_guiji")
        //4、将新的临时表重命名为原表
        database.execSQL("ALTER TABLE new_table_guiji RENAME TO table_guiji")

        database.execSQL("create unique index index_table_guiji_glucosetime on table_guiji (glucosetime)")
    }

    object TABLE {
        const val TABLE_WEITAI = "table_weitai"
        const val TABLE_GUIJI = "table_guiji"
        const val TABLE_AIDEX2 = "table_aidex2"
        const val TABLE_NOTIFY = "table_notify"
        const val TABLE_VIDEO_ACTION = "table_video_action"
        const val TABLE_USER_ACTION = "table_user_action"
        const val TABLE_PAGE_BROWSE = "table_page_browse"
        const val TABLE_EXPOSURE_RECORD = "table_exposure_record"
    }

    /**
     * Each getter below returns the DAO from the shared database, so the first call to any of them
     * builds it.
     */
    fun getWeiTaiDao(): WeiTaiDao {
        return getAppDataBase().getWeiTaiDao()
    }

    fun getNotifyDao(): NotifyDao {
        return getAppDataBase().getNotifyDao()
    }

    fun getGuijiDao(): GuijiDao {
        return getAppDataBase().getGuijiDao()
    }

    fun getVideoActionDao(): VideoActionDao {
        return getAppDataBase().getVideoActionDao()
    }

    fun getUserActionDao(): UserActionDao {
        return getAppDataBase().getUserActionDao()
    }

    fun getPageBrowseDao(): PageBrowseDao {
        return getAppDataBase().getPageBrowseDao()
    }

    fun getAidex2DataDao(): Aidex2DataDao {
        return getAppDataBase().getAidex2DataDao()
    }

    fun getExposureRecordDao(): ExposureRecordDao {
        return getAppDataBase().getExposureRecordDao()
    }

    /**
     * The first call builds the database object through Room and later calls reuse it, and every
     * DAO getter above goes through it. Queries may run on the main thread. An upgrade with no
     * registered migration path drops and recreates the tables, so their rows are lost.
     */
    fun getAppDataBase(): TTQAppDataBase {
        return database
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * instance. It needs App.getInstance() to be ready at that first call, and it stores the data
     * in the "ttq.database" file.
     */
    private val database: TTQAppDataBase by lazy {
        Room.databaseBuilder(
            App.getInstance(),
            TTQAppDataBase::class.java,
            "ttq.database"
        )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_7_8)
            .addMigrations(MIGRATION_10_11)
            .build()
    }
}
