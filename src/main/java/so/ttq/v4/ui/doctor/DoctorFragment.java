package so.ttq.v4.ui.doctor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.ContentObserver;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.L;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.kits.SpanKit;
import com.belbefen.ttq.bases.AppRecyclerViewAdapter;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.belbefen.ttq.modules.user.constants.VIP;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import so.ttq.App;
import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.WebActivityTest;
import so.ttq.constants.WebStoreConstant;
import so.ttq.databinding.FragmentDoctorBinding;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.helper.update.ApkUpdateViewModel;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.net.sources.TeamSource;
import so.ttq.ui.viewmodels.WenYiLuncherViewModel;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.v3.activites.chat.msgs.ChatRoomSimpleContentKit;
import so.ttq.v3.activites.main.MainContract;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v4.base.BaseInitFragment;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.network.model.home.HomeGoodsData;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.tools.GlideTools;
import so.ttq.v4.ui.perfect.PerfectInfoAdvanceActivity;
import so.ttq.v4.ui.widgets.ScrollableLinearLayoutManager;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.ui.im.ChatActivity;
import so.ttqv2.viewmodel.ChatViewModel;

/**
 * <p>
 * 咨询页
 */

public class DoctorFragment extends BaseInitFragment implements View.OnClickListener {

    private static final int SUB_ITEM_TYPE_STYLE_2 = 2;
    private FragmentDoctorBinding binding;
    private WenYiLuncherViewModel mWenYiLuncherViewModel;
    private ApkUpdateViewModel apkUpdateViewModel;
    private InnerAdapter mInnerAdapter;
    private BaseQuickAdapter serviceAdapter;
    private LocalChatApi mLocalChatApi;
    /**
     * 会话消息变化时，若列表已显示内容则重新加载
     */
    private final ContentObserver mNotifyCountObserver = new ContentObserver(
            AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            switch (ChatUriContarct.matchCode(uri)) {
                case 2003: {
                    L.d("mNotifyCountObserver", "WenYiLuncherFgmt NotifyUri=" + uri);
                    if (2 == getLoadConsole().state()) {
                        onLoadMored();
                    }
                }
                break;
            }
        }
    };

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDoctorBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        CommonTools.setTitleViewHeight(requireActivity(), binding.rlTop);
        initEvent();
        initServiceAdapter();
        initDoctorAdapter();
        initViewModel();
        mLocalChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        setInitViewAnimator(binding.viewAnimtor);
        getLoadConsole();
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatViewModel.INSTANCE.medicalRecordPrompt();
        binding.rlTop.post(() -> {
            setVipFloatingDisplay();
            if (Config.User.memberID() == -1L) {
                binding.ivUserHead.setImageResource(R.drawable.img_menu_my);
                binding.ivUserLevel.setVisibility(View.GONE);
            } else {
                String head = Config.User.createMemberHelper().get("icon", "");
                GlideWrapper.showImageOfCircle(requireActivity(), binding.ivUserHead, head);
                String image = Config.User.createMemberHelper().get("shopVipImg", "");
                binding.ivUserLevel.setVisibility(TextUtils.isEmpty(image) ? View.GONE : View.VISIBLE);
                Glide.with(requireActivity()).load(image).into(binding.ivUserLevel);
            }
        });
        onLoadMored();
    }

    @Override
    protected void onLoadMored() {
        mWenYiLuncherViewModel.doInit();
    }

    private void internalItemChanged(List<TeamSource> teamSource) {
        if (binding.srlView.isRefreshing()) {
            binding.srlView.finishRefresh();
        }
        if (2 == getLoadConsole().state()) {
            mInnerAdapter.notifyDataSetChanged();
        } else {
            if (Config.App.status() != Config.App.STATUS_HAS_USER) {//游客显示
                getLoadConsole().alterState(4);
            } else {
                if (teamSource == null) {//空数据
                    getLoadConsole().alterState(-1);
                } else if (teamSource.size() == 0) {//无数据
                    getLoadConsole().alterState(3);
                } else {//有数据
                    getLoadConsole().alterState(2);
                    mInnerAdapter.notifyDataSetChanged();
                }
            }
        }

        if (teamSource == null || teamSource.isEmpty()) {
            if (Config.App.status() != Config.App.STATUS_HAS_USER) {
                return;
            }
            final int identity = Config.User.createMemberHelper().get("identity", 0);
            if (identity == 0 || IdentityHelper.onlyAdvanced(identity)) {
                binding.viewAnimtor.setDisplayedChild(4);
            }
        }
        mInnerAdapter.setData(teamSource);
        int total = 0;
        if (teamSource != null) {
            for (TeamSource item : teamSource) {
                for (TeamSource.ChatSource source : item.chat_list) {
                    total += source.unread_msg_num;
                }
            }
            //导航栏的小红点 变化
            showNavBarNotify(total);
            //更新SharedPreferences中的小红点数量
            CommunitySharePreferencesWapper.get(Config.User.memberID()).update(
                    CommunitySharePreferencesWapper.KEY_COMMENT_CONSULT_MSG, total);
        }
    }

    //导航栏服务入口的小红点
    private void showNavBarNotify(int count) {
        try {
            ((MainContract) getActivity()).getPresenter().getToolbarPresenter().setServiceNotifyHint(
                    count);
        } catch (ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (!isNotLoginGoto()) {
            return;
        }
        if (id == R.id.iv_user_head) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ASK_DOCTOR_PAGE, ActionCode.ASK_DOCTOR_PAGE_CLICK_MY_PROFILE);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DOCTOR_MYCENTER);
            UserInfoEnterLogic.enterUserInfoLauncher(getContext(), null);
        } else if (id == R.id.iv_user_level) {
            Intent intent = WebActivityTest.createIntoIntent(requireContext(), CommonTools.myMemberCenterUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (id == R.id.iv_member_close) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ASK_DOCTOR_PAGE, ActionCode.ASK_DOCTOR_PAGE_CLICK_CLOSE_BANNER_ADVERTISEMENT);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DOCTOR_AD_CLOSE);
            binding.rlMemberTips.setVisibility(View.GONE);
        } else if (id == R.id.iv_member_open) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ASK_DOCTOR_PAGE, ActionCode.ASK_DOCTOR_PAGE_CLICK_BANNER_ADVERTISEMENT);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DOCTOR_BANNER);
            internalJoinVip();
        } else if (id == R.id.tv_doctor_switch) {
            PerfectInfoAdvanceActivity.into(mContext);
        }
    }

    private void initEvent() {
        binding.ivUserHead.setOnClickListener(this);
        binding.ivUserLevel.setOnClickListener(this);
        binding.ivMemberClose.setOnClickListener(this);
        binding.ivMemberOpen.setOnClickListener(this);
        binding.tvDoctorSwitch.setOnClickListener(this);
        binding.srlView.setOnRefreshListener(refreshLayout -> onLoadMored());
    }

    private void initViewModel() {
        mWenYiLuncherViewModel = new ViewModelProvider(this).get(WenYiLuncherViewModel.class);
        apkUpdateViewModel = new ViewModelProvider(this).get(ApkUpdateViewModel.class);
        mWenYiLuncherViewModel.getmServices().observe(this, fundTypes -> {
            binding.rlDoctorService.setVisibility(fundTypes.isEmpty() ? View.GONE : View.VISIBLE);
            serviceAdapter.setList(fundTypes);
        });
        mWenYiLuncherViewModel.getData().observe(getViewLifecycleOwner(), teamSource -> {
            if ("ABW".equals("yinyongbao")) {
                //隐藏医生咨询板块
                mWenYiLuncherViewModel.getServiceStatus();
            } else {
                //展示正常数据
                internalItemChanged(teamSource);
            }
        });
        mWenYiLuncherViewModel.servicesStatus.observe(getViewLifecycleOwner(), state -> {
            if (state) {
                showPlaceholderDoctorLayout();
            } else {
                apkUpdateViewModel.loadApkVersionInfo();
            }
        });
        apkUpdateViewModel.getApkVersionInfo().observe(getViewLifecycleOwner(), apkVersionModel -> {
            if (apkVersionModel.getYingyongbaoVersionCode() < AppUtils.getAppVersionCode()) {
                showPlaceholderDoctorLayout();
            } else {
                internalItemChanged(mWenYiLuncherViewModel.getData().getValue());
            }
        });
    }

    //显示占位医生布局
    private void showPlaceholderDoctorLayout() {
        List<TeamSource> dataList = mWenYiLuncherViewModel.getData().getValue();
        if (dataList != null && dataList.size() > 0) {
            List<TeamSource> firstList = dataList.subList(0, 1);
            for (int i = 0; i < firstList.size(); i++) {
                List<TeamSource.ChatSource> chatSourceList = firstList.get(i).chat_list;
                if (chatSourceList != null) {
                    chatSourceList.clear();
                }
            }
            internalItemChanged(firstList);
        }
    }

    private void initServiceAdapter() {
        serviceAdapter = new BaseQuickAdapter<HomeGoodsData, BaseViewHolder>(R.layout.item_doctor_service) {
            @Override
            protected void convert(BaseViewHolder helper, HomeGoodsData item) {
                if (!item.getImg_list().isEmpty()) { //加载homeItem图片
                    GlideTools.loadRoundImage(helper.itemView.getContext(), item.getImg_list().get(0).getSrc(), helper.getView(R.id.iv_doctor_service), ConvertUtils.dp2px(5f));
                }
                helper.setText(R.id.tv_doctor_service_price, item.getPrice());
                TextView txt = helper.getView(R.id.tv_doctor_service_original);
                if (!TextUtils.isEmpty(item.getOrigin_price())) {
                    txt.setText(DoctorFragment.this.getString(R.string.doctor_new_09, item.getOrigin_price()));
                    txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    txt.getPaint().setAntiAlias(true);
                } else {
                    txt.setText("");
                }
                if (VipConfig.getInstance().isUserIsVip()) {
                    helper.setGone(R.id.tv_doctor_service_save, false);
                    helper.setText(R.id.tv_doctor_service_save, DoctorFragment.this.getString(R.string.doctor_new_04, item.getReduce_price()));
                    helper.setText(R.id.tv_doctor_service_sugar, DoctorFragment.this.getString(R.string.doctor_new_11, item.getSugar_price()));
                } else {
                    helper.setGone(R.id.tv_doctor_service_save, true);
                    helper.setText(R.id.tv_doctor_service_sugar, DoctorFragment.this.getString(R.string.doctor_new_10, item.getReduce_price()));
                }
            }
        };
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ASK_DOCTOR_PAGE, ActionCode.ASK_DOCTOR_PAGE_CLICK_BLOOD_GLUCOSE_SERVICE);
            TTQStatisticsManager.onEvent(getContext(), TTQStatisticsManager.NUM_DOCTOR_GLOOSE_SERVICE);
            HomeGoodsData item = (HomeGoodsData) serviceAdapter.getItem(position);
            WebActivityTest.into(mContext, WebStoreConstant.getCommodityDetailById(item.getGoods_id()), item.getName());
            TTQStatisticsManager.onEvent(mContext, "num_home_tapMallOrAll");
        });
        binding.rvService.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        binding.rvService.setAdapter(serviceAdapter);
    }

    private void initDoctorAdapter() {
        mInnerAdapter = new InnerAdapter();
        mInnerAdapter.setInitComplete(true);
        binding.rvDoctor.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDoctor.setAdapter(mInnerAdapter);
    }

    private void setVipFloatingDisplay() {
        if (VipConfig.getInstance().isSupportVip()) {
            if (VipConfig.getInstance().isUserIsVip()) {
                //已开通会员展示
                binding.rlMemberTips.setVisibility(View.GONE);
                binding.tvDoctorServiceTips.setText(R.string.doctor_new_12);
            } else {
                //普通用户未开通展示
                binding.rlMemberTips.setVisibility(View.VISIBLE);
                binding.tvDoctorServiceTips.setText(R.string.doctor_new_03);
            }
        } else {
            binding.rlMemberTips.setVisibility(View.GONE);
            binding.tvDoctorServiceTips.setVisibility(View.GONE);
        }
    }

    private void internalJoinVip() {
        startActivity(WebActivityTest.createIntoIntent(getContext(), VIP.memberBecomeUrl(), ""));
    }

    private void internalItemClick(TeamSource.ChatSource chatSource) {
        if (TextUtils.equals("4", chatSource.chat_relation_type)) {
            EventBus.getDefault().postSticky(new MessageEvent<>(MessageType.MESSAGE_TYPE_ADD_CALL, chatSource.chat_id));
        }

        if (Objects.equals(chatSource.chat_relation_type, "4")) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ASK_DOCTOR_PAGE, ActionCode.ASK_DOCTOR_PAGE_CLICK_ENTER_SERVICE);
        } else if (Objects.equals(chatSource.chat_relation_type, "2")) {
            ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.ASK_DOCTOR_PAGE, ActionCode.ASK_DOCTOR_PAGE_CLICK_CARE_TEAM);
        }
        startActivity(ChatActivity.Companion.createIntent(getContext(), chatSource.chat_id));
    }

    private TeamSource internalGetItemByPosition(int position) {
        return mWenYiLuncherViewModel.getData().getValue().get(position);
    }

    private void internalEnterPeflow() {
        WebH5Activity.into(getContext(), 4066);
    }

    @SuppressLint("NotifyDataSetChanged")
    private class InnerAdapter extends AppRecyclerViewAdapter {

        private List<TeamSource> list;

        public void setData(List<TeamSource> data) {
            this.list = data;
            notifyDataSetChanged();
        }

        @Override
        public int getRealItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(
                    R.layout.app_item_chat_session_group_style1, parent, false);
            return new InnerGroupHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder0, int type, int position) {
            InnerGroupHolder holder = (InnerGroupHolder) holder0;
            final TeamSource item = internalGetItemByPosition(position);

            GlideWrapper.showImageOfCircle(DoctorFragment.this, holder.imv, item.logo_img);

            holder.titleTv.setText(item.title);
            holder.descriptionTv.setText(item.introduction);

            if (!item.chat_list.isEmpty()) {
                holder.mInnerSubAdapter.mItems.clear();
                holder.mInnerSubAdapter.mItems.addAll(item.chat_list);
                holder.llPlaceholder.setVisibility(View.GONE);
                holder.mSubRecyclerView.setVisibility(View.VISIBLE);
                holder.mInnerSubAdapter.notifyDataSetChanged();
            } else {
                holder.llPlaceholder.setVisibility(View.VISIBLE);
                holder.mSubRecyclerView.setVisibility(View.GONE);
            }

            if (item.is_ttq_hospital == 1) {
                holder.itemRl.setBackgroundResource(R.mipmap.ic_doctor_02);
                holder.titleTv.setTextColor(ContextCompat.getColor(DoctorFragment.this.mContext, R.color.color_01ABBD));
            } else {
                holder.itemRl.setBackgroundResource(R.mipmap.ic_doctor_03);
                holder.titleTv.setTextColor(ContextCompat.getColor(DoctorFragment.this.mContext, R.color.color_BD4602));
            }
        }
    }

    private class InnerGroupHolder extends AppRecyclerViewHolder {
        public final RelativeLayout itemRl;
        public final ImageView imv;
        public final TextView titleTv;
        public final TextView descriptionTv;
        public final LinearLayout llPlaceholder;
        public final InnerSubAdapter mInnerSubAdapter;
        public final RecyclerView mSubRecyclerView;

        public InnerGroupHolder(View view) {
            super(view);
            itemRl = view.findViewById(R.id.m_chat_item_rl);
            imv = view.findViewById(R.id.m_chat_item_imv);
            titleTv = view.findViewById(R.id.m_chat_item_title_tv);
            descriptionTv = view.findViewById(R.id.m_chat_item_description_tv);
            mSubRecyclerView = view.findViewById(R.id.sub_recyclerview);
            llPlaceholder = view.findViewById(R.id.ll_placeholder);

            mSubRecyclerView.setLayoutManager(new ScrollableLinearLayoutManager(DoctorFragment.this.getContext()).setCanScrollVertically(false));
            mInnerSubAdapter = new InnerSubAdapter();
            mInnerSubAdapter.setInitComplete(true);
            mSubRecyclerView.setAdapter(mInnerSubAdapter);
        }
    }

    private class InnerSubAdapter extends AppRecyclerViewAdapter {

        private final List<TeamSource.ChatSource> mItems = new ArrayList<>();

        @Override
        public int getRealItemCount() {
            return mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            final TeamSource.ChatSource chatSource = mItems.get(position);
            if (VipConfig.getInstance().isSupportVip() && chatSource.has_peflow == 1) {
                return SUB_ITEM_TYPE_STYLE_2;
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (SUB_ITEM_TYPE_STYLE_2 == viewType) {
                final View view = getLayoutInflater().inflate(R.layout.app_item_chat_session_style2, parent, false);
                holder = new InnerPeflowHolder(view);
            } else {
                final View view = getLayoutInflater().inflate(R.layout.app_item_chat_session_style1, parent, false);
                holder = new InnerHolder(view);
            }

            RecyclerView.ViewHolder itemHolder = holder;
            holder.itemView.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
                final TeamSource.ChatSource chatSource = mItems.get(itemHolder.getLayoutPosition());
                if (chatSource.chat_title.contains("照护团队")) {
                    TTQStatisticsManager.onEvent(DoctorFragment.this.getContext(), TTQStatisticsManager.NUM_DOCTOR_CARE_TEAM);
                } else if (chatSource.chat_title.contains("营养师")) {
                    TTQStatisticsManager.onEvent(DoctorFragment.this.getContext(), TTQStatisticsManager.NUM_DOCTOR_NUTRITION);
                } else if (chatSource.chat_title.contains("益动")) {
                    TTQStatisticsManager.onEvent(DoctorFragment.this.getContext(), TTQStatisticsManager.NUM_DOCTOR_YIDONG);
                }
                //将会话的chat_relation_type存起来
                App.CHAT_RELATION_TYPE = chatSource.chat_relation_type;
                internalItemClick(chatSource);
            }));


            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder0, int type, int position) {
            TeamSource.ChatSource item = mItems.get(position);

            if (SUB_ITEM_TYPE_STYLE_2 == type) {
                InnerPeflowHolder holder = (InnerPeflowHolder) holder0;


                GlideWrapper.showImageOfCircle(DoctorFragment.this.mContext, holder.imv, item.chat_avatar);
                holder.tvPeflowTime.setText(item.peflow_title);
                holder.titleTv.setText(DoctorFragment.this.getString(R.string.doctor_new_06, item.peflow_leader));
                holder.noitifyCountTv.setVisibility(item.unread_msg_num > 0 ? View.VISIBLE : View.GONE);
                holder.descriptionTv.setText(item.peflow_status);
                holder.descriptionTv.setOnClickListener(v -> {
                    internalEnterPeflow();
                });
                if (item.peflow_status.contains("随访")) {
                    holder.descriptionTv.setTextColor(ContextCompat.getColor(DoctorFragment.this.mContext, R.color.color_00b9cd));
                    holder.descriptionTv.setBackgroundResource(R.drawable.bg_3_e8fafc);
                    holder.dateTv.setText(item.peflow_memo);
                } else {
                    holder.descriptionTv.setTextColor(ContextCompat.getColor(DoctorFragment.this.mContext, R.color.color_FD3414));
                    holder.descriptionTv.setBackgroundResource(R.drawable.bg_3_fcece8);
                    String description = DoctorFragment.this.getString(R.string.doctor_new_08, item.peflow_memo);
                    SpannableStringBuilder builder = new SpannableStringBuilder(description);
                    SpanKit.addColor(builder, item.peflow_memo, DoctorFragment.this.getResources().getColor(R.color.color_FD3414));
                    holder.dateTv.setText(builder, TextView.BufferType.SPANNABLE);
                }
            } else {
                InnerHolder holder = (InnerHolder) holder0;

                GlideWrapper.showImageOfCircle(DoctorFragment.this.mContext, holder.imv, item.chat_avatar);
                holder.titleTv.setText(item.chat_title);

                holder.noitifyCountTv.show(item.unread_msg_num);

                if (0 == item.chat_id) { //未开通时第二行显示提示文案
                    holder.descriptionTv.setText(item.last_msg_content);
                    holder.dateTv.setText("");
                } else {
                    holder.descriptionTv.setText(ChatRoomSimpleContentKit.formatSimpleContent(
                            item.last_msg_content_type, item.last_msg_content));
                    holder.dateTv.setText(0 != item.last_msg_time
                            ? ChatingTimeKit.formatMessageTime(item.last_msg_time * 1000L)
                            : "");
                }
            }
        }
    }

    private static class InnerPeflowHolder extends AppRecyclerViewHolder {
        public final ImageView imv;

        public final TextView titleTv;

        public final ImageView noitifyCountTv;

        public final TextView descriptionTv;

        public final TextView dateTv;

        public final TextView btn;
        public final TextView tvPeflowTime;

        public InnerPeflowHolder(View view) {
            super(view);
            imv = view.findViewById(R.id.m_chat_item_imv);
            titleTv = view.findViewById(R.id.m_chat_item_title_tv);
            noitifyCountTv = view.findViewById(R.id.m_chat_item_notifycount_tv);
            descriptionTv = view.findViewById(R.id.m_chat_item_description_tv);
            dateTv = view.findViewById(R.id.m_chat_item_date_tv);
            tvPeflowTime = view.findViewById(R.id.tv_peflow_time);
            btn = view.findViewById(R.id.m_chat_item_btn);
        }
    }

    private static class InnerHolder extends AppRecyclerViewHolder {
        public final ImageView imv;

        public final TextView titleTv;

        public final NotifyCountTextView noitifyCountTv;

        public final TextView descriptionTv;

        public final TextView dateTv;

        public InnerHolder(View view) {
            super(view);
            imv = view.findViewById(R.id.m_chat_item_imv);
            titleTv = view.findViewById(R.id.m_chat_item_title_tv);
            noitifyCountTv = view.findViewById(R.id.m_chat_item_notifycount_tv);
            descriptionTv = view.findViewById(R.id.m_chat_item_description_tv);
            dateTv = view.findViewById(R.id.m_chat_item_date_tv);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mLocalChatApi.registerContentObserver(ChatUriContarct.MSGS, true, mNotifyCountObserver);
    }

    @Override
    public void onStop() {
        super.onStop();
        mLocalChatApi.unregisterContentObserver(mNotifyCountObserver);
    }
}
