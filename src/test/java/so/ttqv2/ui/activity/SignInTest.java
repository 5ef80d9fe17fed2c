package so.ttqv2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Jobs;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralActivity;

/** Daily check-in from the home screen: the day signed once, its points, the run of days, tasks, the lucky draw and make-up signs. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    private static void layout(Activity act) {
        View decor = act.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The home screen's check-in entry opens the sign screen, which loads its parts from the server. */
    private static SignInActivity openSignIn(Activity main) throws Exception {
        assertTrue(main.findViewById(R.id.rl_sign).performClick());
        SignInActivity sign = follow(SignInActivity.class);
        for (int round = 0; round < 20 && ((TextView) sign.findViewById(R.id.total_credit)).getText().length() == 0; round++) idle();
        idle();
        layout(sign);
        return sign;
    }

    private static String credit(SignInActivity sign) {
        return ((TextView) sign.findViewById(R.id.total_credit)).getText().toString();
    }

    @Test
    public void theDayIsSignedOnceWithItsPointsTaskAndLuckyDraw() throws Exception {
        Activity main = signedInMain();
        SignInActivity sign = openSignIn(main);
        // Signed in today: 5 points, one day in a row, the sign task done, one free draw.
        assertEquals("5", credit(sign));
        assertEquals("已连续签到1天", ((TextView) sign.findViewById(R.id.continuous_sign_count)).getText().toString());
        RecyclerView tasks = sign.findViewById(R.id.rv_sign_point_task);
        String task = texts(tasks.getChildAt(0));
        assertTrue(task, task.contains("每日签到") && task.contains("完成进度（1/1）"));
        TextView chance = sign.findViewById(R.id.id_daily_chance);
        assertEquals(View.VISIBLE, chance.getVisibility());
        assertEquals("今日免费抽奖1次", chance.getText().toString());
        assertTrue(sign.findViewById(R.id.lucky_draw).performClick());
        Intent draw = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), draw.getComponent().getClassName());
        // The draw page shows the member's chance of today and the winners.
        String drawPage = page(draw.getStringExtra("url"));
        assertTrue(drawPage, drawPage.contains("今日免费抽奖1次") && drawPage.contains("中奖名单"));
        // The history shows today signed, as the last of the days.
        RecyclerView days = sign.findViewById(R.id.rv_sign_list);
        assertEquals(7, days.getAdapter().getItemCount());

        // Checking in twice on one day: opening the screen again signs nothing more.
        sign.finish();
        SignInActivity again = openSignIn(main);
        assertEquals("5", credit(again));
        assertEquals("已连续签到1天", ((TextView) again.findViewById(R.id.continuous_sign_count)).getText().toString());
    }

    @Test
    public void thePointsOfTheSignAreThePointsDetailsOnes() throws Exception {
        Activity main = signedInMain();
        SignInActivity sign = openSignIn(main);
        assertEquals("5", credit(sign));
        // The total opens 我的积分, which holds the same figure and the sign's line in its history.
        assertTrue(sign.findViewById(R.id.total_credit).performClick());
        MyIntegralActivity details = follow(MyIntegralActivity.class);
        View row = waitForText(details.getWindow().getDecorView(), "每日签到");
        assertEquals("5", ((TextView) details.findViewById(R.id.id_textview_01)).getText().toString());
        View line = (View) row.getParent().getParent();
        assertTrue(texts(line), texts(line).endsWith("|+5|"));
    }

    @Test
    public void aMissedDayCannotBeMadeUpWithoutPoints() throws Exception {
        Activity main = signedInMain();
        SignInActivity sign = openSignIn(main);
        RecyclerView days = sign.findViewById(R.id.rv_sign_list);
        // Yesterday was missed; 5 points are not the 29 a make-up costs.
        View yesterday = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            View row = days.getChildAt(i);
            int pos = days.getChildAdapterPosition(row);
            if (pos == days.getAdapter().getItemCount() - 2) yesterday = row;
        }
        if (yesterday == null) {
            days.scrollToPosition(days.getAdapter().getItemCount() - 2);
            layout(sign);
            for (int i = 0; i < days.getChildCount(); i++) {
                if (days.getChildAdapterPosition(days.getChildAt(i)) == days.getAdapter().getItemCount() - 2) yesterday = days.getChildAt(i);
            }
        }
        assertNotNull(yesterday);
        assertTrue(yesterday.performClick());
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No make-up yet today: the offer tells its cost, and the server refuses for the points.
        String offer = texts(dialog.getWindow().getDecorView());
        assertTrue(offer, offer.contains("补签需要消耗积分") && !offer.contains("今日补签次数已用完"));
        assertTrue(dialog.findViewById(R.id.app_dlg_enter_btn).performClick());
        for (int round = 0; round < 10 && !"积分不足".equals(Jobs.latestToast()); round++) idle();
        assertEquals("积分不足", Jobs.latestToast());
        sign.finish();
        // The points stay as they were.
        assertEquals("5", credit(openSignIn(main)));
    }
}
