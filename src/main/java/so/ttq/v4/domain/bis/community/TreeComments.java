/*
 * Holds one comment of a post as a plain data object that a short-comment list view reads through
 * its ExtComments and ExtUser contracts, and that can be passed between Android components as a
 * Parcel. Each comment carries its own id, the post id, a parent id that places it in the tree, a
 * publisher and an optional receiver, plus attached images and mentioned users. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order, and the nested User
 * class keeps the same rule for its three fields.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import so.ttq.v4.ui.widgets.community.ShortCommentsListView;

/**
 * 帖子的树形评论
 */
public class TreeComments implements ShortCommentsListView.ExtComments, Parcelable {

    /**
     * Rebuilds instances through the protected Parcel constructor; Android looks this field up by
     * name, so it has to stay public, static and called CREATOR.
     */
    public static final Creator<TreeComments> CREATOR = new Creator<TreeComments>() {
        @Override
        public TreeComments createFromParcel(Parcel source) {
            return new TreeComments(source);
        }

        @Override
        public TreeComments[] newArray(int size) {
            return new TreeComments[size];
        }
    };
    private long id;//评论ID
    private String text;//内容
    private User publisher;//发布人
    private User receiver;//收件人，有可能为空
    private long postedId;
    private List<PostedImage> pics;//图片
    private List<AtUser> atUsers;
    /**
     * Id of the comment this one sits under in the tree; it stays 0 unless it is set or read from
     * a Parcel.
     */
    private long parentId;
    public String is_bot;

    public TreeComments() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a receiver written as null comes back
     * null, and so does a null list.
     */
    protected TreeComments(Parcel in) {
        this.id = in.readLong();
        this.text = in.readString();
        this.publisher = in.readParcelable(User.class.getClassLoader());
        this.receiver = in.readParcelable(User.class.getClassLoader());
        this.postedId = in.readLong();
        this.pics = in.createTypedArrayList(PostedImage.CREATOR);
        this.atUsers = in.createTypedArrayList(AtUser.CREATOR);
        this.parentId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.text);
        dest.writeParcelable(this.publisher, flags);
        dest.writeParcelable(this.receiver, flags);
        dest.writeLong(this.postedId);
        // writeTypedList records a null list as a negative length, which createTypedArrayList
        // turns back into null, so pics and atUsers keep their null-ness across the round trip.
        dest.writeTypedList(this.pics);
        dest.writeTypedList(this.atUsers);
        dest.writeLong(this.parentId);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public List<AtUser> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUser> atUsers) {
        this.atUsers = atUsers;
    }

    /**
     * A reply needs a set receiver who is not the publisher, and User equality uses the id alone.
     * A publisher with id 5 and a receiver with id 5 but another nickname give false. A null
     * publisher with a set receiver gives true, because Objects.equals treats null as equal only
     * to null.
     */
    @Override
    public boolean isReply() {
        return null != receiver && !Objects.equals(publisher, receiver);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public User getPublisher() {
        return publisher;
    }

    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }

    @Override
    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public long getPostedId() {
        return postedId;
    }

    public void setPostedId(long postedId) {
        this.postedId = postedId;
    }

    public List<PostedImage> getPics() {
        return pics;
    }

    public void setPics(List<PostedImage> pics) {
        this.pics = pics;

    }

    @Override
    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    /**
     * Author or addressee of a comment, identified for equality by its numeric id only.
     */
    public static class User implements ShortCommentsListView.ExtUser, Parcelable {

        public static final Creator<User> CREATOR = new Creator<User>() {
            @Override
            public User createFromParcel(Parcel source) {
                return new User(source);
            }

            @Override
            public User[] newArray(int size) {
                return new User[size];
            }
        };
        private String nickName;
        private long id;
        private boolean isAnonymous;

        public User() {
        }

        protected User(Parcel in) {
            this.nickName = in.readString();
            this.id = in.readLong();
            this.isAnonymous = in.readByte() != 0;
        }

        @Override
        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Two users match when they are the exact same class with the same id; nickname and
         * anonymity are ignored, and isReply relies on this.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            User user = (User) o;
            return id == user.id;
        }

        @Override
        public int hashCode() {
            // Hashes only the id so that it agrees with equals.
            return Objects.hash(id);
        }

        public void setAnonymous(boolean anonymous) {
            isAnonymous = anonymous;
        }

        @Override
        public boolean isAnonymous() {
            return isAnonymous;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickName);
            dest.writeLong(this.id);
            // The flag goes out as a byte, 1 or 0, and the Parcel constructor reads any non-zero
            // byte back as true.
            dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
        }
    }
}
