/*
 * Shows the payment confirmation for one order and runs the payment. The PayInfo comes from the
 * launching intent or from saved state. Available pay channels load on a worker thread, and the
 * pay button passes the PayInfo to the selected channel. Results arrive as EventBus MessageEvents
 * and are passed to PayResultHandle, which calls back only for this screen's PayInfo. Success and
 * error then either go back or finish with a result, depending on order type. Registration in
 * onCreate is paired with unregistering in onDestroy.
 */
package so.ttq.tv3.mall.activites.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.tv3.course.protocol.GetSelectPayPlatFormProtocl;
import so.ttq.tv3.mall.activites.myOrder.OrderInfoActivity;
import so.ttq.tv3.mall.dialog.PayErrDialog;
import so.ttq.tv3.mall.pay.PayBox;
import so.ttq.tv3.mall.pay.PayChannel;
import so.ttq.tv3.mall.pay.PayInfo;
import so.ttq.tv3.mall.pay.PayResultHandle;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.event.MessageEvent;

/**
 * 支付确认页面
 */
public class PayActivity extends AppActivity {
    /**
     * The same key is used for the intent extra and for the saved-state bundle.
     */
    private static final String KEY_ORDER_INFO = "PayActivity.Key:PayInfo";

    private TextView moneyTv;
    private TextView orderNameTv;
    private View payBtn;
    private View payErrorBtn;
    private RecyclerView recyclerview;
    private PayChannelAdapter mPayChannelAdapter;
    private Handler mMainHandler;
    private PayInfo mPayInfo;

