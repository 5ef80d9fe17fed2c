/*
 * Posts method pointToPrice with the number of points to convert, and parses the response's data
 * field as a Double amount.
 */
package so.ttq.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 积分兑换金额
 *
 */
public class SetPointToPriceProtocol extends TtqPrivatePostProtocol<Long,Double>{


	public SetPointToPriceProtocol(Context context, long point) {
		super(context, point);
	}

	@Override
	protected Double parseData() {
		Double data = null;
		try {
			JSONObject jsonObject = new JSONObject(mResponse.content());
			// getDouble also accepts a numeric string such as "1.5". Any other value, or a missing
			// data key, throws and leaves the result null.
			data = jsonObject.getDouble("data");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		/**接口名*/
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "pointToPrice"));
		/**要兑换的积分*/
		edit.addTextParameter(DefualtTextParameter.newInstance("point", mBean.longValue()));
	}
	
}
