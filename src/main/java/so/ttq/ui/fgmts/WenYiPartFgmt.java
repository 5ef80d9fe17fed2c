package so.ttq.ui.fgmts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.core.kits.SpanKit;
import com.belbefen.ttq.bases.AppRecyclerViewAdapter;
import com.belbefen.ttq.bases.AppRecyclerViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.WebActivityTest;
import so.ttq.net.sources.TeamSource;
import so.ttq.net.sources.WenYiBannarSource;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.ui.viewmodels.WenYiPartViewModel;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.chat.chating.ChatingServiceAty;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.ui.dlgs.AwaitDlgFgmt;

public class WenYiPartFgmt extends AppFragment {

    private ImageView mBannerImv;
    private View mTeamLayout;
    private ImageView mTeamIconImv;
    private TextView mTeamTitleTv;
    private TextView mAskDoctorBtn;
    private TextView mReserveBtn;
    private TextView mStateTv;
    private NotifyCountTextView mCountTv;

    private RecyclerView mTeamMemberList;
    private InnerTeamChatAdapter mInnerTeamChatAdapter;

    private WenYiPartViewModel mWenYiPartViewModel;

    @Override
    public void onResume() {
        super.onResume();

        mWenYiPartViewModel.doLoadChatGroup();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_fgmt_part_wenyi, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWenYiPartViewModel = ViewModelProviders.of(getActivity()).get(WenYiPartViewModel.class);

        mBannerImv = (ImageView) view.findViewById(R.id.app_part_imv);
        mBannerImv.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            internalEnterMakeAnAppointment();
        }));
        mTeamLayout = view.findViewById(R.id.app_part_team_layout);
        mTeamIconImv = (ImageView) view.findViewById(R.id.app_part_icon_imv);
        mTeamIconImv.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            internalEnterChatFromIcon();
        }));
        mTeamTitleTv = (TextView) view.findViewById(R.id.app_part_title_tv);

        mAskDoctorBtn = (TextView) view.findViewById(R.id.app_part_btn1);
        mAskDoctorBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            internalEnterAskDoctor();
        }));
        mReserveBtn = (TextView) view.findViewById(R.id.app_part_btn2);
        mReserveBtn.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            internalEnterMakeAnAppointment();
        }));
        mStateTv = (TextView) view.findViewById(R.id.app_part_state_tv);
        mStateTv.setOnClickListener(new GuestOnClickListenerDecorator((v) -> {
            internalEnterPeflow();
        }));

        mCountTv = (NotifyCountTextView) view.findViewById(R.id.app_part_ntv);

        this.mTeamMemberList = (RecyclerView) view.findViewById(R.id.app_part_recyclerview);
        this.mInnerTeamChatAdapter = new InnerTeamChatAdapter();
        mTeamMemberList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTeamMemberList.setAdapter(mInnerTeamChatAdapter);
        mInnerTeamChatAdapter.setInitComplete(true);

        mBannerImv.setVisibility(View.GONE);
        internalTeamChatGroupChanged(null);
        internalBannarChanged(null);

        mWenYiPartViewModel.getTeamChatGroup().observe(getViewLifecycleOwner(), wapper -> internalTeamChatGroupChanged(wapper));

        mWenYiPartViewModel.getBannerData().observe(getViewLifecycleOwner(), source -> internalBannarChanged(source));
    }

    private void internalEnterPeflow() {
        WebH5Activity.into(getContext(), 4066);
    }

    private void internalBannarChanged(WenYiBannarSource source) {
        if (source == null) {
            // 没有返回数据 隐藏预约按钮 和 banner
            mReserveBtn.setVisibility(View.GONE);
            mBannerImv.setVisibility(View.GONE);
        } else {
            // 根据跳转地址判定 是否显示预约按钮
            if (TextUtils.isEmpty(source.jump_url)) {
                mReserveBtn.setVisibility(View.GONE);
            } else {
                mReserveBtn.setVisibility(View.VISIBLE);
            }
            // 判断是否有banner
            if (TextUtils.isEmpty(source.banner_url)) {
                mBannerImv.setVisibility(View.GONE);
            } else {
                mBannerImv.setVisibility(View.VISIBLE);
                internalShowBanner(source.banner_url);
            }
        }

        // 依据 banner和团队聊天的显示情况 设置自己的显示
        internalCheckShowRootView();
    }



    private void internalShowBanner(final String bannerUrl) {
        Glide.with(getActivity()).asBitmap().load(bannerUrl).transform(new GlideHelper.RoundTransTransformation(getActivity())).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                float h_w = ((float)(resource.getWidth())) / resource.getHeight();
                // 获取屏幕宽度
                int width = getResources().getDisplayMetrics().widthPixels;

                ViewGroup.LayoutParams layoutParams = mBannerImv.getLayoutParams();
                layoutParams.height = (int) (width / h_w + 0.5f);

                mBannerImv.setLayoutParams(layoutParams);
                mBannerImv.setImageBitmap(resource);
            }
        });
    }

    private void internalTeamChatGroupChanged(WenYiPartViewModel.TeamSourceWapper wapper) {
        if (wapper == null) {
            mTeamLayout.setVisibility(View.GONE);
        } else {
            internalShowTeamChatGroup(wapper);
            mTeamLayout.setVisibility(View.VISIBLE);
            Log.e("TAG", "internalTeamChatGroupChanged: " + wapper.team.unread_msg_num);

            if (wapper.team.unread_msg_num > 0) {
                mCountTv.show(1);
            } else {
                mCountTv.show(0);
            }
        }
        internalCheckShowRootView();
    }

    private void internalCheckShowRootView() {
        if (mTeamLayout.getVisibility() == View.GONE && mBannerImv.getVisibility() == View.GONE) {
            getView().setVisibility(View.GONE);
        } else {
            getView().setVisibility(View.VISIBLE);
        }
    }

    private void internalShowTeamChatGroup(WenYiPartViewModel.TeamSourceWapper wapper) {
        if (VipConfig.getInstance().isSupportVip() && wapper.isPerflow) {
            GlideWrapper.showImageOfCircle(this, mTeamIconImv, wapper.chat.chat_avatar);
            mTeamTitleTv.setText(getString(R.string.m_vip_tend_persion_format, wapper.chat.peflow_leader));

            mTeamMemberList.setVisibility(View.GONE);
            mStateTv.setVisibility(View.VISIBLE);
            SpannableStringBuilder stateText = new SpannableStringBuilder(getResources().getString(R.string.m_vip_tend_state, wapper.chat.peflow_status));
            SpanKit.addColor(stateText, wapper.chat.peflow_status, getResources().getColor(R.color.base_blue));
            mStateTv.setText(stateText, TextView.BufferType.SPANNABLE);
        } else {
            GlideWrapper.showImageOfCircle(this, mTeamIconImv, wapper.team.logo_img);
            mTeamTitleTv.setText(wapper.team.title);
            mTeamMemberList.setVisibility(View.GONE);
            mStateTv.setVisibility(View.GONE);
        }
    }

    private void internalEnterChatByPosition(int position) {
        WenYiPartViewModel.TeamSourceWapper value = mWenYiPartViewModel.getTeamChatGroup().getValue();
        if (value == null)
            return;

        final TeamSource.ChatSource chatSource = value.team.chat_list.get(position);
        final AwaitDlgFgmt dlg = new AwaitDlgFgmt();
        dlg.show(getChildFragmentManager(), null);


        final LiveData<TeamSource.ChatSource> checkChatResult =
                mWenYiPartViewModel.getCheckChatResult();
        checkChatResult.observe(this, new Observer<TeamSource.ChatSource>() {
            @Override
            public void onChanged(TeamSource.ChatSource resultData) {
                checkChatResult.removeObserver(this);
                dlg.dismiss();

                if (resultData != null) {
                    // 进入聊天界面
                    Intent intent = ChatingServiceAty.createIntent(getContext(), resultData.chat_id);
                    startActivity(intent);
                }
            }
        });

        mWenYiPartViewModel.doCheckChat(chatSource);
    }

    private void internalEnterAskDoctor() {
        startActivity(BottomNavigationMainActivity.serviceIntoIntent(getContext()));
    }

    private void internalEnterMakeAnAppointment() {
        WenYiBannarSource bannarSource = mWenYiPartViewModel.getBannerData().getValue();
        if (bannarSource == null)
            return;
        startActivity(WebActivityTest.createIntoIntent(getContext(), bannarSource.jump_url, ""));
    }

    private void internalEnterChatFromIcon() {
        WenYiPartViewModel.TeamSourceWapper wapper = mWenYiPartViewModel.getTeamChatGroup().getValue();
        if (wapper == null)
            return;

        if (!wapper.isPerflow)
            return;

        final AwaitDlgFgmt dlg = new AwaitDlgFgmt();
        dlg.show(getChildFragmentManager(), null);


        final LiveData<TeamSource.ChatSource> checkChatResult =
                mWenYiPartViewModel.getCheckChatResult();
        checkChatResult.observe(getViewLifecycleOwner(), new Observer<TeamSource.ChatSource>() {
            @Override
            public void onChanged(TeamSource.ChatSource resultData) {
                checkChatResult.removeObserver(this);
                dlg.dismiss();

                if (resultData != null) {
                    // 进入聊天界面
                    Intent intent = ChatingServiceAty.createIntent(getContext(), resultData.chat_id);
                    startActivity(intent);
                }
            }
        });

        mWenYiPartViewModel.doCheckChat(wapper.chat);
    }

    private static class InnerChatHolder extends AppRecyclerViewHolder {


        private final ImageView iconImv;
        private final NotifyCountTextView unReadNtv;

        public InnerChatHolder(View itemView) {
            super(itemView);
            iconImv = (ImageView) itemView.findViewById(R.id.app_item_imv);
            unReadNtv = (NotifyCountTextView) itemView.findViewById(R.id.app_item_ntv);
        }
    }

    private class InnerTeamChatAdapter extends AppRecyclerViewAdapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.app_item_wenyi_style_2, parent, false);
            final InnerChatHolder holder = new InnerChatHolder(view);
            holder.itemView.setOnClickListener(new GuestOnClickListenerDecorator((v) -> {
                internalEnterChatByPosition(holder.getAdapterPosition());
            }));
            return holder;
        }

        @Override
        public int getRealItemCount() {
            WenYiPartViewModel.TeamSourceWapper value = mWenYiPartViewModel.getTeamChatGroup().getValue();
            if (value == null)
                return 0;

            if (value.isPerflow)
                return 0;

            if (value.team == null)
                return 0;

            return value.team.chat_list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int headPosition, int realPosition) {
            InnerChatHolder wenyiStyle2ViewHolder = (InnerChatHolder) holder;

            TeamSource.ChatSource chatSource = mWenYiPartViewModel.getTeamChatGroup().getValue().team.chat_list.get(realPosition);

            GlideWrapper.showImageOfCircle(WenYiPartFgmt.this, wenyiStyle2ViewHolder.iconImv, chatSource.chat_avatar);
            wenyiStyle2ViewHolder.unReadNtv.show(chatSource.unread_msg_num);
        }
    }


}
