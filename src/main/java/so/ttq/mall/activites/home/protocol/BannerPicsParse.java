/*
 * Turns a JSON array of banner objects into BannerPicBean items, passing every element through one
 * BannerPicParse that is reused across elements.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.home.BannerPicBean;

/**
 * 广告图片解析
 *
 */
public class BannerPicsParse extends ParseArray<BannerPicBean> {
    BannerPicParse bannerPicParse = new BannerPicParse();
    @Override
    protected BannerPicBean parseObject(JSONObject obj) {
        return bannerPicParse.parse(obj);
    }

}
