/*
 * Holds one coupon and is Serializable so it can travel inside fragment arguments. Times are in
 * milliseconds, and an end_time of 0 means no expiry.
 */
package so.ttq.mall.activites.coupon.protocol;

import java.io.Serializable;

/**
 * 代金券bean
 */
public class CouPonBean implements Serializable {

    private static final long serialVersionUID = 1860000852L;
    //优惠券的唯一标识
    public long id;
    //代金券名称
    public String name;
    //代金券额度
    public String value;
    //适用说明
    public String summary;
    //起始时间
    public long start_time;
    //截止时间
    public long end_time;
}
