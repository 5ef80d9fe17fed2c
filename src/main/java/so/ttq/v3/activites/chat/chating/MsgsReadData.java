/*
 * Plain data holder for read-list data: the read-user string, the other member's id, the chat id
 * and the message id, each with a getter and setter.
 */
package so.ttq.v3.activites.chat.chating;

/**
 * 已读未读列表数据
 */
public class MsgsReadData {
    private String read_user;
    private long other_member_id;//对方用户ID
    private long chat_id;
    private long im_msg_id;

    public String getRead_user() {
        return read_user;
    }

    public void setRead_user(String read_user) {
        this.read_user = read_user;
    }

    public long getOther_member_id() {
        return other_member_id;
    }

    public void setOther_member_id(long other_member_id) {
        this.other_member_id = other_member_id;
    }

    public long getChat_id() {
        return chat_id;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
    }

    public long getIm_msg_id() {
        return im_msg_id;
    }

    public void setIm_msg_id(long im_msg_id) {
        this.im_msg_id = im_msg_id;
    }
}
