/*
 * Profile fragment for viewing another member whose identity maps to the doctor factory. It
 * inflates the doctor other-profile layout, stores its widgets in fields inherited from
 * BasicsIconFragment, then routes clicks on them to this fragment. Unlike the own-profile version,
 * it also binds the follow button and the IM button.
 */
package so.ttq.v3.activites.icon.imp.doctor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pelnovia.talnelor.android.libs.util.V;

import so.ttq.R;
import so.ttq.ui.GenderView;
import so.ttq.v3.activites.icon.BasicsIconFragment;

/**
 * Doctor.
 */
public class DoctorIconFragmentHe extends BasicsIconFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so container goes unused and the layout root's layout_
        // attributes are not turned into layout parameters.
        final View rootView = inflater.inflate(R.layout.fragment_icon_he_doctor_v2, null);
        mIconShopLevel = (ImageView) V.$(rootView, R.id.id_icon_shop_level);
        mIconBg = (ImageView) V.$(rootView, R.id.id_icon_bg_img);
        mIcon = (ImageView) V.$(rootView, R.id.id_icon_imageview);
        mLevel = (TextView) V.$(rootView, R.id.id_icon_level);
        mNickName = (TextView) V.$(rootView, R.id.id_icon_nickname);
        mGender = (GenderView) V.$(rootView, R.id.id_icon_gender);
        mInfo01 = (TextView) V.$(rootView, R.id.id_icon_info_01);
        mSharedCount = (TextView) V.$(rootView, R.id.id_icon_share_count);
        mFansedCount = (TextView) V.$(rootView, R.id.id_icon_fans_count);
        mFoucsedCount = (TextView) V.$(rootView, R.id.id_icon_foucsed_count);
        mSignature = (TextView) V.$(rootView, R.id.id_icon_signature);
        mLocaltion = (TextView) V.$(rootView, R.id.id_icon_localtion);
        mFoucsBtn = (TextView) V.$(rootView, R.id.id_icon_foucs_btn);
        mIm = (TextView) V.$(rootView, R.id.id_icon_im_btn);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All widget fields are assigned in onCreateView, which runs before this method, so the
        // listener calls below can use them.
        super.onViewCreated(view, savedInstanceState);
        // The followed, fans and shared rows are wired as whole containers by id, separate from
        // the count text views stored above.
        view.findViewById(R.id.id_icon_foucsed).setOnClickListener(this);
        view.findViewById(R.id.id_icon_fansed).setOnClickListener(this);
        view.findViewById(R.id.id_icon_shared).setOnClickListener(this);
        mIcon.setOnClickListener(this);
        mFoucsBtn.setOnClickListener(this);
        mLevel.setOnClickListener(this);
        mIconShopLevel.setOnClickListener(this);
        mIm.setOnClickListener(this);
    }
}
