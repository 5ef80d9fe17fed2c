/*
 * GET request with method installmentPayment that sends payType, the amount as fee and the order
 * number as orderSN. AliPayChannel uses it for commodity orders flagged as installment and reads
 * pay_trade_no from the reply.
 */
package so.ttq.tv3.mall.pay;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivateGetProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;

/**
 * 分期支付获取对话号
 */
class InstallmentPaymentProtocol extends AppHttpPrivateGetProtocol {

    private final String appOrderNumber;
    private final int payType;
    private final String money;

    private InstallmentPaymentProtocol(int payType, String appOrderNumber, String money) {
        this.appOrderNumber = appOrderNumber;
        this.payType = payType;
        this.money = money;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textArguments) {
        textArguments.add(ArgumentsFatory.create("method", "installmentPayment"));
        textArguments.add(ArgumentsFatory.create("payType", payType));
        // money is sent as the string held by PayInfo, without conversion.
        textArguments.add(ArgumentsFatory.create("fee", money));
        textArguments.add(ArgumentsFatory.create("orderSN", appOrderNumber));
    }

    /**
     * Same rule as the commodity protocol: sourceType 1 gives payType 5 and anything else gives 2,
     * while ali is 1 and tangdou 3.
     */
    static InstallmentPaymentProtocol wechat(int sourceType,String appOrderNumber,String money){
        int payType = sourceType == 1 ? 5 : 2;
        return new InstallmentPaymentProtocol(payType, appOrderNumber,money);
    }

    static InstallmentPaymentProtocol ali(String appOrderNumber,String money){
        return new InstallmentPaymentProtocol(1, appOrderNumber,money);
    }

    static InstallmentPaymentProtocol tangdou(String appOrderNumber, String money) {
        return new InstallmentPaymentProtocol(3, appOrderNumber, money);
    }
}
