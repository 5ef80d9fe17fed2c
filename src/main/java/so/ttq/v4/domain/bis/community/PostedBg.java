/*
 * Carries one blood-glucose reading shared in a post: value, measurement time, insulin dose,
 * detection point and state. It implements CommunityBgGroup.ExtBg, whose five getters it
 * overrides, and Parcelable, so lists of readings travel inside Posted. The two enums are parceled
 * by constant name and restored with valueOf.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import so.ttq.v4.domain.bis.BgDetectedPoint;
import so.ttq.v4.domain.bis.BgState;
import so.ttq.v4.ui.widgets.CommunityBgGroup;

public class PostedBg implements CommunityBgGroup.ExtBg, Parcelable {
    public static final Creator<PostedBg> CREATOR = new Creator<PostedBg>() {
        @Override
        public PostedBg createFromParcel(Parcel source) {
            return new PostedBg(source);
        }

        @Override
        public PostedBg[] newArray(int size) {
            return new PostedBg[size];
        }
    };
    private float value;//血糖值
    private long date;//测量时间
    private float insulin;//胰岛素剂量
    private BgDetectedPoint detectedPoint;//检测点
    private BgState bgState;//血糖状态

    public PostedBg() {
    }

    protected PostedBg(Parcel in) {
        value = in.readFloat();
        date = in.readLong();
        insulin = in.readFloat();
        // valueOf throws IllegalArgumentException for a name no constant has, so renaming a
        // BgDetectedPoint or BgState constant while parcels holding the old name may still be read
        // breaks unparceling.
        detectedPoint = BgDetectedPoint.valueOf(in.readString());
        bgState = BgState.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(value);
        dest.writeLong(date);
        dest.writeFloat(insulin);
        // Both enums must be set before parceling: name() is called on them directly, so a null
        // point or state throws NullPointerException here.
        dest.writeString(detectedPoint.name());
        dest.writeString(bgState.name());
    }

    @Override
    public BgDetectedPoint getDetectedPoint() {
        return detectedPoint;
    }

    @Override
    public BgState getBgState() {
        return bgState;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public float getValue() {
        return value;
    }

    public void setDetectedPoint(BgDetectedPoint detectedPoint) {
        this.detectedPoint = detectedPoint;
    }

    public void setBgState(BgState bgState) {
        this.bgState = bgState;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public float getInsulin() {
        return insulin;
    }

    public void setInsulin(float insulin) {
        this.insulin = insulin;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
