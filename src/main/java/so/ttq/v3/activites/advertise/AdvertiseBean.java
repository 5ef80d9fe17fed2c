/*
 * Carries the image URLs, skip time and validity flag, and writes them to and reads them from a
 * Parcel in the same order.
 */
package so.ttq.v3.activites.advertise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 启动广告：图片地址、可跳过的倒计时(秒)与是否有效。Built by AdvertiseDataSource and passed to
 * AdvertiseActivity as a parcelable extra.
 */
public class AdvertiseBean implements Parcelable {

    /**
     * The platform uses CREATOR to rebuild beans from a Parcel; both methods delegate to the
     * constructor or a plain array.
     */
    public static final Creator<AdvertiseBean> CREATOR = new Creator<AdvertiseBean>() {
        @Override
        public AdvertiseBean createFromParcel(Parcel in) {
            return new AdvertiseBean(in);
        }

        @Override
        public AdvertiseBean[] newArray(int size) {
            return new AdvertiseBean[size];
        }
    };

    String[] photoURLArray;
    int skipTime;
    boolean isValid;

    /**
     * Package-private, so only code in this package creates the bean and fills the fields
     * directly.
     */
    AdvertiseBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: array, int, byte. Changing one side
     * without the other corrupts every field after the change.
     */
    protected AdvertiseBean(Parcel in) {
        photoURLArray = in.createStringArray();
        skipTime = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        isValid = in.readByte() != 0;
    }

    public String[] getURLArray() {
        return photoURLArray;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public boolean isValid() {
        return isValid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(photoURLArray);
        dest.writeInt(skipTime);
        dest.writeByte((byte) (isValid ? 1 : 0));
    }
}
