/*
 * Posts a createOrder request built from an OrderRequestBean and reads back the order number, a
 * message and the total fee. editRequest sends fixed fields plus those the bean sets, and leaves
 * optional ones out at their sentinel values. parseData returns the order number and stores msg
 * and total_fee for the getters, which stay null until a response has been parsed.
 */
package so.ttq.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.createOrder.OrderRequestBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class CreateOrderProtocol extends TtqPrivatePostProtocol<OrderRequestBean,String> {

    private String msg;
    private String total_fee;

    public CreateOrderProtocol(Context context, OrderRequestBean bean) {
        super(context, bean);
    }

    @Override
    protected String parseData() {
        // Fields are read in order. msg is optional. If another key is missing, the JSONException is caught and any later
        // field stays null. msg may therefore be set while the returned order number is null.
        String orederNo = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            msg = jsonObject.optString("msg", null);
            orederNo = jsonObject.getString("order_sn");
            total_fee = jsonObject.getString("total_fee");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orederNo;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "createOrder"));
        edit.addTextParameter(DefualtTextParameter.newInstance("addressId",mBean.addressId));
        edit.addTextParameter(DefualtTextParameter.newInstance("cartIds",mBean.cartIds));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderFrom","APP"));
        // A couponId of -1 means no coupon was chosen, and the parameter is left out.
        if(mBean.couponId!=-1){
            edit.addTextParameter(DefualtTextParameter.newInstance("couponId",mBean.couponId));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("invoiceType",mBean.invoiceType));
        // Invoice details are sent only for a non-zero invoice type. Type 0 sends the type alone.
        if(mBean.invoiceType != 0){
            edit.addTextParameter(DefualtTextParameter.newInstance("invoiceInfo",mBean.invoiceInfo));
        }
        // Always sent as 1, like the fixed orderFrom, rather than taken from the bean.
        edit.addTextParameter(DefualtTextParameter.newInstance("consumeType",1));
        // A null or empty memo is omitted rather than sent blank.
        if(mBean.memo!=null && !mBean.memo.equals("")){
            edit.addTextParameter(DefualtTextParameter.newInstance("memo",mBean.memo));
        }
        // expressType, codeId and exchangePoint are sent whatever the bean holds, with no sentinel
        // check.
        edit.addTextParameter(DefualtTextParameter.newInstance("expressType",mBean.expressType));
        edit.addTextParameter(DefualtTextParameter.newInstance("codeId",mBean.codeId));
        edit.addTextParameter(DefualtTextParameter.newInstance("exchangePoint",mBean.exchangePoint));
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getMsg() {
        return msg;
    }
}
