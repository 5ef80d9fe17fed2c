/*
 * Maps one tier JSON object, bound beforehand with bindJSON, onto a fresh VipItemBean. Each parse
 * call returns a new bean.
 */
package so.ttq.tv3.mall.activites.vip.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.vip.VipItemBean;

public class VipItemParser extends ParseObject<VipItemBean> {
    @Override
    public VipItemBean parse() {

        VipItemBean bean = new VipItemBean();
        bean.id = getLong("id");
        bean.name = getString("name");
        bean.grow_up_value = getString("grow_up_value");
        bean.discount = getString("discount");
        return bean;
    }
}
