/*
 * Serializable order record that travels between the order screens as the "data" extra and is
 * returned from the order-detail load; its public fields are filled from outside.
 */
package so.ttq.mall.activites.myOrder;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

import so.ttq.mall.activites.express.TracesBean;
import so.ttq.mall.activites.shopingcar.CarGoodsBean;

public class MyOrderBean implements Serializable,InitializeContarct.Moled {
    private static final long serialVersionUID = 1855l;
    public String address;
    public String  order_sn, memo, reduce_price, express, coupon_reduce_price,coupon_name;
    public long member_id;
    public int status, point;
    public List<CarGoodsBean> goodslist;
    public long api_pay_sn, invoice_type, expression_sn,add_time, expire;
    public String goods_fee, total_fee, express_fee;
    public double point_reduce_price;
    public long pay_type, get_point;
    public List<TracesBean> traceslist;

    /**
     * Returns false unconditionally, so the initialize helper never treats an instance as empty.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
