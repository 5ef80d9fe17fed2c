/*
 * Deprecated POST request with method "refundOrder" that carries only the order number, held as
 * mBean.
 */
package so.ttq.tv3.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class RefundOrderProtocol extends TtqPrivatePostProtocol<String, String> {
    public RefundOrderProtocol(Context context, String orderNumber) {
        super(context, orderNumber);
    }

    @Override
    protected String parseData() {
        // Only delegates, so the reply is handled exactly as the base protocol handles it.
        return super.parseData();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "refundOrder"));
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber", mBean));
    }
}
