/*
 * Builds the arguments for a private GET request: method getShareBG with opItem fixed at "1", plus
 * the queried member's id and lastID. The two ids are set once in the constructor; editArguments
 * appends the four pairs in a fixed order to the list the base protocol passes in.
 */
package so.ttq.v3.activites.community;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 获取会员分享的动态作为背景图
 */
 class GetMemberCommunityRecordByLastIdProtocol extends AppHttpPrivateGetProtocol {
     private final long beMemberId;//被查询会员id
    private final long lastId; //获取当前ID之前的ID

     GetMemberCommunityRecordByLastIdProtocol(long beMemberId, long lastId) {

        this.beMemberId = beMemberId;
        this.lastId = lastId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getShareBG"));
        textArgs.add(ArgumentsFatory.create("opItem", "1"));
        textArgs.add(ArgumentsFatory.create("memberID", beMemberId));
        textArgs.add(ArgumentsFatory.create("lastID", lastId));
    }
}
