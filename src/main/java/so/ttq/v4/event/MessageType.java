/*
 * Declares named int codes for event kinds, grouped by range: small values for community, chat,
 * live and message events, the 1000s for activity and app-lifecycle changes, 2001 for sending a
 * chat message, the 3000s for device data updates, and 4000 for a payment result. Each value in
 * the class is distinct, so any of them can be compared or switched on without two names
 * colliding. Nothing here ties a code to a payload or a handler; the constants are only
 * identifiers.
 */
package so.ttq.v4.event;

/**
 * Holds only static constants, so a new code must pick a value that is not already used below.
 */
public class MessageType {

    public static final int MESSAGE_TYPE_ADD_COMMUNITY = 1;
    /**
     * Values do not follow declaration order (4 sits between 1 and 41), so check for clashes by
     * value, not by position.
     */
    public static final int MESSAGE_TYPE_DEL_COMMUNITY = 4;
    public static final int MESSAGE_TYPE_MODIFY_COMMUNITY = 41;
    public static final int MESSAGE_TYPE_ADD_CALL = 2;
    //置顶
    public static final int MESSAGE_TYPE_ADD_TOP_NOTICE = 3;
    public static final int MESSAGE_TYPE_TOP = 39;
    //消息 发送内容
    public static final int MESSAGE_TYPE_CHAT_NOTICE_ADD = 20;
    public static final int MESSAGE_TYPE_CHAT_NOTICE_READ = 21;
    public static final int MESSAGE_TYPE_CHAT_SEND_MESSAGE = 2001;
    public static final int MESSAGE_TYPE_CHAT_MSG = 22;
    public static final int MESSAGE_TYPE_CHAT_COLLECT = 24;
    public static final int MESSAGE_TYPE_CHAT_P = 23;
    public static final int MESSAGE_TYPE_CHAT_BLACK = 38;
    //直播
    public static final int MESSAGE_LECTURE_LIVE_START = 5;
    public static final int MESSAGE_LECTURE_LIVE_END = 6;
    public static final int MESSAGE_TYPE_LIVE_ADD = 18;
    public static final int MESSAGE_TYPE_LIVE_ADD_R = 19;
    public static final int MESSAGE_TYPE_LIVE_QUESTION = 25;
    public static final int MESSAGE_TYPE_LIVE_SHOP = 35;

    public static final int MESSAGE_TYPE_FIRST_SHARE_GET_INTEGRAL = 48;
    public static final int MESSAGE_TYPE_USER_LOGIN = 49;
    public static final int MESSAGE_TYPE_SHORTVIDEO_TOP = 50;
    public static final int MESSAGE_TYPE_SEND_SHARE = 51;
    //消息
    public static final int MESSAGE_TYPE_MSG_QUOTE = 7;
    public static final int MESSAGE_TYPE_MSG_EDIT = 8;
    public static final int MESSAGE_TYPE_MSG_SHARE = 9;

    public static final int MESSAGE_TYPE_ACTIVITY_START = 1001;
    public static final int MESSAGE_TYPE_ACTIVITY_STOP = 1002;

    //首页
    public static final int MESSAGE_TYPE_CHANGE_MAIN_FRAGMENT = 1003;
    //主页面/APP 回到前台
    public static final int MESSAGE_TYPE_APP_FOREGROUND = 1004;
    //主页面/APP 转到后台
    public static final int MESSAGE_TYPE_APP_BACKGROUND = 1005;

    //设备数据更新
    public static final int MESSAGE_TYPE_OTTAI_UPDATE = 3001;
    /**
     * The 3000 block runs without gaps from 3001 to 3010, one code per update name.
     */
    public static final int MESSAGE_TYPE_NS_UPDATE = 3002;
    public static final int MESSAGE_TYPE_SINO_UPDATE = 3003;
    public static final int MESSAGE_TYPE_GUI_JI_UPDATE = 3004;
    public static final int MESSAGE_TYPE_BLOOD_ADD = 3005;
    public static final int MESSAGE_TYPE_WEI_TAI_UPDATE = 3006;
    public static final int MESSAGE_TYPE_AIDEX2_UPDATE = 3007;
    public static final int MESSAGE_TYPE_YUWELL_UPDATE = 3008;
    public static final int MESSAGE_TYPE_GUIJI_GS3_UPDATE = 3009;
    public static final int MESSAGE_TYPE_GUIJI_QINXIANG_UPDATE = 3010;

    public static final int MESSAGE_TYPE_PAY_RESULT = 4000;
}
