/*
 * Requests coupons with method getCouponList and the type given to the constructor. It parses the
 * first object of the response's data array into the three grouped lists of a CouPonListBean.
 */
package so.ttq.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取优惠券列表（按类型）
 *
 */
public class GetCouponListProtocol extends TtqPrivateGetProtocol<Long,CouPonListBean>{

	private long page;

	public GetCouponListProtocol(Context context, long type) {
		super(context, type);
	}

	@Override
	protected CouPonListBean parseData() {
		CouPonListBean couPonListBeen = null;
		try {
			JSONObject jsonObject = new JSONObject(mResponse.content());
			// An empty data array makes getJSONObject(0) throw JSONException, so the method
			// returns null, just as it does for malformed JSON.
			couPonListBeen = new CouPonListParse().parse(jsonObject.getJSONArray("data").getJSONObject(0));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return couPonListBeen;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		/**接口名*/
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getCouponList"));
		/**优惠券类型*/
		edit.addTextParameter(DefualtTextParameter.newInstance("type", mBean.longValue()));
	}
	
}
