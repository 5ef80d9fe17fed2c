/*
 * Builds the private POST request that pages through a post's likes or rewards via the commendList
 * method, sending the post id, type, page and page size.
 */
package so.ttq.v4.data.community;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetReciateListProtocol extends AppHttpPrivatePostProtocol {
    @IntDef({LIKEIT, REWARD})
    @interface Type{}
    static final int LIKEIT = 1, REWARD = 2;
    private final long postedId;
    private final int page;
    private final int size;
    private final int type;

    GetReciateListProtocol(long postedId, @Type int type, int page, int size) {
        this.postedId = postedId;
        this.type = type;
        this.page = page;
        this.size = size;
    }

    @Override
    protected void editArguments(@NonNull List<ArgumentsFatory.TextArguments> textArgumentsList, @NonNull List<ArgumentsFatory.StreamArguments> streamArgumentsList) {
        textArgumentsList.add(ArgumentsFatory.create("method", "commendList"));
        textArgumentsList.add(ArgumentsFatory.create("shareID", postedId));
        textArgumentsList.add(ArgumentsFatory.create("type", type));
        textArgumentsList.add(ArgumentsFatory.create("page", page));
        textArgumentsList.add(ArgumentsFatory.create("pageSize", size));
    }
}
