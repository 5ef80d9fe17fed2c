/*
 * Parses a JSON array of banners by handing each element object to one shared BannerPicParse
 * instance through parse(json).
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.home.BannerPicBean;

/**
 * @description 解析广告图片列表
 *  
 */
public class BannerPicsParse extends ParseArray<BannerPicBean> {
	BannerPicParse bannerPicParse = new BannerPicParse();
	@Override
	protected BannerPicBean parseObject(JSONObject json) {
		return bannerPicParse.parse(json);
	}

}
