/*
 * Integer codes for the kind of content a chat message carries. The values are not contiguous:
 * there is no 7 or 10. CollectStorageAty compares a collected message's content_type against these
 * codes to decide how to share it.
 */
package com.belbefen.ttq.constants;

/** 聊天内容类型 */
public abstract class ChatContentType {
    /**
     * The private constructor, together with abstract, keeps the class from being instantiated.
     */
    private ChatContentType() {
    }

    /** 未知，仅本地使用 */
    public static final int NONE = 0;
    /** 文本内容 */
    public static final int TEXT = 1;
    /** 图片内容 */
    public static final int IMAGE = 2;
    /** 链接内容 */
    public static final int IMAGETEXT_LINK = 3;
    /** 语音内容 */
    public static final int VOICE = 4;
    /** 视频内容 */
    public static final int VIDEO = 5;
    /** 文件内容 */
    public static final int FILE_LINK = 6;
    /** 系统消息内容类型 */
    public static final int SYSTEM = 8;
    /** 系统广告消息类型 */
    public static final int SYSTEM_AD = 9;
    /** 图文混合消息 */
    public static final int IMAGE_AND_TEXT = 11;
    /** 图文语音消息 */
    public static final int IMAGE_AND_VOICE = 12;

}
