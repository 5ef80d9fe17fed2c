/*
 * Parses a review JSON array into GoodsReviewBean items, reusing one GoodsReviewParser for every
 * element. GetGoodsReviewsProtocol applies it to the response's "data" array.
 */
package so.ttq.tv3.mall.activites.goods.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;

public class GoodsReviewsParser extends ParseArray<GoodsReviewBean> {
    GoodsReviewParser goodsReviewParser = new GoodsReviewParser();

    @Override
    protected GoodsReviewBean parseObject(JSONObject jsonObject) {
        return goodsReviewParser.parse(jsonObject);
    }
}
