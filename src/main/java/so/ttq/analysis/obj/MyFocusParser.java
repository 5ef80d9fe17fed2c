/*
 * Reads one followed member into a MyFouscBean, using the same keys and conversions as
 * MyFansParser, including an age derived from the birthday.
 */
package so.ttq.analysis.obj;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import com.belbefen.ttq.patch.ImagePathPatchKit;

import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.utils.OtherUtil;

public class MyFocusParser extends ParseObject<MyFouscBean> {

    @Override
    public MyFouscBean parse() {
        MyFouscBean bean = new MyFouscBean();
        bean.memberID = getLong("member_id");
        bean.nickName = getString("nickname");
        bean.icon = ImagePathPatchKit.patchUrl(getString("avatar"));
        bean.level = getInt("level");
        bean.plan = getInt("insulin_plan");
        bean.isFollow = getInt("is_follow");
        bean.identity = getInt("is_patient");
        bean.gender = getInt("sex");
        // The birthday is scaled by 1000 and turned into an age by OtherUtil.mathAge; the birthday
        // itself is not stored.
        bean.age = OtherUtil.mathAge(getLong("birthday") * 1000);
        bean.patient_year = getString("patient_year");

        // shop_level stays a string and shop_vip_img is stored without patching, while vip_level
        // is read as an int.
        bean.shop_level = getString("shop_level");
        bean.shop_vip_img = getString("shop_vip_img");
        bean.vip_level = getInt("vip_level");
        return bean;
    }
}
