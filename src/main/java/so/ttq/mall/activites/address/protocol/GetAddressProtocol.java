/*
 * Fetches the address list with a getAddress GET request and turns the response's data array into
 * AddressBean objects through AddresssPrese.
 */
package so.ttq.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.address.AddressBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetAddressProtocol extends TtqPrivateGetProtocol<Object,List<AddressBean>> {
    public GetAddressProtocol(Context context) {
        super(context, new Object());
    }

    @Override
    protected List<AddressBean> parseData() {
        List<AddressBean> mAddresss= null;
        try {
            JSONObject object = new JSONObject(getResponse().content());
            AddresssPrese addresssPrese = new AddresssPrese();
            mAddresss = addresssPrese.parse(object.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mAddresss;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getAddress"));
    }
}
