/*
 * Maps one point-rules JSON object onto a new PointBean, holding the maximum points usable, the
 * maximum reduce price and the exchange rate.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.createOrder.PointBean;

public class PointParse extends ParseObject<PointBean> {

    @Override
    public PointBean parse() {
        PointBean bean = new PointBean();
        bean.max_point_use = getInt("max_point_use");
        // The JSON key is max_reduce_price, although the field is named max_point_price.
        bean.max_point_price = getDouble("max_reduce_price");
        bean.exchange_rate = getInt("exchange_rate");
        return bean;
    }

}
