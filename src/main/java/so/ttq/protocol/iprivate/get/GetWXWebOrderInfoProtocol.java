/*
 * Asks the server to prepare a payment for an existing order with the wapPay method and payType 2.
 * It reads the first element of the reply's "data" array into a WXInfoBean. The base class
 * receives a placeholder Object as mBean, and the order number is kept in its own field for
 * editRequest.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.tv3.mall.pay.WXInfoBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetWXWebOrderInfoProtocol extends	TtqPrivateGetProtocol<Object, WXInfoBean> {
	
	private String orderNumber;
	
	public GetWXWebOrderInfoProtocol(Context context,String orderNumber) {
		super(context, new Object());
		this.orderNumber = orderNumber;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "wapPay"));
		edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", orderNumber));
		edit.addTextParameter(DefualtTextParameter.newInstance("payType", 2));
	}

	@Override
	public WXInfoBean parseData() {
		WXInfoBean bean = null;
		try {
			JSONObject obj = new JSONObject(mResponse.content());
			obj = obj.getJSONArray("data").getJSONObject(0);
			// The bean is created before its fields are read. A missing key later on returns a
			// bean whose later fields are still unset, while a failure before this line returns
			// null.
			bean = new WXInfoBean();
			
			bean.appid = obj.getString("appid");
			bean.partnerid = obj.getString("partnerid");
			bean.prepayid = obj.getString("prepayid");
			// The JSON key "package" is stored in the field named packages.
			bean.packages = obj.getString("package");
			bean.noncestr = obj.getString("noncestr");
			bean.timestamp = obj.getString("timestamp");
			bean.sign = obj.getString("sign");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bean;
	}

}
