/*
 * Builds one ExpressBean from the bound JSON object. price is kept as a string, which
 * ExpressHolder shows unchanged after a currency sign.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.createOrder.ExpressBean;

public class ExpressParse extends ParseObject<ExpressBean> {
    @Override
    public ExpressBean parse() {
        ExpressBean expressBean = new ExpressBean();
        expressBean.id = getInt("id");
        expressBean.name = getString("name");
        expressBean.price = getString("price");
        return expressBean;
    }
}
