/*
 * Builds a new CityBean from one bound place JSON object, reading only its id and name keys.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.address.CityBean;

public class PlacePrese extends ParseObject<CityBean>{

	@Override
	public CityBean parse() {
		CityBean bean = new CityBean();
		
		bean.id = getInt("id");
		bean.name = getString("name");
		
		return bean;
	}

}
