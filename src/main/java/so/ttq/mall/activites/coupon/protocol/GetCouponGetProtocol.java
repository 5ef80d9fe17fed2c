/*
 * Requests the coupon list with method getCouponList and a fixed type of 0. It parses the
 * response's data array straight into a flat list of CouPonBean, which CouPonListAdapter uses for
 * its refetch.
 */
package so.ttq.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取优惠券列表
 *
 */
public class GetCouponGetProtocol extends TtqPrivateGetProtocol<Object,List<CouPonBean>>{

	private long page;

	public GetCouponGetProtocol(Context context) {
		// editRequest does not read mBean, so the Object passed here carries no request data.
		super(context, new Object());
	}

	@Override
	protected List<CouPonBean> parseData() {
		List<CouPonBean> couPonList = null;
		try {
			JSONObject jsonObject = new JSONObject(mResponse.content());
			couPonList = new CouPonsParse().parse(jsonObject.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return couPonList;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		/**接口名*/
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getCouponList"));
		/**type固定传0*/
		edit.addTextParameter(DefualtTextParameter.newInstance("type", 0));
	}
	
}
