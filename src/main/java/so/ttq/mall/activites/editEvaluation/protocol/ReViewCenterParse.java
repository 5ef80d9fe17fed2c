/*
 * Builds one EvaluationBean from the current JSON object. Plain fields are copied by key, and the
 * review under "review_info" is parsed by GoodsReviewParser into goodsReviewBean.
 */
package so.ttq.mall.activites.editEvaluation.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.mall.activites.editEvaluation.EvaluationBean;
import so.ttq.mall.activites.goods.protocol.GoodsReviewParser;

public class ReViewCenterParse extends ParseObject<EvaluationBean> {

    @Override
    public EvaluationBean parse() {
        EvaluationBean bean = new EvaluationBean();
        bean.goods_id = getLong("goods_id");
        bean.goods_sku_id = getLong("goods_sku_id");
        bean.order_sn = getString("order_sn");
        bean.name = getString("name");
        bean.option = getString("option");
        bean.price = getString("price");
        bean.quantity = getString("quantity");
        bean.img = getString("img");
        try {
            // Only the first element of review_info is used. An empty array makes getJSONObject(0)
            // throw; that is caught and printed, leaving goodsReviewBean unset while the other
            // fields are still returned.
            if (getJSONArray("review_info") != null ) {
                bean.goodsReviewBean = new GoodsReviewParser().parse(getJSONArray("review_info").getJSONObject(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
