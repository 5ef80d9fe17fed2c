/*
 * Builds the arguments for a private GET request with method getMyShare: the viewed member's id as
 * otherMemberID, the month string passed through unchanged, and the page number. All three values
 * are fixed in the constructor, and editArguments only appends them, in order, to the list it is
 * given.
 */
package so.ttq.v3.activites.community;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 查询个人会员筛选月份
 */
 class GetMemberCommunityRecordOfFilterMonthProtocol extends AppHttpPrivateGetProtocol {
     private final long beGetMemberId;
    private final String month;
    private final int page; //页码

     GetMemberCommunityRecordOfFilterMonthProtocol(long beGetMemberId, String month, int page) {
        this.beGetMemberId = beGetMemberId;
        this.month = month;
        this.page = page;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getMyShare"));
        textArgs.add(ArgumentsFatory.create("otherMemberID", beGetMemberId));
        textArgs.add(ArgumentsFatory.create("month", month));
        textArgs.add(ArgumentsFatory.create("page", page));
    }
}
