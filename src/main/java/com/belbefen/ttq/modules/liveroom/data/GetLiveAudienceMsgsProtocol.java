/*
 * Describes a GET request for a page of a live room's audience messages. It carries the room id, a
 * direction, a reference message id, a question filter and a page size. editArguments sends them
 * to the getAudienceMsgList method.
 */
package com.belbefen.ttq.modules.liveroom.data;

import androidx.annotation.IntDef;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetLiveAudienceMsgsProtocol extends AppHttpPrivateGetProtocol {

    ///不过滤提问 全部消息都要
    static final int UN_FILTER_QUESTION = 0;

    ///过滤只要提问列表
    static final int FILTER_QUESTION = 1;

    /**
     * Direction values sent as "direction"; the Action IntDef lets lint flag any other int.
     */
    static final int ACTION_OLD = -1;

    static final int ACTION_NEW = 1;

    /**
     * Lets lint check questionFilter arguments against 0 (all messages) and 1 (questions only).
     */
    @IntDef({UN_FILTER_QUESTION, FILTER_QUESTION})
    @interface Filter {
    }

    @IntDef({ACTION_OLD, ACTION_NEW})
    @interface Action {
    }

    private final long classRoomId;
    private final int action;
    private final long refMsgId;
    private final int questionFilter;
    private final int count;


    GetLiveAudienceMsgsProtocol(long classRoomId
            , @Action int action
            , long refMsgId
            , @Filter int questionFilter
            , int count) {
        this.classRoomId = classRoomId;
        this.action = action;
        this.refMsgId = refMsgId;
        this.questionFilter = questionFilter;
        this.count = count;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        // Each int goes out as given, so "direction" is -1 or 1 and "is_question" is 0 or 1.
        textArgs.add(ArgumentsFatory.create("method", "getAudienceMsgList"));
        textArgs.add(ArgumentsFatory.create("lecture_id", this.classRoomId));
        textArgs.add(ArgumentsFatory.create("direction", this.action));
        textArgs.add(ArgumentsFatory.create("start_msg_id", this.refMsgId));
        textArgs.add(ArgumentsFatory.create("is_question", this.questionFilter));
        textArgs.add(ArgumentsFatory.create("limit", this.count));
    }
}
