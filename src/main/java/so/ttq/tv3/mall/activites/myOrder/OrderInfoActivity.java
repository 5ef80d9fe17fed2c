/*
 * Order-detail screen for the order number passed in the "order_su" extra. onLoad fetches the
 * order with GetOrderDetailProtocol into myOrderBean, and createContentFragment hands that bean to
 * an OrderInfoFragment, so the fetch must happen before the fragment is built. When the user
 * leaves by the up button or the back key, the fragment's refresh and finish flags decide whether
 * RESULT_OK is set with the order number under "sn" and an adjusted "status".
 */
package so.ttq.tv3.mall.activites.myOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.R;
import so.ttq.tv3.mall.activites.myOrder.imp.OrderInfoFragment;
import so.ttq.tv3.mall.activites.myOrder.protocol.GetOrderDetailProtocol;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;

public class OrderInfoActivity extends BasisLoadSwipeActivity {


    private String order_su;
    private MyOrderBean myOrderBean;
    private OrderInfoFragment orderInfoFragment;
    /**
     * Copied from the fragment just before leaving; isRrefresh decides whether a result is
     * returned at all.
     */
    public boolean isRrefresh = false;
    public boolean isFinish = false;
    public boolean isToMyOrder = false;


    @Override
    public boolean onSupportNavigateUp() {
        if (orderInfoFragment != null) {
            isFinish = orderInfoFragment.getIsFinish();
            isRrefresh = orderInfoFragment.getIsRrefresh();
        }
        // Status 4 is rewritten before returning: no express number (0) gives 1, a finished order
        // keeps 4, and otherwise it becomes 2. Other statuses pass through unchanged.
        if (isRrefresh) {
            Intent intent = new Intent();
            if (myOrderBean.status == 4) {
                if (myOrderBean.expression_sn == 0) {
                    myOrderBean.status = 1;
                } else if (isFinish) {
                    myOrderBean.status = 4;
                } else {
                    myOrderBean.status = 2;
                }
            }
            intent.putExtra("sn", myOrderBean.order_sn);
            intent.putExtra("status", myOrderBean.status);
            setResult(RESULT_OK, intent);
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);
        setTitleText(R.string.mall_orderinfo_title);
        order_su = getIntent().getStringExtra("order_su");
        isToMyOrder = getIntent().getBooleanExtra("isToMyOrder", false);
        openInitialize();
    }

    @Override
    protected int getFrameId() {
        return R.id.id_mallorderinfo_frame;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        orderInfoFragment = new OrderInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", myOrderBean);
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }

    @Override
    public InitializeContarct.Moled onLoad() {
        GetOrderDetailProtocol protocol = new GetOrderDetailProtocol(this, order_su);
        if (protocol.submit()) {
            // If submit fails, myOrderBean is left unchanged, which is still null when nothing was
            // loaded before, and that value is returned.
            myOrderBean = (MyOrderBean) protocol.getData();
        }
        return myOrderBean;
    }

    /**
     * Opens from any context in a new task with isToMyOrder true; no result comes back.
     */
    public static void into(Context mContext, String order_su) {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("order_su", order_su);
        intent.putExtra("isToMyOrder", true);
        mContext.startActivity(intent);
    }

    /**
     * Launched through the fragment with request code 21, so that fragment receives the "sn" and
     * "status" result.
     */
    public static void intoFragment(Context mContext, String order_su, Fragment fragment) {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderInfoActivity.class);
        intent.putExtra("order_su", order_su);
        intent.putExtra("isToMyOrder", false);
        fragment.startActivityForResult(intent, 21);
    }

    /**
     * Same extras as intoFragment but only builds the intent, leaving the launch to the caller.
     */
    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderInfoActivity.class);
        intent.putExtra("order_su", orderId);
        intent.putExtra("isToMyOrder", false);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, not key repeats, builds the result, using the same status
        // rules as onSupportNavigateUp; keep the two copies in step.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (orderInfoFragment != null) {
                isFinish = orderInfoFragment.getIsFinish();
                isRrefresh = orderInfoFragment.getIsRrefresh();
            }
            if (isRrefresh) {
                Intent intent = new Intent();
                if (myOrderBean.status == 4) {
                    if (myOrderBean.expression_sn == 0) {
                        myOrderBean.status = 1;
                    } else if (isFinish) {
                        myOrderBean.status = 4;
                    } else {
                        myOrderBean.status = 2;
                    }
                }
                intent.putExtra("sn", myOrderBean.order_sn);
                intent.putExtra("status", myOrderBean.status);
                setResult(RESULT_OK, intent);
            }
        }
        // Always passed on to the superclass, so normal back handling still closes the screen.
        return super.onKeyDown(keyCode, event);
    }
}
