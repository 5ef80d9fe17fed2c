/*
 * Declares Room access to wt_pump_devices: an observable list of all pumps, insert-or-replace
 * keyed by serial, and a lookup of one pump by serial.
 */
package so.ttq.data.hardwares.wtpump.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WTPumpDao {

    @Query("select * from wt_pump_devices")
    LiveData<List<WTPump>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WTPump... pumpDevices);

    /**
     * Returns null when no row has the given serial.
     */
    @Query("select * from wt_pump_devices where _sn = :sn")
    WTPump findBySn(String sn);
}
