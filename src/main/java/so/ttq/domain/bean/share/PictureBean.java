/*
 * One picture with its size and two paths; Gson maps the JSON names src_photo and thumb_photo to
 * sPhoto and tPhoto. It also serves preview screens through getPath and getTPath, and packs itself
 * into a Parcel.
 */
package so.ttq.domain.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import so.ttq.v3.activites.photo.preview.PhotoPreviewContarct;

/**
 * 分享 / 评论里的一张图片: src_photo 原图, thumb_photo 缩略图. PhotoPreviewActivity previews it:
 * the original is the path, the thumbnail the thumbnail path.
 */
public class PictureBean implements Serializable, PhotoPreviewContarct.Moled {

    public long id;
    public int width;
    public int height;
    @SerializedName("src_photo")
    public String sPhoto;
    @SerializedName("thumb_photo")
    public String tPhoto;

    public PictureBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, width, height,
     * original, thumbnail. A new field has to be added to both methods in the same position.
     */
    protected PictureBean(Parcel in) {
        id = in.readLong();
        width = in.readInt();
        height = in.readInt();
        sPhoto = in.readString();
        tPhoto = in.readString();
    }

    @Override
    public String getPath() {
        // The original, not the thumbnail, is the preview path.
        return sPhoto;
    }

    @Override
    public String getTPath() {
        return tPhoto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(sPhoto);
        dest.writeString(tPhoto);
    }

    /**
     * Rebuilds pictures through the Parcel constructor.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
