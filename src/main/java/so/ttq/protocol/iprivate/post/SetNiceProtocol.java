/*
 * Sends a setShareCommend POST for one share ID with a status value, then returns the response
 * body parsed as a JSONObject.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 点赞
 */
@Deprecated
public class SetNiceProtocol extends TtqPrivatePostProtocol<Long, Object> {

    private final int status;

    public SetNiceProtocol(Context context, long shareID, int status) {
        super(context, shareID);
        this.status = status;
    }

    @Override
    protected Object parseData() {
        super.parseData();
        try {
            // The base parseData runs first and its result is thrown away. The raw content is then
            // parsed again here; invalid JSON is printed and gives null.
            return new JSONObject(mResponse.content());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setShareCommend"));
        // The share ID is the boxed request bean, and longValue unboxes it.
        edit.addTextParameter(DefualtTextParameter.newInstance("shareID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("status", status));
    }
}
