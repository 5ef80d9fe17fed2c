/*
 * Runs a timed quiz for one course section: into() stores the section bean in a static field, and
 * onCreate reads it and fetches the questions on a background thread through getTestQuestions.
 * After the fetch, a short ready countdown in time() hands over to showUi, which builds radio
 * buttons or checkboxes for the current question and starts a 50 ms tick timer in timeCount.
 * answerUi runs when the user commits, when the tick timer passes the question's time limit, or
 * when an answered question is shown again; it locks the options, marks wrong picks, adds score
 * and records the time used. On the last answered question, nextQuestion uploads every answer
 * through saveTestScore and then opens the result screen. Both timers are cancelled in onDestroy.
 */
package so.ttq.tv3.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.google.gson.reflect.TypeToken;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import so.ttq.R;
import so.ttq.tv3.course.bean.CourseItemDetailsBean;
import so.ttq.tv3.course.bean.TestQuestionBean;
import so.ttq.tv3.course.dialog.CourseTestDialog;
import so.ttq.tv3.course.protocol.GetTestQuestionsProtocol;
import so.ttq.tv3.course.protocol.SaveTestScoreProtocol;
import so.ttq.tv3.course.weight.ProgressView;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.SystemBarTintManager;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSystemUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * 小节测试
 */
public class CourseTestActivity extends AppActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    private TextView tv_sub_title, tv_ready_time, tv_all_time, tv_count, tv_question, tv_you_answer, tv_answer, tv_reason, tv_pass_score;
    private LinearLayout ly_checkBox, ly_content_ready, ly_course_answer;
    private Button bt_commit;
    private ImageView img_last, img_next, img_course_test;
    //答题进度条
    private ProgressView progress_course_test;
    //答题得分
    private TickerView tv_score;
    /**
     * Created the first time the menu item is tapped, then reused, so its retest and stop
     * callbacks are only wired once.
     */
    private CourseTestDialog courseTestDialog;

    /**
     * Static so into() can hand the bean over without putting it in the Intent; it outlives this
     * activity, and each call to into() overwrites it.
     */
    public static CourseItemDetailsBean courseItemDetailsBean;

    /**
     * Replaced by every successful fetch, including a retest; showUi indexes it with answerNow -
     * 1.
     */
    private List<TestQuestionBean> testQuestionBeans;
    /**
     * The question on screen; it stays null until the first showUi, which is why the commit
     * handler checks it.
     */
    private TestQuestionBean testQuestionBean;

    /**
     * True when the current question is single-choice (one RadioGroup in ly_checkBox), false when
     * it is multiple-choice (one CheckBox per option); set by showUi and read by onClick and
     * answerUi.
     */
    private boolean isLord = true;
    //当前答题位置
    private int answerNow = 1;
    //答题倒计时
    private int time_ = 3;
    //答题时间
    private int time;
    //总答题用时
    private int timeAll;

    /**
     * task/timer drive the per-question 50 ms ticks, and task_/timer_ drive the one-second ready
     * countdown; each pair is cleared to null by its own cancel method.
     */
    private TimerTask task, task_;
    private Timer timer, timer_;

    //测试总答题时间
    private String test_time_limit_sum;
    //答题及格分数线
    private int pass_score;
    //小节id
    private long class_id;
    //测试记录id
    private String test_record_id;
    //击败了多少%的用户
    private int defeat_rate = -2;
    //0不及格,1及格
    private int is_pass = 0;


    /**
     * Running total of points from correctly answered questions, shown in the ticker and sent by
     * saveTestScore.
     */
    private int score;

    /**
     * Only the class goes into the Intent; the bean travels through the static field.
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an instance that is already in the back
     * stack.
     */
    public static void into(Context mContext, CourseItemDetailsBean courseItemDetailsBean) {
        CourseTestActivity.courseItemDetailsBean = courseItemDetailsBean;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(mContext, CourseTestActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_course_test, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item opens the retest/stop dialog instead of taking any direct action.
        if (item.getItemId() == R.id.id_menu_1) {
            if (courseTestDialog == null) {
                // Positions the dialog just under the toolbar. The value is the toolbar's top plus
                // its height, less 10 px and less the system status bar height; for example, 72 +
                // 168 - 10 - 72 = 158.
                int y = (int) mToolbar.getY() + mToolbar.getHeight() - 10 - TSystemUtil.getInternalDimensionSize(this.getResources(), "status_bar_height");
                courseTestDialog = new CourseTestDialog(this, y);
                courseTestDialog.setOperation(new CourseTestDialog.Operation() {
                    @Override
                    public void againTest() {
                        // Clears all progress state before refetching. time_ is not reset here, so
                        // after a retest the ready countdown's first tick already finds it at or
                        // below zero.
                        answerNow = 1;
                        score = 0;
                        time = 0;
                        defeat_rate = -2;
                        is_pass = 0;
                        // time was just set to 0, so this empties the progress bar.
                        progress_course_test.setmTargetProgress(time);
                        // The fetch replaces testQuestionBeans and restarts the ready countdown,
                        // which then shows question 1.
                        getTestQuestions();
                    }

                    @Override
                    public void stopTest() {
                        finish();
                    }
                });
            }
            courseTestDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag lets the layout draw under the status bar, and the tint
        // manager makes that area transparent.
        super.onCreate(savedInstanceState);
//        吧布局向上挪动（被Android状态栏侵占了）
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
//        状态栏颜色
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(android.R.color.transparent);
        // The static bean is null if the screen was started without into() or the process was
        // recreated; the activity closes before inflating any layout.
        if (courseItemDetailsBean == null) {
            finish();
            return;
        }
        class_id = courseItemDetailsBean.class_id;
        setContentView(R.layout.activity_course_test);
        // The returned Toolbar is kept because onOptionsItemSelected uses its position to place
        // the dialog.
        mToolbar = setTitleText("小节测试");
        init();
        // The questions load in the background while the ready countdown is not yet running;
        // time() is started only after the fetch succeeds.
        getTestQuestions();
    }

    private void init() {
        tv_sub_title = (TextView) findViewById(R.id.id_appbar_sub_title);
        tv_sub_title.setText(courseItemDetailsBean.class_title);
        tv_ready_time = (TextView) findViewById(R.id.tv_ready_time);
        tv_all_time = (TextView) findViewById(R.id.tv_all_time);

        progress_course_test = (ProgressView) findViewById(R.id.progress_course_test);
        ly_checkBox = (LinearLayout) findViewById(R.id.ly_course_test_checkBox);
        tv_score = (TickerView) findViewById(R.id.tv_course_test_score);
        // TickerView can only animate characters in its character list, so the digit list is
        // needed for score changes to animate.
        tv_score.setCharacterLists(TickerUtils.provideNumberList());
        tv_pass_score = (TextView) findViewById(R.id.tv_course_pass_score);

        tv_count = (TextView) findViewById(R.id.tv_course_test_count);
        tv_question = (TextView) findViewById(R.id.tv_course_test_question);
        tv_you_answer = (TextView) findViewById(R.id.tv_course_test_you_answer);
        tv_answer = (TextView) findViewById(R.id.tv_course_test_answer);
        tv_reason = (TextView) findViewById(R.id.tv_course_test_reason);

        img_last = (ImageView) findViewById(R.id.img_course_test_last);
        img_last.setOnClickListener(this);
        img_next = (ImageView) findViewById(R.id.img_course_test_next);
        img_next.setOnClickListener(this);

        img_course_test = (ImageView) findViewById(R.id.img_course_test);
        bt_commit = (Button) findViewById(R.id.bt_commit);
        bt_commit.setOnClickListener(this);
        ly_content_ready = (LinearLayout) findViewById(R.id.ly_content_ready);
        ly_course_answer = (LinearLayout) findViewById(R.id.ly_course_answer);
    }

    @Override
    public void onClick(View view) {
        // Stepping back is allowed only after the current question is answered, so the user cannot
        // leave a running question.
        if (view.getId() == R.id.img_course_test_last) {
            if (answerNow > 1) {
                if (testQuestionBean.isAnswer) {
                    answerNow--;
                    showUi();
                } else {
                    THintUtil.t("答题计时中，请专心答题");
                }
            }
        } else if (view.getId() == R.id.img_course_test_next) {
            nextQuestion();
        } else if (view.getId() == R.id.bt_commit) {
            // Nothing happens before the first question is shown.
            if (testQuestionBean != null) {
                if (isLord) {
                    // For single choice, answer0ption is filled live by the RadioGroup listener,
                    // so an empty value means nothing is picked.
                    if (TextUtils.isEmpty(testQuestionBean.answer0ption)) {
                        THintUtil.t("请先作答！");
                        return;
                    }
                } else {
                    // For multiple choice, answer0ption is built only inside answerUi, so the
                    // checkboxes themselves are scanned; they use ids 1..n from showUi.
                    boolean contains = false;
                    for (int i = 0; i < ly_checkBox.getChildCount(); i++) {
                        if (((CheckBox) ly_checkBox.findViewById(i + 1)).isChecked()) {
                            contains = true;
                        }
                    }
                    if (!contains) {
                        THintUtil.t("请先作答！");
                        return;
                    }
                }
                answerUi();
            }
        }
    }

    /**
     * On the last question, the first tap after answering uploads the result; a defeat_rate still
     * at -2 means no upload has succeeded yet. Later taps reuse the stored result and skip the
     * upload.
     */
    private void nextQuestion() {
        if (answerNow == testQuestionBeans.size()) {
            if (testQuestionBean.isAnswer) {
                if (defeat_rate == -2) {
                    saveTestScore();
                } else {
                    CourseTestResultActivity.into(this, test_record_id, courseItemDetailsBean, score, timeAll, defeat_rate, is_pass);
                }
            } else {
                THintUtil.t("答题计时中，请专心答题");
            }
        } else {
            // Any other question advances only when it is answered, which keeps one question's
            // timer running at a time.
            if (testQuestionBean.isAnswer) {
                answerNow++;
                showUi();
            } else {
                THintUtil.t("答题计时中，请专心答题");
            }
        }
    }

    /**
     * The network call is blocking, so it runs on a ThreadUtil worker; view updates are posted
     * back with runOnUiThread.
     */
    private void getTestQuestions() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                GetTestQuestionsProtocol protocol = new GetTestQuestionsProtocol(class_id);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) protocol.submit();
                    if (appDataParcel.isSucceed()) {
                        JSONObject jsonObject = new JSONObject(appDataParcel.getDataString());
                        // getString throws if "questions" is missing, which leads to the catch
                        // branch, shows the load error and closes the screen.
                        testQuestionBeans = (List) GsonSupport.IMPL.parseJson(jsonObject.getString("questions"), new TypeToken<List<TestQuestionBean>>() {
                        }.getType());
                        // optString and optInt return empty or zero instead of throwing when a key
                        // is absent.
                        test_record_id = jsonObject.optString("test_record_id");
                        test_time_limit_sum = jsonObject.optString("test_time_limit_sum");
                        pass_score = jsonObject.optInt("pass_score");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_all_time.setText("共计" + test_time_limit_sum + "s答题时间");
                                tv_all_time.setVisibility(View.VISIBLE);
                                tv_pass_score.setText(pass_score + "");
                            }
                        });
                        // The ready countdown starts only once the question list has been
                        // assigned.
                        time();
                    } else {
                        THintUtil.t(appDataParcel.message());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    THintUtil.t("加载失败，请稍后重试");
                    finish();
                }
            }
        });
    }

    /**
     * The first tick runs right away, so time_ goes 3 to 2 at 0 ms, 1 at 1000 ms, and 0 at 2000
     * ms, when the ready panel hides; the screen shows 2, 1 and 0.
     */
    private void time() {
        timer_ = new Timer();
        task_ = new TimerTask() {
            @Override
            public void run() {
                CourseTestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time_--;
                        tv_ready_time.setText(time_ + "");
                        if (time_ <= 0) {
                            ly_content_ready.setVisibility(View.GONE);
                            // Stops the countdown so later ticks cannot call showUi again.
                            cancelTime();
                            //这里判断网络请求是否结束
                            if (testQuestionBeans != null) {
                                showUi();
                            }
                        }
                    }
                });
            }
        };
        // No delay and a one-second period; the Timer thread only posts work, and all view changes
        // happen on the UI thread.
        timer_.schedule(task_, 0, 1000);
    }

    /**
     * Safe to call more than once: the fields are nulled, so a later call from onDestroy does
     * nothing.
     */
    private void cancelTime() {
        if (task_ != null) {
            task_.cancel();
            task_ = null;
        }
        if (timer_ != null) {
            timer_.cancel();
            timer_.purge();
            timer_ = null;
        }
    }

    private void showUi() {
        // Drops the previous question's option views; they are rebuilt from scratch every time a
        // question is shown.
        ly_checkBox.removeAllViews();
        testQuestionBean = testQuestionBeans.get(answerNow - 1);
        // The bar's maximum is in milliseconds so it matches time, which grows 50 ms per tick; a
        // 20 s limit gives 20000.
        progress_course_test.setmMax(testQuestionBean.time_limit * 1000);
        tv_count.setText(answerNow + "/" + testQuestionBeans.size());

        if (TextUtils.isEmpty(testQuestionBean.show_image)) {
            img_course_test.setImageResource(R.drawable.bg_course_op);
        } else {
            GlideHelper.displayCircleTransform(this, testQuestionBean.show_image, img_course_test);
        }
        // The correct answer is a '#'-separated list of 1-based option numbers; "1#3" splits into
        // two parts, giving checkboxes, while "2" gives radio buttons.
        answers = testQuestionBean.answer.split("#");
        // The last question shows a different next icon, because its next tap submits the test.
        if (answerNow == testQuestionBeans.size()) {
            img_next.setImageResource(R.drawable.icon_course_r_ten);
        } else {
            img_next.setImageResource(R.drawable.icon_course_r);
        }

        int padding = DeminUtils.dip2px(this, 10);
        if (answers.length > 1) {
            isLord = false;
            tv_question.setText("【多选】" + testQuestionBean.question);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the padding, which is converted from 10 dp.
            params.setMargins(0, 10, 0, 10);
            for (int i = 0; i < testQuestionBean.options.size(); i++) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setPadding(0, padding, 0, padding);
                checkBox.setText(stringTop(i) + testQuestionBean.options.get(i));
                // Ids start at 1, so option index 0 gets id 1, matching the numbers in answer;
                // onClick and answerUi find boxes with findViewById(i + 1).
                checkBox.setId(i + 1);
                checkBox.setButtonDrawable(R.drawable.select_course_test_cor);
                checkBox.setTextColor(this.getResources().getColorStateList(R.color.selector_color_course_test_option));
                checkBox.setTextSize(16);
                ly_checkBox.addView(checkBox, params);
            }
        } else {
            isLord = true;
            tv_question.setText("【单选】" + testQuestionBean.question);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 10, 0, 10);
            RadioGroup radioGroup = new RadioGroup(this);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Stores the checked button's id, which is its 1-based option number, as text;
                    // a second option checked gives "2", matching the single-answer format.
                    testQuestionBean.answer0ption = i + "";
                }
            });
            for (int i = 0; i < testQuestionBean.options.size(); i++) {
                RadioButton radioButton = new RadioButton(this);
                radioButton.setPadding(0, padding, 0, padding);
                radioButton.setId(i + 1);
                radioButton.setText(stringTop(i) + testQuestionBean.options.get(i));
                radioButton.setButtonDrawable(R.drawable.select_course_test_cor);
                radioButton.setTextColor(this.getResources().getColorStateList(R.color.selector_color_course_test_option));
                radioButton.setTextSize(16);
                radioGroup.addView(radioButton, params);
            }
            ly_checkBox.addView(radioGroup);
        }

        // A question answered earlier is redrawn in its result state and its timer is not
        // restarted.
        if (testQuestionBean.isAnswer) {
            answerUi();
        } else {
            bt_commit.setVisibility(View.VISIBLE);
            progress_course_test.setVisibility(View.VISIBLE);
            ly_course_answer.setVisibility(View.GONE);
            // An unanswered question starts its tick timer; time was reset to 0 by the previous
            // answerUi or by a retest.
            timeCount(testQuestionBean.time_limit);
        }
        tv_score.setText(score + "");
    }

    /**
     * Only its length is used, to choose between single and multiple choice.
     */
    private String answers[];

    /**
     * Gives prefixes for up to six options; an index above 5 gets an empty prefix.
     */
    private String stringTop(int i) {
        switch (i) {
            case 0:
                return "A.";
            case 1:
                return "B.";
            case 2:
                return "C.";
            case 3:
                return "D.";
            case 4:
                return "E.";
            case 5:
                return "F.";
        }
        return "";
    }

    private void answerUi() {
        // Stops the tick timer first so no further tick can call answerUi again for the same
        // question.
        cancelTimeCount();
        progress_course_test.setVisibility(View.INVISIBLE);
        boolean isCorrect = false;
        // A single-choice answer is correct only when the chosen id string exactly equals answer.
        if (isLord) {
            isCorrect = testQuestionBean.answer.equals(testQuestionBean.answer0ption);
            // In single-choice mode the RadioGroup is the only child of ly_checkBox.
            RadioGroup radioGroup = (RadioGroup) ly_checkBox.getChildAt(0);
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
            }
            // An empty selection means the time ran out with nothing picked; there is no button to
            // restyle.
            if (!testQuestionBean.answer0ption.equals("")) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(Integer.parseInt(testQuestionBean.answer0ption));
                // When an answered question is shown again, the RadioGroup is new, so the stored
                // choice is checked again here.
                if (testQuestionBean.isAnswer) {
                    radioButton.setChecked(true);
                }
                if (!isCorrect) {
                    radioButton.setButtonDrawable(R.drawable.select_course_test_err);
                    radioButton.setTextColor(this.getResources().getColorStateList(R.color.selector_color_course_test_option_err));
                }
            }
        } else {
            for (int i = 0; i < ly_checkBox.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) ly_checkBox.findViewById(i + 1);
                // Makes the checkbox unclickable so the shown answer cannot be changed.
                checkBox.setClickable(false);
                if (checkBox.isChecked()) {
                    // Uses a substring test on answer; with answer "1#3", box 3 counts as right
                    // and box 2 is styled as wrong.
                    if (!testQuestionBean.answer.contains(checkBox.getId() + "")) {
                        checkBox.setButtonDrawable(R.drawable.select_course_test_err);
                        checkBox.setTextColor(this.getResources().getColorStateList(R.color.selector_color_course_test_option_err));
                    }
                    // Appends checked ids in ascending order, joined with '#'; boxes 1 and 3
                    // checked give "1#3".
                    if (!testQuestionBean.answer0ption.equals("")) {
                        testQuestionBean.answer0ption = testQuestionBean.answer0ption + "#";
                    }
                    testQuestionBean.answer0ption = testQuestionBean.answer0ption + checkBox.getId();
                }
                // When an answered question is shown again, the new boxes start unchecked, so the
                // block above adds nothing, and this restores the checks from the stored
                // answer0ption.
                if (testQuestionBean.isAnswer) {
                    String a0[] = testQuestionBean.answer0ption.split("#");
                    for (int j = 0; j < a0.length; j++) {
                        if (a0[j].equals(checkBox.getId() + "")) {
                            checkBox.setChecked(true);
                            if (!testQuestionBean.answer.contains(checkBox.getId() + "")) {
                                checkBox.setButtonDrawable(R.drawable.select_course_test_err);
                                checkBox.setTextColor(this.getResources().getColorStateList(R.color.selector_color_course_test_option_err));
                            }
                        }
                    }
                }
            }
            // Uses exact string equality, so the ascending order built above must match answer;
            // "1#3" matches, while a missing or extra id does not.
            isCorrect = testQuestionBean.answer.equals(testQuestionBean.answer0ption);
        }

        // Score and used time are recorded only the first time, so showing the question again
        // never scores it twice.
        if (!testQuestionBean.isAnswer) {
            if (isCorrect) {
                score = score + score(time, testQuestionBean.time_limit);
                testQuestionBean.score = score(time, testQuestionBean.time_limit);
            }
            // Converts elapsed milliseconds to rounded seconds; 7350 ms becomes 7.
            testQuestionBean.usedTime = Math.round(time / 1000f);
        }

        if (isCorrect) {
            img_course_test.setImageResource(R.drawable.bg_course_test_corr);
            tv_you_answer.setTextColor(Color.parseColor("#01c7dc"));
        } else {
            score = score;
            // A wrong or timed-out answer stores 0 points for this question, and the total stays
            // as it was.
            testQuestionBean.score = 0;
            img_course_test.setImageResource(R.drawable.bg_course_test_err);
            tv_you_answer.setTextColor(Color.parseColor("#ee5150"));
        }
        // Set after scoring; from now on, navigation and showUi treat this question as finished.
        testQuestionBean.isAnswer = true;
        if (TextUtils.isEmpty(testQuestionBean.answer0ption)) {
            tv_you_answer.setText("超时");
        } else {
            tv_you_answer.setText(answerChanger(testQuestionBean.answer0ption));
        }
        // Both answers are shown as letters through answerChanger.
        tv_answer.setText(answerChanger(testQuestionBean.answer));
        tv_reason.setText(testQuestionBean.reason);
        ly_course_answer.setVisibility(View.VISIBLE);
        bt_commit.setVisibility(View.GONE);
        tv_score.setText(score + "");

        // Colours the score once the running total reaches the pass mark received from the server.
        if (score >= pass_score) {
            tv_score.setTextColor(Color.parseColor("#01c7dc"));
        }
        // Resets the elapsed time and the progress bar for the next question's timer.
        time = 0;
        progress_course_test.setmTargetProgress(0);
    }

    /**
     * Maps option numbers 1 to 6 onto letters A to F and removes the separators, so "1#3" becomes
     * "AC".
     */
    private String answerChanger(String string) {
        string = string.replace("1", "A");
        string = string.replace("2", "B");
        string = string.replace("3", "C");
        string = string.replace("4", "D");
        string = string.replace("5", "E");
        string = string.replace("6", "F");
        string = string.replace("#", "");
        return string;
    }

    /**
     * Each tick adds 50 ms on the UI thread; with a 10 s limit the 201st tick makes time 10050,
     * which passes 10000 and forces answerUi.
     */
    private void timeCount(final int time_limit) {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                CourseTestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time = time + 50;
                        progress_course_test.setmTargetProgress(time);
                        if (time > time_limit * 1000) {
                            answerUi();
                        }
                    }
                });
            }
        };
        timer.schedule(task, 0, 50);
    }

    /**
     * Safe to call repeatedly; answerUi and onDestroy both call it.
     */
    private void cancelTimeCount() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    //上传测试结果
    private void saveTestScore() {
        // Builds the answer log by string concatenation, one entry per question keyed by its
        // 1-based number, with value "answer|seconds", for example {"1":"2|7","2":"1#3|12"}. The
        // values are not escaped.
        String finalAnswer_log = "{";
        timeAll = 0;
        for (int i = 0; i < testQuestionBeans.size(); i++) {
            TestQuestionBean bean = testQuestionBeans.get(i);
            finalAnswer_log = finalAnswer_log + "\"" + (i + 1) + "\":" + "\"" + bean.answer0ption + "|" + bean.usedTime + "\"";
            if (i != testQuestionBeans.size() - 1) {
                finalAnswer_log = finalAnswer_log + ",";
            }
            // timeAll is rebuilt here as the sum of each question's rounded seconds.
            timeAll = timeAll + bean.usedTime;
        }
        finalAnswer_log = finalAnswer_log + "}";
        // A final copy is needed because the anonymous Runnable captures the string.
        final String finalAnswer_log1 = finalAnswer_log;
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SaveTestScoreProtocol saveTestScoreProtocol = new SaveTestScoreProtocol(test_record_id, score, finalAnswer_log1);
                try {
                    AppDataParcel appDataParcel = (AppDataParcel) saveTestScoreProtocol.submit();
                    if (appDataParcel.isSucceed()) {
                        // getInt throws if either key is missing; that failure goes to the catch
                        // branch and leaves defeat_rate at -2, so the next tap tries the upload
                        // again.
                        defeat_rate = appDataParcel.getDataJSONObject().getInt("defeat_rate");
                        is_pass = appDataParcel.getDataJSONObject().getInt("is_pass");
                        CourseTestResultActivity.into(CourseTestActivity.this, test_record_id, courseItemDetailsBean, score, timeAll, defeat_rate, is_pass);
                    } else {
                        THintUtil.t(appDataParcel.message());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    THintUtil.t("提交失败，请重试");
                }
            }
        });
    }

    //t:time、t0:time_limit
    private int score(int t, int t0) {
        // Returns a fixed 10 points whatever the time taken, so five correct answers give a score
        // of 50.
        return 10;
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers so no tick can post view updates after the activity is gone.
        super.onDestroy();
        cancelTime();
        cancelTimeCount();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Reports up navigation as not handled.
        return false;
    }
}
