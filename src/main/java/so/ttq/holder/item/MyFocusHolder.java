/*
 * Binds one followed member to a list row and handles taps on it. createView inflates the row once
 * and routes every tappable child to onClick, which branches on which view was tapped. refresh
 * copies the current MyFouscBean into the views. A tap on the toggle sends a follow-change request
 * on a worker thread behind a blocking dialog. On success the bean's isFollow is flipped and the
 * row is removed from the shared adapter; on failure the toggle is reset to the stored state.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.pelnovia.talnelor.t.tools.adpater.listview.AbstractAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;

import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.factory.DialogFactory;
import so.ttq.pool.PlanPool;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.tools.CommonTools;

public class MyFocusHolder extends BasePostionHolder<MyFouscBean, RelativeLayout> {

    /**
     * When true, a tap on the row body hands the member back to the calling Activity as a result
     * instead of opening the member's profile.
     */
    private boolean itemClick;
    /**
     * List adapter that owns this row; disposeProtocol removes mData from it after a successful
     * follow change.
     */
    private AbstractAdapter adapter;


    public MyFocusHolder(Context context, AbstractAdapter adapter, boolean itemClick) {
        super(context);
        this.itemClick = itemClick;
        this.adapter = adapter;
    }

    private ImageView icon;
    private TextView nickName;
    private GenderView gender;
    private TextView age;
    private TextView plan;
    private ToggleButton toggle;
    private IdentityView identity;
    private TextView level;
    private LinearLayout ly_plan;
    private ImageView vipLevel;
    private TextView patientYearTv;

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type1_of_listview, null);
        icon = (ImageView) view.findViewById(R.id.id_item_circleimageview_01);
        identity = (IdentityView) view.findViewById(R.id.id_include_identity_01);
        nickName = (TextView) view.findViewById(R.id.id_item_textview_01);
        gender = (GenderView) view.findViewById(R.id.id_item_genderview_01);
        age = (TextView) view.findViewById(R.id.id_item_textview_02);
        plan = (TextView) view.findViewById(R.id.id_item_textview_03);
        toggle = (ToggleButton) view.findViewById(R.id.id_item_togglebutton_01);
        level = (TextView) view.findViewById(R.id.id_my_level);
        ly_plan = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        vipLevel = (ImageView) view.findViewById(R.id.id_vip_level);
        // All listeners point at this holder, so onClick must tell the source apart by comparing
        // view identity.
        icon.setOnClickListener(this);
        nickName.setOnClickListener(this);
        gender.setOnClickListener(this);
        age.setOnClickListener(this);
        plan.setOnClickListener(this);
        view.setOnClickListener(this);
        toggle.setOnClickListener(this);
        identity.setOnClickListener(this);
        vipLevel.setOnClickListener(this);
        patientYearTv = (TextView) view.findViewById(R.id.id_patient_year_tv);
        return view;
    }


    @Override
    protected void refresh() {
        GlideHelper.displaySpecialAtList(mContext, mData.icon, icon);
        // The VIP badge shows only when an image URL is present.
        if (!TextUtils.isEmpty(mData.shop_vip_img)) {
            vipLevel.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mData.shop_vip_img).into(vipLevel);
        } else {
            vipLevel.setVisibility(View.GONE);
        }
        // Concatenating with an empty string makes a null nickname show as the text null rather
        // than throwing.
        nickName.setText(mData.nickName + "");
        gender.setGender(mData.gender);
        age.setText(mData.age + ResourcesUtil.getString(R.string.other_age));
        plan.setText(PlanPool.value2Text(mData.plan) + "");
        level.setText("LV" + mData.level);
        // Only the value 1 counts as followed; any other value leaves the toggle unchecked.
        toggle.setChecked(mData.isFollow == 1 ? true : false);
        final int identity = mData.identity;
        this.identity.setType(identity);
        PlanHelper.optionDisplay(identity, this.identity, ly_plan, level, age, gender);
        PatientYearKits.disposeDisplay(patientYearTv, mData.identity,mData.patient_year);
    }


    @Override
    public void onClick(View view) {
        // The view is disabled only while the synchronous part of onClick runs; the toggle's
        // network call continues after it is re-enabled.
        view.setEnabled(false);
        // The identity badge returns early, so it must re-enable itself here because the common
        // re-enable at the end is skipped.
        if (view == identity) {
            Identification.into(mContext, 2);
            view.setEnabled(true);
            return;
        }
        if (view == vipLevel) {
            CommonTools.intoTTQMemberCenter(mContext, mData.vip_level);
        } else if (view == toggle) {
            // The request is built from the current isFollow, so it asks to invert whatever state
            // the bean holds right now.
            final SetFollowProtocol protocol = SetFollowProtocol.autoOptionProtocol(mContext, mData.memberID, mData.isFollow);
            final Dialog dialog = DialogFactory.optionDialog(mContext, DialogFactory.Type.BAR, 2);
            disposeProtocol(dialog, protocol);
        } else if (view == icon || view == nickName || view == plan || view == age || view == gender) {
            UserInfoEnterLogic.enterUserInfoLauncher(mContext, Long.valueOf(mData.memberID));
        } else {
            // Row-body taps that hit no specific child land here.
            if (itemClick) {
                Intent intent = new Intent();
                intent.putExtra("NICK", mData.nickName);
                intent.putExtra("MID", mData.memberID);
                // The cast requires mContext to be an Activity, because only an Activity can set a
                // result and finish.
                Activity mActivity = (Activity) mContext;
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            } else {
                UserInfoEnterLogic.enterUserInfoLauncher(mContext, Long.valueOf(mData.memberID));
            }

        }
        view.setEnabled(true);
    }


    /**
     * 发送协议
     *
     * @param lock     浮层锁
     * @param protocol 协议
     */
    private void disposeProtocol(final Dialog lock, final SetFollowProtocol protocol) {
        // The dialog is shown before the worker starts, so the user cannot tap again while the
        // request is pending.
        lock.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                //发送协议
                if (protocol.submit()) {   //发送成功
                    // Flips between 0 and 1: 0 becomes 1 (1 % 2), and 1 becomes 2 and then 0 (2 %
                    // 2).
                    mData.isFollow = ++mData.isFollow % 2;
                    DialogHelper.dismissDialog(mView, lock, new Runnable() {
                        @Override
                        public void run() {
                            // Runs from the dismiss callback, so the adapter is changed only after
                            // the dialog closes.
                            adapter.remove(mData);
                        }
                    });
                } else {   //发送失败
                    // A null server message is shown as the text null because of the empty-string
                    // concatenation.
                    THintUtil.t(protocol.getDataPackage().message + "");
                    DialogHelper.dismissDialog(mView, lock, new Runnable() {
                        @Override
                        public void run() {
                            // The ToggleButton already flipped itself on the tap, so it is set
                            // back to match the unchanged isFollow.
                            toggle.setChecked(mData.isFollow == 1);
                        }
                    });
                }
            }
        });
    }
}
