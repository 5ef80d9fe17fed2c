/*
 * Parcelable record of one course listing, passed between Android components. Every field starts
 * with a sample value, so an instance from the no-argument constructor is already populated.
 * Identity rests only on course_id, because equals and hashCode ignore every other field.
 * writeToParcel and the Parcel constructor must handle the same eleven fields in the same order.
 */
package so.ttq.net.outdated;

import android.os.Parcel;
import android.os.Parcelable;

public class Net_GivingCourses implements Parcelable {

    /**
     * Each field's starting value is kept by the no-argument constructor, while the Parcel
     * constructor overwrites all of them.
     */
    public String course_banner = "https://cdn.example/dev/image/201812181749/%E5%9B%A2%E9%98%9F%E5%A4%B4%E5%83%8F-7BK.png";
    public String course_banner_thumb = "";
    public int course_class_count = 2;
    public int course_class_count_plan = 8;
    public double course_fee = 0.01;
    public long course_id = 13;
    public int course_order_index = 2;
    public double course_original_price = 0;
    public int course_student_count = 71;
    public String course_sub_title = "慢性并发症与高血脂的联系";
    public String course_title = "并发症专题";

    public Net_GivingCourses() {}

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Net_GivingCourses)) return false;
        Net_GivingCourses oo = (Net_GivingCourses) o;
        return oo.course_id == course_id;
    }

    @Override
    public int hashCode() {
        return (int) (course_id ^ (course_id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.course_banner);
        dest.writeString(this.course_banner_thumb);
        dest.writeInt(this.course_class_count);
        dest.writeInt(this.course_class_count_plan);
        dest.writeDouble(this.course_fee);
        dest.writeLong(this.course_id);
        dest.writeInt(this.course_order_index);
        dest.writeDouble(this.course_original_price);
        dest.writeInt(this.course_student_count);
        dest.writeString(this.course_sub_title);
        dest.writeString(this.course_title);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    protected Net_GivingCourses(Parcel in) {
        this.course_banner = in.readString();
        this.course_banner_thumb = in.readString();
        this.course_class_count = in.readInt();
        this.course_class_count_plan = in.readInt();
        this.course_fee = in.readDouble();
        this.course_id = in.readLong();
        this.course_order_index = in.readInt();
        this.course_original_price = in.readDouble();
        this.course_student_count = in.readInt();
        this.course_sub_title = in.readString();
        this.course_title = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to create arrays of them.
     */
    public static final Creator<Net_GivingCourses> CREATOR = new Creator<Net_GivingCourses>() {
        @Override public Net_GivingCourses createFromParcel(Parcel source) {return new Net_GivingCourses(source);}
        @Override public Net_GivingCourses[] newArray(int size) {return new Net_GivingCourses[size];}
    };
}
