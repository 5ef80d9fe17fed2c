/*
 * Pays an order through WeChat in two steps. First, a background thread asks the server for
 * payment parameters for the order type. Then the code either opens a WeChat mini program
 * (sourceType 1) or sends a PayReq to the WeChat client on the main handler. isSafe runs first on
 * the caller's thread and stops the flow if WeChat is missing or unsupported.
 * onGetTrialogueOrderInfo parses the response into a WxOrderInfo through one of two wrap adapters,
 * and may rewrite the PayInfo order number, which then travels in the PayReq extData.
 */
package so.ttq.tv3.mall.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.annotations.SerializedName;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.tv3.consult.protocol.ConsultSubmitProtocol;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.AppHttpProtocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;

/**
 * <p>
 * 描述: 微信支付
 */

class WeChatPayChannel extends AbstractPayChannel {

    private static final String WE_CHAT_PACKAGE_NAME = "com.tencent.mm";

    public WeChatPayChannel(Context context, Handler mainHandler) {
        super(context, mainHandler);
    }

    @Override
    public void pay(final Context context, final PayInfo payInfo) {
        // This IWXAPI, built on the application context, serves both the install checks and the
        // later client payment.
        final IWXAPI api = WXAPIFactory.createWXAPI(ContextUtil.getApplicationContext(context), null);
        if (!isSafe(api, context)) {
            return;
        }
        ThreadKit.execute(new Runnable() {
            @Override
            public void run() {
                callGetTrialogueOrderBegin();
                SystemClock.sleep(300);
                WxOrderInfo info = onGetTrialogueOrderInfo(payInfo);
                SystemClock.sleep(100);
                // The end call runs before WeChat is launched, and also when fetching failed and
                // info is null.
                callGetTrialogueOrderInfoEnd();
                if (info != null) {
                    // sourceType 1 launches the mini program directly from this worker thread;
                    // other values post to the main handler to send a PayReq.
                    if(payInfo.getSourceType() == 1){
                        pullWeChatMiniPay(context, info, payInfo);
                    }else{
                        pullWeChatClient(api, info, payInfo);
                    }

                }
            }
        });
    }

