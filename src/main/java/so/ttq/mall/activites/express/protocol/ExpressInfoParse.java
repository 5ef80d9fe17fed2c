/*
 * Builds an ExpressInfoBean from the bound JSON object by copying its three string fields. The
 * "traces" array goes to TracesInfosPares, which parses each element with TracesInfoPares.
 */
package so.ttq.mall.activites.express.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.express.ExpressInfoBean;

public class ExpressInfoParse extends ParseObject<ExpressInfoBean> {
    @Override
    public ExpressInfoBean parse() {
        ExpressInfoBean infoBean = new ExpressInfoBean();

        infoBean.shipper = getString("shipper");
        infoBean.logistic_code = getString("logistic_code");
        infoBean.state = getString("state");
        infoBean.traces = new TracesInfosPares().bindJSON(getJSONArray("traces")).parse();

        return infoBean;
    }
}
