/*
 * Builds the authenticated POST request that asks the IM service to create a chat room. The
 * factory methods fix the chat type: 1 with the target user's id for a one-to-one chat, and 2 with
 * no member id for customer service.
 */
package so.ttq.v3.activites.chat.reader;

import java.util.List;

import so.ttq.WebContract;
import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.Protocol;

public class CreateChatRoomProtocol extends AppHttpPrivatePostProtocol {
    private final int mChatType;
    /**
     * Holds a single id. It is sent only when the chat type is not 2.
     */
    private final long mMemberIds;

    CreateChatRoomProtocol(int chatType, long memberIds){
        mChatType = chatType;
        mMemberIds = memberIds;
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method","createImChat"));
        textArguments.add(ArgumentsFatory.create("chatType",mChatType));
        // Customer service rooms (type 2) are created without member ids
        if (2 != mChatType){
            textArguments.add(ArgumentsFatory.create("memberIds",mMemberIds));
        }
    }
    public static CreateChatRoomProtocol createP2P(long targetUserId){
        return new CreateChatRoomProtocol(1,targetUserId);
    }
    public static CreateChatRoomProtocol createCustomerService(){
        // The 0 id is never sent, because type 2 skips the memberIds argument.
        return new CreateChatRoomProtocol(2,0);
    }

    @Override
    protected String url() {
        return WebContract.IM_URL+"createImChat";
    }
}
