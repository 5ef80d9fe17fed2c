/*
 * Stores and reads Aidex2Data rows by exact millisecond timestamp, and fetches the row with the
 * largest timestamp.
 */
package so.ttqv2.repository.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.bgsource.Aidex2DataEntity

/**
 * Because of REPLACE, an incoming row that conflicts on a key deletes the stored row first. For
 * queryLastData, an empty table makes MAX return NULL; "timestamp = NULL" then matches nothing, so
 * it returns null. If several rows share the maximum, only one of them comes back.
 */
@Dao
abstract class Aidex2DataDao {

    /**
     * aidex2数据入库
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(aidex2Datas: List<Aidex2DataEntity.Aidex2Data>)

    /**
     * 根据时间查询数据 毫秒值
     */
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_AIDEX2} WHERE timestamp = :time")
    abstract fun queryByTime(time: Long): List<Aidex2DataEntity.Aidex2Data>

    /**
     * 查询所有数据，并返回 timestamp 最大的那一条
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_AIDEX2} WHERE timestamp = (SELECT MAX(timestamp) FROM ${DBConstant.TABLE.TABLE_AIDEX2})")
    abstract fun queryLastData(): Aidex2DataEntity.Aidex2Data?
}
