/*
 * Serializable order preview that CreateOrderActivity loads and passes to its fragment, with
 * address, goods, delivery, coupon and point options; the activity fills pddParentID and pddID
 * itself.
 */
package so.ttq.tv3.mall.activites.createOrder;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import java.io.Serializable;
import java.util.List;

import so.ttq.tv3.mall.activites.address.AddressBean;
import so.ttq.tv3.mall.activites.shopingcar.CarGoodsBean;

public class OrderViewBean implements InitializeContarct.Moled, Serializable {

	private static final long serialVersionUID = 15255L;
	public long pddParentID;
	public long pddID;
	public String name;
	public AddressBean address;
	public String vip_reduce;
	public int have_FreeShipping;// 判断该商品是否都是包邮 0 为有不包邮，1为都包邮
	public List<CarGoodsBean> goodslist;
	public List<ExpressBean> express_lsit;// 配送方式
	public List<CouponBean> coupon_list;// 可用优惠券
	public List<PointBean> point_list;// 积分设置
	public long discount;
	public String goodsFee;


	/**
	 * Reports non-empty for every instance, even when all its lists are null.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}
}
