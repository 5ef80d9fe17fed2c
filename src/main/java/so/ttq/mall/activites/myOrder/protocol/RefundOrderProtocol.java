/*
 * Requests a refund for one order through the private POST protocol base. The order number is held
 * as the base's bean and is sent with method refundOrder after the base's own parameters. The
 * class is marked deprecated, and its parseData defers to the base.
 */
package so.ttq.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

@Deprecated
public class RefundOrderProtocol extends TtqPrivatePostProtocol<String ,String>{
    public RefundOrderProtocol(Context context, String orderNumber) {
        super(context, orderNumber);
    }

    @Override
    protected String parseData() {
        return super.parseData();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","refundOrder")) ;
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber",mBean)) ;
    }
}
