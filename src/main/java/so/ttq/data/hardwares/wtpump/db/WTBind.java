package so.ttq.data.hardwares.wtpump.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A user's binding of a pump (by its serial _sn). index is the last record index read from the
 * pump, so the next sync continues after it.
 */
@Entity(tableName = "wt_binds")
public class WTBind {

    @PrimaryKey
    @ColumnInfo(name = "_id")
    private long id;

    @ColumnInfo(name = "_sn")
    @NonNull
    private String sn = "";

    @ColumnInfo(name = "_user_id")
    private long userId;

    @ColumnInfo(name = "_index", defaultValue = "0")
    private int index;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getSn() {
        return sn;
    }

    public void setSn(@NonNull String sn) {
        this.sn = sn;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
