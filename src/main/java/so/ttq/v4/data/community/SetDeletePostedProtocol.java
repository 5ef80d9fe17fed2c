/*
 * Supplies the two request arguments for deleting one post: method deleteShareBG and the post id
 * as shareID. RemoteDataSource.deletePostedById submits it and turns the response into a
 * DataResult.
 */
package so.ttq.v4.data.community;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 删除帖子
 */
public class SetDeletePostedProtocol extends AppHttpPrivateGetProtocol {

    private final long postedId;

    public SetDeletePostedProtocol(long postedId) {
        this.postedId = postedId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "deleteShareBG"));
        textArguments.add(ArgumentsFatory.create("shareID", postedId));
    }
}
