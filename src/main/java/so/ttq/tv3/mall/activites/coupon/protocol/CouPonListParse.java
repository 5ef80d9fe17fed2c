/*
 * Turns one JSON object into a CouPonListBean by handing its "none_use", "use" and "expire" arrays
 * to one shared CouPonsParse.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

public class CouPonListParse extends ParseObject<CouPonListBean>{
    CouPonsParse couPonsParse = new CouPonsParse();
    @Override
    public CouPonListBean parse() {
        CouPonListBean couPonListBean = new CouPonListBean();  // 数据最后解析完毕，返回该对象。

        // Each array is looked up twice; a null result skips the assignment, so that list stays
        // null rather than empty.
        if (getJSONArray("none_use")!=null)
            couPonListBean.nouseList = couPonsParse.parse(getJSONArray("none_use"));

        if (getJSONArray("use")!=null)
            couPonListBean.useList = couPonsParse.parse(getJSONArray("use"));

        if (getJSONArray("expire")!=null)
            couPonListBean.expireList = couPonsParse.parse(getJSONArray("expire"));

        return couPonListBean;
    }

}
