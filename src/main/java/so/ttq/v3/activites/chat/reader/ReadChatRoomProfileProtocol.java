/*
 * Builds the POST request to getImChatProfile for one room's profile, sending the chat type and
 * chat id.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ReadChatRoomProfileProtocol extends AppHttpPrivatePostProtocol {
    private final long mChatId;
    /**
     * Not final, unlike the id, but it is set only in the constructor and read when the arguments
     * are built.
     */
    private int chatType;
    public ReadChatRoomProfileProtocol(long mChatIds,int chatType){
        this.mChatId = mChatIds;
        this.chatType = chatType;
    }

    @Override
    protected String url() {
        return WebContract.IM_URL+"getImChatProfile";
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getImChatProfile"));
        textArguments.add(ArgumentsFatory.create("chatType",this.chatType));
        textArguments.add(ArgumentsFatory.create("chatID",this.mChatId));
    }
}
