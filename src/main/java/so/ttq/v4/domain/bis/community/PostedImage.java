/*
 * Carries one image's source path, thumbnail path and pixel size, and hands them to the picture
 * group widget through the ExtPic getters. It moves between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: the two strings, then
 * width, then height.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import so.ttq.v4.ui.widgets.CommunityPicGroup;

/**
 * A picture of a post or comment: source and thumbnail paths and the source size.
 */
public class PostedImage implements CommunityPicGroup.ExtPic, Parcelable {
    /**
     * Android uses this to rebuild PostedImage objects and arrays from a Parcel; each object is
     * built by the protected Parcel constructor.
     */
    public static final Creator<PostedImage> CREATOR = new Creator<PostedImage>() {
        @Override
        public PostedImage createFromParcel(Parcel source) {
            return new PostedImage(source);
        }

        @Override
        public PostedImage[] newArray(int size) {
            return new PostedImage[size];
        }
    };
    private String srcPath;
    private String thumbPath;
    /**
     * Width and height stay 0 until a setter or the Parcel constructor fills them; nothing here
     * reads them from the image itself.
     */
    private int width;
    private int height;

    public PostedImage() {
    }

    /**
     * Reads srcPath, thumbPath, width and height in exactly that order. Parcel reads carry no
     * field names, so a mismatch with writeToParcel would shift the values without any error.
     */
    protected PostedImage(Parcel in) {
        srcPath = in.readString();
        thumbPath = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    @Override
    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(srcPath);
        dest.writeString(thumbPath);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
