/*
 * Drives the home tab screen: a scroll page whose toolbar fades in past 240 px of scroll, a top
 * pager whose pages and dot indicator auto-advance on a five-second timer, the latest blood sugar
 * reading with its target range, special-topic images, an article list, course and mall sections,
 * and unread-count badges. Network data is fetched by protocol requests on ThreadUtil or ThreadKit
 * workers, and the results are posted back with runOnUiThread. The last reading comes from
 * TTQDBCoreEngine on the UI thread. Observers, a preferences listener and two broadcast receivers
 * trigger partial refreshes; each is registered and released in paired lifecycle callbacks. The
 * scene response kept in homeRecommendBean is read by the pager callbacks, the timer, and the
 * course and mall builders, so those paths depend on getSceneInfo having completed.
 */
package so.ttq.framework.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.ColorRes;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.kits.ThreadKit;
import com.belbefen.core.widget.popup.TopTipsPopup;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import pellavia.MediaManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.BloodAnalyzeActivity;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.activites.DiaryContentActivity;
import so.ttq.activites.SearchActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.adapter.imp.HomeListAdapter;
import so.ttq.adapter.pageadapter.HomeTopViewPageAdapter;
import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.domain.info.HomeStatisticsInfo;
import so.ttq.framework.fragment.protocol.GetSceneInfoProtocol;
import so.ttq.framework.fragment.protocol.HomeRecommendBean;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.manager.homedisplay.TTQHomeDisplayManager;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.net.outdated.Net_GivingCourses;
import so.ttq.pool.BloodSugarMeasurePointPool;
import so.ttq.protocol.iprivate.get.GetPushProtocol;
import so.ttq.protocol.iprivate.get.GetSpecialTopicProtocol;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.course.adapter.CourseAllMyAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.foodlib.activity.FoodLibIndexActivity;
import so.ttq.tv3.foodlib.protocol.GetFoodlibTemplateProtocol;
import so.ttq.tv3.mall.utils.MallSpUtils;
import so.ttq.tv3.mall.weiget.RedHintBadgeActionProvider;
import so.ttq.ui.layout.AutoHeightViewPage;
import so.ttq.ui.layout.HomeBgStaticsLayout;
import so.ttq.ui.viewmodels.MainViewModel;
import so.ttq.ui.viewmodels.WenYiPartViewModel;
import so.ttq.ui.weiget.BounceZoomScrollView;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.ClickUtils;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAty2;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnMenuItemClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.signin.GetSignInInfoProtocol2;
import so.ttq.v3.activites.signin.SignInActivity_V3;
import so.ttq.v3.activites.signin.SignInfoNetSource;
import so.ttq.AppAgentX;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v4.manager.globaldlg.GlobalDlgArgsService;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.dlgs.givecourse.GiveCoures;
import so.ttq.v4.ui.dlgs.givecourse.GiveCouresDlg;
import so.ttq.v4.ui.dlgs.givecourse.GiveCoursesDlgFgmt;

/**
 * 首页
 */

