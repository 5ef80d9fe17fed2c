/*
 * Shows a user's profile page: avatar, level badge, nickname, days since registration, points and
 * experience, counter tiles, a VIP-themed header and the virtual-coin balance, plus a grid of
 * entries that each record an action and open another screen. onCreate resolves the user id into
 * the view model, binds every view and click handler, and then observes the view model's user
 * data. Each non-null value is drawn by internalShowData and moves the load console to state 2.
 * onResume and a chat-notice EventBus event later refresh the data or the unread-notification
 * badge, and onSaveInstanceState keeps the user id so a recreated activity shows the same user.
 * The activity registers with the default EventBus in onCreate and unregisters in onDestroy.
 */
package com.belbefen.ttq.modules.user.ui.atys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.bases.AppInitAty;
import com.belbefen.ttq.kits.VipKit;
import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.belbefen.ttq.modules.user.constants.VIP;
import com.belbefen.ttq.modules.user.sources.FullUserSource;
import com.belbefen.ttq.modules.user.ui.includes.ImageIntoItemIncluder;
import com.belbefen.ttq.modules.user.ui.includes.ImageLableBtnIncluder;
import com.belbefen.ttq.modules.user.ui.includes.ImageLableBtnIncluder2;
import com.belbefen.ttq.modules.user.ui.includes.LableBtnIncluder;
import com.belbefen.ttq.modules.user.ui.includes.VipFloatingIncluder;
import com.belbefen.ttq.modules.user.ui.viewmodels.DetailUserInfoViewModel;
import com.belbefen.ttq.widget.PointLevelTextView;
import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.WebContract;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.activites.ImportData;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.course.activity.CourseBuyHistoryActivity;
import so.ttq.tv3.customerservice.CustomerServiceActivity;
import so.ttq.tv3.hardware.activity.TTQScanActivity;
import so.ttq.tv3.mall.activites.address.AddressActivity;
import so.ttq.tv3.sharemessage.ShareMessageActivity;
import so.ttq.ui.hardwares.HardwaresAty;
import so.ttq.utils.SPTTQUtils;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import so.ttq.v3.activites.articles.ArticleMutuallyListActivity;
import so.ttq.v3.activites.plan.v2.PlanActivity;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.tools.ChatMessageHelper;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.helper.PictureSelectorHelper;
import so.ttq.v4.ui.account.ChatNoticeActivity;
import so.ttq.viewmodel.CommonViewModel;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.net.RequestManager;
import so.ttqv2.repository.entity.AppConfig;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.ui.activity.mine.DaySummaryActivity;

/**
 * Extends AppInitAty, which supplies getLoadConsole, setInitViewAnimator and getUiHandler, as well
 * as the onLoadMored hook that this class overrides to reload the user data.
 */
public class DetailUserInfoAty extends AppInitAty {

    /**
     * Key for the user id, stored as a long. The same key is read from the launching intent's
     * extras and written into the saved instance state, so internalGetArgs handles both sources
     * alike. A bundle without this key reads as 0, because Bundle.getLong defaults to 0.
     */
    public static final String ARGS_USER_ID = "DetailUserInfoAty.Args:UserId";

    /**
     * Holds the user id and the user-data LiveData. It is created inside internalGetArgs, so it
     * stays null until that call runs early in onCreate, and every later use depends on that
     * order.
     */
    private DetailUserInfoViewModel mDetailUserInfoViewModel;

    private RelativeLayout mHeadLayout;

    private TextView mTitleTv;
    private TextView mSubTitleTv;

    private TextView mDescriptionTv;
    private PointLevelTextView mLevelTv;

