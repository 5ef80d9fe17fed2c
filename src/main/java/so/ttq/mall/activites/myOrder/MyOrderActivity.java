/*
 * Shows the user's orders as swipeable tabs: a ViewPager backed by MyOrderViewPageAdapter and
 * linked to a SlidingTabLayout, opened on the tab that type2Pos picks from the KEY_TYPE extra. A
 * PayBroadcastReceiver built around the same adapter listens for the "PAY" action. It is
 * registered in onCreate and unregistered in onDestroy, and these two calls must stay paired.
 */
package so.ttq.mall.activites.myOrder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import so.ttq.R;
import so.ttq.mall.activites.myOrder.adapter.MyOrderViewPageAdapter;
import so.ttq.mall.pay.PayBroadcastReceiver;
import so.ttq.v3.base.activity.BasisSwipeActivity;

public class MyOrderActivity extends BasisSwipeActivity {

    public static final String KEY_TYPE = MyOrderActivity.class.getCanonicalName() + "_key_type";

    private PayBroadcastReceiver receiveBroadCast;
    private ViewPager mViewPager;
    private SlidingTabLayout mPagerSlidingTabStrip;
    private MyOrderViewPageAdapter viewPageAdapter;

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setTitleText(R.string.mall_my_order);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager_01);
        // A limit of 5 keeps the neighbouring order pages alive as the user swipes, so they are
        // not rebuilt.
        mViewPager.setOffscreenPageLimit(5);
        viewPageAdapter = new MyOrderViewPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(viewPageAdapter);
        mPagerSlidingTabStrip = (SlidingTabLayout) findViewById(R.id.id_PagerSlidingTabStrip);
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // With no extra, -1 is used, which type2Pos maps to the first tab.
        int type = getIntent().getIntExtra(KEY_TYPE, -1);
        mPagerSlidingTabStrip.setCurrentTab(type2Pos(type));

        receiveBroadCast = new PayBroadcastReceiver(viewPageAdapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAY");
        registerReceiver(receiveBroadCast, filter);
        setIsDoubleClick(false);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiveBroadCast);
        super.onDestroy();
    }

    /**
     * Starts without KEY_TYPE, so the screen opens on the first tab.
     */
    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    public static void into(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Maps an order type to a tab index: -1 gives 0, 0 gives 1, 1 gives 2, 2 gives 3 and 4 gives
     * 4; any other value, such as 3, falls back to tab 0.
     */
    public int type2Pos(int type) {
        int pos = 0;
        if (type == -1) {
            pos = 0;
        } else if (type == 0) {
            pos = 1;
        } else if (type == 1) {
            pos = 2;
        } else if (type == 2) {
            pos = 3;
        } else if (type == 4) {
            pos = 4;
        }
        return pos;
    }


}
