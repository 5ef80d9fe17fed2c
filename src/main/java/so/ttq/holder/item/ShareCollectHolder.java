/*
 * Binds a shared-post entry to a list row: the author's avatar, name, level, age, plan and
 * identity, up to three pictures, and the post text with @-mentions, emoji and links processed.
 * When the post is anonymous and by someone other than the current user, the author details are
 * hidden and replaced by an anonymity icon and name. Tapping the author then shows a toast instead
 * of opening the profile. Taps on the row, pictures or text open the post detail, and taps on the
 * identity badge open the identification screen. refresh relies on the views and the reference
 * bitmap captured in createView.
 */
package so.ttq.holder.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.domain.bean.share.ShareCollectBean;
import so.ttq.pool.PlanPool;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.OtherUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class ShareCollectHolder extends BasePostionHolder<ShareCollectBean, RelativeLayout> {

    private ImageView nice;
    private TextView level;
    private LinearLayout ly_plan;
    private GenderView genderView;
    private TextView plan;
    private TextView age;
    private IdentityView identity;
    private TextView nickName;
    private TextView dateTime;
    private CircleImageView icon;
    private TextView patientYearTv;

    private LinearLayout ly1;
    private TextView content, contentshape;

    /**
     * clickLayout and displayLayout wrap the picture area and are shown only when the post has
     * pictures.
     */
    private View headGapLine;
    private View clickLayout, displayLayout;
    private ImageView iv1, iv2, iv3;
    /**
     * The TextView that carries the post text for the current bind: content when there are
     * pictures, contentshape when there are none. onClick compares the clicked view against it.
     */
    private TextView contentGroup = null;
    private long memberId;
    /**
     * The drawable of iv1 as inflated, kept only for its width, which sizes every picture slot in
     * refresh.
     */
    private Bitmap bitmap;

    public ShareCollectHolder(Context mContext) {
        super(mContext);
    }

    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sharecollect_list, null);
        icon = (CircleImageView) view.findViewById(R.id.id_item_circleimageview_01);
        nickName = (TextView) view.findViewById(R.id.id_item_textview_01);
        dateTime = (TextView) view.findViewById(R.id.id_item_textview_03);
        nice = (ImageView) view.findViewById(R.id.id_item_imageview_01);
        genderView = (GenderView) view.findViewById(R.id.id_include_genderview_01);
        age = (TextView) view.findViewById(R.id.id_include_textview_02);
        plan = (TextView) view.findViewById(R.id.id_include_textview_03);
        identity = (IdentityView) view.findViewById(R.id.id_include_identity_01);
        level = (TextView) view.findViewById(R.id.id_my_level);
        ly_plan = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        patientYearTv= (TextView) view.findViewById(R.id.id_patient_year_tv);

        // This holder is the single click listener for all these views; onClick tells them apart
        // by reference.
        icon.setOnClickListener(this);
        nickName.setOnClickListener(this);
        view.setOnClickListener(this);
        identity.setOnClickListener(this);

        content = (TextView) view.findViewById(R.id.id_item_textview_05);
        contentshape = (TextView) view.findViewById(R.id.id_item_textview_04);
        headGapLine = view.findViewById(R.id.id_item_view_01);
        clickLayout = view.findViewById(R.id.id_item_view_02);
        displayLayout = view.findViewById(R.id.id_item_view_03);
        iv1 = (ImageView) view.findViewById(R.id.iv1);
        iv2 = (ImageView) view.findViewById(R.id.iv2);
        iv3 = (ImageView) view.findViewById(R.id.iv3);

        ly1 = (LinearLayout) view.findViewById(R.id.id_linearlayout_01);

        clickLayout.setOnClickListener(this);
        displayLayout.setOnClickListener(this);
        ly1.setOnClickListener(this);
        // iv1 must have a bitmap drawable set in the layout, or this cast throws.
        Drawable d = iv1.getDrawable();
        bitmap = ((BitmapDrawable) d).getBitmap();

        return view;
    }

    @Override
    protected void refresh() {

        // Nothing is rebound when the entry has no nested post.
        if (mData.newShareBean != null) {
            // A post counts as anonymous here when its flag is 1 and it was posted by someone
            // other than the logged-in member, so the user's own anonymous posts still show their
            // avatar.
            if (mData.newShareBean.memberId != Config.User.memberID() && mData.newShareBean.is_anonymous() == 1) {//匿名
                icon.setImageResource(R.drawable.icon_anonymity);
            } else {
                GlideHelper.displaySpecialAtList(mContext, mData.newShareBean.iconPath, icon);
            }

            nickName.setText(mData.newShareBean.nickName);
            level.setText("LV" + mData.newShareBean.level);
            dateTime.setText(TDateUtil.formatyyyy_MM_dd(mData.add_time));
            genderView.setGender(mData.newShareBean.gender);
            age.setText(OtherUtil.mathAge(mData.newShareBean.birthday) + ResourcesUtil.getString(R.string.other_age));
            plan.setText(PlanPool.value2Text(mData.newShareBean.plan));
            int identityType = mData.newShareBean.identity;
            identity.setType(identityType);
            PlanHelper.optionDisplay(identityType, identity, ly_plan, level, age, genderView);

            // This runs after PlanHelper.optionDisplay, so these GONE settings stand whatever it
            // chose, and the real nickname set above is replaced.
            if (mData.newShareBean.memberId != Config.User.memberID() && mData.newShareBean.is_anonymous == 1) {//匿名
                identity.setVisibility(View.GONE);
                ly_plan.setVisibility(View.GONE);
                level.setVisibility(View.GONE);
                age.setVisibility(View.GONE);
                genderView.setVisibility(View.GONE);

                nickName.setText(mContext.getString(R.string.share_anonymity_user));
            }

            // Let w be the reference bitmap's width. One picture gets w by w, and two get w/2 by w
            // each. Three to six pictures show only the first three: iv1 at w/2 by w, and iv2 and
            // iv3 at w/2 by w/2. For w = 300 that gives 150 by 300 and two 150 by 150.
            if (mData.newShareBean.pics() != null && mData.newShareBean.pics().size() != 0) {
                displayLayout.setVisibility(View.VISIBLE);
                clickLayout.setVisibility(View.VISIBLE);
                contentshape.setVisibility(View.GONE);
                contentGroup = content;
                switch (mData.newShareBean.pics().size()) {
                    case 1:
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.GONE);
                        iv3.setVisibility(View.GONE);
                        iv1.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getWidth()));
                        GlideHelper.displayNormalAtList(mContext, mData.newShareBean.pics().get(0).sPhoto, iv1);
                        break;
                    case 2:
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.GONE);
                        iv1.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth()));
                        iv2.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth()));
                        GlideHelper.displayNormalAtList(mContext, mData.newShareBean.pics().get(0).sPhoto, iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.newShareBean.pics().get(1).sPhoto, iv2);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        iv1.setVisibility(View.VISIBLE);
                        iv2.setVisibility(View.VISIBLE);
                        iv3.setVisibility(View.VISIBLE);
                        iv1.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth()));
                        iv2.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth() / 2));
                        iv3.setLayoutParams(new LinearLayout.LayoutParams(bitmap.getWidth() / 2, bitmap.getWidth() / 2));
                        GlideHelper.displayNormalAtList(mContext, mData.newShareBean.pics().get(0).sPhoto, iv1);
                        GlideHelper.displayNormalAtList(mContext, mData.newShareBean.pics().get(1).sPhoto, iv2);
                        GlideHelper.displayNormalAtList(mContext, mData.newShareBean.pics().get(2).sPhoto, iv3);
                        break;
                }
            } else {
                // With no pictures, the text moves to contentshape and the picture area is hidden.
                contentshape.setVisibility(View.VISIBLE);
                clickLayout.setVisibility(View.GONE);
                displayLayout.setVisibility(View.GONE);
                contentGroup = contentshape;
            }
            // The listener is set on every bind because contentGroup can switch between the two
            // text views.
            contentGroup.setOnClickListener(this);

            SpannableStringBuilder ssb = mData.newShareBean.content();//文章内容
            // The @-mention prefix goes in at index 0 before emoji and link handling, so those
            // passes see the combined text.
            ssb.insert(0, AnalysisAtUserUtil.atUser(mContext, mData.newShareBean.ats(), contentGroup));

            if (mData.newShareBean.isIssue()) {
                AnalysisEmojiUtil.outIssue(mContext, ssb);
            }
            contentGroup.setText(ssb);
            AnalysisUrlUtil.getUrl(mContext, contentGroup, ssb);
            PatientYearKits.disposeDisplay(patientYearTv,mData.newShareBean.identity(),mData.newShareBean.patient_year);

        }


    }


    /**
     * Taps are ignored when there is no post. The whole row and the text and picture areas open
     * the detail for shareId. The avatar and name open the profile unless the post is anonymous to
     * this user, and the identity badge passes 2 to Identification.into.
     */
    @Override
    public void onClick(View v) {

        if (v == null || mData.newShareBean == null) return;
        if (v == mView) {

            Intent dIntent = PostedDetailAty.createIntent(mContext, mData.newShareBean.shareId);
            mContext.startActivity(dIntent);

        } else if (v == icon || v == nickName) {
            if (mData.newShareBean.memberId != Config.User.memberID() && mData.newShareBean.is_anonymous == 1) {//匿名
                AnonymityToast.makeText(mContext, mContext.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            UserInfoEnterLogic.enterUserInfoLauncher(mContext,mData.newShareBean.memberId);

        } else if (v == ly1 || v == displayLayout || v == clickLayout || v == contentGroup) {

            Intent dIntent = PostedDetailAty.createIntent(mContext, mData.newShareBean.shareId);
            mContext.startActivity(dIntent);

        } else if (v == identity) {
            Identification.into(mContext,2);

        }
    }

}
