/*
 * Requests the order preview for a cart-id string and parses the first object of the response's
 * data array into an OrderViewBean.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderViewBean;

public class GetOrderViewProtocol extends TtqPrivateGetProtocol<String, OrderViewBean> {

		public GetOrderViewProtocol(Context context ,String cartIds) {
		super(context, cartIds);
	}
	@Override
	protected OrderViewBean parseData() {
		OrderViewBean bean = null;
		try {
			JSONObject object = new JSONObject(mResponse.content());
			OrderViewParse orderViewParse = new OrderViewParse();
			if (object.getJSONArray("data")!=null) {
				// Only element 0 is parsed. An empty or missing data array makes org.json throw
				// JSONException, which is caught, so the result is null.
				bean = orderViewParse.bindJSON(object.getJSONArray("data").getJSONObject(0)).parse();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bean;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method","orderView"));
		// This is the same cartIds string given to the constructor, sent unchanged.
		edit.addTextParameter(DefualtTextParameter.newInstance("cartIds", mBean));
	}
}
