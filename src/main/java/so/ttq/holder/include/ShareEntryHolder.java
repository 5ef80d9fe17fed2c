/*
 * Binds one community share post, held as a ShareDisplayInfo in mData, into a reusable row view.
 * createView inflates the layout, looks up every child view and wires the taps, and refresh fills
 * those views from mData each time the row is bound. Taps open a profile, topic, post detail or
 * video player, or toggle the text and nutrition panels, while a long press opens a dialog that
 * deletes, copies or reports the post. Delete and report run their protocols through
 * ThreadUtil.execute, and a successful delete either closes the hosting Activity when tag is 1 or
 * removes the post from the adapter given to setAdapter. The expand flag is reset on each refresh
 * when tag is not 1, but isPlateShowMore is not reset, so it carries over to the next post bound
 * into the same holder.
 */
package so.ttq.holder.include;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.adpater.listview.DefualtAdapter;
import cn.pelnovia.talnelor.t.tools.er.BasePostionHolder;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import com.belbefen.core.kits.GlideWrapper;
import com.belbefen.ttq.modules.user.ui.atys.UserInfoEnterLogic;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.Identification;
import so.ttq.activites.TopicDetailActivity;
import so.ttq.activites.WebActivityTest;
import so.ttq.adapter.imp.FoucsShareAdapter;
import so.ttq.adapter.imp.NewShareAdapter;
import so.ttq.dialog.imp.ShareDialog;
import so.ttq.dialog.imp.ShareReportDialog;
import so.ttq.domain.bean.record.FoodCalcBean;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.bean.share.ShareTopicBean;
import so.ttq.domain.entry.ShareEntry;
import so.ttq.domain.info.ShareDisplayInfo;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.protocol.iprivate.get.GetDeleteShareProtocol;
import so.ttq.protocol.iprivate.post.ReportProtocol;
import so.ttq.tv3.foodlib.adapter.OtherElementItemAdapter;
import so.ttq.tv3.foodlib.adapter.ShareMealRecipesItemAdapter;
import so.ttq.tv3.foodlib.bean.OtherElementBean;
import so.ttq.tv3.foodlib.widget.PieChart;
import so.ttq.ui.AnonymityToast;
import so.ttq.ui.GenderView;
import so.ttq.ui.layout.BloodSugarGroupTest;
import so.ttq.ui.layout.PictureGroup;
import so.ttq.ui.weiget.IdentityView;
import so.ttq.utils.AnalysisAtUserUtil;
import so.ttq.utils.AnalysisEmojiUtil;
import so.ttq.utils.AnalysisUrlUtil;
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
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;
import so.ttqv2.ui.activity.community.video.ShortVideoPlayActivity;

/**
 * Row holder for a share post; it is its own click listener for the views it registers, and its
 * own long-click listener for the post text.
 */
public class ShareEntryHolder extends BasePostionHolder<ShareDisplayInfo,View> implements View.OnLongClickListener{

    private TextView content_all;
    private TextView content;
    private BloodSugarGroupTest bgGroup;
    private TextView nickName;
    private IdentityView identity;
    private GenderView gendar;
    private TextView age;
    private TextView plan;
    private TextView date;
    private TextView level;
    private TextView city;
    private PictureGroup picGroup;
    private TextView img_stick;
    private LinearLayout ly_share_lable;
    private ImageView icon;
    private DefualtAdapter newShareAdapter;
    /**
     * True while the post text is collapsed to five lines; the expand link flips it, and refresh
     * sets it back to true when tag is not 1.
     */
    private boolean flag = true;
    /**
     * The adapter stored here is used only after a successful delete, and only NewShareAdapter and
     * FoucsShareAdapter instances get the post removed; any other adapter type leaves its list
     * unchanged.
     */
    public void setAdapter(DefualtAdapter adapter){
        newShareAdapter = adapter;
    }
    /**
     * Passed in by the caller. A value of 1 turns off the expand link and the tap-to-detail on the
     * text, and makes a successful delete finish the hosting Activity instead of editing the
     * adapter.
     */
    private int tag;

    private RecyclerView recyclerView;
    private NewShareBean newShareBean;
    private int width,height,measureWidth;
    private double factor;

    private TextView tv_weight,tv_cho,tv_energy,tv_fat,tv_protein,tv_more;
    /**
     * Base-class setup runs first, then the tag is kept for the branches in onClick, refresh and
     * netWork.
     */
    public ShareEntryHolder(Context context,int tag) {
        super(context);
        this.tag = tag;
    }

    private Fragment fragment;
    /**
     * Only takes effect if called before createView runs, because the vote includer picks its
     * FragmentManager there.
     */
    public void setFragment(Fragment fragment){
        this.fragment = fragment;
    }

