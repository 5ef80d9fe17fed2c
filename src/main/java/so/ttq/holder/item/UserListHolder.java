/*
 * Shows one member as a search-result row: avatar, nickname with the search words highlighted,
 * level, sex, age, plan, identity badge and a follow toggle. createView inflates the layout once
 * and wires the click listeners, and refresh copies the bound mData into those views. Tapping the
 * toggle reaches onClick, which shows a progress dialog and sends the follow request on a worker
 * thread. The toggle is then set back from is_follow. Tapping the row either hands the nickname
 * and id to the search callback or opens the member's profile, depending on isReturnResult.
 */
package so.ttq.holder.item;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.bumptech.glide.Glide;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.activites.SearchTypeActivity;
import so.ttq.domain.bean.MemberBean;
import so.ttq.factory.DialogFactory;
import so.ttq.pool.PlanPool;
import so.ttq.protocol.iprivate.post.SetFollowProtocol;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.tools.CommonTools;

public class UserListHolder   extends
        BasePostionHolder<MemberBean, RelativeLayout> {

    // 头像/////////////////////////////////////////////////
    private ImageView user_img;
    // 用户名
    private TextView user_name;

    /**
     * 糖友圈图标等级
     * */
    private ImageView user_level;
    // 用户等级
    private TextView level;

    private IdentityView identity;// 身份
    // 标签里面的年龄信息
    private TextView user_age;
    // 性别
    private ImageView img_sex;
    // 方案
    private TextView user_fa;

    private LinearLayout ly_plan;
    /**
     * Built once per inflated view in createView and reused for every follow request made from
     * this row.
     */
    private Dialog dialog;
    private ToggleButton mToggleButton;
    /**
     * When true, a row tap reports the member to mOnSearchResultCallback instead of opening the
     * profile; it defaults to false until setIsReturnResult is called.
     */
    private boolean isReturnResult;
    private SearchTypeActivity.OnSearchResultCallback mOnSearchResultCallback;
    /**
     * Search terms passed to SearchUtils.showKeyHighlight in refresh; the list is held by
     * reference, not copied here.
     */
    private  List<String> words;
    private TextView patientYearTv;

    public UserListHolder(Context context, List<String> words) {
        super(context);
        this.words=words;
    }

    @Override
    protected View createView(Context context) {
        // The dialog must exist before any toggle tap, because disposeProtocol calls show on it
        // without a null check.
        dialog = DialogFactory.optionDialog(mContext,
                DialogFactory.Type.BAR, 2);
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_user_list2, null);
        /**
         * 糖友等级图片
         */
        user_level = (ImageView) view.findViewById(R.id.ic_level);
        user_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mData is read when the tap happens, so the level passed is the one of the member
                // bound at that moment, not at inflation.
                CommonTools.intoTTQMemberCenter(mContext,mData.vip_level);
            }
        });


        user_name = (TextView) view.findViewById(R.id.user_name2);
        user_img = (ImageView) view.findViewById(R.id.user_img2);

        user_name = (TextView) view.findViewById(R.id.user_name2);
        img_sex = (ImageView) view.findViewById(R.id.img_sex2);
        user_age = (TextView) view.findViewById(R.id.user_age2);
        user_fa = (TextView) view.findViewById(R.id.user_fa2);
        //糖尿病身份
        identity = (IdentityView) view
                .findViewById(R.id.id_include_identity_02);
        identity.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Identification.into(mContext,2);
            }
        }));

        // Tapping the whole row either returns the member to the search screen or opens the
        // profile; with isReturnResult set but no callback, the tap does nothing.
        view.setOnClickListener(new GuestOnClickListenerDecorator(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReturnResult){
                    if (mOnSearchResultCallback!=null){
                        mOnSearchResultCallback.onCallbackResult(mData.nickname,mData.member_id);
                    }
                }else {
                    UserInfoEnterLogic.enterUserInfoLauncher(mContext,mData.member_id);
                }
            }
        }));

        user_img.setOnClickListener(v->{
           UserInfoEnterLogic.enterUserInfoLauncher(mContext,mData.member_id);
        });
        ly_plan = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        level = (TextView) view.findViewById(R.id.id_my_level2);
        mToggleButton = (ToggleButton) view.findViewById(R.id.id_item_togglebutton_01);
        // The holder itself is the toggle's listener, so a toggle tap lands in onClick below and
        // starts the follow request.
        mToggleButton.setOnClickListener(new GuestOnClickListenerDecorator(this));
        patientYearTv = (TextView) view.findViewById(R.id.id_patient_year_tv);

        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The dialog is the one made in createView.
        disposeProtocol(dialog);
    }


    @Override
    protected void refresh() {

       // The level icon is filled from shop_vip_img by Glide, while its click handler uses
       // vip_level.
       Glide.with(mContext).load(mData.shop_vip_img).into(user_level);


        user_name.setText(SearchUtils.showKeyHighlight(words,mData.nickname, null));

        GlideHelper.displayCircleTransform(mContext,ImagePathPatchKit.patchUrl(mData.avatar), user_img);
        level.setText("LV" + mData.level);

        // A sex value other than 1 or 2 sets no image, so the view keeps whatever image it already
        // had.
        if (mData.sex == 1) {
            img_sex.setImageResource(R.drawable.img_male);
        } else if (mData.sex == 2) {
            img_sex.setImageResource(R.drawable.img_female);
        }
        // birthday is multiplied by 1000L, so it is treated as seconds and converted to
        // milliseconds in long arithmetic; for example, 631152000 becomes 631152000000 ms.
        user_age.setText(OtherUtil.mathAge(mData.birthday * 1000L) + "岁");

        user_fa.setText(PlanPool.value2Text(mData.insulin_plan));

        // is_patient must be a numeric string; null or non-digit text makes parseInt throw a
        // NumberFormatException and stops the refresh here.
        int isPatient = Integer.parseInt(mData.is_patient);
        // 显示身份
        identity.setType(isPatient);
        // 显示加入的方案控件
        PlanHelper.optionDisplay(isPatient,identity,
                ly_plan, level, user_age, img_sex, null);

        // The member's own row hides the follow toggle; every other row shows it checked when
        // is_follow is 1.
        if (mData.member_id == Config.User.memberID()) {
            mToggleButton.setVisibility(View.GONE);
        } else {
            mToggleButton.setVisibility(View.VISIBLE);
            mToggleButton.setChecked(mData.is_follow == 1);
        }
        PatientYearKits.disposeDisplay(patientYearTv,Integer.parseInt(mData.is_patient), mData.patient_year);
    }

    private void disposeProtocol(final Dialog dialog) {
        // show runs on the tapping thread, before the request is handed off to ThreadUtil.
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetFollowProtocol protocol = SetFollowProtocol.
                        autoOptionProtocol(mContext,mData.member_id,mData.is_follow);
                if(protocol.submit()){
                    // On success the flag flips between 0 and 1: 0 becomes 1 and 1 becomes 0,
                    // since (0+1)%2=1 and (1+1)%2=0.
                    mData.is_follow = (++mData.is_follow)%2;
                }else{
                    // On failure is_follow is left unchanged and the server's message is shown.
                    THintUtil.t("" + protocol.getDataPackage().message);
                }
                DialogHelper.dismissDialog(mView, dialog, new Runnable() {
                    @Override
                    public void run() {
                        // A ToggleButton flips its own checked state when tapped, so setting it
                        // from is_follow here keeps the new state on success and reverts it on
                        // failure.
                        mToggleButton.setChecked(mData.is_follow == 1);
                    }
                });
            }
        });
    }

    public void setCallback(SearchTypeActivity.OnSearchResultCallback callback) {
        mOnSearchResultCallback = callback;
    }

    public void setIsReturnResult(boolean isReturnResult) {
        this.isReturnResult = isReturnResult;
    }
}
