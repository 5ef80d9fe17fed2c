/*
 * Maps one JSON object's "name", "point" and "time" fields onto a new entry bean, using the base
 * class's typed getters.
 */
package so.ttq.mall.activites.myintegral.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.myintegral.MyIntegralBean;

public class MyIntegralParse extends ParseObject<MyIntegralBean> {
    @Override
    public MyIntegralBean parse() {
        MyIntegralBean myIntegralBean = new MyIntegralBean();
        myIntegralBean.name = getString("name");
        myIntegralBean.point = getInt("point");
        myIntegralBean.time = getString("time");
        return myIntegralBean;
    }
}
