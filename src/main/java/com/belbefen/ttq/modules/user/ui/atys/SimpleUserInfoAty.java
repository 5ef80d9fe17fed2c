/*
 * Shows another member's profile and gates what the viewer may do with it. onCreate takes the
 * member id from saved state or the launching intent, binds the views, observes the view model's
 * user data and own-user data, and then calls doInit to load. Each loaded FullUserSource sets
 * blackState and showHint, fills the views through internalShowData and moves the load console to
 * state 2. The chat, fans, focus, posts, records and follow handlers all stop with showHint while
 * blackState is nonzero. Blocking and unblocking run through BlackListDialog's callback and
 * BlackWarmDialog, and onStart/onStop log page enter, exit and stay time once per visible span.
 */
package com.belbefen.ttq.modules.user.ui.atys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.bases.AppInitAty;
import com.belbefen.ttq.kits.VipKit;
import com.belbefen.ttq.modules.user.constants.VIP;
import com.belbefen.ttq.modules.user.sources.FullUserSource;
import com.belbefen.ttq.modules.user.ui.includes.IntoItemIncluder;
import com.belbefen.ttq.modules.user.ui.includes.LableBtnIncluder;
import com.belbefen.ttq.modules.user.ui.includes.VipFloatingIncluder;
import com.belbefen.ttq.modules.user.ui.viewmodels.SimpleUserInfoViewModel;
import com.belbefen.ttq.widget.AddressTextView;
import com.belbefen.ttq.widget.PointLevelTextView;
import com.belbefen.ttq.widget.UserDescriptionTextView;

import org.greenrobot.eventbus.EventBus;

import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.FansList;
import so.ttq.activites.FoucsList;
import so.ttq.activites.HistoryRecord2;
import so.ttq.activites.WebActivityTest;
import so.ttq.utils.BitUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.chat.transfer.ChatingTransferAty;
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty;
import so.ttq.v3.include.actionbars.ActionBar1Includer;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.helper.PictureSelectorHelper;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;
import so.ttq.v4.ui.home.BlackListDialog;
import so.ttq.v4.ui.home.BlackWarmDialog;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.BrowseAction;
import so.ttqv2.repository.entity.analysis.PageCode;

public class SimpleUserInfoAty extends AppInitAty  implements BlackListDialog.Callback {
    /**
     * Intent extra and saved-state key for the viewed member. It is read as a long, so a missing
     * extra gives 0.
     */
    public static final String ARGS_USER_ID = "SimpleUserInfoAty.Args:MemberId";
    /**
     * Optional intent extra. When it is present (not -1), a completed follow is logged against
     * this post.
     */
    public static final String ARGS_POSTED_ID = "SimpleUserInfoAty.Args:PostedId";

    private SimpleUserInfoViewModel mSimpleUserInfoViewModel;

    private ActionBar1Includer mActionBar1Includer;
    private ImageView ivMore;
    private TextView removeBlack;
    private AddressTextView locationTv;
    private RelativeLayout mHeadLayout;
    private LinearLayout ll_bottom;

    private BlackListDialog blackListDialog;
    private BlackWarmDialog warmDialog;
    /**
     * blackout_status of the last loaded user. 0 allows every action. 1 and any other nonzero
     * value block actions. 2 or 3 also show the unblock button, hide the bottom bar and send the
     * more button straight to unblocking.
     */
    private int blackState;
    /**
     * Toast text for blocked taps. It stays empty unless blackState is 1, 2 or 3.
     */
    private String showHint;

