/*
 * Models one pump log entry stored as a row of wt_records, with an auto-assigned id and a bindId
 * column that groups entries for lookup. The record time stays plain text. The nested Converter
 * and createDateFormat move between that text and Date values in one fixed pattern. toSubmitText
 * flattens a record into a comma-separated line.
 */
package so.ttq.data.hardwares.wtpump.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@Entity(tableName = "wt_records")
public class WTRecord {
    /**
     * Returns a new instance on each call, since SimpleDateFormat keeps mutable parse state and
     * does not support sharing across threads.
     */
    public static SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Each Converter owns one format, so a single instance should not be used from several threads
     * at once.
     */
    static class Converter {
        private SimpleDateFormat format = WTRecord.createDateFormat();
        @TypeConverter
        public Date convertDate(String date) {
            // Text that does not fit the pattern is logged and replaced by the current time, so
            // callers cannot tell a bad value from a fresh one.
            try {
                return format.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return new Date();
        }

        @TypeConverter
        public String convertDate(Date time) {
            return format.format(time.getTime());
        }
    }


    /**
     * An id of 0 marks an unsaved record; the insert query turns 0 into NULL so SQLite assigns the
     * next id.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    private int id;
    //基础速率
    @ColumnInfo(name = "_basalrate")
    private int basalRate;
    //电量
    @ColumnInfo(name = "_battery")
    private int battery;
    //大剂量注射速率
    @ColumnInfo(name = "_bolusRate")
    private int bolusRate;
    //注射量
    @ColumnInfo(name = "_drug")
    private int drug;
    //事件
    @ColumnInfo(name = "_event")
    private String event;
    //记录序号
    @ColumnInfo(name = "_index")
    private int index;
    //时间
    @ColumnInfo(name = "_date")
    private String dateTime;

    /**
     * Groups records under an owning id; getNewByBindId and getRecordsByDate filter on it.
     */
    @ColumnInfo(name = "_bind_id")
    private long bindId;

    public int getBasalRate() {
        return basalRate;
    }

    public void setBasalRate(int basalRate) {
        this.basalRate = basalRate;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getBolusRate() {
        return bolusRate;
    }

    public void setBolusRate(int bolusRate) {
        this.bolusRate = bolusRate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getDrug() {
        return drug;
    }

    public void setDrug(int drug) {
        this.drug = drug;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getBindId() {
        return bindId;
    }

    public void setBindId(long bindId) {
        this.bindId = bindId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Joins seven fields in a fixed order and leaves out id and bindId. A null event or time
     * prints as null, so basalRate 10, battery 80, bolusRate 5, no time, drug 3, no event and
     * index 7 give 10,80,5,null,3,null,7.
     */
    public String toSubmitText(){
        return basalRate +
                "," + battery +
                "," + bolusRate +
                "," + dateTime +
                "," + drug +
                "," + event +
                "," + index;
    }

    @Override
    public String toString() {
        return "WTRecord{" +
                "id=" + id +
                ", basalRate=" + basalRate +
                ", battery=" + battery +
                ", bolusRate=" + bolusRate +
                ", drug=" + drug +
                ", event='" + event + '\'' +
                ", index=" + index +
                ", dateTime='" + dateTime + '\'' +
                ", bindId=" + bindId +
                '}';
    }
}
