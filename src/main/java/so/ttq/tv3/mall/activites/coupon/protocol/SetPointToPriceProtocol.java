/*
 * Posts method pointToPrice with the constructor's param as "point" and reads the response's
 * "data" field as a Double.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetPointToPriceProtocol extends TtqPrivatePostProtocol<Long, Double> {
    public SetPointToPriceProtocol(Context context, long param) {
        super(context, param);
    }
    @Override
    protected Double parseData() {
        // Returns null when the content is not JSON or "data" is missing or not numeric, because
        // the JSONException is only logged.
        Double jsonObject=null;
        try {
             jsonObject = new JSONObject(mResponse.content()).getDouble("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","pointToPrice"));
        edit.addTextParameter(DefualtTextParameter.newInstance("point",mBean.longValue()));
    }
}
