/*
 * Holds one insulin type entry (id, type code, title, universal name) and lets it move between
 * Android components as a Parcelable or through Java serialization. CREATOR rebuilds instances
 * through the parcel constructor, which must read fields in the same order writeToParcel writes
 * them.
 */
package so.ttq.domain.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import so.ttq.domain.info.InsulinTypeInfo;

public final class InsulinTypeBean implements InsulinTypeInfo, Parcelable, Serializable {
    /**
     * Marks an id or type that has not been assigned; both fields start with it.
     */
    public static final int UNDEFINED = -1;

    public static final Parcelable.Creator<InsulinTypeBean> CREATOR = new Parcelable.Creator<InsulinTypeBean>() {
        @Override
        public InsulinTypeBean createFromParcel(Parcel source) {
            return new InsulinTypeBean(source);
        }

        @Override
        public InsulinTypeBean[] newArray(int size) {
            return new InsulinTypeBean[size];
        }
    };
    public int id = UNDEFINED;
    public int type = UNDEFINED;
    public String title = "";
    public String universalName;
    public InsulinTypeBean() {

    }
    /**
     * Reads id, type and title in writeToParcel's order; universalName is not in the parcel and
     * stays null.
     */
    protected InsulinTypeBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
    }

    @Override
    public String toString() {
        return "InsulinTypeBean{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    @Override
    public boolean equals(Object o) {
        // Two beans are equal when their ids match, whatever their type or title; any other object
        // falls back to identity comparison.
        if (o instanceof InsulinTypeBean) {
            InsulinTypeBean other = (InsulinTypeBean) o;
            return other.id == this.id;
        }
        return super.equals(o);
    }
}
