package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.createOrder.ExpressBean;

public class ExpresssParse extends ParseArray<ExpressBean> {
	
	/**
	 * Reused for every element; each bindJSON replaces the previously bound object.
	 */
	ExpressParse expressParse = new ExpressParse();

	@Override
	protected ExpressBean parseObject(JSONObject obj) {
		expressParse.bindJSON(obj);
		return expressParse.parse();
	}
	

}
