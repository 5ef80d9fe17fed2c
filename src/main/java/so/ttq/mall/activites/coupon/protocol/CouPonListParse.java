/*
 * Builds a CouPonListBean from one JSON object by reading its arrays none_use, use and expire in
 * turn. One CouPonsParse instance is reused for all three, and each call returns its own list.
 */
package so.ttq.mall.activites.coupon.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

public class CouPonListParse extends ParseObject<CouPonListBean> {

    CouPonsParse couPonsParse=new CouPonsParse();

    @Override
    public CouPonListBean parse() {
        CouPonListBean couPonListBean=new CouPonListBean();
        //解析未使用的优惠券列表
        couPonListBean.nouseList=couPonsParse.parse(getJSONArray("none_use"));
        //解析已使用的优惠券列表
        couPonListBean.useList=couPonsParse.parse(getJSONArray("use"));
        //解析已过期的优惠券列表
        couPonListBean.expireList=couPonsParse.parse(getJSONArray("expire"));
        return couPonListBean;
    }
}
