/*
 * Sends a follow-up request to the server after a payment, chosen by order type. updatePayTime
 * picks one follow-up per order type and runs it off the calling thread, or after a delay. A
 * PayTimeProtocol instance sends the method name, order number and pay type as text arguments of
 * its request.
 */
package so.ttq.tv3.mall.pay;

import android.os.Handler;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.v3.protocol.AppHttpPrivatePostProtocol;
import so.ttq.v3.protocol.ArgumentsFatory;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.tools.CommonTools;

/**
 * <p>
 * 描述: 支付计时接口
 */
public class PayTimeProtocol extends AppHttpPrivatePostProtocol {

    private String orderNumber;
    private int payType;

    /**
     * Marker annotation for payType parameters; it declares no members.
     */
    @interface PayTypeDef {}

    public static final int PAY_TYPE_WECHAT = 2;
    public static final int PAY_TYPE_ALI = 1;

    public PayTimeProtocol(@PayTypeDef int payType, String orderNumber) {
        this.orderNumber = orderNumber;
        this.payType = payType;
    }

    @Override
    protected void editArguments(List<ArgumentsFatory.TextArguments> textParameters, List<ArgumentsFatory.StreamArguments> streamArguments) {
        textParameters.add(ArgumentsFatory.create("method", "payTime"));
        textParameters.add(ArgumentsFatory.create("orderNumber", orderNumber));
        textParameters.add(ArgumentsFatory.create("payType", payType));
    }

    public static void updatePayTime(@PayTypeDef final int payType, final PayInfo info) {
        // Type 1 orders get no follow-up at all.
        if (1 == info.getOrderType()) {
            return;
        }
        //3 课程
        if (info.getOrderType() == 3) {
            // Type 3 orders are confirmed with an order query on a worker thread instead of the
            // pay-time call; failures are only printed.
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    OrderQueryProtocol protocol = new OrderQueryProtocol(info.getOrderNumber());
                    try {
                        protocol.submit();
                    } catch (HttpProtocolException e) {
                        e.printStackTrace();
                    }
                }
            });
            return;
        }

        //会员
        if (info.getOrderType() == 5) {
            //刷新会员信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CommonTools.updateUserInfo();
                }
            }, 2000);
            return;
        }

        // All other types, for example 2 or 4, send the pay-time request with the given payType on
        // a worker thread; errors are printed and dropped.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    new PayTimeProtocol(payType, info.getOrderNumber()).submit();
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
