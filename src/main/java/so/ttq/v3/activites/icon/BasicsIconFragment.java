/*
 * Abstract profile-header fragment that fills its views from the arguments Bundle and reports
 * clicks to the hosting activity as integer codes. Subclasses assign the protected view fields,
 * and they must be set before this onViewCreated runs, since it reads them directly. onAttach
 * keeps the activity as the callback, and onDestroy drops it. onViewCreated passes each argument
 * to a show method, then sets visibility and the frame drawable from the chosen role value. Apart
 * from showShopLevel, each show method does nothing when its view is null, so a subclass may leave
 * those views unset.
 */
package so.ttq.v3.activites.icon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.ttq.R;
import so.ttq.helper.level.LevelHelper;
import so.ttq.helper.level.ShopLevelHelper;
import so.ttq.ui.GenderView;
import so.ttq.v3.activites.main.IconStringBuild;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.helper.imageload.GlideHelper;

public abstract class BasicsIconFragment
        extends V3BasisFragment
        implements IconContract.View,
        View.OnClickListener{

    //////////////////////////// Title //////////////////////////////////////////////////

    //头像边框背景
    protected ImageView mIconBg;
    //头像
    protected ImageView mIcon;
    //昵称
    protected TextView mNickName;
    //性别
    protected GenderView mGender;
    //信息_01
    protected TextView mInfo01;
    //个人签名
    protected TextView mSignature;
    //已分享
    protected TextView mSharedCount;
    //已关注
    protected TextView mFoucsedCount;
    //被关注
    protected TextView mFansedCount;
    //等级
    protected TextView mLevel;
    //商城VIP等级
    protected ImageView mIconShopLevel;
    //位置
    protected TextView mLocaltion;

    ///////////////////////////// Fouction ///////////////////////////////////////////////

    //IM
    protected TextView mIm;
    //记录本
    protected LinearLayout mRecord;
    //关注UI按钮
    protected TextView mFoucsBtn;

    /////////////////////////////// 事件回调 ///////////////////////////////////////////////
    private IconContract.OnCallback mCallback;

    /**
     * When the activity does not implement OnCallback, the cast fails, the stack trace is printed
     * and mCallback stays null, so call() later ignores every click.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (IconContract.OnCallback) activity;
        }catch ( ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other views, this label is looked up by id here rather than assigned by a
     * subclass; it is written only when a role-specific frame is chosen.
     */
    protected TextView mIntro;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mIntro = (TextView) view.findViewById(R.id.id_textview_intro);
        Bundle data = getArguments();
        if ( null != data ){
            showIcon(data.getString(IconContract.View.DATA_ICON));
            showNickName(data.getString(IconContract.View.DATA_NICKNAME));
            // A missing gender defaults to 1; only 2 selects the female variants below.
            showGender(data.getInt(IconContract.View.DATA_GENDER, 1));
            // A nonzero application role status takes the place of identity and is passed with
            // isIdentity false; for example, status 0 and identity 4 pass 4 with isIdentity true.
            if(data.getInt(DATA_APPLYROLESTATUS)!=0){
                showInfo01(data.getLong(IconContract.View.DATA_BIRTHDAY),data.getInt(IconContract.View.DATA_PLAN),data.getInt(IconContract.View.DATA_APPLYROLESTATUS),false,data.getString(IconContract.View.DATA_PATIENT_YEAR));
            }else{
                showInfo01(data.getLong(IconContract.View.DATA_BIRTHDAY),data.getInt(IconContract.View.DATA_PLAN),data.getInt(IconContract.View.DATA_IDENTITY),true,data.getString(IconContract.View.DATA_PATIENT_YEAR));
            }

            showSignature(data.getString(IconContract.View.DATA_SIGNATURE));
            showSharedCount(data.getLong(IconContract.View.DATA_SHARED_COUNT, 0L));
            showFoucsedCount(data.getLong(IconContract.View.DATA_FOUCSED_COUNT, 0L));
            showFansedCount(data.getLong(IconContract.View.DATA_FANSED_COUNT, 0L));
            showLevel(data.getInt(IconContract.View.DATA_LEVEL));
            showShopLevel(data.getInt(IconContract.View.DATA_SHOPLEVEL),data.getString(DATA_SHOPVIPIMG));
            showLocaltion(data.getString(DATA_LOCALTION));
            showFollow(data.getBoolean(IconContract.View.DATA_FOLLOW));
        }

        // Everything below needs the arguments, so without them the views keep their layout
        // defaults.
        if ( null == data ){
            return;
        }
        // The role value is chosen by the same rule as in the showInfo01 call above.
        int identity =0;
        if(data.getInt(DATA_APPLYROLESTATUS)!=0){
            identity = data.getInt(DATA_APPLYROLESTATUS);
        }else{
            identity = data.getInt(DATA_IDENTITY);
        }
        // 身份位 1 或 2 才显示等级、商城等级与性别
        if((identity & 1) != 0 || (identity & 2) != 0){
            this.mLevel.setVisibility(View.VISIBLE);
            this.mIconShopLevel.setVisibility(View.VISIBLE);
            this.mGender.setVisibility(View.VISIBLE);
        }else{
            this.mLevel.setVisibility(View.GONE);
            this.mIconShopLevel.setVisibility(View.GONE);
            this.mGender.setVisibility(View.GONE);
            if ( null != mRecord ){
                this.mRecord.setVisibility(View.GONE);
            }
        }

        // The IdentityHelper checks run in order and the first match wins; in each branch a gender
        // of 2 picks the _w drawable. When nothing matches, the common frame is used for both
        // genders and mIntro keeps its layout text.
        if (this.mIconBg!=null){
            if(IdentityHelper.onlyDoctor(identity)||IdentityHelper.onlyPsychologist(identity)||IdentityHelper.onlyNurse(identity)){
                if (data.getInt(DATA_GENDER, 1) == 2) {
                    mIconBg.setImageResource(R.drawable.bg_user_doctor_w);
                } else {
                    mIconBg.setImageResource(R.drawable.bg_user_doctor);
                }
                mIntro.setText("个人简介");
            }else if(IdentityHelper.onlyMedic(identity)){
                if (data.getInt(DATA_GENDER, 1) == 2) {
                    mIconBg.setImageResource(R.drawable.bg_user_teacher_w);
                } else {
                    mIconBg.setImageResource(R.drawable.bg_user_teacher);
                }
                mIntro.setText("个人简介");
            }else if(IdentityHelper.onlyDiefician(identity)){
                if (data.getInt(DATA_GENDER, 1) == 2) {
                    mIconBg.setImageResource(R.drawable.bg_user_dietician_w);
                } else {
                    mIconBg.setImageResource(R.drawable.bg_user_dietician);
                }
                mIntro.setText("个人简介");
            }else if(IdentityHelper.onlyOfficial(identity)||IdentityHelper.onlyService(identity)){
                if (data.getInt(DATA_GENDER, 1) == 2) {
                    mIconBg.setImageResource(R.drawable.bg_user_official_service_w);
                } else {
                    mIconBg.setImageResource(R.drawable.bg_user_official_service);
                }
                mIntro.setText("个人简介");
            }else {
                if (data.getInt(DATA_GENDER, 1) == 2) {
                    mIconBg.setImageResource(R.drawable.bg_user_common);
                } else {
                    mIconBg.setImageResource(R.drawable.bg_user_common);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view id to a callback code: 1 avatar, 2 shared, 3 following, 4 fans, 5
        // file, 6 follow toggle, 7 IM. Ids not listed are ignored.
        int tag = v.getId();
        switch (tag){
            case R.id.id_icon_shared: {//分享记录
                call(2);
            }break;

            case R.id.id_icon_file: {//病例
                call(5);
            }break;

            case R.id.id_icon_foucsed: {//我的关注
                call(3);
            }break;

            case R.id.id_icon_fansed: {//关注我的
                call(4);
            }break;

            case R.id.id_icon_foucs_btn: {//关注/取消关注
                call(6);
            }break;

            case R.id.id_icon_im_btn: {
                call(7);
            }break;

            case R.id.id_icon_imageview: {//对应聊者头像动作
                call(1);
            }break;
        }
    }

    /**
     * Does nothing when no callback is held, which is the case if the host lacks OnCallback or
     * after onDestroy.
     */
    void call(int type) {
        if ( null != mCallback ){
            mCallback.onCallback(type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that the fragment stops referring to the activity and later clicks are
        // dropped.
        mCallback = null;
    }

    @Override
    public void showIcon(String url) {
        if( mIcon != null ){
            GlideHelper.displaySpecial(getContext(),url,mIcon);
        }
    }

    @Override
    public void showNickName(String nickname) {
        if ( null != mNickName ){
            // String concatenation turns a null nickname into the text "null" rather than
            // throwing; the same holds for the signature and location.
            mNickName.setText("" + nickname);
        }
    }

    /**
     * @param gender 性别，2 为女
     */
    @Override
    public void showGender(int gender) {
        if ( null != mGender ){
            mGender.setGender(gender);
        }
    }

    @Override
    public void showInfo01(long birthday, int plan, int identity,boolean isIdentity, String patientYear) {
        if ( null != mInfo01 ){
            CharSequence message = IconStringBuild.buildStringInfo03(
                    getContext(),
                    birthday,
                    plan,
                    identity,
                    isIdentity,
                    patientYear);

            // SPANNABLE keeps any styling spans in the text built by IconStringBuild.
            mInfo01.setText(message, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void showSignature(String sign) {
        if ( null != mSignature ){
            mSignature.setText("" + sign);
        }
    }

    @Override
    public void showSharedCount(long count) {
        if ( null != mSharedCount ){
            // Only the shared count is wrapped in parentheses, e.g. 5 becomes "(5)"; the following
            // and fan counts are shown bare.
            mSharedCount.setText("(" + count + ")");
        }
    }

    @Override
    public void showFoucsedCount(long count) {
        if ( null != mFoucsedCount ){
            mFoucsedCount.setText("" + count);
        }
    }

    @Override
    public void showFansedCount(long count) {
        if ( null != mFansedCount ){
            mFansedCount.setText("" + count);
        }
    }

    @Override
    public void showLevel(int integral) {
        if ( null != mLevel ){
            // The displayed text is derived from the integral value by LevelHelper, not shown as
            // the raw number.
            String message = LevelHelper.optionLevelMessage(integral);
            mLevel.setText(message);
        }
    }

    @Override
    public void showShopLevel(int shoplevel,String shopvipimg) {
        // There is no null check here; the view is handed to ShopLevelHelper as it is.
        ShopLevelHelper.showShopLevel(shoplevel,shopvipimg,mIconShopLevel);
    }

    @Override
    public void showLocaltion(String localtion){
        if ( null != mLocaltion ){
            mLocaltion.setText(""+localtion);
        }
    }

    @Override
    public void showFollow(boolean follow) {
        if ( mFoucsBtn != null ){
            // getText needs an attached context, so a detached fragment leaves the button
            // unchanged.
            if ( null == getContext()) return;
            // The selected state mirrors the follow flag so that the button's background can
            // differ, e.g. true gives selected plus the "followed" string.
            if ( follow ){//已关注
                mFoucsBtn.setSelected(true);
                mFoucsBtn.setText(getText(R.string.icon_foucs_btn_true_he));
            } else {
                mFoucsBtn.setSelected(false);
                mFoucsBtn.setText(getText(R.string.icon_foucs_btn_false_he));
            }
        }
    }
}
