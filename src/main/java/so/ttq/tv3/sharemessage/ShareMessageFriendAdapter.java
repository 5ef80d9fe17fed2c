/*
 * Shows recommended or newly followed users as RecyclerView rows and lets the viewer follow or
 * unfollow each one. onBindViewHolder copies one RecommendFriendBean into a row's views. The inner
 * ViewHolder routes taps on the row: the toggle goes to disposeProtocol, the VIP badge opens the
 * member center, and the avatar or nickname opens the user's profile. The adapter and its holders
 * share the list given to the constructor, and a successful follow change writes the new is_follow
 * back into that element, so later rebinding shows it.
 */
package so.ttq.tv3.sharemessage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.pool.PlanPool;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.tv3.sharemessage.bean.RecommendFriendBean;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.tools.CommonTools;

public class ShareMessageFriendAdapter extends RecyclerView.Adapter<ShareMessageFriendAdapter.ViewHolder>{

    /**
     * Used for image loading, dialogs and navigation; onBindViewHolder casts it to Activity, so it
     * must be one.
     */
    private Context mContext;
    /**
     * Kept by reference from the constructor, so rows are read by position and follow changes are
     * written back into these elements.
     */
    private List<RecommendFriendBean> recommendFriendBeanList;

    public ShareMessageFriendAdapter(Context context, List<RecommendFriendBean> messageList) {
        mContext = context;
        recommendFriendBeanList = messageList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_message_friend,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecommendFriendBean recommendFriendBean = recommendFriendBeanList.get(position);

        GlideWrapper.showImageOfCircle((Activity) mContext, holder.icon, recommendFriendBean.avatar);
        // Holders are reused, so every optional view is set both visible and gone; otherwise a
        // recycled row would keep the previous user's badge.
        if(!TextUtils.isEmpty(recommendFriendBean.shop_vip_img)){
            holder.vipLevel.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(recommendFriendBean.shop_vip_img).into(holder.vipLevel);
        }else{
            holder.vipLevel.setVisibility(View.GONE);
        }
        holder.nickName.setText(""+recommendFriendBean.nickname);
        holder.gender.setGender(recommendFriendBean.sex);
        // The number is followed by a localized age suffix string.
        holder.age.setText(recommendFriendBean.age+ ResourcesUtil.getString(R.string.other_age));
        holder.level.setText("LV"+recommendFriendBean.level);
        holder.plan.setText(""+PlanPool.value2Text(recommendFriendBean.insulin_plan));
        // The follow toggle is hidden on the logged-in member's own row; on other rows it is
        // checked only when is_follow is 1.
        if (recommendFriendBean.member_id == Config.User.memberID()){
            holder.toggle.setVisibility(View.GONE);
        }else{
            holder.toggle.setVisibility(View.VISIBLE);
            holder.toggle.setChecked(recommendFriendBean.is_follow==1?true:false);
        }
        // is_patient drives the identity badge and is passed to helpers that adjust the plan,
        // level, age, gender and patient-year views.
        int patient=recommendFriendBean.is_patient;
        holder.identity.setType(patient);
        PlanHelper.optionDisplay(patient,holder.identity,holder.ly_plan,holder.level,holder.age,holder.gender);
        PatientYearKits.disposeDisplay(holder.patientYearTv,recommendFriendBean.is_patient,recommendFriendBean.patient_year);

        if (!TextUtils.isEmpty(recommendFriendBean.recommend_reason)){
            holder.recommendReason.setVisibility(View.VISIBLE);
            // Shows the reason after a fixed "推荐理由：" label; an empty or null reason hides the
            // view.
            holder.recommendReason.setText("推荐理由："+ recommendFriendBean.recommend_reason);
        }else{
            holder.recommendReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recommendFriendBean.tag)){
            holder.recommendType.setVisibility(View.VISIBLE);
            holder.recommendType.setText(recommendFriendBean.tag);
        }else{
            holder.recommendType.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return recommendFriendBeanList.size();
    }

