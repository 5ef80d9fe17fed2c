/*
 * Sends a like or unlike for a shared post, with a reply ID, and returns the raw response parsed
 * as a JSON object.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 *  点赞
 */
@Deprecated
public class SetCommendNiceProtocol extends TtqPrivatePostProtocol<Long, Object> {

    private final int status;
    private long replyID;

    public SetCommendNiceProtocol(Context context,long shareId, int status,long replyID) {
        super(context, shareId);
        this.status = status;
        this.replyID =replyID;
    }

    /**
     * After the superclass parse step, returns the whole response body as a JSONObject. If the
     * body is not valid JSON, the stack trace is printed and null is returned, so callers must
     * handle null.
     */
    @Override
    protected Object parseData() {
        super.parseData();
        try {
            return new JSONObject(mResponse.content());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setShareCommend"));
        // shareId came into the constructor as a long and was boxed to the Long bean; it is
        // unboxed again here.
        edit.addTextParameter(DefualtTextParameter.newInstance("shareID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("status", status));
        edit.addTextParameter(DefualtTextParameter.newInstance("replyID", replyID));
    }

}
