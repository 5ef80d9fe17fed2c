/*
 * Builds the authenticated GET request to getImChatList for the chat list, filtered by room types
 * sent as one bitmask.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.v3.activites.chat.ChatRoomType;
import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取会话列表
 */
class ReadChatRoomsProtocol extends AppHttpPrivateGetProtocol {
    private final int[] mChatRoomTypes;
    /**
     * Computed once in the constructor from the varargs. Calling the constructor with no arguments
     * passes an empty array.
     */
    private final int mChatTypeBit;
    public ReadChatRoomsProtocol(int...types){
        this.mChatRoomTypes = types;
        this.mChatTypeBit = ChatRoomType.chatTypes2TypeBit(types);
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method","getImChatList"));
        textArguments.add(ArgumentsFatory.create("listType",this.mChatTypeBit));
    }
}
