/*
 * Builds a ResidenceBean from the current JSON object. The id and title are copied directly. The
 * nested "list" array goes to a fresh ResidenceDataArr only when it is present.
 */
package so.ttq.analysis.obj;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.analysis.array.ResidenceDataArr;
import so.ttq.domain.ResidenceBean;

public class ResidenceAObj extends ParseObject<ResidenceBean> {

	@Override
	public ResidenceBean parse() {
		ResidenceDataArr residenceDataArr = new ResidenceDataArr();
		ResidenceBean data = new ResidenceBean();
		data.id = getLong("id");
		data.title = getString("title");
		// When "list" is absent or renders as empty text, parsing is skipped and data.list keeps
		// the bean's default.
		if (getJSONArray("list") != null
				&& !TextUtils.isEmpty(getJSONArray("list").toString())) {
			data.list = residenceDataArr.parse(getJSONArray("list"));
		}
		return data;
	}

}
