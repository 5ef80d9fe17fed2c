/*
 * Declares the Room database schema: the eight entity classes that become tables, version 12, and
 * one abstract DAO getter per table group. Room generates the implementation, and DBConstant
 * builds it. Because exportSchema is false, no schema JSON is written.
 */
package so.ttqv2.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase
import so.ttqv2.repository.db.dao.Aidex2DataDao
import so.ttqv2.repository.db.dao.NotifyDao
import so.ttqv2.repository.db.dao.analysis.ExposureRecordDao
import so.ttqv2.repository.db.dao.analysis.PageBrowseDao
import so.ttqv2.repository.db.dao.analysis.UserActionDao
import so.ttqv2.repository.db.dao.analysis.VideoActionDao
import so.ttqv2.repository.db.dao.bg.GuijiDao
import so.ttqv2.repository.db.dao.bg.WeiTaiDao
import so.ttqv2.repository.entity.NotifyEntity
import so.ttqv2.repository.entity.analysis.ExposureRecordEntity
import so.ttqv2.repository.entity.analysis.PageBrowseEntity
import so.ttqv2.repository.entity.analysis.UserActionEntity
import so.ttqv2.repository.entity.analysis.VideoActionEntity
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity
import so.ttqv2.repository.entity.bgsource.GuijiEntity
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity

/**
 * Raising version needs a matching Migration in DBConstant's builder; without one, Room's
 * destructive fallback clears the tables.
 */
@Database(
    entities = [
        WeiTaiEntity::class,
        GuijiEntity::class,
        Aidex2DataEntity.Aidex2Data::class,
        NotifyEntity::class,
        VideoActionEntity::class,
        UserActionEntity::class,
        PageBrowseEntity::class,
        ExposureRecordEntity::class
    ],
    version = 12,
    exportSchema = false
)
/**
 * For each abstract getter, Room generates code that returns the DAO bound to this database.
 */
abstract class TTQAppDataBase : RoomDatabase() {
    abstract fun getWeiTaiDao(): WeiTaiDao

    abstract fun getNotifyDao(): NotifyDao

    abstract fun getGuijiDao(): GuijiDao

    abstract fun getVideoActionDao(): VideoActionDao

    abstract fun getUserActionDao(): UserActionDao

    abstract fun getPageBrowseDao(): PageBrowseDao

    abstract fun getAidex2DataDao(): Aidex2DataDao

    abstract fun getExposureRecordDao(): ExposureRecordDao
}
