/*
 * Own-profile fragment for a member whose identity maps to the doctor factory. It inflates the
 * doctor own-profile layout, fills the widget fields inherited from BasicsIconFragment and makes
 * this fragment the click listener. It assigns neither the follow button field nor the IM button
 * field, and binds neither.
 */
package so.ttq.v3.activites.icon.imp.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.v3.activites.icon.BasicsIconFragment;

/**
 * Doctor.
 */
public class DoctorIconFragmentMe extends BasicsIconFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses a null root, so container is ignored and the layout root's layout_ attributes are
        // not applied.
        final View rootView = inflater.inflate(R.layout.fragment_icon_my_doctor_v2, null);
        mIconShopLevel = (ImageView) ViewUtil.$(rootView, R.id.id_icon_shop_level);
        mIconBg = (ImageView) ViewUtil.$(rootView, R.id.id_icon_bg_img);
        mIcon = (ImageView) ViewUtil.$(rootView, R.id.id_icon_imageview);
        mLevel = (TextView) ViewUtil.$(rootView, R.id.id_icon_level);
        mNickName = (TextView) ViewUtil.$(rootView, R.id.id_icon_nickname);
        mGender = (GenderView) ViewUtil.$(rootView, R.id.id_icon_gender);
        mInfo01 = (TextView) ViewUtil.$(rootView, R.id.id_icon_info_01);
        mSharedCount = (TextView) ViewUtil.$(rootView, R.id.id_icon_share_count);
        mFansedCount = (TextView) ViewUtil.$(rootView, R.id.id_icon_fans_count);
        mFoucsedCount = (TextView) ViewUtil.$(rootView, R.id.id_icon_foucsed_count);
        mSignature = (TextView) ViewUtil.$(rootView, R.id.id_icon_signature);
        mLocaltion = (TextView) ViewUtil.$(rootView, R.id.id_icon_localtion);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Click targets are the followed, fans and shared containers plus the avatar, shop-level
        // icon and level text; onCreateView must already have run for these fields to be set.
        ViewUtil.$(view, R.id.id_icon_foucsed).setOnClickListener(this);
        ViewUtil.$(view, R.id.id_icon_fansed).setOnClickListener(this);
        ViewUtil.$(view, R.id.id_icon_shared).setOnClickListener(this);
        mIcon.setOnClickListener(this);
        mIconShopLevel.setOnClickListener(this);
        mLevel.setOnClickListener(this);
    }
}
