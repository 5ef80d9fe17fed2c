/*
 * Holds a group message's read receipt: how many members have and have not read it, plus a list of
 * each group. Every list entry carries only an avatar and a nickname. The snake_case fields match
 * the JSON keys directly. A count that is absent from the JSON stays 0, and an absent list stays
 * null. The counts are not derived from the list sizes.
 */
package so.ttq.v4.ui.msg;

import java.util.List;

/**
 * Who has and who has not read a group message; parsed by Gson.
 */
public class MsgReceiveData {

    private int unread_count;

    private int read_count;

    private List<MsgReceiveItem> unread_list;

    private List<MsgReceiveItem> read_list;

    public int getUnread_count() {
        return unread_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public List<MsgReceiveItem> getUnread_list() {
        return unread_list;
    }

    public List<MsgReceiveItem> getRead_list() {
        return read_list;
    }

    public static class MsgReceiveItem {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
