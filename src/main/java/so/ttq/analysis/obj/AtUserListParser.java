/*
 * Reads one member's id, nickname, patched avatar URL, level, plan, follow flag, identity, gender,
 * birthday and patient_year into an AtuserInfoBean.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.other.AtuserInfoBean;

public class AtUserListParser extends ParseObject<AtuserInfoBean> {

    @Override
    public AtuserInfoBean parse() {
        AtuserInfoBean bean = new AtuserInfoBean();
        bean.memberID = getLong("member_id");
        bean.nickName = getString("nickname");
        bean.icon = ImagePathPatchKit.patchUrl(getString("avatar"));
        bean.level = getInt("level");
        bean.plan = getInt("insulin_plan");
        bean.isFollow = getInt("is_follow");
        bean.identity = getInt("is_patient");
        bean.gender = getInt("sex");
        // The birthday is scaled by 1000, unlike in MemberObj, which stores it as read.
        bean.birthday = getLong("birthday") * 1000;
        bean.patient_year = getString("patient_year");
        return bean;

    }
}
