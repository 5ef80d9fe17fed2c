/*
 * Posts a getReaderUserByMsgIds request with the chat id, a message ids string and a list type.
 * Unlike GetMsgsLastProtocol it does not override url(), so the base class decides the address.
 * The keys chatID and msgID are sent with exactly this casing.
 */
package so.ttq.v3.activites.chat.chating;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMsgsReadIdProtocol extends AppHttpPrivatePostProtocol {

    private long im_chat_id;

    private String msgIds;

    private int listType;

    public GetMsgsReadIdProtocol(long im_chat_id,String msgIds,int listType){
        this.im_chat_id = im_chat_id;
        this.msgIds = msgIds;
        this.listType = listType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getReaderUserByMsgIds"));

        textArguments.add(ArgumentsFatory.create("chatID",im_chat_id));

        textArguments.add(ArgumentsFatory.create("msgID",msgIds));

        textArguments.add(ArgumentsFatory.create("listType",listType));
    }
}
