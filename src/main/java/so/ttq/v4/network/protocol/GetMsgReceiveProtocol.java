/*
 * Builds a GET request for the read list of one message in one chat room.
 */
package so.ttq.v4.network.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetMsgReceiveProtocol extends AppHttpPrivateGetProtocol {
    private long roomId;
    private long msgId;

    public GetMsgReceiveProtocol(long roomId, long msgId) {
        this.roomId = roomId;
        this.msgId = msgId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getReadList"));
        // The room id goes out under the name chatID and the message id under msgID.
        textArguments.add(ArgumentsFatory.create("chatID", roomId));
        textArguments.add(ArgumentsFatory.create("msgID", msgId));
        // listType is fixed at 2 here, while ChatRoomsProtocol always sends 1.
        textArguments.add(ArgumentsFatory.create("listType", 2));
    }
}