    /**
     * Non-static so its click handler can read the outer list and mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;           // 头像
        private TextView nickName;        // 昵称
        private GenderView gender;        // 性别
        private TextView age;             // 年龄
        private TextView plan;            // 方案
        private ToggleButton toggle;           // 按钮切换关注

        private IdentityView identity;
        private TextView level;
        private LinearLayout ly_plan;
        private TextView recommendType;
        private TextView recommendReason;
        private TextView patientYearTv;
        private ImageView vipLevel;


        public ViewHolder(View itemView) {
            super(itemView);

            icon=(ImageView) ViewUtil.$(itemView,R.id.id_item_circleimageview_01);
            nickName=(TextView)ViewUtil.$(itemView,R.id.id_item_textview_01);
            gender=(GenderView)ViewUtil.$(itemView,R.id.id_item_genderview_01);
            age=(TextView)ViewUtil.$(itemView,R.id.id_item_textview_02);
            plan=(TextView)ViewUtil.$(itemView,R.id.id_item_textview_03);
            toggle=(ToggleButton)ViewUtil.$(itemView,R.id.id_item_togglebutton_01);

            identity=(IdentityView) ViewUtil.$(itemView,R.id.id_include_identity_01);
            level=(TextView)ViewUtil.$(itemView,R.id.id_my_level);
            ly_plan=(LinearLayout)ViewUtil.$(itemView,R.id.id_linearLayout_01);
            patientYearTv=(TextView)ViewUtil.$(itemView,R.id.id_patient_year_tv);

            recommendType = (TextView)ViewUtil.$(itemView,R.id.tv_recommend_type);
            recommendReason = (TextView)ViewUtil.$(itemView,R.id.tv_recommend_reason);
            vipLevel = (ImageView)ViewUtil.$(itemView,R.id.id_vip_level);
            // Four views share this listener, and onClick tells them apart by comparing view
            // identity.
            icon.setOnClickListener(this);
            nickName.setOnClickListener(this);
            toggle.setOnClickListener(this);
            vipLevel.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The bean is looked up at click time, so the tap acts on the row's current position.
            RecommendFriendBean mData = recommendFriendBeanList.get(getPosition());
            if(v==toggle){

                // The request is built from the member id and the bean's current is_follow value.
                SetFollowProtocol protocol= SetFollowProtocol.autoOptionProtocol(mContext, mData.member_id, mData.is_follow);
                final Dialog dialog= DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR,2); // 显示加载框

                disposeProtocol(mData,toggle,dialog,protocol);

            }else if (v == vipLevel){

                    //跳转会员中心
                    CommonTools.intoTTQMemberCenter(mContext,mData.vip_level);


            } else {
                // Reached for the avatar and nickname taps.
                UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.member_id);
            }

        }


    }

    /**
     * Shows the loading dialog, then runs the blocking submit on a worker thread. Clicking a
     * ToggleButton has already flipped its checked state, so both outcomes reset the toggle from
     * is_follow after the dialog is dismissed. On success this keeps the new state. On failure it
     * restores the old one.
     */
    private void disposeProtocol(final RecommendFriendBean mData, final ToggleButton toggle, final Dialog dialog, final SetFollowProtocol protocol) {
        dialog.show();
        // 移交到子线程
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final boolean succeed=protocol.submit();
                if(succeed) { // 成功

                    // Flips between 0 and 1: with 0 the increment gives 1 and 1 % 2 = 1; with 1 it
                    // gives 2 and 2 % 2 = 0.
                    mData.is_follow=++mData.is_follow%2;     // 切换成功之后

                    DialogHelper.dismissDialog(toggle, dialog, new Runnable() { // 关闭加载框
                        @Override
                        public void run() {
                           toggle.setChecked(mData.is_follow==1);
                        }
                    });
                }else {
                    // On failure is_follow stays unchanged and the server's message is shown as a
                    // hint.
                    THintUtil.t(""+protocol.getDataPackage().message);
                    DialogHelper.dismissDialog(toggle, dialog, new Runnable() {
                        @Override
                        public void run() {
                           toggle.setChecked(mData.is_follow==1);
                        }
                    });
                }
            }
        });
    }
}
