/*
 * Builds a MallHomeBean holding only bottom goods and tags. These come from the bound object's
 * bottomGoods and tag arrays, parsed through shared list parsers.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.home.MallHomeBean;

/**
 * @description 商城首页商品数据解析
 *  
 */
public class GoodsBottomListParser extends ParseObject<MallHomeBean> {
	
	GoodIndexsParser goodIndexsParser = new GoodIndexsParser();
	GoodIndexTagsParser goodIndexTagsParser = new GoodIndexTagsParser();

	@Override
	public MallHomeBean parse() {
		MallHomeBean mHomeBean = new MallHomeBean();
		// Each array is checked first, so an absent one leaves that field unset instead of
		// reaching the list parser.
		if(getJSONArray("bottomGoods") != null)
			mHomeBean.setBottomGoods(goodIndexsParser.parse(getJSONArray("bottomGoods")));
 		if(getJSONArray("tag") != null)
 			mHomeBean.setTags(goodIndexTagsParser.parse(getJSONArray("tag")));
		return mHomeBean;
	}

}
