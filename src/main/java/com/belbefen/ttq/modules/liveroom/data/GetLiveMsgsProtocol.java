/*
 * Describes a GET request for a page of a live room's wall messages, built from room id,
 * direction, start message id and page size. Unlike the audience request it has no question
 * filter.
 */
package com.belbefen.ttq.modules.liveroom.data;

import androidx.annotation.IntDef;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 直播消息  获取消息集
 */
final class GetLiveMsgsProtocol extends AppHttpPrivateGetProtocol {

    /**
     * Sent as "direction"; the Action IntDef keeps callers to -1 or 1.
     */
    static final int ACTION_OLD = -1;

    static final int ACTION_NEW = 1;

    @IntDef({ACTION_NEW, ACTION_OLD})
    public @interface Action {
    }

    private final long classRoomId;
    private final int action;
    private final long originMsgId;
    private final int count;

    public GetLiveMsgsProtocol(long classRoomId, @Action int action, long originMsgId, int count) {
        this.classRoomId = classRoomId;
        this.action = action;
        this.originMsgId = originMsgId;
        this.count = count;
    }


    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        // Sends the method name first, then the four fields as given.
        textArgs.add(ArgumentsFatory.create("method", "getWallMsgList"));
        textArgs.add(ArgumentsFatory.create("lecture_id", this.classRoomId));
        textArgs.add(ArgumentsFatory.create("direction", this.action));
        textArgs.add(ArgumentsFatory.create("start_msg_id", this.originMsgId));
        textArgs.add(ArgumentsFatory.create("limit", this.count));
    }
}
