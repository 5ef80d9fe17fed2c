/*
 * Models one chat message and tells a multi-item list adapter, through getItemType, which row
 * layout to use. Item-type codes follow a pattern: the content type times 100, plus 1 for the
 * current user's own messages (RIGHT) or plus 2 for others (LEFT). System rows use 800, 900 and
 * 1000. getItemType reads status, content_type, sender_type, sender_id and content_link, and can
 * rewrite content_text, so those fields should be filled before the adapter asks for the type.
 */
package so.ttq.v4.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import so.ttq.Config;

public class ChatMsgData implements MultiItemEntity {



    /**
     * Shop rows (701/702) have no message type 7 of their own; they come from link messages whose
     * content_link.src_type is 3.
     */
    public static final int ITEM_TEXT_RIGHT = 101;
    public static final int ITEM_IMAGE_RIGHT = 201;
    public static final int ITEM_LINK_RIGHT = 301;
    public static final int ITEM_VOICE_RIGHT = 401;
    public static final int ITEM_VIDEO_RIGHT = 501;
    public static final int ITEM_FILE_RIGHT = 601;
    public static final int ITEM_SHOP_RIGHT = 701;

    public static final int ITEM_TEXT_LEFT = 102;
    public static final int ITEM_IMAGE_LEFT = 202;
    public static final int ITEM_LINK_LEFT = 302;
    public static final int ITEM_VOICE_LEFT = 402;
    public static final int ITEM_VIDEO_LEFT = 502;
    public static final int ITEM_FILE_LEFT = 602;
    public static final int ITEM_SHOP_LEFT = 702;

    public static final int ITEM_SYSTEM_NOTICE = 800;
    public static final int ITEM_SYSTEM_ADVERT = 900;
    public static final int ITEM_SYSTEM_ARTICLE = 1000;

    /**
     * These are the values of content_type. Type 7 is not used, so a message with type 7 falls
     * through getItemType to ITEM_SYSTEM_NOTICE.
     */
    public static int MSG_TYPE_TEXT = 1;
    public static int MSG_TYPE_IMAGE = 2;
    public static int MSG_TYPE_LINK = 3;
    public static int MSG_TYPE_VOICE = 4;
    public static int MSG_TYPE_VIDEO = 5;
    public static int MSG_TYPE_FILE = 6;
    public static int MSG_TYPE_NOTICE = 8;
    public static int MSG_TYPE_ADVERT = 9;
    public static int MSG_TYPE_ARTICLE = 10;

    /**
     * Checks run in a fixed order: recall status first, then the three system content types, then
     * own versus other. So a recalled text message becomes a notice before its text type is looked
     * at. Any unmatched content type, such as 0, also ends as ITEM_SYSTEM_NOTICE.
     */
    @Override
    public int getItemType() {
        // Side effect: the stored content_text is replaced with a recall notice, using the
        // other-party wording when sender_type is 2 and the "you" wording otherwise. The original
        // text is gone after this call.
        if (status >= 16) {//被撤回
            content_text = (sender_type == 2 ? "对方" : "您") +"撤回了一条消息";
            return ChatMsgData.ITEM_SYSTEM_NOTICE;
        }
        if (content_type == MSG_TYPE_NOTICE) {// 系统通知
            return ChatMsgData.ITEM_SYSTEM_NOTICE;
        }
        if (content_type == MSG_TYPE_ADVERT) {// 广告
            return ChatMsgData.ITEM_SYSTEM_ADVERT;
        }
        if (content_type == MSG_TYPE_ARTICLE) {// 文章
            return ChatMsgData.ITEM_SYSTEM_ARTICLE;
        }
        // A message counts as the current user's only when sender_type is 1 and sender_id equals
        // the member id from Config. For example, sender_type 1, content_type 3 and a link with
        // src_type 3 yields ITEM_SHOP_RIGHT (701); the same message with a null content_link
        // yields ITEM_LINK_RIGHT (301).
        if (sender_type == 1 && sender_id == Config.User.memberID()) {
            if (content_type == MSG_TYPE_TEXT) { //文本
                return ChatMsgData.ITEM_TEXT_RIGHT;
            } else if (content_type == MSG_TYPE_IMAGE) { //图片
                return ChatMsgData.ITEM_IMAGE_RIGHT;
            } else if (content_type == MSG_TYPE_LINK) { //链接
                // The null check keeps a link message without link data from throwing; such a
                // message simply gets the plain link layout.
                if (content_link != null && content_link.src_type == 3) {
                    return ChatMsgData.ITEM_SHOP_RIGHT;
                }
                return ChatMsgData.ITEM_LINK_RIGHT;
            } else if (content_type == MSG_TYPE_VOICE) { //音频
                return ChatMsgData.ITEM_VOICE_RIGHT;
            } else if (content_type == MSG_TYPE_VIDEO) { //视频
                return ChatMsgData.ITEM_VIDEO_RIGHT;
            } else if (content_type == MSG_TYPE_FILE) { //文件
                return ChatMsgData.ITEM_FILE_RIGHT;
            }
        } else {
            // Everything not sent by the current member, including any sender_type other than 1,
            // gets the left-side layout.
            if (content_type == MSG_TYPE_TEXT) {
                return ChatMsgData.ITEM_TEXT_LEFT;
            } else if (content_type == MSG_TYPE_IMAGE) {
                return ChatMsgData.ITEM_IMAGE_LEFT;
            } else if (content_type == MSG_TYPE_LINK) {
                if (content_link != null && content_link.src_type == 3) {
                    return ChatMsgData.ITEM_SHOP_LEFT;
                }
                return ChatMsgData.ITEM_LINK_LEFT;
            } else if (content_type == MSG_TYPE_VOICE) {
                return ChatMsgData.ITEM_VOICE_LEFT;
            } else if (content_type == MSG_TYPE_VIDEO) {
                return ChatMsgData.ITEM_VIDEO_LEFT;
            } else if (content_type == MSG_TYPE_FILE) {
                return ChatMsgData.ITEM_FILE_LEFT;
            }
        }
        // Reached when the content type is unknown on either side.
        return ChatMsgData.ITEM_SYSTEM_NOTICE;
    }

