/*
 * Serializable coupon choice for order creation, holding id, name, value, end time and reduce
 * amount.
 */
package so.ttq.tv3.mall.activites.createOrder;

import java.io.Serializable;

public class CouponBean implements Serializable{
	private static final long serialVersionUID = 151255L;
	public String name;
	public String value;
	public long id;
	public long end_time;
	public double reduce;
}