    //支付回调处理
    private PayResultHandle payResultHandle;
    private PayErrDialog errDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        // Covers the gap between registering with EventBus and creating the handle.
        if (null != payResultHandle) {
            payResultHandle.handleEvent(this, event);
        }
    }

    @Deprecated
    public static void into(Activity activity, String orderNumber, String money, boolean backOrderInfo) {
        // Starts the commodity flow, with the order number also used as the title.
        activity.startActivity(payCommodityIntent(activity, orderNumber, orderNumber, money));
    }

    public static Intent payCommodityIntent(Activity activity, String title, String orderNumber, String money) {
        // Order type codes: 2 here, 1 for payPinkageIntent, 3 for courses. Types 1 and 2 change
        // how results and back presses are handled.
        return payIntent(activity, 2, title, orderNumber, money);
    }

    public static Intent payPinkageIntent(Context context, String title, long orderNumber, String money) {
        return payIntent(context, 1, title, String.valueOf(orderNumber), money);
    }

    public static Intent payCourseIntent(Context context, String title, String orderNumber, String money) {
        return payIntent(context, 3, title, orderNumber, money);
    }

    public static Intent payIntent(Context context, int type, String title, String orderNumber, String money) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(KEY_ORDER_INFO, new PayInfo(type, title, orderNumber, money));
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_ORDER_INFO, mPayInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 商品订单返回时进入订单详情
        if (null != mPayInfo && 2 == mPayInfo.getOrderType()) {
            OrderInfoActivity.into(this, mPayInfo.getOrderNumber());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getIntent()) {
            mPayInfo = getIntent().getParcelableExtra(KEY_ORDER_INFO);
        }
        // When the activity is recreated, saved state takes priority over the intent extra.
        if (null != savedInstanceState) {
            mPayInfo = savedInstanceState.getParcelable(KEY_ORDER_INFO);
        }
        // Without a PayInfo nothing on the screen can be shown or paid, so creation stops here.
        if (null == mPayInfo) throw new RuntimeException("出现这个异常需要检查一下代码!!");
        setContentView(R.layout.activity_pay);
        setTitleText(R.string.mall_pay_title);
        EventBus.getDefault().register(this);

        moneyTv = (TextView) findViewById(R.id.app_money_tv);
        orderNameTv = (TextView) findViewById(R.id.app_order_name_tv);
        payBtn = findViewById(R.id.app_pay_btn);
        payErrorBtn = findViewById(R.id.app_pay_error_btn);

        recyclerview = (RecyclerView) findViewById(R.id.app_recyclerview);
        mMainHandler = AppAgentX.createMainHandler();
        mPayChannelAdapter = new PayChannelAdapter(getLayoutInflater(), mMainHandler);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mPayChannelAdapter);

        showOrderName(mPayInfo.getOrderName());
        showMoney(mPayInfo.getMoney());

        payBtn.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disposePay();
            }
        }));
        payErrorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disposePayFailure();
            }
        });

        mPayChannelAdapter.setOnItemSelectedListener(new PayChannelAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {

            }
        });

        // An amount of zero or less skips payment: the order detail opens and this screen
        // finishes. A money string that is not a number throws NumberFormatException.
        if (Double.parseDouble(mPayInfo.getMoney()) <= 0) {
            OrderInfoActivity.into(this, mPayInfo.getOrderNumber());
            finish();
        }
      
        // Results carrying any other PayInfo are ignored by the equals check.
        payResultHandle = new PayResultHandle((payInfo, result) -> {
            if (!mPayInfo.equals(payInfo)) {
                return null;
            }
            disposePayResult(payInfo, result);
            return null;
        });

        selectPayPlatForm();
    }

    private void selectPayPlatForm() {
        // submit returns its result directly, so the request runs on a ThreadUtil worker and the
        // adapter is updated back on the UI thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetSelectPayPlatFormProtocl protocol = new GetSelectPayPlatFormProtocl();
                try {
                    AppDataParcel dataParcel = protocol.submit();
                    if (dataParcel.isSucceed()) {
                        // pay_type falls back to 1 when the data string is empty or lacks the key,
                        // and that value selects which items PayChannelInfo builds.
                        int pay_type = TextUtils.isEmpty(dataParcel.getDataString()) ? 1 : new JSONObject(dataParcel.getDataString()).optInt("pay_type",1);
                        // The activity may have closed while the request was running; in that case
                        // the adapter is left alone.
                        if (isFinishing()) return;
                        if (isDestroyed()) return;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mPayChannelAdapter.reset(PayChannelInfo.createItems(PayActivity.this, pay_type));
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // Failures are only logged; pressing pay requests the channels again.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The AppAgentX main handler is released only if one was created here.
        if (null != mMainHandler) AppAgentX.destroyMainHandler();
    }

    final void showMoney(String money) {
        String moneyStr = getString(R.string.app_pay_money_format, money);
        moneyTv.setText(moneyStr);
    }

    final void showOrderName(String orderName) {
        // A null or empty name shows the plain label instead of the formatted one.
        if (TextUtils.isEmpty(orderName)) {
            orderNameTv.setText(getString(R.string.app_pay_order_number));
        } else {
            orderNameTv.setText(getString(R.string.app_pay_order_number_format, orderName));
        }
    }


    /**
     * Progress dialog shown while a channel signs the order; at most one is kept at a time.
     */
    private Dialog dialog;

    private void disposePayFailure() {
        // The error dialog is created once and reused on later taps.
        if (errDialog == null) {
            errDialog = new PayErrDialog(this);
        }
        errDialog.show();
    }

    private void disposePay() {
        if (mPayChannelAdapter.getItemCount() == 0) {
            // Channels have not loaded yet, so they are requested again.
            selectPayPlatForm();
            return;
        }
        int position = mPayChannelAdapter.getCrrentPosition();
        // The channel is looked up by the id of the currently selected item and bound to this
        // activity and the main handler.
        PayChannel payChannel = PayBox.getPayChannel(((PayChannelItem) mPayChannelAdapter.getItem(position)).payChannel.getChannelId(), this, mMainHandler);
        payChannel.setOnExceptionCallback(new PayChannel.OnExceptionCallback() {
            @Override
            public void onException(String msg) {
                ToastUtils.show(msg);
            }
        });
        payChannel.setOnGetTrialogueOrderCallback(new PayChannel.OnGetTrialogueOrderCallback() {

            @Override
            public void onSignatureBegin() {
                // A dialog still showing from an earlier start is dismissed first, so repeated
                // signature starts leave only one on screen.
                if (null != dialog) {
                    if (dialog.isShowing()) dialog.dismiss();
                }
                dialog = null;
                dialog = DialogFactory.optionDialog(PayActivity.this, DialogFactory.Type.BAR, 2);
                dialog.show();

            }

            @Override
            public void onSignatureEnd() {
                if (null == dialog) return;
                if (dialog.isShowing()) dialog.dismiss();
                dialog = null;
            }
        });
        payChannel.pay(this, mPayInfo);

    }


    private void disposePayResult(PayInfo payInfo, int result) {
        // Result codes: 1 succeeded, 0 canceled, -1 failed. Any other value throws.
        switch (result) {
            case 1:
                disposePaySucceed(payInfo);
                break;
            case 0:
                disposePayCanceled(payInfo);
                break;
            case -1:
                disposePayError(payInfo);
                break;
            default:
                throw new RuntimeException("出现这个异常需要检查代码！！");
        }
    }

    private void disposePaySucceed(PayInfo payInfo) {
        // Types other than 1 go back, which for type 2 also opens the order detail. Type 1 returns
        // RESULT_OK to its caller and finishes.
        if (payInfo.getOrderType() != 1) onBackPressed();
        else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void disposePayCanceled(PayInfo payInfo) {
        // After a cancel the screen stays open, so the user can pay again or pick another channel.
        payInfo.getOrderType();
    }

    private void disposePayError(PayInfo payInfo) {
        // Same as success, except that type 1 reports RESULT_CANCELED.
        if (payInfo.getOrderType() != 1) onBackPressed();
        else{
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
