/*
 * Reads a member profile into a VisitorOfPatientBean: identity, counts, location, level, follow
 * state and shop fields. The avatar URL is patched before storage, and the raw value is logged. No
 * nested objects or lists are parsed.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.user.VisitorOfPatientBean;

public class ParseVisitorOfPatient extends ParseObject<VisitorOfPatientBean> {
    @Override
    public VisitorOfPatientBean parse() {
        VisitorOfPatientBean bean = new VisitorOfPatientBean();
        bean.memberId = getLong("member_id");
        String aUrl = getString("avatar");
        // The raw avatar string stays in aUrl, so the log line below shows it as it was before
        // patchUrl.
        bean.icon = ImagePathPatchKit.patchUrl(aUrl);
        LogManager.d("ParserVisitorOfPatient","aUrl="+aUrl);
        bean.nickName = getString("nickname");
        bean.gender = getInt("sex");
        bean.plan = getInt("insulin_plan");
        bean.shareCount = getLong("share_bg_count");
        bean.bgCount = getLong("bg_count");
        bean.fansCount = getLong("fans_count");
        bean.friendCount = getLong("friend_count");
        bean.signature = getString("mental_course");
        bean.lat = getDouble("lat");
        bean.lng = getDouble("lng");
        bean.gpsAddress = getString("gps_address");
        bean.identity = getInt("is_patient");
        bean.isFollow = getInt("is_follow");
        // birthday is scaled by 1000, e.g. 1500 becomes 1500000.
        bean.birthday = getLong("birthday") * 1000;
        bean.level = getInt("level");
        bean.jf = getInt("point_current");
        bean.nowExp = getInt("experience_current");
        bean.maxExp = getInt("experience_upgrade");
        bean.loctionSet = getInt("item_switch_set");
        bean.shop_level = getInt("shop_level");
        bean.shop_vip_img = getString("shop_vip_img");
        // Read with getLong, while the owner parser reads the same key with getInt.
        bean.apply_role_status = getLong("apply_role_status");
        bean.patient_year = getString("patient_year");

        return bean;
    }
}
