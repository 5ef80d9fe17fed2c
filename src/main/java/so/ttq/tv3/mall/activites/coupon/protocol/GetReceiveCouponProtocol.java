/*
 * Claims one coupon by sending method receiveCoupon with the constructor's param as couponId over
 * TtqPrivateGetProtocol.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetReceiveCouponProtocol extends TtqPrivateGetProtocol<Long, String>{
    private long page;

    public GetReceiveCouponProtocol(Context context, long param) {
        super(context, param);
    }

    @Override
    protected String parseData() {
        // The result is the response's message text; the content body is not parsed.
        return mResponse.message();
    }
    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","receiveCoupon"));
        // mBean.longValue() unboxes the Long given to the constructor.
        edit.addTextParameter(DefualtTextParameter.newInstance("couponId",mBean.longValue()));
    }
}