    /**
     * Set to INVISIBLE in onCreate. internalShowData picks its image by VIP level, but only shows
     * it when VIP is supported and the user is a member.
     */
    private ImageView mVipTagIv;
    private ImageView mEditBtn;
    /**
     * Visible only when the member's first vip_data entry has expire_status 0. Tapping it opens
     * the renew page.
     */
    private View mVipRenewBtn;
    private VipFloatingIncluder mVipFloatingIncluder;
    // 虚拟币数据
    private View mViretualCoinGroup;
    /**
     * Holds the recharge-log and conversion buttons. They are hidden in the expired case, where
     * the renew button takes their place.
     */
    private View mViretualCoinBtns;
    private TextView mViretualCoinTotalTv;
    private TextView mViretualCoinPresentedTv;
    private View mViretualCoinRechargeLogBtn;
    private View mViretualCoinConversionBtn;
    /**
     * Counter tiles with a number in topTv and a fixed label in bottomTv. The labels are set in
     * onCreate and the numbers are filled from each user value in internalShowData.
     */
    private LableBtnIncluder mPostedLableBtn;
    private LableBtnIncluder mPointLableBtn;
    private LableBtnIncluder mCouponLableBtn;
    private LableBtnIncluder mCollectLableBtn;
    private LinearLayout mScddLableBtn;
    private LinearLayout mKcddLableBtn;
    private LinearLayout mHyddLableBtn;
    private LinearLayout mDzglLableBtn;
    /**
     * Rows with an icon, a label and a subtitle. For archives, visit and nutrition, the subtitle
     * comes from the user data. The blood sugar report row gets a fixed subtitle in onCreate.
     */
    private ImageLableBtnIncluder2 mArchivesLableBtn;
    private ImageLableBtnIncluder2 mVisitLableBtn;
    private ImageLableBtnIncluder2 mReportNutritionLableBtn;
    private ImageLableBtnIncluder2 mReportBgLableBtn;
    /**
     * Icon-and-label entries whose content is fixed in onCreate. Each one only opens its screen
     * when tapped.
     */
    private ImageLableBtnIncluder mCurePlanLableBtn;
    private ImageLableBtnIncluder mBglimitLableBtn;
    private ImageLableBtnIncluder mKinsfolkLinkLableBtn;
    private ImageLableBtnIncluder prescriptionBtn;
    private ImageLableBtnIncluder daySummaryBtn;
    private ImageLableBtnIncluder mAwaitShipmentsLableBtn;
    private ImageLableBtnIncluder mAwaitReceivingLableBtn;
    private ImageLableBtnIncluder mAwaitPayLableBtn;
    private ImageLableBtnIncluder mAwaitCommentLableBtn;
    private View mMyOrderItem;
    private ImageIntoItemIncluder mDeviceLableBtn;
    /**
     * Its notifyCountTv badge shows the unread notice count, which showSystemCount refreshes.
     */
    private ImageIntoItemIncluder mSystemNotificationItem;
    private ImageIntoItemIncluder mArticleNotificationItem;
    private ImageIntoItemIncluder mMyPrizeItem;
    private ImageIntoItemIncluder mRecommendItem;
    private ImageIntoItemIncluder mServiceCenterItem;
    private ImageIntoItemIncluder mSettingsItem;

