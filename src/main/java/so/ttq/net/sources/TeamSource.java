/*
 * Holds a team list entry: a hospital's id, logo, title, introduction, unread count and last
 * message time, plus its chat channels. Each channel carries its latest message, two consult
 * offers, and display flags.
 */
package so.ttq.net.sources;

import java.util.List;

// 团队列表
@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class TeamSource {

    public List<ChatSource> chat_list;

    public int is_ttq_hospital;
    public int unread_msg_num;
    public long hospital_id;
    public long last_msg_time;
    public String logo_img;
    public String introduction;
    public String title;

    // -----------------------------------------------------------------
    // 聊天频道的消息
    public static class ChatSource {

        /**
         * The image-text and phone consult offers have the same three string fields but are
         * separate types.
         */
        public static class ImageConsultSource {
            public String enable;
            public String price;
            public String unit;
        }
        public static class PhoneConsultSource {
            public String enable;
            public String price;
            public String unit;
        }

        public ImageConsultSource imgtext_consult;
        public PhoneConsultSource phone_consult;

        public String chat_avatar;
        public long chat_id;
        /**
         * chat_relation_type, last_msg_id and doctor_id are strings here, unlike the numeric
         * fields in NetChatSession.
         */
        public String chat_relation_type;
        public String chat_title;
        public String last_msg_content;
        public int last_msg_content_type;
        public String last_msg_id;
        public long last_msg_time;
        public int unread_msg_num;

        public String doctor_id;

        /**
         * has_peflow is an int, while the other peflow_ fields are strings.
         */
        public int has_peflow;
        public String peflow_leader;
        public String peflow_memo;
        public String peflow_status;
        public String peflow_title;
        /**
         * show_ai_button and show_chat_tabs are int values rather than booleans.
         */
        public int show_ai_button;
        public int show_chat_tabs;
    }
}
