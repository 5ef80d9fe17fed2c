/*
 * Callback contract through which a chat room's title is refreshed from its entity.
 */
package so.ttq.v3.activites.chat.chating;

import so.ttq.v3.database.chat.ChatRoomEntity;

public interface OnTitleCallback {
    /**
     * 触发该事件处理对聊天室的标题更新
     */
    void onChangeTitle(ChatRoomEntity entity);
}
