package so.ttq.tv3.course.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.latestToast;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import so.ttq.Jobs;
import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.tv3.course.protocol.AddCourseCommentProtocol;
import so.ttq.tv3.course.protocol.GetCourseClassItemDetailProtocol;
import so.ttq.tv3.course.protocol.GetCourseCommentListProtocol;
import so.ttq.tv3.course.protocol.GetTestQuestionsProtocol;
import so.ttq.tv3.course.protocol.GetTestScoreRankProtocol;
import so.ttq.tv3.course.protocol.SaveTestScoreProtocol;
import so.ttq.tv3.sweetclass.musicplay.MusicService;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The course jobs from the Learning tab: a paid course opens its introduction with the buy bar, and buying it ends
 * unpaid through the pay stand-in, leaving the buy history empty; a free course opens its
 * details, its first lesson (a word left on it), the lesson's test (refused with no answer, then answered), the result and the ranking; the study time,
 * the course among the member's own, and the lesson reopened with its word.
 */
@RunWith(AppTestRunner.class)
// The main screen's placeholder app bar leaves no room for the tabs' content on the default small screen.
@Config(qualifiers = "w411dp-h2400dp")
public class CourseJobsTest {

    /** Taps the first view showing the text, through its nearest clickable parent, as the user does. */
    static void tapText(View root, String text) throws Exception {
        View shown = find(root, text);
        assertNotNull(text + " shown in " + texts(root), shown);
        View row = shown;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertTrue(row.performClick());
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity learningCourses() throws Exception {
        Activity main = signedInMain();
        assertTrue(main.findViewById(R.id.id_nav_study).performClick());
        idle();
        assertTrue(main.findViewById(R.id.id_appbar_tab_study).performClick());
        idle();
        idle();
        return main;
    }

    @Test
    public void paidCourseOpensItsIntroductionWithTheBuyBar() throws Exception {
        Activity main = learningCourses();
        tapText(main.getWindow().getDecorView(), "胰岛素治疗");
        CourseIntroductionActivity intro = follow(CourseIntroductionActivity.class);
        idle();
        assertEquals("胰岛素治疗", ((TextView) intro.findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.ly_no_buy).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.button_study).getVisibility());
        assertEquals("¥99.0购买", ((TextView) intro.findViewById(R.id.button_buy)).getText().toString());

        // Buying it through Alipay, the first channel: the pay stand-in answers unpaid, which the screen tells.
        assertTrue(intro.findViewById(R.id.button_buy).performClick());
        CourseBuyActivity buy = follow(CourseBuyActivity.class);
        idle();
        assertTrue(texts(buy.getWindow().getDecorView()).contains("¥99.0"));
        assertTrue(buy.findViewById(R.id.id_button_01).performClick());
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            idle();
        }
        assertEquals(buy.getString(R.string.app_pay_result_cancal), latestToast());
        assertFalse(buy.isFinishing());

