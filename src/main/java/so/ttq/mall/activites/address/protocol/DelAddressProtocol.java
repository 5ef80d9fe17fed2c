/*
 * Builds a delAddress POST request that sends the String bean held in mBean as the aIds parameter;
 * the reply is read by the base class's own parsing.
 */
package so.ttq.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class DelAddressProtocol extends TtqPrivatePostProtocol<String,String> {
    public DelAddressProtocol(Context context, String s) {
        super(context, s);
    }

    @Override
    protected String parseData() {
        // Defers to the base class, so the result is whatever its parse gives for this response.
        return super.parseData();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "delAddress"));
        edit.addTextParameter(DefualtTextParameter.newInstance("aIds", mBean));
    }
}
