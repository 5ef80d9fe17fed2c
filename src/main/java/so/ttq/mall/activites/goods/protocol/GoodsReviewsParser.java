/*
 * Maps each element of a review array to a GoodsReviewBean, passing it to one GoodsReviewParser
 * that is reused for every element.
 */
package so.ttq.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.goods.GoodsReviewBean;

public class GoodsReviewsParser extends ParseArray<GoodsReviewBean> {

    GoodsReviewParser goodsReviewParser = new GoodsReviewParser();

    @Override
    protected GoodsReviewBean parseObject(JSONObject obj) {
        return goodsReviewParser.parse(obj);
    }
}
