/*
 * Serializable holder for a goods item's group-buy terms: group size, price as a string, end time,
 * order id and purchase limit.
 */
package so.ttq.tv3.mall.activites.goods;

import java.io.Serializable;

/**
 * 拼团商品实体类
 */
public class PtInfoBean implements Serializable {

    private static final long serialVersionUID = 10110870L;

    public int necessary_order;//成团人数
    public String pt_price;//商品价格
    public long end_time;//活动结束时间
    public long pt_id;//参团订单id
    public int limit_quantity;//购买限制

}
