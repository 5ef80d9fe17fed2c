/*
 * Maps one member who liked a shared post into a ShareDetailNiceBean, patching the avatar URL and
 * converting the birthday to milliseconds.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.share.ShareDetailNiceBean;

public class ShareDetailNiceParser extends ParseObject<ShareDetailNiceBean> {

	@Override
	public ShareDetailNiceBean parse() {

		ShareDetailNiceBean data = new ShareDetailNiceBean();

		data.iconPath = ImagePathPatchKit.patchUrl(getString("avatar"));
		// The birthday is multiplied by 1000 to turn seconds into milliseconds, so 1000 in JSON
		// becomes 1000000.
		data.birthday = getLong("birthday") * 1000;
		data.id = getLong("id");
		data.plan = getInt("insulin_plan");
		// is_patient, sex and nickname land in identity, gender and nickName.
		data.identity = getInt("is_patient");
		data.memberId = getLong("member_id");
		data.nickName = getString("nickname");
		data.receiveMemberId = getLong("receive_member_id");
		data.gender = getInt("sex");
		data.shareId = getLong("share_id");
		data.status = getInt("status");
		data.point = getInt("point");

		return data;
	}

}
