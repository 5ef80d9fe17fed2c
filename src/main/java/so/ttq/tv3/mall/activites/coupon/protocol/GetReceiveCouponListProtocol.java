/*
 * Requests the receivable coupon list by adding only method getReceiveCouponList; all other
 * arguments and parsing come from AppHttpPrivateGetProtocol.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class GetReceiveCouponListProtocol extends AppHttpPrivateGetProtocol {

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs) {
        textArgs.add(ArgumentsFatory.create("method", "getReceiveCouponList"));
    }
}
