/*
 * Sends a setting POST with opItem 128 whose recordItemOrder is the caller's string, passed
 * through unchanged.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SetRecordItemSortProtocol extends TtqPrivatePostProtocol<String, Void> {

    /**
     * The order string becomes the request bean; nothing checks it here.
     */
    public SetRecordItemSortProtocol(Context context, String param) {
        super(context, param);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "setting"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", 128));
        edit.addTextParameter(DefualtTextParameter.newInstance("recordItemOrder", mBean));
    }
}
