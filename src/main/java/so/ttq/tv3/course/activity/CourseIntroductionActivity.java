/*
 * Shows a course's introduction page. On each resume it fetches the course summary and the comment
 * list on background threads, then fills the title, banner, lesson counts, HTML description,
 * lesson list and comments on the UI thread. The parsed summary is kept in courseSummaryBean,
 * which the share menu, the click handlers and the buy paths read, so most of them check it for
 * null first. For an unpaid course, the stored VIP flags of the member decide which buy and VIP
 * buttons appear and where they lead. rc_code from the launching intent is passed through to the
 * purchase screen.
 */
package so.ttq.tv3.course.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.belbefen.ttq.modules.user.constants.VIP;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.VipConfig;
import so.ttq.activites.WebActivityTest;
import so.ttq.helper.ShareHelper;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.CourseLeaveWordSelectAdapter;
import so.ttq.tv3.course.adapter.CourseListAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseLeaveWordBean;
import so.ttq.tv3.course.bean.CourseSummaryBean;
import so.ttq.tv3.course.bean.ShareLinkBean;
import so.ttq.tv3.course.protocol.GetCourseCommentListProtocol;
import so.ttq.tv3.course.protocol.GetCourseShareLinkProtocol;
import so.ttq.tv3.course.protocol.GetCourseSummaryProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.utils.SystemBarTintManager;
import so.ttq.utils.THintUtil;
import so.ttq.v3.activites.photo.preview.PhotoPreviewActivity;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttqv2.constants.Cache;

public class CourseIntroductionActivity extends AppActivity implements View.OnClickListener {

    /**
     * Course to show; -1 means the launching intent carried none.
     */
    private long course_id;

    /**
     * Last summary parsed from the server; null until the first successful fetch, and replaced on
     * every resume.
     */
    private CourseSummaryBean courseSummaryBean;

    private TextView tv_course_title, tv_course_count, tv_course_count_hint, tv_course_student_count;
    private ImageView img_course_banner;
    private RecyclerView rc_course_list, rc_course_comment;

    private WebView wb_course_desc;
    private LinearLayout ly_course_item_leave_word, ly_no_buy;

    private Dialog dialog;
    private Button bt_study, bt_try, bt_buy, bt_class_see;
    private Button mVipBuyBtn;

    private ShareHelper shareHelper;
    /**
     * When true, showUi opens the course details once, a second after the summary first renders;
     * it is then reset so later resumes don't open them again.
     */
    private boolean isBuy;

    /**
     * Code supplied only through enterIntent and passed unchanged to CourseBuyActivity; null when
     * the page is started through into.
     */
    private String rc_code;

