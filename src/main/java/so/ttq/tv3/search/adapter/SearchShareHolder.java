/*
 * Binds one share post from search results into a list row. It highlights the search words in the
 * post text and the nickname, and sends taps and long presses to navigation or to post actions.
 * createView inflates the layout once, keeps the child views in fields and points every clickable
 * child at this holder. refresh then fills those views from mData, which setData supplies through
 * the base class, so refresh has to run after data is set. onClick tells the tapped child apart by
 * comparing references, and onLongClick opens a share dialog whose delete and report choices
 * submit protocols on a ThreadUtil worker. The collapsed and tag fields decide how long content is
 * folded across taps and rebinds.
 */
package so.ttq.tv3.search.adapter;

import aliyun.video.play.AliyunVideoPlayKit;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.dialog.imp.ShareDialog;
import so.ttq.dialog.imp.ShareReportDialog;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.protocol.iprivate.get.GetDeleteShareProtocol;
import so.ttq.protocol.iprivate.post.ReportProtocol;
import so.ttq.tv3.search.SearchPictureGroup;
import so.ttq.tv3.search.SearchUtils;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.GenderView;
import so.ttq.ui.layout.BloodSugarGroupTest;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
import so.ttq.utils.ArithUtil;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.THintUtil;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.activites.community.CommunityVoteViewIncluder;
import so.ttq.v3.activites.main.guest.GuestOnClickListenerDecorator;
import so.ttq.v3.activites.main.guest.GuestOnLongClickListenerDecorator;
import so.ttq.v3.activites.plan.v2.PlanHelper;
import so.ttq.v3.activites.webh5.WebH5Activity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.utils.PatientYearKits;
import so.ttq.v4.tools.CommonTools;
import so.ttq.v4.ui.community.detail.PostedDetailAty;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.ExposureType;
import so.ttqv2.repository.entity.analysis.PageCode;

/**
 * Typed on NewShareBean data and a plain View. It implements OnLongClickListener so the guest
 * long-click decorator can wrap this holder directly.
 */
public class SearchShareHolder extends BasePostionHolder<NewShareBean, View> implements View.OnLongClickListener {


    private TextView nickName;
    private ImageView icon;
    private IdentityView identity;
    private GenderView gendar;
    private TextView plan;
    private TextView date;
    private TextView content;
    private TextView content_all;
    private TextView topic;
    private BloodSugarGroupTest bgGroup;
    private SearchPictureGroup picGroup;
    private DefualtAdapter searchShareAdapter;
    private TextView tv_comment_num;
    private TextView tv_nice_num;
    private TextView level;
    private ImageView user_level;
    private TextView age;
    private LinearLayout ly_share_lable;
    private LinearLayout  ly_root,ly_plan;
    /**
     * Search terms that SearchUtils.showKeyHighlight marks in both the content text and the
     * nickname.
     */
    private List<String> words;
    // 1: content is not expandable
    private int tag;


    /**
     * True while content is capped at 5 lines. onClick flips it, and refresh resets it to true
     * whenever the content may expand.
     */
    private boolean collapsed = true;
    private TextView patientYearTv;

    private View videoGroup;
    private ImageView mVideoImage;
    /**
     * Set by imgSize: the cover size scaled from the clamped ratio factor against measureWidth,
     * which is one third of the screen width.
     */
    private int height;
    private int width;
    private int measureWidth;
    private double factor;
    private CommunityVoteViewIncluder mCommunityVoteViewIncluder;

    /**
     * Defaults to the search page and is replaced by the constructor argument. It is sent with
     * each exposure record.
     */
    private PageCode pageCode = PageCode.SEARCH_PAGE;

    public SearchShareHolder(Context context, List<String> words, PageCode pageCode) {
        super(context);
        this.words = words;
        this.pageCode = pageCode;
    }

    public void setAdapter(DefualtAdapter adapter) {
        this.searchShareAdapter = adapter;
    }


