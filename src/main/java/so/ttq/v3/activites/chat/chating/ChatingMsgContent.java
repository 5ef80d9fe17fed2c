/*
 * Content of a chat message, which each content type serializes back through toJson.
 */
package so.ttq.v3.activites.chat.chating;

// 聊天室消息的内容接口
public interface ChatingMsgContent {
    String toJson();
}
