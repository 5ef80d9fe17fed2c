package so.ttq.tv3.sharemessage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.NetUtil;

import com.belbefen.core.kits.ThreadKit;
import com.belbefen.ttq.modules.collect.ui.atys.CollectStorageAty;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.FansList;
import so.ttq.activites.FoucsList;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.helper.level.LevelHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.community.CommunityRecordListByMemberAty;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.chatPersonal.PersonalChatActivity;
import so.ttq.v4.ui.community.AppreciatesActivity;
import so.ttq.v4.ui.community.partake.MeFootprintActivity;
import so.ttq.v4.ui.community.partake.MePartakeActivity;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * 分享消息  主Fragment
 */

public class ShareMessageFragment extends AppFragment
        implements View.OnClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    //头像
    private ImageView mIcon;
    private NotifyCountTextView notify_p2p_chat;    //P2P未读消息
    private NotifyCountTextView notify_commtent;    //评论
    private NotifyCountTextView notify_atme;        //@我
    private NotifyCountTextView notify_nice;        //赞
    private ImageView mVipLevel; //等级
    //昵称
    private TextView mNickName;
    //性别
    private GenderView mGender;
    //其他信息
    private TextView mInfo01;
    //级别
    private TextView mLevel;
    // 关注
    private TextView mFoucsedCount;
    // 粉丝
    private TextView mFansedCount;
    // 粉丝加
    private TextView mFansAdd;
    // 收藏
    private TextView mCollectedCount;
    // 足迹
    private TextView mTrackCount;
    //头像路径
    private String mIconPath;
    //P2P对话 数据监听....................
    private LocalChatApi mLocalChatApi;
    private CommunitySharePreferencesWapper mCommunitySharePreferencesWapper;
    private boolean isRequesting = false;
    //监听感兴趣的数据量变化........................
    private ContentObserver mNotifyCountObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (ChatUriContarct.matchCode(uri) == 2003
            ) {
                showNotifyCount();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mCommunitySharePreferencesWapper = CommunitySharePreferencesWapper.get(Config.User.memberID());
        mCommunitySharePreferencesWapper.register(this);
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");

        return inflater.inflate(R.layout.fragment_share_message, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        CommonTools.setTitleViewHeight(requireActivity(), view.findViewById(R.id.rl_top));
        //返回
        view.findViewById(R.id.iv_finish).setOnClickListener(this);

        //ICON_CLICK
        view.findViewById(R.id.id_icon_foucsed).setOnClickListener(this);
        view.findViewById(R.id.id_icon_fansed).setOnClickListener(this);
        view.findViewById(R.id.id_icon_collect).setOnClickListener(this);
        view.findViewById(R.id.id_icon_track).setOnClickListener(this);

        //其它点击 ITEM_CLICK
        view.findViewById(R.id.id_ly_share_new_friend).setOnClickListener(this);
        view.findViewById(R.id.id_ly_share_my_dynamic).setOnClickListener(this);
        view.findViewById(R.id.id_ly_share_my_chat).setOnClickListener(this);
        view.findViewById(R.id.id_ly_share_my_comment).setOnClickListener(this);
        view.findViewById(R.id.id_ly_share_at_me).setOnClickListener(this);
        view.findViewById(R.id.id_ly_share_praise).setOnClickListener(this);
        view.findViewById(R.id.id_ly_share_participate).setOnClickListener(this);

        //ICON
        mIcon = (ImageView) view.findViewById(R.id.id_icon_imageview);
        //昵称
        mNickName = (TextView) view.findViewById(R.id.id_icon_nickname);
        //性别年龄
        mGender = (GenderView) view.findViewById(R.id.id_icon_gender);
        //其他信息
        mInfo01 = (TextView) view.findViewById(R.id.id_icon_info_01);
        //级别
        mLevel = (TextView) view.findViewById(R.id.id_icon_level);

        // 关注数
        mFoucsedCount = (TextView) view.findViewById(R.id.id_icon_foucsed_count);
        // 粉丝数
        mFansedCount = (TextView) view.findViewById(R.id.id_icon_fans_count);
        // 粉丝加
        mFansAdd = (TextView) view.findViewById(R.id.tv_fans_add);
        // 收藏数
        mCollectedCount = (TextView) view.findViewById(R.id.id_icon_collect_count);
        // 足迹数
        mTrackCount = (TextView) view.findViewById(R.id.id_icon_track_count);

        //通知
        notify_p2p_chat = (NotifyCountTextView) view.findViewById(R.id.id_notify_p2p_chat_num);
        notify_commtent = (NotifyCountTextView) view.findViewById(R.id.id_notify_comment_num);
        notify_atme = (NotifyCountTextView) view.findViewById(R.id.id_notify_atme_num);
        notify_nice = (NotifyCountTextView) view.findViewById(R.id.id_notify_nice_num);

        mVipLevel = view.findViewById(R.id.id_icon_shop_level);
        mVipLevel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_finish) { //返回事件
            requireActivity().finish();
        } else if (v.getId() == R.id.id_icon_foucsed) {   //关注
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_FOLLOW);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_CONCERN);
            FoucsList.into(getActivity(), Config.User.memberID());
        } else if (v.getId() == R.id.id_icon_fansed) {   //粉丝
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_FANS);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_FANS);

            CommunitySharePreferencesWapper
                    .get(Config.User.memberID())
                    .clearEmpty(CommunitySharePreferencesWapper.KEY_FANS);

            mFansAdd.setText("");

            // 通知清除新粉丝事件
            EventBus.getDefault().post(new MessageEvent<>(MessageType.MESSAGE_TYPE_MSG_SHARE));

            FansList.into(getActivity(), Config.User.memberID());
        } else if (v.getId() == R.id.id_icon_collect) {   //收藏
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_COLLECT);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_COLLECTION);

            Intent intent = CollectStorageAty.createIntent(getContext(), 1);
            startActivity(intent);
        } else if (v.getId() == R.id.id_icon_track) {   //足迹
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_FOOTPRINT);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_TRACK);
            MeFootprintActivity.into(requireContext());
        } else if (v.getId() == R.id.id_ly_share_new_friend) {   //新的好友
            ShareMyFriendActivity.into(getActivity());
        } else if (v.getId() == R.id.id_ly_share_my_dynamic) {   //我的动态
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_MY_MOMENTS);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_MINETRENDS);
            Intent mIntent = CommunityRecordListByMemberAty.enterIntent(getContext(), Config.User.memberID());
            startActivity(mIntent);
        } else if (v.getId() == R.id.id_ly_share_my_chat) {   //我的聊天
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_MY_PRIVATE_CHAT);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_PRIVATECHAT);
            startActivity(PersonalChatActivity.createIntent(getContext()));
        } else if (v.getId() == R.id.id_ly_share_my_comment) {   //评论我
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_COMMENTS_ON_ME);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_COMMENT);
            AtMeTypeActivity.into(getContext(), 0, "评论我");
        } else if (v.getId() == R.id.id_ly_share_at_me) {   //@我
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_MENTIONS_ME);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_REME);
            AtMeTypeActivity.into(getContext(), 2, "@我");
        } else if (v.getId() == R.id.id_ly_share_praise) {   //赞
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_LIKES_REWARDS);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_PRISE);

            AppreciatesActivity.into(getContext());
        } else if (v.getId() == R.id.id_ly_share_participate) {   //参与的
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.MOMENTS_PAGE, ActionCode.MOMENTS_PAGE_CLICK_MY_PARTICIPATIONS);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_MINE_TRENDS_INVOLVE);
            MePartakeActivity.into(requireContext());
        } else if (v.getId() == R.id.id_icon_shop_level) {
            CommonTools.intoTTQMemberCenter(getActivity(), Config.User.createMemberHelper().get("vip_level", 0));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //监听 感兴趣的数据量变化........................
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mNotifyCountObserver);
        showNotifyCount();
        //数据刷新
        requestNewData();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
    }

    public void showNotifyCount() {
        int p2pCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_COMMENT_P2P_MSG);
        notify_p2p_chat.show(p2pCount);
        int commentCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_COMMENT,
                CommunitySharePreferencesWapper.KEY_COMMENT_ATME);
        int niceCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_COMMENT_NICE,
                CommunitySharePreferencesWapper.KEY_NICE);
        int atmeCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_NEW_SHARE_ATME);
        int fansCount = mCommunitySharePreferencesWapper.get(CommunitySharePreferencesWapper.KEY_FANS);
        showCommentNotifyCount(commentCount);
        showNiceNotifyCount(niceCount);
        showAtmeNotifyCount(atmeCount);
        if (fansCount > 0) {
            mFansAdd.setText("+" + fansCount);
        }
    }

    public void showCommentNotifyCount(int p2pCount) {
        notify_commtent.show(p2pCount);
    }

    public void showNiceNotifyCount(int p2pCount) {
        notify_nice.show(p2pCount);
    }

    public void showAtmeNotifyCount(int p2pCount) {
        notify_atme.show(p2pCount);
    }

    /**
     * 请求服务器数据
     */
    void requestNewData() {
        if (!NetUtil.isConnected()) {
            THintUtil.t("网络不咋滴");
            return;
        }
        if (isRequesting) return;
        isRequesting = true;
        ThreadKit.execute(() -> {
            GetInfoProtocol protocol = GetInfoProtocol.newOwnerAllInfoProtocol(getActivity());
            if (protocol.submit()) {
                OwnerOfPatientBean owner = (OwnerOfPatientBean) protocol.getData();
                if (owner != null) {
                    Config.User.save(owner);
                    if (owner.insulinTypesMoled != null) {
                        PlanHelper.save(getActivity(), owner.insulinTypesMoled);
                    }

                    FragmentActivity act = getActivity();
                    if (act != null && !act.isFinishing())
                        act.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                onRefreshUI();
                            }
                        });
                }
            }

            isRequesting = false;
        });
    }

    /**
     * 刷新UI
     */
    void onRefreshUI() {
        SSTDeployHelper udH = Config.User.createMemberHelper();
        mIconPath = udH.get("icon", "");
        GlideHelper.displaySpecial(getContext(), mIconPath, mIcon);

        String shopVipImg = udH.get("shopVipImg", "");
        if (!TextUtils.isEmpty(shopVipImg)) {
            mVipLevel.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(shopVipImg).into(mVipLevel);
        }

        mNickName.setText(udH.get("nickName", ""));
        mGender.setGender(udH.get("gender", 0));
        //获取到跟身份相关的信息
        IconStringBuild.buildStringInfo01(getContext(),
                udH.get("birthday", System.currentTimeMillis()),
                udH.get("plan", 1),
                udH.get("apply_role_status", 0) == 0 ? udH.get("identity", 0) : udH.get("apply_role_status", 0),
                udH.get("apply_role_status", 0) == 0
        );
        //身份信息展示
        CharSequence info03 = IconStringBuild.buildStringInfo03(getContext(),
                udH.get("birthday", System.currentTimeMillis()),
                udH.get("plan", 1),
                udH.get("apply_role_status", 0) == 0 ? udH.get("identity", 0) : udH.get("apply_role_status", 0),
                udH.get("apply_role_status", 0) == 0,
                udH.get("patient_year", ""));
        mInfo01.setText(info03, TextView.BufferType.SPANNABLE);

        //级别
        mLevel.setText(LevelHelper.optionLevelMessage(udH.get("level", 0)));
        //各种统计.............
        mFoucsedCount.setText(String.valueOf(udH.get("foucsCount", 0)));
        mFansedCount.setText(String.valueOf(udH.get("fansCount", 0)));

        int fav = udH.get("fav_article_count", 0) +
                udH.get("fav_food_count", 0) +
                udH.get("fav_share_count", 0) +
                udH.get("fav_msg_count", 0);
        mCollectedCount.setText(String.valueOf(fav));
        mTrackCount.setText(String.valueOf(udH.get("footprint_count", 0)));

        // 特定身份位时隐藏级别和性别
        if ((udH.get("identity", 0) & 4) != 0 ||
                (udH.get("identity", 0) & 0x40) != 0) {
            mLevel.setVisibility(View.GONE);
            mGender.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        showNotifyCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        switch (event.getType()) {
            case MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD:
                getUiHandle().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNotifyCount();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommunitySharePreferencesWapper.get(Config.User.memberID()).clearEmpty(CommunitySharePreferencesWapper.KEY_FANS);
        if (mCommunitySharePreferencesWapper != null) mCommunitySharePreferencesWapper.unregister(this);
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
        EventBus.getDefault().unregister(this);
    }
}