    private ImageView ic_level,ic_head;
    private TextView nicknameTv;
    private UserDescriptionTextView descriptionTv;
    private PointLevelTextView levelTv;
    private VipFloatingIncluder mVipFloatingIncluder;
    private ImageView vipTipIv;
    private LableBtnIncluder mFocusLableBtn, mFansLableBtn;
    private IntoItemIncluder mPostedItem, mBgsItem;
    private TextView mMottoTv;
    private TextView mChatBtn, mFocusBtn;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Keeps the id across recreation, so the restored activity reloads the same member without
        // its intent.
        outState.putLong(ARGS_USER_ID, mSimpleUserInfoViewModel.getUserId());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSimpleUserInfoViewModel =
                ViewModelProviders.of(SimpleUserInfoAty.this).get(SimpleUserInfoViewModel.class);
        // Saved state takes priority over the intent. With neither, the view model keeps whatever
        // id it already had.
        if (savedInstanceState != null) {
            mSimpleUserInfoViewModel.setUserId(savedInstanceState.getLong(ARGS_USER_ID));
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                mSimpleUserInfoViewModel.setUserId(getIntent().getLongExtra(ARGS_USER_ID, 0));
            }
        }
        setContentView(R.layout.m_user_aty_simple_userinfo);
        mActionBar1Includer = ActionBar1Includer.fromAppCompatActivity(this);
        mActionBar1Includer.showTitleContent(getString(R.string.m_user_simple_userinfo_title));

        ic_head = findViewById(R.id.ic_head);
        ic_level = findViewById(R.id.ic_level);
        ic_head.setOnClickListener(view -> internalEnterIconPreview());
        ic_level.setOnClickListener(view -> {
            Intent intent = WebActivityTest.createIntoIntent(this, CommonTools.myMemberCenterUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        nicknameTv = (TextView) super.findViewById(R.id.m_user_title_tv);
        descriptionTv = (UserDescriptionTextView) super.findViewById(R.id.m_user_description_tv);
        locationTv = (AddressTextView) super.findViewById(R.id.m_user_location_tv);
        levelTv = (PointLevelTextView) super.findViewById(R.id.m_user_level_tv);
        vipTipIv = (ImageView) super.findViewById(R.id.m_user_vip_tag_iv);
        mHeadLayout = (RelativeLayout) super.findViewById(R.id.m_user_head_layout);
        mVipFloatingIncluder =
                new VipFloatingIncluder(super.findViewById(R.id.m_user_vip_group));
        mVipFloatingIncluder.descriptionTv.setText(R.string.m_user_vip_ad_hint);
        mVipFloatingIncluder.joinBtn.setText("立即开通");
        mVipFloatingIncluder.joinBtn.setOnClickListener(view -> internalEnterJoinVip());
        // Hidden at first; the own-user observer below decides whether the VIP ad appears.
        mVipFloatingIncluder.gone();

        mFocusLableBtn = new LableBtnIncluder(super.findViewById(R.id.m_user_lable_focus));
        mFocusLableBtn.bottomTv.setText(R.string.m_user_lable_foucs);
        mFansLableBtn = new LableBtnIncluder(super.findViewById(R.id.m_user_lable_fans));
        mFansLableBtn.bottomTv.setText(R.string.m_user_lable_fans);
        mPostedItem = new IntoItemIncluder(super.findViewById(R.id.m_user_item_posted));
        mPostedItem.titleTv.setText(R.string.m_user_item_posted_ta);
        mBgsItem = new IntoItemIncluder(super.findViewById(R.id.m_user_item_bgs));
        mBgsItem.titleTv.setText(R.string.m_user_item_bgs_ta);
        mMottoTv = (TextView) super.findViewById(R.id.m_user_motto_tv);
        mChatBtn = (TextView) super.findViewById(R.id.m_user_btns_chats);
        mFocusBtn = (TextView) super.findViewById(R.id.m_user_btns_foucs);
        ivMore = findViewById(R.id.iv_more);
        ivMore.setVisibility(View.VISIBLE);
        removeBlack = findViewById(R.id.tv_remove_black);
        removeBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reMoveBlack();
            }
        });
        ll_bottom = findViewById(R.id.ll_bottom);
        mFansLableBtn.getView().setOnClickListener(view -> internalEnterFans());
        mFocusLableBtn.getView().setOnClickListener(view -> internalEnterFocus());
        mPostedItem.getView().setOnClickListener(view -> internalEnterPosted());
        mBgsItem.getView().setOnClickListener(view -> internalEnterBgs());
        mChatBtn.setOnClickListener(view -> internalEnterChat());
        mFocusBtn.setOnClickListener(view -> internalAlterFocus());

        // A null result moves the console to -1, but only when it is not already 2, so a failed
        // reload after content has shown leaves state 2 in place.
        mSimpleUserInfoViewModel
                .getUserData()
                .observe(
                        SimpleUserInfoAty.this,
                        new Observer<FullUserSource>() {
                            @Override
                            public void onChanged(FullUserSource simpleUserInfoEntity) {
                                if (simpleUserInfoEntity == null) {
                                    if (getLoadConsole().state() != 2) {
                                        getLoadConsole().alterState(-1);
                                    }
                                } else {
                                    // Must be set before internalShowData, which reads blackState
                                    // to toggle the unblock button and the bottom bar. showHint is
                                    // reset first so an earlier member's hint cannot linger.
                                    blackState = simpleUserInfoEntity.blackout_status;
                                    showHint="";
                                    if (blackState == 1){
                                        showHint = "对方已设置隐私状态";
                                    }else if (blackState == 2 || blackState == 3){
                                        showHint = "您已拉黑对方无法查看";
                                    }

                                    internalShowData(simpleUserInfoEntity);
                                    getLoadConsole().alterState(2);
                                }
                            }
                        });
        // Ignores the delivered value and reads only VipConfig. The ad shows only when VIP is
        // supported and the viewer is not already a VIP.
        mSimpleUserInfoViewModel
                .getOneselfUserData()
                .observe(
                        SimpleUserInfoAty.this,
                        new Observer<FullUserSource>() {
                            @Override
                            public void onChanged(FullUserSource simpleUserInfoEntity) {
                                if (!VipConfig.getInstance().isSupportVip()) {
                                    mVipFloatingIncluder.gone();
                                } else {
                                    if (VipConfig.getInstance().isUserIsVip()) {
                                        mVipFloatingIncluder.gone();
                                    } else {
                                        mVipFloatingIncluder.show();
                                    }
                                }
                            }
                        });
        // Starts loading only after both observers are attached.
        mSimpleUserInfoViewModel.doInit();

        setInitViewAnimator((ViewAnimator) findViewById(R.id.m_user_viewanimator));
        getLoadConsole();

        blackListDialog = new BlackListDialog();
        warmDialog = new BlackWarmDialog();
        // For states 2 and 3 this skips the block menu and asks to unblock instead. Otherwise
        // BlackListDialog opens, and choosing to block calls back into toBlack.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blackState == 2 || blackState == 3) {
                    reMoveBlack();
                    return;
                }
                blackListDialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * Confirming sets black status 0 for the current member id, passed as a string. Title 2
     * selects the unblock wording of the shared dialog.
     */
    private void reMoveBlack() {
        warmDialog.show(getSupportFragmentManager(), "");
        warmDialog.setTitle(2);
        warmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSimpleUserInfoViewModel.setBlackStatus(0, mSimpleUserInfoViewModel.getUserId() + "");
                warmDialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only once content has shown, so returning from a follow or chat screen
        // refreshes the counts. The first resume before loading finishes does not start a second
        // doInit.
        if (2 == getLoadConsole().state()) {
            onLoadMored();
        }
    }

    @Override
    protected void onLoadMored() {
        mSimpleUserInfoViewModel.doInit();
    }

    private void internalShowData(final FullUserSource result) {
        GlideWrapper.showImageOfCircle(SimpleUserInfoAty.this, ic_head, result.avatar);
        // Layout level derived from vip_level; it picks the header background and tag further
        // down.
        int convertLayoutLevel = VipKit.convertLayoutLevel(result.vip_level);
            GlideWrapper.showImageOfRectNoPlaceholder(
                    SimpleUserInfoAty.this,
                    ic_level,
                    result.shop_vip_img);
        nicknameTv.setText(result.nickname);
        // The role value is apply_role_status when is_patient is 0, otherwise is_patient. The
        // final flag marks patients.
        descriptionTv.setUserValue(
                result.sex,
                result.birthday,
                result.patient_year,
                result.insulin_plan,
                result.is_patient == 0? result.apply_role_status: result.is_patient,
                result.is_patient != 0);
        // Same value as the role argument above, so the record entry and the description agree.
        int labels = result.is_patient == 0? result.apply_role_status: result.is_patient;
        // The record entry shows when BitUtil.isContains reports 32, 1 or 2 for labels. Otherwise
        // it is hidden.
        if (BitUtil.isContains(labels, 32) || BitUtil.isContains(labels, 1)
                || BitUtil.isContains(labels, 2)) {
            mBgsItem.getView().setVisibility(View.VISIBLE);
        }else {
            mBgsItem.getView().setVisibility(View.GONE);
        }

        locationTv.setAddress(result.gps_address);
        levelTv.setIntegrationLevel(result.level);
        mFocusLableBtn.topTv.setText(result.friend_count);
        mFansLableBtn.topTv.setText(result.fans_count);
        mMottoTv.setText(result.mental_course);
        //0 无关注，//1已关注
        if (result.is_follow == 1) {
            mFocusBtn.setText(R.string.m_user_btns_cancel_foucs);
        } else {
            mFocusBtn.setText(R.string.m_user_btns_foucs);
        }
        mVipFloatingIncluder.descriptionTv.setText(result.vip_tips);
        // Levels 1, 2 and 3 each pick a background and tag image. Any other value gives a white
        // header and hides the tag.
        if (convertLayoutLevel == 1) {
            mHeadLayout.setBackgroundResource(R.drawable.ic_ttq_vip_bg_one);
            vipTipIv.setImageResource(R.drawable.ic_ttq_vip_tips_one);
        }else if (convertLayoutLevel == 2){
            mHeadLayout.setBackgroundResource(R.drawable.ic_ttq_vip_bg_three);
            vipTipIv.setImageResource(R.drawable.ic_ttq_vip_tips_three);
        } else if (convertLayoutLevel == 3) {
            mHeadLayout.setBackgroundResource(R.drawable.ic_ttq_vip_bg_all);
            vipTipIv.setImageResource(R.drawable.ic_ttq_vip_tips_all);
        } else {
            mHeadLayout
                    .setBackgroundColor(ContextCompat.getColor(SimpleUserInfoAty.this, R.color.app_white));
            vipTipIv.setImageResource(0);
            vipTipIv.setVisibility(View.GONE);
        }

        //拉黑之后隐藏操作
        if (blackState == 2 || blackState == 3) {
            removeBlack.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            removeBlack.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the VIP purchase page in the in-app web activity.
     */
    private void internalEnterJoinVip() {
        startActivity(
                WebActivityTest.createIntoIntent(SimpleUserInfoAty.this, VIP.memberBecomeUrl(), ""));
    }

    private void internalEnterChat() {
        // Any nonzero blackState blocks chat, even state 1, which shows the privacy hint.
        if (blackState != 0) {
            THintUtil.t(showHint);
            return;
        }
        ChatingTransferAty.intoP2PChating(SimpleUserInfoAty.this, mSimpleUserInfoViewModel.getUserId());
    }

    private void internalEnterBgs() {
        if (blackState != 0) {
            THintUtil.t(showHint);
            return;
        }
        // A second gate after blocking: with no loaded data, or with show_blood_glucose equal to
        // "0", only a toast appears.
        if (mSimpleUserInfoViewModel.getUserData().getValue() == null || "0".equals(mSimpleUserInfoViewModel.getUserData().getValue().show_blood_glucose)) {
            Toasts.annonymityShow(SimpleUserInfoAty.this, "该用户不展示控糖记录");
            return;
        }

        // Passes the member's insulin_plan so the records screen can use it.
        HistoryRecord2.into(SimpleUserInfoAty.this, mSimpleUserInfoViewModel.getUserId(), mSimpleUserInfoViewModel.getUserData().getValue().insulin_plan);
    }

    private void internalEnterPosted() {
        if (blackState != 0) {
            THintUtil.t(showHint);
            return;
        }
        startActivity(
                CommunityRecordListByMemberAty.enterIntent(
                        SimpleUserInfoAty.this, mSimpleUserInfoViewModel.getUserId()));
    }

    private void internalEnterFans() {
        if (blackState != 0) {
            THintUtil.t(showHint);
            return;
        }
        startActivity(FansList.createIntoIntent(SimpleUserInfoAty.this, mSimpleUserInfoViewModel.getUserId()));
    }

    private void internalEnterFocus() {
        if (blackState != 0) {
            THintUtil.t(showHint);
            return;
        }
        startActivity(FoucsList.createIntoIntent(SimpleUserInfoAty.this, mSimpleUserInfoViewModel.getUserId()));
    }

    private void internalEnterIconPreview() {
        // Reads the avatar from the loaded user data, so nothing opens until getUserData() holds a
        // value.
        FullUserSource userData = mSimpleUserInfoViewModel.getUserData().getValue();
        if (userData == null) {
            return;
        }
        PictureSelectorHelper.intoPreviewPicture(
                SimpleUserInfoAty.this, userData.avatar);
    }

    //拉黑
    @Override
    public void toBlack() {
        warmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSimpleUserInfoViewModel.setBlackStatus(1, mSimpleUserInfoViewModel.getUserId() + "");
                warmDialog.dismiss();
            }
        });
        warmDialog.show(getSupportFragmentManager(), "");
        warmDialog.setTitle(1);
    }

    private void internalAlterFocus() {
        if (blackState != 0) {
            THintUtil.t(showHint);
            return;
        }
        // The waiting dialog is dismissed only inside the observer below, so it stays up until a
        // follow result is delivered.
        AwaitDlgFgmt dlg = new AwaitDlgFgmt();
        dlg.show(getSupportFragmentManager(), null);

        // The observer skips a value already held when it attaches and removes itself on the next
        // delivery, so each tap leaves at most one observer attached to this shared result.
        final LiveData resultData = mSimpleUserInfoViewModel.getFoucsResult();
        final boolean[] attached = {false};
        resultData.observe(
                SimpleUserInfoAty.this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isFollow) {
                        if (!attached[0]) {
                            return;
                        }
                        // Logs the follow action only when this screen was opened with a post id.
                        long postId = getIntent().getLongExtra(ARGS_POSTED_ID,-1);
                        if (postId != -1) {
                            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.COMMUNITY_SQUARE,
                                    postId, PageCode.FRIEND_DETAIL, ActionCode.FRIEND_ATTENTION);
                        }
                        resultData.removeObserver(this);
                        dlg.dismiss();
                    }
                });
        // Set after observe returns and before doAlterFocus, so only the result produced by this
        // request gets past the check.
        attached[0] = true;
        mSimpleUserInfoViewModel.doAlterFocus();
    }


    /**
     * Pairs each onStart with at most one onStop log. enterTime is in milliseconds.
     */
    private boolean isEnter = false;
    private long enterTime = 0L;

    @Override
    protected void onStart() {
        super.onStart();
        if (!isEnter) {
            isEnter = true;
            enterTime = System.currentTimeMillis();

            ActionEntryHelper.INSTANCE
                    .addPageBrowse(PageCode.FRIEND_DETAIL, BrowseAction.ENTER, 0);
            ActionEntryHelper.INSTANCE.startPageStayTimer(PageCode.FRIEND_DETAIL, enterTime);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //页面上的全部重置
        if (isEnter) {
            isEnter = false;
            // Whole seconds by integer division; 90,500 ms stayed is logged as 90.
            long stayTime = (System.currentTimeMillis() - enterTime) / 1000;

            ActionEntryHelper.INSTANCE
                    .addPageBrowse(PageCode.FRIEND_DETAIL, BrowseAction.EXIT, stayTime);
            ActionEntryHelper.INSTANCE.stopPageStayTimer(PageCode.FRIEND_DETAIL);
        }
        // Unregisters from the default EventBus only when the activity is finishing, not on every
        // stop.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

}
