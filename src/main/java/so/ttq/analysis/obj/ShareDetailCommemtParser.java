/*
 * Builds one comment on a shared post: the author profile, the reply target, counts and flags,
 * emoji-rendered content, the members mentioned and its pictures. cleanData() then runs on the
 * result. The Context from the constructor is used only for emoji rendering of the content. The
 * two nested array parsers are created once per instance and reused.
 */
package so.ttq.analysis.obj;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;
import java.util.List;

import so.ttq.analysis.array.NewShareNicesParser;
import so.ttq.analysis.array.PicturesCommemtParser;
import so.ttq.domain.bean.share.NewShareNiceBean;
import so.ttq.domain.bean.share.ShareDetailCommentBean;
import so.ttq.domain.entry.NiceEntry;
import so.ttq.utils.AnalysisEmojiUtil;

public class ShareDetailCommemtParser extends ParseObject<ShareDetailCommentBean> {

	private Context context;

	public ShareDetailCommemtParser(Context context) {
		this.context = context;
	}

	private NewShareNicesParser nicer = new NewShareNicesParser();
	private PicturesCommemtParser picturesCommemtParser = new PicturesCommemtParser();

	@Override
	public ShareDetailCommentBean parse() {
		ShareDetailCommentBean data = new ShareDetailCommentBean();
		data.receive_nickname = getString("receive_nickname");
		// add_time and birthday arrive in seconds and are stored as milliseconds.
		data.dateTime = getLong("add_time") * 1000;

		data.birthday = getLong("birthday") * 1000;

		// The raw text is passed with the stored context to AnalysisEmojiUtil, and its result is
		// stored as content.
		data.content = AnalysisEmojiUtil.getExpressionString(context,
				getString("content"));
		data.id = getLong("id");
		data.plan = getInt("insulin_plan");
		data.level = getInt("level");
		data.shop_level = getInt("shop_level");
		data.shop_vip_img = getString("shop_vip_img");
		data.apply_role_status = getInt("apply_role_status");
		// Several keys are renamed on the bean: is_patient becomes identity, sex becomes gender
		// and insulin_plan becomes plan.
		data.identity = getInt("is_patient");
		data.memberId = getLong("member_id");
		data.nickname = getString("nickname");
		data.parentId = getLong("parent_id");
		data.receiveMemberId = getLong("receive_member_id");
		data.gender = getInt("sex");
		data.shareId = getLong("share_id");
		data.commend_count = getInt("commend_count");
		data.isCommend = getInt("isCommend");
		data.rc_code = getString("rc_code");
		List<NewShareNiceBean> list = nicer.parse(getJSONArray("atMeList"));
		// The loop copies into a List<NiceEntry> because Java generics are invariant. A
		// List<NewShareNiceBean> cannot be assigned where a List<NiceEntry> is expected, even
		// though each element is a NiceEntry.
		List<NiceEntry> niceEntryList = new ArrayList<NiceEntry>();
		for (NiceEntry entry : list) {
			niceEntryList.add(entry);
		}
		data.atuserInfoBeanList = niceEntryList;
		data.pictureBeanList = picturesCommemtParser.parse(getJSONArray("picList"));

		// The avatar URL is patched before it is stored.
		data.iconPath = ImagePathPatchKit.patchUrl(getString("avatar"));
		// 糖龄
		data.patient_year = getString("patient_year");
		// cleanData() is called after all fields, including patient_year, are set.
		data.cleanData();

		return data;
	}
}
