/*
 * Models one comment on community content: its author, an optional reply target, text, images,
 * mentioned users, time and like/reply counts. The author is fixed at construction, either by the
 * public constructor or from a parcel, and has no setter; the other fields are filled through
 * setters. Parceling writes and reads the nine fields in one fixed order, nesting Publisher,
 * TreeComments.User, PostedImage and AtUser parcels.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Comments implements Parcelable {
    public static final Creator<Comments> CREATOR = new Creator<Comments>() {
        @Override
        public Comments createFromParcel(Parcel in) {
            return new Comments(in);
        }

        @Override
        public Comments[] newArray(int size) {
            return new Comments[size];
        }
    };
    private long id;
    /**
     * Final, and set only by the two constructors, so a comment can't change its author after
     * creation.
     */
    private final Publisher publisher;
    private TreeComments.User receiver;
    private String text;
    private List<PostedImage> imgs;
    private List<AtUser> atUsers;
    private long date;
    private int commentsCount;
    private int likeItCount;

    public Comments(Publisher p) {
        publisher = p;
    }

    /**
     * Mirrors writeToParcel field by field; the nested lists come back as new ArrayLists, and a
     * null list written by writeTypedList is read back as null.
     */
    protected Comments(Parcel in) {
        id = in.readLong();
        publisher = in.readParcelable(Publisher.class.getClassLoader());
        receiver = in.readParcelable(TreeComments.User.class.getClassLoader());
        text = in.readString();
        imgs = in.createTypedArrayList(PostedImage.CREATOR);
        atUsers = in.createTypedArrayList(AtUser.CREATOR);
        date = in.readLong();
        commentsCount = in.readInt();
        likeItCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // Publisher and receiver go through writeParcelable, which records the class name first,
        // so either may be null and is read back as null.
        dest.writeParcelable(publisher, flags);
        dest.writeParcelable(receiver, flags);
        dest.writeString(text);
        dest.writeTypedList(imgs);
        dest.writeTypedList(atUsers);
        dest.writeLong(date);
        dest.writeInt(commentsCount);
        dest.writeInt(likeItCount);
    }

    public void setText(String text) {
        this.text = text;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public TreeComments.User getReceiver() {
        return receiver;
    }

    public void setReceiver(TreeComments.User receiver) {
        this.receiver = receiver;
    }

    public String getText() {
        return text;
    }

    public List<PostedImage> getImgs() {
        return imgs;
    }

    public void setImgs(List<PostedImage> imgs) {
        this.imgs = imgs;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setLikeItCount(int likeItCount) {
        this.likeItCount = likeItCount;
    }

    public int getLikeItCount() {
        return likeItCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUser> atUsers) {
        this.atUsers = atUsers;
    }
}
