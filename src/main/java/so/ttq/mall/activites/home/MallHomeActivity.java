/*
 * Mall home screen that loads the home data once and shows either the open or the closed mall.
 * onCreate wires the app bar, cart and search views, registers for SharedPreferences changes and
 * paints the badges before calling openInitialize. onLoad fetches a MallHomeBean through
 * GetIndexGoodsListProtocol and caches it, and createContentFragment picks MallHomeFragment or
 * MallCloseFragment from its closed flag. Badge numbers live in preferences under "message_count",
 * "quan_count", "ordel_count" and "goods_car_num", and any preference change reruns resume to
 * repaint them.
 */
package so.ttq.mall.activites.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.mall.activites.coupon.CouPonActivity;
import so.ttq.mall.activites.home.imp.MallCloseFragment;
import so.ttq.mall.activites.home.imp.MallHomeFragment;
import so.ttq.mall.activites.home.protocol.GetIndexGoodsListProtocol;
import so.ttq.mall.activites.myOrder.MyOrderActivity;
import so.ttq.mall.activites.searchGood.SearchGoodsActivity;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.dialog.HomeAppbarDialog;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;

public class MallHomeActivity extends BasisLoadSwipeActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "MallHomeActivity";
    /**
     * Computed once at class load from the member id stored at that moment, so it does not follow
     * a later change of member.
     */
    public static final String discussionIdTag = "discussionId" + Config.User.createMemberHelper().get("memberID", "");
    private MallHomeBean mMoled;
    private HomeAppbarDialog homeAppBarDialog;
    private int goods_car_num;
    private SharedPreferences sp;
    private NotifyCountTextView notify_count;
    private NotifyCountTextView notify_count2;
    private View v_appbar_car;
    private View v_appbar, v_linearlayout;
    private String discussionId;
    private boolean isNllDiscussionId = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the listener registration and resume below both read it.
        sp = MallSpUtils.getSp(this);
        setContentView(R.layout.mall_activity_home);
        findViewById(R.id.id_mall_home_back).setOnClickListener(this);
        v_appbar = findViewById(R.id.id_appbar);
        v_appbar_car = findViewById(R.id.id_appbar_car);
        v_linearlayout = findViewById(R.id.id_linearlayout_01);

        v_appbar.setOnClickListener(this);
        // The cart button goes to GuestOnClickListenerDecorator with this activity as its
        // listener. The search, back and app bar views call onClick directly.
        v_appbar_car.setOnClickListener(new GuestOnClickListenerDecorator(this));
        v_linearlayout.setOnClickListener(this);

        notify_count = (NotifyCountTextView) findViewById(R.id.id_appbar_goodcar_notify_count);
        notify_count2 = (NotifyCountTextView) findViewById(R.id.id_appbar_notify_count);
        sp.registerOnSharedPreferenceChangeListener(this);
        resume();
        setIsDoubleClick(false);
        // Comes last because createContentFragment may disable v_appbar_car and v_linearlayout,
        // which must already be found.
        openInitialize();
    }

    @Override
    protected int getFrameId() {
        return R.id.id_mallhome_frame;
    }

    public MallHomeBean getmMoled() {
        return mMoled;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        Fragment fragment = null;
        // Reads the field rather than the moled argument, so onLoad must already have set it.
        // Saving the cart count fires the preference listener, which updates the cart badge.
        sp.edit().putInt("goods_car_num", mMoled.getCart_count()).commit();
        // A value of 0 means open, and the bean is passed on as the "data" argument. Any other
        // value shows the closed fragment and makes the cart and search views unclickable.
        if (mMoled.getIs_close() == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mMoled);
            fragment = new MallHomeFragment();
            fragment.setArguments(bundle);
        } else {
            fragment = new MallCloseFragment();
            v_appbar_car.setClickable(false);
            v_linearlayout.setClickable(false);
        }
        return fragment;
    }


    @Override
    public InitializeContarct.Moled onLoad() {
        // Fetches only while nothing is cached. A failed submit leaves mMoled null and returns
        // null.
        if (mMoled == null) {
            GetIndexGoodsListProtocol mGetIndexGoodsListProtocol = new GetIndexGoodsListProtocol(this);
            if (mGetIndexGoodsListProtocol.submit()) {
                mMoled = (MallHomeBean) mGetIndexGoodsListProtocol.getData();
            }
        }
        return mMoled;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_linearlayout_01:
                SearchGoodsActivity.into(this);
                break;
            case R.id.id_appbar_car:
                TTQStatisticsManager.onEvent(this, "num_shop_tapAddCart");
                ShopingCarActivity.into(this);
                break;
            case R.id.id_mall_home_back:
                scrollToFinishActivity();
                break;
            case R.id.id_appbar:
                if (homeAppBarDialog == null) {
                    // The dialog's top sits 10 pixels above the app bar's bottom edge; for example
                    // y 0 and height 120 give 110. The dialog is built on the first tap and reused
                    // afterwards.
                    int top = (int) v_appbar.getY() + v_appbar.getHeight() - 10;
                    homeAppBarDialog = new HomeAppbarDialog(this, top);
                    homeAppBarDialog.setClicklistener(new HomeAppbarDialog.Operation() {
                        @Override
                        public void ordel() {
                            // Zeroing the stored count fires the preference listener, which lowers
                            // the badges. The coupon branch below does the same for its count.
                            MallHomeActivity.this.sp.edit().putInt("ordel_count", 0).commit();
                            if (mMoled != null) mMoled.setOrder_notice(0);
                            TTQStatisticsManager.onEvent(MallHomeActivity.this, "num_shop_tapOrder");
                            MyOrderActivity.into(MallHomeActivity.this);
                        }

                        @Override
                        public void quan() {
                            MallHomeActivity.this.sp.edit().putInt("quan_count", 0).commit();
                            if (mMoled != null) mMoled.setCoupon_notice(0);
                            TTQStatisticsManager.onEvent(MallHomeActivity.this, "num_shop_tapCoupon");
                            CouPonActivity.into(MallHomeActivity.this);
                        }

                        @Override
                        public void review() {
                        }

                        @Override
                        public void kefu() {
                        }
                    });
                }
                if (homeAppBarDialog != null) {
                    homeAppBarDialog.show();
                    // Runs after the dialog exists, so the dialog receives the current message,
                    // coupon and order counts.
                    resume();
                }

                break;
        }
    }

    public int getTopHeight() {
        return (int) v_appbar.getY() + v_appbar.getHeight();
    }

    public static void into(Context context) {
        Intent intent = new Intent(context, MallHomeActivity.class);
        // Together these reuse an existing instance and close any activities above it, instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /**
     * The app bar badge shows the sum of three counts; for example 2 messages, 1 coupon and 0
     * orders show 3. The cart badge hides at 0 and otherwise shows the number.
     */
    protected void resume() {
        int message_count = sp.getInt("message_count", 0);
        int quan_count = sp.getInt("quan_count", 0);
        int ordel_count = sp.getInt("ordel_count", 0);
        notify_count2.show(message_count + quan_count + ordel_count);
        if (homeAppBarDialog != null) {
            homeAppBarDialog.setMessNotifyCount(message_count);
            homeAppBarDialog.setQuanNotifyCount(quan_count);
            homeAppBarDialog.setOrdelNotifyCount(ordel_count);
        }
        goods_car_num = sp.getInt("goods_car_num", 0);
        if (goods_car_num == 0) {
            notify_count.setVisibility(View.INVISIBLE);
        } else {
            notify_count.setVisibility(View.VISIBLE);
            notify_count.setText(goods_car_num + "");
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so preference edits stop calling resume on a
        // destroyed activity.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change repaints every badge.
        resume();
    }
}
