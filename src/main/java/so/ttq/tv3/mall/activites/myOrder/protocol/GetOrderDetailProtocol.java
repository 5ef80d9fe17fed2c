/*
 * Requests one order's details by order number with method "orderDetail", the number being held as
 * mBean. Only the first element of the reply's "data" array is parsed, through MyOrderParse.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.myOrder.MyOrderBean;

public class GetOrderDetailProtocol extends TtqPrivateGetProtocol<String, MyOrderBean> {
    public GetOrderDetailProtocol(Context context, String orderNumber) {
        super(context, orderNumber);
    }

    @Override
    protected MyOrderBean parseData() {

        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // An empty "data" array makes getJSONObject(0) throw JSONException, which is caught
            // and ends in a null result.
            return new MyOrderParse().parse(jsonObject.getJSONArray("data").getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "orderDetail"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", mBean));


    }
}
