/*
 * Builds one BannerPicBean from the bound JSON object, reading src and type directly and content
 * from inside an optional nested data object.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.home.BannerPicBean;

/**
 * 广告图片解析
 *
 */
public class BannerPicParse extends ParseObject<BannerPicBean> {
    @Override
    public BannerPicBean parse() {
        BannerPicBean picBean = new BannerPicBean();
        picBean.src = getString("src");
        picBean.type = getInt("type");
        // When data is absent, content keeps the bean's default value.
        if (getJSONObject("data") != null) {
            picBean.content = getJSONObject("data").optString("content");
        }
        return picBean;
    }

}
