/*
 * Maps the bound JSON object to a new CouPonBean field by field, leaving tag at 0.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

public class CouPonParse extends ParseObject<CouPonBean> {
    @Override
    public CouPonBean parse() {
        CouPonBean couPonBean = new CouPonBean();
        couPonBean.id = getLong("id");
        couPonBean.name = getString("name");  //优惠券名字
        couPonBean.value = getString("value");
        couPonBean.summary = getString("summary");  // 描述
        // The server value is multiplied by 1000, so 1500000000 becomes 1500000000000
        // milliseconds.
        couPonBean.start_time = getLong("start_time")*1000;  // 开始时间（毫秒）
        couPonBean.end_time = getLong("end_time")*1000;  // 过期时间（毫秒）
        return couPonBean;
    }
}
