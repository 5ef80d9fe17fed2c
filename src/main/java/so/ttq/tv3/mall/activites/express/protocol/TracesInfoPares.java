/*
 * Turns one bound JSON object into a TracesBean, reading keys named exactly like the bean's
 * fields.
 */
package so.ttq.tv3.mall.activites.express.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.express.TracesBean;

public class TracesInfoPares extends ParseObject<TracesBean>{
    @Override
    public TracesBean parse() {
        TracesBean bean = new TracesBean();
        bean.AcceptTime = getString("AcceptTime");
        bean.AcceptStation = getString("AcceptStation");
        return bean;
    }
}
