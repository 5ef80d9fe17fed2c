/*
 * Builds the private GET request for a page of comments, either those under a post or the replies
 * under one comment, with -1 meaning an id is left out of the query.
 */
package so.ttq.v4.data.community;

import androidx.annotation.NonNull;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetCommentsProtocol extends AppHttpPrivateGetProtocol {
    private long postedId;
    private long commentsId;
    private final int page;
    private final int size;

    public static GetCommentsProtocol createPosted(long postedId, int page, int size) {
        // Passing -1 as commentsId means replyID is never sent, so only shareID identifies what is
        // listed.
        return new GetCommentsProtocol(postedId, -1, page, size);
    }

    public static GetCommentsProtocol createComments(long postedId, long commentsId, int page, int size) {
        return new GetCommentsProtocol(postedId, commentsId, page, size);
    }

    private GetCommentsProtocol(long postedId, long commentsId, int page, int size) {
        this.postedId = postedId;
        this.commentsId = commentsId;
        this.page = page;
        this.size = size;
    }
    @Override
    protected void editArguments(@NonNull List<ArgumentsFatory.TextArguments> textArgumentsList) {
        textArgumentsList.add(ArgumentsFatory.create("method", "getShareReply"));
        textArgumentsList.add(ArgumentsFatory.create("page", page));
        textArgumentsList.add(ArgumentsFatory.create("pageSize", size));

        // page and pageSize are always sent, and an id equal to -1 is omitted; for example,
        // createPosted(42, 1, 20) sends shareID=42 and no replyID.
        if(-1L != postedId) {
            textArgumentsList.add(ArgumentsFatory.create("shareID", postedId));
        }
        if(-1L != commentsId) {
            textArgumentsList.add(ArgumentsFatory.create("replyID", commentsId));
        }
    }
}
