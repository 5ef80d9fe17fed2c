/*
 * Fetches one page of hot-selling goods. It requests method hotGoods with the given page and a
 * fixed page size of 15. parseData turns the response's data array into GoodsIndexBean items
 * through GoodIndexsParser. The cat argument goes only to the superclass and is not added as a
 * parameter here.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.home.GoodsIndexBean;

/**
 * @description 热销商品列表协议
 */
public class GetHotGoodsListProtocol extends TtqPrivateGetProtocol<String, List<GoodsIndexBean>> {
	
	private int page;

	public GetHotGoodsListProtocol(Context c, String cat,int page) {
		super(c, cat);
		this.page = page;
	}

	@Override
	protected List<GoodsIndexBean> parseData() {
		List<GoodsIndexBean> mBeans = null;
		try {
			JSONObject json = new JSONObject(mResponse.content());
			mBeans = new GoodIndexsParser().parse(json.getJSONArray("data"));
		} catch (JSONException e) {
			// Any JSON failure, including a missing data array, leaves mBeans null, so callers get
			// null rather than an empty list.
			e.printStackTrace();
		}
		return mBeans;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "hotGoods"));
		edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
		edit.addTextParameter(DefualtTextParameter.newInstance("pageSize", 15));
	}
}
