/*
 * Shows the test ranking screen for one course class. The course item is handed over through a
 * static field rather than the intent. The screen first fills the header with the class title, a
 * blurred banner and the signed-in member's round icon. A background thread then fetches the score
 * ranking for the class id, and the parsed result is posted to the UI thread. There, showUi fills
 * in the user's best score, time, defeat rate and a top-ten list. init must run before the fetch,
 * because showUi writes into the views that init looks up.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.manager.WrapContentLinearLayoutManager;
import so.ttq.tv3.course.adapter.CourseTestRankingAdapter;
import so.ttq.tv3.course.adapter.RecycleViewDivider;
import so.ttq.tv3.course.bean.CourseItemDetailsBean;
import so.ttq.tv3.course.bean.CourseTestRankingBean;
import so.ttq.tv3.course.protocol.GetTestScoreRankProtocol;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.exception.HttpProtocolException;
import so.ttq.v3.utils.ActionBarUtils;

public class CourseTestRankingActivity extends AppActivity {
    private long class_id;
    /**
     * Shared across instances: into() sets it just before starting the activity, and onCreate
     * reads it back. No extra is put on the intent.
     */
    private static CourseItemDetailsBean pendingCourseItemDetailsBean;
    private CourseItemDetailsBean courseItemDetailsBean;
    private ImageView img_icon;
    private TextView tv_course_test_title;
    private ImageView img_class_banner;
    private RecyclerView rc_ranking;

    private TextView tv_course_test_score;
    private TextView tv_course_test_time;
    private TextView tv_course_test_rate;

    /**
     * The intent carries no extras, so the course item reaches onCreate only through the static
     * field set on the line below.
     */
    public static void into(Context mContext, CourseItemDetailsBean courseItemDetailsBean) {
        pendingCourseItemDetailsBean = courseItemDetailsBean;
        Intent intent = new Intent();
        intent.setClass(mContext, CourseTestRankingActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The course comes from the one passed to into(), or else from the static field on
        // CourseTestActivity, not from the intent.
        courseItemDetailsBean = pendingCourseItemDetailsBean != null
                ? pendingCourseItemDetailsBean : CourseTestActivity.courseItemDetailsBean;
        // With no course from either static source, there is no class id to query, so the activity
        // closes before any layout is set.
        if (courseItemDetailsBean == null) {
            finish();
            return;
        }
        class_id = courseItemDetailsBean.class_id;
        // The layout is set only after the null check, so init and showUi never run without a
        // course item.
        setContentView(R.layout.activity_course_test_ranking);

        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, "排行榜");
        init();
        getTestScoreRank();
    }

    private void init() {
        img_icon = findViewById(R.id.img_icon);
        tv_course_test_title = findViewById(R.id.tv_course_class_title);
        img_class_banner = findViewById(R.id.img_course_banner);

        rc_ranking = findViewById(R.id.recyclerview_ranking);
        rc_ranking.setLayoutManager(new WrapContentLinearLayoutManager(this));
        rc_ranking.addItemDecoration(new RecycleViewDivider(this, 1, 1, Color.parseColor("#eeeeee")));

        tv_course_test_score = findViewById(R.id.tv_course_test_score);
        tv_course_test_time = findViewById(R.id.tv_course_test_time);
        tv_course_test_rate = findViewById(R.id.tv_course_test_rate);
        tv_course_test_title.setText(courseItemDetailsBean.class_title);
        GlideHelper.displayNormalBlur(this, courseItemDetailsBean.class_banner, img_class_banner);
        // The avatar URL is read from the member store under the "icon" key, with an empty default
        // when it is absent.
        GlideHelper.displayCircleTransform(this, Config.User.createMemberHelper().get("icon", ""), img_icon);
    }

    private void getTestScoreRank() {
        // The network call runs off the main thread, and the result is handed back to the UI
        // thread below.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetTestScoreRankProtocol protocol = new GetTestScoreRankProtocol(class_id);
                try {
                    final AppDataParcel parcel = (AppDataParcel)protocol.submit();
                    // When the server does not report success, nothing is shown: the ranking list
                    // stays without an adapter and the my-score block keeps its layout visibility.
                    if (parcel.isSucceed()) {
                        final CourseTestRankingBean courseTestRankingBean = GsonSupport.IMPL.parseJson(parcel.getDataString(), new TypeToken<CourseTestRankingBean>() {
                        }.getType());
                        // Views may only be touched on the UI thread, so the parsed bean is passed
                        // to showUi through runOnUiThread.
                        CourseTestRankingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUi(courseTestRankingBean);
                            }
                        });
                    }
                } catch (HttpProtocolException e) {
                    // Protocol failures are only printed, so the screen stays in its empty state
                    // with no message to the user.
                    e.printStackTrace();
                }

            }
        });
    }

    private void showUi(CourseTestRankingBean courseTestRankingBean) {
        // Score and time are shown as plain numbers with a unit appended; for example, max_score
        // 90 gives "90分" and time_used 45 gives "45s".
        tv_course_test_score.setText(courseTestRankingBean.my_test.max_score + "分");
        tv_course_test_time.setText(courseTestRankingBean.my_test.time_used + "s");
        // A defeat_rate of -1 means there is no rate to show, so both the divider line and the
        // rate row are removed. Any other value, such as 85, is shown as "85%".
        if (courseTestRankingBean.my_test.defeat_rate == -1) {
            findViewById(R.id.view_line).setVisibility(View.GONE);
            findViewById(R.id.ly_course_test_rate).setVisibility(View.GONE);
        } else {
            tv_course_test_rate.setText(courseTestRankingBean.my_test.defeat_rate + "%");
        }
        rc_ranking.setAdapter(new CourseTestRankingAdapter(this, courseTestRankingBean.rank10_list));
        // The user's own result block is made visible only after the data has been bound, so it
        // never appears with empty values.
        findViewById(R.id.ly_course_test_my_rate).setVisibility(View.VISIBLE);

    }
}
