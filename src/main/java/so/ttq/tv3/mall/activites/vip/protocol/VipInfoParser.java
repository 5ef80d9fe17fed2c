/*
 * Maps one VIP info JSON object onto a new VipInfoBean. The tier array under "vip_list" is
 * delegated to VipItemParsers.
 */
package so.ttq.tv3.mall.activites.vip.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.vip.VipInfoBean;

public class VipInfoParser extends ParseObject<VipInfoBean> {

    @Override
    public VipInfoBean parse() {
        VipInfoBean bean = new VipInfoBean();
        // The JSON key "img" fills vipIcon, and "grow_up_value" below fills the group_up_value
        // field.
        bean.vipIcon = getString("img");
        bean.name = getString("name");
        bean.summary = getString("summary");
        bean.discount = getString("discount");
        bean.value = getLong("value");
        bean.next_group = getString("next_group");
        bean.group_up_value = getString("grow_up_value");
        bean.max_value = getLong("max_value");
        bean.expire = getString("expire");
        // A new VipItemParsers is created for each parse, so no list state carries over between
        // responses.
        bean.vipItemBeanList = new VipItemParsers().parse(getJSONArray("vip_list"));
        return bean;
    }
}
