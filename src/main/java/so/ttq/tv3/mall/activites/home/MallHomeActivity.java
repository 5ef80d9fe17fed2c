/*
 * Shows the mall home screen: it loads a MallHomeBean once through GetIndexGoodsListProtocol, then
 * picks an open or closed content fragment from its is_close flag. Badge counts for messages,
 * coupons, orders and cart items live in the mall SharedPreferences, and resume() reads them into
 * two NotifyCountTextView badges and into the app bar dialog. The activity listens on those
 * preferences, so any write redraws the badges. Such writes include the cart count stored while
 * building the fragment and the resets done by the dialog's coupon and order callbacks. Clicks
 * route to back, cart, search and a lazily built menu dialog.
 */
package so.ttq.tv3.mall.activites.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.mall.activites.coupon.CouPonActivity;
import so.ttq.tv3.mall.activites.home.imp.MallCloseFragment;
import so.ttq.tv3.mall.activites.home.imp.MallHomeFragment;
import so.ttq.tv3.mall.activites.home.protocol.GetIndexGoodsListProtocol;
import so.ttq.tv3.mall.activites.myOrder.MyOrderActivity;
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsActivity;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.dialog.HomeAppbarDialog;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;

public class MallHomeActivity extends BasisLoadSwipeActivity implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "MallHomeActivity";


    //是否为空
    private boolean isNllDiscussionId = false;
    //conversation discussionId
    private String discussionId;

    /**
     * Built once when the class is initialized, from the member ID read at that moment appended to
     * "discussionId"; it does not follow a later change of member.
     */
    public static final String discussionIdTag =  "discussionId" + Config.User.createMemberHelper().get("memberID", "");

    /**
     * Mall preferences from MallSpUtils; they hold the badge counts read by resume() and are
     * listened to from onCreate until onDestroy.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched first because resume() and createContentFragment both read or write it.
        sp = MallSpUtils.getSp(this);

        setContentView(R.layout.mall_activity_home);
        findViewById(R.id.id_mall_home_back).setOnClickListener(this);
        v_appbar = findViewById(R.id.id_appbar);
        v_appbar_car = findViewById(R.id.id_appbar_car);
        v_linearlayout = findViewById(R.id.id_linearlayout_01);
        v_appbar.setOnClickListener(this);
        // The cart button goes through GuestOnClickListenerDecorator with this activity as the
        // wrapped listener, while back, menu and search call onClick directly.
        v_appbar_car.setOnClickListener(new GuestOnClickListenerDecorator(this));
        v_linearlayout.setOnClickListener(this);
        notify_count = (NotifyCountTextView) findViewById(R.id.id_appbar_goodcar_notify_count);
        notify_count2 = (NotifyCountTextView) findViewById(R.id.id_appbar_notify_count);
        // Registered before the first resume() so that later writes to the same preferences, such
        // as the cart count saved in createContentFragment, redraw the badges.
        sp.registerOnSharedPreferenceChangeListener(this);
        // Draws the initial badges; both badge views must already be found, since resume() writes
        // to them.
        resume();
        // Base-class start of loading, called last so that the views createContentFragment
        // disables and the preferences it writes are already in place.
        openInitialize();

    }
    private NotifyCountTextView notify_count;
    private NotifyCountTextView notify_count2;
    private View v_appbar;
    private View v_appbar_car;
    private View v_linearlayout;

    @Override
    protected int getFrameId() {
        return R.id.id_mallhome_frame;
    }

    public MallHomeBean getmMoled() {
        return mMoled;
    }

    /**
     * 当前的购物车商品数量
     */
    private int goods_car_num;
    /**
     * Uses the cached mMoled field rather than the moled argument, so onLoad must already have
     * stored a result. The cart count is committed synchronously, which makes the preference
     * listener run resume() and update the cart badge. With is_close 0 the bean is passed
     * serialized under "data" to MallHomeFragment. Any other value shows MallCloseFragment and
     * makes the cart button and the search bar unclickable.
     */
    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        sp.edit().putInt("goods_car_num",mMoled.getCart_count()).commit();

        Fragment fragment = null;
        if(mMoled.getIs_close()==0){
            Bundle bundle = new Bundle();
            bundle.putSerializable("data",mMoled);
            fragment = new MallHomeFragment();
            fragment.setArguments(bundle);
        }else {
            fragment = new MallCloseFragment();
            v_appbar_car.setClickable(false);
            v_linearlayout.setClickable(false);

        }
        return fragment;
    }

    /**
     * Cache of the loaded home data, null until a protocol call succeeds; the dialog callbacks
     * clear its notice counts in place.
     */
    private MallHomeBean mMoled;

    /**
     * Submits the protocol only while mMoled is null, so a successful load is reused on later
     * calls. If submit() returns false, null is returned and the next call tries again.
     */
    @Override
    public InitializeContarct.Moled onLoad() {
        if(mMoled==null){
            GetIndexGoodsListProtocol protocol = new GetIndexGoodsListProtocol(this);
            if(protocol.submit()){
                mMoled = (MallHomeBean) protocol.getData();
            }
        }
        return mMoled;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.id_mall_home_back){
            finish();
        }else
            if(view.getId() == R.id.id_appbar_car){
                TTQStatisticsManager.onEvent(this,"num_shop_tapAddCart");
                ShopingCarActivity.into(this);
        }else if(view.getId() == R.id.id_linearlayout_01){
            SearchGoodsActivity.into(this);
        }
        else
            if(view.getId() == R.id.id_appbar){
                if(homeAppBarDialog==null){
                    // The dialog top sits 10 pixels above the app bar's bottom edge; for example,
                    // Y 40 and height 120 give 150.
                    int dialogY = (int) v_appbar.getY() +v_appbar.getHeight() -10;
                    homeAppBarDialog = new HomeAppbarDialog(this,dialogY);
                    homeAppBarDialog.setClicklistener(new HomeAppbarDialog.Operation() {
                        @Override
                        public void review() {

                        }

                        @Override
                        public void vip() {
                        }

                        @Override
                        public void kefu() {

                        }
                        @Override
                        public void quan() {
                            // Clears the stored coupon count first; the commit triggers resume(),
                            // which removes the coupon share from the menu badge before the coupon
                            // screen opens.
                            sp.edit().putInt("quan_count",0).commit();
                            if (mMoled != null) mMoled.setCoupon_notice(0);
                            TTQStatisticsManager.onEvent(MallHomeActivity.this,"num_shop_tapCoupon");
                            CouPonActivity.into(MallHomeActivity.this);
                        }

                        @Override
                        public void ordel() {
                            // Same reset as quan(), applied to the order count and the order
                            // notice, then the order list opens.
                            sp.edit().putInt("ordel_count",0).commit();
                            if (mMoled != null) mMoled.setOrder_notice(0);
                            TTQStatisticsManager.onEvent(MallHomeActivity.this,"num_shop_tapOrder");
                            MyOrderActivity.into(MallHomeActivity.this);
                        }

                        @Override
                        public void freeCard() {

                        }
                    });
                }
                if(homeAppBarDialog!=null){
                    homeAppBarDialog.show();
                    // Needed on the first click because the dialog did not exist when resume()
                    // last ran, so its message, coupon and order counts were never set.
                    resume();
                }
        }

    }

    private HomeAppbarDialog homeAppBarDialog;

    /**
     * Bottom edge of the app bar within its parent, without the 10 pixel overlap used for the
     * dialog.
     */
    public int getTopHeight(){
        return (int) v_appbar.getY() +v_appbar.getHeight() ;
    }
    public static void into(Context context){
        Intent intent = new Intent(context, MallHomeActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an instance already in the task and finishes
        // the activities above it, instead of stacking a second home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    protected  void resume(){
        int m_c = sp.getInt("message_count",0);
        int q_c = sp.getInt("quan_count",0);
        int o_c = sp.getInt("ordel_count",0);
        // The menu badge shows the sum of the three counts; for example, 2 messages, 1 coupon and
        // 0 orders show 3, and a missing key counts as 0.
        notify_count2.show(m_c+q_c+o_c);
        if(homeAppBarDialog!=null){
            homeAppBarDialog.setMessNotifyCount(m_c);
            homeAppBarDialog.setQuanNotifyCount(q_c);
            homeAppBarDialog.setOrdelNotifyCount(o_c);
        }

        goods_car_num = sp.getInt("goods_car_num",0);
        // INVISIBLE hides the badge but keeps its layout space.
        if (goods_car_num == 0) {//不显示数量
            notify_count.setVisibility(View.INVISIBLE);
        } else {
            notify_count.setVisibility(View.VISIBLE);
            notify_count.setText(goods_car_num + "");
        }



    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so that preference writes made elsewhere stop
        // calling resume() on this destroyed activity.
        sp.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        resume();
    }
}
