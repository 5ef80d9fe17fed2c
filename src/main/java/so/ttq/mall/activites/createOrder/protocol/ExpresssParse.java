/*
 * Parses a JSON array of delivery options through one shared ExpressParse. It is rebound to each
 * element before parse builds a new ExpressBean.
 */
package so.ttq.mall.activites.createOrder.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.createOrder.ExpressBean;

public class ExpresssParse extends ParseArray<ExpressBean> {
    ExpressParse expressParse = new ExpressParse();

    @Override
    protected ExpressBean parseObject(JSONObject obj) {
        expressParse.bindJSON(obj);
        return expressParse.parse();
    }
}
