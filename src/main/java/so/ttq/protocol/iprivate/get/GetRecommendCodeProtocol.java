/*
 * Requests getCode and returns the recommend_code string from the top level of the reply, not from
 * a data array.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取推荐码
 */
public class GetRecommendCodeProtocol extends TtqPrivateGetProtocol<Object, String> {

    public GetRecommendCodeProtocol(Context context) {
        // editRequest never reads this bean.
        super(context, new Object());
    }

    @Override
    protected String parseData() {
        String code = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            // null is passed as the fallback, and any exception during parsing leaves code null as
            // well.
            code = ParseObject.parseString(obj, "recommend_code", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getCode"));
    }

}
