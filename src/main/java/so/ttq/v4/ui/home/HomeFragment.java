/*
 * Builds and runs the scrolling home screen. It has a top animation area, a banner, a
 * quick-function grid, shop, lecture, course and article lists, and a community tab section that
 * appears as a later page. initData wires click handlers, adapters and HomeViewModel observers,
 * then waits for layout to measure the title bar before it sizes the pull-to-refresh area and
 * starts the first refresh. Scroll callbacks share bannerTop, tabTop and the fcView height to
 * slide the top animation, fade the blur and pin the community tabs. onCreate/onDestroy,
 * onStart/onStop and onResume/onPause each release what the other registered, while unread badges
 * and automatic sign-in update on resume and on change notifications.
 */
package so.ttq.v4.ui.home;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.android.tools.utils.App;
import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.kits.ThreadKit;
import com.belbefen.core.widget.popup.TopTipsPopup;
import com.belbefen.ttq.modules.user.constants.VIP;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import pellavia.MediaManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.DiaryContentActivity;
import so.ttq.activites.SearchActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.databinding.FragmentHomeBinding;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.framework.fragment.HomeTopAnimFragmentKt;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.route.SampleEnter;
import so.ttq.tv3.course.activity.CourseDetailsActivity;
import so.ttq.tv3.course.activity.CourseIntroductionActivity;
import so.ttq.tv3.course.bean.CourseListByCategorBean;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.viewmodels.MainViewModel;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.SPTTQUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.activites.chat.msgs2.ChatRoomsAty2;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.signin.GetSignInInfoProtocol2;
import so.ttq.v3.activites.signin.SignInActivity_V3;
import so.ttq.v3.activites.signin.SignInfoNetSource;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.push.module.ArticleModule;
import so.ttq.v4.base.BaseFragment_v4;
import so.ttq.v4.custom.CustomFooterView;
import so.ttq.v4.domain.LoadDataResult;
import so.ttq.v4.domain.bis.BannerImage;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.network.model.CeoLetter;
import so.ttq.v4.network.model.home.HomeCommunityTab;
import so.ttq.v4.network.model.home.HomeGoodsData;
import so.ttq.v4.network.model.home.HomeMainData;
import so.ttq.v4.network.model.home.HomeSecondData;
import so.ttq.v4.tools.ChatMessageHelper;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.dlgs.ad.AdDlg;
import so.ttq.v4.ui.dlgs.ad.AdViewModel;
import so.ttq.v4.ui.dlgs.ad.CeoDlgFgmt;
import so.ttq.v4.ui.dlgs.givecourse.GiveCoursesDlgFgmt;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.exts.StringExtsKt;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.repository.entity.bgsource.GuijiEntity;
import so.ttqv2.repository.entity.bgsource.WeiTaiEntity;
import so.ttqv2.skin.SkinManager;
import so.ttqv2.ui.activity.SignInActivity;
import so.ttqv2.ui.activity.other.TestActivity;
import so.ttqv2.widget.AiDoctorGuideHelper;

/**
 * One listener, onClick, serves every plain click target; it dispatches on view id after a single
 * login check. EventBus delivery is enabled through initEventBus at the bottom of the class.
 */
public class HomeFragment extends BaseFragment_v4 implements View.OnClickListener {

    public static final int GUI_JI_REQUEST_CODE = 1000;

    /**
     * List adapters are created by the init*Adapter methods. The HomeViewModel observers push
     * lists into them, so those methods must run before initViewModel registers the observers.
     */
    private BaseQuickAdapter goodsAdapter;
    private BaseQuickAdapter doctorAdapter;
    private BaseQuickAdapter courseAdapter;
    private BaseQuickAdapter articleAdapter;
    /**
     * Child fragments are found by id in initData from the child fragment manager. Several callers
     * null-check them before use.
     */
    private HomeCommunityFragment homeCommunityFragment;
    private FragmentHomeBinding binding;
    private HomeViewModel viewModel;
    private HomeTopAnimFragmentKt homeTopAnimFragment;
    /**
     * This view model is scoped to the host activity, not this fragment, so the freshman flag set
     * here is visible to the activity and its other fragments.
     */
    private MainViewModel mainViewModel;

    /**
     * 整个title距离顶部的距高
     */
    private int titleHeight;
    /**
     * banner距离顶部的距高
     */
    private int bannerTop;

    /**
     * Counts taps on the shop title and is never reset. From the 20th tap on, every tap opens the
     * test screen.
     */
    private int count = 0;
    /**
     * Snapshot of rlTopAnim used as the blur source in setTopAnimBlur; it is recycled and cleared
     * in onDestroy.
     */
    private Bitmap topAnimBitmap;
    /**
     * Last state handed to setSearchAnim, so the fade and status-bar change run only when the
     * state flips.
     */
    private boolean isSearchShow;
    private boolean isCommunityTitleShow;

    /**
     * Size of fcView, read once in the post-layout step of initData; both stay 0 until that step
     * runs.
     */
    private int dropZoomViewWidth;
    private int dropZoomViewHeight;
    private Animator anim;//动画
    public static final String SHOW_VLF_VIEW = "vlFView";
    /**
     * Action that RefreshTopReceiver listens for. The receiver is registered with
     * RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach it.
     */
    public static final String REFRESH_TOP_TAG = "refresh_top_tag";
    /**
     * Despite its name, this receiver only listens for ACTION_DATE_CHANGED, and it reruns onResume
     * when the day rolls over.
     */
    private BroadcastReceiver mBatInfoReceiver;
    private BroadcastReceiver refreshTopReceiver;
    /**
     * Top of llHomeCommunityTab within the scroll content. It is measured after page state 2 makes
     * the tab visible and stays 0 before that, which the sticky-tab logic in the scroll listener
     * depends on.
     */
    private int tabTop;
    //是否添加过血糖
    private boolean toAddBlood;
    /**
     * Chat store fetched from the Apis registry in initData. It supplies unread counts and hosts
     * the content observer registered in onStart.
     */
    private LocalChatApi mLocalChatApi;
    /**
     * isFirstIn and hasResult control whether onResume replays the top animation. hasResult is set
     * in onActivityResult, which Android delivers before onResume, and it is cleared at the end of
     * every resume.
     */
    private boolean isFirstIn = true;
    private boolean hasResult = false;

    /**
     * Registered with the diary database engine from onCreate to onDestroy, which outlives the
     * view. That is why it checks binding. It posts to flHomePost so the statistics pager is shown
     * on the UI thread whatever thread reports the insert.
     */
    private DataObserver<Long> insertDataObserver = value -> {
        if (binding != null) {
            binding.flHomePost.post(new Runnable() {
                @Override
                public void run() {
                    binding.flHomePost.binding.homeSugarStatics.binding.viewPager.setVisibility(View.VISIBLE);
                }
            });
        }
        return true;
    };

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private SharedPreferences mArticleSP;

