/*
 * POST request for method replenishSign. It sends the value held in mBean as the date parameter
 * and returns the msg field of the JSON reply.
 */
package so.ttq.v3.activites.signin;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class ReplenishSignProtocol extends TtqPrivatePostProtocol<String,String>{
    public ReplenishSignProtocol(Context context, String request) {
        super(context,request);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","replenishSign"));
        edit.addTextParameter(DefualtTextParameter.newInstance("date",mBean));
    }

    @Override
    protected String parseData() {
        try {
            JSONObject object = new JSONObject(mResponse.content());
            return object.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when the reply is not valid JSON or has no msg key, because getString throws in
        // both cases; the result then comes from the base class parseData.
        return super.parseData();
    }
}
