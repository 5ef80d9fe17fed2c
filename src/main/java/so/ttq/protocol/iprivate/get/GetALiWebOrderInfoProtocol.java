/*
 * Asks the server for the wapPay payment query of one order, sending orderNumber with payType 1,
 * and returns the reply's query string as the data.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetALiWebOrderInfoProtocol extends TtqPrivateGetProtocol<Object, String> {

    private String orderNumber;

    public GetALiWebOrderInfoProtocol(Context context, String orderNumber) {
        // The bean carries nothing; the order number is kept in its own field.
        super(context, new Object());
        this.orderNumber = orderNumber;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);

        request.addTextParameter(DefualtTextParameter.newInstance("method", "wapPay"));
        request.addTextParameter(DefualtTextParameter.newInstance("orderNumber", orderNumber));
        request.addTextParameter(DefualtTextParameter.newInstance("payType", 1));

    }

    @Override
    protected String parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // getString throws when query is missing, so the result is null in that case as well
            // as for invalid JSON.
            String url = jsonObject.getString("query");
            return url;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
