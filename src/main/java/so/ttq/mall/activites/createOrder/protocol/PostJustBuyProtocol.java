/*
 * Posts a buy-now request for a single goods id, quantity and SKU id. It parses the returned
 * preview the same way GetOrderViewProtocol does, and keeps the response message for message().
 */
package so.ttq.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.createOrder.OrderViewBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class PostJustBuyProtocol extends TtqPrivatePostProtocol<String, OrderViewBean> {

    /**
     * Sent as goodsSkuId, not under its own name.
     */
    private String pointId;
    private String quantity;
    private String msg;

    public PostJustBuyProtocol(Context context, String id, String pointId, String quantity) {
        super(context,id);
        this.pointId = pointId;
        this.quantity = quantity;
    }


    @Override
    protected OrderViewBean parseData() {
        OrderViewBean orderViewBean = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // msg is read with getString, so a response without it throws before data is parsed
            // and the result is null. Because it is read first, it is kept even if the data step
            // fails.
            msg = jsonObject.getString("msg");
            OrderViewParse orderViewParse = new OrderViewParse();
            if(jsonObject.getJSONArray("data")!=null){
                // Only the first element of data is parsed. An empty array throws inside the try
                // and yields null.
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
                "justBuy"));
        edit.addTextParameter(DefualtTextParameter.newInstance("goodsId",mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("quantity",quantity));
        edit.addTextParameter(DefualtTextParameter.newInstance("goodsSkuId",pointId));
    }

    public String message () {
        return msg;
    }
}
