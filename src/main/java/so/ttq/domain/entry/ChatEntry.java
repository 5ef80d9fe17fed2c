/*
 * Serializable data holder for one chat conversation: ids, mode and type, unread count, display
 * name and icon, latest message summary, receiver, company and update time. It has no behaviour of
 * its own; callers and subclasses read and write the public fields directly.
 */
package so.ttq.domain.entry;

import java.io.Serializable;

public abstract class ChatEntry implements Serializable{

    public static final String TAG = "Chat";

    /**
     * 聊天id
     */
    public long chatId;
    /**
     * 本地数据id
     */
    public long localId;
    /**
     * 聊天模式
     */
    public long chatMode;
    /**
     * 未读信息
     */
    public int notifyCount;
    /**
     * 聊天类型
     */
    public int chatType;
    /**
     * 聊天名
     */
    public String chatName;
    /**
     * 聊天icon
     */
    public String icon;
    /**
     * 最近一条信息描述
     */
    public String desc;
    /**
     * 接受方Id
     */
    public long receiverId;
    /**
     * 企业id
     */
    public long companyID;
    /**
     * 更新时间
     */
    public long time;

}
