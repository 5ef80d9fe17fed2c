/*
 * Turns a JSON array of addresses into AddressBean items by handing each element to one shared
 * AddressPrese.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.tv3.mall.activites.address.AddressBean;

public class AddresssPrese extends ParseArray<AddressBean>{
	
	AddressPrese addressPrese = new AddressPrese();

	@Override
	protected AddressBean parseObject(JSONObject jsonObject) {
		
		// One rebind per element is enough, because each parse call returns a fresh AddressBean.
		addressPrese.bindJSON(jsonObject);
		return addressPrese.parse();
	}
}
