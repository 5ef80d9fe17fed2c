/*
 * Binds one AtMeBean record to a list row and routes taps from that row. createView inflates the
 * layout once, stores its child views in fields and registers the holder as click listener.
 * refresh then reads mData into those views. It builds spannable text for the shared post, the
 * notification body and an optional quoted reply, and picks which views show from recType and the
 * anonymity fields. onClick uses the same mData and the constructor's atMeType to open post
 * detail, profiles, photo preview or pages. It passes keyboard requests to the ShowKeyBorde
 * callback, and those calls are skipped until setShowKeyBorde supplies one.
 */
package so.ttq.holder.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.bumptech.glide.Glide;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.domain.bean.share.AtMeBean;
import so.ttq.domain.bean.share.PictureBean;
import so.ttq.pool.PlanPool;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.CustomLinkMovementMethod;
import so.ttq.utils.OtherUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.text.span.TextColorSpan;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.community.detail.PostedDetailAty;

public class AtMeHolder extends BasePostionHolder<AtMeBean, View> {
    /**
     * Set once by the constructor and compared with "481" in refresh and onClick to decide whether
     * the reply button shows and which recType values open post detail on a row tap.
     */
    private String atMeType;
    private TextView tv_reply;
    private TextView shareContent, content, titel, dateTime, nickName, age, plan, level, tv_reply_part;
    private GenderView gender;
    private IdentityView identity;
    private ImageView nice;
    private ImageView imageView1, imageView2, imageView3;
    private CircleImageView icon;
    private LinearLayout ly_imag, ly_plan;
    private LinearLayout ly_01, ly_02;
    private ImageView vipLevel;
    public AtMeHolder(Context context, String atMeType) {
        super(context);
        this.atMeType = atMeType;
    }

    private TextView patientYearTv;

