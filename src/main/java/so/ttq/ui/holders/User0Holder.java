/*
 * Binds one user row in a RecyclerView. The constructor looks up every child view once, and the
 * caller then passes each user value to the show methods, which format it and write it into its
 * view. The identity code decides the layout: disposeShowInfo swaps between the info2 and info3
 * blocks by bits 1 and 2, and disposeShowPatientYearV hides the patient-year text unless
 * Bit.contains holds for 1 or 2 and the year is non-empty. Each branch sets visibility explicitly,
 * so a recycled holder does not keep the visibility left by a previous row.
 */
package so.ttq.ui.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

import so.ttq.R;
import so.ttq.pool.PlanPool;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.MathUtil;

public class User0Holder extends RecyclerView.ViewHolder {

    public ImageView iconImv;
    public TextView nickNameTv;
    public TextView levelTv;
    public ImageView genderImv;
    public TextView ageTv;
    public TextView patientYearTv;
    public TextView planTv;
    public TextView followBtn;
    public IdentityView identityCv;
    public IdentityView identityCv2;
    public TextView shopLevelTv;// 星级
    public View info1Layout;
    public View info2Layout;// shown when identity has bit 1 or 2
    public View info3Layout;// shown otherwise

    public User0Holder(View itemView) {
        super(itemView);
        initChildViews(itemView);
    }

    /**
     * Called from the constructor, so an override in a subclass runs before that subclass's own
     * field initializers; an id missing from the layout leaves its field null.
     */
    protected void initChildViews(View v) {
        iconImv = (ImageView) v.findViewById(R.id.app_user_icon_imv);
        nickNameTv = (TextView) v.findViewById(R.id.app_user_nickname_tv);
        info1Layout = v.findViewById(R.id.app_user_info1_layout);
        info2Layout = v.findViewById(R.id.app_user_info2_layout);
        info3Layout = v.findViewById(R.id.app_user_info3_layout);
        levelTv = (TextView) v.findViewById(R.id.app_user_level_tv);
        genderImv = (ImageView) v.findViewById(R.id.app_user_gender_imv);
        ageTv = (TextView) v.findViewById(R.id.app_user_age_tv);
        patientYearTv = (TextView) v.findViewById(R.id.app_user_patient_year_tv);
        planTv = (TextView) v.findViewById(R.id.app_user_plan_tv);
        followBtn = (TextView) v.findViewById(R.id.app_follow_btn);
        identityCv = (IdentityView) v.findViewById(R.id.app_user_identity_cv);
        identityCv2 = (IdentityView) v.findViewById(R.id.app_user_identity_cv_2);
        shopLevelTv = (TextView) v.findViewById(R.id.app_user_shop_level_tv);
    }

    public void showIcon(String path) {
        GlideHelper.displayCircleTransform(iconImv.getContext(), path, iconImv);
    }

    public void showNickName(String nickName) {
        nickNameTv.setText(nickName);
    }

    public void showLevel(int level) {
        // A level of 5 is shown as LV5.
        levelTv.setText("LV" + level);
    }

    public void showGender(int gender) {
        // Only 1 selects image level 1; every other value, including 0 or an unknown code, falls
        // to level 2.
        if (gender == 1) {
            genderImv.setImageLevel(1);
        } else {
            genderImv.setImageLevel(2);
        }
    }

    /**
     * 显示年龄
     *
     * @param birthday
     */
    public void showBirthday(long birthday) {
        ageTv.setText(MathUtil.mathAge(birthday) + "岁");
    }

    public void showPlan(int plan) {
        planTv.setText(PlanPool.value2Text(plan));
    }

    public void showPatientYear(String patientYear) {
        patientYearTv.setText(patientYear);
    }

    public void showIdentity(int identity) {
        identityCv.setType(identity);
        identityCv2.setType(identity);
    }

    public void disposeShowPatientYearV(int identityCode, String patientYear) {
        // Visibility is set in every branch so a recycled holder never shows a year left over from
        // an earlier row.
        if (Bit.contains(identityCode, 1) || Bit.contains(identityCode, 2)) {
            if (TextUtils.isEmpty(patientYear)) {// 如果糖龄为空，隐藏该view
                patientYearTv.setVisibility(View.GONE);
            } else {
                patientYearTv.setVisibility(View.VISIBLE);
                patientYearTv.setText(patientYear);
            }
        } else {// 不包含，直接隐藏
            patientYearTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置现实身份的更多信息
     *
     * @param identityCode
     */
    public void disposeShowInfo(int identityCode) {
        // Example: code 4 has neither bit and shows info3, while codes 1, 2 or 3 show info2; both
        // layouts are always set so the pair never shows together.
        if ((identityCode & 1) == 0 && (identityCode & 2) == 0) {// 不含身份位1和2，显示info3
            info2Layout.setVisibility(View.GONE);
            info3Layout.setVisibility(View.VISIBLE);
        } else {// 否则显示info2
            info2Layout.setVisibility(View.VISIBLE);
            info3Layout.setVisibility(View.GONE);
        }
        identityCv2.setHideLine();// 无论如何隐藏一个lineView
    }
}
