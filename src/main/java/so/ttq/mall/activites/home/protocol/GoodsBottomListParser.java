/*
 * Builds a MallHomeBean from an object holding optional bottomGoods and tag arrays. Each array
 * fills its list only when present, and the other list is left untouched.
 */
package so.ttq.mall.activites.home.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.home.MallHomeBean;

/**
 * 首页加载更多的商品信息
 *
 */
public class GoodsBottomListParser extends ParseObject<MallHomeBean> {
    GoodIndexsParser goodIndexsParser = new GoodIndexsParser();
    GoodIndexTagsParser goodIndexTagsParser = new GoodIndexTagsParser();
    @Override
    public MallHomeBean parse() {
        MallHomeBean mallHomeBean = new MallHomeBean();
        // An object with only tag, for example, yields a bean whose bottom goods list is never
        // set.
        if(getJSONArray("bottomGoods") != null){
            mallHomeBean.setBottomGoods(goodIndexsParser.parse(getJSONArray("bottomGoods")));
        }
        if(getJSONArray("tag") != null){
            mallHomeBean.setTags(goodIndexTagsParser.parse(getJSONArray("tag")));
        }
        return mallHomeBean;
    }

}