    @Override
    protected View createView(final Context context) {
        // Inflated with a null parent, so the root's XML layout attributes are not applied here;
        // the list supplies the row's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_share, null);
        ly_root = (LinearLayout) ViewUtil.$(view, R.id.id_ly_root);
        icon = (ImageView) ViewUtil.$(view, R.id.id_include_circleimageview_01);
        nickName = (TextView) ViewUtil.$(view, R.id.id_include_textview_01);
        identity = (IdentityView) ViewUtil.$(view, R.id.id_include_identity_01);
        ly_plan=(LinearLayout)view.findViewById(R.id.id_linearLayout_01);
        gendar = (GenderView) ViewUtil.$(view, R.id.id_include_genderview_01);
        age = (TextView) ViewUtil.$(view, R.id.id_include_textview_02);
        plan = (TextView) ViewUtil.$(view, R.id.id_include_textview_03);
        date = (TextView) ViewUtil.$(view, R.id.id_include_textview_04);
        content = (TextView) ViewUtil.$(view, R.id.id_include_textview_05);
        content_all = (TextView) ViewUtil.$(view, R.id.id_include_textview_06);
        topic = (TextView) ViewUtil.$(view, R.id.tvw_topic);
        tv_comment_num = (TextView) ViewUtil.$(view, R.id.id_tv_comment);
        tv_nice_num = (TextView) ViewUtil.$(view, R.id.id_tv_nice);
        level = (TextView) ViewUtil.$(view, R.id.id_my_level);
        user_level = (ImageView) ViewUtil.$(view, R.id.ic_level);
        ly_share_lable = (LinearLayout) ViewUtil.$(view, R.id.id_linearlayout_lable);
        bgGroup = (BloodSugarGroupTest) ViewUtil.$(view, R.id.id_include_bloodsugargroup_01);
        picGroup = (SearchPictureGroup) ViewUtil.$(view, R.id.id_include_picturegroup_01);
        videoGroup = ViewUtil.$(view, R.id.id_inculde_video_layout);
        mVideoImage = (ImageView) ViewUtil.$(view, R.id.id_inculde_video_image);
        patientYearTv = (TextView) ViewUtil.$(view, R.id.id_patient_year_tv);
        // One decorator instance serves every child. onClick identifies the source by comparing v
        // against the cached fields.
        GuestOnClickListenerDecorator mGuestOnClickListener = new GuestOnClickListenerDecorator(this);
        ly_root.setOnClickListener(mGuestOnClickListener);
        icon.setOnClickListener(mGuestOnClickListener);
        nickName.setOnClickListener(mGuestOnClickListener);
        // The long press is attached to the row's root view only, not to each child.
        view.setOnLongClickListener(new GuestOnLongClickListenerDecorator(this));
        identity.setOnClickListener(mGuestOnClickListener);
        content.setOnClickListener(mGuestOnClickListener);
        content_all.setOnClickListener(mGuestOnClickListener);
        topic.setOnClickListener(mGuestOnClickListener);
        level.setOnClickListener(mGuestOnClickListener);
        user_level.setOnClickListener(mGuestOnClickListener);
        // No field holds this view, so onClick recognises it by its id instead of by reference.
        view.findViewById(R.id.id_include_video_click).setOnClickListener(new GuestOnClickListenerDecorator(this));

        // The context must be an AppActivity, because its fragment manager is taken from it; any
        // other context fails this cast.
        mCommunityVoteViewIncluder = new CommunityVoteViewIncluder(view.findViewById(R.id.app_vote_content_group), ((AppActivity)context).getSupportFragmentManager());
        // Exposure is recorded on every attach, so a row scrolled back into view is recorded
        // again. The null check covers an attach before the first setData.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mData != null)
                    ActionEntryHelper.INSTANCE.addExposureAction(ActionSourceType.COMMUNITY_SQUARE, mData.shareId, pageCode,
                            0L, ExposureType.COMPANION_POST);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        return view;
    }



    @Override
    public boolean onLongClick(final View v) {
        ShareDialog dialogUtils;
        final SSTDeployHelper helper = Config.User.createMemberHelper();
        // Compares the post owner with the stored member id, which falls back to 0 when it is
        // absent. It picks dialog mode 1 for the viewer's own post and mode 2 for anyone else's.
        if (mData.memberId() == helper.get("memberID", 0l)) {
            dialogUtils = new ShareDialog(mContext, 1);
        } else {
            dialogUtils = new ShareDialog(mContext, 2);
        }
        dialogUtils.show();
        // The assignment in two branches keeps dialogUtils from being effectively final, so this
        // copy lets the anonymous listener dismiss the dialog.
        final ShareDialog finalDialogUtils = dialogUtils;
        dialogUtils.setClicklistener(new ShareDialog.Operation() {
            @Override
            public void delete() {
                // Starts the background delete and closes the dialog at once, without waiting for
                // the result.
                netWork();
                finalDialogUtils.dismiss();
            }

            @Override
            public void copy() {
                if (v != null) {
                    ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Places the post content on the system clipboard and shows a short hint.
                    clipboardManager.setText(mData.content());
                    THintUtil.t(mContext, "复制成功");
                }
                finalDialogUtils.dismiss();
            }

            @Override
            public void report() {
                // Ownership is checked again here, so a member who reports their own post only
                // sees a toast.
                if (mData.memberId() != helper.get("memberID", 0l)) {
                    final ShareReportDialog dialogReportUtils = new ShareReportDialog(mContext);
                    dialogReportUtils.show();
                    dialogReportUtils.setClicklistener(new ShareReportDialog.Operation() {
                        @Override
                        public void report(final String summary) {
                            // When getType returns 0, nothing is submitted, but the report dialog
                            // still closes below.
                            if (dialogReportUtils.getType() != 0) {
                                // submit returns its result synchronously, so the report is sent
                                // on a ThreadUtil worker rather than on the click thread.
                                ThreadUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        ReportProtocol reportProtocol = new ReportProtocol(mContext, dialogReportUtils.getType(), mData.content().toString(), mData.id(), mData.memberId(), summary, 1);
                                        if (reportProtocol.submit()) {
                                            THintUtil.t("举报成功");
                                        } else {
                                            THintUtil.t("" + reportProtocol.getDataPackage().message);
                                        }
                                    }
                                });
                            }
                            dialogReportUtils.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show("不可以举报自己");
                }
                finalDialogUtils.dismiss();
            }
        });

        // The base class decides whether the long press counts as consumed.
        return super.onLongClick(v);
    }

