/*
 * Maps one coupon JSON object onto a new CouponBean, one key per field.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.createOrder.CouponBean;

public class CouponParse extends ParseObject<CouponBean> {

    @Override
    public CouponBean parse() {
        CouponBean bean = new CouponBean();
        bean.id = getInt("id");
        bean.name = getString("name");
        bean.value = getString("value");
        bean.reduce = getDouble("reduce");
        // The value is multiplied by 1000, so 1700 becomes 1700000 while 0 stays 0, the case
        // CouponsHolder shows with its fixed label.
        bean.end_time = getLong("end_time")*1000;
        return bean;
    }

}
