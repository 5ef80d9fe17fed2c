/*
 * Product detail screen that opens only when a "goods_id" extra is present. onLoad fetches the
 * GoodDetailsBean once through GetGoodsDetailProtocol and caches it, and createContentFragment
 * hosts GoodsDetailsaFragment with that bean and the three tab indicator views. The three tab
 * headers move the fragment between sections and show the matching indicator. The toolbar share
 * item loads share link data and the first product image on a worker thread, then saves the image
 * and opens ShareHelper on the UI thread. A cart badge shows "goods_car_num" from the mall
 * preferences and is refreshed on resume and on every preference change.
 */
package so.ttq.mall.activites.goods;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import cn.pelnovia.talnelor.android.tools.helper.initialize.InitializeContarct;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import so.ttq.R;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.helper.ShareHelper;
import so.ttq.mall.activites.createOrder.protocol.GetGoodsShareLinkProtocol;
import so.ttq.mall.activites.goods.imp.GoodsDetailsaFragment;
import so.ttq.mall.activites.goods.protocol.GetGoodsDetailProtocol;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.mall.weiget.RedHintBadgeActionProvider;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnMenuItemClickListenerDecorator;
import so.ttq.v3.base.activity.BasisLoadSwipeActivity;
import so.ttq.v3.utils.CheckUtil;

/**
 * The activity is its own preference listener, toolbar item listener and tab click listener.
 * menuItemClickListener wraps this instance in the guest decorator.
 */
