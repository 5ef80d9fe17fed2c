/*
 * Declares Room access to the wt_binds table: insert-or-replace and delete of bind rows, plus a
 * transactional lookup that returns a user's bind joined with its pump.
 */
package so.ttq.data.hardwares.wtpump.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

@Dao
public interface WTBindDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WTBind... records);

    @Delete
    void delete(WTBind... records);

    @Transaction
    @Query("select * from wt_binds where _user_id=:userId")
    WTBindPump findBindPumpByUserId(long userId);
}
