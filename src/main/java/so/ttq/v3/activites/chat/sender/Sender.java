/*
 * Entry point that queues a chat message for sending to a room.
 */
package so.ttq.v3.activites.chat.sender;

import so.ttq.v3.activites.chat.chating.ChatingMsg;

/**
 * 发送器
 *
 *
 */
public interface Sender {

    void send(ChatingMsg timeline, long roomId, int chatRoomType, OnSendStatusListener listener);

}
