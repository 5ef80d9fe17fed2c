/*
 * Shows the detail screen for one goods item, identified by an id read from a deep-link URI or
 * from an intent extra. onCreate reads the id, wires the three header tabs and their indicator
 * views, and calls openInitialize. onLoad fetches the detail bean once and caches it, and
 * createContentFragment passes that bean and rc_code to a GoodsDetailsaFragment that the tab
 * clicks then drive. The toolbar cart badge shows the "goods_car_num" preference and is refreshed
 * on resume, on any preference change and on window focus. The share menu item reaches ShareGoods
 * through a guest decorator that is installed only when the fragment is created.
 */
package so.ttq.tv3.mall.activites.goods;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.helper.ShareHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.mall.activites.createOrder.protocol.GetGoodsShareLinkProtocol;
import so.ttq.tv3.mall.activites.goods.imp.GoodsDetailsaFragment;
import so.ttq.tv3.mall.activites.goods.protocol.GetGoodsDetailProtocol;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.mall.weiget.RedHintBadgeActionProvider;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnMenuItemClickListenerDecorator;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;
import so.ttq.v3.utils.CheckUtil;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class GoodsDetailsaActivity extends BasisLoadSwipeActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Toolbar.OnMenuItemClickListener, View.OnClickListener {
    /**
     * Detail data cached by onLoad; it stays null until a load succeeds and is read by both the
     * fragment arguments and ShareGoods.
     */
    private GoodDetailsBean goodDetailsBean = null;
    private long goods_id;
    private GoodsDetailsaFragment fragment;
    private LinearLayout goods_frame, detailsa_frame, evaluate_frame;
    /**
     * Last cart count read from preferences, kept so that onWindowFocusChanged can re-apply it
     * without reading again.
     */
    private int goods_car_num;
    private SharedPreferences sp;
    private RedHintBadgeActionProvider mActionProvider;
    private View v1, v2, v3;
    private String rc_code;
    /**
     * Guest-wrapped listener for the share item; it is null until createContentFragment runs, so
     * until then id_menu_1 falls through to the default handling.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener;
    /**
     * Holds the most recent bitmap loaded for sharing; it is written on the worker thread and read
     * on the UI thread.
     */
    private Bitmap screenShot = null;

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes first so that the up arrow closes this screen rather than only relying on the
        // default up navigation.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_goodsdetailsa);
        setTitleText(R.string.mall_goods_title);

        Uri uri = getIntent().getData();
        // A deep-link URI takes precedence over the extra. Its goods_id query parameter must parse
        // as a long, or the screen finishes.
        if (uri != null) {
            try {
                goods_id = Long.parseLong(uri.getQueryParameter("goods_id"));
            } catch (NumberFormatException e) {
                finish();
                return;
            }
        } else {
            // -1 serves as the missing marker, so an intent without a goods_id extra closes the
            // screen at once.
            goods_id = getIntent().getLongExtra("goods_id", -1L);
            if (goods_id == -1L) {
                finish();
                return;
            }
        }
        // Null when the extra is absent, for example on a deep-link launch; it is passed on
        // unchanged to the fragment.
        rc_code = getIntent().getStringExtra("rc_code");

        sp = MallSpUtils.getSp(this);
        // Registered here and removed in onDestroy, which checks sp for null because an early
        // finish above returns before sp is assigned.
        sp.registerOnSharedPreferenceChangeListener(this);

        goods_frame = findViewById(R.id.id_appbar_tab_goods);
        detailsa_frame = findViewById(R.id.id_appbar_tab_detailsa);
        evaluate_frame = findViewById(R.id.id_appbar_tab_evaluate);

        goods_frame.setOnClickListener(this);
        detailsa_frame.setOnClickListener(this);
        evaluate_frame.setOnClickListener(this);

        v1 = findViewById(R.id.id_view_01);
        v2 = findViewById(R.id.id_view_02);
        v3 = findViewById(R.id.id_view_03);

        // The goods tab starts selected, which matches v1 as the first indicator.
        goods_frame.setSelected(true);
        TTQStatisticsManager.onEvent(this, "num_shop_tapGoods");

        openInitialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        showCarNum();
    }

    private void showCarNum() {
        // Defaults to 0 when no count has been stored; the badge only updates once the menu has
        // created mActionProvider.
        goods_car_num = sp.getInt("goods_car_num", 0);
        if (mActionProvider != null) {
            mActionProvider.setTextInt(goods_car_num);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_mall_home, menu);

        // The cart item's action provider draws the badge; its clicks go through
        // GuestOnClickListenerDecorator, which logs the event and opens the cart.
        mActionProvider = (RedHintBadgeActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.id_menu_2));
        mActionProvider.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TTQStatisticsManager.onEvent(GoodsDetailsaActivity.this, "num_shop_tapAddCart");
                ShopingCarActivity.into(GoodsDetailsaActivity.this);
            }
        }));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item (id_menu_1) is routed to the guest-wrapped listener, which ends in
        // onMenuItemClick and ShareGoods.
        if (item.getItemId() == R.id.id_menu_1 && menuItemClickListener != null) {
            return menuItemClickListener.onMenuItemClick(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 当根activity的焦点发生变化时回调(获取焦点或失去焦点)，
     *
     * @param hasFocus true获取焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the cached count and the cart icon on every focus change, whether the window
        // gains or loses focus, and relies on the options menu having been created first.
        mActionProvider.setTextInt(goods_car_num);
        mActionProvider.showIcon(R.drawable.icon_mall_home_car_d);
    }

    protected void ShareGoods() {
        // Runs off the UI thread. Only the first share-link entry is used, and the first goods
        // image is loaded at full size as a blocking call; sharing is skipped unless a share link
        // and at least one goods image exist. If the load fails or is interrupted, screenShot keeps its previous
        // value and sharing is skipped while it is null.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetGoodsShareLinkProtocol protocol = new GetGoodsShareLinkProtocol(GoodsDetailsaActivity.this, goods_id);
                if (protocol.submit() && protocol.getData() != null && !protocol.getData().isEmpty()
                        && goodDetailsBean != null && goodDetailsBean.getGoods_img_list() != null
                        && !goodDetailsBean.getGoods_img_list().isEmpty()) {
                    final String title = protocol.getData().get(0).getTitle();
                    final String content = protocol.getData().get(0).getSummary();
                    final String link = protocol.getData().get(0).getUrl();
                    final String pic = protocol.getData().get(0).getTitle_img();

                    try {
                        screenShot = Glide.with(GoodsDetailsaActivity.this).asBitmap()
                                .load(goodDetailsBean.getGoods_img_list().get(0).src)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(SIZE_ORIGINAL, SIZE_ORIGINAL)
                                .get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The file name is "ttq_good_" plus the current time in
                            // year_month_day_hour_minute_second form, so shares made in different
                            // seconds get different names.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                            if (screenShot != null) {
                                String imgFileName = "ttq_good_" + sdf.format(new Date());
                                String imgPath = TFileUtil.saveShareImg2Local(GoodsDetailsaActivity.this, screenShot, imgFileName);

                                new ShareHelper(GoodsDetailsaActivity.this).shareGood(GoodsDetailsaActivity.this, title, link, content, pic, title, goods_id, imgPath);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getFrameId() {
        return R.id.id_goodsdetailsa_frame;
    }

    @Override
    protected Fragment createContentFragment(InitializeContarct.Moled moled) {
        // Wraps this activity's own onMenuItemClick, so the share action passes the guest check
        // first.
        menuItemClickListener = new GuestOnMenuItemClickListenerDecorator(this);

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goodDetailsBean);
        bundle.putString("rc_code", rc_code);
        // The fragment receives the serialized bean under "data" and rc_code, and gets the three
        // indicator views so it can move them itself.
        Fragment fragment = Fragment.instantiate(this, GoodsDetailsaFragment.class.getCanonicalName(), bundle);
        this.fragment = (GoodsDetailsaFragment) fragment;

        this.fragment.setView(v1, v2, v3);
        return fragment;
    }

    @Override
    public InitializeContarct.Moled onLoad() {
        // Fetches only while nothing is cached, so repeated calls return the same bean; when the
        // request fails, null is returned.
        if (goodDetailsBean == null) {
            GetGoodsDetailProtocol goodsDetailProtocol = new GetGoodsDetailProtocol(this, goods_id);
            if (goodsDetailProtocol.submit()) {
                goodDetailsBean = goodsDetailProtocol.getData();
                //判断是否进行H5跳转，如果进行H5跳转则进行
                if (goodDetailsBean.getH5_url() != null && !goodDetailsBean.getH5_url().equals("")) {
                    WebActivityTest.into(this, goodDetailsBean.getH5_url(), "");
                    finish();
                }
            }
        }
        return goodDetailsBean;
    }

    public static void into(Context context, long goods_id) {
        // Without a network connection, as judged by CheckUtil.checkIsNet, nothing is started and
        // no intent is built.
        if (!CheckUtil.checkIsNet(context)) {
            return;
        }
        // This overload passes an empty rc_code, while the three-argument form forwards the
        // caller's value.
        Intent intent = createIntent(context, goods_id, "");
        context.startActivity(intent);
    }

    public static void into(Context context, long goods_id, String rc_code) {
        if (!CheckUtil.checkIsNet(context)) {
            return;
        }
        Intent intent = createIntent(context, goods_id, rc_code);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, long goods_id, String rc_code) {
        Intent intent = new Intent(context, GoodsDetailsaActivity.class);
        // NEW_TASK lets callers start the screen from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("rc_code", rc_code);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sp != null) {
            sp.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change re-reads the cart count and updates the badge if it exists.
        showCarNum();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_1) {
            ShareGoods();
            // Returns true to mark the share click as handled; any other item id is left to other
            // handlers.
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Tab taps that arrive before the content fragment exists are ignored.
        if (fragment == null) {
            return;
        }

        if (v.getId() == R.id.id_appbar_tab_goods) {
            // The goods and details tabs both call showReview and differ only in scrolling: to the
            // top, or through scrollToBottomScrollTop.
            fragment.showReview();
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.INVISIBLE);
            v3.setVisibility(View.INVISIBLE);

            fragment.scrollToTop();
        } else if (v.getId() == R.id.id_appbar_tab_detailsa) {
            fragment.showReview();
            v2.setVisibility(View.VISIBLE);
            v1.setVisibility(View.INVISIBLE);
            v3.setVisibility(View.INVISIBLE);

            fragment.scrollToBottomScrollTop();
        } else if (v.getId() == R.id.id_appbar_tab_evaluate) {
            // The evaluate tab calls showReviewAll and, unlike the other two tabs, does not
            // scroll.
            fragment.showReviewAll();
            v3.setVisibility(View.VISIBLE);
            v2.setVisibility(View.INVISIBLE);
            v1.setVisibility(View.INVISIBLE);
        }
    }
}
