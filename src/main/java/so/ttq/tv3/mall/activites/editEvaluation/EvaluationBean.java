/*
 * Serializable holder for the ordered item under review, passed to the review screen as an intent
 * extra. The fixed serialVersionUID keeps its serialized form matching across class changes.
 */
package so.ttq.tv3.mall.activites.editEvaluation;

import java.io.Serializable;

import so.ttq.tv3.mall.activites.goods.GoodsReviewBean;

public class EvaluationBean implements Serializable {
    private static final long serialVersionUID = 192355L;
    public GoodsReviewBean goodsReviewBean;
    public String img;//商品图片
    public String name;//商品名称
    public String option;//商品属性
    public String price;//商品价格
    public String quantity;//商品数量
    public String order_sn;//订单号
    public long goods_sku_id;
    public long goods_id;
}
