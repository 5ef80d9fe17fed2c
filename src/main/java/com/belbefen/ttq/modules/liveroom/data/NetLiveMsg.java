/*
 * Holds one live-room chat message as received from the network. TransformFactory turns it into a
 * LiveContent, a LiveUser and a question flag. The sender_* and profile fields describe the
 * author. For most content types, content_type selects which member of content is read; types 0x03
 * and 0x06 read returned_msg_info instead. Replies and quoted questions nest as further NetLiveMsg
 * lists.
 */
package com.belbefen.ttq.modules.liveroom.data;

import java.util.List;

class NetLiveMsg {

    /**
     * Codes compared against content_type in TransformFactory.toLocalContent; any code without a
     * branch there becomes LiveContent.Type.UNDEFINED.
     */
    static final int CONTENT_TYPE_TEXT = 0x01;
    static final int CONTENT_TYPE_IMAGE = 0x02;
    static final int CONTENT_TYPE_IMAGE_TEXT = 0x03;
    static final int CONTENT_TYPE_AUDIO = 0x04;
    static final int CONTENT_TYPE_SYSTEM = 0x08;
    static final int CONTENT_TYPE_SYTEM_TEXT = 0x09;
    static final int CONTENT_TYPE_REWARD = 0x10;
    /**
     * Both this code and CONTENT_TYPE_IMAGE_TEXT are shown as text taken from the first
     * returned_msg_info entry, not from content.
     */
    static final int CONTENT_TYPE_AUDIO_IMAGE = 0x06;
    static final int CONTENT_TYPE_ADD = 0x20;

    /**
     * Values of status; WITHDRAW (-1) is tested before content_type, so a withdrawn message loses
     * its own content.
     */
    static final int WITHDRAW = -1;
    static final int NOT_WITHDRAW = 0x01;

    /**
     * is_question counts as a question only when it equals IS_QUESTION exactly; any other value
     * means not a question.
     */
    static final int IS_QUESTION = 0x01;
    static final int NOT_QUESTION = 0x00;

    /**
     * Platform 0 is also treated as app; every other value maps to WeChat.
     */
    static final int USER_PLATFORM_APP = 0x01;
    static final int USER_PLATFORM_WECHAT = 0x02;

    long add_time;
    String apply_role_status;

    static class Content {
        Text text;
        /**
         * Image messages use only the first element, so an empty list throws
         * IndexOutOfBoundsException during conversion.
         */
        List<Image> images;
        Audio audio;
        RewardPoint point_gift;
        Goods goods;

        //自定义商品
        static class Goods {
            public String name;
            public String price;
            public String img;
            public String sugar_price; // 秒杀价格
            public String url; // 商品链接
        }

        static class RewardPoint {
            String receiver_nickname;
            String receiver_avatar;
            long receiver_id;
            int point_amount;
        }

        static class Audio {
            String play_url;
            int duration;
            String ali_video_id;// 阿里云视频ID
            long expire_time; //过期时间
        }

        static class Text {
            String words;
        }

        static class Image {
            String image_url;
            int width;
            int height;
        }
    }

    int age;
    /**
     * Kept as a string; it is parsed as a decimal integer only when non-null and non-empty.
     */
    String vip_level;

    Content content;
    int content_type;
    String is_origin;
    String is_on_wall;
    int is_question;
    int is_patient;
    String sender_avatar;
    String sender_nickname;
    long sender_member_id;
    /**
     * Compared with _LiveRoom.IDENTITY_* codes to pick the sender's room identity.
     */
    int sender_role;
    int sender_platform;

    String lecture_id;
    long msg_id;
    int sex;

    int like_status;
    int likes_count;
    int status;
    int reply_count;

    String patient_year;

    int insulin_plan;
    String returned_msg_id; // 已回复的问题id
    List<NetLiveMsg> returned_msg_info; // 已回复的问题信息

    List<NetLiveMsg> reply_list;
}
