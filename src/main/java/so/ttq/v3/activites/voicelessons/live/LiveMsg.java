package so.ttq.v3.activites.voicelessons.live;

import java.util.List;

/**
 * One message in a lecture stream. returned_msg_info holds the quoted message and reply_list holds
 * the replies under it.
 */
class LiveMsg {
    long msg_id;
    int sender_role;
    String sender_nickname;
    String sender_avatar;
    long sender_member_id;//发送者id
    int vip_level;
    int status;
    long add_time;
    /**
     * is_question and is_on_wall are 0/1 flags stored as long.
     */
    long is_question;
    long is_on_wall;//是否是精华问题
    int content_type;
    long returned_msg_id;//回复的那个消息id
    LiveMsgContent content;
    List<LiveMsg> returned_msg_info;
    long lecture_id;
    int reply_count;
    List<ReplyInfo> reply_list;
    int sex;
    int is_patient;
    int age;
    public String patient_year;//患型 1型 ||2型 ｜｜1.5型
    int insulin_plan;//胰岛素注射方式 1泵/闭环  ||| 2胰岛素笔
    String apply_role_status;//1准未来之星 小会员，2未来之星 中会员，3超级未来之星 大会员


    /**
     * Non-static inner class, so each instance holds a reference to an enclosing LiveMsg.
     */
    public class ReplyInfo {
        long msg_id;
        long sender_member_id;
        String sender_nickname;
        String sender_avatar;
        int sender_role;
        int vip_level;
        int status;
        long add_time;
        long is_question;//0不是问题，1是问题
        long is_on_wall;//1是精华问题，0不是精华问题
        int content_type;  //消息内容类别  1：文字 2：图片 3：语音  4:打赏诊脉
        long lecture_id;//主会话id
        int sex;
        LiveMsgContent content;
        long returned_msg_id;//如果被引用评论了 有值
        long parent_msg_id; // 此条回复的直接上级消息
        String replyed_member_nickname;//被回复人昵称
        int insulin_plan;//胰岛素注射方式 1泵/闭环  2胰岛素笔
        int is_origin;     //1表示origin_msg  0表示reply_list内的普通对话（origin_msg_id没有）
        String replyed_member_avatar;//被回复头像
        /**
         * This is a String, while sender_member_id is a long, so compare them with a conversion.
         */
        String replyed_member_id;//被回复人id
        int is_patient;
        String apply_role_status;//1准未来之星 小会员，2未来之星 中会员，3超级未来之星 大会员
        int age;
    }
}
