/*
 * POST request with method buyFreeShipping that sends the fsID and a payType of 1 for ali, 2 for
 * wechat or 3 for tangdou; AliPayChannel passes the PayInfo order number as fsID. The stream
 * argument list is left untouched.
 */
package so.ttq.tv3.mall.pay;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

class GetTrialogueOrderOfPinkageProtocol extends AppHttpPrivatePostProtocol {

    private final String fsID;
    private  final int payType;

    private GetTrialogueOrderOfPinkageProtocol(int payType, String fsID) {
        this.fsID = fsID;
        this.payType = payType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textArguments.add(ArgumentsFatory.create("method", "buyFreeShipping"));
        textArguments.add(ArgumentsFatory.create("fsID", fsID));
        textArguments.add(ArgumentsFatory.create("payType", payType));
    }

    /**
     * The constructor is private, so these factories are the only way to build an instance.
     */
    static GetTrialogueOrderOfPinkageProtocol wechat(String fsID){
        return new GetTrialogueOrderOfPinkageProtocol(2, fsID);
    }

    static GetTrialogueOrderOfPinkageProtocol ali(String fsID){
        return new GetTrialogueOrderOfPinkageProtocol(1, fsID);
    }

    static GetTrialogueOrderOfPinkageProtocol tangdou(String fsID) {
        return new GetTrialogueOrderOfPinkageProtocol(3, fsID);
    }
}
