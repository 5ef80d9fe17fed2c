/*
 * Shows a bottom dialog for paying one order: it displays the order name and amount from a
 * PayInfo, lists the payment channels and pays with the selected one. On view creation it asks the
 * server on a worker thread for the preferred pay type, builds channel items with PayChannelInfo
 * and hands them to PayChannelAdapter. The pay button gets a PayChannel from PayBox by the
 * adapter's selected channel id and starts payment. Results return as EventBus MessageEvents that
 * PayResultHandle turns into a PayInfo and a result code; only results for this dialog's PayInfo
 * reach the listener, and an error or success closes the dialog.
 */
package so.ttq.tv3.mall.activites.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.tv3.course.protocol.GetSelectPayPlatFormProtocl;
import so.ttq.tv3.mall.pay.PayBox;
import so.ttq.tv3.mall.pay.PayChannel;
import so.ttq.tv3.mall.pay.PayInfo;
import so.ttq.tv3.mall.pay.PayResultHandle;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.app.dialogfragment.AppBottomDialogFragment;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v4.event.MessageEvent;

public class PayDlgFgmt extends AppBottomDialogFragment
{
    private static final String KEY_PAY_INFO = "PayDlgFgmt.Key:PayInfo";

    public interface OnPayResultListener
    {
        void onPayCanceled();

        void onPayError();

        void onPaySucceed();
    }

    private Handler mMainHandler;

    private OnPayResultListener mOnPayResultListener;

    private PayChannelAdapter mPayChannelAdapter;
    private PayInfo mPayInfo;

    private PayResultHandle payResultHandle;
    private View closeClickLayout;
    private TextView orderNameTv;
    private TextView moneyTv;
    private RecyclerView recyclerView;
    private Button payBtn;

