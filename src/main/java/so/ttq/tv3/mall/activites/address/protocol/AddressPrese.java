/*
 * Builds a new AddressBean from one address JSON object that must already be bound through
 * bindJSON, reading each key with the inherited getInt and getString; AddresssPrese reuses one
 * instance of it for each array element.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.tv3.mall.activites.address.AddressBean;

public class AddressPrese extends ParseObject<AddressBean>{
	
	@Override
	public AddressBean parse() {
		AddressBean bean = new AddressBean();
		
		bean.id = getInt("id");
		bean.member_id = getInt("member_id");
		bean.province_id = getInt("province_id");
		bean.city_id = getInt("city_id");
		bean.region_id = getInt("region_id");
		bean.address = getString("address");
		bean.addressee = getString("addressee");
		bean.mobile = getString("mobile");
		// The server key is_default goes into the camel-cased isDefault field as a number.
		bean.isDefault = getInt("is_default");
		bean.province = getString("province");
		bean.city = getString("city");
		bean.region = getString("region");
		
		return bean;
	}

}
