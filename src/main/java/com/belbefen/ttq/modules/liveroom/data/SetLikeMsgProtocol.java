/*
 * Builds a private POST request that likes one question message, sending the method name
 * likeQuestionMsg with question_msg_id and lecture_id.
 */
package com.belbefen.ttq.modules.liveroom.data;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * POST LIVE LIKE MSG
 */
class SetLikeMsgProtocol extends AppHttpPrivatePostProtocol {

    private final long msgId;
    private final long liveId;

    /**
     * Parameters come as liveId then msgId, the reverse of the field order; swapping them at a
     * call site sends each id under the other key.
     */
    SetLikeMsgProtocol(long liveId, long msgId) {
        this.msgId = msgId;
        this.liveId = liveId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> argumentses, List<ArgumentsFatory.StreamArguments> streamArgsList) {
        argumentses.add(ArgumentsFatory.create("method", "likeQuestionMsg"));
        argumentses.add(ArgumentsFatory.create("question_msg_id", msgId));
        argumentses.add(ArgumentsFatory.create("lecture_id", liveId));
    }
}
