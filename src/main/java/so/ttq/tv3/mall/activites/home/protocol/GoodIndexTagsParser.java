/*
 * Parses a JSON array of tags by binding each element to one shared GoodIndexTagParser and then
 * calling parse, so one instance serves every element in turn.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.home.GoodsIndexTagBean;

/**
 * @description 商品标签列表解析
 *  
 */
public class GoodIndexTagsParser extends ParseArray<GoodsIndexTagBean> {
	GoodIndexTagParser goodIndexTagParser = new GoodIndexTagParser();
	@Override
	protected GoodsIndexTagBean parseObject(JSONObject json) {
		goodIndexTagParser.bindJSON(json);
		return goodIndexTagParser.parse();
	}

}
