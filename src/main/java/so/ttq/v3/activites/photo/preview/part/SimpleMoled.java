/*
 * Wraps a single path string as a preview model that carries no other data, and parcels that one
 * string.
 */
package so.ttq.v3.activites.photo.preview.part;

import android.os.Parcel;
import android.os.Parcelable;

import so.ttq.v3.activites.photo.preview.PhotoPreviewContarct;

/**
 * 一个简单的数据模型,只提供path,不依赖Cursor
 */
public class SimpleMoled implements PhotoPreviewContarct.Moled {
    /**
     * Rebuilds an instance through the private Parcel constructor, which reads the one string that
     * writeToParcel writes, so the two must stay in step.
     */
    public static final Parcelable.Creator<SimpleMoled> CREATOR = new Parcelable.Creator<SimpleMoled>() {
        @Override
        public SimpleMoled createFromParcel(Parcel source) {
            return new SimpleMoled(source);
        }

        @Override
        public SimpleMoled[] newArray(int size) {
            return new SimpleMoled[size];
        }
    };
    private String path;

    public SimpleMoled(String path) {
        this.path = path;
    }

    private SimpleMoled(Parcel in){
        path = in.readString();
    }

    @Override
    public String getPath() {
        return path;
    }

    /**
     * Returns the same value as getPath, since only one path is kept.
     */
    @Override
    public String getTPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
