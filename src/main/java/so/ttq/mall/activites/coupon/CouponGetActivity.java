/*
 * Lists coupons that can be collected. onCreate builds a CouPonListAdapter before any data exists,
 * then a worker thread fetches the list with GetCouponGetProtocol and hands a non-empty result to
 * that adapter through setData. An empty result or a failed request shows the no-data image and
 * hides the list on the UI thread. Leaving by the up button returns RESULT_OK to the caller when
 * the static isGet flag is set.
 */
package so.ttq.mall.activites.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.coupon.adapter.CouPonListAdapter;
import so.ttq.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.mall.activites.coupon.protocol.GetCouponGetProtocol;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class CouponGetActivity extends BasisSwipeActivity {

    private CouPonListAdapter couPonListAdapter;
    private ListView mListView;
    private ImageView imageViewNoData;

    private List<CouPonBean> data;

    /**
     * Static, so its value is shared by every instance and outlives the activity;
     * onSupportNavigateUp reads it to choose the result.
     */
    public static boolean isGet = false;

    @Override
    public boolean onSupportNavigateUp() {
        // setResult has to come before finishing, since the result reaches the caller of request
        // code 22 when the activity finishes.
        if(isGet){
            // 已经领取优惠券
            setResult(RESULT_OK);
        }
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_get);
        setTitleText(R.string.mall_coupon_get);

        imageViewNoData = (ImageView) findViewById(R.id.id_imageview_nodata);
        mListView = (ListView) findViewById(R.id.id_listview_01);

        // Created with data still null so that the adapter exists before the worker thread can
        // call setData on it.
        couPonListAdapter
                = new CouPonListAdapter(this, mListView, data, 4, imageViewNoData);
        getNetData();
    }

    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCouponGetProtocol getCouponGetProtocol = new GetCouponGetProtocol(CouponGetActivity.this);
                if (getCouponGetProtocol.submit()) {
                    data = getCouponGetProtocol.getData();
                    // Only a non-empty list reaches the adapter; setData is called here on the
                    // worker thread, not posted to the UI thread.
                    if (data != null && data.size() > 0) {
                        couPonListAdapter.setData(data);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageViewNoData.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    // A failed request shows the same empty state as an empty list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageViewNoData.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * 跳转到优惠券领取界面
     *
     * @param mContext
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        // The cast requires an Activity context; it starts this screen for a result under request
        // code 22, which the caller matches to see RESULT_OK.
        intent.setClass(mContext, CouponGetActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 22);
    }
}
