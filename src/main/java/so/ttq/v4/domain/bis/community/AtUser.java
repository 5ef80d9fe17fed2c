/*
 * Holds a user mentioned in community content, its id and nickname, as a Parcelable so lists of
 * them can travel inside Comments and Posted parcels through createTypedArrayList.
 */
package so.ttq.v4.domain.bis.community;

import android.os.Parcel;
import android.os.Parcelable;

public class AtUser implements Parcelable {
    public static final Creator<AtUser> CREATOR = new Creator<AtUser>() {
        @Override
        public AtUser createFromParcel(Parcel source) {
            return new AtUser(source);
        }

        @Override
        public AtUser[] newArray(int size) {
            return new AtUser[size];
        }
    };
    private long id;
    private String nickname;

    public AtUser() {
    }

    /**
     * Reads in the order writeToParcel writes, id then nickname; changing one order without the
     * other corrupts the read.
     */
    protected AtUser(Parcel in) {
        id = in.readLong();
        nickname = in.readString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
