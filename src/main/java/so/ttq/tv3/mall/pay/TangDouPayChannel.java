/*
 * Pays an order through a single server request, with no external app involved. pay runs on a
 * background thread, picks the request for the order type, and submits it. It then publishes the
 * outcome as an EventBus MessageEvent with code 4000, whose map uses the PayResultReceiver keys.
 * The work is bracketed by the begin and end calls inherited from AbstractPayChannel.
 */
package so.ttq.tv3.mall.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.belbefen.core.kits.ThreadKit;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import so.ttq.tv3.consult.protocol.ConsultSubmitProtocol;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.AppHttpProtocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.tools.CommonTools;

/**
 * <p>
 * 描述: 糖豆支付
 */

class TangDouPayChannel extends AbstractPayChannel {

    TangDouPayChannel(Context context, Handler mainHandler) {
        super(context, mainHandler);
    }

    @Override
    public void pay(final Context context,final PayInfo order) {
        ThreadKit.execute(() -> {
            callGetTrialogueOrderBegin();
            SystemClock.sleep(300);
            // The cast requires the context passed to pay to be an Activity; otherwise the worker
            // thread throws ClassCastException before any request is made.
            AppDataParcel parcel = onPaying((Activity) context, order);
            SystemClock.sleep(100);
            Log.d("打印", "pay: 请求结果 == " + parcel);
            // A null parcel (an unknown order type or a failed submit) posts no event; the error
            // message was already passed to callException.
            if (parcel != null) {
                final Map<String, Object> hashMap = new HashMap<>();
                hashMap.put(PayResultReceiver.KEY_PAY_INFO, order);
                Log.d("打印", "pay: 请求结果222 == " + parcel.isSucceed());
                if (parcel.isSucceed()) {
                    hashMap.put(PayResultReceiver.KEY_RESULT_CODE, PayResultReceiver.RESULT_SUCCEED);
                    // User info is refreshed only on success. A failed parcel maps to
                    // RESULT_ERROR, never to RESULT_CANCELED.
                    CommonTools.updateUserInfo(); //更新用户信息
                } else {
                    hashMap.put(PayResultReceiver.KEY_RESULT_CODE, PayResultReceiver.RESULT_ERROR);
                }
                Log.d("打印", "pay: 发送广播???????????");
                Log.d("打印", "pay: 发送广播22222???????????");
                EventBus.getDefault().post(new MessageEvent(4000, hashMap));
            }
            // Runs after both the posted case and the null-parcel case.
            callGetTrialogueOrderInfoEnd();
        });
    }

    private AppDataParcel onPaying(Activity context, PayInfo order) {
        AppHttpProtocol protocol = choosePrtocol(order);
        if (protocol == null) {
            return null;
        }
        try {
            return (AppDataParcel) protocol.submit();
        } catch (HttpProtocolException e) {
            e.printStackTrace();
            callException("网络异常，请重新尝试");
        } catch (Exception e) {
            callException("请退出后重新尝试");
        }
        return null;
    }

    private AppHttpProtocol choosePrtocol(PayInfo order) {
        // Order types 1 to 5 map to their request builders. Course orders also pass the getRc_code
        // value, and consult orders pass the whole PayInfo.
        switch (order.getOrderType()) {
            case 1: { // 1.包邮
                return GetTrialogueOrderOfPinkageProtocol.tangdou(order.getOrderNumber());
            }
            case 2: { // 2.商品
                return GetTrialogueOrderOfCommodityProtocol.tangdou(order.getOrderNumber());
            }
            case 3: { // 3.课程
                return GetTrialogueOrderOfCourseProtocol.tangdou(order.getOrderNumber(), order.getRc_code());
            }
            case 4: { // 4.问诊
                return ConsultSubmitProtocol.tangdou(order);
            }
            case 5: { // 5.VIP
                return GetTrialogueOrderOfVIPProtocol.tangdou(order.getOrderNumber());
            }
            default: { // 不支持
                callException("不持这类订单");
                return null;
            }
        }
    }
}
