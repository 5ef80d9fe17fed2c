/*
 * Shows the mall home screen: a toolbar with search, menu and cart buttons, and a ViewPager of
 * product-tag pages loaded on a background thread, with a sort bar that passes all, hot or price
 * sorting to the current page fragment. Badge counts are read from shared preferences and the chat
 * database. onStart registers a content observer and a preference listener that both call
 * showNotifyCounts, and onStop removes them. onActivityCreated starts the home data load unless an
 * adapter already exists, and it also fetches receivable coupons, showing a CouponDialog when any
 * come back. Background results return through the host Activity's runOnUiThread and are dropped
 * when mContext is null.
 */
package so.ttq.tv3.mall.activites.home.imp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.mall.activites.coupon.CouPonActivity;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.GetReceiveCouponListProtocol;
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationCenterActivity;
import so.ttq.tv3.mall.activites.home.GoodsIndexTagBean;
import so.ttq.tv3.mall.activites.home.MallHomeBean;
import so.ttq.tv3.mall.activites.home.adapter.IndexViewPagerAdapter;
import so.ttq.tv3.mall.activites.home.protocol.GetBottomGoodsListProtocol;
import so.ttq.tv3.mall.activites.myOrder.MyOrderActivity;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity;
import so.ttq.tv3.mall.activites.pinkage.PinkageBuyAty;
import so.ttq.tv3.mall.activites.searchGood.SearchGoodsActivity;
import so.ttq.tv3.mall.activites.shopingcar.ShopingCarActivity;
import so.ttq.tv3.mall.activites.vip.MallVipActivity;
import so.ttq.tv3.mall.dialog.CouponDialog;
import so.ttq.tv3.mall.dialog.HomeAppbarDialog;
import so.ttq.tv3.mall.dialog.TabMoreDialog;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

/**
 * 商城首页
 */
