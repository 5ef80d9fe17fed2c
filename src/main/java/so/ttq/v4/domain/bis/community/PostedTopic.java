/*
 * Keeps a topic's id and name and passes them between Android components as a Parcel, writing the
 * id first and then the name. Unlike CommunityCategory it does not override equals, so two topics
 * with the same id are still distinct to collections.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The topic a post belongs to.
 */
public class PostedTopic implements Parcelable {
    public static final Creator<PostedTopic> CREATOR = new Creator<PostedTopic>() {
        @Override
        public PostedTopic createFromParcel(Parcel source) {
            return new PostedTopic(source);
        }

        @Override
        public PostedTopic[] newArray(int size) {
            return new PostedTopic[size];
        }
    };
    private long id;
    private String name;

    public PostedTopic() {
    }

    /**
     * Must read in the order writeToParcel writes: the long id, then the name string.
     */
    protected PostedTopic(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
