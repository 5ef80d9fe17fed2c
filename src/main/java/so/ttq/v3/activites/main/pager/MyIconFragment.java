/*
 * Builds the account page: a cached profile summary, shortcut entries to other screens,
 * unread-notice badges, learning-time figures and, for visitors, WeChat/QQ sign-in. onCreateView
 * wires views and clicks, and onViewCreated fills them from the member store held in Config.User.
 * onResume then starts background refreshes that write fresh server data back to that store and
 * redraw on the UI thread. Third-party sign-in runs authorizeLogin on a worker thread; server
 * result codes lead to binding a phone, completing profile details or finishing login, and
 * onActivityResult feeds the bind result back into authorizeLogin. Badge counts follow chat
 * changes through a content observer registered in onResume and removed in onPause.
 */
package so.ttq.v3.activites.main.pager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.android.libs.util.DialogUtil;
import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;
import cn.sharesdk.framework.ShareSDK;

import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.BloodSugarTarget;
import so.ttq.activites.FansList;
import so.ttq.activites.FoucsList;
import so.ttq.activites.HoldBloodSugarRecord;
import so.ttq.activites.ImportData;
import so.ttq.activites.Login;
import so.ttq.activites.LoginIng;
import so.ttq.activites.MyIconActivity;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.level.LevelHelper;
import so.ttq.protocol.base.TtqDataPackage;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.protocol.ipublic.post.LoginAuthorizeProtocol;
import so.ttq.tv3.course.bean.MyCourseLevelBean;
import so.ttq.tv3.course.protocol.GetMyCourseLevelProtocol;
import so.ttq.tv3.customerservice.CustomerServiceActivity;
import so.ttq.tv3.hardware.activity.TTQScanActivity;
import so.ttq.tv3.mall.activites.coupon.CouPonActivity;
import so.ttq.tv3.mall.activites.myOrder.MyOrderActivity;
import so.ttq.ui.GenderView;
import so.ttq.ui.hardwares.HardwaresAty;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.accountmssage.AccountMessageActivity;
import so.ttq.v3.activites.articles.ArticleMutuallyListActivity;
import so.ttq.v3.activites.bindMoblie.BindMobileActivity;
import so.ttq.v3.activites.chat.chating.ChatingSystemAty;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.activites.chat.msgs.ChatRoomLoader;
import so.ttq.v3.activites.chat.reader.ChatReaderService;
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty;
import so.ttq.v3.activites.editbaseinfo.EditBaseInfoAty;
import so.ttq.v3.activites.forget.ForgetPasswordActivity;
import so.ttq.v3.activites.login.IntegrationPlatformAuthorize;
import so.ttq.v3.activites.login.ShareSKDPlatformAuthorize;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.plan.v2.PlanActivity;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.register.RegisterAccountActivity;
import so.ttq.v3.activites.settings.SettingsActivity;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.AppAgentX;
import so.ttq.v3.activites.chat.ChatRoomType;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.push.PushSys;
import so.ttq.v3.push.module.ArticleModule;

