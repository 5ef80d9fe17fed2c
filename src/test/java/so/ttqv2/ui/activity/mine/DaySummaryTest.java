package so.ttqv2.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.page;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.ttq.modules.user.ui.atys.DetailUserInfoAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.WebActivityTest;

/**
 * The day summaries, from the personal centre: opening the screen refreshes it, one item for a day with records, its
 * count and mean glucose from the stand-in; the item opens the day's page, which lists that day's records.
 */
@RunWith(AppTestRunner.class)
public class DaySummaryTest {

    @Test
    public void aDayWithTwoGlucoseRecordsIsSummedUp() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "5.0");
        saveGlucose(main, "7.0");

        assertTrue(main.findViewById(R.id.fl_user).performClick());
        DetailUserInfoAty mine = follow(DetailUserInfoAty.class);
        assertTrue(mine.findViewById(R.id.m_user_lable_day_summary).performClick());
        DaySummaryActivity summary = follow(DaySummaryActivity.class);
        RecyclerView list = summary.findViewById(R.id.day_summary_list);
        for (int round = 0; round < 20 && list.getAdapter().getItemCount() == 0; round++) idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = texts(list.getChildAt(0));
        assertTrue(shown, shown.contains("记录2条") && shown.contains("平均血糖6.0"));

        assertTrue(list.getChildAt(0).performClick());
        idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivityTest.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        String html = page(url);
        // The day's page shows that day's records of the member, their count and mean.
        assertTrue(html, html.contains("每日小结") && html.contains("记录2条 平均血糖6.0 mmol/L"));
        assertTrue(html, html.contains("血糖 5.0 mmol/L</li>") && html.contains("血糖 7.0 mmol/L</li>"));
        // The link is the member's own: without its sign the page shows no records.
        String unsigned = page(url.replaceAll("&sign=[^&]*", ""));
        assertTrue(unsigned, unsigned.contains("链接已失效") && !unsigned.contains("<li>"));
    }
}