    /**
     * CLEAR_TOP reuses an instance already in the task instead of stacking a new one, and NEW_TASK
     * lets the call work from a non-activity Context.
     */
    public static void into(Context mContext, long course_id) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseIntroductionActivity.class);
        intent.putExtra("course_id", course_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Same as the other into, plus isBuy, so the page jumps to the course details once the summary
     * is shown.
     */
    public static void into(Context mContext, long course_id, boolean isBuy) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseIntroductionActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("isBuy", isBuy);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returns, rather than starts, an intent with no launch flags, for callers that start it
     * themselves.
     */
    public static Intent enterIntent(Context context, long courseId, String rcCode) {
        Intent intent = new Intent(context, CourseIntroductionActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("rc_code", rcCode);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_share, menu);
        return true;
    }

    /**
     * A share link is fetched only once the summary has loaded, because the share call also uses
     * the course title from courseSummaryBean.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_1) {
            if (courseSummaryBean != null) {
                getShareLink();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 布局浸入到半透明状态栏当中，实现沉浸效果
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        //创建 SystemBarTintManager 实例
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        //激活状态栏
        tintManager.setStatusBarTintEnabled(true);
        //设置状态栏颜色
        tintManager.setStatusBarTintResource(android.R.color.transparent);

        // -1 is the fallback when the course_id extra is absent; finish() then closes the page,
        // though the rest of onCreate still runs.
        course_id = getIntent().getLongExtra("course_id", -1);
        if (course_id == -1) {
            finish();
        }
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        rc_code = getIntent().getStringExtra("rc_code");
        // One progress dialog, reused by every summary fetch.
        dialog = new ProgressBarDialog(this);
        setContentView(R.layout.activity_course_introduction);
        setTitleText("");
        mVipBuyBtn = findViewById(R.id.app_vip_buy_btn);
        // Hidden until internalShowVipUi decides the VIP offer applies.
        mVipBuyBtn.setVisibility(View.GONE);
        init();
    }

    /**
     * Opens the membership page in a web view. The four attribution values from Cache are appended
     * only when all four are non-empty; channel id a, source id b, channel type c and source type
     * d give url?channel_id=a&source_id=b&channel_type=c&source_type=d, while one empty value
     * leaves the bare URL.
     */
    private void internalEnterJoinVip() {
        String url = VIP.memberBecomeUrl();
        if (!Cache.INSTANCE.getChannelId().isEmpty() && !Cache.INSTANCE.getSourceId().isEmpty() && !Cache.INSTANCE.getChannelType().isEmpty() && !Cache.INSTANCE.getSourceType().isEmpty()) {
            url = url + "?channel_id=" + Cache.INSTANCE.getChannelId() + "&source_id=" + Cache.INSTANCE.getSourceId() + "&channel_type=" + Cache.INSTANCE.getChannelType() + "&source_type=" + Cache.INSTANCE.getSourceType();
        }

        startActivity(WebActivityTest.createIntoIntent(this, url, ""));
    }

    /**
     * Opens the membership renewal page; used when the stored VIP level marks an expired
     * membership.
     */
    private void internalEnterRenewVip() {
        startActivity(WebActivityTest.createIntoIntent(this, VIP.memberRenewUrl(), ""));
    }

    /**
     * Binds the views and sets up the two lists; nothing is filled until showUi and the comment
     * callback run.
     */
    private void init() {
        rc_course_list = findViewById(R.id.recyclerview_course_list);
        rc_course_list.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rc_course_list.addItemDecoration(new RecycleViewDivider(this, 1, 1, Color.parseColor("#eeeeee")));
        // Nested scrolling is off on both lists so they move with the enclosing page instead of
        // scrolling on their own.
        rc_course_list.setNestedScrollingEnabled(false);

        rc_course_comment = findViewById(R.id.recyclerview_course_comment);
        rc_course_comment.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rc_course_comment.setNestedScrollingEnabled(false);
        ly_course_item_leave_word = findViewById(R.id.ly_course_item_leave_word);
        ly_no_buy = findViewById(R.id.ly_no_buy);

        bt_study = findViewById(R.id.button_study);
        bt_study.setOnClickListener(this);
        bt_try = findViewById(R.id.button_try);
        // internalShowVipUi may later replace this listener on bt_buy, and the replacement then
        // handles taps instead of onClick.
        bt_buy = findViewById(R.id.button_buy);
        bt_try.setOnClickListener(this);
        bt_buy.setOnClickListener(this);

        bt_class_see = findViewById(R.id.bt_class_see);
        bt_class_see.setOnClickListener(this);
        tv_course_title = findViewById(R.id.tv_course_title);

        img_course_banner = findViewById(R.id.img_course_banner);
        tv_course_count = findViewById(R.id.tv_course_count);
        tv_course_count_hint = findViewById(R.id.tv_course_count_hint);
        tv_course_student_count = findViewById(R.id.tv_course_student_count);

        wb_course_desc = findViewById(R.id.wb_course_desc);
    }


    /**
     * Refetches the summary and the comments every time the page returns to the foreground, so pay
     * status and buttons reflect a purchase made on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCourseSummary();
        getCourseCommentList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_try) {
            CourseTryActivity.into(this, courseSummaryBean);
        } else if (v.getId() == R.id.button_study) {
            if (courseSummaryBean != null) {
                CourseDetailsActivity.into(this, courseSummaryBean.course_id);
            }
        } else if (v.getId() == R.id.button_buy) {
            if (courseSummaryBean != null) {
                CourseBuyActivity.into(this, courseSummaryBean, rc_code);
            }
        } else if (v.getId() == R.id.bt_class_see) {
            if (courseSummaryBean != null) {
                PhotoPreviewActivity.into(this, courseSummaryBean.course_class_plan_pic);
            }

        }
    }

    /**
     * Loads the summary off the main thread while the progress dialog shows. After the call
     * returns it gives up if the page is destroyed or finishing; otherwise, on the UI thread, it
     * dismisses the dialog and either stores and renders the parsed summary or shows the server
     * message and closes the page. A protocol exception only dismisses the dialog, so any earlier
     * summary stays on screen.
     */
    private void getCourseSummary() {
        dialog.show();
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCourseSummaryProtocol protocol = new GetCourseSummaryProtocol(course_id);
                try {
                    AppDataParcel parcel = null;
                    parcel = protocol.submit();
                    final AppDataParcel dataParcel = parcel;
                    // Checked after submit() returns, because the user may have left while the
                    // request was in flight.
                    if (isDestroyed()) {
                        return;
                    }
                    if (isFinishing()) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            if (dataParcel.isSucceed()) {
                                courseSummaryBean = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<CourseSummaryBean>() {
                                }.getType());
                                showUi(courseSummaryBean);
                            } else {
                                THintUtil.t(dataParcel.message());
                                finish();
                            }
                        }
                    });
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        if (!isDestroyed()) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Renders a summary. With 10 lessons planned and 10 published, the hint reads 总讲数 and the
     * count reads 10讲; with 6 of 10 published, they read 更新/总讲数 and 6/10讲.
     */
    private void showUi(CourseSummaryBean courseSummaryBean) {
        tv_course_title.setText(courseSummaryBean.course_title);
        GlideHelper.displayNormal(this, courseSummaryBean.course_banner, img_course_banner);
        if (courseSummaryBean.course_class_count == courseSummaryBean.course_class_count_plan) {
            tv_course_count_hint.setText("总讲数");
            tv_course_count.setText(courseSummaryBean.course_class_count_plan + "讲");
        } else {
            tv_course_count_hint.setText("更新/总讲数");
            tv_course_count.setText(courseSummaryBean.course_class_count + "/" + courseSummaryBean.course_class_count_plan + "讲");
        }
        tv_course_student_count.setText(courseSummaryBean.course_student_count + "人");
        // A CSS reset is put in front of the server HTML so it starts flush without the default
        // margins; with a null base URL the content loads as about:blank.
        wb_course_desc.loadDataWithBaseURL(null, "<style>*{margin: 0;padding: 0;}</style>"
                + courseSummaryBean.course_desc, "text/html", "utf-8", null);
        rc_course_list.setAdapter(new CourseListAdapter(this, courseSummaryBean.class_items));
        // A paid course (pay status 1) or a free one (fee 0) gets the study button; any other
        // course shows the buy area and the VIP options.
        if (courseSummaryBean.course_pay_status == 1 || courseSummaryBean.course_fee == 0) {
            bt_study.setVisibility(View.VISIBLE);
            ly_no_buy.setVisibility(View.GONE);
        } else {
            bt_study.setVisibility(View.GONE);
            ly_no_buy.setVisibility(View.VISIBLE);
            internalShowVipUi();
        }
        // isBuy is cleared before posting so that a later resume, which renders the summary again,
        // won't reopen the details; the one-second delay runs through the button's handler.
        if (isBuy) {
            isBuy = false;
            bt_study.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CourseDetailsActivity.into(CourseIntroductionActivity.this, course_id);
                }
            }, 1000);

        }
    }

    /**
     * Sets up the buy area for an unpaid course. The price button always shows the fee, but the
     * VIP branch runs only when the stored member data has vip_status 1 or VipConfig supports VIP.
     * vip_level then picks which buttons are visible, the VIP button text from the summary's
     * vip_tips, and where each tap leads: renewal, joining, or the ordinary purchase.
     */
    private void internalShowVipUi() {
        //底部按钮
        bt_buy.setText("¥" + courseSummaryBean.course_fee + "购买");
        SSTDeployHelper helper = Config.User.createMemberHelper();
        if (helper.get("vip_status", 0) == 1 || VipConfig.getInstance().isSupportVip()) {
            mVipBuyBtn.setVisibility(View.VISIBLE);
            // A vip_level outside the listed values matches no branch, so both buttons keep their
            // earlier text and listeners while the VIP button stays visible.
            int state = helper.get("vip_level", 0);
            if (-2 == state) {
                //已开通过Vip，过期
                bt_buy.setVisibility(View.VISIBLE);
                mVipBuyBtn.setText(courseSummaryBean.vip_tips.overdueVip);
                bt_buy.setOnClickListener((view -> internalNormallBuy()));
                mVipBuyBtn.setOnClickListener((view -> internalEnterRenewVip()));
            } else if (-1 == state) {
                //已经是终身Vip
                bt_buy.setVisibility(View.GONE);
                mVipBuyBtn.setText(courseSummaryBean.vip_tips.lifelongVip);
                mVipBuyBtn.setOnClickListener((view -> internalNormallBuy()));
            } else if (0 == state) {
                //从未开通过Vip
                bt_buy.setVisibility(View.VISIBLE);
                mVipBuyBtn.setText(courseSummaryBean.vip_tips.nonVip);
                bt_buy.setOnClickListener((view -> internalNormallBuy()));
                mVipBuyBtn.setOnClickListener((view -> internalEnterJoinVip()));
            } else if (1 == state) {
                //一年Vip
                bt_buy.setVisibility(View.GONE);
                mVipBuyBtn.setText(courseSummaryBean.vip_tips.onYearVIP);
                mVipBuyBtn.setOnClickListener((view -> internalNormallBuy()));
            } else if (3 == state) {
                //三年Vip
                bt_buy.setVisibility(View.GONE);
                mVipBuyBtn.setVisibility(View.VISIBLE);
                mVipBuyBtn.setText(courseSummaryBean.vip_tips.threeYearVip);
                mVipBuyBtn.setOnClickListener((view -> internalNormallBuy()));
            }
        }
    }

    /**
     * Shared purchase path for the price and VIP buttons; it passes rc_code on as onClick does.
     */
    private void internalNormallBuy() {
        if (courseSummaryBean != null) {
            CourseBuyActivity.into(CourseIntroductionActivity.this, courseSummaryBean, rc_code);
        }
    }

    /**
     * Requests a link of type "course" for this course on a background thread, parses the data
     * object into a ShareLinkBean and, unless the page is finishing, opens the share UI. An
     * unsuccessful reply or a protocol exception shows the user nothing.
     */
    private void getShareLink() {
        ThreadUtil.execute(new Runnable() {

            @Override
            public void run() {
                GetCourseShareLinkProtocol protocol = new GetCourseShareLinkProtocol("course", course_id + "");

                try {
                    AppDataParcel parcel = protocol.submit();
                    final AppDataParcel dataParcel = parcel;
                    if (parcel.isSucceed()) {
                        final ShareLinkBean shareLinkBean = GsonSupport.IMPL.parseJson(dataParcel.getDataArrayFastJSONObject().toString(), new TypeToken<ShareLinkBean>() {
                        }.getType());
                        if (isFinishing()) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Created on the first share and reused by later ones.
                                if (shareHelper == null) {
                                    shareHelper = new ShareHelper(CourseIntroductionActivity.this);
                                }
                                shareHelper.shareFood2(CourseIntroductionActivity.this, shareLinkBean.title, shareLinkBean.summary, shareLinkBean.url, shareLinkBean.title_img, courseSummaryBean.course_title, shareLinkBean.url);
                            }
                        });

                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the course's comments in the background. The comment section is shown and filled
     * only when the list is non-empty, so an empty list or a failed request leaves it as the
     * layout defines it.
     */
    private void getCourseCommentList() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetCourseCommentListProtocol protocol = new GetCourseCommentListProtocol(course_id);
                try {
                    AppDataParcel parcel = protocol.submit();
                    final AppDataParcel dataParcel = parcel;
                    if (parcel.isSucceed()) {
                        final List<CourseLeaveWordBean> courseLeaveWordBeans = GsonSupport.IMPL.parseJson(dataParcel.getDataString(), new TypeToken<List<CourseLeaveWordBean>>() {
                        }.getType());
                        if (isFinishing()) {
                            return;
                        }
                        if (isDestroyed()) {
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (courseLeaveWordBeans.size() > 0) {
                                    ly_course_item_leave_word.setVisibility(View.VISIBLE);
                                    rc_course_comment.setAdapter(new CourseLeaveWordSelectAdapter(CourseIntroductionActivity.this, courseLeaveWordBeans));
                                }
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cached course data of type 2 is dropped as this page goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Cache.INSTANCE.getCourseCacheType() == 2) {
            Cache.INSTANCE.clearCourseCourseCache();
        }
    }
}