    @Override
    protected View createView(final Context context) {
        // The view is inflated without a parent, so the row's final layout params come from
        // whichever container adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.include_share_entry_01,null);
        peflowTv = view.findViewById(R.id.app_peflowstatus_tv);
        icon = ViewUtil.$(view,R.id.ic_head);
        vip_level = ViewUtil.$(view,R.id.ic_level);
        nickName = ViewUtil.$(view,R.id.id_include_textview_01);
        identity = ViewUtil.$(view,R.id.id_include_identity_01);
        ly_plan = view.findViewById(R.id.id_linearLayout_01);
        gendar = ViewUtil.$(view,R.id.id_include_genderview_01);
        age = ViewUtil.$(view,R.id.id_include_textview_02);
        plan = ViewUtil.$(view,R.id.id_include_textview_03);
        date = ViewUtil.$(view,R.id.id_include_textview_04);
        content = ViewUtil.$(view,R.id.id_include_textview_05);
        content_all = ViewUtil.$(view,R.id.id_include_textview_06);
        topic = ViewUtil.$(view,R.id.tvw_topic);
        city = ViewUtil.$(view,R.id.id_my_city);
        level = ViewUtil.$(view,R.id.id_my_level);
        img_stick = ViewUtil.$(view,R.id.id_img_stick);
        ly_share_lable = ViewUtil.$(view,R.id.id_linearlayout_lable);
        bgGroup = ViewUtil.$(view,R.id.id_include_bloodsugargroup_01);
        picGroup = ViewUtil.$(view,R.id.id_include_picturegroup_01);
        videoGroup = ViewUtil.$(view,R.id.id_inculde_video_layout);
        mVideoImage = ViewUtil.$(view,R.id.id_inculde_video_image);
        tv_weight = (TextView)ViewUtil.$(view,R.id.id_textview_05);
        tv_cho = (TextView)ViewUtil.$(view,R.id.id_textview_01);
        tv_energy = (TextView)ViewUtil.$(view,R.id.id_textview_04);
        tv_fat = (TextView)ViewUtil.$(view,R.id.id_textview_03);
        tv_protein = (TextView)ViewUtil.$(view,R.id.id_textview_02);
        tv_more = (TextView)ViewUtil.$(view,R.id.id_textview_06);
        // The more link uses the holder itself as listener, not the guest decorator that wraps the
        // other taps below.
        tv_more.setOnClickListener(this);
        tv_weight_title = (TextView)ViewUtil.$(view,R.id.id_textview_05_1);
        tv_cho_title = (TextView)ViewUtil.$(view,R.id.id_textview_01_1);
        tv_energy_title = (TextView)ViewUtil.$(view,R.id.id_textview_04_1);
        tv_fat_title = (TextView)ViewUtil.$(view,R.id.id_textview_03_1);
        tv_protein_title = (TextView)ViewUtil.$(view,R.id.id_textview_02_1);

        ly_show = (LinearLayout)ViewUtil.$(view,R.id.id_ly_element);
        ly_plate = (LinearLayout)ViewUtil.$(view,R.id.id_ly_plate);
        mPiechart = (PieChart)ViewUtil.$(view,R.id.id_element_piechart);

        recyclerView = (RecyclerView) ViewUtil.$(view,R.id.id_recyclerview);
        // Both lists scroll horizontally; the nutrient list gets its adapter in refreshPlate and
        // the recipe list gets one there too.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recyclerview_element = (RecyclerView) ViewUtil.$(view,R.id.id_recyclerview_element);
        recyclerview_element.setLayoutManager(new WrapContentLinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));


        patient_yearTv = (TextView) ViewUtil.$(view,R.id.id_patient_year_tv);

