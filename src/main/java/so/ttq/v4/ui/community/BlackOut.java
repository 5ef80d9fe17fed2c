package so.ttq.v4.ui.community;

import java.util.List;

/**
 * Blacklist reply (parsed by Gson): the blackout status towards one member, or a page of blocked
 * members with the paging info.
 */
public class BlackOut {
    private int blackout_status;//0 未拉黑
    private List<Black> list;
    private PageInfo page_info;

    public int getBlackout_status() {
        return blackout_status;
    }

    public List<Black> getList() {
        return list;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public static class Black {
        private long blackout_member_id;
        private String nickname;
        private String avatar;

        public long getBlackout_member_id() {
            return blackout_member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class PageInfo {
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
