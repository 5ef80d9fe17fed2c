package so.ttq.tv3.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.createOrder.ExpressBean;

public class ExpressParse extends ParseObject<ExpressBean> {

    @Override
    public ExpressBean parse() {
        ExpressBean bean = new ExpressBean();
        bean.id =getInt("id");
        bean.name = getString("name");
        // price stays a string; ExpressHolder prints it as given.
        bean.price =getString("price");
        return bean;
    }

}