    /**
     * Deletes the post by its id on a worker thread. On success it marks the hosting activity
     * RESULT_OK, pauses 500 ms on the UI thread and then finishes that activity. This requires
     * mContext to be an Activity.
     */
    private void netWork() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDeleteShareProtocol getDeleteShareProtocol = new GetDeleteShareProtocol(mContext, mData.id());
                boolean result = getDeleteShareProtocol.submit();
                if (result) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mContext).setResult(Activity.RESULT_OK);
                            SystemClock.sleep(500);
                            ((Activity) mContext).finish();
                        }
                    });
                } else {
                    // On failure the server message is shown; concatenating with "" turns a null
                    // message into the text "null".
                    THintUtil.t("" + getDeleteShareProtocol.getDataPackage().message);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // A tap that arrives before data is bound does nothing.
        if (v == null || mData == null) {
            return;
        }
        if (v == icon || v == nickName) {
            // When another member posted anonymously, tapping the avatar or nickname shows a hint
            // instead of opening a profile. The author's own anonymous posts still open the
            // profile.
            if (mData.memberId() != Config.User.memberID() && mData.is_anonymous() == 1) {
                AnonymityToast.makeText(mContext, mContext.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            UserInfoEnterLogic.enterUserInfoLauncher(mContext, Long.valueOf(mData.memberId()));
        } else if (v == identity) {
            Identification.into(mContext, 2);
        } else if (v == content_all && tag != 1) {
            // Expanding raises the cap to 100 lines. Collapsing restores 5 lines and then
            // re-applies the current text before switching the toggle label back.
            if (collapsed) {
                collapsed = false;
                content.setMaxLines(100);
                content_all.setText(ResourcesUtil.getString(R.string.common_collapse));
            } else {
                collapsed = true;
                content.setMaxLines(5);
                content.setText(content.getText());
                content_all.setText(ResourcesUtil.getString(R.string.common_expand));
            }
        } else if (v == topic) {
            TopicDetailActivity.into(mContext, mData.getTopic().topicId);
        } else if (v == level) {
            WebH5Activity.into(mContext , 4007);
        } else if (v == user_level) {
            CommonTools.intoTTQMemberCenter(mContext , mData.vipFrameLevel());
        } else if (v.getId() == R.id.id_include_video_click) {
            AliyunVideoPlayKit.playFromVid(mContext, mData.videoList.get(0));
        } else {
            Intent intent = PostedDetailAty.createIntent(mContext, mData.id());
            mContext.startActivity(intent);
        }
    }


    @Override
    public void refresh() {
        // The vote block is bound before the try, so it updates even if a later binding step
        // throws.
        mCommunityVoteViewIncluder.show(mData.memberId(), mData.id(), mData.getVoteStatistics());
        // An exception at any step skips the rest of this block, but the comment and like counts
        // after the catch are still set.
        try {
            this.age.setText(mData.age());
            this.gendar.setGender(mData.gendar());
            this.date.setText(mData.searchDate());
            this.plan.setText(mData.plan());
            this.level.setText("LV" + mData.level());
            Glide.with(mContext)
                    .load(mData.shop_vip_img)
                    .into(user_level);

            ShareTopicBean topicBean = mData.getTopic();
            // The topic chip is hidden and its background cleared when there is no topic or its
            // title is empty.
            if (topicBean == null || TextUtils.isEmpty(topicBean.title)) {
                topic.setText("");
                topic.setBackgroundDrawable(null);
                topic.setVisibility(View.GONE);
            } else {
                topic.setText(topicBean.getFormatTitle());
                topic.setVisibility(View.VISIBLE);
            }

            // Builds the text in this order: at-user spans first, then the optional issue marker,
            // then the content. The search highlight is applied to the whole builder, and URL
            // spans are added afterwards.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.clear();
            builder.insert(0, AnalysisAtUserUtil.atUser(mContext, mData.ats(), content));
            if (mData.isIssue()) {
                AnalysisEmojiUtil.outIssue(mContext, builder);
            }
            builder.append(mData.content());
            content.setText(SearchUtils.showKeyHighlight(words, null, builder));
            AnalysisUrlUtil.getUrl(mContext, content, builder);
            if (tag == 1) {
                content_all.setVisibility(View.GONE);
            } else {
                collapsed = true;
                content_all.setText(ResourcesUtil.getString(R.string.common_expand));
                // The line count is known only after layout, so it is read in a posted runnable.
                // For example, 8 lines caps the view at 5 and shows the toggle, while 3 lines
                // hides it.
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        int size = content.getLineCount();
                        if (size > 5) {
                            content.setMaxLines(5);
                            content_all.setVisibility(View.VISIBLE);
                        } else {
                            content_all.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // Sorts the blood-sugar list in place by dateline before it reaches bgGroup, so the
            // group receives it oldest first.
            sort(mData.bgs());
            bgGroup.setData(mData.bgs());
            if (mData.pics().size() == 0) {
                picGroup.setVisibility(View.GONE);
            } else {
                picGroup.setVisibility(View.VISIBLE);
                picGroup.setData(mData.pics());
            }

            List<ShareEntry.VideoInfo> videoList = mData.videoList();
            // The video group is hidden when the list is null or empty, or when the first video's
            // status is 0.
            if (videoList == null || videoList.size() == 0 || videoList.get(0).status == 0) {
                videoGroup.setVisibility(View.GONE);
            } else {
                videoGroup.setVisibility(View.VISIBLE);
                String cover_size = videoList.get(0).cover_size;
                // A missing or empty size uses the default list display. Otherwise the size is
                // read as "WxH", so "720x1280" calls imgSize with 720 and 1280.
                if (cover_size == null || cover_size.equals("")) {
                    GlideHelper.displayNormalAtList(mContext, videoList.get(0).cover_url, mVideoImage);
                } else {
                    String[] split = videoList.get(0).cover_size.split("x");
                    imgSize(Integer.parseInt(split[0]), Integer.parseInt(split[1]), videoGroup, mVideoImage, videoList.get(0).cover_url);
                }

            }


            // The holder is reused across rows, so the label views are rebuilt from nothing on
            // each refresh.
            ly_share_lable.removeAllViews();
            if (mData.shareLable().size() != 0) {
                ly_share_lable.setVisibility(View.VISIBLE);
                for (int i = 0; i < mData.shareLable().size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText(mData.shareLable().get(i));
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setBackgroundResource(R.drawable.bg_stick);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The margin is 2 raw pixels, not dp.
                    params.leftMargin = 2;
                    textView.setLayoutParams(params);
                    ly_share_lable.addView(textView);
                }
            } else {
                ly_share_lable.setVisibility(View.GONE);
            }
            // An anonymous post gets one extra label after any others. This also forces the label
            // row visible when the post has no other labels.
            if (mData.is_anonymous() == 1) {
                ly_share_lable.setVisibility(View.VISIBLE);
                TextView textView = new TextView(mContext);
                textView.setText(mContext.getString(R.string.share_anonymity));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setBackgroundResource(R.drawable.bg_stick);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 2;
                textView.setLayoutParams(params);
                ly_share_lable.addView(textView);
            }
            // Another member's anonymous post shows the placeholder name and icon. The author
            // still sees their own name and avatar, with search highlighting.
            if (mData.memberId() != Config.User.memberID() && mData.is_anonymous() == 1) {
                nickName.setText(mContext.getString(R.string.share_anonymity_user));
                icon.setImageResource(R.mipmap.icon_anonymity);
            } else {
                nickName.setText(SearchUtils.showKeyHighlight(words, mData.nickName(), null));
                GlideHelper.displayCircleTransform(mContext, mData.icon(), icon);
            }
            int identityType;
            // A non-zero applyRoleStatus takes precedence over identity, both for the badge and
            // for the type passed to PlanHelper.
            if (mData.applyRoleStatus() != 0) {
                identity.isApplyOfficial(true);
                identity.setType(mData.applyRoleStatus());
                identityType = mData.applyRoleStatus();
            } else {
                identity.isApplyOfficial(false);
                identity.setType(mData.identity());
                identityType = mData.identity();
            }
            // For another member's anonymous post every profile detail is hidden. Otherwise
            // identity and the level image are shown again, because a reused holder may have
            // hidden them earlier.
            if (mData.memberId() != Config.User.memberID() && mData.is_anonymous() == 1) {
                hidePlan();
            } else {
                identity.setVisibility(View.VISIBLE);
                user_level.setVisibility(View.VISIBLE);
                PlanHelper.optionDisplay(identityType, identity, ly_plan, level, age, gendar, null);
            }
        } catch (Exception e) {
        }
        //设置评论数和点赞数
        tv_comment_num.setText("评论：" + mData.reply_count);
        // These counts are set outside the try, so they update even when an earlier binding step
        // failed.
        tv_nice_num.setText("赞：" + mData.commend_count);

        // Skipped for anonymous posts. For another member's anonymous post, hidePlan has already
        // hidden this view.
        if (mData.is_anonymous() != 1) {
            PatientYearKits.disposeDisplay(patientYearTv, mData.identity, mData.patient_year);
        }
   }

    /**
     * Hides every profile detail view together. The non-anonymous path of refresh re-shows only
     * identity and user_level itself and passes the rest to PlanHelper.
     */
    private void hidePlan() {
        ly_plan.setVisibility(View.GONE);
        level.setVisibility(View.GONE);
        user_level.setVisibility(View.GONE);
        age.setVisibility(View.GONE);
        gendar.setVisibility(View.GONE);
        identity.setVisibility(View.GONE);
        patientYearTv.setVisibility(View.GONE);
    }

    @Override
    public void setData(NewShareBean newShareBean) {
        super.setData(newShareBean);
    }


    /**
     * Sorts in place by ascending dateline and does nothing for a null or empty list. Explicit
     * comparisons avoid the overflow that subtracting two longs and casting to int could cause,
     * and Collections.sort keeps equal timestamps in their original order.
     */
    public void sort(List<ShareBloodSugarBean> list) {
        if (null == list || list.size() == 0) {
            return;
        }
        Collections.sort(list, new Comparator<ShareBloodSugarBean>() {
            @Override
            public int compare(ShareBloodSugarBean lhs, ShareBloodSugarBean rhs) {
                long lhsTime = lhs.dateline();
                long rhsTime = rhs.dateline();
                if (rhsTime > lhsTime) {
                    return -1;
                } else if (rhsTime == lhsTime) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Sizes the video box against a third of the screen width, with the short side never below
     * 0.35 of it. For a 1080 px screen, measureWidth is 360. A 1280x720 cover gives factor 0.5625
     * and a 360x202 box; 720x1280 gives a 202x360 box. A 2000x500 cover has ratio 0.25, which is
     * raised to 0.35, giving 360x126. Ratios come from the quotient ArithUtil.div returns.
     */
    private void imgSize(int width, int height, View group, ImageView imageView, String img_url) {
        measureWidth = DeminUtils.getSceenWidth(mContext) / 3;
        if (width == height) {
            factor = 1;
            group.setLayoutParams(new LinearLayout.LayoutParams(measureWidth, measureWidth));
        } else if (width > height) {   //横图
            factor = Math.max(ArithUtil.div((double) height, (double) width), 0.35);
            this.width = (int) (ArithUtil.div(factor * measureWidth, (double) height) * width);
            this.height = (int) (factor * measureWidth);
            group.setLayoutParams(new LinearLayout.LayoutParams(measureWidth, (int) (factor * measureWidth)));
        } else if (width < height) {  //竖图
            factor = Math.max(ArithUtil.div((double) width, (double) height), 0.35);
            this.width = (int) (factor * measureWidth);
            this.height = (int) (ArithUtil.div(factor * measureWidth, (double) width) * height);
            group.setLayoutParams(new LinearLayout.LayoutParams((int) (factor * measureWidth), measureWidth));
        }
        // factor equals 0.35 when the clamp applied or the ratio is exactly 0.35. In that case the
        // box no longer matches the image shape, so the image is centre-cropped with a crossfade
        // placeholder. Otherwise the box keeps the cover's aspect ratio, and FIT_XY fills it
        // without distortion.
        if (factor == 0.35) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            Glide.with(mContext).load(img_url).placeholder(R.drawable.img_defult_image)
                    .transition(DrawableTransitionOptions.with(factory)).into(imageView);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideHelper.displayNormalAtList(mContext, img_url, imageView);
        }
    }
}
