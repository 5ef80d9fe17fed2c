/*
 * POST request that claims the coupon given to the constructor, sending method receiveCoupon and
 * couponId; the files list is left untouched.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class ReceiveCouponProtocol extends AppHttpPrivatePostProtocol {
    /**
     * Set once in the constructor and read only when the arguments are built.
     */
    private long couponId;

    public ReceiveCouponProtocol(long couponId) {
        this.couponId = couponId;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> files) {
        textArgs.add(ArgumentsFatory.create("method", "receiveCoupon"));
        textArgs.add(ArgumentsFatory.create("couponId", couponId));
    }
}
