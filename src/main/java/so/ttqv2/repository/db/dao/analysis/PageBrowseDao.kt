/*
 * Records page-browse events, returns those with uploaded = 0, and saves them back after changes.
 */
package so.ttqv2.repository.db.dao.analysis

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.analysis.PageBrowseEntity

@Dao
abstract class PageBrowseDao {
    /**
     * On a key conflict, the stored row is deleted and this one is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(entity: PageBrowseEntity)

    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_PAGE_BROWSE} WHERE uploaded = 0")
    abstract fun queryNeedUploadEntity(): MutableList<PageBrowseEntity>

    /**
     * Updates rows by primary key; entities not found in the table change nothing.
     */
    @Update
    abstract fun update(entitys: List<PageBrowseEntity>)
}
