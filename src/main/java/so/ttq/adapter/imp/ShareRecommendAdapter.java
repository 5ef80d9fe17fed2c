/*
 * Shows up to ten recommended users in a RecyclerView and, when there are at least ten, an
 * eleventh row that switches to a "see more" layout. onBindViewHolder fills the profile fields for
 * positions below ten and picks which of the two layouts is visible. The ViewHolder routes clicks
 * on the more layout, the follow toggle and the row itself. A toggle click builds a
 * SetFollowProtocol and passes it, with a progress dialog, to disposeProtocol, which submits on a
 * worker thread and writes the new follow state back to the bean and the toggle.
 */
package so.ttq.adapter.imp;

import android.app.Dialog;
import android.content.Context;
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

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import java.util.List;

import so.ttq.R;
import so.ttq.factory.DialogFactory;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.pool.PlanPool;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.tv3.sharemessage.ShareFindFriendActivity;
import so.ttq.tv3.sharemessage.bean.RecommendFriendBean;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.PatientYearKits;

public class ShareRecommendAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RecommendFriendBean> recommendFriendBeans;

    public ShareRecommendAdapter(Context context, List<RecommendFriendBean> mData) {
        mContext = context;
        recommendFriendBeans = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_friend, null);
        return new ShareRecommendAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the first ten beans are bound; position 10 is the extra row and reads no bean, so a
        // list of exactly ten never has index 10 fetched here.
        if (position < 10) {
            final RecommendFriendBean recommendFriendBean = recommendFriendBeans.get(position);
            GlideHelper.displayCircleTransform(mContext, recommendFriendBean.avatar, ((ViewHolder) holder).icon);
            ((ViewHolder) holder).nickName.setText(recommendFriendBean.nickname + "");
            ((ViewHolder) holder).gender.setGender(recommendFriendBean.sex);
            ((ViewHolder) holder).age.setText(recommendFriendBean.age + ResourcesUtil.getString(R.string.other_age));
            ((ViewHolder) holder).level.setText("LV" + recommendFriendBean.level);
            ((ViewHolder) holder).plan.setText("" + PlanPool.value2Text(recommendFriendBean.insulin_plan));
            int identity = recommendFriendBean.is_patient;
            ((ViewHolder) holder).identity.setType(identity);
            // Runs after the fields above are set, so whatever it changes on those views is not
            // overwritten later in this bind.
            PlanHelper.optionDisplay(identity, ((ViewHolder) holder).identity, ((ViewHolder) holder).plan, ((ViewHolder) holder).level, ((ViewHolder) holder).age, ((ViewHolder) holder).gender);
            PatientYearKits.disposeDisplay(((ViewHolder) holder).patientYearTv, recommendFriendBean.is_patient, recommendFriendBean.patient_year);
            ((ViewHolder) holder).toggle.setChecked(recommendFriendBean.is_follow == 1 ? true : false);
        }
        // Both layouts get their visibility on every bind because holders are recycled; a holder
        // last used for row 10 would otherwise keep the more layout showing when bound to a user.
        if (position == 10) {
            ((ViewHolder) holder).ly_1.setVisibility(View.GONE);
            ((ViewHolder) holder).ly_2.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).ly_1.setVisibility(View.VISIBLE);
            ((ViewHolder) holder).ly_2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at 11. For example, 15 beans give 11 rows (ten users plus the more row),
        // while 7 beans give 7 rows and no more row.
        return recommendFriendBeans.size() >= 10 ? 11 : recommendFriendBeans.size();
    }

    /**
     * Registers itself as the click listener for the more layout, the toggle and the whole row,
     * and onClick tells them apart by comparing the clicked view.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private TextView nickName;
        private GenderView gender;
        private TextView age;
        private TextView plan;
        private IdentityView identity;
        private TextView level;
        private TextView patientYearTv;
        private ToggleButton toggle;
        private LinearLayout ly_1;
        private LinearLayout ly_2;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = ViewUtil.$(itemView, R.id.id_item_circleimageview_01);
            nickName = ViewUtil.$(itemView, R.id.id_item_textview_01);
            gender = ViewUtil.$(itemView, R.id.id_item_genderview_01);
            age = ViewUtil.$(itemView, R.id.id_item_textview_02);
            plan = ViewUtil.$(itemView, R.id.id_item_textview_03);
            identity = ViewUtil.$(itemView, R.id.id_include_identity_01);
            level = ViewUtil.$(itemView, R.id.id_my_level);
            ly_1 = ViewUtil.$(itemView, R.id.id_linearLayout_01);
            ly_2 = ViewUtil.$(itemView, R.id.id_linearLayout_02);
            patientYearTv = ViewUtil.$(itemView, R.id.id_patient_year_tv);
            toggle = ViewUtil.$(itemView, R.id.id_item_togglebutton_01);

            ly_2.setOnClickListener(this);
            toggle.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The more-layout branch reads no bean, so it works on row 10 even when no bean exists
            // at that index.
            if (view == ly_2) {
                TTQStatisticsManager.onEvent(mContext, "num_share_tapRecommendLookMore");
                ShareFindFriendActivity.into(mContext);
            } else if (view == toggle) {
                final RecommendFriendBean mData = recommendFriendBeans.get(getPosition());
                final SetFollowProtocol protocol = SetFollowProtocol.autoOptionProtocol(mContext,
                        mData.member_id, mData.is_follow);
                final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
                disposeProtocol(mData, toggle, dialog, protocol);
            } else if (getPosition() < recommendFriendBeans.size()) {
                RecommendFriendBean recommendFriendBean = recommendFriendBeans.get(getPosition());
                UserInfoEnterLogic.enterUserInfoLauncher(mContext, recommendFriendBean.member_id);
            }
        }
    }

    /**
     * 处理推荐关注进行关注操作
     *
     * @param mData    关注/取关的好友
     * @param Toggle   关注/未关注控件显示
     * @param dialog   提交框
     * @param protocol 提交协议
     */
    private void disposeProtocol(final RecommendFriendBean mData, final ToggleButton Toggle,
                                 final Dialog dialog, final SetFollowProtocol protocol) {
        // The dialog is shown on the calling UI thread before the submit starts on a worker thread
        // through ThreadUtil.execute.
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (protocol.submit()) {
                    // Flips is_follow between 0 and 1. The prefix increment turns 0 into 1 (1 % 2
                    // = 1) and 1 into 2 (2 % 2 = 0). The bean changes only when submit succeeds.
                    mData.is_follow = ++mData.is_follow % 2;
                    DialogHelper.dismissDialog(Toggle, dialog, new Runnable() {
                        @Override
                        public void run() {
                            Toggle.setChecked(mData.is_follow == 1 ? true : false);
                        }
                    });
                } else {
                    // On failure the message from the protocol's data package is shown and
                    // is_follow keeps its old value.
                    THintUtil.t("" + protocol.getDataPackage().message);
                    DialogHelper.dismissDialog(Toggle, dialog, new Runnable() {
                        @Override
                        public void run() {
                            // The ToggleButton already flipped its own checked state when tapped,
                            // so setting it from the unchanged is_follow brings it back in line
                            // with the bean.
                            Toggle.setChecked(mData.is_follow == 1 ? true : false);
                        }
                    });
                }
            }
        });
    }
}
