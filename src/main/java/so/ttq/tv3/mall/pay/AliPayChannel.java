/*
 * Runs an Alipay payment on a worker thread. pay signals begin, asks the server for the payment
 * string through a protocol chosen by order type, hands that string to the Alipay PayTask, signals
 * end, then posts the result to the handler thread. There the Alipay status is mapped to a result
 * code and broadcast on EventBus as a MessageEvent with code 4000. Failures caught in
 * onGetTrialogueOrderBegin reach the listener through callException and end the flow with no event
 * posted.
 */
package so.ttq.tv3.mall.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.belbefen.core.kits.ThreadKit;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import so.ttq.tv3.consult.protocol.ConsultSubmitProtocol;
import so.ttq.utils.PayResult;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.AppHttpProtocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.event.MessageEvent;

/**
 * 阿里支付流程
 */

class AliPayChannel extends AbstractPayChannel {

    /**
     * Carries the map returned by PayTask.payV2, read later by pullAliClient.
     */
    interface AliOrderInfo {

        Map<String, String> result();
    }

    private static class AliReturn {
        /**
         * Filled by Gson from the query field of the server data and passed to payV2 as the order
         * string.
         */
        String query;
    }

    public AliPayChannel(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    public void pay(final Context context, final PayInfo order) {
        // The context must be an Activity; the cast runs on the worker thread, outside any catch.
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                callGetTrialogueOrderBegin();
                SystemClock.sleep(300);
                final AliOrderInfo aliOrderInfo = onGetTrialogueOrderBegin((Activity) context, order);
                SystemClock.sleep(100);
                // The end signal comes only after payV2 has returned inside
                // onGetTrialogueOrderBegin, so it spans the whole Alipay interaction, and it fires
                // even when that method returned null.
                callGetTrialogueOrderInfoEnd();
                if (aliOrderInfo != null) {
                    pullAliClient(aliOrderInfo, order);
                }
            }
        });
    }

    private void pullAliClient(final AliOrderInfo orderInfo, final PayInfo payInfo) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                final PayResult payResult = new PayResult(orderInfo.result());
                payResult.getResult();
                String code = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                Map<String,Object> map = new HashMap<>();
                // Status 9000 gives resultCode 1 and records the pay time, 6001 gives 0, and any
                // other or missing status gives -1; for example a status of 4000 posts -1. The
                // event map carries the PayInfo, whose order number may have been rewritten from
                // the server reply.
                int resultCode = -1;
                if (TextUtils.equals(code, "9000")) {
                    PayTimeProtocol.updatePayTime(1,payInfo);
                    resultCode = 1;
                } else if (TextUtils.equals(code, "6001")){
                    resultCode = 0;
                }else {
                    resultCode = -1;
                }
                map.put("PayResultReceiver.Key:PayInfo", payInfo);
                map.put("PayResultReceiver.Key:ResultCode", resultCode);
                EventBus.getDefault().post(new MessageEvent(4000, map));
                Log.d("AliPayChanel", "code:"+code);
            }
        });
    }

    /**
     * Returns null after reporting through callException when no protocol fits, the reply is not
     * successful, or any exception is thrown, such as a missing JSON key.
     */
    private AliOrderInfo onGetTrialogueOrderBegin(Activity activity, PayInfo order) {
        AppHttpProtocol protocol = choosePrtocol(order);
        if (protocol == null) {
            return null;
        }
        try {
            AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
            if (!dataParcel.isSucceed()) {
                callException(dataParcel.message());
                return null;
            }
            // Course and consult orders take their number from order_sn in the reply, installment
            // commodity orders from pay_trade_no. The change is made on the caller's PayInfo, so
            // the posted event carries the new number.
            if (order.getOrderType() == PayContract.ORDER_TYPE_COURSE || order.getOrderType() == PayContract.ORDER_TYPE_CONSULT) {
                order.setOrderNumber(new JSONObject(dataParcel.dataSource()).getString("order_sn"));
            } else if (order.isInstallmentPayment() && order.getOrderType() == PayContract.ORDER_TYPE_COMMODITY) {
                JSONObject jsonObject = new JSONObject(dataParcel.dataSource());
                order.setOrderNumber(jsonObject.getString("pay_trade_no"));
            }
            return wrap(activity, GsonSupport.IMPL.parseJson(dataParcel.dataSource(), AliReturn.class));
        } catch (HttpProtocolException t) {
            t.printStackTrace();
            callException("网络异常，请重新尝试");
        } catch (Exception t) {
            callException("请退出后重新尝试");
        }
        return null;
    }

    /**
     * Unknown order types report the unsupported message and return null, which
     * onGetTrialogueOrderBegin treats as the end of the flow. Consult orders pass the whole
     * PayInfo.
     */
    private AppHttpProtocol choosePrtocol(PayInfo order) {
        AppHttpProtocol protocol = null;
        switch (order.getOrderType()) {
            case PayContract.ORDER_TYPE_PINKAGE:
                protocol = GetTrialogueOrderOfPinkageProtocol.ali(order.getOrderNumber());
                break;
            case PayContract.ORDER_TYPE_COMMODITY:
                if (order.isInstallmentPayment()) {
                    protocol = InstallmentPaymentProtocol.ali(order.getOrderNumber(), order.getMoney());
                } else {
                    protocol = GetTrialogueOrderOfCommodityProtocol.ali(order.getOrderNumber());
                }
                break;
            case PayContract.ORDER_TYPE_COURSE:
                protocol = GetTrialogueOrderOfCourseProtocol.ali(order.getOrderNumber(), order.getRc_code());
                break;
            case PayContract.ORDER_TYPE_CONSULT:
                protocol = ConsultSubmitProtocol.ali(order);
                break;
            case PayContract.ORDER_TYPE_VIP:
                protocol = GetTrialogueOrderOfVIPProtocol.ali(order.getOrderNumber());
                break;
            default:
                callException("不持支这类订单");
                break;
        }
        return protocol;
    }

    /**
     * Runs on the calling worker thread and blocks there until the Alipay SDK returns.
     */
    private AliOrderInfo wrap(Activity context, AliReturn aliReturn) {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(context);
        // 调用支付接口，获取支付结果
        Map<String, String> result = alipay.payV2(aliReturn.query, true);
       return new AliOrderInfo() {

           @Override
           public Map<String, String> result() {
               return result;
           }
       };
    }
}
