/*
 * Builds one CouponBean from the JSON object bound to this parser, copying id, name, value and
 * reduce as read.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.createOrder.CouponBean;

public class CouponParse extends ParseObject<CouponBean> {
    @Override
    public CouponBean parse() {
        CouponBean couponBean = new CouponBean();
        couponBean.id = getInt("id");
        couponBean.name = getString("name");
        couponBean.value = getString("value");
        couponBean.reduce = getDouble("reduce");
        // Multiplied by 1000, from seconds to milliseconds. A 0, read as no expiry, stays 0.
        couponBean.end_time = getLong("end_time")*1000;
        return couponBean;
    }
}
