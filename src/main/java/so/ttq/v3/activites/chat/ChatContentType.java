/*
 * Integer codes for the kinds of chat message content: text, image, image-text link, voice and
 * system. Message types are compared against these codes.
 */
package so.ttq.v3.activites.chat;

public abstract class ChatContentType {

    @interface Def {
    }

    /**
     * 文本
     */
    public static final int TEXT = 1;
    /**
     * 图片
     */
    public static final int IMAGE = 2;
    /**
     * 图文链接
     */
    public static final int IMAGETEXT_LINK = 3;

    /**
     * 音频
     */
    public static final int VOICE = 4;

    /**
     * 系统消息
     */
    public static final int SYSTEM = 8;
}
