/*
 * One HbA1c measurement that can be passed between components as a Parcelable. Its time is in
 * seconds since the epoch, and its flag combines the permission bits.
 */
package so.ttq.v3.ui.atys.hbalc;

import android.os.Parcel;
import android.os.Parcelable;

public class HblacRecord implements Parcelable {
    public static final Parcelable.Creator<HblacRecord> CREATOR = new Creator<HblacRecord>() {
        @Override
        public HblacRecord createFromParcel(Parcel source) {
            return new HblacRecord(source);
        }

        @Override
        public HblacRecord[] newArray(int size) {
            return new HblacRecord[size];
        }
    };
    /**
     * Bit flags: a record created by the dialog gets both bits, which is 3.
     */
    public final static int FLAG_CAN_DEL = 1;
    public final static int FLAG_CAN_UPDATE = 2;
    public long record_time;
    public double record_value;
    public String channel_name;
    public int flag;
    public int channel;

    public HblacRecord() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other corrupts restored records.
     */
    protected HblacRecord(Parcel in) {
        this.record_time = in.readLong();
        this.record_value = in.readDouble();
        this.channel_name = in.readString();
        this.flag = in.readInt();
        this.channel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.record_time);
        dest.writeDouble(this.record_value);
        dest.writeString(this.channel_name);
        dest.writeInt(this.flag);
        dest.writeInt(this.channel);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
