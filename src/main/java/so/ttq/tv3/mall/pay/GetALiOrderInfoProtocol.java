/*
 * Asks the server for the payment string of one order by adding method pay, the order number and
 * payType 1 to the base request, then reads the query field of the JSON reply.
 */
package so.ttq.tv3.mall.pay;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetALiOrderInfoProtocol extends TtqPrivateGetProtocol<Object, String> {

    private String orderNumber;

    public GetALiOrderInfoProtocol(Context context,String orderNumber) {
        super(context, new Object());
        this.orderNumber=orderNumber;
    }

    @Override
    protected void editRequest(RequestEdit r) {
        // The base parameters go in first, then the three pay fields.
        super.editRequest(r);

        r.addTextParameter(DefualtTextParameter.newInstance("method","pay"));
        r.addTextParameter(DefualtTextParameter.newInstance("orderNumber",orderNumber));
        r.addTextParameter(DefualtTextParameter.newInstance("payType",1));
    }

    @Override
    protected String parseData() {
        // Stays null when the body is not JSON or lacks query, since the JSONException is only
        // logged, so callers get a null string.
        String orderInfo = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            orderInfo = obj.getString("query");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderInfo;
    }
}
