/*
 * POST request with method payVipSugar that sends the order number and payType, where ali gives 1,
 * wechat 2 and tangdou 3; nothing is added to the stream argument list.
 */
package so.ttq.tv3.mall.pay;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 查询支付订单信息
 */
class GetTrialogueOrderOfVIPProtocol extends AppHttpPrivatePostProtocol {

    private final String orderNumber;
    private  final int payType;

    private GetTrialogueOrderOfVIPProtocol(int payType, String orderNumber) {
        this.orderNumber = orderNumber;
        this.payType = payType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "payVipSugar"));
        textArguments.add(ArgumentsFatory.create("orderNumber", orderNumber));
        textArguments.add(ArgumentsFatory.create("payType", payType));
    }

    /**
     * The factory argument orderSn is sent under the orderNumber key; the constructor is private,
     * so these three factories are the only entry points.
     */
    static GetTrialogueOrderOfVIPProtocol wechat(String orderSn){
        return new GetTrialogueOrderOfVIPProtocol(2, orderSn);
    }

    static GetTrialogueOrderOfVIPProtocol ali(String orderSn){
        return new GetTrialogueOrderOfVIPProtocol(1, orderSn);
    }

    static GetTrialogueOrderOfVIPProtocol tangdou(String orderSn) {
        return new GetTrialogueOrderOfVIPProtocol(3, orderSn);
    }
}
