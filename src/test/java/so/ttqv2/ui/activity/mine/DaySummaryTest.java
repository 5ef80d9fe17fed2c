package so.ttqv2.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.dropEngine;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.releaseEngine;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.texts;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;

/** The day summaries: opening the screen refreshes it, one item for a day with records, its count and mean glucose from the stand-in. */
@RunWith(AppTestRunner.class)
public class DaySummaryTest {

    @Before
    public void dropEngineOfEarlierTests() throws Exception {
        dropEngine();
    }

    @After
    public void releaseEngineOfThisTest() {
        releaseEngine();
    }

    @Test
    public void aDayWithTwoGlucoseRecordsIsSummedUp() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "5.0");
        saveGlucose(main, "7.0");

        DaySummaryActivity.Companion.into(main);
        DaySummaryActivity summary = follow(DaySummaryActivity.class);
        RecyclerView list = summary.findViewById(R.id.day_summary_list);
        for (int round = 0; round < 20 && list.getAdapter().getItemCount() == 0; round++) idle();
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        String shown = texts(list.getChildAt(0));
        assertTrue(shown, shown.contains("记录2条") && shown.contains("平均血糖6.0"));
    }
}
