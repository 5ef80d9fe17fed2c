/*
 * Requests step history with method=getSept and turns the response into a SeptHistoryBean. The
 * constructor passes an empty string as the bean.
 */
package so.ttq.step.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.step.bean.SeptHistoryBean;

public class GetSeptProtocol extends TtqPrivateGetProtocol<String, SeptHistoryBean> {


    public GetSeptProtocol(Context context) {
        super(context, new String());
    }

    @Override
    protected void editRequest(RequestEdit requestEdit) {
        super.editRequest(requestEdit);
        // Added after the base class's own parameters.
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "getSept"));
    }

    @Override
    protected SeptHistoryBean parseData() {
        SeptHistoryBean data = null;

        try {
            // The body must be JSON whose "data" member is an object; on a JSONException the trace
            // is printed and null is returned, so callers must handle null.
            JSONObject jsonObject = new JSONObject(mResponse.content());
            data = new GetSeptParse().parse(jsonObject.getJSONObject("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
