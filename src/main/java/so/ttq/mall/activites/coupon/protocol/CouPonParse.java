/*
 * Maps one bound JSON object onto a new CouPonBean, creating a fresh bean on each call. Both
 * timestamps are scaled the same way, so a server value of 60 seconds becomes 60000 milliseconds.
 */
package so.ttq.mall.activites.coupon.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

/**
 * 代金券Bean的解析
 */
public class CouPonParse extends ParseObject<CouPonBean> {

    @Override
    public CouPonBean parse() {
        CouPonBean couPonBean = new CouPonBean();
        //id的解析
        couPonBean.id = getLong("id");
        //优惠券名称的解析
        couPonBean.name = getString("name");
        //优惠券的额度
        couPonBean.value = getString("value");
        //优惠券的使用说明
        couPonBean.summary = getString("summary");
        //优惠券的起始日期，乘以1000转为毫秒
        couPonBean.start_time = getLong("start_time") * 1000;
        //优惠券的截止日期
        couPonBean.end_time = getLong("end_time") * 1000;

        return couPonBean;
    }
}
