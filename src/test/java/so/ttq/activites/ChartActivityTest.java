package so.ttq.activites;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;

/** The days charts (days listed beside it, or below it): the member's own readings of the days ticked there, today's reloaded as the device service reports new data. */
@RunWith(AppTestRunner.class)
public class ChartActivityTest {

    private static ArrayList<Integer> today() {
        ArrayList<Integer> days = new ArrayList<>();
        days.add(0);
        return days;
    }

    /** Unticks today, the first of the days, then lets the device service report new data. */
    private static void untickTodayThenReport(Activity chart, List<Integer> dayList) throws Exception {
        CheckBox todaysTick = chart.findViewById(R.id.llt_days).findViewById(R.id.cbx);
        assertTrue(todaysTick.isChecked());
        tap(chart.findViewById(R.id.llt_days), "今天");
        assertFalse(todaysTick.isChecked());
        assertFalse(dayList.contains(0));

        chart.sendBroadcast(new Intent("Thservice.ACTION_DATA_CHANGE"));
        idle();
        assertFalse(todaysTick.isChecked());
        assertFalse("today's curve drawn though unticked", dayList.contains(0));
    }

    @Test
    public void todayUntickedStaysHiddenWhenTheDeviceReportsNewData() throws Exception {
        ChartActivity.into(signedInMain(), Config.User.memberID(), today());
        ChartActivity chart = follow(ChartActivity.class);
        untickTodayThenReport(chart, chart.dayList);
    }

    @Test
    public void todayUntickedStaysHiddenOnTheDaysBelowChartWhenTheDeviceReportsNewData() throws Exception {
        ChartActivity2.into(signedInMain(), Config.User.memberID(), today());
        ChartActivity2 chart = follow(ChartActivity2.class);
        untickTodayThenReport(chart, chart.dayList);
    }
}
