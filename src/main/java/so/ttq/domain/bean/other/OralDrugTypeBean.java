/*
 * Describes an oral drug type row: the column constants and CREATE TABLE statement for the
 * drug_types SQLite table, plus public fields that travel between components as a Parcelable.
 * CREATOR rebuilds instances through the parcel constructor, and equals and hashCode both depend
 * on id and title.
 */
package so.ttq.domain.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

public final class OralDrugTypeBean implements Parcelable, BaseColumns {
    public static final String TABLE_NAME = "drug_types";
    public static final String DRUG_ID = "_drug_id";
    public static final String ORDER_BY = "_order_by";
    public static final String PID = "_pid";
    public static final String VALUE = "_value";
    public static final String TITILE = "_title";

    /**
     * Builds the table with the autoincrement _ID key from BaseColumns and integer, float and text
     * columns for the other constants.
     */
    public static final String CREATE_DRUG_TABLE = "CREATE TABLE " + OralDrugTypeBean.TABLE_NAME
            + "(" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + DRUG_ID + " INTEGER, "
            + ORDER_BY + " INTEGER, "
            + PID + " INTEGER, "
            + VALUE + " FLOAT, "
            + TITILE + " TEXT"
            + ");";


    public OralDrugTypeBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: id, order_by, pid, title, value. Changing one
     * side alone misaligns every later field.
     */
    protected OralDrugTypeBean(Parcel in) {
        this.id = in.readInt();
        this.order_by = in.readInt();
        this.pid = in.readInt();
        this.title = in.readString();
        this.value = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.order_by);
        dest.writeInt(this.pid);
        dest.writeString(this.title);
        dest.writeFloat(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OralDrugTypeBean> CREATOR = new Parcelable.Creator<OralDrugTypeBean>() {
        @Override
        public OralDrugTypeBean createFromParcel(Parcel source) {
            return new OralDrugTypeBean(source);
        }

        @Override
        public OralDrugTypeBean[] newArray(int size) {
            return new OralDrugTypeBean[size];
        }
    };
    public int id;
    public int order_by;
    public int pid;
    public String title;
    public float value;

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        OralDrugTypeBean other = (OralDrugTypeBean) obj;
        // A null title on the other bean throws inside this block and is caught, so the pair
        // compares unequal; a null title only on this bean also yields false.
        try {
            return other.id == this.id && other.title.equals(this.title);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal beans share id and title, so they hash alike; with a null title the hash is id
        // plus a constant offset.
        return null != title ? title.hashCode() + id : id + 1437343320;
    }
}
