/*
 * Maps one bound JSON object to a new TracesBean by reading its "AcceptTime" and "AcceptStation"
 * strings. TracesInfosPares calls it once per array element.
 */
package so.ttq.mall.activites.express.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.express.TracesBean;

public class TracesInfoPares extends ParseObject<TracesBean> {
    @Override
    public TracesBean parse() {

        TracesBean tracesBean = new TracesBean();

        tracesBean.AcceptTime = getString("AcceptTime");
        tracesBean.AcceptStation = getString("AcceptStation");

        return tracesBean;
    }
}
