/*
 * Concrete PushInfo built by PushInfoParser; the parser writes the package-private fields directly
 * and other code reads them through the PushInfo getters. moduleJsonString holds the raw "extra"
 * text, settings the raw opItem value, and hintInfo stays null when the message had no display
 * data.
 */
package so.ttq.v3.push;

class PushEntity implements PushInfo {

    long receiveMemberID;
    long expiredAt;
    int moduleCode;
    int settings;
    boolean notification;
    String moduleJsonString;
    String requestId;
    HintInfo hintInfo;
    String channel_id;
    String channel_name;

    @Override
    public int moduleCode() {
        return moduleCode;
    }

    @Override
    public HintInfo hintInfo() {
        return hintInfo;
    }

    @Override
    public long receiveMemberId() {
        return receiveMemberID;
    }

    @Override
    public long expiredAt() {
        return expiredAt;
    }

    @Override
    public String moduleJson() {
        return moduleJsonString;
    }

    @Override
    public int settings() {
        return settings;
    }

    @Override
    public boolean notification() {
        return notification;
    }

    @Override
    public String requestId() {
        return requestId;
    }

    @Override
    public String channelId() {
        return channel_id;
    }

    @Override
    public String channelName() {
        return channel_name;
    }
}
