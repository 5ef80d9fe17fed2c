/*
 * Claims one coupon by sending method receiveCoupon with the coupon id, which is held as the
 * protocol's Long bean. The parsed result is only the response message text.
 */
package so.ttq.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 *领取优惠券
 *
 */
public class GetReceiveCouponProtocol extends TtqPrivateGetProtocol<Long,String>{

	private long page;

	public GetReceiveCouponProtocol(Context context, long couponId) {
		super(context, couponId);
	}

	@Override
	protected String parseData() {

		// No response content is parsed; the result is only the message.
		return mResponse.message();
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		/**接口名*/
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "receiveCoupon"));
		/**优惠券的ID*/
		edit.addTextParameter(DefualtTextParameter.newInstance("couponId", mBean.longValue()));
	}
	
}
