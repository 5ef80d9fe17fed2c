/*
 * Parses a follow-up visit record with its ids, date fields, memo and list of attached pictures.
 * The pictures are delegated to SubsequentVisitPictureDataArr.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;

import org.json.JSONArray;

import so.ttq.analysis.array.SubsequentVisitPictureDataArr;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;

public class SubsequentVisitDataObj extends
		ParseObject<SubsequentVisitDataObjBean> {
	/**
	 * The picture parser is created once per instance and reused on each parse.
	 */
	SubsequentVisitPictureDataArr subsequentVisitPictureDataArr = new SubsequentVisitPictureDataArr();

	@Override
	public SubsequentVisitDataObjBean parse() {
		SubsequentVisitDataObjBean data = new SubsequentVisitDataObjBean();
		data.id = getInt("id");// ID
		// add_time is kept as a long without scaling, while update_time is read as a string and
		// rv_date as an int.
		data.add_time = getLong("add_time");// 添加时间
		data.member_id = getString("member_id");// 会员ID
		data.memo = getString("memo");
		data.update_time = getString("update_time");// 编辑时间
		data.rv_date = getInt("rv_date");// 复诊时间
		JSONArray jsonArray = getJSONArray("picList");
		// picList is never left null: when the array is absent, it gets an empty ArrayList.
		if (jsonArray != null) {
			data.picList = subsequentVisitPictureDataArr.parse(jsonArray);
		} else {
			data.picList = new ArrayList<>();
		}
		return data;
	}
}
