/*
 * Builds one day's entry from a JSON object with date, sept and time.
 */
package so.ttq.tv3.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.step.bean.SeptHistoryBean;

/**
 * 解析一天的步数
 */
public class GetSeptDayParse extends ParseObject<SeptHistoryBean.dayInfo> {

	@Override
	public SeptHistoryBean.dayInfo parse() {
		SeptHistoryBean.dayInfo info = new SeptHistoryBean.dayInfo();
		info.date = getString("date");
		info.sept = getLong("sept");
		// The value is multiplied by 1000, so 1500 becomes 1500000 and matches millisecond times.
		info.time = getLong("time") * 1000;
		return info;
	}

}
