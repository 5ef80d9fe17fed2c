/*
 * Builds the POST request to getImChats for messages of several rooms at once. It sends the chat
 * ids and last ids as strings, with opType fixed to 3 and mode fixed to 2.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class ReadServiceRoomsMsgsProtocol extends AppHttpPrivatePostProtocol {
    private String chatIDs;
    private String lastIDs;

    public ReadServiceRoomsMsgsProtocol(String chatIDs,String lastIDs){
        this.chatIDs = chatIDs;
        this.lastIDs = lastIDs;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getImChats"));
        textArguments.add(ArgumentsFatory.create("chatList",this.chatIDs));
        textArguments.add(ArgumentsFatory.create("lastID",this.lastIDs));
        textArguments.add(ArgumentsFatory.create("opType",3));
        // 2 is the same value as ReadChatRoomMsgsProtocol.MODE_LOAD_LAST.
        textArguments.add(ArgumentsFatory.create("mode",2));
    }
}
