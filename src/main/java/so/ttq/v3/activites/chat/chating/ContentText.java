/*
 * Plain text message content with an optional quoted message kept as a string.
 */
package so.ttq.v3.activites.chat.chating;

public class ContentText implements ChatingMsgContent {

    private String text;
    /**
     * 引用消息
     */
    private String quoteMsg;


    public ContentText(String text) {
        this.text = text;
    }

    public ContentText(String text, String quoteMsg) {
        this.text = text;
        this.quoteMsg = quoteMsg;
    }

    /**
     * Returns the bare text rather than JSON, so the quote is not part of the string: new
     * ContentText("hi", q).toJson() is "hi".
     */
    @Override
    public String toJson() {
        return this.text;
    }

    public String text() {
        return text;
    }

    public String getQuoteMsg() {
        return quoteMsg;
    }

    /**
     * Field holder for the details of a quoted message; ContentText keeps its quote only as a
     * string and does not use this type.
     */
    public static class QuoteMsg {
        public long im_chat_id;//消息所在会话id
        public long im_msg_id;//消息id
        public long timestamp;//发送时间
        public long sender_id;//发送方用户ID
        public int sender_type; //发送方用户类型
        public int vip_level; //用户vip等级
        public String sender_nickname; //用户昵称
        public String sender_avatar; //用户头像
        public int content_type;//消息类型
        public int duration;//语音
        public String content;//消息内容
        public String contentSource;//消息原文
    }

}