@Deprecated
public class MyIconFragment extends V3BasisFragment
        implements View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Request code passed to EditBaseInfoAty.fragmentInto when the server reports an incomplete
     * profile, and matched again in onActivityResult.
     */
    public static final int REQUESTCODE_EDITBASEINFO = 199;

    /**
     * Request code passed to BindMobileActivity.fragmentInto for an unregistered third-party
     * account; the matching result restarts authorizeLogin with the returned extras.
     */
    public static final int REQUESTCODE_BINDPHONE = 111;

    /**
     * Progress dialog shown while authorizeLogin runs; the worker thread dismisses it and sets the
     * field back to null on every exit path, so a non-null value means a login is still in
     * progress.
     */
    private Dialog mDialog = null;

    private Toolbar mToolbar;
    private NestedScrollView mScroll;
    private ImageView mBackImage;
    private ImageView mIcon;
    private TextView mNickName;
    private GenderView mGender;
    private TextView mInfo01;
    private TextView mInfo02;
    private TextView mRegisterTime;
    private TextView mLevel;
    private ImageView mShop_level;
    private TextView mShareedCount;
    private TextView mFoucsedCount;
    private TextView mFansedCount;
    private TextView mCollectedCount;
    private TextView mNutritionCount;
    private TextView mDocumentProgress;
    private TextView mReturnVisit;
    private TextView mCourseToday;
    private TextView mCourseWeek;
    private TextView mCourseAccumulative;
    private NotifyCountTextView notify_system_msg;
    private NotifyCountTextView notify_article_comment;
    private ImageView img_service;

    /**
     * Becomes true only after the first onRefreshUI in onViewCreated; onResume and onShow check it
     * so network refreshes never run before the views exist.
     */
    private boolean isInit = false;
    private boolean isTransparent = true;
    /**
     * Guards requestNewData so that only one profile download runs at a time; the worker clears it
     * when it finishes.
     */
    private boolean isRequesting = false;
    /**
     * Read from the "isSeeAll" argument; true selects the full layout, false selects the compact
     * layout with a "see all" toggle.
     */
    private boolean isSeeAll;

    /**
     * Icon URL from the last onRefreshUI, kept so that a tap on the avatar opens the preview with
     * that same path.
     */
    private String mIconPath;

    private View mLogin, mLogining;

    private LinearLayout ly_see_all;// 查看全部
    private TextView tv_see_all;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ShareSDK must be initialised with the activity before loginWechat or loginQQ asks
        // ShareSKDPlatformAuthorize to authorize.
        setHasOptionsMenu(true);
        ShareSDK.initSDK(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched first because onClick, getRoom, onResume and onPause all use this chat API from
        // the field.
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");

        View rootView;

        // With no arguments, or with the flag unset, the compact layout is used.
        isSeeAll = getArguments() != null && getArguments().getBoolean("isSeeAll");
        if (isSeeAll) {
            rootView = inflater.inflate(R.layout.fragment_my_v2, null);
        } else {
            // Only the compact layout has the see-all views, so ly_see_all and tv_see_all stay
            // null when isSeeAll is true, and the tv_see_all click case can only fire in this
            // layout.
            rootView = inflater.inflate(R.layout.fragment_my_v2_, null);
            ly_see_all = (LinearLayout) rootView.findViewById(R.id.ly_see_all);
            tv_see_all = (TextView) rootView.findViewById(R.id.tv_see_all);
            tv_see_all.setOnClickListener(this);
        }

        //在加载fragment中,是否去除顶部
        if (null != getArguments() && getArguments().getBoolean("isHint")) {
            ((View) V.$(rootView, R.id.v3_def_toolbar_parentlayout)).setVisibility(View.GONE);
        }

        mToolbar = (Toolbar) V.$(rootView, R.id.v3_def_toolbar);
        // The scan menu is inflated straight into the toolbar's own menu and handled by its
        // listener, so it does not depend on the host activity's options menu.
        new SupportMenuInflater(mToolbar.getContext())
                .inflate(R.menu.menu_scan, mToolbar.getMenu());
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.id_menu_scan) {
                    enterQRCodeAty();
                    return true;
                }
                return false;
            }
        });

        // ViewUtil.$ and V.$ look a view up by id in rootView; every lookup must match an id in
        // both layouts, because either one can be inflated here.
        mScroll = (NestedScrollView) ViewUtil.$(rootView, R.id.id_scrollview_01);
        mLogin = ViewUtil.$(rootView, R.id.id_login);
        mLogining = ViewUtil.$(rootView, R.id.id_logining);
        mBackImage = (ImageView) ViewUtil.$(rootView, R.id.id_my_identity_backimage);
        mIcon = (ImageView) ViewUtil.$(rootView, R.id.id_my_icon);
        mNickName = (TextView) ViewUtil.$(rootView, R.id.id_my_nickname);
        mGender = (GenderView) ViewUtil.$(rootView, R.id.id_my_gender);
        mInfo01 = (TextView) ViewUtil.$(rootView, R.id.id_my_info_01);
        mInfo02 = (TextView) ViewUtil.$(rootView, R.id.id_my_info_02);
        mRegisterTime = (TextView) ViewUtil.$(rootView, R.id.id_my_register_time);
        mLevel = (TextView) ViewUtil.$(rootView, R.id.id_my_level);
        mShop_level = (ImageView) ViewUtil.$(rootView, R.id.id_my_shop_level);
        mShareedCount = (TextView) ViewUtil.$(rootView, R.id.id_my_shared_count);
        mFoucsedCount = (TextView) ViewUtil.$(rootView, R.id.id_my_foucsed_count);
        mFansedCount = (TextView) ViewUtil.$(rootView, R.id.id_my_fansed_count);
        mCollectedCount = (TextView) ViewUtil.$(rootView, R.id.id_my_collected_count);
        mNutritionCount = (TextView) ViewUtil.$(rootView, R.id.id_my_nutrition_count);
        mDocumentProgress = (TextView) ViewUtil.$(rootView, R.id.id_my_document_progress);
        mReturnVisit = (TextView) ViewUtil.$(rootView, R.id.id_my_return_visit_forms);
        notify_system_msg = (NotifyCountTextView) ViewUtil.$(rootView, R.id.id_notify_system_msg_num);
        notify_article_comment = (NotifyCountTextView) ViewUtil.$(rootView, R.id.id_notify_article_comment_num);
        mCourseToday = (TextView) ViewUtil.$(rootView, R.id.id_my_course_today);
        mCourseWeek = (TextView) ViewUtil.$(rootView, R.id.id_my_course_week);
        mCourseAccumulative = (TextView) ViewUtil.$(rootView, R.id.id_my_course_accumulative);
        // Most entries are wrapped in GuestOnClickListenerDecorator around this fragment. WeChat,
        // QQ, customer service, settings, avatar, level and shop level attach this fragment
        // directly.
        ViewUtil.$(rootView, R.id.id_ll_phone).setOnClickListener(new GuestOnClickListenerDecorator(this));
        ViewUtil.$(rootView, R.id.id_ll_wechat).setOnClickListener(this);
        ViewUtil.$(rootView, R.id.id_ll_qq).setOnClickListener(this);
        rootView.findViewById(R.id.id_ly_nickname).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_shared).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_foucsed).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_fansed).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_collected).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_history_device).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_file).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_plan).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_target).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_import).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_recommend).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_identity).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_quan).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_order).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_visit).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_nutrition).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_prize).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_my_service).setOnClickListener(this);
        rootView.findViewById(R.id.id_menu_settings).setOnClickListener(this);
        rootView.findViewById(R.id.id_system_notify).setOnClickListener(new GuestOnClickListenerDecorator(this));
        rootView.findViewById(R.id.id_article_notify).setOnClickListener(new GuestOnClickListenerDecorator(this));

        img_service = (ImageView) rootView.findViewById(R.id.id_img_service);
        rootView.findViewById(R.id.id_my_kinship_link).setOnClickListener(new GuestOnClickListenerDecorator(this));

        mIcon.setOnClickListener(this);

        // The level and shop-level views have no case in onClick, so a tap only disables and then
        // re-enables them.
        mLevel.setOnClickListener(this);
        mShop_level.setOnClickListener(this);
        return rootView;
    }

    private void enterQRCodeAty() {
        Intent intent = TTQScanActivity.createNormallIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the views from the locally stored member data before any network call. Setting
        // isInit afterwards lets the following onResume start the refreshes.
        onRefreshUI();
        isInit = true;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.id_ll_wechat:
                loginWechat();
                break;
            case R.id.id_ll_qq:
                loginQQ();
                break;
            case R.id.id_ly_nickname:
                AccountMessageActivity.into(getActivity());
                break;
            case R.id.id_menu_settings:
                SettingsActivity.into(getActivity());
                break;
            case R.id.id_my_icon:
                PhotoPreviewActivity.into(getActivity(), mIconPath);
                break;
            case R.id.id_my_identity:
                WebH5Activity.into(getActivity(), 1001);
                break;
            case R.id.id_my_shared:
                // The shared, followed and fans lists are all opened for Config.User.memberID(),
                // the logged-in member.
                startActivity(CommunityRecordListByMemberAty.enterIntent(getContext(), Config.User.memberID()));
                break;
            case R.id.id_my_foucsed:
                FoucsList.into(getActivity(), Config.User.memberID());
                break;
            case R.id.id_my_fansed:
                FansList.into(getActivity(), Config.User.memberID());
                break;
            case R.id.id_my_collected:
                Intent intent = CollectStorageAty.createIntent(getContext(), 1);
                startActivity(intent);
                break;
            case R.id.id_my_history_device:
                Intent intent_hw = HardwaresAty.createIntent(getContext());
                startActivity(intent_hw);
                break;
            case R.id.id_my_file:
                HoldBloodSugarRecord.into(getActivity(), false);
                break;
            case R.id.id_my_quan:
                CouPonActivity.into(getContext());
                break;
            case R.id.id_my_plan:
                PlanActivity.into(getActivity());
                break;
            case R.id.id_my_target:
                BloodSugarTarget.into(getActivity());
                break;
            case R.id.id_my_shopping:
                WebH5Activity.into(getActivity(), 1001);
                break;
            case R.id.id_my_recommend:
                WebH5Activity.into(getActivity(), 4057);
                break;
            case R.id.id_my_kinship_link:
                WebH5Activity.into(getActivity(), 4077);
                break;
            case R.id.id_my_service:
                CustomerServiceActivity.into(getActivity());
                break;
            case R.id.id_my_order:
                MyOrderActivity.into(getContext());
                break;
            case R.id.id_my_visit:
                HoldBloodSugarRecord.into(getActivity(), true);
                break;
            case R.id.tv_see_all:
                // Expands the hidden section and removes the toggle; the section is not collapsed
                // again.
                ly_see_all.setVisibility(View.VISIBLE);// 加载全部
                tv_see_all.setVisibility(View.GONE);
                break;
            case R.id.id_my_nutrition:
                WebH5Activity.into(getActivity(), 4084);
                break;
            case R.id.id_my_prize:
                WebH5Activity.into(getContext(), 4081);
                break;
            case R.id.v3_mainpage_community_toolbar_follow:
                TTQScanActivity.tagInto(getActivity(), 22, false);
                break;
            case R.id.id_my_import:
                ImportData.into(getActivity());
                break;
            case R.id.id_system_notify:

                // Looks for a system-type room among the rooms already in local storage. The read
                // set is searched first and the unread set only when no match was found; within
                // each set the last matching item wins. Example: readSet holds one system room and
                // unreadSet holds two, so the read room is opened and unreadSet is never scanned.
                int[] TYPES = new int[]{ChatRoomType.TYPE_SYSTEM};
                ChatRoomLoader.ReturnArgs returnArgs = ChatRoomLoader.load(mLocalChatApi, TYPES);
                ChatRoomItem room = null;
                for (int i = 0; i < returnArgs.readSet.size(); i++) {
                    ChatRoomItem item = (ChatRoomItem) returnArgs.readSet.get(i);

                    if (item.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM) {
                        room = item;
                    }
                }
                if (room == null) {
                    for (int i = 0; i < returnArgs.unReadSet.size(); i++) {
                        ChatRoomItem item = (ChatRoomItem) returnArgs.unReadSet.get(i);

                        if (item.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM) {
                            room = item;
                        }
                    }
                }
                if (room != null) {
                    ChatingSystemAty.into(getContext(), room.roomId());
                } else {
                    // No local system room exists yet, so getRoom looks for one on a worker
                    // thread.
                    getRoom();
                }
                break;
            case R.id.id_article_notify:
                ArticleMutuallyListActivity.into(getContext());
                break;

        }
        // Re-enabled here because every case above returns to this point after starting its work.
        view.setEnabled(true);
    }

    private LocalChatApi mLocalChatApi;

    /**
     * Runs on a ThreadUtil worker because synPerformGetRoomsMsgsByTypes is a synchronous call. If
     * it returns one or more system-type rooms, the first is opened; an empty list opens nothing
     * and gives no message.
     */
    private void getRoom() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {

                int[] TYPES = new int[]{ChatRoomType.TYPE_SYSTEM};
                List<ChatRoomEntity> rooms = ChatReaderService.synPerformGetRoomsMsgsByTypes(mLocalChatApi, TYPES);
                if (rooms.size() > 0) {
                    ChatingSystemAty.into(getContext(), rooms.get(0).getId());
                }
            }
        });
    }

    /**
     * Asks ShareSKDPlatformAuthorize for platform code 2 and, on success, passes the returned open
     * id, nickname and icon to authorizeLogin. The same code is converted with
     * Util.toProtocolType, so the authorize call and the server call use the same platform. Errors
     * and cancellations only show a toast.
     */
    private void loginWechat() {
        new ShareSKDPlatformAuthorize()
                .authorize(getActivity(), 2,
                        new IntegrationPlatformAuthorize.Callback() {
                            @Override
                            public void onError(Throwable error) {
                                Toast.makeText(getContext(), "授权错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(getContext(), "授权被取消", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(IntegrationPlatformAuthorize.DataList data) {
                                final String openId = (String) data.getOpenId();
                                final String nickName = data.getNickName();
                                final String icon = data.getIcon();

                                authorizeLogin(openId,
                                        IntegrationPlatformAuthorize.Util.toProtocolType(2),
                                        nickName, icon);
                            }
                        });
    }

    /**
     * Same flow as loginWechat, but with platform code 1 for both the authorize call and
     * toProtocolType.
     */
    private void loginQQ() {
        new ShareSKDPlatformAuthorize()
                .authorize(getActivity(), 1,
                        new IntegrationPlatformAuthorize.Callback() {
                            @Override
                            public void onError(Throwable error) {
                                Toast.makeText(getContext(), "授权错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                Toast.makeText(getContext(), "授权被取消", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete(IntegrationPlatformAuthorize.DataList data) {
                                final String openId = (String) data.getOpenId();
                                final String nickName = data.getNickName();
                                final String icon = data.getIcon();

                                authorizeLogin(openId,
                                        IntegrationPlatformAuthorize.Util.toProtocolType(1),
                                        nickName, icon);
                            }
                        });
    }

    /**
     * Shows a progress dialog and then works on a new thread in three steps: register the device,
     * load the device id, and submit LoginAuthorizeProtocol with the open id and platform. The
     * retCode decides the next screen. The finally block dismisses the dialog only if an early
     * return has not already done so, because those returns set mDialog to null.
     */
    private void authorizeLogin(final String openId,
                                final int platformType,
                                final String nickName,
                                final String icon) {
        mDialog = DialogFactory.optionDialog(getActivity(), DialogFactory.Type.BAR, 2);
        DialogUtil.safeShow(getActivity(), mDialog);
        new Thread(new Runnable() {
            @Override
            public void run() {

                // performRegisterDevice returns a String on success; any other result is treated
                // as a TtqDataPackage, its message is shown, and the login stops.
                Object error = Login.performRegisterDevice(getActivity());
                if (!(error instanceof String)) {
                    TtqDataPackage dataPackage = (TtqDataPackage) error;
                    THintUtil.t("" + dataPackage.message);
                    DialogUtil.safeDismiss(getActivity(), mDialog);
                    mDialog = null;
                    return;
                }
                // Read only after device registration, because an empty id here means registration
                // produced no usable id; the user is told about a network problem and the login
                // stops.
                String deviceId = (String) TOnlyMarkUtil.load(getActivity());
                final String AppId = PushSys.cid();
                if (TextUtils.isEmpty(deviceId)) {
                    THintUtil.t("网络异常");
                    DialogUtil.safeDismiss(getActivity(), mDialog);
                    mDialog = null;
                    return;
                }

                try {
                    LoginAuthorizeProtocol protocol = new LoginAuthorizeProtocol(getActivity(),
                            deviceId, AppId, openId, platformType);
                    protocol.submit();
                    int retCode = protocol.getDataPackage().retCode;
                    switch (retCode) {
                        // Any code other than -10021, 1001 or 1 ends the login with only the
                        // server message shown.
                        default:
                            THintUtil.t(protocol.getDataPackage().message);
                            break;
                        case -10021:
                            //用户未注册
                            BindMobileActivity.fragmentInto(MyIconFragment.this, openId, platformType, nickName, icon, REQUESTCODE_BINDPHONE);
                            break;
                        case 1001:
                            //用户未完善个人信息
                            LoginResultBean result = protocol.parseData();

                            //去完善信息
                            disposeLoginResult(retCode, result, "0", "");

                            EditBaseInfoAty.fragmentInto(MyIconFragment.this, nickName, icon, REQUESTCODE_EDITBASEINFO);

                            break;
                        case 1:
                            //用户注册成功
                            LoginResultBean resultBean = protocol.parseData();

                            // Stored with account "0" and an empty password, because third-party
                            // login has no password of its own.
                            disposeLoginResult(retCode, resultBean, "0", "");

                            // dataMask from the parsed result is passed on to LoginIng.
                            LoginIng.into(getActivity(), resultBean.dataMask);

                            break;
                    }
                } finally {
                    if (mDialog != null) {
                        DialogUtil.safeDismiss(getActivity(), mDialog);
                        mDialog = null;
                    }
                }
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK) {
            Config.User.clear();
            Config.App.setStatus(Config.App.STATUS_NOT_USER);
            return;
        }

        switch (requestCode) {
            case 1:
                String result01 = data.getStringExtra(RegisterAccountActivity.RESULT);
                break;

            case 2:
                String result02 = data.getStringExtra(ForgetPasswordActivity.RESULT);
                break;

            case 4:
                LoginIng.into(getActivity(), 0);
                break;

            case REQUESTCODE_BINDPHONE:
                String openId = data.getStringExtra("BindMobileActivity.Result:openId");
                String NickName = data.getStringExtra("BindMobileActivity.Result:NickName");
                String Icon = data.getStringExtra("BindMobileActivity.Result:Icon");
                int platformType = data.getIntExtra("BindMobileActivity.Result:PlatformType", 0);
                // Runs the same login again with the values the bind screen sent back;
                // platformType falls back to 0 when the extra is missing.
                authorizeLogin(openId, platformType, NickName, Icon);
                break;

            case REQUESTCODE_EDITBASEINFO:

                Toast.makeText(getActivity(), "请登录", Toast.LENGTH_SHORT).show();

                break;

            case 14:
                BottomNavigationMainActivity.loginInto(getActivity());
                break;
        }
    }

    /**
     * Stores the login result, the account and the password only for retCode 1 or 1001; every
     * other code returns without touching storage. The account and password go both into
     * Config.User and into the member-specific SSTDeployHelper, and save() is called last so that
     * both keys are written together.
     */
    static void disposeLoginResult(int retCode,
                                   LoginResultBean result,
                                   String account, String password) {

        if (retCode != 1 && retCode != 1001) {
            return;
        }

        Config.User.saveBean(result);
        Config.User.saveAccount(account);

        SSTDeployHelper helper = Config.User.createMemberSpecialHelper();
        helper.put("account", account);
        helper.put("password", password);
        helper.save();
    }

    private ObjectAnimator objectAnimator;

    /**
     * Fades the host activity's toolbar background from one color resource to another over 350 ms.
     * ArgbEvaluator blends each color channel separately; plain int interpolation would pass
     * through unrelated colors. Any fade already running is cancelled first, so only one animator
     * writes the background at a time. If the cast or the toolbar lookup throws, the target color
     * is set at once.
     */
    private void setToolbarColor(@ColorRes int fromColorId, @ColorRes int toColorId) {
        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }
        int from = getResources().getColor(fromColorId);
        int to = getResources().getColor(toColorId);
        try {
            objectAnimator = ObjectAnimator.ofInt(((MyIconActivity) getActivity()).getToolbar(), "backgroundColor", from, to);
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.setDuration(350);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    objectAnimator = null;
                }
            });
            objectAnimator.start();
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
            ((MyIconActivity) getActivity()).getToolbar().setBackgroundColor(to);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            onShow();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Config.App.status() == Config.App.STATUS_HAS_USER) {
            mLogin.setVisibility(View.GONE);
            mLogining.setVisibility(View.VISIBLE);
            mDocumentProgress.setVisibility(View.VISIBLE);
            mReturnVisit.setVisibility(View.VISIBLE);
        } else {
            mLogin.setVisibility(View.VISIBLE);
            mLogining.setVisibility(View.GONE);
            mDocumentProgress.setVisibility(View.GONE);
            mReturnVisit.setVisibility(View.GONE);
        }

        if (isInit) {
            requestNewData();
            getMyCourseLevel();
        }

        showNotifyCounts();

        // 消息
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS,
                true,
                mNotifyCountObserver);

        ArticleModule.register(this);
    }

    /**
     * Runs on the main handler, so showNotifyCounts can update views directly. Only URIs whose
     * match code is 2003 trigger a redraw; other chat changes are ignored.
     */
    private ContentObserver mNotifyCountObserver
            = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (ChatUriContarct.matchCode(uri) != 2003) {
                return;
            }
            showNotifyCounts();
        }
    };


    /**
     * Reads the unread count for room type 4 from a newly fetched chat API and the article-comment
     * count from ArticleModule, then passes both to the badge views.
     */
    private void showNotifyCounts() {
        // 聊天
        LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        int unReadCounts = localChatApi.loadTypeRoomMsgUnReadCountByTypes(4);

        int articleNotifyCounts = (int) ArticleModule.get("ArticleModule.Key:HomeComments");

        notify_system_msg.show(unReadCounts);
        notify_article_comment.show(articleNotifyCounts);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registrations in onResume, so no observer or module callback stays
        // registered while the fragment is paused.
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
        ArticleModule.unregister(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        showNotifyCounts();
    }

    /**
     * Does nothing before onViewCreated has finished, because requestNewData ends in onRefreshUI.
     */
    protected void onShow() {
        if (!isInit) return;

        requestNewData();
    }

    /**
     * Returns with a toast when offline, and returns silently while another request is running.
     * Otherwise a ThreadUtil worker downloads the owner's full profile, saves it through
     * Config.User.save, saves the insulin plan when one is present, and redraws with onRefreshUI
     * on the UI thread. A failed submit or a null bean leaves the cached data and the views
     * unchanged.
     */
    void requestNewData() {
        if (!NetUtil.isConnected()) {
            Toast.makeText(getContext(), "网络不咋滴", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isRequesting) {
            return;
        }
        isRequesting = true;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetInfoProtocol info = GetInfoProtocol.newOwnerAllInfoProtocol(getActivity());
                if (info.submit()) {
                    final OwnerOfPatientBean bean = (OwnerOfPatientBean) info.getData();
                    if (bean != null) {

                        Config.User.save(bean);

                        //将用药计划写入本地
                        if (bean.insulinTypesMoled != null)
                            PlanHelper.save(getActivity(), bean.insulinTypesMoled);

                        FragmentActivity activity = getActivity();
                        // The redraw is skipped when the fragment is detached or its activity is
                        // finishing, because the views would no longer be shown.
                        if (activity != null && !activity.isFinishing()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    onRefreshUI();
                                }
                            });
                        }
                    }
                }
                // Cleared on both the success path and the failure path, so a later resume can
                // request again.
                isRequesting = false;
            }
        });
    }

    /**
     * 课程部分功能
     */
    private void getMyCourseLevel() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Submits GetMyCourseLevelProtocol on a worker thread, parses the data string into
                // MyCourseLevelBean with Gson, and writes today's, this week's and total learning
                // durations on the UI thread, each followed by the minutes unit. Protocol
                // exceptions are only printed, so the previous figures stay on screen.
                GetMyCourseLevelProtocol protocol = new GetMyCourseLevelProtocol();
                try {
                    final AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                    if (dataParcel.isSucceed()) {
                        final MyCourseLevelBean myCourseLevelBean = (MyCourseLevelBean) GsonSupport.IMPL.parseJson(dataParcel.getDataString(),
                                new TypeToken<MyCourseLevelBean>() {
                                }.getType());
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mCourseToday.setText(myCourseLevelBean.today_learning_duration + "分钟");
                                    mCourseWeek.setText(myCourseLevelBean.week_learning_duration + "分钟");
                                    mCourseAccumulative.setText(myCourseLevelBean.duration_count + "分钟");
                                }
                            });
                        }
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Redraws every profile view from the member store, so it can run both before and after a
     * download. The identity value picks the background image: the first matching group wins,
     * gender 2 picks the variant whose name ends in _w, and an identity in no group gets the
     * common image.
     */
    void onRefreshUI() {
        SSTDeployHelper helper = Config.User.createMemberHelper();

        if (IdentityHelper.onlyDoctor(helper.get("identity", 0)) ||
                IdentityHelper.onlyPsychologist(helper.get("identity", 0)) ||
                IdentityHelper.onlyNurse(helper.get("identity", 0))) {
            if (helper.get("gender", 0) == 2)
                mBackImage.setImageResource(R.drawable.bg_user_doctor_w);
            else
                mBackImage.setImageResource(R.drawable.bg_user_doctor);
        } else if (IdentityHelper.onlyService(helper.get("identity", 0)) ||
                IdentityHelper.onlyOfficial(helper.get("identity", 0))) {
            if (helper.get("gender", 0) == 2)
                mBackImage.setImageResource(R.drawable.bg_user_official_service_w);
            else
                mBackImage.setImageResource(R.drawable.bg_user_official_service);

        } else if (IdentityHelper.onlyMedic(helper.get("identity", 0))) {
            if (helper.get("gender", 0) == 2)
                mBackImage.setImageResource(R.drawable.bg_user_teacher_w);
            else
                mBackImage.setImageResource(R.drawable.bg_user_teacher);

        } else if (IdentityHelper.onlyDiefician(helper.get("identity", 0))) {
            if (helper.get("gender", 0) == 2)
                mBackImage.setImageResource(R.drawable.bg_user_dietician_w);
            else
                mBackImage.setImageResource(R.drawable.bg_user_dietician);
        } else {
            mBackImage.setImageResource(R.drawable.bg_user_common);
        }

        long reg_times = (long) helper.get("reg_time", 0l);
        // Day count since registration, counted from 1. Example: registered 36 hours ago gives
        // 129,600,000 ms / 86,400,000 = 1 by integer division, plus 1, which displays day 2.
        int reg_days = (int) ((System.currentTimeMillis() - reg_times) / (1000 * 60 * 60 * 24)) + 1;
        mRegisterTime.setText("这是糖糖圈陪你成长的第" + reg_days + "天");

        mIconPath = helper.get("icon", "");
        GlideHelper.displaySpecial(getContext(), mIconPath, mIcon);
        mNickName.setText(helper.get("nickName", ""));
        mGender.setGender(helper.get("gender", 0));
        // When apply_role_status is 0, the stored identity is shown and the last argument is true.
        // Otherwise the applied role status is shown in its place and the argument is false.
        CharSequence str01 = IconStringBuild.buildStringInfo01(getContext(),
                helper.get("birthday", System.currentTimeMillis()),
                helper.get("plan", 1),
                helper.get("apply_role_status", 0) == 0 ? helper.get("identity", 0) : helper.get("apply_role_status", 0),
                helper.get("apply_role_status", 0) == 0);
        mInfo01.setText(str01, TextView.BufferType.SPANNABLE);
        String str02 = IconStringBuild.buildStringInfo02(getContext(),
                helper.get("jf", 0),
                helper.get("nowExp", 0),
                helper.get("maxExp", 0));
        mInfo02.setText(str02);
        mLevel.setText(LevelHelper.optionLevelMessage(helper.get("level", 0)));

        mDocumentProgress.setText(helper.get("document_progress", "") + "%");
        mReturnVisit.setText(helper.get("return_visit_forms", 0) + "张");
        mShareedCount.setText("" + helper.get("shareCount", 0));
        mFoucsedCount.setText("" + helper.get("foucsCount", 0));
        mFansedCount.setText("" + helper.get("fansCount", 0));
        // The collection badge adds the four stored favourite counts; for example, 3 articles, 2
        // foods, 0 shares and 5 messages display 10.
        long fav_count = helper.get("fav_article_count", (long) 0) +
                helper.get("fav_food_count", (long) 0) +
                helper.get("fav_share_count", (long) 0) +
                helper.get("fav_msg_count", (long) 0);
        mCollectedCount.setText("" + fav_count);
        mNutritionCount.setText(helper.get("nutritionCount", 0) + "份");
        // Hides the level and gender views when identity has bit 4 or bit 0x40 set; this method
        // only hides them and never makes them visible again.
        if ((helper.get("identity", 0) & 4) != 0 ||
                (helper.get("identity", 0) & 0x40) != 0) {
            mLevel.setVisibility(View.GONE);
            mGender.setVisibility(View.GONE);
        }
    }
}
