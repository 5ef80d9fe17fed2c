/*
 * Parses a JSON array of goods by binding each element to one shared GoodIndexParser and then
 * calling parse, producing one GoodsIndexBean per element.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.home.GoodsIndexBean;

/**
 * @description 商品列表解析
 *  
 */
public class GoodIndexsParser extends ParseArray<GoodsIndexBean> {
	GoodIndexParser goodIndexParser = new GoodIndexParser();
	@Override
	protected GoodsIndexBean parseObject(JSONObject json) {
		goodIndexParser.bindJSON(json);
		return goodIndexParser.parse();
	}

}