    /**
     * Avatar, loaded as a circle from the user data. Tapping it previews the picture, but only
     * after data has arrived.
     */
    private ImageView ic_head;
    /**
     * Badge image loaded from shop_vip_img without a placeholder. Tapping it opens the member
     * center web page.
     */
    private ImageView ic_level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.app_white)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();
        // Saved state takes priority over the intent, so a recreated activity keeps the user id it
        // had before. With neither, internalGetArgs falls back to the current member id. An intent
        // with no extras also gives a null bundle and takes the same fallback.
        if (null != savedInstanceState) {
            internalGetArgs(savedInstanceState);
        } else if (null != getIntent()) {
            internalGetArgs(getIntent().getExtras());
        } else {
            internalGetArgs(null);
        }

        // The view model already exists at this point. Inflating the layout must come before every
        // findViewById below.
        setContentView(R.layout.m_user_aty_detail_userinfo);

        findViewById(R.id.iv_left).setOnClickListener(v -> finish());

        findViewById(R.id.iv_scan).setOnClickListener(v -> internalEnterQRCode());

        findViewById(R.id.iv_info).setOnClickListener(v -> internalEnterSettings());

        ic_head = findViewById(R.id.ic_head);
        ic_level = findViewById(R.id.ic_level);

        ic_head.setOnClickListener(v -> internalEnterIconPreview());
        ic_level.setOnClickListener(v -> {
            Intent intent = WebActivityTest.createIntoIntent(this, CommonTools.myMemberCenterUrl());
            // setFlags replaces every flag on the intent with FLAG_ACTIVITY_NEW_TASK alone,
            // discarding any flags createIntoIntent may have set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        mTitleTv = findViewById(R.id.m_user_title_tv);
        mSubTitleTv = findViewById(R.id.m_user_subtitle_tv);
        mDescriptionTv = findViewById(R.id.m_user_description_tv);
        mVipTagIv = findViewById(R.id.m_user_vip_tag_iv);
        mLevelTv = findViewById(R.id.m_user_level_tv);
        mHeadLayout = findViewById(R.id.m_user_head_layout);
        mEditBtn = findViewById(R.id.m_user_edit_btn);
        // The pencil icon is redrawn per VIP level in internalShowData, but its click target stays
        // the same.
        mEditBtn.setOnClickListener(v -> internalEnterEditUserInfo());
        mViretualCoinGroup = findViewById(R.id.m_user_viretualcoin_group);
        mViretualCoinBtns = findViewById(R.id.m_user_viretualcoin_btns);
        mViretualCoinTotalTv = findViewById(R.id.m_user_viretualcoin_total_tv);
        mViretualCoinPresentedTv = findViewById(R.id.m_user_viretualcoin_presented_tv);
        mViretualCoinRechargeLogBtn = findViewById(R.id.m_user_recharge_log_btn);
        mViretualCoinRechargeLogBtn.setOnClickListener(v -> internalEnterViretualCoinRechargeLog());
        mViretualCoinConversionBtn = findViewById(R.id.m_user_recharge_and_conversion_btn);
        mViretualCoinConversionBtn.setOnClickListener(v -> internalEnterViretualCoinConversion());
        mVipRenewBtn = findViewById(R.id.m_user_renew_btn);
        mVipRenewBtn.setOnClickListener(v -> internalEnterVipRenew());

        // Wraps the VIP group view. It is shown or hidden below depending on VIP support, and
        // internalShowData sets its description, status and join-button action.
        mVipFloatingIncluder = new VipFloatingIncluder(findViewById(R.id.m_user_vip_group));

        mPostedLableBtn = new LableBtnIncluder(findViewById(R.id.m_user_lable_posted));
        mPostedLableBtn.bottomTv.setText(R.string.m_user_lable_posted);
        mPostedLableBtn.getView().setOnClickListener(v -> internalEnterPosted());

        mPointLableBtn = new LableBtnIncluder(findViewById(R.id.m_user_lable_point));
        mPointLableBtn.bottomTv.setText(R.string.m_user_lable_point);
        mPointLableBtn.getView().setOnClickListener(v -> internalEnterPoint());

        mCouponLableBtn = new LableBtnIncluder(findViewById(R.id.m_user_lable_coupon));
        mCouponLableBtn.bottomTv.setText(R.string.m_user_lable_coupon);
        mCouponLableBtn.getView().setOnClickListener(v -> internalEnterCoupons());

        mCollectLableBtn = new LableBtnIncluder(findViewById(R.id.m_user_lable_collect));
        mCollectLableBtn.bottomTv.setText(R.string.m_user_lable_collect);
        mCollectLableBtn.getView().setOnClickListener(v -> internalEnterCollects());

        // Plain layouts used as buttons for mall, course and member orders and for address
        // management. Nothing inside them is changed, so no includer wraps them.
        mScddLableBtn = findViewById(R.id.m_user_lable_scdd);
        mScddLableBtn.setOnClickListener(v -> internalEnterAllOrder());
        mKcddLableBtn = findViewById(R.id.m_user_lable_kcdd);
        mKcddLableBtn.setOnClickListener(v -> internalEnterCourseOrder());
        mHyddLableBtn = findViewById(R.id.m_user_lable_hydd);
        mHyddLableBtn.setOnClickListener(v -> internalEnterMemberOrder());
        mDzglLableBtn = findViewById(R.id.m_user_lable_dzgl);
        mDzglLableBtn.setOnClickListener(v -> internalEnterAddressManager());

        mArchivesLableBtn = new ImageLableBtnIncluder2(findViewById(R.id.m_user_lable_archives));
        mArchivesLableBtn.imv.setImageResource(R.drawable.m_user_ic_archives);
        mArchivesLableBtn.lableTv.setText(R.string.m_user_lable_archives);
        mArchivesLableBtn.getView().setOnClickListener(v -> internalEnterArchives());

        mVisitLableBtn = new ImageLableBtnIncluder2(findViewById(R.id.m_user_lable_visit));
        mVisitLableBtn.imv.setImageResource(R.drawable.m_user_ic_visit_doc);
        mVisitLableBtn.lableTv.setText(R.string.m_user_lable_visit);
        mVisitLableBtn.getView().setOnClickListener(v -> internalEnterVisit());

        mReportNutritionLableBtn = new ImageLableBtnIncluder2(findViewById(R.id.m_user_lable_report_nutrition));
        mReportNutritionLableBtn.imv.setImageResource(R.drawable.m_user_ic_report_nutrition);
        mReportNutritionLableBtn.lableTv.setText(R.string.m_user_lable_report_nutrition);
        mReportNutritionLableBtn.getView().setOnClickListener(v -> internalEnterReportNutrition());

        mReportBgLableBtn = new ImageLableBtnIncluder2(findViewById(R.id.m_user_lable_report_bg));
        mReportBgLableBtn.imv.setImageResource(R.drawable.m_user_ic_report_bg);
        mReportBgLableBtn.lableTv.setText(R.string.m_user_lable_report_bg);
        // Only this row gets a fixed subtitle here. The other rows of this kind receive theirs
        // from the user data.
        mReportBgLableBtn.subtitleTv.setText(R.string.m_user_lable_report_bg_subtitle);
        mReportBgLableBtn.getView().setOnClickListener(v -> internalEnterReportBg());

        mCurePlanLableBtn = new ImageLableBtnIncluder(findViewById(R.id.m_user_lable_cureplan));
        mCurePlanLableBtn.imv.setImageResource(R.drawable.m_user_ic_cureplan);
        mCurePlanLableBtn.lableTv.setText(R.string.m_user_lable_cureplan);
        mCurePlanLableBtn.getView().setOnClickListener(v -> internalEnterCurePlan());

        mBglimitLableBtn = new ImageLableBtnIncluder(findViewById(R.id.m_user_lable_bglimit));
        mBglimitLableBtn.imv.setImageResource(R.drawable.m_user_ic_bglimit);
        mBglimitLableBtn.lableTv.setText(R.string.m_user_lable_bglimit);
        mBglimitLableBtn.getView().setOnClickListener(v -> internalEnterBglimit());

        mKinsfolkLinkLableBtn = new ImageLableBtnIncluder(findViewById(R.id.m_user_lable_kinsfolk_link));
        mKinsfolkLinkLableBtn.imv.setImageResource(R.drawable.m_user_ic_kinsfolk_linked);
        mKinsfolkLinkLableBtn.lableTv.setText(R.string.m_user_lable_kinsfolk_link);
        mKinsfolkLinkLableBtn.getView().setOnClickListener(v -> internalEnterKinsfolkLinked());

        // These two entries open a web URL and a Kotlin activity respectively. Their look is fixed
        // here and never changes with the user data.
        prescriptionBtn = new ImageLableBtnIncluder(findViewById(R.id.m_user_lable_prescription));
        prescriptionBtn.imv.setImageResource(R.drawable.m_user_ic_recipel);
        prescriptionBtn.lableTv.setText(R.string.m_user_lable_prescription);
        prescriptionBtn.getView().setOnClickListener(v -> internalEnterPrescriptionRecord());

        daySummaryBtn = new ImageLableBtnIncluder(findViewById(R.id.m_user_lable_day_summary));
        daySummaryBtn.imv.setImageResource(R.drawable.m_user_ic_day_summary);
        daySummaryBtn.lableTv.setText(R.string.m_user_lable_day_summary);
        daySummaryBtn.getView().setOnClickListener(v -> internalEnterDaySummary());




        // Its visibility is decided later, by the config thread at the end of onCreate.
        mDeviceLableBtn = new ImageIntoItemIncluder(findViewById(R.id.m_user_lable_device));
        mDeviceLableBtn.imv.setImageResource(R.drawable.m_user_ic_device);
        mDeviceLableBtn.titleTv.setText(R.string.m_user_lable_device);
        mDeviceLableBtn.getView().setOnClickListener(v -> internalEnterDevice());

        mSystemNotificationItem = new ImageIntoItemIncluder(findViewById(R.id.m_user_item_system_notification));
        mSystemNotificationItem.imv.setImageResource(R.drawable.m_user_ic_system_notification);
        mSystemNotificationItem.titleTv.setText(R.string.m_user_item_system_notification);
        mSystemNotificationItem.getView().setOnClickListener(v -> internalEnterSystemNotification());

        mArticleNotificationItem = new ImageIntoItemIncluder(findViewById(R.id.m_user_item_article_notification));
        mArticleNotificationItem.imv.setImageResource(R.drawable.m_user_ic_article_notification);
        mArticleNotificationItem.titleTv.setText(R.string.m_user_item_article_notification);
        mArticleNotificationItem.getView().setOnClickListener(v -> internalEnterArticleNotification());

        mMyPrizeItem = new ImageIntoItemIncluder(findViewById(R.id.m_user_item_my_prize));
        mMyPrizeItem.imv.setImageResource(R.drawable.m_user_ic_my_prize);
        mMyPrizeItem.titleTv.setText(R.string.m_user_item_my_prize);
        mMyPrizeItem.getView().setOnClickListener(v -> internalEnterMyPrize());

        mRecommendItem = new ImageIntoItemIncluder(findViewById(R.id.m_user_item_recommend));
        mRecommendItem.imv.setImageResource(R.drawable.m_user_ic_recommend);
        mRecommendItem.titleTv.setText(R.string.m_user_item_recommend);
        mRecommendItem.getView().setOnClickListener(v -> internalEnterRecommend());

        mServiceCenterItem = new ImageIntoItemIncluder(findViewById(R.id.m_user_item_service_center));
        mServiceCenterItem.imv.setImageResource(R.drawable.m_user_ic_service_center);
        mServiceCenterItem.titleTv.setText(R.string.m_user_item_service_center);
        mServiceCenterItem.getView().setOnClickListener(v -> internalEnterServiceCenter());

        mSettingsItem = new ImageIntoItemIncluder(findViewById(R.id.m_user_item_settings));
        mSettingsItem.imv.setImageResource(R.drawable.m_user_ic_settings);
        mSettingsItem.titleTv.setText(R.string.m_user_item_settings);
        // This row and the iv_info icon both call internalEnterSettings, so they record the same
        // action code and statistics event.
        mSettingsItem.getView().setOnClickListener(v -> internalEnterSettings());


        // Hands the animator to the base class. The console is then fetched once here, ahead of
        // the observer and onResume, which read and change its state.
        setInitViewAnimator(findViewById(R.id.m_user_viewanimator));

        getLoadConsole();

        // LiveData delivers values on the main thread while the activity is at least started.
        // Without a logged-in user, the console moves to state 4 and the value is ignored. A null
        // value sets state -1 unless the state is already 2, so a failed refresh after a good load
        // keeps the content on screen. Otherwise the show_blood_glucose flag is persisted, the
        // data is drawn, and the state becomes 2, which is the state onResume checks.
        mDetailUserInfoViewModel.getUserData().observe(this, source -> {
            if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                getLoadConsole().alterState(4);
                return;
            }
            if (null == source) {
                if (getLoadConsole().state() != 2) {
                    getLoadConsole().alterState(-1);
                }
                return;
            }
            SPTTQUtils.INSTANCE.putString("show_blood_glucose", source.show_blood_glucose);
            internalShowData(source);
            getLoadConsole().alterState(2);
        });

        // The floating VIP block appears only in builds that support VIP. internalShowData
        // likewise returns early before any VIP button logic when support is off.
        if (VipConfig.getInstance().isSupportVip()) {
            mVipFloatingIncluder.show();
        } else {
            mVipFloatingIncluder.gone();
        }
        // Tag and coin group start hidden. Only internalShowData reveals them, for a member when
        // VIP is supported.
        mVipTagIv.setVisibility(View.INVISIBLE);
        mViretualCoinGroup.setVisibility(View.GONE);
        // getConfig runs on a plain background thread, and the result is posted back with
        // runOnUiThread because views may only be changed on the UI thread. The device entry is
        // hidden when the config's review version code equals the installed version code. A null
        // config leaves it visible. Example: review 120 with installed 120 hides it, while
        // installed 121 shows it.
        new Thread(() -> {
            AppConfig config = RequestManager.Config.INSTANCE.getConfig();
            runOnUiThread(() -> {
                if(config != null && config.getReviewVersionCode() == AppUtils.getAppVersionCode()){
                    mDeviceLableBtn.getView().setVisibility(View.GONE);
                } else{
                    mDeviceLableBtn.getView().setVisibility(View.VISIBLE);
                }
            });
        }).start();

    }

    /**
     * Base-class hook that reloads by calling doInit on the view model. Any user value this posts
     * reaches the observer registered in onCreate, which redraws the screen.
     */
    @Override
    protected void onLoadMored() {
        mDetailUserInfoViewModel.doInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a first successful display (state 2), so a screen that is still
        // loading or showed an error is not reloaded on each return. The unread badge is refreshed
        // under the same condition.
        if (2 == getLoadConsole().state()) {
            onLoadMored();
        }
        if (2 == getLoadConsole().state()) {
            showSystemCount();
        }
    }

    /**
     * EventBus delivers this on the main thread. Only chat-notice-added events act. The badge is
     * read 1000 ms later through the UI handler rather than at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD) {
            getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSystemCount();
                }
            }, 1000);
        }
    }

    /**
     * Writes the current user id under ARGS_USER_ID before the base call. onCreate then reads it
     * back from savedInstanceState when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(DetailUserInfoAty.ARGS_USER_ID, mDetailUserInfoViewModel.getUserId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Resolves the user id and hands it to the view model. With a bundle, the id comes from
     * ARGS_USER_ID (0 if absent). With no bundle, it comes from Config.User.memberID().
     * ViewModelProviders returns the same instance for this activity across configuration changes,
     * so setUserId updates that shared model.
     */
    private void internalGetArgs(Bundle args) {
        long userId;
        if (null != args) {
            userId = args.getLong(DetailUserInfoAty.ARGS_USER_ID);
        } else {
            userId = Config.User.memberID();
        }
        mDetailUserInfoViewModel = ViewModelProviders.of(this).get(DetailUserInfoViewModel.class);
        mDetailUserInfoViewModel.setUserId(userId);

    }

    /**
     * Draws one FullUserSource into the views. It runs for every non-null value the observer gets,
     * so each VIP branch sets both what it shows and what it hides; a later value with a different
     * status then redraws correctly.
     */
    private void internalShowData(FullUserSource source) {
        GlideWrapper.showImageOfCircle(this, ic_head, source.avatar);

        // Maps vip_level to a layout level. Values 1, 2 and 3 pick a themed header, edit icon and
        // tag below. Any other result falls back to a white header and no tag image.
        int level = VipKit.convertLayoutLevel(source.vip_level);

        mLevelTv.setIntegrationLevel(source.level);

        GlideWrapper.showImageOfRectNoPlaceholder(this, ic_level, source.shop_vip_img);

        mTitleTv.setText(source.nickname);

        // 注册至今的天数（含当天）
        int accompay_days = (int) ((System.currentTimeMillis() - (source.reg_time * 1000L)) / 86400000L) + 1;
        // reg_time is in seconds, hence the multiplication by 1000 before subtracting it from the
        // millisecond clock. Dividing by 86400000 gives whole days, truncated, and adding 1 counts
        // the current day. Example: registering 36 hours ago gives 1.5, truncated to 1, shown as 2
        // days. Registering a minute ago gives 0, shown as 1.
        mSubTitleTv.setText(getString(R.string.m_user_accompany_days_format, String.valueOf(accompay_days)));

        mDescriptionTv.setText(getString(R.string.m_user_point_and_exp_format, source.point_current, source.experience_current, source.experience_upgrade));
        mPostedLableBtn.topTv.setText(source.share_bg_count);
        mPointLableBtn.topTv.setText(source.point_current);
        mCouponLableBtn.topTv.setText(source.coupon_num);
        // The collection tile shows the sum of food, article, message and share favorites. For
        // example, 3 + 2 + 0 + 1 shows 6.
        mCollectLableBtn.topTv.setText(String.valueOf(source.fav_food_count + source.fav_article_count + source.fav_msg_count + source.fav_share_count));
        // Shown as a percentage, so a document_progress of 80 reads 80%.
        mArchivesLableBtn.subtitleTv.setText(source.document_progress + "%");
        mVisitLableBtn.subtitleTv.setText(getString(R.string.m_user_lable_visit_format, source.return_visit_forms));
        mReportNutritionLableBtn.subtitleTv.setText(getString(R.string.m_user_lable_report_nutrition_format, source.nutrition_plan_count));

        // Description and status are set before the VIP support check, so they update in every
        // build even when the floating block is gone.
        mVipFloatingIncluder.descriptionTv.setText(source.vip_tips);
        mVipFloatingIncluder.setTTQVipStatus(source.vip_level);
        if (level == 1) {// 糖提醒会员
            mHeadLayout.setBackgroundResource(R.drawable.ic_ttq_vip_bg_one);
            mEditBtn.setImageResource(R.drawable.ic_ttq_vip_edit_one);
            mVipTagIv.setImageResource(R.drawable.ic_ttq_vip_tips_one);
        } else if (level == 2) {//全能会员
            mHeadLayout.setBackgroundResource(R.drawable.ic_ttq_vip_bg_three);
            mEditBtn.setImageResource(R.drawable.ic_ttq_vip_edit_three);
            mVipTagIv.setImageResource(R.drawable.ic_ttq_vip_tips_three);
        } else if (level == 3) {//全家桶包
            mHeadLayout.setBackgroundResource(R.drawable.ic_ttq_vip_bg_all);
            mEditBtn.setImageResource(R.drawable.ic_ttq_vip_edit_all);
            mVipTagIv.setImageResource(R.drawable.ic_ttq_vip_tips_all);

        } else {
            mHeadLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.app_white));
            mEditBtn.setImageResource(R.drawable.ic_ttq_vip_edit_def);
            // Resource id 0 clears the tag image for users without a themed level.
            mVipTagIv.setImageResource(0);
        }

        // The badge refreshes on every draw. The early return that follows leaves the renew
        // button, coin buttons and coin group as onCreate left them in builds without VIP support.
        showSystemCount();
        if (!VipConfig.getInstance().isSupportVip()) {
            return;
        }
        // A member's state comes from the first vip_data entry. expire_status 0 shows the renew
        // button and hides the coin buttons. 1 and any other value hide the renew button and show
        // the coin buttons; only the other values switch the join-button text to the center label.
        // In all three cases the join button opens the renew page.
        if (source.vip_status == 1) {// 是会员
            int status = source.vip_data.get(0).expire_status;
            if (status == 0) {//过期
                mVipFloatingIncluder.joinBtn.setText(R.string.m_user_vip_renew);
                mVipFloatingIncluder.joinBtn.setOnClickListener(v -> internalEnterVipRenew());
                mVipRenewBtn.setVisibility(View.VISIBLE);
                mViretualCoinBtns.setVisibility(View.GONE);
            } else if (status == 1) {// 即将过期
                mVipFloatingIncluder.joinBtn.setText(R.string.m_user_vip_renew);
                mVipFloatingIncluder.joinBtn.setOnClickListener(v -> internalEnterVipRenew());
                mVipRenewBtn.setVisibility(View.GONE);
                mViretualCoinBtns.setVisibility(View.VISIBLE);
            } else {
                mVipFloatingIncluder.joinBtn.setText(R.string.m_user_vip_center);
                mVipFloatingIncluder.joinBtn.setOnClickListener(v -> internalEnterVipRenew());
                mVipRenewBtn.setVisibility(View.GONE);
                mViretualCoinBtns.setVisibility(View.VISIBLE);
            }
            mVipTagIv.setVisibility(View.VISIBLE);
            mViretualCoinGroup.setVisibility(View.VISIBLE);
            // Both balances come from the same first vip_data entry, formatted into their string
            // resources.
            mViretualCoinTotalTv.setText(getString(R.string.m_user_virtual_coin_total_format, source.vip_data.get(0).sugar_coin));
            mViretualCoinPresentedTv.setText(getString(R.string.m_user_virtual_coin_presented_format, source.vip_data.get(0).gift_sugar_coin));
        } else {
            // Non-members get the join page on the floating button, and the tag and coin group are
            // hidden again. This undoes an earlier member display if the status changed.
            mVipFloatingIncluder.joinBtn.setText(R.string.m_user_vip_join1);
            mVipFloatingIncluder.joinBtn.setOnClickListener(v -> internalEnterJoinVip());
            mVipTagIv.setVisibility(View.INVISIBLE);
            mViretualCoinGroup.setVisibility(View.GONE);
        }
    }

    private void showSystemCount() {
        // Reads the unread notice count from ChatMessageHelper and hands it to the badge, which
        // decides how to show it.
        int count = ChatMessageHelper.getNoticeUnreadMessageNum();
        mSystemNotificationItem.notifyCountTv.show(count);
    }

    private void internalEnterIconPreview() {
        // Does nothing until user data has been loaded, since the avatar URL comes from that
        // value.
        if (null != mDetailUserInfoViewModel.getUserData().getValue()) {
            PictureSelectorHelper.intoPreviewPicture(this, mDetailUserInfoViewModel.getUserData().getValue().avatar);
        }
    }

    /**
     * The click handlers below mostly share one pattern: record a user action for the my page with
     * source OTHER and id 0, record a TTQStatisticsManager event where one is given, then open the
     * target screen.
     */
    private void internalEnterEditUserInfo() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_EDIT_BUTTON);


        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_EDIT);
        AccountMessageActivity.into(this);
    }

    private void internalEnterJoinVip() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_ACTIVATE_IMMEDIATELY);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_VIPOPEN);
        // The join page is opened through WebActivityTest with the member-become URL and an empty
        // third argument, like the other VIP pages.
        startActivity(WebActivityTest.createIntoIntent(this, VIP.memberBecomeUrl(), ""));
    }

    private void internalEnterVipCenter() {
        // Opens the member center URL directly, with no action or statistics record.
        startActivity(WebActivityTest.createIntoIntent(this, VIP.memberCenterUrl(), ""));
    }

    /**
     * Records the MEMBER_CENTER action code and no statistics event. Every member state's join
     * button and the renew button lead here.
     */
    private void internalEnterVipRenew() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_MEMBER_CENTER);

        startActivity(WebActivityTest.createIntoIntent(this, VIP.memberRenewUrl(), ""));
    }

    /**
     * Records the exchange action and statistics event, then opens the coin exchange page on the
     * web.
     */
    private void internalEnterViretualCoinConversion() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_RECHARGE_POINTS_EXCHANGE);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_VIPRECHARGEEXCHANGE);
        startActivity(WebActivityTest.createIntoIntent(this, VIP.virtualCoinExchangeUrl(), ""));
    }

    private void internalEnterViretualCoinRechargeLog() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_RECHARGE_RECORDS);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_VIPRECHARGERECORDS);
        startActivity(WebActivityTest.createIntoIntent(this, VIP.virtualCoinRechargeLog(), ""));
    }

    /**
     * Reached from both the iv_info icon and the settings row.
     */
    private void internalEnterSettings() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_SETTINGS);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_SETTING);
        SettingsActivity.into(this);
    }

    private void internalEnterServiceCenter() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_CUSTOMER_SERVICE_CENTER);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_CUSTOMER_CENTER);
        CustomerServiceActivity.into(this);
    }

    private void internalEnterRecommend() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_RECOMMEND_FRIENDS);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_RECOMMEND_FRIEND);
        // WebH5Activity is opened by a numeric id. Recommend, prize, family link and nutrition
        // report each pass their own id.
        WebH5Activity.into(this, 4057);
    }

    private void internalEnterMyPrize() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_MY_PRIZES);


        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_MY_PRIZE);
        WebH5Activity.into(this, 4081);
    }

    private void internalEnterArticleNotification() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_ARTICLE_INTERACTIONS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_ARTICLE_INTERACTION);
        ArticleMutuallyListActivity.into(this);
    }

    private void internalEnterSystemNotification() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_SYSTEM_NOTIFICATIONS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_SYSTEM_NOTIFICATION);
        ChatNoticeActivity.into(this);
    }

    private void internalEnterDevice() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_SMART_DEVICES);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_DEVICE);
        startActivity(HardwaresAty.createIntent(this));
    }

    private void internalEnterKinsfolkLinked() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_FAMILY_LINKS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_FAMILY_LINK);
        WebH5Activity.into(this, 4077);
    }


    private void internalEnterPrescriptionRecord() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_PRESCRIPTION_RECORDS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_PRESCRIPTION);
        // Uses the fixed WebContract prescription URL with the two-argument createIntoIntent,
        // unlike the VIP pages that pass an empty third argument.
        startActivity(WebActivityTest.createIntoIntent(this, WebContract.PRESCRIPTION_URL));
    }

    private void internalEnterBglimit() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_BLOOD_SUGAR_GOALS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_GLOOSE_GOAL);
        BloodSugarTarget.into(this);
    }

    private void internalEnterCurePlan() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_TREATMENT_PLANS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_TREATMENT_PLAN);

        // 无治疗方案链接时进入本地方案页，否则打开网页
        CommonViewModel.INSTANCE.getCurePlan(url -> {
            if (url.isEmpty()) PlanActivity.into(this);
            else WebActivityTest.into(this, url);
            // The callback has to return a value for its function type, so null is returned after
            // navigating.
            return null;
        });
    }

    /**
     * Records an action but no statistics event. DaySummaryActivity is reached through its
     * Companion object.
     */
    private void internalEnterDaySummary() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_DAILY_SUMMARY);
        DaySummaryActivity.Companion.into(this);
    }

    private void internalEnterReportBg() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_BLOOD_GLUCOSE_REPORTS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_GLUCOSE_REPORT);
        // The blood glucose reports row opens the ImportData screen.
        ImportData.into(this);
    }

    private void internalEnterReportNutrition() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_NUTRITION_REPORTS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_NUTRITION_REPORT);
        WebH5Activity.into(this, 4084);
    }

    private void internalEnterVisit() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_FOLLOW_UP_FORMS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_FORM);
        // Follow-up forms and medical records open the same HoldBloodSugarRecord screen, differing
        // only in this boolean: true here, false for archives.
        HoldBloodSugarRecord.into(this, true);
    }

    private void internalEnterArchives() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_E_MEDICAL_RECORDS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_EMR);
        HoldBloodSugarRecord.into(this, false);
    }

    /**
     * The four pending-order handlers record nothing and simply load a store URL from
     * WebStoreConstant in WebActivityTest.
     */
    private void internalEnterAwaitComments() {
        startActivity(WebActivityTest.createIntoIntent(this, WebStoreConstant.getAwaitCommentUrl(), ""));
    }

    private void internalEnterAwaitReceiving() {
        startActivity(WebActivityTest.createIntoIntent(this, WebStoreConstant.getAwaitReceivingUrl(), ""));
    }

    private void internalEnterAwaitShipments() {
        startActivity(WebActivityTest.createIntoIntent(this, WebStoreConstant.getAwaitShipmentsUrl(), ""));
    }

    private void internalEnterAwaitPay() {
        startActivity(WebActivityTest.createIntoIntent(this, WebStoreConstant.getAwaitPayUrl(), ""));
    }

    private void internalEnterAllOrder() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_MALL_ORDERS);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_MALLORDER);
        // Mall orders open the store's order URL, while course and member orders below go to their
        // own screens.
        startActivity(WebActivityTest.createIntoIntent(this, WebStoreConstant.getMyOrderUrl(), ""));
    }

    private void internalEnterCourseOrder() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_COURSE_ORDERS);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_CLASSORDER);
        CourseBuyHistoryActivity.into(this);
    }

    private void internalEnterMemberOrder() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_MEMBER_ORDERS);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_VIPORDER);

        // Uses WebActivityTest.into with the member order URL, instead of building an intent and
        // calling startActivity.
        WebActivityTest.into(this, VIP.getMemberOrderUrl());
    }

    private void internalEnterAddressManager() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_ADDRESS_MANAGEMENT);


        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_ADDRESS);
        // AddressActivity is opened with the arguments 2 and -1L.
        startActivity(AddressActivity.createIntent(this, 2, -1L));
    }

    private void internalEnterCoupons() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_COUPONS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_COUPON);
        // The coupon URL is built with the argument 1.
        startActivity(WebActivityTest.createIntoIntent(this, WebStoreConstant.getCouponUrl(1), ""));
    }

    private void internalEnterCollects() {

        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_COLLECT);


        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_COLLECTION);
        // The collection screen is opened with the argument 1.
        startActivity(CollectStorageAty.createIntent(this, 1));
    }

    private void internalEnterPoint() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_INTEGRAL);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_SCORE);
        // Opens the store's integral page, the same figure shown on the point tile.
        WebActivityTest.into(this, WebStoreConstant.getMyIntegralUrl());
    }

    private void internalEnterPosted() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0,
                PageCode.MY_PAGE, ActionCode.MY_PAGE_CLICK_MOMENTS);
        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_TRENDS);
        // The posts tile opens ShareMessageActivity, whose count comes from share_bg_count.
        ShareMessageActivity.into(this);
    }

    private void internalEnterQRCode() {
        ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER,0,
                PageCode.MY_PAGE,ActionCode.MY_PAGE_CLICK_SCAN);

        TTQStatisticsManager.onEvent(this, TTQStatisticsManager.NUM_MINE_SCAN);
        // The scanner is started through tagInto with the arguments 22 and false.
        TTQScanActivity.tagInto(this, 22, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. The default bus then stops delivering events to
        // this destroyed activity and no longer holds a reference to it.
        EventBus.getDefault().unregister(this);
    }
}
