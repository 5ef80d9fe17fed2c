/*
 * Holds the socket endpoint, the heartbeat period, the heartbeat broadcast actions and the push
 * message type names used by the lecture websocket code.
 */
package so.ttq.v3.activites.voicelessons.websocket;

public class Const {
    //所有推送需要解析
    public static String WebsocketHost = "ws://203.0.113.10:9601";
    //心跳间隔
    public static final int HEARTBEAT_INTERVAL = 5000;
    //接收消息Action
    public static final String ACTION_START_HEART = "cloudMinds.pushServer.start";
    /**
     * HeartReceiver listens for all three ACTION values. ACTION_HEARTBEAT is also the action of
     * the repeating alarm broadcast, which fires every HEARTBEAT_INTERVAL milliseconds (5000 ms =
     * 5 s).
     */
    public static final String ACTION_HEARTBEAT = "cloudMinds.pushServer.heartBeat";
    public static final String ACTION_STOP_HEART = "cloudMinds.pushServer.stopHeart";

    /**
     * The TYPE values name kinds of push message. WebSocketService does not read them; it forwards
     * each raw text frame unchanged.
     */
    public static final String TYPE_CONNECT_SUCCESS = "connect_success";//连接成功
    public static final String TYPE_LOGIN = "login"; //登陆或登出
    public static final String TYPE_NEW_MESS = "new_message";            //课程 新消息推送
    public static final String TYPE_POINT_GIFT = "point_gift";       //课程点赞
    public static final String TYPE_CHANGE_PPT = "change_ppt_index";     //课程翻页
    public static final String TYPE_LECTURE_STATUS = "lecture_status_change";  //课程终止
    public static final String TYPE_WITHDRAW_MESS = "withdraw_msg";            //撤回课程消息
    public static final String TYPE_GAG_CHANGE = "gag_change";             //禁言、解禁


}
