/*
 * Serializable holder for one mall order, passed between screens in Intent extras and fragment
 * Bundle arguments, with public fields for fees, discounts, points, status, shipping details and
 * the order's goods and tracking lists.
 */
package so.ttq.tv3.mall.activites.myOrder;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

import so.ttq.tv3.mall.activites.express.TracesBean;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class MyOrderBean implements Serializable, InitializeContarct.Moled {
    /**
     * Fixed so that instances written and read by the same build of this class match.
     */
    private static final long serialVersionUID = 1855L;

    public long member_id;
    public String order_sn;
    public int status;
    public long invoice_type;
    public long pay_type;
    public long api_pay_sn;
    public String goods_fee;
    public double vip_reduce_price;
    public String express;
    public int point;
    public double point_reduce_price;
    public String total_fee;
    public long get_point;
    public String memo;
    public String vip_name;
    public String coupon_name;
    public String reduce_price;
    public String coupon_reduce_price;
    public String express_fee;
    public long expression_sn;
    public String h5_detail;
    public long add_time;
    public String address;
    public List<CarGoodsBean> goodslist;
    public List<TracesBean> traceslist;
    public long expire;

    @Override
    public boolean isEmpty() {
        return false;
    }
}
