/*
 * Integer constants for the three channel ids and the five order types switched on by PayBox and
 * AliPayChannel.
 */
package so.ttq.tv3.mall.pay;

public interface PayContract {

    @interface ChannelId {
    }

    //微信支付渠道
    int CHANNEL_ID_WECHAT = 1;
    //阿里支付渠道
    int CHANNEL_ID_ALI = 2;
    int CHANNEL_ID_TANG_DOU = 3;

    @interface OrderType {
    }

    int ORDER_TYPE_PINKAGE = 1;
    int ORDER_TYPE_COMMODITY = 2;
    int ORDER_TYPE_COURSE = 3;
    int ORDER_TYPE_CONSULT = 4;
    int ORDER_TYPE_VIP = 5;
}
