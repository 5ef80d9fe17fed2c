/*
 * Shows the outcome of a finished course test. Score, time, defeat rate, pass flag and the test
 * record id arrive as intent extras, while the course item is read from CourseTestActivity's
 * static field. init picks pass or fail artwork and wording and hides the rate line when the rate
 * is -1. onClick sends the user to the ranking, a share dialog, a retake of the test, or a class
 * page. Sharing fetches a link on a background thread, then on the UI thread reuses or creates a
 * ShareHelper to open the dialog.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import so.ttq.R;
import so.ttq.helper.ShareHelper;
import so.ttq.tv3.course.bean.CourseItemDetailsBean;
import so.ttq.tv3.course.bean.ShareLinkBean;
import so.ttq.tv3.course.protocol.GetCourseShareLinkProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class CourseTestResultActivity extends AppActivity implements View.OnClickListener {
    private long class_id;
    private ImageView img_class_banner;
    private TextView tv_class_title;
    private TextView tv_class_conclusion;
    private TextView bt_course_test_ranking;
    private TextView button_course_test_share;

    private TextView tv_course_class_time;
    private TextView tv_class_scroe;

    private Button bt_test_again;
    private LinearLayout bt_class_next;
    private ShareHelper shareHelper;//分享
    private CourseItemDetailsBean courseItemDetailsBean;
    private String test_record_id;
    private int score;
    private int time;
    /**
     * -1 means no rate is available, which hides the rate text in init.
     */
    private int defeat_rate;
    /**
     * 1 means the test was passed; any other value is treated as failed by init and onClick.
     */
    private int is_pass;

    private ImageView img_course_test_hint;
    private TextView tv_course_test_hint1;
    private TextView tv_course_test_hint2;
    private TextView tv_class_rate;


    /**
     * The courseItemDetailsBean argument is not put into the intent; onCreate takes the course
     * from CourseTestActivity.courseItemDetailsBean instead. The record id and the four ints
     * travel as extras.
     */
    public static void into(Context mContext, String test_record_id, CourseItemDetailsBean courseItemDetailsBean
            , int score, int time, int defeat_rate, int is_pass) {
        Intent intent = new Intent();
        intent.setClass(mContext, CourseTestResultActivity.class);
        intent.putExtra("test_record_id", test_record_id);
        intent.putExtra("score", score);
        intent.putExtra("defeat_rate", defeat_rate);
        intent.putExtra("is_pass", is_pass);
        intent.putExtra("time", time);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course comes from the static field, not from the intent, so it reflects whatever
        // CourseTestActivity last stored there.
        courseItemDetailsBean = CourseTestActivity.courseItemDetailsBean;
        class_id = courseItemDetailsBean.class_id;
        test_record_id = getIntent().getStringExtra("test_record_id");
        score = getIntent().getIntExtra("score", 0);
        time = getIntent().getIntExtra("time", 0);
        // A missing defeat_rate extra defaults to -1, which hides the rate line just as an
        // explicit -1 does.
        defeat_rate = getIntent().getIntExtra("defeat_rate", -1);
        // A missing is_pass extra defaults to 0, so the screen falls back to the failed wording.
        is_pass = getIntent().getIntExtra("is_pass", 0);
        setContentView(R.layout.activity_course_test_result);

        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "测试结果");
        init();
    }

    private void init() {
        img_class_banner = findViewById(R.id.img_class_banner);
        tv_class_title = findViewById(R.id.tv_course_class_title);
        tv_class_conclusion = findViewById(R.id.tv_class_conclusion);
        bt_course_test_ranking = findViewById(R.id.button_course_test_ranking);
        bt_course_test_ranking.setOnClickListener(this);
        button_course_test_share = findViewById(R.id.button_course_test_share);
        button_course_test_share.setOnClickListener(this);

        tv_course_class_time = findViewById(R.id.tv_course_class_time);
        tv_class_scroe = findViewById(R.id.tv_course_class_scroe);

        tv_course_class_time.setText(time + "s");
        // Concatenating with "" passes a String to setText; the setText(int) overload would treat
        // the score as a string resource id.
        tv_class_scroe.setText(score + "");

        img_course_test_hint = findViewById(R.id.img_course_test_hint);
        tv_course_test_hint1 = findViewById(R.id.tv_course_test_hint1);
        tv_course_test_hint2 = findViewById(R.id.tv_course_test_hint2);
        tv_class_rate = findViewById(R.id.tv_course_class_rate);
        if (is_pass == 1) {
            img_course_test_hint.setImageResource(R.drawable.icon_course_test_pass);
            tv_course_test_hint1.setText("恭喜您");
            tv_course_test_hint2.setText("顺利通关，再接再厉哦！");
            if (defeat_rate == -1) {
                // INVISIBLE, rather than GONE, keeps the rate line's space in the layout, so the
                // views around it do not shift.
                tv_class_rate.setVisibility(View.INVISIBLE);
            } else {
                // The pass and fail branches differ only in the prefix. For example, a passed test
                // with rate 70 reads "超过了70%的糖友", while a failed one reads "仅超过了70%的糖友".
                tv_class_rate.setText("超过了" + defeat_rate + "%的糖友");
            }

        } else {
            img_course_test_hint.setImageResource(R.drawable.icon_course_test_no_pass);
            tv_course_test_hint1.setText("很遗憾");
            tv_course_test_hint2.setText("通关失败，继续加油哦！");
            if (defeat_rate == -1) {
                tv_class_rate.setVisibility(View.INVISIBLE);
            } else {
                tv_class_rate.setText("仅超过了" + defeat_rate + "%的糖友");
            }

        }

        tv_class_title.setText(courseItemDetailsBean.class_title);
        GlideHelper.displayNormalBlur(this, courseItemDetailsBean.class_banner, img_class_banner);
        tv_class_conclusion.setText(courseItemDetailsBean.class_conclusion);
        bt_test_again = findViewById(R.id.bt_test_again);
        bt_test_again.setOnClickListener(this);
        bt_class_next = findViewById(R.id.bt_class_next);
        bt_class_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_course_test_ranking) {//排行榜
            // CourseTestRankingActivity.into stores this bean in its own static field, so the
            // ranking screen does not depend on CourseTestActivity's static field.
            CourseTestRankingActivity.into(this, courseItemDetailsBean);
        } else if (v.getId() == R.id.button_course_test_share) {//分享
            getShareLink();
        } else if (v.getId() == R.id.bt_test_again) {//再测一次
            // The static field is written back before the retake starts, so the new test and its
            // later result screen both read this same course. finish() then drops this result
            // screen from the back stack.
            CourseTestActivity.courseItemDetailsBean = courseItemDetailsBean;
            CourseTestActivity.into(this, courseItemDetailsBean);
            finish();
        } else if (v.getId() == R.id.bt_class_next) {
            // A passed test moves on to next_class_id, while a failed one reopens the same
            // class_id in the same course.
            if (is_pass == 1) {//通过
                CourseDetailsActivity.into(this, courseItemDetailsBean.class_course_id, courseItemDetailsBean.next_class_id);
            } else {//失败
                CourseDetailsActivity.into(this, courseItemDetailsBean.class_course_id, courseItemDetailsBean.class_id);
            }

        }
    }

    private void getShareLink() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The share link is requested for the "course_test" type, keyed by the record id
                // of this test attempt.
                GetCourseShareLinkProtocol protocol = new GetCourseShareLinkProtocol("course_test", test_record_id);
                try {
                    final AppDataParcel parcel = (AppDataParcel) protocol.submit();
                    if (parcel.isSucceed()) {
                        // The payload is read as a JSON object, turned back into a string, and
                        // then parsed with Gson into a ShareLinkBean.
                        final ShareLinkBean shareLinkBean = GsonSupport.IMPL.parseJson(parcel.getDataArrayFastJSONObject().toString(), new TypeToken<ShareLinkBean>() {
                        }.getType());
                        // If the activity is already finishing, no dialog is opened, because the
                        // window it would attach to is going away.
                        if (!isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The helper is created on first use and kept, so later share
                                    // taps reuse the same instance.
                                    if (shareHelper == null) {
                                        shareHelper = new ShareHelper(CourseTestResultActivity.this);
                                    }
                                    // The dialog takes the link's title, url, summary and image,
                                    // plus the class title; the url is passed twice, in two
                                    // argument positions.
                                    shareHelper.showWebDialogWindow(CourseTestResultActivity.this, 6, shareLinkBean.title, shareLinkBean.url, shareLinkBean.summary, shareLinkBean.title_img, courseItemDetailsBean.class_title, shareLinkBean.url);
                                }
                            });
                        }
                    } else {
                        // When the server reports failure, its message is shown to the user
                        // through THintUtil.
                        THintUtil.t(parcel.message());
                    }
                } catch (HttpProtocolException e) {
                    // Protocol exceptions are only printed, so a failed request leaves the screen
                    // unchanged with no dialog.
                    e.printStackTrace();
                }
            }
        });
    }
}
