/*
 * Builds an OrderViewBean from one order-preview object: goods fee, free-shipping flag, the first
 * address, the goods, coupon, express and point lists, and the VIP name, reduce and discount.
 * Address, coupon, point and VIP data are read only when their arrays are non-empty; otherwise
 * those fields keep the bean's defaults.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.tv3.mall.activites.address.protocol.AddressPrese;
import so.ttq.tv3.mall.activites.createOrder.OrderViewBean;
import so.ttq.tv3.mall.activites.shopingcar.protocol.ShopCarsParser;

public class OrderViewParse extends ParseObject<OrderViewBean> {
    @Override
    public OrderViewBean parse() {
        OrderViewBean bean = new OrderViewBean();
        bean.goodsFee = getString("goodsFee");
        bean.have_FreeShipping = getInt("have_FreeShipping");
        if (getJSONArray("address").length()>0) {
            try {
                bean.address = new AddressPrese().parse(getJSONArray("address").getJSONObject(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // goods_list and express_list are parsed even when empty, unlike the optional arrays
        // around them.
        bean.goodslist = new ShopCarsParser().parse(getJSONArray("goods_list"));
        if (getJSONArray("coupon_list").length() > 0) {
            bean.coupon_list = new CouponsParse().parse(getJSONArray("coupon_list"));
        }

        bean.express_lsit = new ExpresssParse().parse(getJSONArray("express_list"));
        if (getJSONArray("point_info").length() > 0) {
            bean.point_list = new PointsParse().parse(getJSONArray("point_info"));
        }
        if (getJSONArray("vip_info").length() > 0) {
            try {
                // The fields are set one by one, so a JSONException on reduce or discount still
                // leaves name filled.
                bean.name = getJSONArray("vip_info").getJSONObject(0).getString("name");
                bean.vip_reduce = getJSONArray("vip_info").getJSONObject(0).getString("reduce");
                bean.discount = getJSONArray("vip_info").getJSONObject(0).getLong("discount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }
}
