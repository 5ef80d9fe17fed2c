/*
 * Shows the details of one order whose number arrives in the "order_su" extra. onLoad fetches the
 * bean with GetOrderDetailProtocol, and createContentFragment hands that bean to an
 * OrderInfoFragment, so it depends on onLoad having run first. On up-navigation or back, it reads
 * refresh and finish flags from the fragment, and when a refresh is needed it returns the order
 * number and a possibly adjusted status with RESULT_OK.
 */
package so.ttq.mall.activites.myOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.R;
import so.ttq.mall.activites.myOrder.imp.OrderInfoFragment;
import so.ttq.mall.activites.myOrder.protocol.GetOrderDetailProtocol;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;

public class OrderInfoActivity extends BasisLoadSwipeActivity {


    private MyOrderBean myOrderBean;
    private String order_su;
    private OrderInfoFragment orderInfoFragment;
    /**
     * Copied from the fragment just before leaving; isRrefresh decides whether a result is
     * returned, and isFinish picks the status for shipped orders.
     */
    public boolean isRrefresh = false, isFinish = false;
    public boolean isToMyOrder = false;

    @Override
    public boolean onSupportNavigateUp() {
        if (orderInfoFragment != null) {
            isFinish = orderInfoFragment.getIsFinish();
            isRrefresh = orderInfoFragment.getIsRrefresh();
        }
        // Status 4 is rewritten before returning: with expression_sn 0 it becomes 1; with a number
        // and the fragment finished it stays 4; otherwise it becomes 2. For example, status 4 with
        // expression_sn 0 returns status 1.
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
        if(isToMyOrder){
        }
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderinfo);
        setTitleText(R.string.mall_orderinfo_title);
        order_su = getIntent().getStringExtra("order_su");
        // Set true only by into and false by intoFragment; it is read only in onSupportNavigateUp.
        isToMyOrder = getIntent().getBooleanExtra("isToMyOrder", false);
        setIsDoubleClick(false);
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
        GetOrderDetailProtocol orderInfoProtocol = new GetOrderDetailProtocol(this, order_su);
        // On failure the field is left unchanged and returned as is, which is null if no earlier
        // load succeeded.
        if (orderInfoProtocol.submit()) {
            myOrderBean = (MyOrderBean) orderInfoProtocol.getData();
        }
        return myOrderBean;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, and repeats are ignored; the result is set before
        // super processes the key, so it is in place when the activity closes.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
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
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so it can start from a non-activity context; it is started
     * without a request code, so no result comes back.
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
     * Starts through the fragment with request code 21, so the "sn" and "status" result reaches
     * that fragment.
     */
    public static void intoFragment(Context mContext, String order_su, Fragment fragment) {
        Intent intent = new Intent();
        intent.setClass(mContext, OrderInfoActivity.class);
        intent.putExtra("order_su", order_su);
        intent.putExtra("isToMyOrder", false);
        fragment.startActivityForResult(intent,21);
    }
}
