/*
 * POST request that redeems a code, sending method redeemCoupon with redeemCode exactly as given
 * to the constructor, untrimmed and unchecked; no file arguments are added.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

public class RedeemCouponProtocol extends AppHttpPrivatePostProtocol {
    private String redeemCode;
    public RedeemCouponProtocol(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArgs, List<ArgumentsFatory.StreamArguments> files) {
        textArgs.add(ArgumentsFatory.create("method", "redeemCoupon"));
        textArgs.add(ArgumentsFatory.create("redeemCode", redeemCode));
    }
}
