/*
 * Parses a JSON array of day objects into dayInfo entries, passing each object to one shared
 * GetSeptDayParse.
 */
package so.ttq.tv3.step.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.step.bean.SeptHistoryBean;

public class GetSeptDayParses extends ParseArray<SeptHistoryBean.dayInfo> {
	GetSeptDayParse getSeptDayParse = new GetSeptDayParse();

	@Override
	protected SeptHistoryBean.dayInfo parseObject(JSONObject obj) {
		return getSeptDayParse.parse(obj);
	}

}
