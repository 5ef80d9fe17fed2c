/*
 * Builds the POST request that withdraws one message from a lecture, whether a comment, a reply or
 * an input-box message. The lecture id and message id follow the withdrawMsgById method name as
 * text arguments.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 撤回课程评论/评论回复/输入框消息
 */

public class WithdrawMsgProtocol extends AppHttpPrivatePostProtocol {

    private long lecture_id; //课程id
    private long msg_id; //消息id

    public WithdrawMsgProtocol(long lecture_id, long msg_id) {
        this.lecture_id = lecture_id;
        this.msg_id = msg_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "withdrawMsgById"));
        textArguments.add(ArgumentsFatory.create("lecture_id", lecture_id));
        textArguments.add(ArgumentsFatory.create("msg_id", msg_id));
    }

}
