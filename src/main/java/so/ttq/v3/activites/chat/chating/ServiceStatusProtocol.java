/*
 * GET request asking the server for the service status of one IM chat, identified by its chat id.
 */
package so.ttq.v3.activites.chat.chating;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ServiceStatusProtocol extends AppHttpPrivateGetProtocol{
    private long im_chat_id;
    public ServiceStatusProtocol(long im_chat_id){
        this.im_chat_id = im_chat_id;
    }
    @Override
    protected void editArguments( List<ArgumentsFatory.TextArguments> textArguments) {
        // Both the method name and the chat id travel as plain text arguments.
        textArguments.add(ArgumentsFatory.create("method", "serviceStatus"));
        textArguments.add(ArgumentsFatory.create("im_chat_id",im_chat_id));
    }
}
