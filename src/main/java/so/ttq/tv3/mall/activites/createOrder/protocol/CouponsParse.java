/*
 * Parses a JSON array of coupons by rebinding one shared CouponParse to each element, so every
 * element still yields its own new CouponBean.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.createOrder.CouponBean;

public class CouponsParse extends ParseArray<CouponBean> {
    CouponParse couponParse = new CouponParse();

    @Override
    protected CouponBean parseObject(JSONObject obj) {
        couponParse.bindJSON(obj);
        return couponParse.parse();
    }

}
