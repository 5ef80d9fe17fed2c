/*
 * Builds a SeptHistoryBean from the step object, and parses its week_info array with
 * GetSeptDayParses.
 */
package so.ttq.tv3.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.step.bean.SeptHistoryBean;

/**
 * 解析 获得个人的步数
 */
public class GetSeptParse extends ParseObject<SeptHistoryBean> {

	@Override
	public SeptHistoryBean parse() {
		SeptHistoryBean bean = new SeptHistoryBean();

		bean.sept = getLong("sept");
		// Multiplied by 1000 in the same way as each day's time.
		bean.update_time = getLong("update_time") * 1000;
		bean.summary = getString("summary");
		// -1 is passed as the default value for mileage and energy.
		bean.mileage = getDouble("mileage", -1);
		bean.energy = getDouble("energy", -1);
		bean.rank = getInt("rank");
		bean.week_info = new GetSeptDayParses().parse(getJSONArray("week_info"));
		return bean;
	}

}
