/*
 * Parses a JSON array of coupons by rebinding one shared CouPonParse to each element; each element
 * still yields its own new CouPonBean.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

public class CouPonsParse extends ParseArray<CouPonBean> {
    CouPonParse couPonParse = new CouPonParse();

    @Override
    protected CouPonBean parseObject(JSONObject jsonObject) {
        couPonParse.bindJSON(jsonObject);
        return couPonParse.parse();
    }
}