        // One decorator instance wraps this holder, so every view registered with it still reaches
        // onClick, which tells views apart by reference.
        GuestOnClickListenerDecorator onClickListener = new GuestOnClickListenerDecorator(this);
        icon.setOnClickListener(onClickListener);
        // NEW_TASK is set because the context here need not be an Activity, and Android needs that
        // flag to start an Activity from a non-Activity context.
        vip_level.setOnClickListener(v ->{
            Intent intent = WebActivityTest.createIntoIntent(context, CommonTools.myMemberCenterUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
        nickName.setOnClickListener(onClickListener);
        // The whole row's long press goes through the guest decorator, while the text's long press
        // below calls onLongClick directly.
        view.setOnLongClickListener(new GuestOnLongClickListenerDecorator(this));
        identity.setOnClickListener(onClickListener);
        content.setOnClickListener(onClickListener);
        content.setOnLongClickListener(this);
        content_all.setOnClickListener(onClickListener);

        topic.setOnClickListener(onClickListener);
        level.setOnClickListener(onClickListener);
        // The two video views get their own decorator instances; onClick matches them by view id,
        // not by field reference.
        view.findViewById(R.id.id_include_video_click).setOnClickListener(new GuestOnClickListenerDecorator(this));
        view.findViewById(R.id.id_inculde_video_image).setOnClickListener(new GuestOnClickListenerDecorator(this));
        // With no fragment set, the context is cast to AppActivity, so this holder must then be
        // created with such an Activity or the cast throws.
        mCommunityVoteViewIncluder = new CommunityVoteViewIncluder(view.findViewById(R.id.app_vote_content_group),
                null != fragment ? fragment.getChildFragmentManager() : ((AppActivity) context).getSupportFragmentManager());
        // The tap opens an H5 page by a fixed numeric id, wrapped in the guest decorator like the
        // other taps.
        peflowTv.setOnClickListener(new GuestOnClickListenerDecorator(v -> {
            WebH5Activity.into(mContext,4066);
        }));
        return view;
    }
    @Override
    public boolean onLongClick(final View v) {
        final SSTDeployHelper memberHelper = Config.User.createMemberHelper();
       final ShareDialog dialogUtils;
        if(mData.memberId() == memberHelper.get("memberID", 0L)){
            dialogUtils = new ShareDialog(mContext,1);
        }else {
            dialogUtils = new ShareDialog(mContext,2);
        }
        dialogUtils.show();
        // The callbacks are attached after show, and each one dismisses the dialog when it
        // finishes.
        dialogUtils.setClicklistener(new ShareDialog.Operation() {
            @Override
            public void delete() {
                // Deletion runs in the background, so the dialog closes at once without waiting
                // for the server's answer.
                netWork();
                dialogUtils.dismiss();
            }

            @Override
            public void copy() {
                // Copies the post's content as it is returned by mData.content(), then shows the
                // success hint.
                if (null != v) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mData.content());
                    THintUtil.t(mContext, ResourcesUtil.getString(R.string.copy_successfully));
                }
                dialogUtils.dismiss();
            }

            @Override
            public void report() {
                // Ownership is checked again here, so a member cannot report their own post even
                // in mode 1; instead they get a toast.
                if (mData.memberId() != memberHelper.get("memberID", 0L)) {
                    final ShareReportDialog dialogReportUtils = new ShareReportDialog(mContext);
                    dialogReportUtils.show();
                    dialogReportUtils.setClicklistener(new ShareReportDialog.Operation() {
                        @Override
                        public void report(final String info) {
                            // A report type of 0 skips the submission, but the report dialog still
                            // closes on the line after this block.
                            if (dialogReportUtils.getType() != 0) {
                                ThreadUtil.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Built and submitted on a worker thread with the chosen
                                        // type, the text, the post id, the author id, the entered
                                        // reason and a fixed 1.
                                        ReportProtocol reportProtocol = new ReportProtocol(mContext,
                                                dialogReportUtils.getType(), mData.content().toString(), mData.id(), mData.memberId(), info,1);
                                        boolean success = reportProtocol.submit();
                                        if (success) {
                                            THintUtil.t(ResourcesUtil.getString(R.string.report_successfully));
                                        } else {
                                            // Appending "" turns a null server message into the
                                            // text "null" rather than throwing.
                                            THintUtil.t(reportProtocol.getDataPackage().message + "");
                                        }
                                    }
                                });
                            }
                            dialogReportUtils.dismiss();
                        }
                    });
                } else {
                    ToastUtils.show(ResourcesUtil.getString(R.string.do_not_report_yourself));
                }
                dialogUtils.dismiss();
            }
        });
        return super.onLongClick(v);
    }

    /**
     * Sends the delete request off the main thread, and only on success switches to the UI thread
     * through the context, which must therefore be an Activity.
     */
    private void netWork() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetDeleteShareProtocol getDeleteShareProtocol = new GetDeleteShareProtocol(mContext,mData.id());
                boolean isSuccess = getDeleteShareProtocol.submit();
                if (isSuccess){
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With tag 1 the Activity is given RESULT_OK, held for 500 ms, then
                            // finished, so the screen that opened it can see the deletion.
                            if (tag == 1){
                                ((Activity) mContext).setResult(Activity.RESULT_OK);
                                SystemClock.sleep(500);
                                ((Activity) mContext).finish();
                            }else {
                                // mData is cast to NewShareBean for the removal, so in this branch
                                // the bound data must be that type.
                                if (newShareAdapter instanceof NewShareAdapter) {
                                    ((NewShareAdapter) newShareAdapter).remove((NewShareBean) mData);
                                }else if (newShareAdapter instanceof FoucsShareAdapter){
                                    ((FoucsShareAdapter) newShareAdapter).remove((NewShareBean) mData);
                                }
                            }
                        }
                    });
                }else {
                    // On failure only the server message is shown; the row and the adapter stay as
                    // they were.
                    THintUtil.t(getDeleteShareProtocol.getDataPackage().message+"");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap before any data is bound, or with no view, does nothing.
        if(null == v || null == mData){
            return;
        }
        // Another member's anonymous post shows a toast and stops, while the member's own posts
        // always open the profile screen, anonymous or not.
        if(v == icon || v == nickName){
            if(mData.memberId() != Config.User.memberID()){
                if(mData.is_anonymous() == 1){
                    AnonymityToast.makeText(mContext, mContext.getString(R.string.share_anonymity_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            UserInfoEnterLogic.enterUserInfoLauncher(mContext, mData.memberId());
        }else if(v == identity){
            Identification.into(mContext,2);
        }else if(v == content_all && tag != 1){
            if (flag) {
                flag = false;
                content.setMaxLines(100);
                content_all.setText(ResourcesUtil.getString(R.string.common_collapse));
            }else {
                flag = true;
                content.setMaxLines(5);
                content.setText(content.getText());
                content_all.setText(ResourcesUtil.getString(R.string.common_expand));
            }
        }else if (v == topic){
            // The topic view is hidden in refresh when getTopic() is null, so a tap here finds a
            // topic in place.
            TopicDetailActivity.into(mContext,mData.getTopic().topicId);
        }else if (v == content && tag != 1){
            Intent intent = PostedDetailAty.createIntent(mContext, mData.id());
            mContext.startActivity(intent);
        }
        // This is a separate if, not part of the chain above, so it is checked after that chain
        // whatever it matched.
        if (v == level){
            WebH5Activity.into(mContext,4007);
        }
        // Matched by id because the two video views are not kept as fields; the post id is cast to
        // int for the player.
        if (v.getId() == R.id.id_include_video_click || v.getId() == R.id.id_inculde_video_image) {
            ShortVideoPlayActivity.Companion.start(mContext, (int) mData.id(), ActionSourceType.COMMUNITY_SQUARE, PageCode.PEER_HUMOR_LIST);
            return;
        }
        // Toggles the nutrient panel. Carbohydrate keeps the same color in both states, while
        // protein and fat switch between grey and their own colors.
        if (v == tv_more){
            if (isPlateShowMore) {
                isPlateShowMore = false;
                ly_show.setVisibility(View.GONE);
                tv_more.setText(ResourcesUtil.getString(R.string.common_more));

                tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
                tv_cho.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein_title.setTextColor(Color.parseColor("#6a6a6a"));
                tv_protein.setTextColor(Color.parseColor("#6a6a6a"));
                tv_fat_title.setTextColor(Color.parseColor("#6a6a6a"));
                tv_fat.setTextColor(Color.parseColor("#6a6a6a"));



            }else {
                isPlateShowMore = true;
                ly_show.setVisibility(View.VISIBLE);
                tv_more.setText(ResourcesUtil.getString(R.string.common_collapse));

                tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
                tv_cho.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein_title.setTextColor(Color.parseColor("#A2D352"));
                tv_protein.setTextColor(Color.parseColor("#A2D352"));
                tv_fat_title.setTextColor(Color.parseColor("#02C3DA"));
                tv_fat.setTextColor(Color.parseColor("#02C3DA"));
            }
        }


    }

    private TextView topic;
    private LinearLayout ly_plate;
    private LinearLayout ly_show;
    private PieChart mPiechart;

    @Override
    public void refresh() {
        // Runs outside the try below, so an exception here stops refresh before anything else is
        // bound.
        mCommunityVoteViewIncluder.show(mData.memberId(), mData.id(), mData.getVoteStatistics());
        // The meal panel and its sums are built only when the post has at least one food record.
        if (((ShareDisplayInfo)mData).foodCalcList().size() > 0) {
            ly_plate.setVisibility(View.VISIBLE);
            refreshPlate();
        }else {
            ly_plate.setVisibility(View.GONE);
        }
        // If any step below throws, the remaining steps are skipped; the catch block does nothing.
        try {
            showCity2(mData);
            age.setText(mData.age());
            gendar.setGender(mData.gendar());
            date.setText(mData.date());
            plan.setText(mData.plan());
            // The level number is shown with a fixed prefix, so level 3 reads "LV3".
            level.setText("LV"+mData.level());
            peflowTv.setText(mData.peflowStatus());
            // The status line is hidden when the text is null or empty, and shown otherwise.
            if(TextUtils.isEmpty(mData.peflowStatus()))
            {
                peflowTv.setVisibility(View.GONE);
            }
            else
            {
                peflowTv.setVisibility(View.VISIBLE );
            }
            //设置话题
            ShareTopicBean topic = mData.getTopic();
            // An empty or missing title hides the topic chip and clears its text and background,
            // so nothing is left over from the previous post.
            if (topic == null || TextUtils.isEmpty(topic.title)) {
                this.topic.setText("");
                this.topic.setBackgroundDrawable(null);
                this.topic.setVisibility(View.GONE);
            } else {
                this.topic.setText(topic.getFormatTitle());
                this.topic.setVisibility(View.VISIBLE);
            }
            // Only the lowest bit of is_top is tested: 1 and 3 show the pin, while 0 and 2 hide
            // it.
            if((mData.is_top()&1) != 0)
            {
                img_stick.setVisibility(View.VISIBLE);
            }
            else
            {
                img_stick.setVisibility(View.GONE);
            }
            // The text is built in order: @-mention spans first, then the issue marker when
            // isIssue() is true, then the post content.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.clear();
            //首先分析@用户
            SpannableStringBuilder atUser = AnalysisAtUserUtil.atUser(mContext, ((ShareDisplayInfo) mData).ats(), this.content);
            spannableStringBuilder.insert(0,atUser);

            if (mData.isIssue()){
                AnalysisEmojiUtil.outIssue(mContext,spannableStringBuilder);
            }
            spannableStringBuilder.append(mData.content());
            content.setText(spannableStringBuilder);
            // URL parsing runs after setText on the same builder, so it works on the text already
            // put together.
            AnalysisUrlUtil.getUrl(mContext,content,spannableStringBuilder,mData.rc_code());
            // post() runs after layout, so getLineCount reflects the real width. For example,
            // seven lines are cut to five and the expand link shows, while four lines hide the
            // link.
            if (tag != 1){
                flag = true;
                content_all.setText(ResourcesUtil.getString(R.string.common_expand));
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        if (content.getLineCount() > 5){
                            content.setMaxLines(5);
                            content_all.setVisibility(View.VISIBLE);
                        }else{
                            content_all.setVisibility(View.GONE);
                        }
                    }
                });
            }else {
                // With tag 1 the full text always shows and there is no expand link.
                content_all.setVisibility(View.GONE);
            }

            // The nutrient panel's state comes from isPlateShowMore, which refresh does not reset,
            // so a reused row keeps the last toggled state.
            if (isPlateShowMore) {
                ly_show.setVisibility(View.VISIBLE);
                tv_more.setText(ResourcesUtil.getString(R.string.common_collapse));

                tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
                tv_cho.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein_title.setTextColor(Color.parseColor("#A2D352"));
                tv_protein.setTextColor(Color.parseColor("#A2D352"));
                tv_fat_title.setTextColor(Color.parseColor("#02C3DA"));
                tv_fat.setTextColor(Color.parseColor("#02C3DA"));
            }else {
                ly_show.setVisibility(View.GONE);
                tv_more.setText(ResourcesUtil.getString(R.string.common_more));


                tv_cho_title.setTextColor(Color.parseColor("#f6ab36"));
                tv_cho.setTextColor(Color.parseColor("#f6ab36"));
                tv_protein_title.setTextColor(Color.parseColor("#6a6a6a"));
                tv_protein.setTextColor(Color.parseColor("#6a6a6a"));
                tv_fat_title.setTextColor(Color.parseColor("#6a6a6a"));
                tv_fat.setTextColor(Color.parseColor("#6a6a6a"));
            }


            // Sorts the list in place, newest first, before the blood-sugar group reads it.
            sort(((ShareDisplayInfo)mData).bgs());
            bgGroup.setData(((ShareDisplayInfo)mData).bgs());

            if(((ShareDisplayInfo)mData).pics().size() == 0){
                picGroup.setVisibility(View.GONE);
            }else {
                picGroup.setVisibility(View.VISIBLE);
                picGroup.setData(((ShareDisplayInfo)mData).pics());
            }
            // Only the first entry of the video list is used, for both the visibility check and
            // the cover.
            List<ShareEntry.VideoInfo> picList = ((ShareDisplayInfo)mData).videoList();
            // Clears the earlier cover request and image, so a load started for a previous post
            // cannot land in this reused row.
            if (videoCoverTarget != null) {
                Glide.with(mVideoImage).clear(videoCoverTarget);
                mVideoImage.setImageDrawable(null);
                videoCoverTarget = null;
            }
            // The video block hides when the list is null or empty, or when the first entry's
            // status is 0.
            if (picList == null || picList.size() == 0 || picList.get(0).status == 0) {
                videoGroup.setVisibility(View.GONE);
            } else {
                videoGroup.setVisibility(View.VISIBLE);
                // The target is kept in videoCoverTarget so the next refresh can cancel it.
                videoCoverTarget = Glide.with(mVideoImage).load(picList.get(0).cover_url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();
                        // A portrait cover, for example 720x1280 on a 1080-wide screen, gets a
                        // width of 540; a landscape or square cover gets the full 1080.
                        // calculateNewHeight then gives the height for that width.
                        if (h > w) {
                            int sceenWidth = DeminUtils.getSceenWidth(mContext)/2;
                            int newHeight = GlideHelper.calculateNewHeight(w, h, sceenWidth);
                            videoGroup.setLayoutParams(new LinearLayout.LayoutParams(sceenWidth, newHeight));
                        } else {
                            int sceenWidth = DeminUtils.getSceenWidth(mContext);
                            int newHeight = GlideHelper.calculateNewHeight(w, h, sceenWidth);
                            videoGroup.setLayoutParams(new LinearLayout.LayoutParams(sceenWidth, newHeight));
                        }
                        mVideoImage.setImageDrawable(resource);
                    }
                });
            }

            // Old labels are removed first because the holder is reused, and adding to the
            // container again would pile them up.
            ly_share_lable.removeAllViews();
            if (((ShareDisplayInfo) mData).shareLable().size() != 0) {
                ly_share_lable.setVisibility(View.VISIBLE);
                for (int i = 0; i < ((ShareDisplayInfo) mData).shareLable().size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setText("" + ((ShareDisplayInfo) mData).shareLable().get(i).toString());
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);//设置字体大小
                    textView.setBackgroundResource(R.drawable.bg_stick);
                    //根据内容  自适应 高宽
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The two-pixel left margin spaces each label from the one before it.
                    layoutParams.leftMargin = 2;
                    textView.setLayoutParams(layoutParams);
                    ly_share_lable.addView(textView);
                }
            } else {
                ly_share_lable.setVisibility(View.GONE);
            }

            // The anonymous label is added after the others and makes the container visible, even
            // when the post has no other labels.
            if (mData.is_anonymous() == 1) {
                ly_share_lable.setVisibility(View.VISIBLE);
                TextView textView = new TextView(mContext);
                textView.setText("" + mContext.getString(R.string.share_anonymity));
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);//设置字体大小
                textView.setBackgroundResource(R.drawable.bg_stick);
                //根据内容  自适应 高宽
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = 2;
                textView.setLayoutParams(layoutParams);
                ly_share_lable.addView(textView);
            }
            // Only other members' anonymous posts are masked. The vip badge's pending Glide load
            // is cleared before its image is emptied, so a late result cannot fill it.
            if(mData.memberId() != Config.User.memberID()){
                if(mData.is_anonymous() == 1){
                    nickName.setText(mContext.getString(R.string.share_anonymity_user));
                    Glide.with(vip_level).clear(vip_level);
                    vip_level.setImageDrawable(null);
                    icon.setImageResource(R.drawable.icon_anonymity);
                }else {
                    nickName.setText(mData.nickName());
                    GlideWrapper.showImageOfCircle(mContext, icon, mData.icon());
                    Log.d("TAG", "refresh: name = " + mData.nickName());
                    Log.d("TAG", "refresh: shopVipImg = " + mData.shopVipImg());
                    GlideWrapper.showImageOfRectNoPlaceholder(mContext,vip_level,mData.shopVipImg());
                }
            }else {
                nickName.setText(mData.nickName());
                GlideWrapper.showImageOfCircle(mContext, icon, mData.icon());
                Log.d("TAG", "refresh: name = " + mData.nickName());
                Log.d("TAG", "refresh: shopVipImg = " + mData.shopVipImg());
                GlideWrapper.showImageOfRectNoPlaceholder(mContext,vip_level,mData.shopVipImg());
            }
            int type;
            // A nonzero applyRoleStatus takes priority over identity, both for the badge and for
            // the type passed to the plan and patient-year display.
            if(mData.applyRoleStatus() != 0){
                identity.isApplyOfficial(true);
                identity.setType(mData.applyRoleStatus());
                type = mData.applyRoleStatus();
            }else{
                identity.isApplyOfficial(false);
                identity.setType(mData.identity());
                type = mData.identity();
            }
            // Another member's anonymous post hides the profile details, and every other case
            // rebuilds them from type.
            if(mData.memberId() != Config.User.memberID() && mData.is_anonymous() == 1){
                hidePlan();
            }else {
                identity.setVisibility(View.VISIBLE);
                PlanHelper.optionDisplay(type, identity, ly_plan, level, age, gendar, null);
                PatientYearKits.disposeDisplay(patient_yearTv,type,mData.patient_year());
            }
        }catch (Exception e ){
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the city's space in the layout. The text is read from
     * mData, which is the same object refresh passes in.
     */
    private void showCity2(ShareDisplayInfo shareDisplayInfo) {
        if (shareDisplayInfo.is_anonymous() == 1) {
            city.setVisibility(View.INVISIBLE);
        } else if (TextUtils.isEmpty(shareDisplayInfo.same_city_name())) {
            city.setVisibility(View.INVISIBLE);
        } else {
            city.setVisibility(View.VISIBLE);
            city.setText(mData.same_city_name());
        }
    }
    /**
     * Sums each nutrient over every food record of the post, then fills the pie chart, the four
     * headline values, the nutrient list and the recipe list.
     */
    protected void refreshPlate(){
        double cho = 0.0,energy = 0.0,cholesterol = 0.0,fat = 0.0,
                protein = 0.0,fiber = 0.0,calcium = 0.0,copper= 0.0,gi= 0.0,gl= 0.0,niacin = 0.0,iron= 0.0,
                kalium= 0.0,magnesium= 0.0,manganese= 0.0,natrium= 0.0,selenium= 0.0,carotene= 0.0,
                vitamin_a= 0.0,vitamin_c= 0.0,vitamin_d= 0.0,vitamin_e= 0.0,thiamine= 0.0,lactoflavin= 0.0,
                iodine= 0.0,zinc= 0.0,phosphor= 0.0;
        List<OtherElementBean> mList = new ArrayList<>();
        int weight = 0;
        for (int i = 0;i < ((ShareDisplayInfo) mData).foodCalcList().size();i++){
            FoodCalcBean bean = ((ShareDisplayInfo) mData).foodCalcList().get(i);
            // The weight is kept as an int, so the total is shown without decimals, for example
            // "350g".
            weight += bean.weight;
            cho += bean.carbohydrate;
            energy +=bean.energy;
            fat += bean.fat;
            protein +=bean.protein;
            fiber += bean.fiber;
            cholesterol += bean.cholesterol;
            calcium += bean.calcium;
            copper += bean.copper;
            gi +=bean.gi;
            gl +=bean.gl;
            niacin +=bean.niacin;
            iron +=bean.iron;
            kalium +=bean.kalium;
            magnesium +=bean.magnesium;
            manganese +=bean.manganese;
            natrium +=bean.natrium;
            selenium +=bean.selenium;
            carotene +=bean.carotene;
            vitamin_a +=bean.vitamin_a;
            vitamin_c +=bean.vitamin_c;
            vitamin_d +=bean.vitamin_d;
            vitamin_e +=bean.vitamin_e;
            thiamine +=bean.thiamine;
            lactoflavin +=bean.lactoflavin;
            iodine += bean.iodine;
            zinc += bean.zinc;
            phosphor += bean.phosphor;
        }
        mList.clear();
        // The nutrient list has a fixed order and fixed units, and it goes to
        // OtherElementItemAdapter in that order.
        mList.add(new OtherElementBean(fiber,"膳食纤维","g"));
        mList.add(new OtherElementBean(vitamin_a,"维生素A","μg"));
        mList.add(new OtherElementBean(vitamin_c,"维生素C","mg"));
        mList.add(new OtherElementBean(vitamin_d,"维生素D","mg"));
        mList.add(new OtherElementBean(vitamin_e,"维生素E","mg"));
        mList.add(new OtherElementBean(carotene,"胡萝卜素","μg"));
        mList.add(new OtherElementBean(thiamine,"维生素B1","mg"));
        mList.add(new OtherElementBean(lactoflavin,"维生素B2","mg"));
        mList.add(new OtherElementBean(niacin,"烟酸","mg"));
        mList.add(new OtherElementBean(cholesterol,"胆固醇","mg"));
        mList.add(new OtherElementBean(magnesium,"镁","mg"));
        mList.add(new OtherElementBean(calcium,"钙","mg"));
        mList.add(new OtherElementBean(iron,"铁","mg"));
        mList.add(new OtherElementBean(zinc,"锌","mg"));
        mList.add(new OtherElementBean(copper,"铜","mg"));
        mList.add(new OtherElementBean(manganese,"锰","mg"));
        mList.add(new OtherElementBean(kalium,"钾","mg"));
        mList.add(new OtherElementBean(phosphor,"磷","mg"));
        mList.add(new OtherElementBean(natrium,"钠","mg"));
        mList.add(new OtherElementBean(selenium,"硒","μg"));
        mList.add(new OtherElementBean(iodine,"碘","μg"));

        // Angles come from each share of carbs, protein and fat. With 2, 2 and 3 g, the total is
        // 7, carbs and protein are each cut to 102, and fat gets the rest, 156. If all three are
        // zero, 0/0 is NaN, which casts to 0, so fat gets all 360.
        double total = cho + fat + protein;
        int choAngle = (int) (cho / total * 360);
        int proteinAngle = (int) (protein /total * 360);
        int fatAngle = 360 - choAngle -proteinAngle;
        mPiechart.setAngles(fatAngle,proteinAngle ,choAngle);

        tv_weight_title.setText(ResourcesUtil.getString(R.string.total));
        tv_weight.setText(weight+"g");
        tv_cho_title.setText(ResourcesUtil.getString(R.string.app_ai_food_notrition_carbohydrate));
        // The pattern keeps one decimal place: 12.34 shows as "12.3g" and 0 as "0.0g".
        tv_cho.setText(new DecimalFormat("######0.0").format(cho) + "g");
        tv_energy_title.setText(ResourcesUtil.getString(R.string.app_ai_food_notrition_energy));
        tv_energy.setText(new DecimalFormat("######0.0").format(energy) + ResourcesUtil.getString(R.string.kcal));
        tv_fat_title.setText(ResourcesUtil.getString(R.string.app_ai_food_notrition_fat));
        tv_fat.setText(new DecimalFormat("######0.0").format(fat) + "g");
        tv_protein_title.setText(ResourcesUtil.getString(R.string.app_ai_food_notrition_protein));
        tv_protein.setText(new DecimalFormat("######0.0").format(protein) + "g" );

        // New adapters are made on every refresh, so no list state from a previous post carries
        // over.
        OtherElementItemAdapter otherElementItemAdapter = new OtherElementItemAdapter(mContext,mList);
        recyclerview_element.setAdapter(otherElementItemAdapter);


        // The recipe adapter gets the raw food records together with the author's id.
        ShareMealRecipesItemAdapter adapter = new ShareMealRecipesItemAdapter(mContext,((ShareDisplayInfo) mData).foodCalcList(),mData.memberId());
        recyclerView.setAdapter(adapter);
    }

    /**
     * 隐藏计划
     */
    private  void hidePlan(){
        ly_plan.setVisibility(View.GONE);
        level.setVisibility(View.GONE);
        age.setVisibility(View.GONE);
        gendar.setVisibility(View.GONE);
        identity.setVisibility(View.GONE);
        patient_yearTv.setVisibility(View.GONE);
    }


    private ImageView vip_level;

    private LinearLayout ly_plan;
    private TextView peflowTv;
    private RecyclerView recyclerview_element;
    private View videoGroup;
    private ImageView mVideoImage;
    /**
     * Kept so the next refresh can cancel a cover load that is still pending for this row.
     */
    private SimpleTarget<Drawable> videoCoverTarget;
    private CommunityVoteViewIncluder mCommunityVoteViewIncluder;
    private TextView tv_weight_title;
    private TextView tv_cho_title;
    private TextView tv_energy_title;
    private TextView tv_fat_title;
    private TextView tv_protein_title;
    /**
     * True while the nutrient panel is open; changed only by the more link, and applied again on
     * each refresh.
     */
    private boolean isPlateShowMore = false;
    private TextView patient_yearTv;

    @Override
    public void setData(ShareDisplayInfo shareDisplayInfo) {
        super.setData(shareDisplayInfo);
    }


    /**
     * @param list 血糖
     *             对血糖进行排序
     */
    public void sort(List<ShareBloodSugarBean> list) {
        //防止传递的参数为null
        if (list == null || list.size() == 0) {
            return;
        }
        //进行排序
        Collections.sort(list, new Comparator<ShareBloodSugarBean>() {
            // Sorts in descending order of dateline: inputs of 100, 300 and 200 come out as 300,
            // 200, 100, and equal timestamps compare as 0.
            public int compare(ShareBloodSugarBean arg0, ShareBloodSugarBean arg1) {
                //进行两个时间戳的比较
                long timeStart = arg0.dateline();
                long timeEnd = arg1.dateline();
                // 按时间戳排序
                if (timeEnd > timeStart) {
                    return -1;
                } else if (timeEnd == timeStart) {
                    return 0;
                }
                return 1;
            }
        });
    }

}