    @Override
    public void initData() {
        // Preference store whose changes reach mArticleSPObserver once onResume registers it.
        mArticleSP = ArticleModule.getSharePreferences(requireContext());
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        // Both child fragments are declared in this fragment's layout, so they are looked up in
        // the child manager rather than created here.
        homeTopAnimFragment = (HomeTopAnimFragmentKt) getChildFragmentManager().findFragmentById(R.id.fragment_top_anim);
        homeCommunityFragment = (HomeCommunityFragment) getChildFragmentManager().findFragmentById(R.id.fragment_community);
        CommonTools.setTitleViewHeight(requireActivity(), binding.rlTop);

        // Adapters and the community tab widget are built before initViewModel, because the
        // observers registered there call setList on the adapters and setTitle on the tabs.
        initEvent();
        initBannerAdapter();
        initSugarStatics();
        initShopAdapter();
        initDoctorAdapter();
        initCourseAdapter();
        initArticleAdapter();
        initCommunity();
        initViewModel();
        initMainViewModel();

        // Shows the time-of-day placeholder banner and the cached quick-function grid before any
        // network data arrives.
        setBannerDefImage();//设置头部默认值
        // Accounts whose stored identity counts as service see the customer-service entry; all
        // others have it removed from layout.
        if (IdentityHelper.isService(Config.User.createMemberHelper().get("identity", 0))) {
            binding.rlNewService.setVisibility(View.VISIBLE);
        } else {
            binding.rlNewService.setVisibility(View.GONE);
        }


        // Runs after the first layout pass so heights are non-zero. Example: a 200 px title bar on
        // a density-3 screen gives 270 dp = 810 px, so bannerTop = 810 − 200 = 610.
        binding.rlTopAnim.post(() -> {
            titleHeight = binding.rlTop.getHeight();
            //270为banner距离顶部的距高
            bannerTop = ConvertUtils.dp2px(270) - titleHeight;

            dropZoomViewWidth = binding.fcView.getMeasuredWidth();
            dropZoomViewHeight = binding.fcView.getMeasuredHeight();

            Log.e(TAG, "initData: " + titleHeight);

            // setRefreshView needs titleHeight and bannerTop, and setTopAnimBlur snapshots the
            // laid-out rlTopAnim, so both must follow the measurement. Data loading starts last.
            setRefreshView();

            setTopAnimBlur();

            viewModel.doRefresh();
            viewModel.getTemplate(requireActivity());
        });
    }

    /**
     * Public entry for a full reload. onResume also calls it once after the AI doctor guide has
     * run.
     */
    public void refresh() {
        viewModel.doRefresh();
    }

