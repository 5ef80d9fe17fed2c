/*
 * Builds GET arguments for the getReplyListByMsgId method from a lecture id and a message id, both
 * always sent.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetReplyListByMsgIdProtocol extends AppHttpPrivateGetProtocol {
    private long lecture_id;
    private long msg_id;

    /**
     * lecture_id comes before msg_id, the same order in which the arguments are added.
     */
    public GetReplyListByMsgIdProtocol(long lecture_id, long msg_id){
        this.lecture_id = lecture_id;
        this.msg_id = msg_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method","getReplyListByMsgId"));
        textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
        textArguments.add(ArgumentsFatory.create("msg_id",msg_id));
    }
}
