/*
 * Reads one base_rate segment into a RateBean. start_time and end_time are divided by 60 with
 * integer truncation, so 150 becomes 2 and 3600 becomes 60.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.record.RateBean;

public class RateSettingParser extends ParseObject<RateBean> {
    @Override
    public RateBean parse() {
        RateBean bean = new RateBean();

        bean.beginTime = getInt("start_time") / 60;
        bean.endTime = getInt("end_time") / 60;
        bean.value = getDouble("base_rate");

        return bean;
    }
}