    private String timeStr;
    private String sender_head;
    private String sender_name;
    private String read_user;
    private int user_count;


    private int sending; // 标记：消息发送中的状态

    private long id; //本地聊天ID

    private long sender_id; //发送者ID
    /**
     * A value of 1 together with a matching sender_id marks the current user's own messages; 2
     * selects the other-party recall wording.
     */
    private int sender_type; //发送者类型


    private long chat_id; //会话ID

    /**
     * getItemType treats any value of 16 or above as recalled.
     */
    private int status;  //消息状态
    private long add_time;  //添加时间


    private String code_id; //客户端发送消息标识

    //内容类型
    private int content_type;
    /**
     * May be overwritten by getItemType when status marks the message as recalled.
     */
    private String content_text;
    private ChatMsgExtendData content_data;
    private ChatMsgLinkData content_link; //超链接
    private ChatMsgFileData content_file;//媒体文件
    private ChatMsgAdvertData content_advert;//广告

    private ChatMsgVideoData content_video;//视频消息

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSender_id() {
        return sender_id;
    }

    public void setSender_id(long sender_id) {
        this.sender_id = sender_id;
    }

    public int getSender_type() {
        return sender_type;
    }

    public void setSender_type(int sender_type) {
        this.sender_type = sender_type;
    }


    public long getChat_id() {
        return chat_id;
    }

    public void setChat_id(long chat_id) {
        this.chat_id = chat_id;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getRead_user() {
        return read_user;
    }

    public void setRead_user(String read_user) {
        this.read_user = read_user;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_head() {
        return sender_head;
    }

    public void setSender_head(String sender_head) {
        this.sender_head = sender_head;
    }

    public int getSending() {
        return sending;
    }

    public void setSending(int sending) {
        this.sending = sending;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String text) {
        this.content_text = text;
    }

    public ChatMsgExtendData getContent_data() {
        return content_data;
    }

    public void setContent_data(ChatMsgExtendData voice) {
        this.content_data = voice;
    }

    public ChatMsgLinkData getContent_link() {
        return content_link;
    }

    public void setContent_link(ChatMsgLinkData link) {
        this.content_link = link;
    }

    public ChatMsgFileData getContent_file() {
        return content_file;
    }

    public void setContent_file(ChatMsgFileData file) {
        this.content_file = file;
    }


    public ChatMsgAdvertData getContent_advert() {
        return content_advert;
    }

    public void setContent_advert(ChatMsgAdvertData advert) {
        this.content_advert = advert;
    }

    public ChatMsgVideoData getContent_video() {
        return content_video;
    }

    public void setContent_video(ChatMsgVideoData content_video) {
        this.content_video = content_video;
    }
}
