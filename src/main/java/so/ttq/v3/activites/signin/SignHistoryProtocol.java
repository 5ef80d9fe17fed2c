/*
 * GET request for method signInHistory. Its parseData reads the reply's data array into a list of
 * SignHistoryBean.
 */
package so.ttq.v3.activites.signin;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class SignHistoryProtocol extends TtqPrivateGetProtocol<String, List<SignHistoryBean>>{

    public SignHistoryProtocol(Context context) {
        super(context, new String());
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","signInHistory"));

    }

    @Override
    protected List<SignHistoryBean> parseData() {
        // Stays null if the reply is not valid JSON, so callers then receive null rather than an
        // empty list.
        List<SignHistoryBean> data = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            SignHistoryParsers signHistoryParsers= new SignHistoryParsers();
            // optJSONArray does not throw; it gives null when data is missing or not an array, and
            // that null is handed to the parser as is.
            data = signHistoryParsers.parse(object.optJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
