/*
 * Sends the server's deleteShareBG method for one share, passing the share id as the Long bean and
 * then as shareID. The reply body is not used, because parseData returns null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

@Deprecated
public class GetDeleteShareProtocol extends TtqPrivateGetProtocol<Long,Void> {


    public  GetDeleteShareProtocol(Context context, long shareID) {
        // The long shareID is boxed into the Long bean here.
        super(context,shareID);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "deleteShareBG"));
        edit.addTextParameter(DefualtTextParameter.newInstance("shareID", mBean.longValue()));
    }

    @Override
    protected Void parseData() {
        return null;
    }
}
