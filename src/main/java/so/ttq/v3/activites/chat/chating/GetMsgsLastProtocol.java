/*
 * Posts a getMsgListByMsgid request to the IM endpoint for one chat. The message ids go out as a
 * single string whose format the caller sets. The URL is the IM base plus the method name, and the
 * form also names the method.
 */
package so.ttq.v3.activites.chat.chating;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMsgsLastProtocol extends AppHttpPrivatePostProtocol {

    private String msgIds;
    private long chatId;

    public GetMsgsLastProtocol(String msgIds,long chatId){
        this.msgIds = msgIds;
        this.chatId = chatId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getMsgListByMsgid"));
        textArguments.add(ArgumentsFatory.create("msgIds",msgIds));
        textArguments.add(ArgumentsFatory.create("chatId",chatId));
    }

    @Override
    protected String url() {
        return WebContract.IM_URL + "getMsgListByMsgid";
    }
}
