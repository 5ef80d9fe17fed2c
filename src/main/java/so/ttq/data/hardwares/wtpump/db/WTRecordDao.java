/*
 * Declares the record queries Room implements: batch inserts that abort on a key conflict, a full
 * read, the latest record per bind id by time text, and a per-day prefix match.
 */
package so.ttq.data.hardwares.wtpump.db;

import static androidx.room.OnConflictStrategy.ABORT;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WTRecordDao {
    @Insert(onConflict = ABORT)
    void insert(List<WTRecord> records);

    @Insert(onConflict = ABORT)
    void insert(WTRecord...records);

    @Query("select * from wt_records")
    List<WTRecord> getAll();

    @Query("select * from wt_records where _bind_id=:bindId order by _date desc limit 0,1")
    WTRecord getNewByBindId(long bindId);

    @Query("select * from wt_records where _date like :date||'%' and _bind_id=:bindId")
    List<WTRecord> getRecordsByDate(long bindId, String date);
}
