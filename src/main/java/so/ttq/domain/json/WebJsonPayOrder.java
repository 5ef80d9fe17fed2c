/*
 * Mutable holder for a payment order's type, serial, name, fee string, pay type and source type;
 * toPayOrderType turns the order type into a numeric pay-order code.
 */
package so.ttq.domain.json;

public class WebJsonPayOrder {
	
	public static final int ORDER_TYPE_COMMODITY=1;
	public static final int ORDER_TYPE_VIP=2;

	public int orderType;
	public String orderSn;
	public String name;
	public String total_fee;
	/**
	 * 支付方式类型
	 */
	public int payType;
	/**
	 * 记录订单的来源类型
	 */
	private int sourceType=-1;
	
	public int getSourceType() {
		return sourceType;
	}
	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
	
	/**
	 * orderType 0 or ORDER_TYPE_COMMODITY (1) gives 2; any other value, e.g. ORDER_TYPE_VIP (2),
	 * gives 5.
	 */
	public int toPayOrderType(){
		if (0==orderType)return 2;
		else {
			if (ORDER_TYPE_COMMODITY==orderType) return 2;
			return 5;
		}
	}
}
