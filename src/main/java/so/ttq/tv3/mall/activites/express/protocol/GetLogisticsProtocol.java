/*
 * Requests an order's logistics record with method getLogistics and the order number. It then
 * parses the first object of the response's "data" array into an ExpressInfoBean.
 */
package so.ttq.tv3.mall.activites.express.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.express.ExpressInfoBean;

public class GetLogisticsProtocol extends TtqPrivateGetProtocol<String, ExpressInfoBean> {
    public GetLogisticsProtocol(Context context, String o) {
        super(context, o);
    }

    @Override
    protected ExpressInfoBean parseData() {
        // Any JSONException is printed and leaves the result null, including a missing "data" key
        // or an empty array at getJSONObject(0). Elements after the first are ignored.
        ExpressInfoBean bean = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            bean = new ExpressInfoParse()
                    .bindJSON(object.getJSONArray("data").getJSONObject(0))
                    .parse();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        // Runs first so the base request parameters stay and the two below are added to them.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getLogistics"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber",mBean));
    }
}
