/*
 * Parses a JSON array of addresses into AddressBean objects, handing each element to one
 * AddressPrese.
 */
package so.ttq.mall.activites.address.protocol;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONObject;

import so.ttq.mall.activites.address.AddressBean;

public class AddresssPrese extends ParseArray<AddressBean> {

    /**
     * Reused for every element: it is rebound to the element just before each parse.
     */
    AddressPrese addressPrese = new AddressPrese();

    @Override
    protected AddressBean parseObject(JSONObject obj) {
        addressPrese.bindJSON(obj);
        return addressPrese.parse();
    }
}
