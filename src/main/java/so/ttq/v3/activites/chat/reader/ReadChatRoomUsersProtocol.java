/*
 * Builds the POST request to getImMemberList for one room's members. ChatRoomUserEntityProvider
 * submits it, and its response text goes to ChatUserDataSourcesParser.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ReadChatRoomUsersProtocol extends AppHttpPrivatePostProtocol {
    private final long mChatId;
    public ReadChatRoomUsersProtocol(long mChatId){
        this.mChatId = mChatId;
    }
    @Override
    protected String url() {
        return WebContract.IM_URL+ "getImMemberList";
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","getImMemberList"));
        // Only the chat id is needed, because the method name selects the member list.
        textArguments.add(ArgumentsFatory.create("chatID",this.mChatId));
    }
}