    /**
     * Delivered on the main thread while the fragment is registered, from onViewCreated to
     * onDestroy; events that arrive before payResultHandle exists are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent messageEvent) {
        if (payResultHandle != null) {
            payResultHandle.handleEvent(getContext(), messageEvent);
        }
    }
    
    public static PayDlgFgmt newInstance(PayInfo payInfo)
    {
        PayDlgFgmt fgmt = new PayDlgFgmt();
        Bundle bundle = new Bundle();

        bundle.putParcelable(KEY_PAY_INFO, payInfo);
        fgmt.setArguments(bundle);
        return fgmt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps do not close the dialog; it closes only through the close
        // area or a final pay result.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.app_dlg_pay, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        if (savedInstanceState != null)
        {
            mPayInfo = savedInstanceState.getParcelable(KEY_PAY_INFO);
        }

        // Arguments are read after the saved state and replace it whenever they exist, so the
        // saved copy is used only when the fragment has no arguments.
        final Bundle arguments = getArguments();
        if (arguments != null)
        {
            mPayInfo = arguments.getParcelable(KEY_PAY_INFO);
        }
        // A PayInfo is required from here on; without one the dialog fails at once instead of
        // showing an empty order.
        if (mPayInfo == null)
        {
            throw new RuntimeException("到这里还出现支付信息Null，需要检查代码！！");
        }

        {
            mMainHandler = AppAgentX.createMainHandler();
            closeClickLayout = view.findViewById(R.id.app_close_click_layout);
            orderNameTv = (TextView) view.findViewById(R.id.app_order_name_tv);
            moneyTv = (TextView) view.findViewById(R.id.app_money_tv);
            recyclerView = (RecyclerView) view.findViewById(R.id.app_recyclerview);
            payBtn = (Button) view.findViewById(R.id.app_pay_btn);

            mPayChannelAdapter = new PayChannelAdapter(getLayoutInflater(), mMainHandler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mPayChannelAdapter);
            // The callback receives every result PayResultHandle reads from events; the equals
            // check against mPayInfo skips results for other orders.
            payResultHandle = new PayResultHandle(new Function2<PayInfo, Integer, Unit>() {
                @Override
                public Unit invoke(PayInfo payInfo, Integer integer) {
                    if (!mPayInfo.equals(payInfo)) {
                        return null;
                    }

                    disposePayResult(payInfo, integer);
                    return null;
                }
            });
        }

        showOrderName(mPayInfo.getOrderName());
        showMoney(mPayInfo.getMoney());

        {
            closeClickLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
            payBtn.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    disposePay();
                }
            }));
        }

        // The channel list stays empty until this request returns, and the pay button repeats the
        // request while it is empty.
        selectPayPlatForm();
    }

    private void selectPayPlatForm() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetSelectPayPlatFormProtocl protocl = new GetSelectPayPlatFormProtocl();

                try {
                    AppDataParcel parcel = (AppDataParcel) protocl.submit();

                    if (parcel.isSucceed()) {
                        String data = parcel.getDataString();
                        JSONObject object = new JSONObject(data);
                        // A missing pay_type counts as 1, which convertChannelType maps to channel
                        // id 2 at the top.
                        final int pay_type = object.optInt("pay_type", 1);

                        final Activity activity = getActivity();

                        // The fragment may have been detached while the request ran; in that case
                        // the result is dropped.
                        if (activity == null) {
                            return;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // reset posts to the main handler again, so the list changes one
                                // message after this runnable.
                                mPayChannelAdapter.reset(PayChannelInfo.createItems(getActivity(), pay_type));
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // A failed request or bad JSON leaves the list empty; only a later tap on the
                    // pay button asks again.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in onViewCreated; the main handler is released only when
        // onViewCreated created one.
        EventBus.getDefault().unregister(this);
        if (mMainHandler != null)
        {
            AppAgentX.destroyMainHandler();
        }
    }

    public final void setPayResultCallback(OnPayResultListener callback)
    {
        mOnPayResultListener = callback;
    }

    @Override
    protected int optionHeight()
    {
        return 60;
    }

    private void showOrderName(String orderName)
    {
        if (TextUtils.isEmpty(orderName))
        {
            orderNameTv.setText(getString(R.string.app_pay_order_number));
        }
        else
        {
            orderNameTv.setText(getString(R.string.app_pay_order_number_format, orderName));
        }
    }

    private void showMoney(String money)
    {
        if (TextUtils.isEmpty(money))
        {
            moneyTv.setText("");
        }
        else
        {
            moneyTv.setText(money);
        }
    }

    private void disposePay()
    {
        if (mPayChannelAdapter.getItemCount() == 0)
        {
            // Channels have not loaded yet, so they are requested again.
            selectPayPlatForm();
            return;
        }
        // With no tap the position is still 0, so payment uses the first channel, which is the
        // server's preferred one after createItems.
        int crrentPostion = mPayChannelAdapter.getCrrentPosition();
        Object object = mPayChannelAdapter.getItem(crrentPostion);
        PayChannelItem item = (PayChannelItem) object;

        // The channel shares the adapter's main handler and shows its exceptions as toasts; its
        // result comes back through the EventBus path, not from pay.
        PayChannel payChannel = PayBox.getPayChannel(item.payChannel.getChannelId()
                , getContext(), mMainHandler);
        payChannel.setOnExceptionCallback(new PayChannel.OnExceptionCallback() {
            @Override
            public void onException(String exceptionMessage) {
                ToastUtils.show(exceptionMessage);
            }
        });
        payChannel.pay(getActivity(), mPayInfo);
    }

    /**
     * Result codes: 0 is cancelled, -1 is error and 1 is success; any other code throws, so
     * PayResultHandle must pass only these.
     */
    private void disposePayResult(PayInfo info, int payResult)
    {
        switch (payResult)
        {
            case 0:
            {
                disposePayCanceled(info);
                break;
            }

            case -1:
            {
                disposePayError(info);
                break;
            }

            case 1:
            {
                disposePaySucceed(info);
                break;
            }

            default:
            {
                throw new RuntimeException("出现这个异常需要检查代码！！");
            }
        }
    }

    /**
     * A cancel leaves the dialog open, so the user can pick another channel or close it.
     */
    private void disposePayCanceled(PayInfo info)
    {
        if (mOnPayResultListener != null)
        {
            mOnPayResultListener.onPayCanceled();
        }
    }

    private void disposePayError(PayInfo info)
    {
        if (mOnPayResultListener != null)
        {
            mOnPayResultListener.onPayError();
        }
        dismiss();
    }

    private void disposePaySucceed(PayInfo info)
    {
        if (mOnPayResultListener != null)
        {
            mOnPayResultListener.onPaySucceed();
        }
        dismiss();
    }
}
