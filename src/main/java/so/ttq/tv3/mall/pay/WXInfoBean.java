/*
 * Plain holder for the signed payment fields that GetWXOrderInfoProtocol parses and PayActivity
 * copies into a PayReq.
 */
package so.ttq.tv3.mall.pay;

public class WXInfoBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packages;
    public String noncestr;
    public String timestamp;
    public String sign;
}
