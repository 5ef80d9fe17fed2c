/*
 * Holds one chat user as a plain bean of getter and setter pairs with no logic of its own. userTag
 * is stored as given and is not rebuilt from platform and userId, so callers must set all three to
 * agree.
 */
package so.ttq.v3.database.chat;

/**
 * A chat user row of the so_ttq_v3_chat_users table (see ChatContarct.UserEntry). The tag is
 * "platform,userId".
 */
public class ChatUserEntity {

    private String userTag;
    private long userId;
    private int platform;
    private String nickName;
    private String icon;
    /**
     * The level is kept as text, not as a number.
     */
    private String level;

    public ChatUserEntity() {
    }

    public String getUserTag() {
        return userTag;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
