/*
 * Posts a createOrder request built from an OrderRequestBean and reads back the new order number.
 * The response message and total fee are also read, and callers fetch them through the getters
 * after parsing. Optional fields are sent only when set, with -1 marking an absent couponId or
 * pddID.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderRequestBean;

public class CreateOrderProtocol extends TtqPrivatePostProtocol<OrderRequestBean, String> {
    /**
     * Filled by parseData; it stays null when the response has no msg or is not valid JSON.
     */
    private String msg;
    private String total_fee;


    public CreateOrderProtocol(Context context, OrderRequestBean bean) {
        super(context, bean);
    }

    @Override
    protected String parseData() {
        String order_sn = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            // msg is read before order_sn so the message survives a response that lacks order_sn.
            // In that case getString throws, the method returns null and total_fee is left unread.
            msg = object.optString("msg", null);
            order_sn = object.getString("order_sn");
            total_fee = object.getString("total_fee");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order_sn;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        // Runs the base class's request editing before this method adds its own parameters.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "createOrder"));
        edit.addTextParameter(DefualtTextParameter.newInstance("addressId", mBean.addressId));
        edit.addTextParameter(DefualtTextParameter.newInstance("cartIds", mBean.cartIds));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderFrom", "APP"));
        // A couponId of -1 means no coupon, so the key is left out instead of being sent as -1.
        if (mBean.couponId != -1)
            edit.addTextParameter(DefualtTextParameter.newInstance("couponId", mBean.couponId));

        edit.addTextParameter(DefualtTextParameter.newInstance("invoiceType", mBean.invoiceType));
        // invoiceInfo is sent only for a non-zero invoiceType; the memo below is likewise sent
        // only when it is non-null and non-empty.
        if (mBean.invoiceType != 0)
            edit.addTextParameter(DefualtTextParameter.newInstance("invoiceInfo", mBean.invoiceInfo));
        edit.addTextParameter(DefualtTextParameter.newInstance("consumeType", 1));
        if (mBean.memo != null && !mBean.memo.equals("")) {
            edit.addTextParameter(DefualtTextParameter.newInstance("memo", mBean.memo));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("expressType", mBean.expressType));
        edit.addTextParameter(DefualtTextParameter.newInstance("codeId", mBean.codeId));
        edit.addTextParameter(DefualtTextParameter.newInstance("exchangePoint", mBean.exchangePoint));

        // pddID and pddParentID travel together: both are sent only when pddID is not -1.
        if (mBean.pddID != -1) {
            edit.addTextParameter(DefualtTextParameter.newInstance("pddID", mBean.pddID));
            edit.addTextParameter(DefualtTextParameter.newInstance("pddParentID", mBean.pddParentID));
        }
        edit.addTextParameter(DefualtTextParameter.newInstance("packageType", mBean.packageType));
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getMsg() {
        return msg;
    }
}
