/*
 * Loads the mall home page by sending method getIndexGoodsList. It then hands the first object of
 * the response's data array to GoodsIndexListParser, which builds the whole MallHomeBean.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.home.MallHomeBean;

/**
 * @description 商城首页数据协议
 */
public class GetIndexGoodsListProtocol extends TtqPrivateGetProtocol<Object, MallHomeBean> {

	/**
	 * @param c
	 */
	public GetIndexGoodsListProtocol(Context c) {
		super(c,new Object());
	}

	@Override
	protected MallHomeBean parseData() {
		MallHomeBean mBean = null;
		try {
			JSONObject json = new JSONObject(mResponse.content());
			GoodsIndexListParser parser = new GoodsIndexListParser();
			// An empty data array yields null, as does any JSON failure. Only element 0 is read,
			// and any further elements are ignored.
			if(json.getJSONArray("data").length() > 0){
				mBean = parser.parse(json.getJSONArray("data").getJSONObject(0));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mBean;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getIndexGoodsList"));
	}
}
