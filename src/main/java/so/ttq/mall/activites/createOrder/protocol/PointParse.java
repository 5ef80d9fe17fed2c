/*
 * Builds one PointBean from the bound JSON object, reading two ints and a double. The key
 * max_reduce_price fills the field max_point_price.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.createOrder.PointBean;

public class PointParse extends ParseObject<PointBean> {
    @Override
    public PointBean parse() {
        PointBean pointBean = new PointBean();
        pointBean.max_point_use = getInt("max_point_use");
        pointBean.max_point_price = getDouble("max_reduce_price");
        pointBean.exchange_rate = getInt("exchange_rate");
        return pointBean;
    }
}
