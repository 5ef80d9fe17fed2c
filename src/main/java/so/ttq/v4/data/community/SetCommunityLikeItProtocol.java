/*
 * Builds the like or unlike request for a post, or for one comment under it. The two static
 * factories are the only way to create one, and they choose the target. editArguments sends method
 * setShareCommend, shareID and status, and adds replyID only for a comment.
 */
package so.ttq.v4.data.community;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 发表点赞
 */
class SetCommunityLikeItProtocol extends AppHttpPrivatePostProtocol {

    /**
     * Sent as status. The annotation carries no values, so callers are relied on to pass LIKE_IT
     * (1) or UN_LIKE_IT (0).
     */
    @LikeIt
    private final int state;
    private long commentsId;
    private final long postedId;

    public static final int UN_LIKE_IT = 0x00;
    public static final int LIKE_IT = 0x01;

    @interface LikeIt {
    }

    private SetCommunityLikeItProtocol(long postedId, long commentsId, @LikeIt int state) {
        this.postedId = postedId;
        this.state = state;
        this.commentsId = commentsId;
    }

    public static SetCommunityLikeItProtocol likeItPosted(long postedId, @LikeIt int state) {
        // Uses -1 as the comment id, which tells editArguments to leave out replyID so the like
        // applies to the post.
        return new SetCommunityLikeItProtocol(postedId, -1, state);
    }

    public static SetCommunityLikeItProtocol likeItComments(long postedId, long commentsId, @LikeIt int state) {
        return new SetCommunityLikeItProtocol(postedId, commentsId, state);
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory
            .StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "setShareCommend"));
        textArguments.add(ArgumentsFatory.create("shareID", postedId));
        textArguments.add(ArgumentsFatory.create("status", state));
        // Only a real comment id adds replyID.
        if (-1 != this.commentsId) {
            textArguments.add(ArgumentsFatory.create("replyID", this.commentsId));
        }
    }
}
