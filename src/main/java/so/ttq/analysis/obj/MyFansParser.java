/*
 * Reads one fan entry into a MyFansBean, patching the avatar URL and keeping a computed age
 * instead of the birthday.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.other.MyFansBean;
import so.ttq.utils.OtherUtil;

public class MyFansParser extends ParseObject<MyFansBean> {

    @Override
    public MyFansBean parse() {
        MyFansBean datum = new MyFansBean();
        datum.memberID = getLong("member_id");
        datum.nickName = getString("nickname");
        datum.icon = ImagePathPatchKit.patchUrl(getString("avatar"));
        datum.plan = getInt("insulin_plan");
        datum.level = getInt("level");
        datum.isFollow = getInt("is_follow");
        datum.identity = getInt("is_patient");
        datum.gender = getInt("sex");
        // The birthday is scaled by 1000 before OtherUtil.mathAge derives the age, so only the age
        // reaches the bean.
        datum.age = OtherUtil.mathAge(getLong("birthday") * 1000);
        datum.patient_year = getString("patient_year");
        // shop_level is read as a string here, whereas AtMeParser and MemberObj read it as an int.
        datum.shop_level = getString("shop_level");
        datum.shop_vip_img = getString("shop_vip_img");
        datum.vip_level = getInt("vip_level");
        return datum;

    }
}
