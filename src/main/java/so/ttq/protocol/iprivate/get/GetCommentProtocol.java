/*
 * Sends the server's deleteShareReply method with the Long bean as replyID and ignores the reply
 * body, since parseData always returns null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetCommentProtocol extends TtqPrivateGetProtocol<Long,Void> {

    public GetCommentProtocol(Context context,Long id) {
        super(context,id);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "deleteShareReply"));
        // mBean is unboxed here, so a null id passed to the constructor fails at this point.
        edit.addTextParameter(DefualtTextParameter.newInstance("replyID", mBean.longValue()));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}
