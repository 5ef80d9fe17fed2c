/*
 * Stores WeiTai glucose rows per member and reads them sorted by glucosetime: all rows, one day,
 * or a start–end range. The day query builds its bounds by appending '00:00:00' and '23:59:59' to
 * the digits of time as text. queryLastRecord filters by member, orders by datetime(glucosetime)
 * descending, and returns null when the member has no rows.
 */
package so.ttqv2.repository.db.dao.bg

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity

/**
 * 微泰血糖数据
 */
@Dao
abstract class WeiTaiDao {

    /**
     * The list is inserted in one transaction; any row whose key conflicts with a stored one
     * deletes that row and takes its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWeiTaiList(weitaiEntityList: List<WeiTaiEntity>)

    /**
     * 通过用户id查询所有的数据
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_WEITAI} WHERE memberId = :memberId ORDER BY glucosetime")
    abstract fun queryWeiTaiListByMemberId(memberId: Long): List<WeiTaiEntity>

    /**
     * 按时间查询
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_WEITAI} WHERE memberId= :memberId AND glucosetime between :time || '00:00:00' and :time || '23:59:59' order by glucosetime")
    abstract fun queryWeiTaiListByMemberIdAndTime(memberId: Long, time: Long): List<WeiTaiEntity>

    /**
     * 通过用户id查询最后一条数据
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_WEITAI} WHERE memberId = :memberId ORDER BY datetime(glucosetime) DESC LIMIT 1")
    abstract fun queryLastRecord(memberId: Long): WeiTaiEntity?

    //查询类型大于String的关键字是between...and
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_WEITAI} WHERE memberId= :memberId AND glucosetime between :startTime and :endTime order by glucosetime")
    abstract fun queryWeiTaiListByMemberIdAndTimeRange(
        memberId: Long,
        startTime: Long,
        endTime: Long
    ): List<WeiTaiEntity>


}
