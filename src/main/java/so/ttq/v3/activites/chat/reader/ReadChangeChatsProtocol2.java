/*
 * Builds the POST request for getUpdateImMsgList. It sends the client's chat list JSON, a bitmask
 * of room types, and paging cursors for the last chat and last message. The endpoint comes from
 * the superclass because url is not overridden here.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.v3.activites.chat.ChatRoomType;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ReadChangeChatsProtocol2 extends AppHttpPrivatePostProtocol {
    private final String listJson;
    private final int[] roomTypes;
    private final long lastChatId;
    private final long lastMsgId;
    public ReadChangeChatsProtocol2(String listJson, int[] roomTypes,long lastChatId,long lastMsgId){
        this.listJson = listJson;
        this.roomTypes=roomTypes;
        this.lastChatId=lastChatId;
        this.lastMsgId=lastMsgId;
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getUpdateImMsgList"));
        textArguments.add(ArgumentsFatory.create("chatList", this.listJson));
        // Room types are sent as one bitmask computed by ChatRoomType rather than as a list.
        textArguments.add(ArgumentsFatory.create("listType", ChatRoomType.chatTypes2TypeBit(roomTypes)));
        // lastChatID is sent only when positive, so 0 leaves it out. lastMsgID is always sent,
        // even when 0.
        if(lastChatId>0)
            textArguments.add(ArgumentsFatory.create("lastChatID", this.lastChatId));
        textArguments.add(ArgumentsFatory.create("lastMsgID", this.lastMsgId));
    }

}
