/*
 * Holds one post video's record: its own id, the hosting service's video id and play url, the
 * preview picture, size, duration and frame size. The video group widget reads the preview picture
 * and frame size through the ExtVideo getters. The ids, url, size and duration are reachable only
 * through the class's own getters. The object travels between Android components as a Parcel, and
 * the write and read sides must list all eight fields in one order.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import so.ttq.v4.ui.widgets.CommunityVideoGroup;

/**
 * The video of a post (Aliyun VOD): ids, play url, preview picture, size in bytes, duration in ms
 * and the picture size.
 */
public class PostedVideo implements CommunityVideoGroup.ExtVideo, Parcelable {
    public static final Creator<PostedVideo> CREATOR = new Creator<PostedVideo>() {
        @Override
        public PostedVideo createFromParcel(Parcel source) {
            return new PostedVideo(source);
        }

        @Override
        public PostedVideo[] newArray(int size) {
            return new PostedVideo[size];
        }
    };
    private long id;
    private String aliyunVideoId;
    private String aliyunVideoUrl;
    private String previewImg;
    /**
     * Kept as a long and passed through writeLong and readLong, so sizes beyond the int range are
     * carried whole.
     */
    private long size;
    private long duration;
    private int width;
    private int height;

    public PostedVideo() {
    }

    /**
     * The order is the long id, three strings (video id, url, preview), two longs (size,
     * duration), then two ints (width, height). It mirrors writeToParcel field for field, so a new
     * field has to go in at the same place on both sides.
     */
    protected PostedVideo(Parcel in) {
        id = in.readLong();
        aliyunVideoId = in.readString();
        aliyunVideoUrl = in.readString();
        previewImg = in.readString();
        size = in.readLong();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAliyunVideoId() {
        return aliyunVideoId;
    }

    public void setAliyunVideoId(String aliyunVideoId) {
        this.aliyunVideoId = aliyunVideoId;
    }

    public String getAliyunVideoUrl() {
        return aliyunVideoUrl;
    }

    public void setAliyunVideoUrl(String aliyunVideoUrl) {
        this.aliyunVideoUrl = aliyunVideoUrl;
    }

    @Override
    public String getPreviewImg() {
        return previewImg;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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
        dest.writeLong(id);
        dest.writeString(aliyunVideoId);
        dest.writeString(aliyunVideoUrl);
        dest.writeString(previewImg);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
