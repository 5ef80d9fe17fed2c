/*
 * Builds an AtMeBean from one JSON object, covering the posting member's profile, reply fields,
 * the related share, and up to four nested arrays. The nested arrays are handled by the three
 * parser fields, which are created once and reused on every parse call. Each nested array is
 * optional: when getJSONArray yields null, the matching bean field is left untouched. cleanDate
 * runs last, after every field has been assigned.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.analysis.array.NewShareNicesParser;
import so.ttq.analysis.array.PicturesParser;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.domain.bean.share.NewShareNiceBean;
import so.ttq.domain.entry.NiceEntry;

public class AtMeParser extends ParseObject<AtMeBean> {

    ReplyRefParser replyRefParser = new ReplyRefParser();
    NewShareNicesParser nicer = new NewShareNicesParser();
    PicturesParser picturesParser = new PicturesParser();

    @Override
    public AtMeBean parse() {
        AtMeBean bean = new AtMeBean();
        // add_time and birthday are both scaled by 1000, so 1600000000 becomes 1600000000000.
        bean.dateTime = getLong("add_time") * 1000;
        String iUrl = getString("avatar");
        bean.iconPath = ImagePathPatchKit.patchUrl(iUrl);
        // Logs the avatar value as received, not the patched URL stored on the bean.
        LogManager.d("AtMeParser", "iUrl=" + iUrl);
        bean.birthday = getLong("birthday") * 1000;
        bean.content = getString("content");
        bean.id = getLong("id");
        bean.reply_id = getLong("reply_id");
        JSONArray array = getJSONArray("replyAtMeList");
        if (array != null) {
            List<NewShareNiceBean> datums = nicer.parse(array);
            // The copy widens each NewShareNiceBean to NiceEntry. A List<NewShareNiceBean> cannot
            // be assigned directly where a List<NiceEntry> is expected, because Java generics are
            // invariant.
            List<NiceEntry> temps = new ArrayList<>();
            for (NiceEntry datum : datums) {
                temps.add(datum);
            }
            bean.replyAtMeList = temps;
        }
        bean.plan = getInt("insulin_plan");
        bean.identity = getInt("is_patient");
        bean.memberId = getLong("member_id");
        bean.nickName = getString("nickname");
        bean.parentId = getLong("parent_id");
        bean.level = getInt("level");
        bean.shop_level = getInt("shop_level");
        bean.shop_vip_img = getString("shop_vip_img");
        bean.vip_level = getInt("vip_level");

        bean.recType = getInt("recType");
        bean.receiveMemberid = getLong("receive_member_id");
        bean.gender = getInt("sex");
        bean.shareContent = getString("share_content");
        bean.shareId = getLong("share_id");
        bean.shareMemberId = getLong("share_member_id");
        bean.shareMemberNickName = getString("share_nickname");
        bean.share_is_anonymous = getInt("share_is_anonymous");

        // Repeats the same widening copy used for replyAtMeList, reusing the array variable.
        array = getJSONArray("shareAtMeList");
        if (array != null) {
            List<NewShareNiceBean> datums = nicer.parse(array);
            List<NiceEntry> temps = new ArrayList<>();
            for (NiceEntry datum : datums) {
                temps.add(datum);
            }
            bean.shareAtMeList = temps;
        }
        // Only the first reply reference is kept, and the length check keeps an empty array away
        // from getJSONObject(0). If that element is not a JSON object, the JSONException is
        // printed and mReplyRef stays unset.
        try {
            array = getJSONArray("replyRefList");
            if (array != null && array.length() > 0) {
                bean.mReplyRef = replyRefParser.parse(array.getJSONObject(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array = getJSONArray("replyPicList");
        if (array != null) {
            bean.pictureBeanList = picturesParser.parse(array);
        }
        bean.patient_year = getString("patient_year");
        bean.isIssue = getInt("share_icon");
        // Runs only after every field above has been assigned.
        bean.cleanDate();
        return bean;
    }
}
