/*
 * Maps one tag JSON object to a GoodsIndexTagBean, copying name and type as strings;
 * GoodIndexTagsParser binds each element before calling parse.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.home.GoodsIndexTagBean;

/**
 * @description 商品标签单个解析
 */
public class GoodIndexTagParser extends ParseObject<GoodsIndexTagBean> {
	@Override
	public GoodsIndexTagBean parse() {
		GoodsIndexTagBean goodsIndexTagBean = new GoodsIndexTagBean();
		goodsIndexTagBean.tag_name 	= 	getString("name"); //标签名称
		goodsIndexTagBean.tag_type 	= 	getString("type"); //标签类型
		return goodsIndexTagBean;
	}

}
