/*
 * Tabbed list of the user's orders: a ViewPager filled by MyOrderViewPageAdapter and linked to a
 * TabLayout, opened on the tab picked by the KEY_TYPE extra through type2Pos. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy. Main-thread MessageEvents are
 * passed to a PayResultHandle, whose callback updates the first page's fragment after a payment
 * succeeds.
 */
package so.ttq.tv3.mall.activites.myOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.R;
import so.ttq.tv3.mall.activites.myOrder.adapter.MyOrderViewPageAdapter;
import so.ttq.tv3.mall.activites.myOrder.imp.MyOrderViewPageFragment;
import so.ttq.tv3.mall.pay.PayResultHandle;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.event.MessageEvent;

public class MyOrderActivity extends AppActivity {

    private ViewPager mViewPager;
    private MyOrderViewPageAdapter viewPageAdapter;
    private PayResultHandle payResultHandle;

     /**
      * Registration happens before payResultHandle is built in onCreate, so the null check covers
      * events delivered in that window.
      */
     @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (payResultHandle != null) {
            payResultHandle.handleEvent(this, event);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setTitleText(R.string.mall_my_order);
        EventBus.getDefault().register(this);
        mViewPager = findViewById(R.id.id_viewpager_01);
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipes.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPageAdapter = new MyOrderViewPageAdapter(getSupportFragmentManager());

        mViewPager.setAdapter(viewPageAdapter);
        ((TabLayout) findViewById(R.id.id_PagerSlidingTabStrip)).setupWithViewPager(mViewPager);
        // A missing extra reads as -1, which type2Pos maps to the first page.
        mViewPager.setCurrentItem(type2Pos(getIntent().getIntExtra(KEY_TYPE, -1)));
        // The callback acts only when the order type is 2 and the result is 1; then it edits the
        // order in the fragment at index 0, cast to MyOrderViewPageFragment. It returns null on
        // every path.
        payResultHandle = new PayResultHandle(((payInfo, integer) -> {
            Log.d("打印", "onPayResult: 222收到回调 == " + integer + " -- " + payInfo.getOrderType());
            if (2 != payInfo.getOrderType()) {
                return null;
            }
            if (1 != integer.intValue()) {
                return null;
            }
            // 订单列表自动刷新
            ((MyOrderViewPageFragment)viewPageAdapter.getFragment().get(0)).editAllOrder(payInfo.getOrderName(), 1);
            ((MyOrderViewPageFragment)viewPageAdapter.getFragment().get(0)).editOrder(payInfo.getOrderName(), 2, 1);
            return null;
        }));

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void into(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        // The new-task flag lets a non-activity context start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void into(Context context, int type) {
        Intent intent = enterIntent(context, type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Maps an order type to its page position.
    public int type2Pos(int type) {
        // Types 0, 1, 2 map to pages 1, 2, 3, and 4 stays 4; -1 and any other value, such as 3,
        // fall through to page 0.
        switch (type){
            case -1:
                return 0;
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 4:
                return 4;
        }
        return 0;
    }
    /**
     * The extra name is built from the class's canonical name so it does not clash with other
     * extras.
     */
    public static final String KEY_TYPE = MyOrderActivity.class.getCanonicalName() + "_key_type";
    /**
     * Builds the intent without starting it or adding flags, so callers can launch it themselves.
     */
    public static Intent enterIntent(Context context, int type) {
        Intent intent = enterIntent(context);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }
    public static Intent enterIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        return intent;
    }
}
