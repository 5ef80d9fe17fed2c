/*
 * Saves notify records and looks one up by requestId.
 */
package so.ttqv2.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.NotifyEntity

@Dao
abstract class NotifyDao{

    /**
     * On a key conflict the stored row is deleted and replaced; the returned Long is the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertNotify(notifyEntity: NotifyEntity) : Long

    /**
     * Returns null when no row has this requestId; if several match, only one is returned.
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_NOTIFY} WHERE requestId= :requestId")
    abstract fun queryNotifyByRequestId(requestId:String): NotifyEntity?
}
