/*
 * Fetches the sign-in record with method getSignIn and parses only the first element of the data
 * array with SignInRecordParser. The memberId is the request bean, but editRequest does not send
 * it; only the method parameter is added here.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.SignInRecordParser;
import so.ttq.domain.bean.SignInRecordBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetSignInRecord extends TtqPrivateGetProtocol<Long,
        SignInRecordBean> {

    public GetSignInRecord(Context context, Long memberId) {
        super(context, memberId);
    }

    @Override
    protected SignInRecordBean parseData() {
        JSONObject obj = null;
        try {
            // Reads data[0]; a missing key, an empty array or a non-object element throws and
            // lands in one of the catch blocks.
            obj = new JSONObject(mResponse.content())
                    .getJSONArray("data").getJSONObject(0);
            return new SignInRecordParser().parse(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {

        } catch (NullPointerException e) {

        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getSignIn"));
    }

}
