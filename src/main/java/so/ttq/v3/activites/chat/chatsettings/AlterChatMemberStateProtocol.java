/*
 * POST request that changes a member state in one chat room through the setImChat method, with
 * opType fixed at 2 and the status given by the caller.
 */
package so.ttq.v3.activites.chat.chatsettings;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class AlterChatMemberStateProtocol extends AppHttpPrivatePostProtocol{
    private final long mChatRoomId ;
    /**
     * ChatSettingsMoled passes 2 to turn shielding on and -2 to turn it off.
     */
    private final int mStatus ;
    AlterChatMemberStateProtocol(long chatRoomId, int status){
        mChatRoomId = chatRoomId;
        mStatus = status;
    }
    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setImChat"));
        textArguments.add(ArgumentsFatory.create("chatID", mChatRoomId));
        textArguments.add(ArgumentsFatory.create("opType", 2));
        textArguments.add(ArgumentsFatory.create("status", mStatus));
    }
}
