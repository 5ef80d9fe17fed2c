/*
 * Sends a POST with method "operateOrder", the order number held as mBean and a numeric operation
 * code taken at construction.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class OperateOrderProtocol extends TtqPrivatePostProtocol<String, String> {
    private long operateType;
    public OperateOrderProtocol(Context context, String orderNumber,long operateType) {
        super(context, orderNumber);
        this.operateType=operateType;
    }

    @Override
    protected String parseData() {
        // The value returned is whatever the base protocol's parseData yields; the result of this
        // content() call is not used.
        mResponse.content();
        return super.parseData();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "operateOrder"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", mBean));
        edit.addTextParameter(DefualtTextParameter.newInstance("operateType", operateType));
    }
}
