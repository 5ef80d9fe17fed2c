/*
 * Describes one row of wt_pump_devices, keyed by serial number, with int capacity and endian
 * columns; two pumps are equal when all three values match.
 */
package so.ttq.data.hardwares.wtpump.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "wt_pump_devices")
public class WTPump {

    /**
     * The serial is the primary key, so under the DAO's REPLACE strategy, inserting a pump with an
     * existing serial replaces that row.
     */
    @PrimaryKey
    @ColumnInfo(name = "_sn")
    @NonNull
    private String sn;

    @ColumnInfo(name = "_capacity")
    private int capacity;

    @ColumnInfo(name = "_endian")
    private int endian;

    public String getSn() {
        return sn;
    }

    public void setSn(@NonNull String sn) {
        this.sn = sn;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getEndian() {
        return endian;
    }

    public void setEndian(int endian) {
        this.endian = endian;
    }

    /**
     * Equality compares capacity, endian and serial, and hashCode hashes the same three fields, so
     * equal pumps produce equal hashes in hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WTPump wtPump = (WTPump) o;
        return capacity == wtPump.capacity && endian == wtPump.endian && sn.equals(wtPump.sn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sn, capacity, endian);
    }
}
