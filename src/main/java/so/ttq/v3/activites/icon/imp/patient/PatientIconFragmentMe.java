/*
 * Own-profile fragment for members routed to the patient factory. It inflates the patient
 * own-profile layout, fills the widget fields inherited from BasicsIconFragment and registers this
 * fragment as the click listener. It keeps the record container of the patient variant but, unlike
 * the other-profile version, binds no follow button or IM button.
 */
package so.ttq.v3.activites.icon.imp.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.v3.activites.icon.BasicsIconFragment;

public class PatientIconFragmentMe extends BasicsIconFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so container is ignored and the root's layout_ attributes do
        // not become layout parameters.
        final View rootView = inflater.inflate(R.layout.fragment_icon_my_patient_v2, null);
        mIconShopLevel = (ImageView) ViewUtil.$(rootView, R.id.id_icon_shop_level);
        mIconBg = (ImageView) ViewUtil.$(rootView, R.id.id_icon_bg_img);
        mIcon = (ImageView) ViewUtil.$(rootView, R.id.id_icon_imageview);
        mNickName = (TextView) ViewUtil.$(rootView, R.id.id_icon_nickname);
        mGender = (GenderView) ViewUtil.$(rootView, R.id.id_icon_gender);
        mInfo01 = (TextView) ViewUtil.$(rootView, R.id.id_icon_info_01);
        mSharedCount = (TextView) ViewUtil.$(rootView, R.id.id_icon_share_count);
        mFansedCount = (TextView) ViewUtil.$(rootView, R.id.id_icon_fans_count);
        mFoucsedCount = (TextView) ViewUtil.$(rootView, R.id.id_icon_foucsed_count);
        mSignature = (TextView) ViewUtil.$(rootView, R.id.id_icon_signature);
        mLocaltion = (TextView) ViewUtil.$(rootView, R.id.id_icon_localtion);
        mLevel = (TextView) ViewUtil.$(rootView, R.id.id_icon_level);
        mRecord = (LinearLayout) ViewUtil.$(rootView, R.id.id_icon_file);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The record container, the followed, fans and shared rows, the level text, the shop-level
        // icon and the avatar all report clicks to this fragment. This relies on onCreateView
        // having set the fields.
        ViewUtil.$(view, R.id.id_icon_file).setOnClickListener(this);
        ViewUtil.$(view, R.id.id_icon_foucsed).setOnClickListener(this);
        ViewUtil.$(view, R.id.id_icon_fansed).setOnClickListener(this);
        ViewUtil.$(view, R.id.id_icon_shared).setOnClickListener(this);
        mLevel.setOnClickListener(this);
        mIconShopLevel.setOnClickListener(this);
        mIcon.setOnClickListener(this);
    }
}
