/*
 * Sends a "justBuy" POST request for one goods item and turns the reply into an OrderViewBean. The
 * constructor stores the SKU, quantity, the pdd pair and an optional code, and hands the goods id
 * to the superclass; editRequest reads the goods id back as mBean. After a reply, parseData fills
 * msg, and message() returns it.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;
import so.ttq.tv3.mall.activites.createOrder.OrderViewBean;

public class PostJustBuyProtocol extends TtqPrivatePostProtocol<String, OrderViewBean> {

    private String msg;
    private String pointId;//选中SKUId
    private String quantity;
    /**
     * Sent together with pddID, but only when pddID is not -1.
     */
    private long pddParentID;
    private long pddID;
    private String rc_code;//code 码


    public PostJustBuyProtocol(Context context, String goodsId, String pointId, String quantity, long pddParentID, long pddID, String rc_code) {
        super(context, goodsId);
        this.pointId = pointId;
        this.quantity = quantity;
        this.pddParentID = pddParentID;
        this.pddID = pddID;
        this.rc_code = rc_code;
    }

    @Override
    protected OrderViewBean parseData() {
        // Any JSONException, such as a missing "msg" key or an empty "data" array, is caught here,
        // so the method returns null.
        JSONObject jsonObject;
        OrderViewBean orderViewBean = null;
        try {
            jsonObject = new JSONObject(mResponse.content());
            msg = jsonObject.getString("msg");
            OrderViewParse orderViewParse = new OrderViewParse();
            if (jsonObject.getJSONArray("data") != null) {
                // Only the first element of "data" is parsed, and any further elements are
                // ignored.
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
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "justBuy"));
        edit.addTextParameter(DefualtTextParameter.newInstance("goodsId", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("quantity", quantity));
        edit.addTextParameter(DefualtTextParameter.newInstance("goodsSkuId", pointId));
        // -1 means "no pdd": both pdd parameters are left out. pddParentID is never checked on its
        // own.
        if (pddID != -1) {
            edit.addTextParameter(DefualtTextParameter.newInstance("pddID", pddID));
            edit.addTextParameter(DefualtTextParameter.newInstance("pddParentID", pddParentID));
        }
        // Null and "" both leave out the "code" parameter.
        if (rc_code != null && !rc_code.equals("")) {
            edit.addTextParameter(DefualtTextParameter.newInstance("code", rc_code));
        }
    }

    /**
     * Null until parseData has read a "msg" key.
     */
    public String message() {
        return msg;
    }
}
