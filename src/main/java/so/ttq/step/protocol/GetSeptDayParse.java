/*
 * Maps one JSON object to a SeptHistoryBean.dayInfo, reading date, sept and time.
 */
package so.ttq.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.step.bean.SeptHistoryBean;

public class GetSeptDayParse extends ParseObject<SeptHistoryBean.dayInfo> {


    @Override
    public SeptHistoryBean.dayInfo parse() {
        SeptHistoryBean.dayInfo dayInfo = new SeptHistoryBean.dayInfo();
        dayInfo.date = getString("date");
        dayInfo.sept = getLong("sept");
        // The time is multiplied by 1000, so 1500000000 becomes 1500000000000; GetSeptParse scales
        // update_time the same way.
        dayInfo.time = getLong("time") * 1000;
        return dayInfo;
    }
}
