/*
 * Holds one label row's state (color, drawable, times, label text and checked flag) and can be
 * passed in a Parcel.
 */
package so.ttq.v3.activites.chart;

import android.os.Parcel;
import android.os.Parcelable;

class ChartLableItem  implements Parcelable {
    int color;
    int pointDrawable;

    long zeroTime;


    String lable;

    long time;

    /**
     * Toggled in place when ChartLableHolder handles a click.
     */
    boolean isCheck;

    ChartLableItem(int color, boolean isCheck) {
        this.color = color;
        this.isCheck = isCheck;
    }
    ChartLableItem(int color, boolean isCheck, long zeroTime) {
        this.color = color;
        this.isCheck = isCheck;
        this.zeroTime = zeroTime;
    }
    ChartLableItem(int color, int pointDrawable,boolean isCheck, long zeroTime) {
        this.color = color;
        this.pointDrawable = pointDrawable;
        this.isCheck = isCheck;
        this.zeroTime = zeroTime;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: color, the checked byte, then
     * the label. pointDrawable, zeroTime and time are not carried, so they come back as 0 after a
     * round trip.
     */
    protected ChartLableItem(Parcel in) {
        color = in.readInt();
        isCheck = in.readByte() != 0;
        lable = in.readString();
    }

    public static final Creator<ChartLableItem> CREATOR = new Creator<ChartLableItem>() {
        @Override
        public ChartLableItem createFromParcel(Parcel in) {
            return new ChartLableItem(in);
        }

        @Override
        public ChartLableItem[] newArray(int size) {
            return new ChartLableItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(color);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(lable);
    }
}
