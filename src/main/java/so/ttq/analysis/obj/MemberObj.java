/*
 * Reads a member profile into a MemberBean, patching the avatar URL through ImagePathPatchKit.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.MemberBean;

public class MemberObj extends ParseObject<MemberBean> {
    @Override
    public MemberBean parse() {
        MemberBean memberBean = new MemberBean();
        memberBean.nickname = getString("nickname");
        memberBean.avatar = ImagePathPatchKit.patchUrl(getString("avatar"));
        memberBean.sex = getInt("sex");
        // The birthday is stored as read, without the scaling by 1000 that AtMeParser and
        // AtUserListParser apply.
        memberBean.birthday = getLong("birthday");
        // is_patient and level are kept as strings here, while AtMeParser and AtUserListParser
        // read the same keys as ints.
        memberBean.is_patient = getString("is_patient");
        memberBean.member_id = getLong("member_id");
        memberBean.insulin_plan = getInt("insulin_plan");
        // type is read as a long and turned into its decimal string, so 3 becomes "3".
        memberBean.type = "" + getLong("type");
        memberBean.level = getString("level");
        memberBean.shop_vip_img = getString("shop_vip_img");
        memberBean.shop_level = getInt("shop_level");
        memberBean.vip_level = getInt("vip_level");
        return memberBean;
    }
}
