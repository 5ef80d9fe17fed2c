/*
 * Maps a comment on a web page into a WebCommentBean: the author profile, content, avatar and
 * times. cleanData() then runs on the filled bean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.analysis.array.PicturesParser;
import so.ttq.domain.bean.other.WebCommentBean;

public class WebCommentParser extends ParseObject<WebCommentBean> {

	private PicturesParser picer = new PicturesParser();

	@Override
	public WebCommentBean parse() {

		WebCommentBean data = new WebCommentBean();

		// add_time and birthday arrive in seconds and are multiplied by 1000 to get milliseconds.
		data.add_time = getLong("add_time") * 1000;
		data.birthday = getLong("birthday") * 1000;
		// content is stored as received, with no emoji conversion.
		data.content = getString("content");
		data.insulin_plan = getInt("insulin_plan");
		data.is_patient = getInt("is_patient");
		data.nickname = getString("nickname");
		data.sex = getInt("sex");
		data.avatar = ImagePathPatchKit.patchUrl(getString("avatar"));
		data.member_id = getLong("member_id");

		// cleanData() runs after every field is set.
		data.cleanData();
		return data;
	}
}
