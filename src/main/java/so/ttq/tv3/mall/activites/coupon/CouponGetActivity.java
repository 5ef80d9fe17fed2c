/*
 * Shows the coupons the user can still claim. onCreate builds a CouPonListAdapter with tag 4 over
 * a list that starts out null, then getNetData fetches the list on a worker thread through
 * GetCouponGetProtocol. A non-empty result goes to the adapter's setData; an empty result or a
 * failed submit hides the list and shows the no-data image on the UI thread. CouPonListAdapter
 * sets the static isGet after a claim succeeds, and the up button then reports RESULT_OK to the
 * caller that started this screen through into.
 */
package so.ttq.tv3.mall.activites.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import java.util.List;

import so.ttq.R;
import so.ttq.tv3.mall.activites.coupon.adapter.CouPonListAdapter;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.GetCouponGetProtocol;
import so.ttq.v3.app.activity.AppActivity;

/**
 * 可领取的优惠券
 */

public class CouponGetActivity extends AppActivity {
    private ListView mListView;
    private ImageView imageViewNoData;

    private CouPonListAdapter couPonListAdapter;
    private List<CouPonBean> data;
    /**
     * Static so that CouPonListAdapter can set it without a reference to this activity.
     */
    public static boolean isGet = false;//记录是否领取过优惠券;

    //返回按钮的点击事件
    @Override
    public boolean onSupportNavigateUp() {
        // With no claim the result is left at the Android default, RESULT_CANCELED, so the caller
        // only refreshes after a claim.
        if (isGet) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_get);
        setTitleText(R.string.mall_coupon_get);

        imageViewNoData = (ImageView) findViewById(R.id.id_imageview_nodata);
        mListView = (ListView) findViewById(R.id.id_listview_01);
        // data is still null here, so the adapter starts empty and is filled by setData later; tag
        // 4 makes each row's use button claim its coupon.
        couPonListAdapter = new CouPonListAdapter(this, mListView, data, 4, imageViewNoData);
        getNetData();
    }

    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCouponGetProtocol getCouponGetProtocol = new GetCouponGetProtocol(CouponGetActivity.this);
                if (getCouponGetProtocol.submit()) {
                    data = (List<CouPonBean>) getCouponGetProtocol.getData();
                    // A null list and an empty list are both treated as "no data", the same as a
                    // failed request.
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
     * mContext is cast to Activity, so the caller must pass an Activity; its onActivityResult
     * receives request code 22.
     */
    public static void into(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, CouponGetActivity.class);
        ((Activity) mContext).startActivityForResult(intent, 22);
    }

}
