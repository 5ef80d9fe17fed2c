/*
 * Plain holder of order-submission fields; couponId and addressId start at -1 and every other
 * number at 0.
 */
package so.ttq.tv3.mall.activites.createOrder;

public class OrderRequestBean {
    public String cartIds;
    public String memo;
    public long expressType;
    public String invoiceInfo;
    public long invoiceType;
    public long couponId = -1;
    public long addressId = -1;
    public int exchangePoint;
    public long codeId;
    public long pddParentID;
    public long pddID;
    public int packageType = 0;  // 0 为默认拆包,1为集装
}
