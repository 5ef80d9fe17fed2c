/*
 * Shows the coupon list as tabbed pages. Each onResume fetches the list on a worker thread with
 * GetCouponListProtocol, then on the UI thread either sets up the pager adapter and tab strip the
 * first time or pushes the new data into the adapter's fragment on later resumes. When the request
 * fails, a new adapter is built with null data and bound to the pager, so the pages are built
 * without data. The options menu opens the get-coupon screen.
 */
package so.ttq.mall.activites.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.flyco.tablayout.SlidingTabLayout;

import so.ttq.R;
import so.ttq.mall.activites.coupon.adapter.CouPonViewPagerAdapter;
import so.ttq.mall.activites.coupon.protocol.CouPonListBean;
import so.ttq.mall.activites.coupon.protocol.GetCouponListProtocol;
import so.ttq.v3.base.activity.BasisSwipeActivity;

/**
 * 优惠券列表
 */
public class CouPonActivity extends BasisSwipeActivity {
    private ViewPager viewPager;
    private CouPonViewPagerAdapter couPonViewPagerAdapter;
    private SlidingTabLayout slidingTabLayout;

    /**
     * Last fetched list; written on the worker thread and read by the UI-thread runnable posted
     * right after it.
     */
    private CouPonListBean data;

    @Override
    public boolean onSupportNavigateUp() {
        // Closes the screen through the base swipe activity before the default up handling runs.
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        setTitleText(R.string.mall_home_coupon);

        slidingTabLayout = (SlidingTabLayout) findViewById(R.id.id_PagerSlidingTabStrip);
        viewPager = (ViewPager) findViewById(R.id.id_viewpager_01);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);

        setIsDoubleClick(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Its one item, id_menu_1, opens the get-coupon screen in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_coupon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                // Starts the get screen for a result with request code 22, see
                // CouponGetActivity.into.
                CouponGetActivity.into(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the list after returning from the get-coupon screen.
        getNetData();
    }

    private void getNetData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCouponListProtocol getCouponListProtocol = new GetCouponListProtocol(
                        CouPonActivity.this, 7);
                // submit's result picks which UI branch is posted; getData is read right after it
                // on this same worker thread.
                if (getCouponListProtocol.submit()) {
                    data = getCouponListProtocol.getData();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first success builds the adapter and binds the tab strip to the
                            // pager; later successes keep the pages and only refresh them.
                            if (couPonViewPagerAdapter == null) {
                                couPonViewPagerAdapter = new CouPonViewPagerAdapter(getSupportFragmentManager(), data);
                                viewPager.setAdapter(couPonViewPagerAdapter);
                                slidingTabLayout.setViewPager(viewPager);
                            } else {
                                // Only the one fragment the adapter returns gets the new data, and
                                // its setDataChange refreshes just the unused tab (position 0).
                                CouPonViewPagerFragment fragment = couPonViewPagerAdapter
                                        .getCouPonViewPagerFragment();
                                fragment.setData(data);
                                fragment.setDataChange();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // This local adapter shadows the field, so the field stays null and
                            // the next successful fetch still takes the first-time branch.
                            CouPonViewPagerAdapter couPonViewPagerAdapter = new CouPonViewPagerAdapter(
                                    getSupportFragmentManager(), null);
                            viewPager.setAdapter(couPonViewPagerAdapter);
                            slidingTabLayout.setViewPager(viewPager);
                        }
                    });
                }
            }
        });
    }

    /**
     * 跳转到优惠券列表界面
     *
     * @param mContext
     */
    public static void into(Context mContext) {
        // Starts the list screen with an explicit intent to this class.
        Intent intent = new Intent();
        intent.setClass(mContext, CouPonActivity.class);
        mContext.startActivity(intent);
    }

}
