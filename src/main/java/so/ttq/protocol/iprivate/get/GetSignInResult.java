/*
 * Performs sign-in with method signIn through the POST base class and returns the first data
 * element parsed by SignInResultParser, or null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.SignInResultParser;
import so.ttq.domain.bean.SignInResultBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class GetSignInResult extends TtqPrivatePostProtocol<Long, SignInResultBean> {

    public GetSignInResult(Context context, Long memberId) {
        super(context, memberId);
    }

    @Override
    protected SignInResultBean parseData() {
        // The base parseData runs first, and its return value is not used here.
        super.parseData();
        JSONObject obj = null;
        try {
            obj = new JSONObject(mResponse.content());
            // isNull is true when data is absent or JSON null, so such a response returns null
            // without throwing.
            if (obj.isNull("data"))
                return null;
            JSONArray array = obj.getJSONArray("data");
            // Only index 0 is read; any further elements are ignored.
            return new SignInResultParser().parse(array.getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {

        } catch (NullPointerException e) {

        }


        // Reached after any of the caught exceptions.
        return null;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "signIn"));
    }
}