public class HomeContent extends V3BasisFragment implements BounceZoomScrollView.OnScrollChangedListener{
    private static final String TAG = HomeContent.class.getSimpleName();
    public static final String SHOW_VLF_TAG = "is_vlFView_show";
    public static final String REFRESH_TOP_TAG = "refresh_top_tag";
    public static final String SHOW_VLF_VIEW = "vlFView";
    public static final String SHOW_VLF_DATA_TAG = "is_vlFView_data";
    private ViewFlipper mViewFlipper;
    private LocalChatApi mLocalChatApi;
    private RecyclerView recyclerview_course;//课程列表
    /**
     * Filled by initSpecialTopicView with four image views; setSpecialTopic binds entries to them
     * by index.
     */
    private List<ImageView> ivw_topics = new ArrayList<>();//专题分类
    /**
     * Backs homeListAdapter directly: loadHomeArticle changes this same list on the UI thread and
     * then notifies the adapter.
     */
    private List<HomeDisplayEntry> articleInfos = new ArrayList<>();//糖友圈的内容
    /**
     * Set by onActivityResult for request 15 or 16, then read and cleared by the next onResume so
     * that resume skips rewinding the top animation.
     */
    private boolean hasResult = false;//有返回结果

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the badges before the observers are attached, so counts that changed while
        // stopped are shown at once.
        showNotifyCounts();
        // Paired with the unregister calls in onStop, so these three observers are active only
        // between onStart and onStop.
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mHomeNotifyCountObserver);
        // mArticleSPObserver is registered here through ArticleModule and also directly on the
        // preferences object in onResume.
        ArticleModule.register(mArticleSPObserver);
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLocalChatApi.unregisterContentObserver(mHomeNotifyCountObserver);
        ArticleModule.unregister(mArticleSPObserver);
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);
    }

    /**
     * Lets onResume tell the first resume, which follows the loads started in onActivityCreated,
     * apart from later ones.
     */
    private boolean isFirstIn = true;
    /**
     * Records which colour onScrollChanged last faded to, so the fade runs once per crossing of
     * the 240 px threshold rather than on every scroll event.
     */
    private boolean isTransparent = true;
    private RedHintBadgeActionProvider mCustomerServiceNotifyCountProvider, mMsgsNotifyCountProvider;
    private View mEnterGroupBtn;
    private AutoHeightViewPage heightWrapContentViewPage;
    private HomeListAdapter homeListAdapter;
    /**
     * The single five-second scene timer; sceneChange replaces it, and onHide, onPause and
     * onDestroy cancel it.
     */
    private CountDownTimer timer;
    /**
     * Parsed scene response; it is written on a worker thread in getSceneInfo and read afterwards
     * on the UI thread.
     */
    private HomeRecommendBean homeRecommendBean;
    private HomeTopViewPageAdapter homeTopViewPageAdapter;
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Index of the selected inner banner, reported by the adapter callback and used to place the
     * lit dot.
     */
    private int bannerPage;
    private LinearLayout ly_top_indicator;
    /**
     * Number of indicator dots: 1 for the first page, plus 1 when an H5 page exists, plus the
     * banner count. It is kept across instance state.
     */
    private int pageSize = 1;
    private ViewPager.OnPageChangeListener mScenePageChangeListener;
    /**
     * bannerPageSize is the banner count reported by the adapter; hotIndex is the position in
     * hotSearchArray shown in the search hint.
     */
    private int bannerPageSize, hotIndex;
    private RecyclerView home_listview;
    private LinearLayout ly_glu_add;
    private LinearLayout ly_mall_img;
    private TextView tv_glu_value;
    private TextView tv_glu_time;
    private ImageView ic_add_01, ic_add_02;
    private TextView tv_search_hot;
    private TextView tv_glu_unit;
    private TextView tv_glu_target;
    private BounceZoomScrollView reboundScrollView;
    private View view;
    private HomeBgStaticsLayout mBgStaticsLayout;
    private JSONArray hotSearchArray;
    private ImageView img_good1;
    private ObjectAnimator objectAnimator;
    private BroadcastReceiver mBatInfoReceiver;
    private BroadcastReceiver refreshTopReceiver;
    private SharedPreferences mArticleSP;
    private View rl_course;//课程布局
    private View rl_mall;//商城布局
    private TopTipsPopup tipsPopup;
    private SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter inte = new IntentFilter();
        inte.addAction(SHOW_VLF_VIEW);

        IntentFilter filter = new IntentFilter();
        filter.addAction(REFRESH_TOP_TAG);
        // Registered on the activity here and unregistered only in onDestroy, so top refresh
        // broadcasts are received even while the fragment is stopped or hidden.
        refreshTopReceiver = new RefreshTopReceiver();
        getActivity().registerReceiver(refreshTopReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept in the view field because indicator() looks up the dot container from
        // it on every call.
        view = inflater.inflate(R.layout.fragment_content_home, container, false);
        mArticleSP = ArticleModule.getSharePreferences(getContext());
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        mTopSearch = V.$(view, R.id.id_ly_search);
        mTopSearch.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getContext(), "num_home_search");
            startActivity(new Intent(getContext(), SearchActivity.class));
        }));

        mToolbar = V.$(view, R.id.v3_def_toolbar);
        mToolbarParentLayout = V.$(view, R.id.v3_def_toolbar_parentlayout);
        // Shift binds tighter than &, so this tests bit 7 of the identity flags: identity 128 or
        // 129 gives 1, identity 127 gives 0. When set, the alternate menu with a customer service
        // item is inflated and the search box margins widen to 60 and 90 dp.
        boolean is_eastern_medicine = (Config.User.createMemberHelper().get("identity", 0) >> 7 & 1) > 0;
        if (is_eastern_medicine) {
            new SupportMenuInflater(mToolbar.getContext()).inflate(R.menu.v3_menu_mainpage_home2, mToolbar.getMenu());
            // Only this branch creates the customer service provider, so it stays null otherwise;
            // showNotifyCounts checks for null before using it.
            mCustomerServiceNotifyCountProvider = (RedHintBadgeActionProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.v3_mainpage_home_menu_customerservice));
            mCustomerServiceNotifyCountProvider.showIcon(R.drawable.ico_serve);
            mCustomerServiceNotifyCountProvider.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                TTQStatisticsManager.onEvent(getActivity(), "num_home_tapMessageBtn");
                ChatRoomsAty2.into(getContext(), "客服列表", 2);
            }));
            FrameLayout.LayoutParams mParams = (FrameLayout.LayoutParams) mTopSearch.getLayoutParams();
            mParams.setMargins(DeminUtils.dip2px(getActivity(), 60.0F), 0, DeminUtils.dip2px(getActivity(), 90.0F), 0);
            mTopSearch.setLayoutParams(mParams);
        } else {
            new SupportMenuInflater(mToolbar.getContext()).inflate(R.menu.v3_menu_mainpage_home, mToolbar.getMenu());
        }
        // Both menu variants need the my item, because its provider is cast and used here without
        // a null check.
        mMsgsNotifyCountProvider = (RedHintBadgeActionProvider) MenuItemCompat.getActionProvider(mToolbar.getMenu().findItem(R.id.v3_mainpage_home_menu_my));
        mMsgsNotifyCountProvider.showIcon(R.drawable.ic_home_menu_my);
        mMsgsNotifyCountProvider.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getActivity(), "num_home_tapUserCenter");
            UserInfoEnterLogic.enterUserInfoLauncher(getContext(), null);
        }));
        // Only the search item is handled; returning false leaves other items unconsumed.
        mToolbar.setOnMenuItemClickListener(new GuestOnMenuItemClickListenerDecorator(item -> {
            if (item.getItemId() == R.id.v3_mainpage_home_menu_search) {
                startActivity(new Intent(getContext(), SearchActivity.class));
                return true;
            }
            return false;
        }));
        heightWrapContentViewPage = V.$(view, R.id.view_page_height);
        rl_course = V.$(view, R.id.id_rl_course);
        rl_mall = V.$(view, R.id.id_rl_mall);
        tv_glu_time = V.$(view, R.id.id_glu_time);
        ic_add_01 = V.$(view, R.id.ic_add_01);
        ic_add_02 = V.$(view, R.id.ic_add_02);
        tv_glu_unit = V.$(view, R.id.id_glu_unit);
        tv_glu_value = V.$(view, R.id.id_glu_value);
        tv_search_hot = V.$(view, R.id.id_tv_search_hot);
        ly_top_indicator = V.$(view, R.id.ly_top_indicator);
        ly_mall_img = V.$(view, R.id.id_ly_mall_img);
        mViewFlipper = V.$(view, R.id.id_view_flipper);
        new WrapContentLinearLayoutManager(getActivity()).setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_course = V.$(view, R.id.id_recyclerview_course);
        recyclerview_course.setLayoutManager(mLayoutManager);
        // Adds a white divider of width 10 between the horizontal course cards.
        recyclerview_course.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 10, Color.parseColor("#ffffff")));
        LogManager.e("view>>>>onCreateView>>>>>" + view);
        return view;
    }

    private View mToolbarParentLayout;
    private Toolbar mToolbar;
    private ImageView mToolbarUserIcon;
    private View mDesignOfLoveView;//点击回弹显示的View
    private LinearLayout mTopSearch;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDesignOfLoveView = V.$(view, R.id.app_design_of_love_view);
        // Starts hidden so the toolbar shows; the zoom listener set in onActivityCreated toggles
        // the two views.
        showDesignOfLoveView(false);
        mToolbarUserIcon = V.$(view, R.id.v3_mainpage_home_toolbar_icon);
        mToolbarUserIcon.setOnClickListener(new GuestOnClickListenerDecorator(v -> SignInActivity_V3.intoIndex(getActivity())));

        view.findViewById(R.id.id_ly_food).setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getContext(), "num_home_tapFoodBank");
            FoodLibIndexActivity.into(getActivity());
        }));
        ly_glu_add = (LinearLayout) view.findViewById(R.id.id_ly_glu_add);
        ly_glu_add.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getActivity(), "num_addRd_tapSaveToAdd");
            long now = System.currentTimeMillis();
            MediaManager.getInstance(getActivity()).play(R.raw.record_sound);
            EditRecordv3.intoEventInsert(getActivity(), now);
        }));
        view.findViewById(R.id.id_ly_glu).setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getContext(), "num_home_tapBGDiary");
            DiaryContentActivity.into(getActivity());
        }));
        view.findViewById(R.id.id_ly_saccharify).setOnClickListener(new GuestOnClickListenerDecorator(v -> BloodAnalyzeActivity.into(getActivity())));
        tv_glu_target = V.$(view, R.id.id_glu_target);
        tv_glu_target.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getActivity(), "num_home_tapTarget");
            BloodSugarTarget.into(getActivity());
        }));
        view.findViewById(R.id.tv_see_all).setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getActivity(), "num_home_tapChoicenessCourseOrAll");
            BottomNavigationMainActivity.studyInto(getActivity(), 1);
        }));
        view.findViewById(R.id.tv_to_mall).setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getActivity(), "num_home_tapMallOrAll");
            BottomNavigationMainActivity.mallInto(getActivity());
        }));
        mEnterGroupBtn = view.findViewById(R.id.app_enter_group_btn);
        mEnterGroupBtn.setOnClickListener(v -> {
            // Reads homeRecommendBean directly, so the link is available only once getSceneInfo
            // has filled it; showSceneInfo is what sets this button's visibility.
            if (!TextUtils.isEmpty(homeRecommendBean.wx_url)) {
                startActivity(WebActivityTest.createIntoIntent(getContext(), homeRecommendBean.wx_url));
            }
        });
        img_good1 = view.findViewById(R.id.img_good_1);
        img_good1.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            TTQStatisticsManager.onEvent(getActivity(), "num_home_tapMallOrAll");
            // Opens the first good in the list; its image is loaded into img_good1 from index 0 in
            // setImgSize.
            SampleEnter.enterFromApp(getActivity(), homeRecommendBean.goodList.get(0).redirect_url);
        }));
        // Must run before the adapter setup below, because it assigns home_listview,
        // mBgStaticsLayout and reboundScrollView from getView(), which is non-null only once
        // onCreateView has returned.
        initView();

        IntentFilter batInfoIntent = new IntentFilter();
        batInfoIntent.addAction(Intent.ACTION_DATE_CHANGED);
        // Drops a receiver left by an earlier view of this fragment, so a recreated view does not
        // register a second one.
        if (mBatInfoReceiver != null) {
            getActivity().unregisterReceiver(mBatInfoReceiver);
        }
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                // Calls onResume directly when the date changes, reloading the latest reading,
                // badge images and the daily sign-in without a lifecycle change.
                HomeContent.this.onResume();
            }
        };
        getActivity().registerReceiver(mBatInfoReceiver, batInfoIntent);


        homeListAdapter = new HomeListAdapter(getActivity(), articleInfos);
        home_listview.setAdapter(homeListAdapter);
        homeTopViewPageAdapter = new HomeTopViewPageAdapter(getChildFragmentManager(), heightWrapContentViewPage);
        heightWrapContentViewPage.setAdapter(homeTopViewPageAdapter);//Fragment --- ViewPage
        // Keeps three pages on each side of the current one alive, so pages are not rebuilt while
        // the timer cycles through them.
        heightWrapContentViewPage.setOffscreenPageLimit(3);
        mBgStaticsLayout.setFragmentAdapter(homeTopViewPageAdapter);
        // When the statistics layout slides, the pager returns to the first page and the
        // five-second timer restarts.
        mBgStaticsLayout.setCallBack(new HomeBgStaticsLayout.CallBack() {
            @Override
            public void slide() {
                heightWrapContentViewPage.setCurrentItem(0);
                sceneChange();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so a recreated fragment restores the dot and banner counts in onActivityCreated
        // before the scene request returns.
        outState.putInt("pageSize", pageSize);
        outState.putInt("bannerPageSize", bannerPageSize);
        super.onSaveInstanceState(outState);
    }

    private SharedPreferences.OnSharedPreferenceChangeListener mArticleSPObserver = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, final String s) {
            // Each key written through ArticleModule maps to one partial refresh: the comment key
            // to the badges, the article key to the list, the carousel key to the photo request.
            // Other keys are ignored.
            switch (s) {
                case "ArticleModule.Key:HomeComments":
                    showNotifyCounts();
                    break;
                case "ArticleModule.Key:HomeArticle":
                    getHomeArticle();
                    break;
                case "ArticleModule.Key:HomeCarousel":
                    getHomePhoto();
                    break;
            }
        }
    };

    private ContentObserver mHomeNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // Only URIs that match code 2003 refresh the badges; every other chat URI change is
            // ignored.
            switch (ChatUriContarct.matchCode(uri)) {
                case 2003:
                    showNotifyCounts();
                    L.d(TAG, "HomeNotifyUri=" + uri);
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // reboundScrollView was assigned in initView during onViewCreated, which runs before this
        // callback.
        reboundScrollView.setOnZoomActionListener(new BounceZoomScrollView.OnZoomActionListener() {
            @Override
            public void onStartZoomAction() {
                showDesignOfLoveView(true);
            }

            @Override
            public void onEndZoomAction() {
                showDesignOfLoveView(false);
            }
        });
        // Restores the counts saved in onSaveInstanceState; on a first creation both keep their
        // field defaults.
        if (savedInstanceState != null) {
            pageSize = savedInstanceState.getInt("pageSize");
            bannerPageSize = savedInstanceState.getInt("bannerPageSize");
        }
        // The four requests run on separate worker tasks and each posts its own UI update, so
        // their completion order is not fixed.
        getSpecialTopics();
        getHomeArticle();
        getTemplate();
        getSceneInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when memberID() returns -1, so the avatar and level images are loaded only when
        // a member id is stored.
        if (Config.User.memberID() != -1L) {
            showToolbarUserIcon();
            showToolbarUserLevel();
        }
        requestGetLastBg();
        mArticleSP.registerOnSharedPreferenceChangeListener(mArticleSPObserver);
        sp = MallSpUtils.getSp(getActivity());

        mBgStaticsLayout.notifyDataChange();
        // The first resume comes right after the initial load and is skipped. On later resumes, if
        // no result came back for request 15 or 16 and the tab is visible, the top animation is
        // rewound. Activity results are delivered before onResume, so hasResult reflects the
        // activity that just closed.
        if (isFirstIn) {
            isFirstIn = false;
        } else {
            if (!hasResult && !isHidden()) {
                if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
                    homeTopViewPageAdapter.getAnimFragment().getmAnimManager().back();
                }
            }
            hasResult = false;
        }
        // Runs on every resume; once a day's sign-in succeeds, the stored date makes later calls
        // that day return early.
        autoSign();
    }

    private void requestGetLastBg() {//最新一次血糖
        // Writes a default target label first, so the no-record branch below still shows a target.
        showSugarTarget();
        RecordBean mRecordEntry = TTQDBCoreEngine.getInstance().loadLastFullRecord();
        // No record: only the add icon ic_add_02 stays visible, while value, unit, time and the
        // other add icon are hidden.
        if (mRecordEntry == null) {
            tv_glu_time.setVisibility(View.GONE);
            ic_add_01.setVisibility(View.GONE);
            ic_add_02.setVisibility(View.VISIBLE);
            tv_glu_unit.setVisibility(View.GONE);
            tv_glu_value.setVisibility(View.GONE);
            return;
        }
        ic_add_01.setVisibility(View.VISIBLE);
        ic_add_02.setVisibility(View.GONE);
        tv_glu_unit.setVisibility(View.VISIBLE);
        tv_glu_value.setVisibility(View.VISIBLE);
        mRecordEntry.clean();
        tv_glu_value.setText(mRecordEntry.bloodSugarEntry.valueText());
        tv_glu_time.setVisibility(View.VISIBLE);
        // The formatted date has its month character replaced by a dash and its day character
        // removed, then the measure point text follows after two spaces.
        tv_glu_time.setText(TDateUtil.longformatType1_05(mRecordEntry.mDateLine).replace("月", "-").replace("日", "") + "  " + mRecordEntry.bloodSugarEntry.getInfo().measurePointText());
        // Statuses 5 and 3 each pick their own text colour and background; any other status,
        // including unexpected ones, falls to the third style.
        switch (BloodSugarColorStatusHelper.newInstance().value2Status(((RecordBloodSugarBean) mRecordEntry.bloodSugarEntry).value, ((RecordBloodSugarBean) mRecordEntry.bloodSugarEntry).measurePoint)) {
            case 5:
                tv_glu_value.setTextColor(Color.parseColor("#06B777"));
                ly_glu_add.setBackgroundResource(R.drawable.home_glu_value_g);
                break;
            case 3:
                tv_glu_value.setTextColor(Color.parseColor("#1bb8ce"));
                ly_glu_add.setBackgroundResource(R.drawable.home_glu_value_b);
                break;
            default:
                tv_glu_value.setTextColor(Color.parseColor("#FEDCE3"));
                ly_glu_add.setBackgroundResource(R.drawable.home_glu_value_r);
                break;
        }
        // The label uses the user's saved bounds for the default point of the record's timestamp.
        // A point outside 1 to 9 leaves name empty, so only the prefix is shown.
        BloodSugarTargetBean bloodSugarTargetBean = Config.User.loadSugarTarget();
        String name = "";
        switch (BloodSugarMeasurePointPool.defualtPoint(mRecordEntry.mDateLine)) {
            case 1:
            case 3:
            case 5:
                name = "空腹或餐前 " + bloodSugarTargetBean.mealBeginMin + "-" + bloodSugarTargetBean.mealBeginMax;
                break;
            case 2:
            case 4:
            case 6:
                name = "餐后 " + bloodSugarTargetBean.mealEndMin + "-" + bloodSugarTargetBean.mealEndMax;
                break;
            case 7:
                name = "睡前 " + bloodSugarTargetBean.sleepMin + "-" + bloodSugarTargetBean.sleepMax;
                break;
            case 8:
                name = "凌晨 " + bloodSugarTargetBean.dawnBeforeMin + "-" + bloodSugarTargetBean.dawnBeforeMax;
                break;
            case 9:
                name = "随机 " + bloodSugarTargetBean.min + "-" + bloodSugarTargetBean.max;
                break;
        }
        tv_glu_target.setText("目标：" + name);
    }

    public void showSugarTarget() {
        String name = "";
        // Fixed ranges chosen by the default point for the current time; requestGetLastBg
        // overwrites this when a record exists. A point outside 1 to 9 gives an empty range.
        switch (BloodSugarMeasurePointPool.defualtPoint(System.currentTimeMillis())) {
            case 1:
            case 3:
            case 5:
                name = "空腹或餐前 5.0-8.0";
                break;
            case 2:
            case 4:
            case 6:
                name = "餐后 5.0-10.0";
                break;
            case 7:
                name = "睡前 6.7-10.0";
                break;
            case 8:
                name = "凌晨 4.5-10.0";
                break;
            case 9:
                name = "随机 4.5-10.0";
                break;
        }
        tv_glu_target.setText("目标：" + name);

    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        LogManager.d(TAG, "homecontent onhideChange hidden=" + hidden);
        // Show and hide by fragment transactions do not pass through onStart or onStop, so the
        // refresh and the timer stop are handled here as well.
        if (hidden) {
            onHide();
        } else {
            onShow();
        }
    }

    protected void onShow() {
        requestGetLastBg();
        if (hotSearchArray != null) {
            // Advances the hot-search hint cyclically: with three terms, hotIndex goes 0, 1, 2, 0
            // on successive shows. Nothing changes until getHomeArticle has stored the array.
            if (hotIndex < hotSearchArray.length() - 1) {
                hotIndex++;
            } else {
                hotIndex = 0;
            }
            tv_search_hot.setText("大家都在搜：" + hotSearchArray.optString(hotIndex));
        }
        LogManager.e("homecontent onshow----->");
        mBgStaticsLayout.notifyDataChange();
    }

    protected void onHide() {
        // Stops the top animation and the scene timer while hidden, so neither keeps running
        // behind another tab.
        if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
            homeTopViewPageAdapter.getAnimFragment().getmAnimManager().stop();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
    private void autoSign() {
        // Returns early for a stored member id of 0 or below, so no request is sent.
        final long memberId = Config.User.createMemberHelper().get("memberID", 0L);
        if (memberId <= 0L) {
            return;
        }
        final SharedPreferences preferences = BottomNavigationMainActivity.getSharedPreferences(requireContext());
        // The key includes the member id, so each account on the device tracks its own last auto
        // sign-in day.
        String date = preferences.getString("main_auto_sign_date_" + memberId, "");
        if (!TextUtils.isEmpty(date)) {
            if (TextUtils.equals(date, CommonTools.dateFormatToYMd(Calendar.getInstance().getTimeInMillis()))) {
                return;
            }
        }
        // The request runs off the UI thread. The date is stored only when the response reports
        // sign_in, so a failed or negative response lets the next resume try again. showSignPopup
        // moves to the UI thread itself.
        ThreadKit.execute(() -> {
            try {
                AppDataParcel parcel = (AppDataParcel) new GetSignInInfoProtocol2().submit();
                if (parcel.isSucceed()) {
                    GetSignInInfoProtocol2.Parcel parcel1 = GetSignInInfoProtocol2.analysis(parcel);
                    if (parcel1.sign_in) {
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("main_auto_sign_date_" + memberId, CommonTools.dateFormatToYMd(Calendar.getInstance().getTimeInMillis()));
                        edit.apply();
                        showSignPopup(parcel1.sign_info);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
            homeTopViewPageAdapter.getAnimFragment().getmAnimManager().stop();
        }
        // Pairs with the registration in onResume, so the preferences listener is active only
        // while resumed.
        mArticleSP.unregisterOnSharedPreferenceChangeListener(mArticleSPObserver);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppAgentX.destroyMainHandler();
        if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
            homeTopViewPageAdapter.getAnimFragment().getmAnimManager().stop();
        }
        // Both receivers were registered on the activity, so they are unregistered from it:
        // mBatInfoReceiver from onViewCreated and refreshTopReceiver from onCreate.
        if (mBatInfoReceiver != null) {
            getActivity().unregisterReceiver(mBatInfoReceiver);
        }
        if (refreshTopReceiver != null) {
            getActivity().unregisterReceiver(refreshTopReceiver);
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    void initView() {
        // getView() is non-null only after onCreateView returns, so this must be called from
        // onViewCreated or later.
        reboundScrollView = (BounceZoomScrollView) ViewUtil.$(getView(), R.id.svw_home);
        mBgStaticsLayout = (HomeBgStaticsLayout) ViewUtil.$(getView(), R.id.bg_statics_layout);
        home_listview = (RecyclerView) ViewUtil.$(getView(), R.id.home_listview);
        home_listview.setHasFixedSize(true);

        // The list never scrolls on its own; the enclosing bounce scroll view moves it.
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_listview.setLayoutManager(layoutManager);
        home_listview.setFocusable(false);
        // This fragment receives the scroll offsets in onScrollChanged, which drives the toolbar
        // fade and restarts the scene timer.
        reboundScrollView.setOnScrollListener(this);

        //专题
        initSpecialTopicView();
    }

    private void showDesignOfLoveView(boolean isShow) {
        // The two views swap places: during a zoom the toolbar area is INVISIBLE, which keeps its
        // layout space, and the design-of-love view is shown.
        if (isShow) {
            mToolbarParentLayout.setVisibility(View.INVISIBLE);
            mDesignOfLoveView.setVisibility(View.VISIBLE);
        } else {
            mToolbarParentLayout.setVisibility(View.VISIBLE);
            mDesignOfLoveView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request codes 15 and 16 are handled; any other code or result
        // returns here.
        if (Activity.RESULT_OK != resultCode || (requestCode != 15 && requestCode != 16)) {
            return;
        }
        // Set before the extras are read, so the following onResume skips the rewind even when the
        // extras are missing.
        hasResult = true;
        double value = data.getDoubleExtra("data1", -1);
        int score = data.getIntExtra("data2", -1);
        // Both extras default to -1, so the pair is passed to the animation only when both were
        // supplied and the tab is visible. A supplied value of exactly -1 counts as absent as
        // well.
        if (value != -1 && score != -1 && !isHidden()) {
            if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
                homeTopViewPageAdapter.getAnimFragment().getmAnimManager().record(value, score);
            }
        }
    }

    public void getHomeArticle() {
        // Runs on a worker thread: articles first, then the hot-search terms. A protocol error
        // from the hot-search call is printed and leaves the previous array in place.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                loadHomeArticle();
                GetHotSearchProtocol getHotSearchProtocol = new GetHotSearchProtocol();
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) getHotSearchProtocol.submit();
                    if (appDataParcel.isSucceed()) {
                        // Assigned on the worker thread; the posted UI step resets the index and
                        // shows the first term.
                        hotSearchArray = appDataParcel.getDataJSONArray();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hotIndex = 0;
                                    tv_search_hot.setText("大家都在搜：" + hotSearchArray.optString(hotIndex));
                                }
                            });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * synchronized serialises the calls on this fragment, whether they come from activity creation
     * or the preferences listener, so two fetches do not interleave.
     */
    public synchronized void loadHomeArticle() {
        GetPushProtocol protocol = GetPushProtocol.getHomeArticle(AppAgentX.getApplication(), System.currentTimeMillis(), 5);
        if (protocol.submit()) {
            String result = (String) protocol.getData();
            final List<HomeDisplayEntry> displayEntryList = new HomeDisplaysParser().parse(result);
            // A null or empty parse result, or a detached fragment, leaves the list unchanged.
            if (displayEntryList != null && displayEntryList.size() > 0 && getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<HomeDisplayEntry> tmp;
                        // At most five parsed entries are merged: with seven entries, only indexes
                        // 0 to 4 are kept. removeAll then addAll replaces entries equal to the new
                        // ones instead of duplicating them, and the list is re-sorted by the
                        // entries' natural order before the adapter is notified.
                        if (displayEntryList.size() <= 5) {
                            tmp = displayEntryList;
                        } else {
                            tmp = displayEntryList.subList(0, 5);
                        }
                        articleInfos.removeAll(tmp);
                        articleInfos.addAll(tmp);
                        Collections.sort(articleInfos);
                        homeListAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }


    public void getHomePhoto() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetPushProtocol protocol = GetPushProtocol.getHomePhoto(AppAgentX.getApplication());
                if (protocol.submit()) {
                    String result = (String) protocol.getData();
                    ((TTQHomeDisplayManager) TTQHomeDisplayManager.getManager()).executeSavingPhotos(result);
                    final List<HomeDisplayEntry> displayEntryList = new HomeDisplaysParser().parse(result);
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setHomePhoto(displayEntryList);
                            }
                        });

                }
            }
        });
    }

    /**
     * 收集轮播图地址，结果目前未被使用
     *
     * @param images
     */
    public void setHomePhoto(List<HomeDisplayEntry> images) {
        if (images == null)
            return;
        List<String> photoUrls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            photoUrls.add(images.get(i).photoUrl);
        }
    }


    public void initSpecialTopicView() {
        // Clears first so that a rebuilt view does not keep image views from an old layout.
        ivw_topics.clear();
        ImageView ivw_zhuanti_0 = (ImageView) ViewUtil.$(getView(), R.id.ivw_zhuanti_0);
        ImageView ivw_zhuanti_1 = (ImageView) ViewUtil.$(getView(), R.id.ivw_zhuanti_1);
        ImageView ivw_zhuanti_2 = (ImageView) ViewUtil.$(getView(), R.id.ivw_zhuanti_2);
        ImageView ivw_zhuanti_3 = (ImageView) ViewUtil.$(getView(), R.id.ivw_zhuanti_3);
        ivw_topics.add(ivw_zhuanti_0);
        ivw_topics.add(ivw_zhuanti_1);
        ivw_topics.add(ivw_zhuanti_2);
        ivw_topics.add(ivw_zhuanti_3);
        for (ImageView imageView : ivw_topics) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTQStatisticsManager.onEvent(getContext(), "num_home_tapTheme");
                    // The event is logged before the quick-click check, so rapid repeat taps are
                    // counted but not acted on.
                    if (ClickUtils.isQuickClick()) {
                        return;
                    }
                    Object tag = v.getTag();
                    // Slots without a tag are the hidden ones from setSpecialTopic, so tapping
                    // them does nothing.
                    if (tag != null) {
                        HomeDisplayEntry topicEntry = (HomeDisplayEntry) tag;
                        String url = topicEntry.clickUrl();
                        if (url.startsWith("ttq://")) {//H5的schema协议
                            AnalysisUrlUtil.disPatchUrl(getContext(), url);
                        } else if (url.contains("article")) {
                            WebActivityTest.articleInto(getContext(), url, topicEntry.title(), topicEntry.id() + "", "1");
                        } else {
                            WebActivityTest.into(getContext(), url, "");
                        }
                    }
                }
            });
        }
    }

    public void getSpecialTopics() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetSpecialTopicProtocol protocol = new GetSpecialTopicProtocol(getActivity());
                if (protocol.submit()) {
                    final List<HomeDisplayEntry> displayEntries = (List<HomeDisplayEntry>) protocol.getData();
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setSpecialTopic(displayEntries);
                            }
                        });
                    }
                }
            }
        });
    }

    public void setSpecialTopic(List<HomeDisplayEntry> topicEntries) {
        if (topicEntries == null) {
            return;
        }
        ImageView imageView;
        // Binds by index: with two entries, slots 0 and 1 get images and tags while slots 2 and 3
        // are hidden and untagged. Entries beyond the fourth are ignored.
        for (int i = 0; i < ivw_topics.size(); i++) {
            imageView = ivw_topics.get(i);
            if (i < topicEntries.size()) {
                String imgUrl = topicEntries.get(i).photoUrl();
                GlideHelper.displayRoundRectImgAtlist(AppAgentX.getApplication(), imgUrl, imageView, 0.02f);
                imageView.setVisibility(View.VISIBLE);
                imageView.setTag(topicEntries.get(i));
            } else {
                imageView.setVisibility(View.GONE);
                imageView.setTag(null);
            }
        }
    }

    //region 滑动变色
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every scroll event restarts the five-second scene timer, so auto-advance happens only
        // after scrolling stops.
        sceneChange();
        // Example: scrolling from 100 to 300 fades the toolbar in and clears isTransparent; 300 to
        // 500 returns early; back to 200 fades it out, sets isTransparent and calls setStepShow on
        // the top animation fragment.
        if (t > 240) {
            if (!isTransparent) return;
            setToolbarColor(R.color.base_title_background_transparent, R.color.base_title_background);
            isTransparent = false;
        } else {
            if (isTransparent) return;
            setToolbarColor(R.color.base_title_background, R.color.base_title_background_transparent);
            isTransparent = true;
            if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
                homeTopViewPageAdapter.getAnimFragment().setStepShow();
            }
        }

    }

    /**
     * 渐变动画：隐藏标题栏
     */
    private void setToolbarColor(@ColorRes int before, @ColorRes int after) {
        int cacBefore = getResources().getColor(before);
        int cacAfter = getResources().getColor(after);
        // Cancels a running fade first, so two animators never write the background at once; the
        // new fade starts from the full before colour, not from where the old one stopped.
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        objectAnimator = ObjectAnimator.ofInt(mToolbarParentLayout, "backgroundColor", cacBefore, cacAfter);
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of packed
        // ARGB values would pass through unrelated colours.
        objectAnimator.setEvaluator(new ArgbEvaluator());
        objectAnimator.setDuration(350);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            // Clears the field when cancelled; a finished animation leaves the reference set, and
            // the next call cancels it before replacing it.
            public void onAnimationCancel(Animator animator) {
                objectAnimator = null;
            }
        });
        objectAnimator.start();
    }

    //region 消息提示
    /**
     * 糖友圈未读信息消息
     *
     * @param count
     */
    private void showMsgCount(int count) {
        mMsgsNotifyCountProvider.show(count);
    }

    private void showNavMsgCount(int count) {
        // Pushes the total to the activity's toolbar presenter; if the activity is not a
        // MainContract or is gone, the exception is printed and the hint is skipped.
        try {
            MainContract ac = (MainContract) getActivity();
            ac.getPresenter().getToolbarPresenter().setHomeNotifyHint(count);
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示toolbar下的用户icon
     */
    private void showToolbarUserIcon() {
        String userIcon = Config.User.createMemberHelper().get("icon", "");
        // Loads the stored avatar URL in circular form into the my badge's icon view.
        GlideWrapper.showImageOfCircle(getActivity(), mMsgsNotifyCountProvider.getIcon(), userIcon);
    }

    /**
     * 显示toolbar下的用户等级
     */
    private void showToolbarUserLevel() {
        String userIcon = Config.User.createMemberHelper().get("shopVipImg", "");
        Log.e(TAG, "showToolbarUserLevel: "+userIcon );
        // Loads the stored level image URL into the my badge's level view.
        Glide.with(getActivity()).load(userIcon).into(mMsgsNotifyCountProvider.getLevel());
    }

    private void showNotifyCounts() {
        // Without a signed-in user status the badges are set to zero and the chat store is not
        // queried.
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            if (mCustomerServiceNotifyCountProvider != null) {
                showCustomerServiceCount(0);
            }
            showNavMsgCount(0);
            return;
        }
        LocalChatApi chatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        // Example: 3 unread of type 4 plus 2 comments show 5 on the my badge. With the customer
        // service provider and 4 unread of type 2, that badge shows 6 and the navigation hint
        // shows 9; the comment count is added to both badges.
        int chat_count = chatApi.loadTypeRoomMsgUnReadCountByTypes(4);
        int circle_count = (int) ArticleModule.get("ArticleModule.Key:HomeComments");
        int home_msg_count = chat_count + circle_count;
        showMsgCount(home_msg_count);
        if (mCustomerServiceNotifyCountProvider != null) {
            int service_msg_count = chatApi.loadTypeRoomMsgUnReadCountByTypes(2);
            int customer_service_msg_count = service_msg_count + circle_count;
            showCustomerServiceCount(customer_service_msg_count);
            showNavMsgCount(chat_count + service_msg_count + circle_count);
        } else {
            showNavMsgCount(home_msg_count);
        }
    }

    /**
     * 中医客服的未读信息消息
     *
     * @param count
     */
    private void showCustomerServiceCount(int count) {
        mCustomerServiceNotifyCountProvider.show(count);
    }
    //endregion

    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {

        @Override
        public void onChange() {
            // A change in the database reloads the latest reading and refreshes the statistics
            // layout.
            requestGetLastBg();
            mBgStaticsLayout.notifyDataChange();
        }
    };

    public void getTemplate() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    GetFoodlibTemplateProtocol protocol = new GetFoodlibTemplateProtocol(1);
                    AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if (parcel.isSucceed()) {
                        // sp is assigned in onResume; if the response arrives before that, the
                        // template is not stored this time.
                        if (sp == null) {
                            return;
                        }
                        // commit() blocks until the write finishes, which happens here on the
                        // worker thread rather than the UI thread.
                        sp.edit().putString("FoodSort", parcel.getDataArrayFastJSONObject().toString()).commit();
                    }
                } catch (Protocol.ProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取首页bannner
     */
    private void getSceneInfo() {
        // Also started by RefreshTopReceiver. The bean is replaced before the attachment check, so
        // a detached fragment still keeps the new data.
        ThreadKit.execute(() -> {
            GetSceneInfoProtocol protocol = new GetSceneInfoProtocol();
            try {
                AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                if (appDataParcel.isSucceed()) {
                    homeRecommendBean = (HomeRecommendBean) GsonSupport.IMPL.parseJson(appDataParcel.getDataString(), new TypeToken<HomeRecommendBean>() {
                    }.getType());
                    if (getActivity() == null) {
                        return;
                    }
                    // Activity-scoped view models share the freshman flag and the abwHospital
                    // banner source with other fragments of the same activity.
                    ViewModelProviders
                            .of(getActivity())
                            .get(MainViewModel.class)
                            .setFreshman(homeRecommendBean.is_freshman);
                    ViewModelProviders
                            .of(getActivity())
                            .get(WenYiPartViewModel.class)
                            .setWenYiBannarSource(homeRecommendBean.abwHospital);

                    getActivity().runOnUiThread(() -> {
                        showSceneInfo();
                        // The giving-courses dialog is considered only when a user is signed in.
                        if (Config.App.status() == Config.App.STATUS_HAS_USER) {
                            showGivingCourses(homeRecommendBean.gift_course);
                        }
                    });
                }
            } catch (HttpProtocolException e) {
                e.printStackTrace();
            }
        });
    }

    private void showGivingCourses(List<Net_GivingCourses> courses) {

        if (getContext() == null) {
            return;
        }
        // The refuse flag and the show count live in the dialog fragment's own preferences.
        SharedPreferences share = GiveCoursesDlgFgmt.getSharedPreferences(getContext());
        boolean flag = share.getBoolean("GiveCoursesDlgFgmt.Key.IsRefuse", false);
        if (courses == null || courses.size() <= 0) {
            return;
        }
        if (flag) {//拒绝过显示
            return;
        }
        {// 结构化检查
            // Show limit: a stored count of 0 or 1 still shows, 2 or more returns. The count is
            // incremented after each show, so the dialog appears at most twice until those
            // preferences are cleared.
            int time = share.getInt("GiveCoursesDlgFgmt.Key.ShowTime", 0);
            if (time > 1) {
                return;
            }
        }
        // Guava's transform returns a lazy view; toJson walks it at once, converting each course's
        // prices to float on the way.
        String json = GsonSupport.IMPL.toJson(
                new GiveCouresDlg(homeRecommendBean.wx_url, Lists.transform(courses, (element) -> new GiveCoures(
                        element.course_id, element.course_student_count, (float) element.course_original_price, (float) element.course_fee, element.course_sub_title, element.course_title, element.course_banner_thumb))));
        GlobalDlgArgsService.show(getContext(), new GlobalDlgArgsService.Args(8, json));
        {// 结构化记录
            int time = share.getInt("GiveCoursesDlgFgmt.Key.ShowTime", 0);
            SharedPreferences.Editor edit = share.edit();
            edit.putInt("GiveCoursesDlgFgmt.Key.ShowTime", ++time);
            edit.apply();
        }
    }

    private void showSceneInfo() {
        // Recomputes the dot count on each scene response: 1 for the first page, plus 1 when
        // h5_path is set; dataBannerNum later adds the banner count. With an H5 page and 3
        // banners, pageSize becomes 5.
        pageSize = 1;
        if (homeRecommendBean.is_freshman == 1) {
            // The join button shows only for a freshman flag of 1 together with a signed-in user
            // status.
            mEnterGroupBtn.setVisibility(Config.App.status() == Config.App.STATUS_HAS_USER ? View.VISIBLE : View.GONE);
        } else {
            mEnterGroupBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(homeRecommendBean.mainScene.h5_path)) {
            pageSize++;
        }
        homeTopViewPageAdapter.setH5_path(homeRecommendBean.mainScene.h5_path);
        homeTopViewPageAdapter.notifyDataSetChanged();
        if (homeTopViewPageAdapter != null && homeTopViewPageAdapter.getAnimFragment() != null) {
            // A tap on the animation page restarts the scene timer.
            homeTopViewPageAdapter.getAnimFragment().setAnimClick(new HomeTopAnimFragmentKt.CallClick() {
                @Override
                public void onClick() {
                    sceneChange();
                }
            });
        }

        homeTopViewPageAdapter.setCallBack(new HomeTopViewPageAdapter.CallBack() {
            @Override
            public void onBannerPageSelected(int position) {
                bannerPage = position;
                sceneChange();

                //滑动banner右下角角标指示
                if (heightWrapContentViewPage.getCurrentItem() == 1) {
                    indicator(position + 1);
                }

            }

            @Override
            public void dataBannerNum(int num) {
                bannerPageSize = num;
                // Adds the banners to the fixed pages already counted, then inflates the full set
                // of dots.
                pageSize = pageSize + num;
                addIndicatorView(pageSize);
            }
        });

        // Removes the listener from an earlier scene response, so repeated refreshes do not stack
        // handlers.
        if (mScenePageChangeListener != null) {
            heightWrapContentViewPage.removeOnPageChangeListener(mScenePageChangeListener);
        }
        mScenePageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {

                //滑动统计/首页，场景滑动统计
                TTQStatisticsManager.onEvent(getContext(), "num_home_transitionScene");


                // The search box uses one background on the first page and another on every later
                // page.
                if (position == 0) {
                    mTopSearch.setBackgroundResource(R.drawable.home_search_bg);
                } else {
                    mTopSearch.setBackgroundResource(R.drawable.home_search_bg2);
                }
                heightWrapContentViewPage.requestLayout();
                reboundScrollView.requestLayout();
                sceneChange();

                // Maps the outer page to a dot: page 0 lights dot 0, page 1 lights position plus
                // bannerPage, page 2 lights position plus bannerPageSize minus 1. With 3 banners,
                // page 2 lights dot 4, the last of 5.
                int heightWrapContentViewPageCurrentItem = heightWrapContentViewPage.getCurrentItem();
                switch (heightWrapContentViewPageCurrentItem) {
                    case 0:
                        indicator(0);
                        break;
                    case 1:
                        indicator(position + bannerPage);
                        break;
                    case 2:
                        indicator(position + bannerPageSize - 1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };
        heightWrapContentViewPage.addOnPageChangeListener(mScenePageChangeListener);

        if (homeRecommendBean.courseList.size() > 0) {
            rl_course.setVisibility(View.VISIBLE);
            recyclerview_course.setAdapter(new CourseAllMyAdapter(getActivity(), homeRecommendBean.courseList, true));
        } else {
            rl_course.setVisibility(View.GONE);
        }
        if (homeRecommendBean.goodList.size() > 0) {
            rl_mall.setVisibility(View.VISIBLE);
        } else {
            rl_mall.setVisibility(View.GONE);
        }
        // Posted so it runs after layout, when ly_mall_img has a measured width; any exception
        // there is printed instead of crashing.
        ly_mall_img.post(() -> {
            try {
                setImgSize();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void setImgSize() {
        // Every size scales from the measured width against a 700-unit design: at width 700 the
        // main image is 400 by 300 with margin 20; at 1050 it is 600 by 450 with margin 30.
        // Multiplying before dividing keeps the integer result from truncating to 0.
        int width = ly_mall_img.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_good1.getLayoutParams();
        layoutParams.width = width * 400 / 700;
        layoutParams.height = width * 300 / 700;
        layoutParams.rightMargin = width * 20 / 700;
        img_good1.setLayoutParams(layoutParams);

        if (homeRecommendBean == null || homeRecommendBean.goodList == null) {
            return;
        }

        mViewFlipper.removeAllViews();
        // Goods after the first are paired on each flipper page: indexes 1 and 2, then 3 and 4.
        // With 4 goods, the second page shows index 3 and hides its second slot.
        for (int i = 1; i < homeRecommendBean.goodList.size(); i = i + 2) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_view_flipper, null);
            ImageView img_good2 = V.$(view, R.id.img_good_2);
            ImageView img_good3 = V.$(view, R.id.img_good_3);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) img_good2.getLayoutParams();
            layoutParams2.width = width * 280 / 700;
            layoutParams2.height = width * 140 / 700;
            layoutParams2.bottomMargin = width * 20 / 700;
            img_good2.setLayoutParams(layoutParams2);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) img_good3.getLayoutParams();
            layoutParams3.width = width * 280 / 700;
            layoutParams3.height = width * 140 / 700;
            img_good3.setLayoutParams(layoutParams3);

            // Held in a local variable so each click listener keeps its own good.
            HomeRecommendBean.HomeGoodBean goodBean1 = homeRecommendBean.goodList.get(i);
            img_good2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTQStatisticsManager.onEvent(getActivity(), "num_home_tapMallOrAll");
                    SampleEnter.enterFromApp(getActivity(), goodBean1.redirect_url);
                }
            });
            GlideHelper.displayRoundTransform(getActivity(), homeRecommendBean.goodList.get(i).display_img, img_good2);

            if (i + 1 < homeRecommendBean.goodList.size()) {
                HomeRecommendBean.HomeGoodBean goodBean2 = homeRecommendBean.goodList.get(i + 1);
                img_good3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTQStatisticsManager.onEvent(getActivity(), "num_home_tapMallOrAll");
                        SampleEnter.enterFromApp(getActivity(), goodBean2.redirect_url);
                    }
                });
                GlideHelper.displayRoundTransform(getActivity(), homeRecommendBean.goodList.get(i + 1).display_img, img_good3);
            } else {
                img_good3.setVisibility(View.GONE);
            }
            mViewFlipper.addView(view);
            // Three goods or fewer give at most one page, so flipping is stopped.
            if (homeRecommendBean.goodList.size() <= 3) {
                mViewFlipper.stopFlipping();
            }
            if (homeRecommendBean.goodList.size() > 0) {
                GlideHelper.displayRoundTransform(getActivity(), homeRecommendBean.goodList.get(0).display_img, img_good1);
            }
        }

    }


    //region 显示首页顶部焦点指示器
    private void addIndicatorView(int count) {
        if (getActivity() == null) {
            return;
        }
        // Dots are inflated fresh on each call; indicator() then clears the container and re-adds
        // exactly this list, dropping dots from earlier calls.
        views.clear();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_top_indicator_point, null);
            views.add(view);
            ly_top_indicator.addView(view);
        }
        // Lights the first dot and restarts the timer.
        indicator(0);
        sceneChange();
    }

    /**
     * One page of HomeViewPagerAdapter: the glucose statistics it shows.
     */
    public static class ViewPageData {
        /**
         * Set once in the constructor; the holder offers no setter.
         */
        private final HomeStatisticsInfo info;

        public ViewPageData(HomeStatisticsInfo info) {
            this.info = info;
        }

        public HomeStatisticsInfo getInfo() {
            return info;
        }
    }

    class RefreshTopReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the scene data and, through showSceneInfo, the pager, dots, course and mall
            // sections.
            getSceneInfo();
        }
    }

    private void sceneChange() {
        if (timer != null) {
            timer.cancel();
        }
        // A one-shot five-second countdown: the tick interval equals the duration, onTick does
        // nothing, and only onFinish matters.
        timer = new CountDownTimer(5000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Before the first scene response the timer ends without a page change.
                if (homeRecommendBean == null || homeRecommendBean.mainScene == null) {
                    return;
                }
                // Cycle: the first page moves to the banner page; on the banner page nothing
                // happens until the last banner is selected, then it goes to the H5 page if there
                // is one, else back to the first; any other page returns to the first. No timer is
                // started here; the page-change listener starts the next one.
                if (heightWrapContentViewPage.getCurrentItem() == 0) {//第一张
                    //启动轮播图
                    heightWrapContentViewPage.setCurrentItem(1);

                    indicator(bannerPage + 1);//index= 0,1,2...
                } else if (heightWrapContentViewPage.getCurrentItem() == 1) {

                    if (bannerPage == bannerPageSize - 1) {
                        if (!TextUtils.isEmpty(homeRecommendBean.mainScene.h5_path)) {
                            heightWrapContentViewPage.setCurrentItem(2);
                            // With 3 banners this lights dot 4, matching the page-2 mapping in the
                            // page listener.
                            indicator(bannerPageSize + 1);
                        } else {
                            //第二张最后一张图后切换到第一张
                            heightWrapContentViewPage.setCurrentItem(0);
                            indicator(0);
                        }
                    }

                } else {
                    heightWrapContentViewPage.setCurrentItem(0);
                    indicator(0);
                }
            }
        }.start();
    }

    private void indicator(int index) {
        LogManager.e("view>>>>indicator>>>>>" + view);
        // Looked up again from the root on each call, so the container of the current view is
        // used.
        ly_top_indicator = V.$(view, R.id.ly_top_indicator);
        ly_top_indicator.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            ly_top_indicator.addView(views.get(i));
        }
        // The selected dot shows tv1 and hides tv, and every other dot does the reverse. An index
        // outside the list, such as 5 with 5 dots, leaves every dot unselected.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (i == index) {
                v.findViewById(R.id.tv).setVisibility(View.GONE);
                v.findViewById(R.id.tv1).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.tv).setVisibility(View.VISIBLE);
                v.findViewById(R.id.tv1).setVisibility(View.GONE);
            }
        }
    }

    private void showSignPopup(SignInfoNetSource sign_info) {
        // Called from the sign-in worker thread, so it moves to the UI thread; requireActivity()
        // throws if the fragment is no longer attached. The popup is created once and reused, and
        // tapping it opens the sign-in page.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tipsPopup == null) {
                    tipsPopup = new TopTipsPopup(requireActivity());
                }
                tipsPopup.showPopupWindow("今日签到成功 (已连续签到" + sign_info.times + "天)", "+ " + sign_info.rewards_point + "积分", new TopTipsPopup.OnPopupClickListener() {
                    @Override
                    public void onClick(View view) {
                        SignInActivity_V3.intoIndex(requireActivity());
                    }
                });
            }
        });
    }
}
