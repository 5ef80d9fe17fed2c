/*
 * Sends an operation on one order through the private POST protocol base. The order number is the
 * base's bean, and the operation code is kept in its own field. editRequest adds method
 * operateOrder, the order number and the operation code after the base's parameters, and the base
 * produces the result.
 */
package so.ttq.mall.activites.myOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 *    操作订单协议
 */
public class OperateOrderProtocol extends TtqPrivatePostProtocol<String ,String>{
    private long  operateType ;
    public OperateOrderProtocol(Context context ,String orderNumber , long operateType) {
        super(context, orderNumber);
        this.operateType = operateType ;

    }

    @Override
    protected String parseData() {
        mResponse.content() ;
        return super.parseData();
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","operateOrder")) ;
        edit.addTextParameter(DefualtTextParameter.newInstance("orderNumber",mBean)) ;
        edit.addTextParameter(DefualtTextParameter.newInstance("operateType",operateType)) ;
    }
}
