/*
 * Sends a setting POST with opItem 8, sending the caller's string as mentalCourse.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class SetSignatureProtocol extends TtqPrivatePostProtocol<String, Void> {

    /**
     * The string becomes the request bean and is sent unchanged.
     */
    public SetSignatureProtocol(Context context, String param) {
        super(context, param);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 8));
        edit.addTextParameter(DefualtTextParameter.newInstance("mentalCourse", mBean));
    }
}