    /**
     * Must run before refresh, because every view field used there and in onClick is assigned
     * here. The holder itself listens to the avatar, nickname, level badges, row root, shared
     * content, identity, reply button and the three thumbnails.
     */
    @Override
    protected View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_atme, null);
        icon = (CircleImageView) view.findViewById(R.id.id_item_circleimageview_01);
        nickName = (TextView) view.findViewById(R.id.id_item_textview_01);
        titel = (TextView) view.findViewById(R.id.id_item_textview_02);
        content = (TextView) view.findViewById(R.id.id_item_textview_05);
        dateTime = (TextView) view.findViewById(R.id.id_item_textview_03);
        shareContent = (TextView) view.findViewById(R.id.id_item_textview_04);
        nice = (ImageView) view.findViewById(R.id.id_item_imageview_01);
        gender = (GenderView) view.findViewById(R.id.id_include_genderview_01);
        age = (TextView) view.findViewById(R.id.id_include_textview_02);
        plan = (TextView) view.findViewById(R.id.id_include_textview_03);
        identity = (IdentityView) view.findViewById(R.id.id_include_identity_01);

        level = (TextView) view.findViewById(R.id.id_my_level);
        vipLevel = (ImageView) view.findViewById(R.id.id_vip_level);
        ly_plan = (LinearLayout) view.findViewById(R.id.id_linearLayout_01);
        ly_01 = (LinearLayout) view.findViewById(R.id.id_linearlayout_01);
        ly_02 = (LinearLayout) view.findViewById(R.id.id_linearlayout_02);
        tv_reply_part = (TextView) view.findViewById(R.id.id_textview_reply_part);
        tv_reply = (TextView) view.findViewById(R.id.id_textview_reply);
        icon.setOnClickListener(this);
        nickName.setOnClickListener(this);
        level.setOnClickListener(this);
        vipLevel.setOnClickListener(this);
        view.setOnClickListener(this);
        shareContent.setOnClickListener(this);
        identity.setOnClickListener(this);
        tv_reply.setOnClickListener(this);
        ly_imag = (LinearLayout) view.findViewById(R.id.ly_image);
        imageView1 = (ImageView) view.findViewById(R.id.id_imageview_01);
        imageView2 = (ImageView) view.findViewById(R.id.id_imageview_02);
        imageView3 = (ImageView) view.findViewById(R.id.id_imageview_03);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        patientYearTv = (TextView) view.findViewById(R.id.id_patient_year_tv);
        issueV = view.findViewById(R.id.app_issue_imv);
        return view;
    }
    private View issueV;
    @Override
    protected void refresh() {
        /**
         * 展示 app 标记 app 同步的发帖.
         */
        issueV.setVisibility(mData.isIssue() ? View.VISIBLE : View.GONE);
        // Anonymous-poster test, repeated later in refresh and in onClick: the shown member is not
        // the logged-in one, is the author of the shared post, and that post has
        // share_is_anonymous == 1. In that case a fixed placeholder avatar is loaded instead of
        // iconPath.
        if (mData.memberId != Config.User.memberID() && mData.memberId == mData.shareMemberId && mData.share_is_anonymous == 1) {
            GlideHelper.displayCircleTransform(mContext, ImagePathPatchKit.patchUrl("8"), icon);
        } else {
            GlideHelper.displaySpecialAtList(mContext, mData.iconPath, icon);
        }
        nickName.setText(mData.nickName);
        level.setText("LV" + mData.level);
        if (!TextUtils.isEmpty(mData.shop_vip_img)) {
            vipLevel.setVisibility(View.VISIBLE);
            //展示vip等级
            Glide.with(mContext).load(mData.shop_vip_img).into(vipLevel);
        } else {
            vipLevel.setVisibility(View.GONE);
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.clear();
        if (mData.shareAtMeList != null) {
            // Inserting at index 0 of the empty builder and then appending the emoji-parsed share
            // text puts the at-user text from shareAtMeList before the content.
            spannableString = spannableString.insert(0, AnalysisAtUserUtil.atUser(mContext, mData.shareAtMeList, shareContent));
        }
        spannableString.append(AnalysisEmojiUtil.getExpressionString(mContext, mData.shareContent));
        shareContent.setText(spannableString);
        AnalysisUrlUtil.getUrl(mContext, shareContent, spannableString);
        dateTime.setText(mData.date());
        // parentId 0 selects at_comment and anything else at_reply; the recType branches further
        // down may replace this text or hide the view.
        if (mData.parentId == 0) {//判断是否是回复的
            content.setText(R.string.at_comment);
        } else {
            content.setText(R.string.at_reply);
        }
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder();
        spannableString2.clear();
        if (mData.replyAtMeList != null) {
            spannableString2.insert(0, AnalysisAtUserUtil.atUser(mContext, mData.replyAtMeList, titel));
        }
        spannableString2.append(AnalysisEmojiUtil.getExpressionString(mContext, mData.content.toString()));//解析表情
        if (mData.pictureBeanList != null) {
            // Guava's Lists.transform returns a lazy view that maps each PictureBean to its sPhoto
            // when read, not a copied list.
            List<String> urlList = Lists.transform(mData.pictureBeanList, new Function<PictureBean, String>() {
                @Override
                public String apply(PictureBean input) {
                    return input.sPhoto;
                }
            });
            // The cast requires mContext to be an Activity; any other Context throws
            // ClassCastException here.
            titel.setText(AnalysisUrlUtil.setImageInTextView((Activity) mContext, spannableString2, urlList));
        } else {
            titel.setText(spannableString2);
        }
        titel.setMovementMethod(CustomLinkMovementMethod.getInstance());
        AnalysisUrlUtil.getUrl(mContext, titel, spannableString2);
        // Both views are shown again before the recType chain, so each branch only hides what it
        // does not use. For example, recType 32 keeps content with at_help_ and hides titel, while
        // an unlisted recType such as 1 keeps the message in titel and the label in content.
        titel.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.clear();
        // For recType 2, 16 and 8, the message built above in titel is overwritten by a fixed
        // string and content is hidden.
        if (mData.recType == 2) {//点赞
            titel.setText(mContext.getResources().getString(R.string.at_praise));
            content.setVisibility(View.GONE);
        } else if (mData.recType == 16) {
            titel.setText(mContext.getResources().getString(R.string.at_praise_));
            content.setVisibility(View.GONE);
        } else if (mData.recType == 8) {
            titel.setText(R.string.at_help);
            content.setVisibility(View.GONE);
        } else if (mData.recType == 32) {
            content.setText(R.string.at_help_);
            titel.setVisibility(View.GONE);
        } else if (mData.recType == 64) {
            String str = mContext.getString(R.string.at_help_0, mData.nickName);
            String str2 = mContext.getString(R.string.at_help_1, mData.shareMemberNickName);
            spannable.append(str);
            spannable.append(str2);
            // The first span starts at index 4, so it relies on at_help_0 placing four characters
            // before the nickname. With a 3-character nickname it colours indices 4 up to 7, end
            // exclusive.
            spannable.setSpan(new TextColorSpan(Color.parseColor("#00B9CD")), 4, 4 + mData.nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This span is offset by str.length() because str2 was appended after str, and it
            // starts three characters into str2. With str of length 10 and a 2-character
            // shareMemberNickName, it covers 13 up to 15.
            spannable.setSpan(new TextColorSpan(Color.parseColor("#00B9CD")), str.length() + 3, str.length() + 3 + mData.shareMemberNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannable);
            titel.setVisibility(View.GONE);
        } else if (mData.recType == 128) {
            String str = mContext.getString(R.string.at_help_2, mData.nickName);
            spannable.append(str);
            spannable.setSpan(new TextColorSpan(Color.parseColor("#00B9CD")), 4, 4 + mData.nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setText(spannable);
            titel.setVisibility(View.GONE);
        } else if (mData.recType == 256) {
            content.setText(R.string.at_help_3);
            titel.setVisibility(View.GONE);
        } else if (mData.recType == 512) {
            titel.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }

        // With atMeType "481" the reply button shows for every item; otherwise it shows only for
        // recType 8.
        if (atMeType.equals("481") || mData.recType == 8) {
            tv_reply.setVisibility(View.VISIBLE);
        } else {
            tv_reply.setVisibility(View.GONE);
        }
        // With a reply reference, tv_reply_part shows the replier name, an optional "回复" target
        // name, a colon and the reply content, and the two layouts take the reverse backgrounds of
        // the else branch.
        if (mData.mReplyRef != null) {//判断是否有回复
            ly_01.setBackgroundResource(R.color.bg_edit_content);
            ly_02.setBackgroundResource(R.color.base_background_white);
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            spannableBuilder.clear();
            // The replier name is masked only when the share is anonymous, the replier is the
            // share author and that author is not the logged-in member. The same test inside
            // onClick keeps the masked name from opening a profile.
            if (mData.share_is_anonymous == 1 && mData.shareMemberId == mData.mReplyRef.member_id && mData.shareMemberId != Config.User.memberID()) {
                spannableBuilder.append(mContext.getString(R.string.share_anonymity_user));
            } else {
                spannableBuilder.append(mData.mReplyRef.nickname);
            }
            // start1 is the length after the first name, so the first clickable span covers
            // exactly indices 0 to start1.
            int start1 = spannableBuilder.length();
            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#00B9CD"));
                }

                @Override
                public void onClick(View v) {
                    if (!(mData.share_is_anonymous == 1 && mData.shareMemberId == mData.mReplyRef.member_id && mData.shareMemberId != Config.User.memberID())) {//首页回复,对主贴匿名的
                        UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.mReplyRef.member_id);
                    }
                }
            }, 0, start1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The reply-target segment is added only for recType 1, 128 or 256 when the referenced
            // reply has a non-zero parent_id. Its span starts after the two characters of "回复": a
            // 4-character first name gives start1 4, so the target name is coloured from 6 to the
            // builder's end.
            if ((mData.recType == 1 || mData.recType == 128 || mData.recType == 256) && mData.mReplyRef.parent_id != 0) {
                spannableBuilder.append("回复");
                // Unlike the replier test, this one does not exclude the logged-in member: the
                // target is masked whenever the anonymous share's author is the receiver.
                if (mData.share_is_anonymous == 1 && mData.shareMemberId == mData.mReplyRef.receive_member_id) {//首页回复,对主贴匿名的
                    spannableBuilder.append(mContext.getString(R.string.share_anonymity_user));
                } else {
                    spannableBuilder.append(mData.mReplyRef.receive_nickname);
                }
                spannableBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#00B9CD"));
                    }

                    @Override
                    public void onClick(View v) {

                        if (!(mData.share_is_anonymous == 1 && mData.shareMemberId == mData.mReplyRef.receive_member_id)) {//首页回复,对主贴匿名的
                            UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.mReplyRef.receive_member_id);
                        }
                    }
                }, start1 + "回复".length(), spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannableBuilder.append(":");
            // start2 equals the current length, so the at-user text from parentReplyAtMeList lands
            // right after the colon and before the reply content appended next.
            int start2 = spannableBuilder.length();
            if (mData.mReplyRef.parentReplyAtMeList != null) {
                spannableBuilder.insert(start2, AnalysisAtUserUtil.atUser(mContext, mData.mReplyRef.parentReplyAtMeList, tv_reply_part));
            }
            spannableBuilder.append(mData.mReplyRef.content);
            // Emoji parsing runs on the whole builder after both clickable spans are set; images
            // and links are then applied to the returned builder.
            SpannableStringBuilder spannablePart = AnalysisEmojiUtil.getExpressionStringB(mContext, spannableBuilder);//解析表情
            List<String> urlList = Lists.transform(mData.mReplyRef.pictureBeanList, new Function<PictureBean, String>() {
                @Override
                public String apply(PictureBean input) {
                    return input.sPhoto;
                }
            });
            //解析图片
            tv_reply_part.setText(AnalysisUrlUtil.setImageInTextView((Activity) mContext, spannablePart, urlList));
            AnalysisUrlUtil.getUrl(mContext, tv_reply_part, spannablePart);
            //取消焦点事件
            tv_reply_part.setFocusable(false);
            // Focus is turned off while clicks stay enabled, and CustomLinkMovementMethod is set
            // so the clickable name spans can receive taps.
            tv_reply_part.setClickable(true);
            tv_reply_part.setMovementMethod(CustomLinkMovementMethod.getInstance());
            tv_reply_part.setVisibility(View.VISIBLE);
        } else {
            // Without a reply reference, ly_01 and ly_02 get the reverse backgrounds of the branch
            // above, and the quoted reply line is hidden.
            ly_02.setBackgroundResource(R.color.bg_edit_content);
            ly_01.setBackgroundResource(R.color.base_background_white);
            tv_reply_part.setVisibility(View.GONE);
        }
        gender.setGender(mData.gender);
        age.setText(OtherUtil.mathAge(mData.birthday) + ResourcesUtil.getString(R.string.other_age));
        plan.setText(PlanPool.value2Text(mData.plan));
        int identityV = mData.identity;
        identity.setType(identityV);
        PlanHelper.optionDisplay(identityV, identity, ly_plan, level, age, gender, null);
        // These hides come after PlanHelper.optionDisplay and the vip badge setup, so they
        // override any visibility set there. nickName is replaced last, so the anonymity string is
        // also the name the reply button passes to showKey.
        if (mData.memberId != Config.User.memberID() && mData.memberId == mData.shareMemberId && mData.share_is_anonymous == 1) {//匿名
            identity.setVisibility(View.GONE);
            ly_plan.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
            vipLevel.setVisibility(View.GONE);
            age.setVisibility(View.GONE);
            gender.setVisibility(View.GONE);
            nickName.setText(mContext.getString(R.string.share_anonymity_user));
        }
        PatientYearKits.disposeDisplay(patientYearTv, mData.identity, mData.patient_year);
    }


    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // A tap on the row root opens post detail. With atMeType "481" only recType 1, 32, 64, 128
        // and 256 do so; any other recType only hides the keyboard.
        if (view == mView) {//跳转到帖子详情
            if (showKeyBorde != null){showKeyBorde.hideKeyBoder();}
            if (atMeType.equals("481")) {
                if (mData.recType == 32 || mData.recType == 64 || mData.recType == 128 || mData.recType == 256) {//回复
                    Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
                    mContext.startActivity(intent);
                } else if (mData.recType == 1) {
                    Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
                    mContext.startActivity(intent);
                }
            } else {
                Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
                mContext.startActivity(intent);
            }
        } else if (view == icon || view == nickName) {//跳转到个人资料
            // Same anonymity test as in refresh; a toast replaces the profile launch.
            if (mData.memberId != Config.User.memberID() && mData.memberId == mData.shareMemberId && mData.share_is_anonymous == 1) {
                AnonymityToast.makeText(mContext, mContext.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
            } else {
                if (showKeyBorde != null) showKeyBorde.hideKeyBoder();
                UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.memberId);
            }
        } else if (view == shareContent) {//帖子详情
            if (showKeyBorde != null) showKeyBorde.hideKeyBoder();
            Intent intent = PostedDetailAty.createIntent(mContext, mData.shareId);
            mContext.startActivity(intent);
        } else if (view == identity) {
            if (showKeyBorde != null) showKeyBorde.hideKeyBoder();
            Identification.into(mContext, 2);
        } else if (view == tv_reply) {
            // Each recType passes a different comment id to showKey: recType 1 passes the item id,
            // 8 passes zero, and 32, 64, 128 and 256 pass reply_id. Other recTypes do nothing, and
            // nothing happens without a callback. The name is read back from nickName, so it is
            // the anonymity string when refresh masked it.
            if (showKeyBorde != null) {//回复评论
                if (mData.recType == 1) {
                    showKeyBorde.showKey(mData.shareId, mData.id, mData.memberId, nickName.getText().toString());
                } else if (mData.recType == 8) {//回复分享
                    showKeyBorde.showKey(mData.shareId, 0, mData.memberId, nickName.getText().toString());
                } else if (mData.recType == 32 || mData.recType == 64 || mData.recType == 128 || mData.recType == 256) {//都是回复类型的
                    showKeyBorde.showKey(mData.shareId, mData.reply_id, mData.memberId, nickName.getText().toString());
                }
            }
        } else if (view == imageView1) {
            // The three thumbnails open the preview at positions 0, 1 and 2 of pictureBeanList.
            into(0);
        } else if (view == imageView2) {
            into(1);
        } else if (view == imageView3) {
            into(2);
        } else if (view == level) {
            WebH5Activity.into(mContext, 4007);
        } else if (view == vipLevel) {
            CommonTools.intoTTQMemberCenter(mContext, mData.vip_level);
        }
    }

    void into(int position) {
        // Copies pictureBeanList into a new ArrayList before passing it with the start position to
        // the preview activity.
        PhotoPreviewActivity.into(mContext, new ArrayList<>(mData.pictureBeanList), position);
    }

    private ShowKeyBorde showKeyBorde;

    public void setShowKeyBorde(ShowKeyBorde showKeyBorde) {
        this.showKeyBorde = showKeyBorde;
    }

    /**
     * Callback used by onClick: hideKeyBoder runs before most navigations, and showKey opens input
     * for a reply with the share id, comment id, member id and shown name.
     */
    public interface ShowKeyBorde {

        void showKey(long shareId, long commentID, long memberId, String memberName);

        void hideKeyBoder();
    }
}
