/*
 * Shows the mall home screen: a toolbar with search, menu and cart buttons that carry unread-count
 * badges, and a swipeable tab pager of goods pages with an all/hot/price filter bar. Tab data is
 * fetched on a worker thread through GetBottomGoodsListProtocol. The UI thread then builds the
 * pager adapter, the tab strip and the "more tabs" dialog from the returned tags. Badge counts
 * come from the mall SharedPreferences and the local chat unread count. They refresh whenever
 * either source changes while the fragment is started, since onStart registers both listeners and
 * onStop unregisters them. Filter taps go to the page fragment named by the pager's latest scroll
 * callback.
 */
package so.ttq.mall.activites.home.imp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.mall.activites.coupon.CouPonActivity;
import so.ttq.mall.activites.editEvaluation.EvaluationCenterActivity;
import so.ttq.mall.activites.home.GoodsIndexTagBean;
import so.ttq.mall.activites.home.MallHomeBean;
import so.ttq.mall.activites.home.adapter.IndexViewPagerAdapter;
import so.ttq.mall.activites.home.protocol.GetBottomGoodsListProtocol;
import so.ttq.mall.activites.myOrder.MyOrderActivity;
import so.ttq.mall.activites.myintegral.MyIntegralActivity;
import so.ttq.mall.activites.searchGood.SearchGoodsActivity;
import so.ttq.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.mall.dialog.HomeAppbarDialog;
import so.ttq.mall.dialog.TabMoreDialog;
import so.ttq.mall.utils.MallSpUtils;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.DeminUtils;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.App;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;

/**
 * 描述:商城
 */

public class MallHomeFragment extends V3BasisFragment implements View.OnClickListener,SharedPreferences.OnSharedPreferenceChangeListener{
    int count;
    private SlidingTabLayout mPagerSlidingTabStrip ;
    private MallHomeBean mallHomeBean;
    private ViewPager mViewPager;
    private IndexViewPagerAdapter  viewAdapter;
    private Context mContext;
    private ImageView iv_tab_more;
    private IndexViewPagerFragment indexViewPagerFragment;
    private TabMoreDialog tabMoreDialog;
    private LinearLayout linearLayout_price;
    private TextView tv_all,tv_hot,tv_price;
    private ImageView img_price,img_mall_close;
    private LinearLayout id_linearLayout;
    private boolean isNllDiscussionId=false;
    private LinearLayout sl_root;
    private String discussionId;
    private int adapterTime=0;
    /**
     * Tag list shared by the pager adapter, the tab dialog and onPageSelected; getIndexViewData
     * clears and refills it, and page positions index straight into it.
     */
    private List<GoodsIndexTagBean> tags=new ArrayList<>();
    /**
     * tag_type of the selected page, used to pre-check the matching entry each time the "more"
     * dialog opens.
     */
    private String tag_type;
    /**
     * Direction flag for the price filter; it flips on every price tap, and the all and hot
     * filters never reset it.
     */
    private boolean isAse=false;
    private int searchType=0;//默认全部
    /**
     * Sent to the page fragment together with searchType: all sends 0/0, hot sends 1/1, and price
     * sends 2 with 0 or 1 depending on direction.
     */
    private int sortType=0;
    private  SharedPreferences sp;

    private NotifyCountTextView mToolbarCartCount;
    private NotifyCountTextView mToolbarMenusCount;
    private HomeAppbarDialog homeAppBarDialog;
    private Toolbar mToolbar;
    private View mToolbarParentLayout;

    /**
     * Preference keys for the coupon and order badge counts; the menu dialog resets each one to 0
     * when its entry is opened.
     */
    public static final String QUAN_COUNT = "quan_count";
    public static final String ORDEL_COUNT = "ordel_count";

