/*
 * Queues exposure records, lists the ones not yet uploaded, and writes back their changed state.
 */
package so.ttqv2.repository.db.dao.analysis

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.analysis.ExposureRecordEntity

@Dao
abstract class ExposureRecordDao {

    /**
     * IGNORE keeps the stored row and skips the conflicting one, unlike the REPLACE used in the
     * other DAOs.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entitys: List<ExposureRecordEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(entity: ExposureRecordEntity)

    /**
     * Rows with uploaded = 0 are the pending ones.
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_EXPOSURE_RECORD} WHERE uploaded = 0")
    abstract fun queryNeedUploadEntity(): MutableList<ExposureRecordEntity>

    /**
     * Matches rows by primary key; entities with no stored row are skipped.
     */
    @Update
    abstract fun update(entitys: List<ExposureRecordEntity>)
}
