/*
 * Plain data holder for a collected item with its source, title, link and summary, plus an
 * optional nested chat message. Msg is an inner class, so creating one needs an enclosing
 * MsgCollectBean.
 */
package so.ttq.domain.bean.chat;

public class MsgCollectBean {

    public long id;
    public long add_time;
    public long src_id;
    public long src_type;
    public String title;
    public String title_img;
    public String html_url;
    public String summary;

    public Msg msg;

    public class Msg {

        public long im_msg_id;
        public long chat_id;
        public long sender_id;
        public long sender_type;
        public String content;
        public int content_type;
        public long add_time;
        public long duration;
        public String sender_name;

    }
}
