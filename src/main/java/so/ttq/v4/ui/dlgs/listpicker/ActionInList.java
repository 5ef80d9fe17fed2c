/*
 * Immutable name and int value pair for one list-picker entry, passed through a Bundle as a
 * Parcelable; the parcel holds the name string first, then the int value.
 */
package so.ttq.v4.ui.dlgs.listpicker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ActionInList implements Parcelable {
    private final String name;
    private final int value;

    public ActionInList(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping either side would
     * misread the parcel.
     */
    protected ActionInList(Parcel in) {
        name = in.readString();
        value = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
    }

    public static final Creator<ActionInList> CREATOR = new Creator<ActionInList>() {
        @Override
        public ActionInList createFromParcel(Parcel in) {
            return new ActionInList(in);
        }

        @Override
        public ActionInList[] newArray(int size) {
            return new ActionInList[size];
        }
    };
}
