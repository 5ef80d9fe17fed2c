package so.ttq.v4.tools;

import com.belbefen.common.Constant;

import so.ttq.Config;

/**
 * Chat sync times and the notice unread count of the logged-in member, and the last CGM data
 * positions saved by the home page; all kept in {@link SPTools} per member.
 */
public final class ChatMessageHelper {

    private ChatMessageHelper() {
    }

    private static String memberKey(String key) {
        return key + Config.User.memberID();
    }

    /**
     * Create time (s) of the newest message synced so far; 0 before the first sync.
     */
    public static int getLastTime() {
        return SPTools.getInstance().getInt(memberKey(Constant.SP.LAST_TIME), 0);
    }

    public static void setLastTime(int time) {
        SPTools.getInstance().putCommit(memberKey(Constant.SP.LAST_TIME), time);
    }

    /**
     * Time (s) of the last sync reported to the server.
     */
    public static int getFreshTime() {
        return SPTools.getInstance().getInt(memberKey(Constant.SP.SYN_TIME), 0);
    }

    public static void setFreshTime(int time) {
        SPTools.getInstance().putCommit(memberKey(Constant.SP.SYN_TIME), time);
    }

    public static int getNoticeUnreadMessageNum() {
        return SPTools.getInstance().getInt(memberKey(Constant.SP.UNREAD_NOTICE_MESSAGE_NUM), 0);
    }

    public static void addNoticeUnreadMessageNum() {
        SPTools.getInstance().putCommit(memberKey(Constant.SP.UNREAD_NOTICE_MESSAGE_NUM), getNoticeUnreadMessageNum() + 1);
    }

    public static void clearNoticeUnreadMessageNum() {
        SPTools.getInstance().remove(memberKey(Constant.SP.UNREAD_NOTICE_MESSAGE_NUM));
    }

    /**
     * The device and the data index of the last CGM (GuiJi) value stored.
     */
    public static void putGuiJiIdTime(String deviceId, String dataIndex) {
        SPTools.getInstance().putCommit(memberKey(Constant.SP.GUI_JI), deviceId);
        SPTools.getInstance().putCommit(memberKey(Constant.SP.GUI_JI_ID_TIME), dataIndex);
    }

    /**
     * Device time of the last WeiTai value stored.
     */
    public static void putWeiTaiTime(String deviceTime) {
        SPTools.getInstance().putCommit(memberKey(Constant.SP.GUI_WEI_TAI_TIME), deviceTime);
    }
}