        // The unpaid order is no purchase: the buy history, from the Learning tab's menu, shows none.
        Toolbar bar = toolbarWith(main.getWindow().getDecorView(), R.id.id_menu_course_history);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.id_menu_course_history, 0));
        CourseBuyHistoryActivity history = follow(CourseBuyHistoryActivity.class);
        idle();
        assertEquals(View.VISIBLE, history.findViewById(R.id.id_img_no_data).getVisibility());
    }

    private static Toolbar toolbarWith(View v, int item) {
        if (v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(item) != null) return (Toolbar) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Toolbar found = toolbarWith(((ViewGroup) v).getChildAt(i), item);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void freeCourseLessonTestResultAndRanking() throws Exception {
        Activity main = learningCourses();
        tapText(main.getWindow().getDecorView(), "认识血糖");
        CourseDetailsActivity details = follow(CourseDetailsActivity.class);
        assertEquals("开始学习", ((TextView) details.findViewById(R.id.button_next)).getText().toString());
        Jobs.bindMusicService();
        assertTrue(details.findViewById(R.id.button_next).performClick());
        CourseItemDetailsActivity lesson = follow(CourseItemDetailsActivity.class);
        assertTrue(texts(lesson.getWindow().getDecorView()).contains("去测试"));

        // A word on the lesson: written on its own screen, committed from its menu; the screen closes once stored.
        assertTrue(lesson.findViewById(R.id.ly_course_leave_word).performClick());
        CourseLeaveWordActivity word = follow(CourseLeaveWordActivity.class);
        ((EditText) word.findViewById(R.id.et_leave_word)).setText("讲得清楚");
        assertTrue(word.onOptionsItemSelected(new RoboMenuItem(R.id.id_menu_1)));
        for (int i = 0; i < 5 && !word.isFinishing(); i++) idle();
        assertTrue(word.isFinishing());

        assertTrue(lesson.findViewById(R.id.ly_course_test).performClick());
        CourseTestActivity test = follow(CourseTestActivity.class);
        // The three seconds' ready count.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(1000);
            idle();
        }
        assertTrue(texts(test.getWindow().getDecorView()).contains("【单选】空腹血糖的正常范围是？"));

        // Submitted with no answer: refused.
        assertTrue(test.findViewById(R.id.bt_commit).performClick());
        idle();
        assertEquals("请先作答！", latestToast());

        LinearLayout options = test.findViewById(R.id.ly_course_test_checkBox);
        ((RadioButton) ((RadioGroup) options.getChildAt(0)).findViewById(1)).setChecked(true);
        assertTrue(test.findViewById(R.id.bt_commit).performClick());
        idle();
        assertTrue(test.findViewById(R.id.img_course_test_next).performClick());
        idle();
        assertTrue(texts(test.getWindow().getDecorView()).contains("【多选】以下哪些会升高血糖？"));
        // A wrong choice on the second question: one right answer of two.
        ((CheckBox) options.findViewById(2)).setChecked(true);
        assertTrue(test.findViewById(R.id.bt_commit).performClick());
        idle();
        assertTrue(test.findViewById(R.id.img_course_test_next).performClick());

        CourseTestResultActivity result = follow(CourseTestResultActivity.class);
        // 10 of 20 is under the pass mark of 12.
        assertEquals("很遗憾", ((TextView) result.findViewById(R.id.tv_course_test_hint1)).getText().toString());
        assertTrue(result.findViewById(R.id.button_course_test_ranking).performClick());
        CourseTestRankingActivity ranking = follow(CourseTestRankingActivity.class);
        idle();
        assertEquals("10分", ((TextView) ranking.findViewById(R.id.tv_course_test_score)).getText().toString());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.ly_course_test_my_rate).getVisibility());

        // The study time, from the Learning tab: the lesson's five minutes and the test's seconds count today.
        assertTrue(main.findViewById(R.id.id_appbar_tab_patient_edu).performClick());
        CourseStudyTimeAcitvity time = follow(CourseStudyTimeAcitvity.class);
        idle();
        assertEquals("5分钟", ((TextView) time.findViewById(R.id.id_icon_foucsed_count)).getText().toString());

        // Back on the Learning tab the course is the member's own; reopened, it goes on from the lesson, whose word is listed.
        Jobs.returnTo(main);
        View root = main.getWindow().getDecorView();
        assertNotNull(texts(root), find(root, "我的课程(1)"));
        tapText(root, "认识血糖");
        CourseDetailsActivity again = follow(CourseDetailsActivity.class);
        assertEquals("继续学习", ((TextView) again.findViewById(R.id.button_next)).getText().toString());
        assertTrue(again.findViewById(R.id.button_next).performClick());
        CourseItemDetailsActivity reopened = follow(CourseItemDetailsActivity.class);
        assertTrue(texts(reopened.getWindow().getDecorView()).contains("讲得清楚"));
    }

    /** Waits out the test's ready count, then answers the single choice's first option and the multiple choice's given ones. */
    private static void answerTheTest(CourseTestActivity test, int... chosen) throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(1000);
            idle();
        }
        LinearLayout options = test.findViewById(R.id.ly_course_test_checkBox);
        ((RadioButton) ((RadioGroup) options.getChildAt(0)).findViewById(1)).setChecked(true);
        assertTrue(test.findViewById(R.id.bt_commit).performClick());
        idle();
        assertTrue(test.findViewById(R.id.img_course_test_next).performClick());
        idle();
        for (int id : chosen) ((CheckBox) options.findViewById(id)).setChecked(true);
        assertTrue(test.findViewById(R.id.bt_commit).performClick());
        idle();
        assertTrue(test.findViewById(R.id.img_course_test_next).performClick());
    }

    /** A test taken again from its menu after its result: the new answers are saved and judged, not the first result shown. */
    @Test
    public void testTakenAgainFromItsMenuIsSavedAndJudgedAnew() throws Exception {
        Activity main = learningCourses();
        tapText(main.getWindow().getDecorView(), "认识血糖");
        CourseDetailsActivity details = follow(CourseDetailsActivity.class);
        Jobs.bindMusicService();
        assertTrue(details.findViewById(R.id.button_next).performClick());
        CourseItemDetailsActivity lesson = follow(CourseItemDetailsActivity.class);
        assertTrue(lesson.findViewById(R.id.ly_course_test).performClick());
        CourseTestActivity test = follow(CourseTestActivity.class);
        answerTheTest(test, 2);
        CourseTestResultActivity first = follow(CourseTestResultActivity.class);
        assertEquals("很遗憾", ((TextView) first.findViewById(R.id.tv_course_test_hint1)).getText().toString());

        // Back on the test, "again" from its menu; both answers right this time: 20, over the pass mark of 12.
        assertTrue(test.onOptionsItemSelected(new RoboMenuItem(R.id.id_menu_1)));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.id_dialog_again_test).performClick());
        answerTheTest(test, 1, 3);
        CourseTestResultActivity second = follow(CourseTestResultActivity.class);
        assertEquals("恭喜您", ((TextView) second.findViewById(R.id.tv_course_test_hint1)).getText().toString());
        assertEquals(20, ((AppDataParcel) new GetTestScoreRankProtocol(1001).submit())
                .getDataJSONObject().getJSONObject("my_test").getInt("max_score"));
    }

    /** A lesson closed while the audio service goes on running: the service no longer holds or calls the closed screen. */
    @Test
    public void aClosedLessonIsNoLongerHeldByTheAudioService() throws Exception {
        Activity main = learningCourses();
        tapText(main.getWindow().getDecorView(), "认识血糖");
        CourseDetailsActivity details = follow(CourseDetailsActivity.class);
        Jobs.bindMusicService();
        assertTrue(details.findViewById(R.id.button_next).performClick());
        idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CourseItemDetailsActivity> lesson = Robolectric.buildActivity(CourseItemDetailsActivity.class, started).setup();
        idle();
        MusicService.Control control = ReflectionHelpers.getField(lesson.get(), "mMusicServiceControl");
        MusicService service = control.getService();
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(service, "agentStateListener")).size());
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(service, "agentProgressListener")).size());

        lesson.pause().stop().destroy();
        idle();
        assertTrue(((List<?>) ReflectionHelpers.getField(service, "agentStateListener")).isEmpty());
        assertTrue(((List<?>) ReflectionHelpers.getField(service, "agentProgressListener")).isEmpty());
    }

    /**
     * Deletes the list's first word, the member's own: while the server's answer waits for the UI thread, the list
     * keeps the rows it shows; once that runs, the word is gone.
     */
    private static void deleteTheFirstWord(RecyclerView list, int delete, String word) throws Exception {
        int shown = list.getAdapter().getItemCount();
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(delete).performClick());
        for (int i = 0; i < 50 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(100);
        assertEquals(shown, list.getAdapter().getItemCount());
        idle();
        assertEquals(shown - 1, list.getAdapter().getItemCount());
        assertFalse(texts(list).contains(word));
    }

    @Test
    public void ownWordDeletedFromTheLessonsWordScreen() throws Exception {
        Activity main = signedInMain();
        assertTrue(((AppDataParcel) new AddCourseCommentProtocol(1001, "讲得清楚").submit()).isSucceed());
        CourseLeaveWordActivity.into(main, 1001);
        CourseLeaveWordActivity word = follow(CourseLeaveWordActivity.class);
        deleteTheFirstWord(word.findViewById(R.id.recyclerview_leave_word), R.id.ib_leave_word_del, "讲得清楚");
    }

    @Test
    public void ownWordDeletedFromTheCoursesIntroduction() throws Exception {
        Activity main = signedInMain();
        assertTrue(((AppDataParcel) new AddCourseCommentProtocol(1003, "剂量讲得清楚").submit()).isSucceed());
        CourseIntroductionActivity.into(main, 102);
        CourseIntroductionActivity intro = follow(CourseIntroductionActivity.class);
        idle();
        deleteTheFirstWord(intro.findViewById(R.id.recyclerview_course_comment), R.id.tv_del, "剂量讲得清楚");
    }

    /** The rules the test and lesson jobs rest on, through the app's own protocols as its screens send them. */
    @Test
    public void lessonsAndTestsFollowTheirRules() throws Exception {
        signedInMain();
        // A lesson without a test, and a paid course's locked lesson, are refused.
        AppDataParcel noTest = new GetTestQuestionsProtocol(1002).submit();
        assertFalse(noTest.isSucceed());
        assertEquals("该课时没有测试", noTest.message());
        assertFalse(((AppDataParcel) new GetCourseClassItemDetailProtocol(1004, 0).submit()).isSucceed());
        assertTrue(((AppDataParcel) new GetCourseClassItemDetailProtocol(1003, 0).submit()).isSucceed());

        // The score is counted from the answer log, whatever score the app sends; a test is saved once.
        AppDataParcel opened = new GetTestQuestionsProtocol(1001).submit();
        assertTrue(opened.isSucceed());
        String record = opened.getDataJSONObject().getString("test_record_id");
        AppDataParcel saved = new SaveTestScoreProtocol(record, 100, "{\"1\":\"2|3\",\"2\":\"1#3|4\"}").submit();
        assertTrue(saved.isSucceed());
        assertEquals(10, saved.getDataJSONObject().getInt("score"));
        assertEquals(0, saved.getDataJSONObject().getInt("is_pass"));
        assertFalse(((AppDataParcel) new SaveTestScoreProtocol(record, 20, "{\"1\":\"1|3\",\"2\":\"1#3|4\"}").submit()).isSucceed());
        AppDataParcel rank = new GetTestScoreRankProtocol(1001).submit();
        assertEquals(10, rank.getDataJSONObject().getJSONObject("my_test").getInt("max_score"));
        assertTrue(rank.getDataJSONObject().getJSONArray("rank10_list").length() >= 1);

        // A lesson's word: an empty one is refused, a written one is listed as the member's own.
        assertFalse(((AppDataParcel) new AddCourseCommentProtocol(1001, " ").submit()).isSucceed());
        assertTrue(((AppDataParcel) new AddCourseCommentProtocol(1001, "讲得清楚").submit()).isSucceed());
        AppDataParcel mine = new GetCourseCommentListProtocol(1001, 1).submit();
        assertEquals("讲得清楚", mine.getDataJSONArray().getJSONObject(0).getString("content"));
    }
}
