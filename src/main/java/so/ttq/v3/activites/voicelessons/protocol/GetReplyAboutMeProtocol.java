/*
 * Builds GET arguments for the replyAboutMe method; the lecture id is the only input and is always
 * sent alongside the method name.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetReplyAboutMeProtocol extends AppHttpPrivateGetProtocol {
    private long lecture_id;

    public GetReplyAboutMeProtocol(long lecture_id){
        this.lecture_id = lecture_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method","replyAboutMe"));
        textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
    }
}
