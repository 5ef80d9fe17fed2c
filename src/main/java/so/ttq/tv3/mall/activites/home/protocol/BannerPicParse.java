/*
 * Maps one bound banner JSON object to a BannerPicBean, copying src and type directly.
 */
package so.ttq.tv3.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.home.BannerPicBean;

/**
 * 广告位
 *
 */
public class BannerPicParse extends ParseObject<BannerPicBean> {
	@Override
	public BannerPicBean parse() {
		BannerPicBean bannerPicBean = new BannerPicBean();
		bannerPicBean.src = getString("src");
		bannerPicBean.type = getInt("type");
		// When data is absent content is never set; optString gives an empty string when data
		// lacks content.
		if(getJSONObject("data")!=null){
			bannerPicBean.content = getJSONObject("data").optString("content");
		}
		return bannerPicBean;
	}

}