public class MallHomeFragment extends V3BasisFragment implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Shown in place of sl_root when the loaded home data reports a non-zero is_close.
     */
    private ImageView img_mall_close;
    /**
     * Main content container, hidden when the load fails or the mall is closed.
     */
    private LinearLayout sl_root;
    /**
     * Built only on the first successful load; later loads just call notifyDataSetChanged on it.
     */
    private IndexViewPagerAdapter viewAdapter;
    private Context mContext;
    /**
     * Set by setData or replaced by a successful background load; written on a worker thread and
     * read on the UI thread.
     */
    private MallHomeBean mallHomeBean;
    private boolean isNllDiscussionId = false;
    private TabMoreDialog tabMoreDialog;
    private HomeAppbarDialog homeAppBarDialog;
    private CouponDialog couponDialog;
    private ImageView iv_tab_more;
    private LinearLayout id_linearLayout;
    int count;
    private LinearLayout linearLayout_price;
    private TextView tv_all;
    private TextView tv_hot;
    private TextView tv_price;
    private ImageView img_price;
    private ViewPager mViewPager;
    private String discussionId;
    /**
     * Page fragment that receives sort changes; assigned only in onPageScrolled, from the
     * adapter's fragment list at the scrolled position.
     */
    private IndexViewPagerFragment indexViewPagerFragment;
    /**
     * Retry label; tapping it reloads the home data while no adapter has been built.
     */
    private TextView tv_lode_err;
    /**
     * 0 means no pager adapter has been built yet, and 1 means it has. The value is saved with
     * instance state and restored only while this instance still holds its adapter.
     */
    private int adapterTime = 0;
    /**
     * One shared list, handed by reference to the adapter and the TabMoreDialog; getIndexViewData
     * clears it and refills it from a worker thread.
     */
    private List<GoodsIndexTagBean> tags = new ArrayList<>();
    /**
     * Tag type of the selected page, used to preselect the matching entry when TabMoreDialog
     * opens.
     */
    private String tag_type;
    /**
     * Flipped on each price-sort tap; true after an ascending choice.
     */
    private boolean isAse = false;
    /**
     * searchType 0 means all, 1 means hot and 2 means price; it is sent with sortType to the page
     * fragment.
     */
    private int searchType = 0;
    private int sortType = 0;

    private Toolbar mToolbar;
    private View mToolbarParentLayout;

    /**
     * Both counts are reset to zero when the matching entry is opened from the menu dialog, which
     * also refreshes the badges through the preference listener.
     */
    public static final String ORDEL_COUNT = "ordel_count";//DES:订单通知数
    public static final String QUAN_COUNT = "quan_count";//DES:优惠券通知数
    /**
     * Assigned in onCreateView; onStart, onStop and showNotifyCounts all rely on it being set
     * first.
     */
    private SharedPreferences sp;
    private NotifyCountTextView mToolbarCartCount;
    private NotifyCountTextView mToolbarMenusCount;


    @Override
    public void onResume() {
        super.onResume();
        // Logs a statistics event every time the fragment resumes.
        TTQStatisticsManager.onEvent(getActivity(), "num_home_tapShop");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the badges before subscribing, so changes made while stopped still appear.
        showNotifyCounts();
        ((LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating")).registerContentObserver(ChatUriContarct.MSGS, true, mHomeNotifyCountObserver);
        sp.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating")).unregisterContentObserver(mHomeNotifyCountObserver);
        sp.unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also sets mContext and sp, which the later lifecycle callbacks and background tasks use.
        // Search and cart clicks go through GuestOnClickListenerDecorator, but the menus button
        // uses the plain listener.
        View view = inflater.inflate(R.layout.mall_fragment_home, null);
        mToolbar = V.$(view, R.id.v3_def_toolbar);

        mToolbarParentLayout = V.$(view, R.id.v3_def_toolbar_parentlayout);
        mToolbarCartCount = V.$(view, R.id.v3_mainpage_mall_toolbar_cart_count);
        mToolbarMenusCount = V.$(view, R.id.v3_mainpage_mall_toolbar_menus_count);
        mContext = getActivity();
        sp = MallSpUtils.getSp(mContext);
        view.findViewById(R.id.v3_mainpage_mall_toolbar_search).setOnClickListener(new GuestOnClickListenerDecorator(mToolbarMenuOnClickListener));
        view.findViewById(R.id.v3_mainpage_mall_toolbar_menus).setOnClickListener(mToolbarMenuOnClickListener);
        view.findViewById(R.id.v3_mainpage_mall_toolbar_cart).setOnClickListener(new GuestOnClickListenerDecorator(mToolbarMenuOnClickListener));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mContext == null) {
            new IllegalArgumentException("mContext 空");
        }
        sl_root = (LinearLayout) view.findViewById(R.id.sl_root);
        img_mall_close = (ImageView) view.findViewById(R.id.img_mall_close);
        tv_lode_err = (TextView) view.findViewById(R.id.id_lode_err);
        tv_lode_err.setOnClickListener(this);
        mViewPager = (ViewPager) view.findViewById(R.id.id_viewpager_01);
        id_linearLayout = (LinearLayout) view.findViewById(R.id.id_linearLayout_);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Depends on viewAdapter being set, which is true once the pager has an adapter
                // and scrolls.
                indexViewPagerFragment = (IndexViewPagerFragment) viewAdapter.getFragmentList().get(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tag_type in step with the page, and hides the sort bar on the first page
                // only.
                tag_type = tags.get(position).tag_type;

                if (position == 0) {
                    id_linearLayout.setVisibility(View.GONE);
                } else {
                    id_linearLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_tab_more = (ImageView) view.findViewById(R.id.id_tab_more);
        iv_tab_more.setOnClickListener(this);
        linearLayout_price = (LinearLayout) view.findViewById(R.id.id_linearlayout_price);
        linearLayout_price.setOnClickListener(this);
        tv_all = (TextView) view.findViewById(R.id.id_textview_all);
        tv_all.setOnClickListener(this);
        tv_hot = (TextView) view.findViewById(R.id.id_textview_hot);
        tv_hot.setOnClickListener(this);
        tv_price = (TextView) view.findViewById(R.id.id_textview_price);
        img_price = (ImageView) view.findViewById(R.id.id_imageView_price);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "adapter" and read back in onActivityCreated.
        outState.putInt("adapter", adapterTime);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved value is used only when this instance still holds an adapter; a newly created
        // instance has viewAdapter null, so adapterTime stays 0 and the data reloads.
        if (savedInstanceState != null && viewAdapter != null)
            adapterTime = savedInstanceState.getInt("adapter");

        if (adapterTime == 0)
            getIndexViewData();

        // Runs on every onActivityCreated, whether or not the home data is reloaded.
        getReceiveCouponList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_lode_err) {
            // A retry happens only before any adapter exists; after that the tap does nothing.
            if (adapterTime == 0) {
                sl_root.setVisibility(View.VISIBLE);
                tv_lode_err.setVisibility(View.GONE);
                getIndexViewData();
            }
        } else if (v.getId() == R.id.id_linearLayout_01) {
        } else if (v.getId() == R.id.id_linearLayout_02) {
        } else if (v.getId() == R.id.id_linearLayout_03) {
            TTQStatisticsManager.onEvent(mContext, "num_shop_tapPoints");
            MyIntegralActivity.into(mContext);
        } else if (v.getId() == R.id.id_linearLayout_04) {

        } else if (v.getId() == R.id.id_tab_more) {
            // The dialog exists only after the first successful load, so taps before then do
            // nothing.
            if (tabMoreDialog != null) {
                tabMoreDialog.setRadioChecked(tag_type);
                tabMoreDialog.show();
            }
        } else if (v.getId() == R.id.id_textview_all) {
            tv_all.setTextColor(getResources().getColor(R.color.fout_color_blue));
            tv_hot.setTextColor(getResources().getColor(R.color.color_999999));
            tv_price.setTextColor(getResources().getColor(R.color.color_999999));
            // All is 0/0 and hot is 1/1; each choice also resets the price arrow to its neutral
            // icon.
            searchType = 0;
            sortType = 0;
            indexViewPagerFragment.setSearchOrsortType(searchType, sortType);
            img_price.setImageResource(R.drawable.mall_home_price);

        } else if (v.getId() == R.id.id_textview_hot) {
            tv_all.setTextColor(getResources().getColor(R.color.color_999999));
            tv_hot.setTextColor(getResources().getColor(R.color.fout_color_blue));
            tv_price.setTextColor(getResources().getColor(R.color.color_999999));
            searchType = 1;
            sortType = 1;
            indexViewPagerFragment.setSearchOrsortType(searchType, sortType);
            img_price.setImageResource(R.drawable.mall_home_price);
        } else if (v.getId() == R.id.id_linearlayout_price) {
            tv_all.setTextColor(getResources().getColor(R.color.color_999999));
            tv_hot.setTextColor(getResources().getColor(R.color.color_999999));
            tv_price.setTextColor(getResources().getColor(R.color.fout_color_blue));
            searchType = 2;
            // Alternates on each tap: the first tap sets isAse true, sortType 0 and the ascending
            // icon, and the second sets isAse false, sortType 1 and the descending icon.
            if (isAse) {
                isAse = false;
                sortType = 1;
                img_price.setImageResource(R.drawable.mall_home_desc);
            } else {
                isAse = true;
                sortType = 0;
                img_price.setImageResource(R.drawable.mall_home_asc);
            }
            indexViewPagerFragment.setSearchOrsortType(searchType, sortType);
        }
    }

    /**
     * Submits the coupon request on a ThreadUtil worker, parses the data string as a CouPonBean
     * list, and shows the dialog on the UI thread only when the list is non-empty. A
     * ProtocolException is only printed.
     */
    private void getReceiveCouponList() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetReceiveCouponListProtocol protocol = new GetReceiveCouponListProtocol();
                try {
                    AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if (parcel.isSucceed()) {
                        final List<CouPonBean> couPonBeans = (List<CouPonBean>) GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<List<CouPonBean>>() {
                        }.getType());
                        if (couPonBeans != null && couPonBeans.size() > 0) {
                            if (mContext == null)
                                return;
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An existing dialog keeps the coupon list it was first built
                                    // with and is simply shown again.
                                    if (couponDialog == null) {
                                        couponDialog = new CouponDialog(mContext, couPonBeans);
                                    }
                                    couponDialog.show();
                                }
                            });

                        }
                    }
                } catch (Protocol.ProtocolException pe) {
                    pe.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取主界面数据
     */
    private void getIndexViewData() {
        // Cleared on the calling thread before the worker starts, so the adapter's shared list is
        // empty until the response arrives.
        tags.clear();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final GetBottomGoodsListProtocol protocol = new GetBottomGoodsListProtocol(mContext, "0", 0, 1, 1, 1);
                // On success the tags are appended off the UI thread and the view updates are
                // posted back; on failure the retry label is shown.
                if (protocol.submit()) {
                    mallHomeBean = (MallHomeBean) protocol.getData();
                    tags.addAll(mallHomeBean.getTags());
                    if (mContext == null)
                        return;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A zero is_close shows the content; any other value hides it and
                            // shows the closed image.
                            if (mallHomeBean.getIs_close() == 0) {
                                sl_root.setVisibility(View.VISIBLE);
                                img_mall_close.setVisibility(View.GONE);
                            } else {
                                //商城关闭
                                sl_root.setVisibility(View.GONE);
                                img_mall_close.setVisibility(View.VISIBLE);
                            }

                            if (viewAdapter == null) {
                                // Marks the adapter as built, which blocks retries and is saved
                                // with instance state.
                                adapterTime = 1;
                                viewAdapter = new IndexViewPagerAdapter(getFragmentManager(), tags, mViewPager);

                                if (tabMoreDialog == null) {
                                    // Returning here when detached also skips attaching the
                                    // adapter, even though viewAdapter and adapterTime are already
                                    // set.
                                    if (getActivity() == null)
                                        return;
                                    // The first tag's type becomes the dialog's initial selection.
                                    tag_type = tags.get(0).tag_type;
                                    // The dialog's y offset is the bottom edge of the toolbar
                                    // parent minus the status bar height; for example, y 0 and
                                    // height 200 with a 60 px status bar give 140.
                                    tabMoreDialog = new TabMoreDialog(mContext, tag_type, (int) (mToolbarParentLayout.getY() + mToolbarParentLayout.getHeight()) - getResources().getDimensionPixelSize(R.dimen.v3_def_status_bar_height));
                                    tabMoreDialog.setClicklistener(new TabMoreDialog.Operation() {
                                        @Override
                                        public void tab(int type) {
                                            // For a type of 13222 the pager jumps to the last
                                            // page; otherwise it moves to the index whose tag_type
                                            // equals the type as a string, so type 5 with tag
                                            // types "0" and "5" selects page 1.
                                            for (int i = 0; i < tags.size(); i++) {
                                                if ("13222".equals(type + "")) {
                                                    mViewPager.setCurrentItem(tags.size() - 1);
                                                } else if (tags.get(i).tag_type.equals(type + "")) {
                                                    mViewPager.setCurrentItem(i);
                                                }
                                            }
                                        }
                                    });
                                }
                                if (tabMoreDialog != null)
                                    tabMoreDialog.setTabData(tags);
                                // After the adapter is attached, the first page fragment gets the
                                // pager reference and page 0 is selected.
                                mViewPager.setAdapter(viewAdapter);
                                if (viewAdapter.getFragmentList().size() > 0) {
                                    IndexViewPagerFragment fragment = (IndexViewPagerFragment) viewAdapter.getFragmentList().get(0);
                                    fragment.setViewPage(mViewPager);
                                    mViewPager.setCurrentItem(0);
                                }
                            } else {
                                // Later loads refill the same tags list in place, so notifying the
                                // existing adapter is enough.
                                viewAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                } else {
                    if (mContext == null)
                        return;
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On failure the content is hidden and the retry label is shown.
                            sl_root.setVisibility(View.GONE);
                            tv_lode_err.setVisibility(View.VISIBLE);
                        }
                    });

                    // Shows the protocol's failure message, called from the worker thread.
                    THintUtil.t(protocol.getDataPackage().message);
                }
            }
        });
    }

    /**
     * Returns this for chaining; a later successful load replaces the value.
     */
    public MallHomeFragment setData(MallHomeBean mallHomeBean) {
        this.mallHomeBean = mallHomeBean;
        return this;
    }

    /* 首页导航顶部按钮点击监听*/
    private View.OnClickListener mToolbarMenuOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.v3_mainpage_mall_toolbar_menus) {
                showMenusDialog();
            } else if (v.getId() == R.id.v3_mainpage_mall_toolbar_search) {
                SearchGoodsActivity.into(getContext());
            } else if (v.getId() == R.id.v3_mainpage_mall_toolbar_cart) {
                // Cart taps are logged against the application context before the cart screen
                // opens.
                TTQStatisticsManager.onEvent(AppAgentX.getApplication(), "num_shop_tapAddCart");
                ShopingCarActivity.into(getContext());
            }
        }
    };

    /**
     * 点击更多
     */
    private void showMenusDialog() {
        // Built lazily once; its y offset is the toolbar parent's bottom edge minus a fixed 10 and
        // the status bar height.
        if (homeAppBarDialog == null) {
            int dialogY = (int) mToolbarParentLayout.getY() + mToolbarParentLayout.getHeight() - 10 - DeminUtils.getStatusBarHeight(mContext);

            homeAppBarDialog = new HomeAppbarDialog(mContext, dialogY);
            homeAppBarDialog.setClicklistener(new HomeAppbarDialog.Operation() {
                @Override
                public void vip() {
                    MallVipActivity.into(mContext);
                }

                @Override
                public void kefu() {
                    ChatingTransferAty.intoCustomerServiceChating(getContext());
                }

                @Override
                public void quan() {
                    // commit writes the zero before the coupon screen opens; while the fragment is
                    // started, the preference listener then refreshes the badges.
                    sp.edit().putInt(QUAN_COUNT, 0).commit();
                    TTQStatisticsManager.onEvent(mContext, "num_shop_tapCoupon");
                    CouPonActivity.into(mContext);
                }

                @Override
                public void freeCard() {
                    startActivity(PinkageBuyAty.enterIntent(mContext));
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
        if (homeAppBarDialog != null) {
            homeAppBarDialog.show();
            // Updates the badges after showing, so the dialog's counts are current.
            showNotifyCounts();
        }

    }

    /*主页消息通知内容监听*/
    private ContentObserver mHomeNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            switch (ChatUriContarct.matchCode(uri)) {
                // Only match code 2003 refreshes the counts; other URIs are ignored.
                case 2003: {
                    //消息刷新
                    showNotifyCounts();
                    break;
                }
            }
        }
    };

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change in this preference file triggers a full badge refresh.
        showNotifyCounts();
    }

    /**
     * 显示购物消息通知数目
     */
    protected void showNotifyCounts() {
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        int quanNum = sp.getInt(QUAN_COUNT, 0);
        int orderNum = sp.getInt(ORDEL_COUNT, 0);
        // Unread message count for room type 2, from the chat database.
        int mess = api.loadTypeRoomMsgUnReadCountByTypes(2);
        int goodcars = sp.getInt("goods_car_num", 0);
        showMallCarNotifyCount(goodcars);
        int mallNum = quanNum + orderNum + mess;
        showMallMenusNotifyCount(mallNum);
        showMallNavNotifyCount(goodcars + mallNum);
        // The dialog's own counts are updated only after it has been built.
        if (homeAppBarDialog != null) {
            homeAppBarDialog.setQuanNotifyCount(quanNum);
            homeAppBarDialog.setOrdelNotifyCount(orderNum);
            homeAppBarDialog.setMessNotifyCount(mess);
        }
    }

    private void showMallCarNotifyCount(int count) {
        mToolbarCartCount.show(count);
    }

    private void showMallMenusNotifyCount(int count) {
        mToolbarMenusCount.show(count);
    }

    private void showMallNavNotifyCount(int count) {
        // If the host activity is not a MainContract, the ClassCastException is swallowed and the
        // nav hint is left unchanged.
        try {
            ((MainContract) getActivity()).getPresenter().getToolbarPresenter().setMallNotifyHint(count);
        } catch (ClassCastException cce) {
        }
    }
}
