/*
 * Builds the POST request that sends the client's chat list JSON to getSyncChangeChats to fetch
 * changed chats, with a list type of 1.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ReadChangeChatsProtocol extends AppHttpPrivatePostProtocol {
    private final String listJson;
    private final int[] roomTypes;

    public ReadChangeChatsProtocol(String listJson, int[] roomTypes){
        this.listJson = listJson;
        this.roomTypes = roomTypes;
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getSyncChangeChats"));
        // The JSON text is sent as given, without any check here.
        textArguments.add(ArgumentsFatory.create("chatList", this.listJson));
        textArguments.add(ArgumentsFatory.create("listType", 1));
    }

    @Override
    protected String url() {
        return WebContract.IM_URL+"getSyncChangeChats";
    }
}
