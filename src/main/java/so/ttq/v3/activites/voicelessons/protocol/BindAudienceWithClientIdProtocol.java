/*
 * Sends the server method bindAudienceWithClientId with the given client_id and lecture_id as POST
 * text arguments, both always included.
 */
package so.ttq.v3.activites.voicelessons.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class BindAudienceWithClientIdProtocol extends AppHttpPrivatePostProtocol{
    private long lecture_id;
    private String client_id;

    /**
     * Values are stored unchanged; the constructor takes client_id first, the reverse of the field
     * order.
     */
    public BindAudienceWithClientIdProtocol(String client_id, long lecture_id) {
        this.client_id = client_id;
        this.lecture_id = lecture_id;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","bindAudienceWithClientId"));
        textArguments.add(ArgumentsFatory.create("client_id",client_id));
        textArguments.add(ArgumentsFatory.create("lecture_id",lecture_id));
    }
}
