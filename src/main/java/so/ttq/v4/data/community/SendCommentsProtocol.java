/*
 * Supplies the form arguments for posting a comment or reply on a post. The constructor stores all
 * values, and editArguments reads them when the request is built. method shareReply, content,
 * shareID and codeID are always sent. receiveMemberID, replyID, atMemberList and pictures are
 * added only when they hold a value.
 */
package so.ttq.v4.data.community;

import java.util.Collection;
import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class SendCommentsProtocol extends AppHttpPrivatePostProtocol {

    private long postedId;
    private long commentsId;
    private long receiveUserId;
    private Collection<String> pics;
    private Collection<Long> atUserIds;
    private String codeId;
    private String text;

    /**
     * Parameter order differs from field order: receiveUserId comes before commentsId, and text
     * before pics. RemoteDataSource.addComments passes its values in this order.
     */
    public SendCommentsProtocol(long postedId, long receiveUserId,
                                long commentsId, Collection<Long> atUserIds, String text,
                                Collection<String> pics, String codeId) {
        this.postedId = postedId;
        this.receiveUserId = receiveUserId;
        this.commentsId = commentsId;
        this.pics = pics;
        this.atUserIds = atUserIds;
        this.codeId = codeId;
        this.text = text;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory
            .StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "shareReply"));
        textArguments.add(ArgumentsFatory.create("content", text));
        textArguments.add(ArgumentsFatory.create("shareID", postedId));
        textArguments.add(ArgumentsFatory.create("codeID", codeId));

        // -1 means no value. A top-level comment with commentsId -1 and receiveUserId -1 sends
        // neither replyID nor receiveMemberID.
        if (-1 != receiveUserId) {
            textArguments.add(ArgumentsFatory.create("receiveMemberID", receiveUserId));
        }
        if (-1 != commentsId) {
            textArguments.add(ArgumentsFatory.create("replyID", commentsId));
        }
        // atUserIds is read without a null check, so callers must pass a collection, which may be
        // empty. The ids are joined with commas, so [12, 34] becomes "12,34".
        if (atUserIds.size() > 0) {
            StringBuilder atUserIdsString = new StringBuilder();
            int i = 0;
            for (long atUserId : atUserIds) {
                if (i != 0) {
                    atUserIdsString.append(",");
                }
                atUserIdsString.append(atUserId);
                i++;
            }
            textArguments.add(ArgumentsFatory.create("atMemberList", atUserIdsString.toString()));
        }
        // pics may be null or empty, and then no pictures argument is sent. Otherwise the values
        // are joined with commas in iteration order.
        if (pics != null && pics.size() > 0) {
            StringBuilder picsString = new StringBuilder();
            int i = 0;
            for (String pic : pics) {
                if (i != 0) {
                    picsString.append(",");
                }
                picsString.append(pic);
                i++;
            }
            textArguments.add(ArgumentsFatory.create("pictures", picsString.toString()));
        }
    }
}
