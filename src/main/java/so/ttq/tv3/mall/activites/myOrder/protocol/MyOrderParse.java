/*
 * Maps one order JSON object, already bound to this parser, onto a MyOrderBean. Plain fields are
 * copied directly, and the goods and express-trace arrays are handed to ShopCarsParser and
 * TracesInfosPares. The "reduce_detail" array is split into coupon, points and member-discount
 * fields according to each entry's type code.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.tv3.mall.activites.express.protocol.TracesInfosPares;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;
import so.ttq.tv3.mall.activites.shopingcar.protocol.ShopCarsParser;

public class MyOrderParse extends ParseObject<MyOrderBean>{
    @Override
    public MyOrderBean parse() {
        MyOrderBean orderBean=new MyOrderBean();
        orderBean.member_id=getInt("member_id");
        orderBean.order_sn=getString("order_sn");
        orderBean.api_pay_sn=getInt("api_pay_sn");
        orderBean.pay_type=getInt("pay_type");
        orderBean.expression_sn=getInt("expression_sn");
        orderBean.express=getString("express");
        orderBean.address=getString("address");
        orderBean.express_fee=getString("express_fee");
        orderBean.goods_fee=getString("goods_fee");
        orderBean.total_fee=getString("total_fee");
        orderBean.invoice_type=getInt("invoice_type");
        orderBean.status=getInt("status");
        orderBean.memo=getString("memo");
        // The value is multiplied by 1000L, so the arithmetic runs in long without int overflow,
        // turning seconds into milliseconds; 1500000000 becomes 1500000000000. The expire field
        // below works the same way.
        orderBean.add_time=getInt("add_time")*1000L;
        orderBean.expire=getInt("expire")*1000L;
        orderBean.reduce_price=getString("reduce_price");
        orderBean.get_point=getInt("get_point");
        orderBean.h5_detail=getString("h5_detail");
        // The nested lists are parsed only when their arrays exist; otherwise goodslist and
        // traceslist keep the bean's default values.
        if (getJSONArray("goods_list")!=null)
            orderBean.goodslist=new ShopCarsParser().parse(getJSONArray("goods_list"));

        if (getJSONArray("express_data")!=null)
            orderBean.traceslist=new TracesInfosPares().parse(getJSONArray("express_data"));

        JSONArray jsonArray=getJSONArray("reduce_detail");
        if (jsonArray!=null){
            // If reading an entry fails, the loop stops, but the bean is still returned with
            // whatever was filled in so far.
            try {
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    // A later entry with the same type overwrites an earlier one, and entries with
                    // any other type are ignored.
                    if (jsonObject.optInt("type")==1){ // 1 优惠券 2 积分换积分 3 会员折扣
                        orderBean.coupon_name=jsonObject.optString("name");
                        orderBean.coupon_reduce_price=jsonObject.optString("reduce_price");
                    }else if (jsonObject.optInt("type")==2){
                        // For type 2, the "name" value is read as an integer rather than as text.
                        orderBean.point=jsonObject.optInt("name");
                        orderBean.point_reduce_price=jsonObject.optDouble("reduce_price");
                    }else if (jsonObject.optInt("type")==3){
                        orderBean.vip_name=jsonObject.optString("name");
                        orderBean.vip_reduce_price=jsonObject.optDouble("reduce_price");
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return orderBean;
    }
}
