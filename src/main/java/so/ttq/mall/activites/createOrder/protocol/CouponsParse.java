/*
 * Parses a JSON array of coupons through one shared CouponParse that is rebound to each element.
 * parse builds a fresh CouponBean each time, so the returned beans share no state.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.createOrder.CouponBean;

public class CouponsParse extends ParseArray<CouponBean> {
    CouponParse couponParse = new CouponParse();

    @Override
    protected CouponBean parseObject(JSONObject obj) {
        couponParse.bindJSON(obj);
        return couponParse.parse();
    }
}
