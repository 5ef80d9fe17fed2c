/*
 * A circle share topic that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same ten fields in the same order. The
 * string fields default to "", but the constructors or a parcel can still set them to null.
 * getFormatTitle wraps the title in # marks for display.
 */
package so.ttq.domain.bean.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * <b>圈子分享话题实体</b><br>
 */

public class ShareTopicBean implements Parcelable {

    public long topicId;//话题ID
    public String title = "";//	标题
    public boolean isRecommend;
    public String content = "";//	内容
    public int readCount;//	围观数
    public int discussCount;//	讨论数
    public String imgUrl = "";//	头部图片地址
    public String circle_img = "";//	圈子头部的大图
    public long addTime;//	添加话题时间
    public int status;//	int	话题状态

    public ShareTopicBean() {

    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: long, String, byte, String,
     * int, int, String, String, long, int. A field added in one method and not at the same
     * position in the other makes every later field read wrong.
     */
    protected ShareTopicBean(Parcel in) {
        topicId = in.readLong();
        title = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads as
        // true.
        isRecommend = in.readByte() != 0;
        content = in.readString();
        readCount = in.readInt();
        discussCount = in.readInt();
        imgUrl = in.readString();
        circle_img = in.readString();
        addTime = in.readLong();
        status = in.readInt();
    }

    /**
     * The Parcelable mechanism needs this static CREATOR to rebuild instances. newArray returns a
     * typed array whose slots are all null.
     */
    public static final Creator<ShareTopicBean> CREATOR = new Creator<ShareTopicBean>() {
        @Override
        public ShareTopicBean createFromParcel(Parcel in) {
            return new ShareTopicBean(in);
        }

        @Override
        public ShareTopicBean[] newArray(int size) {
            return new ShareTopicBean[size];
        }
    };

    /**
     * This constructor does not set isRecommend or addTime, so they stay false and 0.
     */
    public ShareTopicBean(long topicId, String title, String content, int readCount, int discussCount, String imgUrl, String circle_img, int status) {
        this.topicId = topicId;
        this.title = title;
        this.content = content;
        this.readCount = readCount;
        this.discussCount = discussCount;
        this.imgUrl = imgUrl;
        this.circle_img = circle_img;
        this.status = status;
    }


    /**
     * All other fields keep their defaults: empty strings, zero counts and false.
     */
    public ShareTopicBean(long topicId, String title) {
        this.topicId = topicId;
        this.title = title;
    }


    public long getTopicId() {
        return topicId;
    }

    public String getTitle() {
        return title;
    }


    /**
     * A title of "abc" gives "#abc#". A null or empty title gives "" rather than "##".
     */
    public String getFormatTitle() {
        return TextUtils.isEmpty(title) == true ? "" : ("#" + title + "#");
    }

    public String getContent() {
        return content;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCircle_img() {
        return circle_img;
    }

    public void setCircle_img(String circle_img) {
        this.circle_img = circle_img;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    /**
     * 0 means no contents needing special handling, such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(topicId);
        dest.writeString(title);
        dest.writeByte((byte) (isRecommend ? 1 : 0));
        dest.writeString(content);
        dest.writeInt(readCount);
        dest.writeInt(discussCount);
        dest.writeString(imgUrl);
        dest.writeString(circle_img);
        dest.writeLong(addTime);
        dest.writeInt(status);
    }

    @Override
    public String toString() {
        return "ShareTopicBean{" +
                "topicId=" + topicId +
                ", title='" + title + '\'' +
                ", isRecommend=" + isRecommend +
                ", content='" + content + '\'' +
                ", readCount=" + readCount +
                ", discussCount=" + discussCount +
                ", imgUrl='" + imgUrl + '\'' +
                ", circle_img='" + circle_img + '\'' +
                ", addTime=" + addTime +
                ", status=" + status +
                '}';
    }
}