public class GoodsDetailsaActivity extends BasisLoadSwipeActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Toolbar
        .OnMenuItemClickListener,View.OnClickListener {

    private long goods_id;
    private GoodDetailsBean goodDetailsBean = null;
    private LinearLayout goods_frame, detailsa_frame, evaluate_frame;
    /**
     * Indicator views under the three tabs; onClick keeps exactly one of them visible, and the
     * fragment receives them through setView.
     */
    private View v1, v2, v3;
    // 做购物车数量显示
    private RedHintBadgeActionProvider mActionProvider;
    /**
     * The last count read from preferences, kept so that onWindowFocusChanged can reapply it
     * without reading again.
     */
    private int goods_car_num;
    private SharedPreferences sp;
    private Toolbar.OnMenuItemClickListener menuItemClickListener;
    private GoodsDetailsaFragment fragment;
    /**
     * Written by the worker thread in ShareGoods and read later on the UI thread.
     */
    private Bitmap screenShot = null;

    @Override
    public boolean onSupportNavigateUp() {
        scrollToFinishActivity();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_goodsdetailsa);
        setTitleText(R.string.mall_goods_title);

        // -1 marks a missing extra. The activity then finishes without creating sp, the listeners
        // or the content.
        goods_id = getIntent().getLongExtra("goods_id", -1);
        if (goods_id == -1) {
            finish();
        } else {
            sp = MallSpUtils.getSp(this);
            sp.registerOnSharedPreferenceChangeListener(this);

            goods_frame = (LinearLayout) findViewById(R.id.id_appbar_tab_goods);
            detailsa_frame = (LinearLayout) findViewById(R.id.id_appbar_tab_detailsa);
            evaluate_frame = (LinearLayout) findViewById(R.id.id_appbar_tab_evaluate);

            goods_frame.setOnClickListener(this);
            detailsa_frame.setOnClickListener(this);
            evaluate_frame.setOnClickListener(this);

            v1 = findViewById(R.id.id_view_01);
            v2 = findViewById(R.id.id_view_02);
            v3 = findViewById(R.id.id_view_03);

            goods_frame.setSelected(true);

            //统计 点击商品次数
            TTQStatisticsManager.onEvent(this, "num_shop_tapGoods");
            setIsDoubleClick(false);
            openInitialize();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 when the cart count was never stored.
        goods_car_num = sp.getInt("goods_car_num", 0);
        // The menu may not exist yet on the first resume; onCreateOptionsMenu sets the provider
        // later.
        if (mActionProvider != null) {
            mActionProvider.setTextInt(goods_car_num);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_mall_home, menu);
        final MenuItem menuItem = menu.findItem(R.id.id_menu_2);
        // Tapping the cart badge goes through GuestOnClickListenerDecorator before it logs the
        // event and opens the cart.
        mActionProvider = (RedHintBadgeActionProvider) MenuItemCompat.getActionProvider(menuItem);
        mActionProvider.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TTQStatisticsManager.onEvent(GoodsDetailsaActivity.this, "num_shop_tapAddCart");
                ShopingCarActivity.into(GoodsDetailsaActivity.this);
            }
        }));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean state = false;
        // If id_menu_1 is tapped while menuItemClickListener is still null, there is no break, so
        // control falls into default and the base class handles the item.
        switch (item.getItemId()) {
            case R.id.id_menu_1:
                if (menuItemClickListener != null) {
                    state = menuItemClickListener.onMenuItemClick(item);
                    break;
                }
            default:
                state = super.onOptionsItemSelected(item);
                break;
        }

        return state;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Reapplies the cached count when focus changes, without rereading preferences.
        mActionProvider.setTextInt(goods_car_num);
    }

    protected void ShareGoods() {
        // Both the protocol submit and Glide's get() block, so they run off the UI thread.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetGoodsShareLinkProtocol protocol = new GetGoodsShareLinkProtocol(GoodsDetailsaActivity.this,goods_id);
                if (protocol.submit()){
                    // The data is read as a raw List, and title, summary, url and head image all
                    // come from its first ShareLinkBean.
                    final String title = ((ShareLinkBean) ((List)protocol.getData()).get(0)).getTitle();
                    final String summary = ((ShareLinkBean) ((List)protocol.getData()).get(0)).getSummary();
                    final String url = ((ShareLinkBean) ((List)protocol.getData()).get(0)).getUrl();
                    final String headImgUrl = ((ShareLinkBean) ((List)protocol.getData()).get(0)).getTitle_img();
                    try {
                        // get() blocks until the full-size bitmap is ready. If it fails,
                        // screenShot keeps its previous value, and while that is null the UI step
                        // shares nothing.
                        screenShot = Glide.with(GoodsDetailsaActivity.this).load(goodDetailsBean.getGoods_img_list().get(0).src).asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The file name is "ttq_good_" followed by the current time down to
                            // the second, so shares made in different seconds are saved as
                            // different files.
                            SimpleDateFormat formate = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                            if (screenShot != null){
                                String path = TFileUtil.saveImg2Local(GoodsDetailsaActivity.this, screenShot
                                        ,"ttq_good"+"_"+formate.format(new Date()));
                                new ShareHelper(GoodsDetailsaActivity.this).shareGood(GoodsDetailsaActivity.this,title,url,summary,headImgUrl,goodDetailsBean.getGoods_name(),goods_id
                                        ,path);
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
    protected Fragment createContentFragment(InitializeContarct.Moled Moled) {
        // Created only together with the content fragment, so until then the share item falls to
        // the default handling in onOptionsItemSelected.
        menuItemClickListener = new GuestOnMenuItemClickListenerDecorator(this);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", goodDetailsBean);
        // The bundle becomes the fragment's arguments, and GoodsDetailsaFragment reads the bean
        // from them under "data".
        fragment = (GoodsDetailsaFragment) Fragment.instantiate(this, GoodsDetailsaFragment.class.getCanonicalName(), bundle);
        fragment.setView(v1, v2, v3);
        return fragment;
    }

    @Override
    public InitializeContarct.Moled onLoad() {
        // A bean that is already loaded is reused, so a repeated load does not fetch again; a
        // failed submit leaves it null, and null is returned.
        if (goodDetailsBean == null) {
            GetGoodsDetailProtocol protocol = new GetGoodsDetailProtocol(this, goods_id);
            if (protocol.submit()) {
                goodDetailsBean = (GoodDetailsBean) protocol.getData();
            }
        }
        return goodDetailsBean;
    }

    public static void into(Context context, long goods_id) {
        // Without a network the call does nothing. FLAG_ACTIVITY_NEW_TASK lets callers start the
        // screen from a Context that is not an Activity.
        if (CheckUtil.checkIsNet(context)) {
            Intent intent = new Intent(context, GoodsDetailsaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("goods_id", goods_id);
            context.startActivity(intent);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // sp stays null when onCreate finished early because goods_id was missing.
        if (sp != null) {
            sp.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any change to the mall preferences, whatever its key, reruns the badge refresh in
        // onResume.
        onResume();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean state = false;
        switch (item.getItemId()) {
            // The share item is reported as handled; any other id returns false.
            case R.id.id_menu_1:
                state = true;
                ShareGoods();
                break;
        }
        return state;
    }

    @Override
    public void onClick(View v) {
        // Tab taps are ignored until createContentFragment has created the fragment.
        if (fragment != null){
            switch (v.getId()) {
                case R.id.id_appbar_tab_goods:
                    // The goods and details tabs call showReview, while the evaluate tab calls
                    // showReviewAll; each tab then shows only its own indicator.
                    fragment.showReview();
                    v1.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    fragment.scrollToTop();
                    break;
                case R.id.id_appbar_tab_detailsa:
                    fragment.showReview();
                    v2.setVisibility(View.VISIBLE);
                    v1.setVisibility(View.INVISIBLE);
                    v3.setVisibility(View.INVISIBLE);
                    fragment.scrollToBottomScrollTop();
                    break;
                case R.id.id_appbar_tab_evaluate:
                    fragment.showReviewAll();
                    v3.setVisibility(View.VISIBLE);
                    v2.setVisibility(View.INVISIBLE);
                    v1.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }

    }
}