    @Override
    public void onResume() {
        super.onResume();
        TTQStatisticsManager.onEvent(getActivity(), "num_home_tapShop");

    }
    @Override
    public void onStart() {
        super.onStart();
        // Refreshing here picks up changes made while stopped, because the listeners below are
        // active only between onStart and onStop; sp is set in onCreateView, which runs before
        // this.
        showNotifyCounts();
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        api.registerContentObserver(ChatUriContarct.MSGS, true, mHomeNotifyCountObserver);
        sp.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must unregister the same observer and listener instances that onStart registered, so the
        // chat store and the preferences stop calling back into this fragment once it is stopped.
        LocalChatApi api = (LocalChatApi)Apis.get("so.ttq.v3.Apis.Tag:chating");
        api.unregisterContentObserver(mHomeNotifyCountObserver);
        sp.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mall_fragment_home, null);
        this.mToolbar = (Toolbar)V.$(view, R.id.v3_def_toolbar);
        this.mToolbarParentLayout = (View)V.$(view, R.id.v3_def_toolbar_parentlayout);
        this.mToolbarCartCount = (NotifyCountTextView)V.$(view, R.id.v3_mainpage_mall_toolbar_cart_count);
        this.mToolbarMenusCount = (NotifyCountTextView)V.$(view, R.id.v3_mainpage_mall_toolbar_menus_count);
        // mContext is the host activity; later code casts it to Activity for runOnUiThread and
        // MyIntegralActivity.into.
        this.mContext = getActivity();
        sp = MallSpUtils.getSp(mContext);
        // The three toolbar buttons share one listener that dispatches on the view id.
        view.findViewById(R.id.v3_mainpage_mall_toolbar_search).setOnClickListener(mToolbarMenuOnClickListener);
        view.findViewById(R.id.v3_mainpage_mall_toolbar_menus).setOnClickListener(mToolbarMenuOnClickListener);
        view.findViewById(R.id.v3_mainpage_mall_toolbar_cart).setOnClickListener(mToolbarMenuOnClickListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mContext==null){
            new IllegalArgumentException("mContext 空");
        }
        sl_root=(LinearLayout) view.findViewById(R.id.sl_root);
        img_mall_close=(ImageView) view.findViewById(R.id.img_mall_close);
        mViewPager = (ViewPager) view.findViewById(R.id.id_viewpager_01);
        mPagerSlidingTabStrip= (SlidingTabLayout) view.findViewById(R.id.id_PagerSlidingTabStrip);
        mPagerSlidingTabStrip.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The strip is bound to the pager only after the adapter is built, so viewAdapter
                // is set here; the size check skips switching when the adapter holds no pages.
                if (viewAdapter.getFragmentList().size() > 0) {
                    mViewPager.setCurrentItem(position);
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        id_linearLayout=(LinearLayout) view.findViewById(R.id.id_linearLayout_);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Filter taps in onClick are sent to this fragment, which is looked up from the
                // position reported by the latest scroll callback.
                indexViewPagerFragment= (IndexViewPagerFragment) viewAdapter.getFragmentList().get(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the filter bar and every other page shows it.
                tag_type=tags.get(position).tag_type;
                if(position==0){
                    id_linearLayout.setVisibility(View.GONE);
                }
                else{
                    id_linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_tab_more=(ImageView) view.findViewById(R.id.id_tab_more);
        iv_tab_more.setOnClickListener(this);
        linearLayout_price=(LinearLayout) view.findViewById(R.id.id_linearlayout_price);
        linearLayout_price.setOnClickListener(this);
        tv_all=(TextView) view.findViewById(R.id.id_textview_all);
        tv_all.setOnClickListener(this);
        tv_hot=(TextView) view.findViewById(R.id.id_textview_hot);
        tv_hot.setOnClickListener(this);
        tv_price=(TextView) view.findViewById(R.id.id_textview_price);
        img_price=(ImageView) view.findViewById(R.id.id_imageView_price);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the fetch flag under "adapter" so onActivityCreated can read it back.
        outState.putInt("adapter",adapterTime);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState!=null&&viewAdapter!=null){
            adapterTime=savedInstanceState.getInt("adapter");
        }
        // The data is fetched only while adapterTime is 0. The adapter sets it to 1 once built,
        // and the saved value is taken back only while this instance still holds its adapter, so
        // a recreated fragment fetches again.
        if(adapterTime==0){
            getIndexViewData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_linearLayout_03:
                TTQStatisticsManager.onEvent(mContext, "num_shop_tapPoints");
                MyIntegralActivity.into((Activity) mContext);
                break;
            case R.id.id_tab_more://更多
                // The dialog is created only after the first successful fetch, so this button does
                // nothing before then.
                if(tabMoreDialog!=null){
                    tabMoreDialog.setRadioChecked(tag_type);
                    tabMoreDialog.show();
                }
                break;
            case R.id.id_textview_all://全部
                tv_all.setTextColor(getResources().getColor(R.color.fout_color_blue));
                tv_hot.setTextColor(getResources().getColor(R.color.color_999999));
                tv_price.setTextColor(getResources().getColor(R.color.color_999999));
                // Selecting all sends 0/0 and puts the price icon back to its neutral image.
                searchType=0;
                sortType=0;
                indexViewPagerFragment.setSearchOrsortType(searchType,sortType);
                img_price.setImageResource(R.drawable.mall_home_price);
                break;
            case R.id.id_textview_hot://热门
                tv_all.setTextColor(getResources().getColor(R.color.color_999999));
                tv_hot.setTextColor(getResources().getColor(R.color.fout_color_blue));
                tv_price.setTextColor(getResources().getColor(R.color.color_999999));
                searchType=1;
                sortType=1;
                indexViewPagerFragment.setSearchOrsortType(searchType,sortType);
                img_price.setImageResource(R.drawable.mall_home_price);
                break;
            case R.id.id_linearlayout_price://价格
                tv_all.setTextColor(getResources().getColor(R.color.color_999999));
                tv_hot.setTextColor(getResources().getColor(R.color.color_999999));
                tv_price.setTextColor(getResources().getColor(R.color.fout_color_blue));
                searchType=2;
                // The first price tap sets isAse to true, sortType to 0 and the ascending icon;
                // the next tap sets sortType to 1 and the descending icon, and so on. Because all
                // and hot leave isAse untouched, coming back to price continues from the last
                // direction.
                if(isAse){
                    isAse=false;
                    sortType=1;
                    img_price.setImageResource(R.drawable.mall_home_desc);
                }
                else{
                    isAse=true;
                    sortType=0;
                    img_price.setImageResource(R.drawable.mall_home_asc);
                }
                indexViewPagerFragment.setSearchOrsortType(searchType,sortType);
                break;
        }
    }

    private void getIndexViewData() {
        //获取数据
        tags.clear();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread. The bean and tags are stored, and the UI updated, only
                // when submit() returns true, so a failed request leaves the screen as it was.
                GetBottomGoodsListProtocol getBottomGoodsListProtocol=new GetBottomGoodsListProtocol(mContext,"0",0,1,1,1);
                if(getBottomGoodsListProtocol.submit()){
                    mallHomeBean=  (MallHomeBean) getBottomGoodsListProtocol.getData();
                    tags.addAll(mallHomeBean.getTags());
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may be detached by the time this runs; returning early
                            // keeps the code from touching its views.
                            if(getActivity()==null){
                                return;
                            }
                            // is_close equal to 0 shows the mall content; any other value hides it
                            // and shows the closed image instead.
                            if(mallHomeBean.getIs_close()==0){
                                sl_root.setVisibility(View.VISIBLE);
                                img_mall_close.setVisibility(View.GONE);
                            }
                            else{
                                sl_root.setVisibility(View.GONE);
                                img_mall_close.setVisibility(View.VISIBLE);
                            }

                            // On the first load, adapterTime becomes 1 and the offscreen limit is
                            // set to the tag count, so every tab page stays alive while switching.
                            // Later loads only call notifyDataSetChanged.
                            if(viewAdapter==null){
                                adapterTime=1;
                                mViewPager.setOffscreenPageLimit(tags.size());
                                viewAdapter=new IndexViewPagerAdapter(getFragmentManager(),tags,mViewPager);
                                if(tabMoreDialog==null){
                                    tag_type=tags.get(0).tag_type;
                                    // The dialog's top is the bottom edge of the toolbar parent
                                    // minus the status bar dimension; for example Y 0, height 150
                                    // and a 60px status bar give 90.
                                    tabMoreDialog=new TabMoreDialog(mContext,tag_type,((int) (mToolbarParentLayout.getY() + mToolbarParentLayout.getHeight()) - getResources().getDimensionPixelSize(R.dimen.v3_def_status_bar_height)));
                                    tabMoreDialog.setClicklistener(new TabMoreDialog.Operation() {
                                        @Override
                                        public void tab(int tag_type) {
                                            // Scans every tag and moves to each index whose
                                            // tag_type string equals the chosen value; a chosen
                                            // value of 13222 jumps to the last tab instead of
                                            // matching.
                                            for (int i=0;i<tags.size();i++){
                                                if("13222".equals(tag_type+"")){
                                                    mViewPager.setCurrentItem(tags.size()-1);
                                                }
                                                else {
                                                    if (tags.get(i).tag_type.equals(tag_type + "")) {
                                                        mViewPager.setCurrentItem(i);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                                if(tabMoreDialog!=null){
                                    tabMoreDialog.setTabData(tags);
                                }
                                mViewPager.setAdapter(viewAdapter);
                                // Only the first page is handed a reference to the pager here, and
                                // only when the adapter produced pages.
                                if (viewAdapter.getFragmentList().size() > 0) {
                                    ((IndexViewPagerFragment) viewAdapter.getFragmentList().get(0)).setViewPage(mViewPager);
                                    mViewPager.setCurrentItem(0);
                                }
                            }
                            else{
                                viewAdapter.notifyDataSetChanged();
                            }
                            // setViewPager reads the tab titles from the pager's adapter, so it
                            // has to follow setAdapter on the first load.
                            mPagerSlidingTabStrip.setViewPager(mViewPager);
                            for(int i=0; i<tags.size();i++){
                                // Preselects the tab stored under "mallType", then writes "0" back
                                // so the request applies once; with the default "0", any tag whose
                                // tag_type is "0" is selected.
                                if(tags.get(i).tag_type.equals(MallSpUtils.getSp(mContext).getString("mallType","0"))){
                                    mViewPager.setCurrentItem(i);
                                    MallSpUtils.getSp(mContext).edit().putString("mallType","0").commit();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Stores the bean and returns this for chaining; the next successful fetch replaces it.
     */
    public MallHomeFragment setData(MallHomeBean mallHomeBean){
        this.mallHomeBean=mallHomeBean;
        return this;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A change to any key refreshes all badges, including the cart count and the chat unread
        // count.
        showNotifyCounts();
    }

    /**
     * Example: coupons 2, orders 1, chat unread 3 and cart 4 give a cart badge of 4, a menu badge
     * of 6 and a navigation hint of 10; the dialog counters update only once the dialog exists.
     */
    protected void showNotifyCounts() {
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        int quanCount = sp.getInt(QUAN_COUNT, 0);
        int ordelCount = sp.getInt(ORDEL_COUNT, 0);
        int msgsCount = api.loadTypeRoomMsgUnReadCountByTypes(2);

        int goods_car_num = sp.getInt("goods_car_num", 0);
        showMallCarNotifyCount(goods_car_num);
        showMallMenusNotifyCount(quanCount + ordelCount + msgsCount);
        showMallNavNotifyCount(quanCount + ordelCount + msgsCount + goods_car_num);
        if (homeAppBarDialog != null) {
            homeAppBarDialog.setQuanNotifyCount(quanCount);
            homeAppBarDialog.setOrdelNotifyCount(ordelCount);
            homeAppBarDialog.setMessNotifyCount(msgsCount);
        }
    }

    private void showMallCarNotifyCount(int count) {
        this.mToolbarCartCount.show(count);
    }

    private void showMallMenusNotifyCount(int count) {
        this.mToolbarMenusCount.show(count);
    }
    private void showMallNavNotifyCount(int count)
    {
        try
        {
            // When the host activity is not a MainContract, the ClassCastException is swallowed
            // and the navigation hint stays as it was.
            MainContract mainContract = (MainContract)getActivity();
            mainContract.getPresenter().getToolbarPresenter().setMallNotifyHint(count);
        }catch (ClassCastException e)
        {

        }
    }

    private void showMenusDialog() {
        if (this.homeAppBarDialog == null) {
            // The dialog is built once and reused. Example: Y 0 and height 150 give 140, and on
            // API 19 and up a 60px status bar brings it to 80.
            int top = (int) this.mToolbarParentLayout.getY() + this.mToolbarParentLayout.getHeight() - 10;

            if (Build.VERSION.SDK_INT >= 19) {
                top -= DeminUtils.getStatusBarHeight(mContext);
            }

            this.homeAppBarDialog = new HomeAppbarDialog(mContext, top);
            this.homeAppBarDialog.setClicklistener(new HomeAppbarDialog.Operation() {
                @Override
                public void kefu() {
                    ChatingTransferAty.intoCustomerServiceChating(getContext());
                }

                @Override
                public void quan() {
                    // Clearing the count with commit fires the preference listener while started,
                    // which refreshes the badges.
                    sp.edit().putInt(QUAN_COUNT, 0).commit();
                    TTQStatisticsManager.onEvent(mContext, "num_shop_tapCoupon");
                    CouPonActivity.into(mContext);
                }

                @Override
                public void ordel() {
                    sp.edit().putInt(ORDEL_COUNT, 0).commit();
                    TTQStatisticsManager.onEvent(mContext, "num_shop_tapOrder");
                    MyOrderActivity.into(mContext);
                }

                @Override
                public void review() {
                    EvaluationCenterActivity.into(mContext);
                }
            });
        }
        // The counts are refreshed after show so the dialog's own counters match the current
        // values.
        if (this.homeAppBarDialog != null) {
            this.homeAppBarDialog.show();
            showNotifyCounts();
        }
    }

    private View.OnClickListener mToolbarMenuOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.v3_mainpage_mall_toolbar_search://搜索
                    SearchGoodsActivity.into(getContext());
                    break;
                case R.id.v3_mainpage_mall_toolbar_menus://更多
                    showMenusDialog();
                    break;
                case R.id.v3_mainpage_mall_toolbar_cart://购物车
                    TTQStatisticsManager.onEvent(App.getApplication(), "num_shop_tapAddCart");
                    ShopingCarActivity.into(MallHomeFragment.this.getContext());
                    break;
            }
        }
    };

    private ContentObserver mHomeNotifyCountObserver= new ContentObserver(App.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Only the match code 2003 triggers a refresh; other changes under the message URI are
            // ignored.
            int code = ChatUriContarct.matchCode(uri);
            switch (code) {
                case 2003:
                    showNotifyCounts();
                    break;
            }
        }
    };
}
