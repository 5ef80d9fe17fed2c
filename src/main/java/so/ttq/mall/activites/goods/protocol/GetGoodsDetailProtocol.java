/*
 * Fetches the detail record for one goods id. The constructor stores the id as the request bean,
 * and editRequest sends it with the "goodsDetail" method. parseData hands the first element of the
 * response's "data" array to GoodDetailParser.
 */
package so.ttq.mall.activites.goods.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.goods.GoodDetailsBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetGoodsDetailProtocol extends TtqPrivateGetProtocol<Long, GoodDetailsBean> {

	public GetGoodsDetailProtocol(Context context, long goods_id) {
		super(context, goods_id);
	}

	@Override
	protected GoodDetailsBean parseData() {
		// Stays null when the body is not JSON, has no "data" array, or that array is empty,
		// because the JSONException is only printed.
		GoodDetailsBean goodDetailsBean = null;
		try {
			JSONObject jsonObject = new JSONObject(mResponse.content());
			GoodDetailParser goodDetailParser = new GoodDetailParser();
			goodDetailsBean = goodDetailParser.parse(jsonObject.getJSONArray("data").getJSONObject(0));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return goodDetailsBean;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		// Keeps the base class's parameters and then adds this request's own.
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "goodsDetail"));
		edit.addTextParameter(DefualtTextParameter.newInstance("goodsId", mBean.longValue()));
	}
}
