/*
 * Factory that builds a new PayChannel on each call for the given channel id, bound to the
 * supplied context and handler. Any id other than the three PayContract channel ids throws
 * RuntimeException, so the result is never null.
 */
package so.ttq.tv3.mall.pay;

import android.content.Context;
import android.os.Handler;

public final class PayBox {

    private PayBox() {
    }

    public static PayChannel getPayChannel(@PayContract.ChannelId int channelId, Context context, Handler handler){
        PayChannel payChannel = null;
        switch (channelId) {
            case PayContract.CHANNEL_ID_WECHAT:
                payChannel = new WeChatPayChannel(context, handler);
                break;
            case PayContract.CHANNEL_ID_ALI:
                payChannel = new AliPayChannel(context, handler);
                break;
            case PayContract.CHANNEL_ID_TANG_DOU:
                payChannel = new TangDouPayChannel(context, handler);
                break;
            default:
                throw new RuntimeException("不支持该渠道");
        }
        return payChannel;
    }
}
