/*
 * Keeps video action events, returns the ones not yet uploaded, and updates them by primary key.
 */
package so.ttqv2.repository.db.dao.analysis

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.analysis.VideoActionEntity

@Dao
abstract class VideoActionDao {
    /**
     * A key conflict deletes the stored row and inserts this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(videoActionEntity: VideoActionEntity)

    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_VIDEO_ACTION} WHERE uploaded = 0")
    abstract fun queryNeedUploadEntity(): MutableList<VideoActionEntity>

    /**
     * Entities with no matching primary key are skipped.
     */
    @Update
    abstract fun update(actions: List<VideoActionEntity>)
}
