/*
 * Requests the delivery options for a set of cart ids and an address, and parses the response's
 * data array into ExpressBeans. The cart ids travel as the protocol bean and the address id as a
 * separate field.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.createOrder.ExpressBean;

public class GetDeliveryListProtocol extends TtqPrivateGetProtocol<String, List<ExpressBean>> {
    private long addressId;

    public GetDeliveryListProtocol(Context context, String beans, long addressId) {
        super(context, beans);
        this.addressId = addressId;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getDeliveryList"));
        // mBean is the cartIds string given to the constructor.
        edit.addTextParameter(DefualtTextParameter.newInstance("cartIds", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("addressId", addressId));
    }

    @Override
    protected List<ExpressBean> parseData() {
        List<ExpressBean> expressBeans = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            ExpresssParse expresssParse = new ExpresssParse();
            // A fresh ExpresssParse is used on each call. A missing data key or a non-JSON
            // response throws JSONException, which is caught, so the method then returns null
            // instead of a list.
            expressBeans = expresssParse.parse(object.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return expressBeans;
    }
}
