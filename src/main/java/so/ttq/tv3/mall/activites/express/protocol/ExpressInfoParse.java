/*
 * Builds an ExpressInfoBean from one bound JSON object, copying four string fields and turning its
 * "traces" array into a list of TracesBean through TracesInfosPares.
 */
package so.ttq.tv3.mall.activites.express.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.express.ExpressInfoBean;

public class ExpressInfoParse extends ParseObject<ExpressInfoBean> {
    @Override
    public ExpressInfoBean parse() {
        ExpressInfoBean bean = new ExpressInfoBean();
        bean.shipper = getString("shipper");
        bean.logistic_code = getString("logistic_code");
        bean.state = getString("state");
        bean.error_msg = getString("error_msg");
        bean.traces = new TracesInfosPares().bindJSON(getJSONArray("traces")).parse();
        return bean;
    }
}
