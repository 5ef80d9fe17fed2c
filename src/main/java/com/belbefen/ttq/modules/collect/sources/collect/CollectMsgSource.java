/*
 * A favorite entry for a chat message. The msg field carries the raw message, and its content
 * string is read according to content_type.
 */
package com.belbefen.ttq.modules.collect.sources.collect;

/** 消息收藏 */
public class CollectMsgSource extends CollectSource {
    /** 消息体 */
    public MsgSource msg;

    /** 消息体 */
    public static class MsgSource {
        public long chat_id;
        public long im_msg_id;
        public long sender_id;
        public int sender_type;
        public String sender_name;
        /**
         * A ChatContentType code. CollectStorageAty refuses VOICE and parses content as JSON for
         * IMAGETEXT_LINK and FILE_LINK.
         */
        public int content_type;
        /**
         * Passed through unchanged as the share source. It is wrapped as text for TEXT and parsed
         * as a JSON link card for link and file types.
         */
        public String content;
        public int duration;
        public long add_time;

        /** 链接 */
        public static class LinkSource {
            public int src_type;
            public String title;
            public String content;
            public String url;
            public String image_url;
            public String extra;
        }

        /** 文件 */
        public static class FileSource {
            public String title;
            public String content;
            public String ext_name;
            public long size;
            public String url;
            public String image_url;
            public String extra;
        }
    }


}
