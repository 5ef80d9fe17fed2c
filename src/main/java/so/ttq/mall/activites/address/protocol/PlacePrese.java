/*
 * Reads the id and name of one place JSON object into a new CityBean; other keys are ignored.
 */
package so.ttq.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.mall.activites.address.CityBean;

public class PlacePrese extends ParseObject<CityBean> {
    @Override
    public CityBean parse() {
        CityBean bean = new CityBean();
        bean.id = getInt("id");
        bean.name = getString("name");

        return bean;
    }
}
