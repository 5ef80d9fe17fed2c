/*
 * Turns one shared blood glucose entry into a ShareBloodSugarBean and finishes by calling clean()
 * on the filled bean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.domain.bean.share.ShareBloodSugarBean;

public class ShareBloodSugarParser extends ParseObject<ShareBloodSugarBean> {

	@Override
	public ShareBloodSugarBean parse() {
		ShareBloodSugarBean data = new ShareBloodSugarBean();
		data.recordId = getLong("id");
		data.value = getDouble("blood_glucose");
		data.measurePoint = getInt("check_status");
		data.afterMealTime = getInt("after_meal_time");
		data.bgStatus = getInt("bg_status");
		// Server time arrives in seconds, and multiplying by 1000 gives milliseconds; for example,
		// 1500000000 becomes 1500000000000.
		data.dateline = getLong("dateline") * 1000;
		data.fastingInsulin = getDouble("fasting_insulin");
		// clean() runs last, so it sees every field set above.
		data.clean();
		return data;
	}

}
