/*
 * Stores guiji glucose rows and reads them back sorted by glucosetime: all rows for a member, one
 * member's day, one member's range, or the latest row over all members.
 */
package so.ttqv2.repository.db.dao.bg

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import so.ttqv2.repository.db.DBConstant
import so.ttqv2.repository.entity.bgsource.GuijiEntity

@Dao
abstract class GuijiDao{
    /**
     * In one call, a row that conflicts on a key, such as the unique glucosetime index, replaces
     * the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGuijiList(guijiEntityList: List<GuijiEntity>)

    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_GUIJI} WHERE memberId= :memberId ORDER BY glucosetime")
    abstract fun queryGuijiListByMemberId(memberId: Long) : List<GuijiEntity>

    /**
     * The bounds are built by text concatenation; for example, time = 5 gives '500:00:00' to
     * '523:59:59'. So the Long must carry the exact prefix that glucosetime strings begin with.
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_GUIJI} WHERE memberId= :memberId AND glucosetime between :time || '00:00:00' and :time || '23:59:59' order by glucosetime" )
    abstract fun queryGuijiListByMemberIdAndTime(memberId: Long,time:Long) : List<GuijiEntity>

    //查询类型大于String的关键字是between...and
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_GUIJI} WHERE memberId= :memberId AND glucosetime between :startTime and :endTime order by glucosetime" )
    abstract fun queryGuijiListByMemberIdAndTimeRange(memberId: Long,startTime:Long,endTime:Long) : List<GuijiEntity>

    /**
     * Not filtered by memberId. datetime() turns glucosetime values it cannot parse into NULL,
     * which sorts last in DESC, so the newest parseable row wins. An empty table gives null.
     */
    @Transaction
    @Query("SELECT * FROM ${DBConstant.TABLE.TABLE_GUIJI} ORDER BY datetime(glucosetime) DESC LIMIT 1")
    abstract fun queryLastRecord(): GuijiEntity?
}
