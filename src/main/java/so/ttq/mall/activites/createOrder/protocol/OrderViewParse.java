/*
 * Builds the order preview from one JSON object and hands the address, cart goods, coupons,
 * delivery options and point rules to their own parsers.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;

import so.ttq.mall.activites.address.protocol.AddressPrese;
import so.ttq.mall.activites.createOrder.OrderViewBean;
import so.ttq.mall.activites.shopingcar.protocol.ShopCarsParser;

public class OrderViewParse extends ParseObject<OrderViewBean> {
    @Override
    public OrderViewBean parse() {
        OrderViewBean orderViewBean = new OrderViewBean();
        orderViewBean.goodsFee = getString("goodsFee");
        getJSONObject("address");
        // Only the first address is used. If it fails to parse, the exception is caught, address
        // keeps its default and the remaining fields are still parsed.
        if(getJSONArray("address").length()>0){
            try {
                orderViewBean.address = new AddressPrese().parse(getJSONArray("address").getJSONObject(0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        orderViewBean.goodslist = new ShopCarsParser().parse(getJSONArray("goods_list"));
        // coupon_list and point_info are parsed only when non-empty, and otherwise keep whatever
        // OrderViewBean sets. The goods and express lists are always parsed.
        if(getJSONArray("coupon_list").length() > 0){
            orderViewBean.coupon_list = new CouponsParse().parse(getJSONArray("coupon_list"));
        }
        orderViewBean.express_lsit = new ExpresssParse().parse(getJSONArray("express_list"));
        if(getJSONArray("point_info").length()>0){
            orderViewBean.point_list = new PointsParse().parse(getJSONArray("point_info"));
        }
        return orderViewBean;
    }
}
