/*
 * Maps one order JSON object into a MyOrderBean. Scalar fields are read by key through the
 * ParseObject getters. Nested arrays are then handed to other parsers: goods_list goes to
 * ShopCarsParser and express_data goes to TracesInfosPares. Last, the reduce_detail array is
 * scanned for discount entries, which fill the bean's coupon and point fields.
 */
package so.ttq.mall.activites.myOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.express.protocol.TracesInfosPares;
import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.mall.activites.shopingcar.protocol.ShopCarsParser;

public class MyOrderParse extends ParseObject<MyOrderBean> {
    @Override
    public MyOrderBean parse() {
        MyOrderBean myOrderBean = new MyOrderBean();

        myOrderBean.member_id = getInt("member_id");
        myOrderBean.order_sn = getString("order_sn");
        myOrderBean.api_pay_sn = getInt("api_pay_sn");
        myOrderBean.pay_type = getInt("pay_type");
        myOrderBean.expression_sn = getInt("expression_sn");
        myOrderBean.express = getString("express");
        myOrderBean.address = getString("address");
        myOrderBean.express_fee = getString("express_fee");
        myOrderBean.goods_fee = getString("goods_fee");
        myOrderBean.total_fee = getString("total_fee");
        myOrderBean.invoice_type = getInt("invoice_type");
        myOrderBean.status = getInt("status");
        myOrderBean.memo = getString("memo");
        // Both times are scaled by 1000 into milliseconds. Multiplying by 1000L widens the int to
        // long first, so 1500000000 becomes 1500000000000 without int overflow.
        myOrderBean.add_time = getInt("add_time") * 1000L;
        myOrderBean.expire = getInt("expire") * 1000L;

        myOrderBean.reduce_price = getString("reduce_price");
        myOrderBean.get_point = getInt("get_point");

        // Each nested list is parsed only when its array is present, so a missing key leaves that
        // list unset by this method.
        if (getJSONArray("goods_list") != null) {
            myOrderBean.goodslist = new ShopCarsParser().parse(getJSONArray("goods_list")) ;
        }

        if (getJSONArray("express_data") != null) {
            myOrderBean.traceslist = new TracesInfosPares().parse(getJSONArray("express_data")) ;
        }
        JSONArray reduce_detail = getJSONArray("reduce_detail");

        if (reduce_detail != null) {
            try {
                // Entries with type 1 fill the coupon fields and entries with type 2 fill the
                // point fields. Other types are ignored, and a later entry of the same type
                // overwrites an earlier one.
                for (int i = 0; i < reduce_detail.length(); i++) {
                    JSONObject jsonObject = reduce_detail.getJSONObject(i);
                    if (jsonObject.optInt("type")== 1) {
                        myOrderBean.coupon_name = jsonObject.optString("name");
                        myOrderBean.coupon_reduce_price = jsonObject.optString("reduce_price");
                    } else if (jsonObject.optInt("type") == 2){
                        myOrderBean.point = jsonObject.optInt("name");
                        myOrderBean.point_reduce_price = jsonObject.optDouble("reduce_price");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



        return myOrderBean;
    }
}
