/*
 * Fetches the order preview for a set of cart items. editRequest sends the cart id string.
 * parseData turns the first element of the response's "data" array into an OrderViewBean through
 * OrderViewParse, and returns null on any JSONException.
 */
package so.ttq.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.createOrder.OrderViewBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
*  获取订单视图
*
*/
public class GetOrderViewProtocol extends TtqPrivateGetProtocol<String, OrderViewBean> {

    public GetOrderViewProtocol(Context context, String bean) {
        super(context,bean);
    }

    @Override
    protected OrderViewBean parseData() {
        OrderViewBean orderViewBean = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            OrderViewParse orderViewParse = new OrderViewParse();
            if(jsonObject.getJSONArray("data")!=null){
                // Only element 0 is used and any others are ignored. An empty array makes
                // getJSONObject(0) throw, which the catch turns into a null result.
                orderViewBean = orderViewParse.bindJSON(jsonObject.getJSONArray("data").getJSONObject(0)).parse();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderViewBean;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method",
                "orderView"));
        edit.addTextParameter(DefualtTextParameter.newInstance("cartIds",mBean));
    }
}
