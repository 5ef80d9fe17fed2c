/*
 * Holds one insulin type entry that can be passed between Android components as a Parcel and
 * sorted by type, then by sortId. compareTo and the comparator from getComparator share one
 * ordering, while equals looks only at id. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them.
 */
package so.ttq.v3.activites.chooseinsulintypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class InsulinTypeBean implements Comparable<InsulinTypeBean>, Parcelable {
    public static final int PARENT_TYPE_QUICK_ACTING = 0;// 速效
    public static final int PARENT_TYPE_SHORT_ACTING = 1;// 短效
    public static final int PARENT_TYPE_INTERMEDIATE_ACTING = 2;// 中效
    public static final int PARENT_TYPE_LONG_ACTING = 3;// 长效
    public static final int PARENT_TYPE_PREMIX = 4;// 预混
    public static final int PARENT_TYPE_ORAL = 5;// 口服类

    int id;
    String title;
    String typeString;
    int type;
    int sortId;

    InsulinTypeBean() {
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads id, title, typeString and type in write order; sortId is not parcelled, so a rebuilt
     * entry has sortId 0.
     */
    protected InsulinTypeBean(Parcel in) {
        id = in.readInt();
        title = in.readString();
        typeString = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(typeString);
        dest.writeInt(type);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!(obj instanceof InsulinTypeBean))
            return false;
        InsulinTypeBean oT = (InsulinTypeBean) obj;
        // Entries with the same id are equal even when title, type or sortId differ.
        return this.id == oT.id;
    }

    @Override
    public int compareTo(InsulinTypeBean another) {
        return sort(this, another);
    }

    public static Comparator<InsulinTypeBean> getComparator() {
        return new Comparator<InsulinTypeBean>() {
            @Override
            public int compare(InsulinTypeBean lhs, InsulinTypeBean rhs) {
                return sort(lhs, rhs);
            }
        };
    }

    /**
     * Orders by type, then by sortId within a type. Example: type 1 against type 3 gives -2, so
     * the first comes earlier; two of type 2 with sortIds 5 and 3 give 2, so the second comes
     * first.
     */
    private static int sort(InsulinTypeBean lhs, InsulinTypeBean rhs) {
        int thisType = lhs.type;
        int otherType = rhs.type;
        if (thisType == otherType) {
            return lhs.sortId - rhs.sortId;
        }
        return thisType - otherType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InsulinTypeBean> CREATOR = new Creator<InsulinTypeBean>() {
        @Override
        public InsulinTypeBean createFromParcel(Parcel in) {
            return new InsulinTypeBean(in);
        }

        @Override
        public InsulinTypeBean[] newArray(int size) {
            return new InsulinTypeBean[size];
        }
    };
}