    /**
     * EventBus delivers these on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_BLOOD_ADD) {
            // Switches flHomePost to its first tab and marks that blood sugar was added; onStop
            // clears the mark.
            binding.flHomePost.select(0);
            toAddBlood = true;
        } else if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD) {
            // The badge refresh waits one second and is posted through bannerView's handler rather
            // than running at once.
            binding.bannerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i("PushService", "MESSAGE_TYPE_CHAT_NOTICE_ADD");
                    showNotifyCounts();
                }
            }, 1 * 1000);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The login check comes before the id switch, so every target below, including search, is
        // blocked while it returns false.
        if (!isNotLoginGoto()) return;
        if (i == R.id.rl_sign) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_SIGN_IN);

            startActivity(new Intent(getContext(), SignInActivity.class));
        } else if (i == R.id.ll_home_search) {
            TTQStatisticsManager.onEvent(getContext(), "num_home_search");
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("searchPlace", binding.tvHomeSearch.getText());
            startActivity(intent);

        } else if (i == R.id.fl_user) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_MY);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_MINE);
            UserInfoEnterLogic.enterUserInfoLauncher(getContext(), null);
        } else if (i == R.id.ll_home_doctor) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_QUICK_MEDICAL_CONSULTATION);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_ASK_DOCTOR);
            if (getActivity() instanceof BottomNavigationMainActivity) {
                ((BottomNavigationMainActivity) getActivity()).toDoctorChat();
            }
        } else if (i == R.id.ll_home_sugar_add) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_LOG_BLOOD_GLUCOSE);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_RECORDGLOOSE);
            // The current time is handed to the record editor as the time of the new entry.
            long last = System.currentTimeMillis();

            MediaManager.getInstance(mContext).play(R.raw.record_sound);

            EditRecordv3.intoEventInsert(requireActivity(), last);
            toAddBlood = true;
        } else if (i == R.id.ll_home_sugar_calendar) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_BLOOD_GLUCOSE_CALENDAR);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_GLOOSE_CALENDAR);
            DiaryContentActivity.into(mContext);
        } else if (i == R.id.iv_home_user_welfare) {
            // The main data may still be null before the first response, in which case nothing is
            // opened.
            HomeMainData data = viewModel.getMainFirst().getValue();

            if (data != null && !data.getOperateActivities().isEmpty()) {
                BannerImage on = data.getOperateActivities().get(0);
                SampleEnter.enterFormApp(mContext, on.getEnterUrl());
            } else {
                viewModel.getMainFirst();
            }

        } else if (i == R.id.tv_home_shop_more) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_MEMBER_MALL_VIEW_MORE);
            TTQStatisticsManager.onEvent(mContext, TTQStatisticsManager.NUM_HOME_MALL_MORE);

            BottomNavigationMainActivity.mallInto(mContext);
        } else if (i == R.id.tv_home_doctor_more) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_TOP_DOCTOR_LIVE_VIEW_MORE);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_LIVE_MORE);
            BottomNavigationMainActivity.studyInto(mContext, 2);

        } else if (i == R.id.tv_home_course_more) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_FEATURED_COURSES_VIEW_MORE);
            TTQStatisticsManager.onEvent(mContext, TTQStatisticsManager.NUM_HOME_SELECT_CLASSES);
            BottomNavigationMainActivity.studyInto(mContext, 1);

        } else if (i == R.id.tv_home_article_more) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_TODAY_ARTICLES_VIEW_MORE);
            TTQStatisticsManager.onEvent(mContext, TTQStatisticsManager.NUM_HOME_TODAY_ARTICLE);
            BottomNavigationMainActivity.studyInto(mContext, 3);

        } else if (i == R.id.ib_new_people) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_NEW_USER_JOIN_GROUP_POPUP);
            TTQStatisticsManager.onEvent(mContext, TTQStatisticsManager.NUM_HOME_FLOAT_BALL);
            HomeMainData data = viewModel.getMainFirst().getValue();
            // The new-user entry opens its web page only when the main data carries a non-empty
            // wx_url.
            if (data != null && !TextUtils.isEmpty(data.getWx_url())) {
                startActivity(WebActivityTest.createIntoIntent(mContext, data.getWx_url()));
            }
        } else if (i == R.id.rl_new_service) {
            TTQStatisticsManager.onEvent(getActivity(), "num_home_tapMessageBtn");
            ChatRoomsAty2.into(getContext(), ResourcesUtil.getString(R.string.customer_service_list), 2);

        } else if (i == R.id.iv_anim_event) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_MASCOT);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_TAP_MASCOT);
            homeTopAnimFragment.setAnimEvent();
        } else if (i == R.id.iv_motion_event) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0, PageCode.HOME_PAGE, ActionCode.HOME_PAGE_CLICK_STEP_RANKING);
            TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_TAP_STEP);
            homeTopAnimFragment.setMotionEvent();
        }
    }

    /**
     * Registers this fragment as click handler for the fixed targets and attaches the refresh,
     * scroll, touch and community listeners that drive the rest of the screen.
     */
    private void initEvent() {
        binding.rlSign.setOnClickListener(this);
        binding.llHomeSearch.setOnClickListener(this);
        binding.flUser.setOnClickListener(this);
        binding.ivUserLevel.setOnClickListener(this);
        binding.llHomeDoctor.setOnClickListener(this);
        binding.llHomeSugarAdd.setOnClickListener(this);
        binding.llHomeSugarCalendar.setOnClickListener(this);
        binding.ivHomeUserWelfare.setOnClickListener(this);
        binding.tvHomeShopMore.setOnClickListener(this);
        binding.tvHomeDoctorMore.setOnClickListener(this);
        binding.tvHomeCourseMore.setOnClickListener(this);
        binding.tvHomeArticleMore.setOnClickListener(this);
        binding.ibNewPeople.setOnClickListener(this);
        binding.rlNewService.setOnClickListener(this);

        // Hidden counter: the test screen opens on the 20th tap and on each later tap, because
        // count only grows.
        binding.tvHomeShopTitle.setOnClickListener(v -> {
            count++;
            if (count >= 20) {
                startActivity(new Intent(getContext(), TestActivity.class));
            }
        });

        // Load-more requests are split by page state. Below 2, the view model loads the next home
        // section. At 2 the community section is showing, so the request goes to the community
        // fragment, which reports back through the listener set further down.
        binding.srlView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (viewModel.getPage().getValue() >= 2) {
                    homeCommunityFragment.loadMore();
                } else {
                    viewModel.doLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                viewModel.doRefresh();
            }
        });
        // Pull distance drives the top image zoom and the heart animation in disposeTopAnimZoom.
        binding.srlView.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                disposeTopAnimZoom(isDragging, percent, offset);
            }
        });
        binding.srlView.setRefreshFooter(new CustomFooterView(mContext) {
            // The returned value is the delay before the footer resets, so 0 resets it at once.
            @Override
            public int onFinish(RefreshLayout layout, boolean success) {
                return 0; //不显示底部加载更多的提示内容
            }
        });

        // Every scroll update repositions the top animation, search bar, blur, community tab and
        // new-user button from the same scrollY, bannerTop and fcView height.
        binding.svView.setOnScrollChanged((scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //滑动顶部   吧顶部的关于表格移动进来
            int h = binding.fcView.getHeight();
            // Three bands keep the top animation in step with the content between bannerTop and
            // bannerTop + h. Example: bannerTop 610, h 300, scrollY 700 scrolls it to 90. At 500
            // it stays at 0, and at 950 it is clamped to 300.
            if (scrollY < bannerTop + h && scrollY > bannerTop) {
                binding.rlTopAnim.scrollTo(0, scrollY - bannerTop);
            } else if (scrollY <= bannerTop) {
                binding.rlTopAnim.scrollTo(0, 0);
            } else if (scrollY >= bannerTop + h) {
                binding.rlTopAnim.scrollTo(0, h);
            }

            if (scrollY > bannerTop) {//scrollY是滑动的距离
                binding.llHomeSearch.setBackgroundResource(R.drawable.bg_18_f7f7f7);

            } else {
                binding.llHomeSearch.setBackgroundResource(R.drawable.bg_18_ccffffff);
            }
            // The search-bar state flips exactly at bannerTop; setSearchAnim ignores repeats of
            // the same state.
            setSearchAnim(scrollY >= bannerTop);
            // Blur opacity ramps from 0 to 1 over the first half of bannerTop and is left alone
            // outside that range. Example: bannerTop 610 and scrollY 150 give 150 / 305 ≈ 0.49.
            if (scrollY <= bannerTop / 2 && scrollY >= 0) {
                binding.ivTopBlur.setAlpha(scrollY / (bannerTop / 2f));
            }
            // Keeps the visible community tab pinned to the top of the viewport once scrolled
            // past. Example: tabTop 2000, scrollY 2050 puts it at 2050; scrollY 1950 leaves it at
            // 2000.
            if (scrollY >= tabTop - 100 && binding.llHomeCommunityTab.getVisibility() == View.VISIBLE) {
                binding.llHomeCommunityTab.setY(Math.max(tabTop, scrollY));
            }

            if (scrollY >= tabTop) {
                binding.llHomeCommunityTab.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_white));
            } else {
                binding.llHomeCommunityTab.setBackgroundColor(Color.TRANSPARENT);
            }
            // Any scroll briefly tucks the new-user button aside; setNewPeopleLocation restores it
            // once scrolling stops.
            setNewPeopleLocation();
        });

        binding.svView.setNestedScrollingEnabled(true);

        // Touches go to flHomePost first. When it returns true the event counts as consumed and
        // the scroll view's own onTouchEvent is skipped.
        binding.svView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.flHomePost.handleTouchEvent(event);
            }
        });

        // The community fragment reports its own load results here. A refresh re-enables
        // load-more, NOT_MORE disables further loading, and every other result just ends the
        // spinner.
        if (homeCommunityFragment != null) {
            homeCommunityFragment.setOnListener(new HomeCommunityFragment.OnRefreshAndLoadMoreListener() {
                @Override
                public void onRefresh() {
                    binding.srlView.setEnableLoadMore(true);
                }

                @Override
                public void onLoadMore(LoadDataResult result) {
                    if (LoadDataResult.FAIL == result) {
                        binding.srlView.finishLoadMore();
                    } else if (LoadDataResult.NOT_MORE == result) {
                        binding.srlView.setNoMoreData(true);
                    } else {
                        binding.srlView.finishLoadMore();
                    }
                }
            });
        }

        // These two targets share onClick with those registered at the top of this method.
        binding.ivAnimEvent.setOnClickListener(this);
        binding.ivMotionEvent.setOnClickListener(this);
    }

    /**
     * The view model is scoped to this fragment. Observers bound to getViewLifecycleOwner are
     * dropped with the view, while the ones further down bound to this live until the fragment
     * itself is destroyed.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // Page state 0 hides every section below the shop; 1 shows lectures, courses and articles;
        // 2 also shows the community section and measures tabTop once it has been laid out.
        viewModel.getPage().observe(getViewLifecycleOwner(), integer -> {
            if (integer == 0) {
                binding.rlHomeDoctor.setVisibility(View.GONE);
                binding.rlHomeCourse.setVisibility(View.GONE);
                binding.rlHomeArticle.setVisibility(View.GONE);
                binding.llHomeCommunityTab.setVisibility(View.GONE);
                binding.rlHomeCommunity.setVisibility(View.GONE);
            } else if (integer == 1) {
                binding.rlHomeDoctor.setVisibility(View.VISIBLE);
                binding.rlHomeCourse.setVisibility(View.VISIBLE);
                binding.rlHomeArticle.setVisibility(View.VISIBLE);
                binding.srlView.finishLoadMore();
            } else if (integer == 2) {
                binding.llHomeCommunityTab.setVisibility(View.VISIBLE);
                binding.rlHomeCommunity.setVisibility(View.VISIBLE);
                binding.srlView.finishLoadMore();
                // Posted so the tab's top is read after the now-visible tab has been laid out.
                binding.tabCommunity.post(() -> {
                    tabTop = binding.llHomeCommunityTab.getTop();
                });
            }
        });
        // The first main response fills the search hint, banner, freshman state, quick grid,
        // welfare image and shop list, and for logged-in users starts the gift-course and letter
        // chain.
        viewModel.getMainFirst().observe(getViewLifecycleOwner(), data -> {
            binding.tvHomeSearch.setText(getString(R.string.home_new_22, viewModel.getHomeSearchHintValue()));
            // The carousel replaces the placeholder only when banners exist; with an empty list
            // the time-of-day image stays.
            if (!data.getBanners().isEmpty()) {

                binding.ivBannerView.setVisibility(View.GONE);
                binding.bannerView.setVisibility(View.VISIBLE);
                ArrayList<String> list = HomeDisplayEntry.transformBanner(data.getBanners());

                binding.bannerView.setImages(list);
                binding.bannerView.start();
                CommonTools.setViewRadius(binding.bannerView, ConvertUtils.dp2px(10));
            }

            mainViewModel.setFreshman(data.getIs_freshman());
            //新人且非客服身份时显示新人入口
            if (data.getIs_freshman() == 1 && !IdentityHelper.isService(Config.User.createMemberHelper().get("identity", 0))) {
                // Even for a freshman, the button appears only while a user is logged in.
                binding.ibNewPeople.setVisibility(Config.App.status() == Config.App.STATUS_HAS_USER ? View.VISIBLE : View.GONE);
            } else {
                binding.ibNewPeople.setVisibility(View.GONE);
            }

            // The quick items are cached as JSON under HomeQuikData so setBannerDefImage can show
            // them on the next start. The round trip through fastjson turns whatever getQuikData
            // returns into a QuikBean list.
            SPTTQUtils.INSTANCE.putString("HomeQuikData", JSONObject.toJSONString(data.getQuikData()));
            List<HomeMainData.QuikBean> listData = JSONObject.parseArray(JSONObject.toJSONString(data.getQuikData()), HomeMainData.QuikBean.class);
            binding.hflFunc.setData(listData);

            // Only logged-in users get the gift-course dialog, which in turn requests the CEO
            // letter.
            if (Config.App.status() == Config.App.STATUS_HAS_USER)
                showGivingCoursesDialog(data);

            if (data.getOperateActivities().isEmpty()) {
                binding.ivHomeUserWelfare.setVisibility(View.GONE);
            } else {
                binding.ivHomeUserWelfare.setVisibility(View.VISIBLE);
                BannerImage bannerImage = data.getOperateActivities().get(0);

                GlideTools.loadRoundImage(mContext, bannerImage.getImg(), binding.ivHomeUserWelfare, ConvertUtils.dp2px(5));
            }


            // The shop block is hidden when the goods list is empty, but the adapter is still
            // updated with it.
            binding.rlHomeShop.setVisibility(data.getGoodsData().isEmpty() ? View.GONE : View.VISIBLE);
            goodsAdapter.setList(data.getGoodsData());

        });
        // The second response carries lectures and courses; each block hides when its own list is
        // empty.
        viewModel.getMainSecond().observe(getViewLifecycleOwner(), data -> {
            binding.rlHomeDoctor.setVisibility(data.getSweetLectureData().isEmpty() ? View.GONE : View.VISIBLE);
            doctorAdapter.setList(data.getSweetLectureData());

            binding.rlHomeCourse.setVisibility(data.getCourseData().isEmpty() ? View.GONE : View.VISIBLE);
            courseAdapter.setList(data.getCourseData());
        });
        viewModel.getArticles().observe(getViewLifecycleOwner(), list -> {
            binding.rlHomeArticle.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
            articleAdapter.setList(list);
        });
        viewModel.getCommunityTabs().observe(getViewLifecycleOwner(), list -> {
            // Tab titles are a transformed view of the category names, in the same order as the
            // tab list used by the tab listener.
            List<String> titles = Lists.transform(list, HomeCommunityTab::getCate_name);
            binding.tabCommunity.setTitle(titles);
            // Clicking the first tab's view fires the tab listener, which hands tab 0 to the
            // community fragment. Load-more then stays off until that fragment reports a refresh.
            binding.tabCommunity.getTabAt(0).getCustomView().performClick();
            binding.srlView.setEnableLoadMore(false);
        });

        // When the view model leaves its waiting state, any running pull-to-refresh animation is
        // ended.
        viewModel.getAwaitState().observe(getViewLifecycleOwner(), b -> {
            if (!b) {
                if (binding.srlView.isRefreshing()) {
                    binding.srlView.finishRefresh();
                }
            }

        });

        viewModel.loadNsUrl();


        // Saves the device id and dataindex of the last blood entry, as a string, through
        // ChatMessageHelper; null or empty lists are ignored.
        viewModel.getBloodData().observe(this, new Observer<List<GuijiEntity>>() {
            @Override
            public void onChanged(List<GuijiEntity> guijiEntities) {
                if (guijiEntities == null) return;
                if (guijiEntities.size() > 0) {
                    //保存数据最后一条 Dataindex
                    ChatMessageHelper.putGuiJiIdTime(guijiEntities.get(guijiEntities.size()-1).getDeviceid(), guijiEntities.get(guijiEntities.size()-1).getDataindex()+"");
                }
            }
        });

        // Saves the device_time of the last entry in the list; an empty list changes nothing.
        viewModel.getWeiTaiData().observe(this, new Observer<List<WeiTaiEntity>>() {
            @Override
            public void onChanged(List<WeiTaiEntity> weiTaiEntities) {
                if (weiTaiEntities.isEmpty()) {
                    return;
                }
                ChatMessageHelper.putWeiTaiTime(weiTaiEntities.get(weiTaiEntities.size()-1).getDevice_time()+"");


            }
        });
        // The letter is shown only to a logged-in member whose per-member key_sho_letter flag is
        // true. showCeo clears that flag, so each set flag yields one display.
        viewModel.getLetterData().observe(this, new Observer<CeoLetter>() {
            @Override
            public void onChanged(CeoLetter ceoLetter) {
                if (Config.App.status() == Config.App.STATUS_HAS_USER && GiveCoursesDlgFgmt.getSharedPreferences(mContext).getBoolean("key_sho_letter" + Config.User.memberID(), false)) {
                    showCeo(ceoLetter);
                }
            }
        });


        // An empty URL marks sugar cloud unbound (0) and clears its card; any other value marks it
        // bound (1) and passes the URL on. The post title is then recomputed from the new state.
        viewModel.getNsUrl().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (TextUtils.isEmpty(url)) {
                    App.BIND_SUGAR_CLOUD = 0;
                    binding.flHomePost.binding.sugarCloud.changeState(0, "");
                } else {
                    App.BIND_SUGAR_CLOUD = 1;
                    binding.flHomePost.binding.sugarCloud.changeState(1, url);
                }
                binding.flHomePost.changeTitle();

            }
        });


    }

    private void initMainViewModel() {
        // Activity scope makes this the same instance the host activity and sibling fragments
        // receive.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    private void initBannerAdapter() {

        // Banner images are loaded with corners rounded by 5 dp; path is expected to be a String
        // URL.
        binding.bannerView.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                GlideTools.loadRoundImage(context, (String) path, imageView, ConvertUtils.dp2px(5));
            }
        });

        binding.bannerView.mIndicatorSelectedDrawable = SkinManager.Companion.getINSTANCE().getDrawable("home_banner_selector_indicator");
        binding.bannerView.setBannerStyle(1);
        binding.bannerView.setIndicatorGravity(7);
        binding.bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click list is rebuilt from the current main data and indexed by the banner
                // position, so it relies on the same banner order used to fill the carousel.
                HomeDisplayEntry item = HomeDisplayEntry.transformBannerClickUrl(viewModel.getMainFirst().getValue().getBanners()).get(position);

                String AdPath = item.clickUrl();
                // channel_type and channel_id come from the click URL's query string and are
                // logged with the banner action; either may be absent.
                Map<String, String> params = StringExtsKt.extractQueryParams(AdPath);
                String channel_type = params.get("channel_type");
                String channel_id = params.get("channel_id");
                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.COMMUNITY_BANNER,
                        item.id,
                        PageCode.HOME_PAGE,
                        ActionCode.HOME_BANNER,
                        channel_type,
                        channel_id
                );
                // Links with the app's scheme go through the in-app URL dispatcher. Links
                // containing "article" open the article page with the item's id, and anything else
                // opens a generic web page.
                if (AdPath.startsWith("ttq://")) {
                    //启动并传递参数
                    AnalysisUrlUtil.disPatchUrl(mContext, AdPath);
                } else if (AdPath.contains("article")) {
                    WebActivityTest.articleInto(mContext, item.clickUrl, item.title(), item.id() + "", "1");
                } else {
                    WebActivityTest.into(mContext, AdPath, "");
                }

            }
        });


    }

    private void initSugarStatics() {
        // Gives the sugar statistics view the top animation fragment; initData must have looked
        // that fragment up first.
        binding.flHomePost.getHomeSugarStatics().setHomeTopAnimFragment(homeTopAnimFragment);

    }

    /**
     * Horizontal shop row. Each card shows the first image, name, price, sold count and member
     * price, and a tap opens the commodity page for its goods id.
     */
    private void initShopAdapter() {
        (goodsAdapter = new BaseQuickAdapter<HomeGoodsData, BaseViewHolder>(R.layout.item_home_shop) {
            @Override
            protected void convert(BaseViewHolder holder, HomeGoodsData item) {
                // Items without an image list skip the image load and still get their texts.
                if (item == null) return;
                if (item.getImg_list() != null && !item.getImg_list().isEmpty()) {
                    GlideTools.loadRoundImage(mContext, item.getImg_list().get(0).getSrc(), holder.getView(R.id.iv_home_shop), ConvertUtils.dp2px(5));
                }
                holder.setText(R.id.tv_home_shop_title, item.getName());
                holder.setText(R.id.tv_home_shop_price, item.getPrice());
                holder.setText(R.id.tv_home_shop_count, getString(R.string.home_new_13, item.getQuantity_sold()));
                holder.setText(R.id.tv_home_shop_member, item.getSugar_price());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            HomeGoodsData item = (HomeGoodsData) goodsAdapter.getItem(position);
            WebActivityTest.into(mContext, WebStoreConstant.getCommodityDetailById(item.getGoods_id()), item.getName());
            TTQStatisticsManager.onEvent(mContext, "num_home_tapMallOrAll");
        });

        binding.rvShop.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvShop.setAdapter(goodsAdapter);
    }

    /**
     * Horizontal lecture row. Each tap opens the lecture URL in the web screen, started through
     * mContext with FLAG_ACTIVITY_NEW_TASK.
     */
    private void initDoctorAdapter() {
        (doctorAdapter = new BaseQuickAdapter<HomeSecondData.HomeLectureBean, BaseViewHolder>(R.layout.item_home_doctor) {
            @Override
            protected void convert(BaseViewHolder holder, HomeSecondData.HomeLectureBean item) {
                GlideTools.loadRoundImage(mContext, item.getImg(), holder.getView(R.id.iv_home_doctor), ConvertUtils.dp2px(5));
                holder.setText(R.id.tv_home_doctor_title, item.getName());
                // add_time is in seconds; multiplying by 1000L turns it into milliseconds in long
                // arithmetic before formatting.
                holder.setText(R.id.tv_home_doctor_date, TDateUtil.formatyyyy_MM_dd(item.getAdd_time() * 1000L));
                holder.setText(R.id.tv_home_doctor_time, getString(R.string.home_new_25, item.getDuration_time()));
                holder.setText(R.id.tv_home_doctor_count, getString(R.string.home_new_24, item.getView_count()));
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            HomeSecondData.HomeLectureBean item = (HomeSecondData.HomeLectureBean) adapter.getItem(position);
            Intent intent = WebActivityTest.createIntoIntent(mContext, item.getUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        binding.rvDoctor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvDoctor.setAdapter(doctorAdapter);

    }

    /**
     * Horizontal course row. A tap checks login again, since this list is not routed through
     * onClick.
     */
    private void initCourseAdapter() {
        (courseAdapter = new BaseQuickAdapter<CourseListByCategorBean, BaseViewHolder>(R.layout.item_home_course) {
            @Override
            protected void convert(BaseViewHolder holder, CourseListByCategorBean item) {
                GlideHelper.displayRoundTransform1(mContext, item.course_banner, holder.getView(R.id.iv_home_course));
                holder.setText(R.id.tv_home_course_title, item.course_title);
                holder.setText(R.id.tv_home_course_length, getString(R.string.home_new_23, item.course_class_count_plan));
                holder.setText(R.id.tv_home_course_count, getString(R.string.home_new_24, String.valueOf(item.course_student_count)));
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            if (!isNotLoginGoto()) return;
            TTQStatisticsManager.onEvent(mContext, "num_home_tapChoicenessCourseOrAll");
            CourseListByCategorBean bean = (CourseListByCategorBean) adapter.getItem(position);
            //已购买或免费的课程直接进入详情
            if (bean.course_pay_status == 1 || bean.course_fee == 0) {
                CourseDetailsActivity.into(mContext, bean.course_id);
            } else {
                CourseIntroductionActivity.into(mContext, bean.course_id);
            }


        });
        binding.rvCourse.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvCourse.setAdapter(courseAdapter);
    }

    /**
     * Vertical article list. Taps log the same banner action and channel parameters as carousel
     * clicks, then open the article page.
     */
    private void initArticleAdapter() {
        (articleAdapter = new BaseQuickAdapter<HomeDisplayEntry, BaseViewHolder>(R.layout.item_home_article) {
            @Override
            protected void convert(BaseViewHolder holder, HomeDisplayEntry item) {
                // The divider above an item is hidden only for the first article.
                holder.setGone(R.id.view_line, articleAdapter.getItemPosition(item) == 0);
                GlideTools.loadRoundImage(mContext, item.photoUrl(), holder.getView(R.id.iv_home_article), ConvertUtils.dp2px(5));
                holder.setText(R.id.tv_home_article_title, item.title);

                // The tag badge is shown only when the item has a non-empty tag.
                if (!TextUtils.isEmpty(item.getTag())) {
                    holder.setGone(R.id.ll_home_article_culling, false);
                    holder.setText(R.id.tv_home_article_culling, item.getTag());
                } else {
                    holder.setGone(R.id.ll_home_article_culling, true);
                }
                holder.setText(R.id.tv_home_article_read, getString(R.string.home_new_19, String.valueOf(item.viewCount())));
                holder.setText(R.id.tv_home_article_reply, getString(R.string.home_new_20, String.valueOf(item.replyCount())));
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            HomeDisplayEntry item = (HomeDisplayEntry) adapter.getItem(position);

            String path = item.clickUrl();
            Map<String, String> params = StringExtsKt.extractQueryParams(path);
            String channel_type = params.get("channel_type");
            String channel_id = params.get("channel_id");
            ActionEntryHelper.INSTANCE.addUserAction(
                    ActionSourceType.COMMUNITY_BANNER,
                    item.id,
                    PageCode.HOME_PAGE,
                    ActionCode.HOME_BANNER,
                    channel_type,
                    channel_id
            );
            WebActivityTest.articleInto(mContext, item.clickUrl(), item.title(), item.id() + "", "1");

        });
        binding.rvArticle.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvArticle.setAdapter(articleAdapter);
        binding.rvArticle.setNestedScrollingEnabled(true);
    }

    private void initCommunity() {
        initTab();
    }

    private void initTab() {
        binding.tabCommunity.setTextSize(14, 14)
                .setTextSelectedStyle(false, false)
                .setTextColor(ContextCompat.getColor(mContext, R.color.color_808080), ContextCompat.getColor(mContext, R.color.color_00b9cd))
                .create();
        // Each tab switch logs a statistic for positions 0 to 2, then hands the community fragment
        // the tab entry at the same position in the view model's tab list.
        binding.tabCommunity.addOnMyTabListener(tab -> {
            if (homeCommunityFragment != null) {
                switch (tab.getPosition()) {
                    case 0: {
                        // Tab1，问题
                        TTQStatisticsManager.onEvent(mContext, "flag_home_question");
                        break;
                    }
                    case 1: {
                        // Tab2，视频
                        TTQStatisticsManager.onEvent(mContext, "flag_home_video");
                        break;
                    }
                    case 2: {
                        // Tab3，投票
                        TTQStatisticsManager.onEvent(mContext, "flag_home_vote");
                        break;
                    }
                }
                homeCommunityFragment.setTab(viewModel.getCommunityTabs().getValue().get(tab.getPosition()));
            }
        });

        // Each tab indicator uses the shared drawable at 22 × 4 dp.
        binding.tabCommunity.addOnTabIndicatorListener((tab, imageView) -> {
            imageView.setImageResource(com.belbefen.common.R.drawable.tab_indicator);
            CommonTools.setImageViewSize(imageView, ConvertUtils.dp2px(22), ConvertUtils.dp2px(4));
        });
    }

    /**
     * Scales the top background with pull progress, capped at 1.3. Example: percent 0.2 gives 1.2,
     * and percent 0.5 gives 1.5, clamped to 1.3. The mascot and pedometer views move down by the
     * header offset in pixels.
     */
    private void disposeTopAnimZoom(boolean isDragging, float percent, int offset) {
        View backImageview = binding.getRoot().findViewById(R.id.ivw_anim_bg);
        View ll_mascot = binding.getRoot().findViewById(R.id.id_linearlayout_01);
        View app_pedometer_click_v = binding.getRoot().findViewById(R.id.app_pedometer_click_v);
        float translation = percent + 1;
        if (translation >= 1.3) {
            translation = 1.3f;
        }
        backImageview.setScaleX(translation);
        backImageview.setScaleY(translation);

        ll_mascot.setTranslationY(offset);
        app_pedometer_click_v.setTranslationY(offset);


        // The heart animation starts once per drag when the offset passes 30 px. It is dismissed
        // on release, or when the header is back at zero.
        if (binding.llLove.getVisibility() == View.GONE && isDragging && offset > 30) {
            showAnim();
        }

        if (binding.llLove.getVisibility() == View.VISIBLE && !isDragging) {
            disMissAnim();
        }
        if (percent == 0 && (offset == 0 && binding.llLove.getVisibility() == View.VISIBLE)) {
            disMissAnim();
        }
    }

    /**
     * Loads a fresh animator on every show and keeps it in anim so dismiss and onDestroy can
     * cancel it.
     */
    private void showAnim() {
        binding.llLove.setVisibility(View.VISIBLE);

        anim = AnimatorInflater.loadAnimator(getContext(), R.animator.love_anim);
        anim.setTarget(binding.ivLove);
        anim.start();

    }

    /**
     * Hides the heart and cancels the animator one second after the request rather than at once.
     */
    private void disMissAnim() {
        binding.llLove.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.llLove.setVisibility(View.GONE);
                if (anim != null)
                    anim.cancel();
            }
        }, 1000);
    }

    private void setZoom(float value) {
        if (dropZoomViewHeight <= 0 || dropZoomViewWidth <= 0) return;
        ViewGroup.LayoutParams params = binding.fcView.getLayoutParams();
        params.width = (int) (dropZoomViewWidth + value);
        params.height = (int) (dropZoomViewHeight * ((dropZoomViewWidth + value) / dropZoomViewWidth));
        binding.fcView.setLayoutParams(params);
    }

    /**
     * Sizes the pull-to-refresh area from measured values: content is padded below the title bar
     * and the banner sits at bannerTop. The background starts halfway down the banner, for example
     * bannerTop 610 plus half of a 400 px banner gives 810. The animation event area is bannerTop
     * tall.
     */
    private void setRefreshView() {
        binding.srlView.setHeaderMaxDragRate(1.3f);
        binding.srlView.setPadding(0, titleHeight, 0, 0);

        //下拉刷新距离顶部的距离
        CommonTools.setViewGroupMargin(binding.srlHeaderView, 0, titleHeight, 0, 0);
        CommonTools.setViewGroupMargin(binding.rlBannerView, 0, bannerTop, 0, 0);

        CommonTools.setViewGroupMargin(binding.homeBg, 0, bannerTop + binding.rlBannerView.getHeight() / 2, 0, 0);
        CommonTools.setRelativeLayoutHeight(binding.rlAnimEvent, bannerTop);

    }

    /**
     * A RenderScript blur of the snapshot is shown at once, and Glide later replaces it with its
     * own blurred drawable. Alpha 0 keeps the blur invisible until scrolling raises it.
     */
    private void setTopAnimBlur() {
        if (getActivity() == null) return;
        topAnimBitmap = ImageUtils.view2Bitmap(binding.rlTopAnim);
        binding.ivTopBlur.setImageBitmap(ImageUtils.renderScriptBlur(topAnimBitmap, 25));
        Glide.with(this)
                .load(topAnimBitmap)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 16)))
                .into(new ImageViewTarget<Drawable>(binding.ivTopBlur) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        binding.ivTopBlur.setImageDrawable(resource);
                    }
                });
        binding.ivTopBlur.setAlpha(0F);
    }

    /**
     * Fades the top bar in over 350 ms with dark status-bar icons, or out with light ones.
     * fillAfter keeps the final alpha after the animation ends.
     */
    private void setSearchAnim(boolean isShow) {
        if (isSearchShow == isShow) return;
        isSearchShow = isShow;
        if (binding.ivHomeTop.getVisibility() == View.GONE) {
            binding.ivHomeTop.setVisibility(View.VISIBLE);
        }
        AlphaAnimation animation;
        if (isShow) {
            animation = new AlphaAnimation(0f, 1.0f);
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
            animation = new AlphaAnimation(1.0f, 0f);
        }
        animation.setDuration(350);
        animation.setFillAfter(true);
        binding.ivHomeTop.startAnimation(animation);
    }

    private void setCommunityTitleAnim(boolean isShow) {
        if (isCommunityTitleShow == isShow) return;
        isCommunityTitleShow = isShow;
        int white = getResources().getColor(com.belbefen.common.R.color.white);//白色
        int transtant = getResources().getColor(com.belbefen.common.R.color.transparent);//透明

        ObjectAnimator color_anim;
        if (isShow) {
            color_anim = ObjectAnimator.ofInt(binding.llHomeCommunityTab, "backgroundColor", transtant, white);
        } else {
            color_anim = ObjectAnimator.ofInt(binding.llHomeCommunityTab, "backgroundColor", white, transtant);
        }
        color_anim.setEvaluator(new ArgbEvaluator());
        color_anim.setDuration(350);
        color_anim.start();
    }

    /**
     * Chooses the placeholder banner by hour: 6–17 uses image 02, 18–19 uses 03, and every other
     * hour uses 01. Example: hour 19 gives 03, hour 22 gives 01.
     */
    private void setBannerDefImage() {
        int data = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (data >= 6 && data < 18) {
            binding.ivBannerView.setImageResource(R.mipmap.ic_home_banner_02);
        } else if (data >= 18 && data < 20) {
            binding.ivBannerView.setImageResource(R.mipmap.ic_home_banner_03);
        } else {
            binding.ivBannerView.setImageResource(R.mipmap.ic_home_banner_01);
        }

        // The placeholder opens the member web page; the click is wrapped in
        // GuestOnClickListenerDecorator.
        binding.ivBannerView.setOnClickListener(new GuestOnClickListenerDecorator(v ->
                {
                    TTQStatisticsManager.onEvent(getActivity(), TTQStatisticsManager.NUM_HOME_BANNER);
                    startActivity(WebActivityTest.createIntoIntent(requireContext(), VIP.getTTQMemberUrl(), ""));
                }
        ));

        //本地存储的上次服务的data
        String listStr = SPTTQUtils.INSTANCE.getString("HomeQuikData", "");
        if (listStr != null && !listStr.isEmpty()) {
            List<HomeMainData.QuikBean> listData = JSONObject.parseArray(listStr, HomeMainData.QuikBean.class);
            binding.hflFunc.setData(listData);
        } else {
            // With no cached server data, the quick grid falls back to the list stored under
            // home_quik_local_data in the main activity's preferences, parsed with Gson.
            String quikLocalData = BottomNavigationMainActivity.getSharedPreferences(requireContext()).getString("home_quik_local_data", "");
            List<HomeMainData.QuikBean> list = (List<HomeMainData.QuikBean>) GsonSupport.IMPL.parseJson(quikLocalData, new TypeToken<List<HomeMainData.QuikBean>>() {
            }.getType());
            binding.hflFunc.setData(list);
        }
    }

    /**
     * Splits on "&" and keeps pairs whose first "=" is neither the first nor the last character;
     * values are not URL-decoded and later duplicates win. Example: "a=1&b=&=c&d=x=y" gives {a=1,
     * d=x=y}, and a null or empty input gives an empty map.
     */
    public static Map<String, String> parseQueryString(@Nullable String queryString) {
        Map<String, String> result = new HashMap<>();

        if (queryString == null || queryString.isEmpty()) {
            return result;
        }

        String[] pairs = queryString.split("&");
        for (String pair : pairs) {
            int index = pair.indexOf("=");
            if (index > 0 && index < pair.length() - 1) {
                String key = pair.substring(0, index);
                String value = pair.substring(index + 1);
                result.put(key, value);
            }
        }

        return result;
    }

    /**
     * Created lazily on the first scroll; the no-argument Handler binds to the calling thread's
     * looper, here the main thread.
     */
    private Handler handler;

    /**
     * Debounced slide: scrolling tucks the new-user button 25 dp past the edge at half opacity,
     * and it returns 500 ms after the last scroll event.
     */
    private void setNewPeopleLocation() {
        if (handler == null) {
            handler = new Handler();
        }

        // Alpha 1 marks the resting state, so the margin is changed only on the first event of a
        // scroll burst.
        if (binding.ibNewPeople.getAlpha() == 1f) {
            binding.ibNewPeople.setAlpha(0.5f);
            CommonTools.setViewGroupMargin(binding.ibNewPeople, 0, 0, ConvertUtils.dp2px(-25), ConvertUtils.dp2px(105));
        }


        // Clearing pending callbacks restarts the 500 ms wait on every scroll event. Example:
        // events at 0, 300 and 600 ms restore the button at 1100 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            binding.ibNewPeople.setAlpha(1f);
            CommonTools.setViewGroupMargin(binding.ibNewPeople, 0, 0, 0, ConvertUtils.dp2px(105));
        }, 500);
    }

    private void showMsgCount(int count) {
        binding.nctUserCount.show(count);
    }

    //机构中的小红点
    private void showCustomerServiceCount(int count) {
        binding.nctServiceCount.show(count);
    }

    /**
     * Pushes the count to the host's toolbar presenter. A host that is not a MainContract, or a
     * null link in the presenter chain, only prints a stack trace.
     */
    private void showNavMsgCount(int count) {
        try {
            MainContract activity = (MainContract) getActivity();
            if (activity != null) {
                activity.getPresenter().getToolbarPresenter().setHomeNotifyHint(count);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the stored avatar in a circle, and the member level badge only when a level image URL
     * is stored.
     */
    private void showUserData() {
        if (getActivity() == null) return;
        if (getActivity() == null || getActivity().isFinishing()) return;

        //显示图标
        String headUrl = Config.User.createMemberHelper().get("icon", "");
        GlideWrapper.showImageOfCircle(requireActivity(), binding.ivUserHead, headUrl);

        //显示会员图标
        String level = Config.User.createMemberHelper().get("shopVipImg", "");
        binding.ivUserLevel.setVisibility(TextUtils.isEmpty(level) ? View.GONE : View.VISIBLE);
        Glide.with(getActivity()).load(level).into(binding.ivUserLevel);
    }

    /**
     * Hands the letter to a shared AdViewModel and shows it in a child dialog with 5000 as the
     * ad's duration argument. It then clears the member's show flag so the letter is not shown
     * again.
     */
    private void showCeo(CeoLetter bean) {
        if (requireContext() == null) return;
        AdDlg adDlg = new AdDlg(bean.getPic_url(), bean.getUrl(), (long) (5 * 1000));
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);
        AdViewModel viewModel = viewModelProvider.get(AdViewModel.class);
        viewModel.setAdDlg(adDlg);
        CeoDlgFgmt dlgFgmt = new CeoDlgFgmt(adDlg);
        dlgFgmt.show(getChildFragmentManager(), null);
        GiveCoursesDlgFgmt.getSharedPreferences(mContext)
                .edit()
                .putBoolean("key_sho_letter" + Config.User.memberID(), false)
                .apply();
    }

    /**
     * Shows the gift-course dialog only when learn_control_sugar is non-empty and not "0", and
     * requests the CEO letter when it is dismissed. Otherwise the letter is requested at once, so
     * the letter always follows the gift dialog.
     */
    private void showGivingCoursesDialog(HomeMainData data) {
        if (requireActivity() == null) return;
        String learnControlSugar = data.getLearn_control_sugar();
        if (learnControlSugar != null && !learnControlSugar.isEmpty() && !"0".equals(learnControlSugar)) {
            GiveCoursesDlgFgmt dlgFgmt = new GiveCoursesDlgFgmt();
            Bundle bundle = new Bundle();
            bundle.putString("learn_control_sugar", learnControlSugar);
            dlgFgmt.setArguments(bundle);
            dlgFgmt.setLearnControlSugar(learnControlSugar);
            dlgFgmt.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    viewModel.getCeoLetter();
                }
            });
            dlgFgmt.show(getChildFragmentManager(), null);
        } else {
            viewModel.getCeoLetter();
        }


    }

    /**
     * 自动签到
     */
    private void autoSign() {
        // Skips guests (id 0 or below) and members whose stored sign date for this id already
        // equals today's formatted date.
        long userId = Config.User.memberID();
        if (userId <= 0) return;
        if (getContext() == null) return;
        final SharedPreferences sharedPreferences = BottomNavigationMainActivity.getSharedPreferences(requireContext());
        String signDate = sharedPreferences.getString("main_auto_sign_date_" + userId, "");
        if (!TextUtils.isEmpty(signDate)) {
            if (TextUtils.equals(signDate, CommonTools.dateFormatToYMd(Calendar.getInstance().getTimeInMillis()))) {
                return;
            }

        }
        // The sign-in request runs on a background thread. Only a successful response reporting
        // sign_in true stores today's date and shows the popup, so a failed or false result is
        // retried on the next resume.
        ThreadKit.execute(() -> {
            try {
                GetSignInInfoProtocol2 protocol2 = new GetSignInInfoProtocol2();
                AppDataParcel parcel = protocol2.submit();
                if (parcel.isSucceed()) {
                    GetSignInInfoProtocol2.Parcel bean = GetSignInInfoProtocol2.analysis(parcel);
                    if (!bean.sign_in) {
                        return;
                    }
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("main_auto_sign_date_" + userId, CommonTools.dateFormatToYMd(Calendar.getInstance().getTimeInMillis()));
                    edit.apply();

                    showSignPopup(bean.sign_info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private TopTipsPopup tipsPopup;

    /**
     * Called from the background sign-in thread, so the popup is built on the UI thread. A single
     * TopTipsPopup is reused, and the activity is checked again because it may be gone by the time
     * the runnable runs.
     */
    private void showSignPopup(SignInfoNetSource signInfo) {
        if (getActivity() == null) return;
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                if (tipsPopup == null) {
                    tipsPopup = new TopTipsPopup(requireActivity());
                }
                // The tip shows the sign-in times and reward points from the response; tapping the
                // popup opens the sign-in screen.
                String tips = String.format(getString(R.string.today_sign_success_tips), String.valueOf(signInfo.times));
                String content = String.format(getString(R.string.today_sign_success_point), String.valueOf(signInfo.rewards_point));
                tipsPopup.showPopupWindow(tips, content, new TopTipsPopup.OnPopupClickListener() {
                    @Override
                    public void onClick(View view) {
                        SignInActivity_V3.intoIndex(requireActivity());
                    }
                });
            }
        });
    }

    /**
     * Without a logged-in user every badge is set to 0. Otherwise the user badge and nav badge
     * show unread chat plus community comments; for example, 3 chats and 2 comments give 5.
     */
    private void showNotifyCounts() {
        if (Config.App.status() != Config.App.STATUS_HAS_USER) {
            showCustomerServiceCount(0);
            showMsgCount(0);
            showNavMsgCount(0);
            return;
        }

        int chatCount = ChatMessageHelper.getNoticeUnreadMessageNum();
        int communityCount = (int) ArticleModule.get("ArticleModule.Key:HomeComments");
        int msgCount = chatCount + communityCount;
        showMsgCount(msgCount);
        showNavMsgCount(msgCount);

        //区分当前是用户还是营养师,设置不同的小红点
        if (IdentityHelper.isService(Config.User.createMemberHelper().get("identity", 0))) {
            // Service accounts also get a service badge: unread messages in rooms of type 2 plus
            // the same community count.
            int serviceCount = mLocalChatApi.loadTypeRoomMsgUnReadCountByTypes(2);
            showCustomerServiceCount(serviceCount + communityCount);
        }

    }

    /**
     * Receivers are registered on the activity so they last for the fragment's whole life;
     * onDestroy unregisters both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter vFilter = new IntentFilter();
        vFilter.addAction(SHOW_VLF_VIEW);

        IntentFilter refreshTopFilter = new IntentFilter();
        refreshTopFilter.addAction(REFRESH_TOP_TAG);
        //注册广播 ，在一些条件下刷新顶部数据
        if (getActivity() != null) {
            refreshTopReceiver = new RefreshTopReceiver();
            requireActivity().registerReceiver(refreshTopReceiver, refreshTopFilter, Context.RECEIVER_NOT_EXPORTED);
        }

        IntentFilter mf = new IntentFilter();
        mf.addAction(Intent.ACTION_DATE_CHANGED);
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Rerunning onResume on a day change lets autoSign compare against the new date
                // and refreshes the rest of the resume state.
                onResume();
            }
        };
        if (getActivity() != null) {
            requireActivity().registerReceiver(mBatInfoReceiver, mf, Context.RECEIVER_NOT_EXPORTED);
        }
        //监听是否添加过血糖
        TTQDBCoreEngine.getInstance().registerDirayOb(insertDataObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && (requestCode == 15 || requestCode == 16)) {
            hasResult = true;
            double bpm = data.getDoubleExtra("data1", -1);
            int spO2 = data.getIntExtra("data2", -1);
            if (bpm != -1 && spO2 != -1) {
                if (!isHidden() && homeTopAnimFragment != null) {
                    homeTopAnimFragment.getmAnimManager().record(bpm, spO2);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (homeTopAnimFragment != null) {
                homeTopAnimFragment.getmAnimManager().stop();
            }
            binding.bannerView.stopAutoPlay();
        } else {
            binding.bannerView.startAutoPlay();
            binding.tvHomeSearch.setText(getString(R.string.home_new_22, viewModel.getHomeSearchHintValue()));

            binding.flHomePost.getHomeSugarStatics().notifyDataChange();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showNotifyCounts();
        binding.bannerView.startAutoPlay();
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mHomeNotifyCountObserver);

        ArticleModule.register(mArticleSPObserver);

        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);

    }

    @Override
    public void onResume() {
        super.onResume();
        App.BIND_WEI_TAI_STATE = 0; //重置掉
        App.BIND_SUGAR_CLOUD = 0; //重置掉
        // After the AI doctor guide has run, the screen reloads once and the guide flag is
        // cleared.
        if (AiDoctorGuideHelper.INSTANCE.isRunGuide()) {
            refresh();
            AiDoctorGuideHelper.INSTANCE.setRunGuide(false);
        }

        binding.flHomePost.refreshData();
        // Paired with the unregister in onPause.
        mArticleSP.registerOnSharedPreferenceChangeListener(mArticleSPObserver);  //通知小红点

        // Posted so it runs after the resume pass finishes.
        binding.tvHomeSearch.post(() -> {
            if (isLogin()) {
                showUserData();
                autoSign();
            }

            binding.flHomePost.getHomeSugarStatics().notifyDataChange();

            // Replays the top animation on every resume except the first, except when a
            // measurement result just arrived, and except while the fragment is hidden.
            if (isFirstIn) {
                isFirstIn = false;
            } else if (!hasResult && !isHidden()) {
                if (homeTopAnimFragment != null) {
                    homeTopAnimFragment.getmAnimManager().back();
                }
            }
            hasResult = false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (homeTopAnimFragment != null) {
            homeTopAnimFragment.getmAnimManager().stop();
        }
        mArticleSP.unregisterOnSharedPreferenceChangeListener(mArticleSPObserver);//释放通知小红点监听器
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.bannerView.stopAutoPlay();
        mLocalChatApi.unregisterContentObserver(mHomeNotifyCountObserver);

        ArticleModule.unregister(mArticleSPObserver);

        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);

        toAddBlood = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topAnimBitmap != null) {
            topAnimBitmap.recycle();
            topAnimBitmap = null;
        }
        AppAgentX.destroyMainHandler();

        if (mBatInfoReceiver != null) {
            requireActivity().unregisterReceiver(mBatInfoReceiver);
        }
        if (refreshTopReceiver != null) {
            requireActivity().unregisterReceiver(refreshTopReceiver);
        }

        TTQDBCoreEngine.getInstance().unRegisterDirayOb(insertDataObserver);

        if (anim != null) anim.cancel();

    }

    /**
     * Receives REFRESH_TOP_TAG broadcasts and calls getMainFirst on the view model.
     */
    private class RefreshTopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            viewModel.getMainFirst();
        }
    }

    /**
     * Constructed with the handler from AppAgentX.createMainHandler. Of the URIs reported under
     * ChatUriContarct.MSGS, only those that matchCode maps to 2003 refresh the badges.
     */
    private final ContentObserver mHomeNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            int code = ChatUriContarct.matchCode(uri);
            if (code == 2003) {
                showNotifyCounts();
                L.d(TAG, "HomeNotifyUri=" + uri);
            }
        }
    };

    /**
     * Any change reported by the core engine refreshes the sugar statistics view.
     */
    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {
        @Override
        public void onChange() {
            binding.flHomePost.getHomeSugarStatics().notifyDataChange();
        }
    };

    /**
     * Each watched key triggers its own reload: comment counts refresh the badges, article changes
     * reload the article list, and carousel changes call getMainFirst. Other keys are ignored.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener mArticleSPObserver = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            switch (key) {
                case "ArticleModule.Key:HomeComments":
                    showNotifyCounts();
                    break;
                case "ArticleModule.Key:HomeArticle":
                    viewModel.getHomeArticleData();
                    break;
                case "ArticleModule.Key:HomeCarousel":
                    viewModel.getMainFirst();
                    break;
            }
        }
    };

    @Override
    public boolean initEventBus() {
        return true;
    }

}
