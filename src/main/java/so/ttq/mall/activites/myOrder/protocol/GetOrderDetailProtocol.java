/*
 * Fetches the details of one order, identified by its order number, through the private GET
 * protocol base. The order number is stored as the base's bean and sent with method orderDetail.
 * parseData takes the first object of the response's "data" array and maps it with MyOrderParse.
 */
package so.ttq.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.myOrder.MyOrderBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 *获取指定订单详情。
 */
public class GetOrderDetailProtocol extends TtqPrivateGetProtocol<String,MyOrderBean>{

    public GetOrderDetailProtocol(Context context, String orderNumber) {
        super(context, orderNumber);
    }

    @Override
    protected MyOrderBean parseData() {
        JSONObject json = null;
        MyOrderBean myOrderBean = null ;
        try {
            json = new JSONObject(mResponse.content());
            myOrderBean = new MyOrderParse().parse(json.getJSONArray("data").getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This stays null when the content is not JSON or when the "data" array is missing or
        // empty, because the JSONException is only printed.
        return myOrderBean ;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","orderDetail"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber",mBean));
    }
}