    private void pullWeChatMiniPay(Context context, WxOrderInfo info, PayInfo payInfo) {
        // A separate opensdk IWXAPI is created with the server-supplied appid for the mini program
        // launch.
        com.tencent.mm.opensdk.openapi.IWXAPI iwxapi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, info.appid());
        WXLaunchMiniProgram.Req reqMiniProgram = new WXLaunchMiniProgram.Req();
        reqMiniProgram.userName = info.userName();
        String business_data = info.businessData();
        try {
            // business_data arrives URL-encoded and is decoded before being appended as the
            // businessData query value. Java always supports UTF-8, so the catch is not reached in
            // practice.
            reqMiniProgram.path = "pages/index/index?businessData=" + URLDecoder.decode(business_data, "UTF-8");
            reqMiniProgram.miniprogramType = 0;
            iwxapi.sendReq(reqMiniProgram);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private WxOrderInfo onGetTrialogueOrderInfo(PayInfo order) {
        AppHttpProtocol protocol = chooseProtocol(order);
        if (protocol == null) {
            return null;
        }
        try {
            AppDataParcel parcel = (AppDataParcel) protocol.submit();
            // A server-side failure passes the server's message to callException and stops the
            // flow with null.
            if (!parcel.isSucceed()) {
                callException(parcel.message());
                return null;
            }
            // For sourceType 1 the response is read as data.user_name, data.business_data and
            // data.appid. If user_name is empty, the code falls through to the PayReq parsing
            // below instead of returning.
            if(order.getSourceType() == 1){
                JSONObject jsonObject = new JSONObject(parcel.dataSource());
                jsonObject = jsonObject.getJSONObject("data");
                String user_name = jsonObject.getString("user_name");
                if(!user_name.isEmpty()) {
                    String business_data = jsonObject.getString("business_data");
                    String appid = jsonObject.getString("appid");
                    return wrap(appid, user_name, business_data);
                }
            } else if (order.getOrderType() == 3 || order.getOrderType() == 4) {
                JSONObject jsonObject = new JSONObject(parcel.dataSource());
                order.setOrderNumber(jsonObject.getString("order_sn"));
            } else if (order.isInstallmentPayment() && order.getOrderType() == 2) {
                JSONObject jsonObject = new JSONObject(parcel.dataSource());
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                jsonObject = jsonArray.getJSONObject(0);
                order.setOrderNumber(jsonObject.getString("pay_trade_no"));
            }
            // Payment parameters are parsed from the parcel's data object into WXReturn. A JSON or
            // parse failure lands in the generic catch, which passes a retry-after-exit message to
            // callException.
            return wrap(GsonSupport.IMPL.parseJson(parcel.getDataArrayFastJSONObject().toString(), WXReturn.class), order);

        } catch (HttpProtocolException e) {
            e.printStackTrace();
            callException("网络异常，请重新尝试");
        } catch (Exception e) {
            e.printStackTrace();
            callException("退出后重新尝试");
        }
        return null;
    }

    private AppHttpProtocol chooseProtocol(PayInfo order) {
        // Only commodity orders branch on installment payment. Both commodity requests pass
        // sourceType, and the installment request also passes the amount.
        switch (order.getOrderType()) {
            case 1: { // 1.包邮
                return GetTrialogueOrderOfPinkageProtocol.wechat(order.getOrderNumber());
            }
            case 2: { // 2.商品
                if (order.isInstallmentPayment()) {
                    return InstallmentPaymentProtocol.wechat(order.getSourceType(), order.getOrderNumber(), order.getMoney());
                } else {
                    return GetTrialogueOrderOfCommodityProtocol.wechat(order.getSourceType(), order.getOrderNumber());
                }
            }
            case 3: { // 3.课程
                return GetTrialogueOrderOfCourseProtocol.wechat(order.getOrderNumber(), order.getRc_code());
            }
            case 4: { // 4.问诊
                return ConsultSubmitProtocol.wechat(order);
            }
            case 5: { // 5.VIP
                return GetTrialogueOrderOfVIPProtocol.wechat(order.getOrderNumber());
            }
            default: { // 不支持
                callException("不持这类订单");
                return null;
            }
        }
    }

    /**
     * Adapter for client payment. The PayReq fields come from WXReturn, with the numeric timestamp
     * turned into text (for example 42 becomes "42"). The mini-program fields are empty strings.
     */
    private WxOrderInfo wrap(final WXReturn wxReturn, final PayInfo order) {
        return new WxOrderInfo() {

            @Override
            public String appid() {
                return wxReturn.appid;
            }

            @Override
            public String noncestr() {
                return wxReturn.noncestr;
            }

            @Override
            public String packAge() {
                return wxReturn.pack_age;
            }

            @Override
            public String partnerid() {
                return wxReturn.partnerid;
            }

            @Override
            public String prepayid() {
                return wxReturn.prepayid;
            }

            @Override
            public String sign() {
                return wxReturn.sign;
            }

            @Override
            public String timestamp() {
                return String.valueOf(wxReturn.timestamp);
            }

            @Override
            public String orderName() {
                return order.getOrderName();
            }

            @Override
            public String userName() {
                return "";
            }

            @Override
            public String businessData() {
                return "";
            }
        };
    }

    /**
     * Adapter for the mini program. Only appid, user name and business data are set; every PayReq
     * field and the order name are empty strings.
     */
    private WxOrderInfo wrap(final String appid, final String user_name, final String business_data) {
        return new WxOrderInfo() {

            @Override
            public String appid() {
                return appid;
            }

            @Override
            public String noncestr() {
                return "";
            }

            @Override
            public String packAge() {
                return "";
            }

            @Override
            public String partnerid() {
                return "";
            }

            @Override
            public String prepayid() {
                return "";
            }

            @Override
            public String sign() {
                return "";
            }

            @Override
            public String timestamp() {
                return "";
            }

            @Override
            public String orderName() {
                return "";
            }

            @Override
            public String userName() {
                return user_name;
            }

            @Override
            public String businessData() {
                return business_data;
            }
        };
    }

    private void pullWeChatClient(final IWXAPI api, final WxOrderInfo orderInfo, final PayInfo payInfo) {
        // The request is built and sent on the main handler's thread.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Log.d("WeChatChannel", "run调起微信");
                // The app id is registered with the IWXAPI before sendReq is called.
                api.registerApp(orderInfo.appid());
                PayReq req = new PayReq();
                req.appId = orderInfo.appid();
                req.partnerId = orderInfo.partnerid();
                req.prepayId = orderInfo.prepayid();
                req.nonceStr = orderInfo.noncestr();
                req.timeStamp = orderInfo.timestamp();
                req.packageValue = orderInfo.packAge();
                req.sign = orderInfo.sign();

                // For consult orders the image path, doctor info and template struct are blanked
                // before serialization, so extData carries none of their contents. This also
                // changes the caller's PayInfo object.
                if(payInfo.getOrderType() == 4){
                    payInfo.setImgPath("");
                    payInfo.setDoctorInfoBean(null);
                    payInfo.setTemplate_struct(null);
                }
                // extData holds the whole PayInfo as JSON, including any order number rewritten
                // while fetching.
                req.extData = GsonSupport.IMPL.toJson(payInfo); // optional
                // A false return is not reported anywhere; only success is logged.
                if (api.sendReq(req)) {
                    Log.d("WeChatChannel", "调起微信成功");
                }
            }
        });
    }

    private boolean isSafe(IWXAPI api, Context context) {
        // WeChat counts as missing only when both the SDK check and the scan of installed package
        // names fail.
        if (!api.isWXAppInstalled() && !checkAppInstalled(context, WE_CHAT_PACKAGE_NAME)) {
            callException("手机未安装微信，支付失败！");
            return false;
        }
        // An installed but unsupported WeChat also stops the payment, before any server request is
        // made.
        if (!api.isWXAppSupportAPI()) {
            callException("手机不支持微信支付！");
            return false;
        }
        return true;
    }

    /**
     * Scans every installed package and compares names case-insensitively; a null list yields
     * false.
     */
    static boolean checkAppInstalled(Context context, String pkgName) {
        PackageManager mPackageManager = context.getPackageManager();
        List<PackageInfo> list = mPackageManager.getInstalledPackages(0);
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                PackageInfo packageInfo = list.get(i);
                if (packageInfo.packageName.equalsIgnoreCase(pkgName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Common shape for both launch paths. Each adapter fills the fields its path uses and returns
     * empty strings for the rest.
     */
    interface WxOrderInfo {
        String appid();

        String noncestr();

        String packAge();

        String partnerid();

        String prepayid();

        String sign();

        String timestamp();

        String orderName();

        String userName();

        String businessData();
    }

    /**
     * Gson target for the client payment parameters. The JSON key package is a Java keyword, so it
     * maps to pack_age.
     */
    static class WXReturn {
        String appid;
        String noncestr;
        @SerializedName("package")
        String pack_age;
        String partnerid;
        String prepayid;
        String sign;
        /**
         * Parsed as a number; wrap turns it into the string that PayReq.timeStamp takes.
         */
        long timestamp;
    }
}
