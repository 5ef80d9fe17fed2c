/*
 * Holds one user's entry in one room: the relation tag, room id and user tag, plus the user's
 * identity, state, icon and nickname within that room. It can be passed between Android components
 * as a Parcel. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so a new field must go in at the same position in both.
 */
package so.ttq.v3.database.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatRelEntity implements Parcelable {


    /**
     * CREATOR is the static field the Parcelable framework looks up to rebuild instances and
     * arrays of them.
     */
    public static final Creator<ChatRelEntity> CREATOR = new Creator<ChatRelEntity>() {
        @Override
        public ChatRelEntity createFromParcel(Parcel in) {
            return new ChatRelEntity(in);
        }

        @Override
        public ChatRelEntity[] newArray(int size) {
            return new ChatRelEntity[size];
        }
    };

    private String tag;
    private long roomId;
    private String userTag;
    private int inRoomIdentity;
    private int inRoomState;
    private String inRoomIcon;
    private String inRoomNickname;

    public ChatRelEntity() {
    }

    /**
     * Reads tag, roomId, userTag, identity, state, icon and nickname in write order; a mismatch
     * would shift values into the wrong fields.
     */
    protected ChatRelEntity(Parcel in) {
        tag = in.readString();
        roomId = in.readLong();
        userTag = in.readString();
        inRoomIdentity = in.readInt();
        inRoomState = in.readInt();
        inRoomIcon = in.readString();
        inRoomNickname = in.readString();
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public int getInRoomIdentity() {
        return inRoomIdentity;
    }

    public void setInRoomIdentity(int inRoomIdentity) {
        this.inRoomIdentity = inRoomIdentity;
    }

    public int getInRoomState() {
        return inRoomState;
    }

    public void setInRoomState(int inRoomState) {
        this.inRoomState = inRoomState;
    }

    public void setInRoomIcon(String icon) {
        this.inRoomIcon = icon;
    }
    /**
     * The icon and nickname getters turn null into an empty string, yet writeToParcel still writes
     * the raw field, so a null survives a round trip through a Parcel.
     */
    public String getInRoomIcon() {
        return inRoomIcon==null? "" :inRoomIcon;
    }
    public String getInRoomNickname(){
        return inRoomNickname==null?"":inRoomNickname;
    }
    public void setInRoomNickname(String nickName){
        this.inRoomNickname = nickName;
    }
    /**
     * The content holds no file descriptors, so no flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tag);
        dest.writeLong(roomId);
        dest.writeString(userTag);
        dest.writeInt(inRoomIdentity);
        dest.writeInt(inRoomState);
        dest.writeString(inRoomIcon);
        dest.writeString(inRoomNickname);
    }
}
