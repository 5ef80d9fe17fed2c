/*
 * Builds the private GET request for one post: the same getShareBG method as the list requests,
 * narrowed by sending only the post id as shareID, with no paging arguments.
 */
package so.ttq.v4.data.community;

import androidx.annotation.NonNull;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetPostedDetailedProtocol extends AppHttpPrivateGetProtocol {
    private final long postedId;
    GetPostedDetailedProtocol(long postedId) {
        this.postedId = postedId;
    }

    @Override
    protected void editArguments(@NonNull List<ArgumentsFatory.TextArguments> textArgumentsList) {
        textArgumentsList.add(ArgumentsFatory.create("method", "getShareBG"));
        textArgumentsList.add(ArgumentsFatory.create("shareID", postedId));
    }
}
