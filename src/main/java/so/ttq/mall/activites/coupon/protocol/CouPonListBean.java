/*
 * Groups the unused, used and expired coupon lists that CouPonListParse fills, and is passed whole
 * to every pager fragment.
 */
package so.ttq.mall.activites.coupon.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表的Bean
 */
public class CouPonListBean implements Serializable {

    private static final long serialVersionUID = 1860090852L;
    //未使用的优惠券列表
    public List<CouPonBean> nouseList;
    //已使用的优惠券列表
    public List<CouPonBean> useList;
    //已过期的优惠券列表
    public List<CouPonBean> expireList;
}
