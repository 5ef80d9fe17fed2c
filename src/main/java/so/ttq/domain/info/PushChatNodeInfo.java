/*
 * Display contract for one node of a push chat: sender name, date and text.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

/**
 * 推送聊天节点的信息显示接口
 */
public interface PushChatNodeInfo extends Info {
    String senderName();

    String date();

    String content();
}
