/*
 * Builds a private POST request that deletes one comment: editArguments adds the method name
 * deleteShareReply and sends the stored id as replyID, adding nothing to the stream arguments.
 */
package so.ttq.v4.data.community;

import androidx.annotation.NonNull;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class DeleteCommentProtocol extends AppHttpPrivatePostProtocol {
    private final long commentsId;
    DeleteCommentProtocol(long commentsId) {
        this.commentsId = commentsId;
    }

    @Override
    protected void editArguments(@NonNull List<ArgumentsFatory.TextArguments> textArgumentsList, @NonNull List<ArgumentsFatory.StreamArguments> streamArgumentsList) {
        textArgumentsList.add(ArgumentsFatory.create("method", "deleteShareReply"));
        textArgumentsList.add(ArgumentsFatory.create("replyID", commentsId));
    }
}
