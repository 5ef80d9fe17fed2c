/*
 * Lets the user pay for one order, whose number and fee arrive as intent extras, through one of
 * two payment SDKs chosen with radio buttons. For tag 2 a worker thread fetches an order string,
 * and a second thread passes it to the Alipay PayTask; the result comes back through mHandler. For
 * tag 1 it first checks that the WeChat app is installed, then fetches signed fields and sends a
 * PayReq. The static isBackOrderInfo, set by into, decides whether leaving the screen opens the
 * order details page.
 */
package so.ttq.tv3.mall.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.mall.activites.myOrder.OrderInfoActivity;
import so.ttq.utils.PayResult;
import so.ttq.tv3.mall.weiget.NestRadioGroup;
import so.ttq.utils.THintUtil;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class PayActivity extends BasisSwipeActivity implements View.OnClickListener {
    private int tag = 1;//1.微信，2 支付宝
    private static final String WeiChat_PackageName = "com.tencent.mm";// 微信的包名

    @Override
    public boolean onSupportNavigateUp() {
        // When the flag is set, the order details page is started before the swipe-finish.
        if (isBackOrderInfo)
            OrderInfoActivity.into(this, orderNumber);
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }


    /**
     * The what code aliPay puts on the message it posts to mHandler.
     */
    private static final int ALI_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_FLAG:
                    // msg.obj is the map returned by payV2, wrapped by PayResult.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Cleared after success; into sets it again on every launch.
                        isBackOrderInfo = false;
                        THintUtil.t(PayActivity.this, getString(R.string.mall_pay_succ));
                        // Scoped to this app's package, the broadcast carries the order number
                        // under data, the key PayBroadcastReceiver reads, with action PAY.
                        Intent intent = new Intent();
                        intent.putExtra("data", orderNumber);
                        intent.setAction("PAY");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                    } else {
                        THintUtil.t(PayActivity.this, getString(R.string.mall_pay_ero));
                    }
                    // On success or failure alike, the details page opens and this screen closes.
                    OrderInfoActivity.into(PayActivity.this, orderNumber);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        setTitleText(R.string.mall_pay_title);

        // fee must be a numeric string, because a null or non-numeric extra makes parseFloat
        // throw.
        orderNumber = getIntent().getStringExtra("orderNumber");
        fee = getIntent().getStringExtra("fee");
        dialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
        // A zero fee skips payment and goes straight to the order details. finish only schedules
        // the close, so init still runs afterwards.
        if (Float.parseFloat(fee) == 0.0f) {
            OrderInfoActivity.into(this, orderNumber);
            finish();
        }
        init();

    }

    private TextView tv_oreder_no, tv_fee;
    private String orderNumber;
    private String fee;
    private RadioButton radio_weichat, radio_ali;
    private NestRadioGroup pay_nestRadioGroup;
    private Button bt_pay;
    /**
     * Static, so it is shared by all PayActivity instances and outlives each one; into writes it
     * before each start.
     */
    public static boolean isBackOrderInfo = true;

    private void init() {
        tv_oreder_no = (TextView) findViewById(R.id.id_textview_01);
        tv_fee = (TextView) findViewById(R.id.id_textview_02);
        tv_oreder_no.setText(orderNumber);
        tv_fee.setText("￥" + fee);
        bt_pay = (Button) findViewById(R.id.id_button_01);
        bt_pay.setOnClickListener(this);
        radio_weichat = (RadioButton) findViewById(R.id.idradiobutton_01);
        // WeChat is preselected, matching the default tag of 1.
        radio_weichat.setChecked(true);
        radio_ali = (RadioButton) findViewById(R.id.idradiobutton_02);
        pay_nestRadioGroup = (NestRadioGroup) findViewById(R.id.id_radiogroup_01);
        pay_nestRadioGroup.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // Any checked id other than the second button falls back to tag 1.
                if (checkedId == R.id.idradiobutton_02) {
                    tag = 2;
                } else
                    tag = 1;

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_button_01:
                // The tag 2 path starts without an installed-app check. The tag 1 path stops with
                // a toast when the WeChat package is absent.
                if (tag == 2) {
                    dialog.show();
                    requestOrderInfo();
                } else {
                    if (isAppInstalled(this, WeiChat_PackageName)) {
                        dialog.show();
                        requestWXOrderInfo();
                    } else
                        THintUtil.t(this, "手机未安装微信，支付失败！");

                }
                break;
        }
    }

    private WXInfoBean orderInfo;

    /**
     * Runs the request on ThreadUtil's executor. On success the dialog is dismissed from that
     * worker thread, and the order string, which may be null, goes to aliPay.
     */
    private void requestOrderInfo() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetALiOrderInfoProtocol getOrderInfoProtocol = new GetALiOrderInfoProtocol(PayActivity.this, orderNumber);
                if (getOrderInfoProtocol.submit()) {
                    dialog.dismiss();
                    String orderInfo = getOrderInfoProtocol.parseData();
                    aliPay(orderInfo);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                if (NetUtil.isConnected()) {
                                    // On failure, a connected device shows the reply's msg field
                                    // when there is a body, and a disconnected one shows the
                                    // network-error text. A body that is not JSON is only logged.
                                    if (getOrderInfoProtocol.getResponse().content() != null)
                                        THintUtil.t(PayActivity.this, new JSONObject(getOrderInfoProtocol.getResponse().content()).optString("msg"));
                                } else {
                                    THintUtil.t(PayActivity.this, getString(R.string.text_status_net_error));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });


    }

    /**
     * payV2 returns only when the payment flow ends, so it runs on a thread of its own. Its result
     * map is posted to mHandler to reach the main thread.
     */
    private void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Same shape as requestOrderInfo. Here the parsed bean is stored in the orderInfo field, and
     * weiPay reads it from there on the same worker thread.
     */
    private void requestWXOrderInfo() {

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetWXOrderInfoProtocol getOrderInfoProtocol = new GetWXOrderInfoProtocol(PayActivity.this, orderNumber);
                if (getOrderInfoProtocol.submit()) {
                    dialog.dismiss();
                    orderInfo = getOrderInfoProtocol.parseData();
                    weiPay();

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                dialog.dismiss();
                                if (NetUtil.isConnected()) {
                                    if (getOrderInfoProtocol.getResponse().content() != null)
                                        THintUtil.t(PayActivity.this, new JSONObject(getOrderInfoProtocol.getResponse().content()).optString("msg"));
                                } else {
                                    THintUtil.t(PayActivity.this, getString(R.string.text_status_net_error));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });


    }


    private IWXAPI api;


    /**
     * Needs orderInfo to be non-null. It copies every signed field into a PayReq, adds the order
     * number as extData, registers the app id and sends the request. No payment result is handled
     * here.
     */
    private void weiPay() {
        api = WXAPIFactory.createWXAPI(this, null);
        PayReq req = new PayReq();

        req.appId = orderInfo.appid;
        req.partnerId = orderInfo.partnerid;
        req.prepayId = orderInfo.prepayid;
        req.nonceStr = orderInfo.noncestr;
        req.timeStamp = orderInfo.timestamp;
        req.packageValue = orderInfo.packages;
        req.sign = orderInfo.sign;
        req.extData = orderNumber;
        api.registerApp(orderInfo.appid);
        api.sendReq(req);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press is taken over, and only while isBackOrderInfo is
        // set. Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isBackOrderInfo) {
                OrderInfoActivity.into(this, orderNumber);
                scrollToFinishActivity();
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    private Dialog dialog;

    public static void into(Activity context, String orderNumber, String fee, boolean isBackOrderInfo) {
        // Set before startActivity, so the new instance sees the caller's choice. fee travels as a
        // string and is parsed in onCreate.
        PayActivity.isBackOrderInfo = isBackOrderInfo;
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("fee", fee);
        context.startActivity(intent);
    }

    /**
     * Collects every installed package name (flag 0 requests no extra package data) and checks
     * whether the given name is among them. A null list counts as not installed.
     */
    public boolean isAppInstalled(Context context, String packagename) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }
}
