/*
 * Logistics query for one order. The constructor's string, exposed as mBean, is sent as
 * "orderNumber" together with method "getLogistics", and parseData turns the response content into
 * an ExpressInfoBean.
 */
package so.ttq.mall.activites.express.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.express.ExpressInfoBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetLogisticsProtocol extends TtqPrivateGetProtocol<String , ExpressInfoBean> {

    public GetLogisticsProtocol(Context context, String s) {
        super(context, s);
    }

    @Override
    protected ExpressInfoBean parseData() {

        ExpressInfoBean infoBean = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            ExpressInfoParse parse = new ExpressInfoParse();
            // Only the first object of the "data" array is parsed. A missing key or an empty array
            // raises JSONException, which is printed, and the method returns null.
            infoBean = parse.bindJSON(object.getJSONArray("data").getJSONObject(0)).parse();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoBean;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        // The base class adds its own parameters first, and the two below are appended after them.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getLogistics"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", mBean));
    }
}
