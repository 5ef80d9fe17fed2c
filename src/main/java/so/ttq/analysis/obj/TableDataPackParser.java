/*
 * Builds a chart data pack from three parts parsed in order: the blood glucose target range, the
 * glucose records and the insulin day rates. Any exception in a part is rethrown as
 * IllegalArgumentException, naming that part and its raw JSON. Because of this, a failure in an
 * earlier part stops the later parts from being parsed.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.analysis.array.DayRatesParser;
import so.ttq.analysis.array.RecordsParser;
import so.ttq.domain.bean.record.TableDataPackBean;

public class TableDataPackParser extends ParseObject<TableDataPackBean> {
	@Override
	public TableDataPackBean parse() {
		TableDataPackBean data = new TableDataPackBean();

		try {
			data.bg_target_range = new BloodSugarTargetParser()
					.parse(getJSONObject("bg_target_range"));
		} catch (Exception e) {
			// The message pairs the part label with the raw JSON read again from the same key, so
			// the failing input shows up in the exception text.
			throw new IllegalArgumentException(
					"TableDataPackBean 解析异常__JSONContent=> bg_target_range"
							+ getJSONObject("bg_target_range"));
		}
		// This step runs only if the target range parsed without throwing.
		try {
			// 血糖
			data.bgList = new RecordsParser()
					.parse(getJSONArray("bgList"));
		} catch (Exception e) {
			throw new IllegalArgumentException(
					"TableDataPackBean 解析异常__JSONContent=> bg_list"
							+ getJSONArray("bgList"));
		}
		// This step runs only after the target range and the glucose records have both succeeded.
		try {
			// 胰岛素
			data.brdList = new DayRatesParser()
					.parse(getJSONArray("brdList"));
		} catch (Exception e) {
			throw new IllegalArgumentException(
					"TableDataPackBean 解析异常__JSONContent=> brdList"
							+ getJSONArray("brdList"));
		}

		return data;
	}
}
