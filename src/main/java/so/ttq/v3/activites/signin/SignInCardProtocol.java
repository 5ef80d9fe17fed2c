/*
 * GET request for method getReplenishCart. Its parseData reads the reply's data array into a list
 * of SignInCardBean.
 */
package so.ttq.v3.activites.signin;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class SignInCardProtocol extends TtqPrivateGetProtocol<String, List<SignInCardBean>>{

    public SignInCardProtocol(Context context) {
        super(context, new String());
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getReplenishCart"));

    }

    @Override
    protected List<SignInCardBean> parseData() {
        // Stays null when parsing fails, and that null is returned.
        List<SignInCardBean> data = null;
        try {
            JSONObject object = new JSONObject(mResponse.content());
            SignInCardParsers signInCardParsers = new SignInCardParsers();
            // Unlike the history request, this uses getJSONArray, which throws if data is missing
            // or not an array. The exception is caught below and the method returns null.
            data = signInCardParsers.parse(object.getJSONArray("data"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
