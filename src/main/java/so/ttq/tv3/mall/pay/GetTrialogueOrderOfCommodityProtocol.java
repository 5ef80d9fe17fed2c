/*
 * Builds the GET request that asks the server to start payment of a commodity order, sending
 * method pay, a channel-specific payType and the order number.
 */
package so.ttq.tv3.mall.pay;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetTrialogueOrderOfCommodityProtocol extends AppHttpPrivateGetProtocol {

    private final String appOrderNumber;
    private  final int payType;

    private GetTrialogueOrderOfCommodityProtocol(int payType, String appOrderNumber) {
        this.appOrderNumber = appOrderNumber;
        this.payType = payType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "pay"));
        textArguments.add(ArgumentsFatory.create("payType", payType));
        textArguments.add(ArgumentsFatory.create("orderNumber", appOrderNumber));
    }

    /**
     * Picks payType 5 when sourceType is 1 and 2 otherwise, so a PayInfo left at its default
     * sourceType of -1 yields 2; ali uses 1 and tangdou 3.
     */
    static GetTrialogueOrderOfCommodityProtocol wechat(int sourceType,String appOrderNumber){
        int payType = sourceType == 1 ? 5 : 2;
        return new GetTrialogueOrderOfCommodityProtocol(payType, appOrderNumber);
    }

    static GetTrialogueOrderOfCommodityProtocol ali(String appOrderNumber){
        return new GetTrialogueOrderOfCommodityProtocol(1, appOrderNumber);
    }

    static GetTrialogueOrderOfCommodityProtocol tangdou(String appOrderNumber) {
        return new GetTrialogueOrderOfCommodityProtocol(3, appOrderNumber);
    }
}
