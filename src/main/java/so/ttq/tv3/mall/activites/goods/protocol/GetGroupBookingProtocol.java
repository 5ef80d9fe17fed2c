/*
 * Builds the request arguments for a group-booking query on one goods item, one page at a time.
 * The base class collects them through editArguments, and the goods id is sent under the key
 * "goodsID".
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetGroupBookingProtocol extends AppHttpPrivateGetProtocol {
    private long goodID;
    private int page;
    private int pageSize;

    public GetGroupBookingProtocol(long goodID, int pageSize, int page) {
        this.goodID = goodID;
        this.pageSize = pageSize;
        this.page = page;
    }


    @Override protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "getGroupBooking"));
        textArguments.add(ArgumentsFatory.create("goodsID", goodID));
        textArguments.add(ArgumentsFatory.create("page", page));
        // A pageSize of 0 leaves the argument out of the request entirely. page is always sent,
        // even when it is 0.
        if (pageSize != 0) {
            textArguments.add(ArgumentsFatory.create("pageSize", pageSize));
        }
    }
}
