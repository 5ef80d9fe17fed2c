/*
 * Holds one category's id and name, copies them through an Android Parcel and compares categories
 * by value. The Parcel constructor reads the fields in the order writeToParcel writes them: id,
 * then name. CREATOR calls that constructor when Android rebuilds the object. equals and hashCode
 * use the same two fields, so categories work as keys in hash-based collections.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A sub category of a community tab. Equal when id and name are equal.
 */
public class CommunityCategory implements Parcelable {
    public static final Creator<CommunityCategory> CREATOR = new Creator<CommunityCategory>() {
        @Override
        public CommunityCategory createFromParcel(Parcel in) {
            return new CommunityCategory(in);
        }

        @Override
        public CommunityCategory[] newArray(int size) {
            return new CommunityCategory[size];
        }
    };
    private long id;
    private String name;

    public CommunityCategory() {
    }

    /**
     * The read order must match writeToParcel; changing one side without the other puts the wrong
     * values into id and name.
     */
    protected CommunityCategory(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // CommunityCategory.
        if (o == null || getClass() != o.getClass()) return false;
        CommunityCategory that = (CommunityCategory) o;
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
