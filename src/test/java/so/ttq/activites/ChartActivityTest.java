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

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;

/** The days chart with its days listed beside it: the member's own readings of the days ticked there, today's reloaded as the device service reports new data. */
@RunWith(AppTestRunner.class)
public class ChartActivityTest {

    /** Today's tick, the first of the days beside the chart. */
    private static CheckBox todaysTick(ChartActivity chart) {
        return chart.findViewById(R.id.llt_days).findViewById(R.id.cbx);
    }

    @Test
    public void todayUntickedStaysHiddenWhenTheDeviceReportsNewData() throws Exception {
        Activity main = signedInMain();
        ArrayList<Integer> days = new ArrayList<>();
        days.add(0);
        ChartActivity.into(main, Config.User.memberID(), days);
        ChartActivity chart = follow(ChartActivity.class);
        assertTrue(todaysTick(chart).isChecked());
        tap(chart.findViewById(R.id.llt_days), "今天");
        assertFalse(todaysTick(chart).isChecked());
        assertFalse(chart.dayList.contains(0));

        chart.sendBroadcast(new Intent("Thservice.ACTION_DATA_CHANGE"));
        idle();
        assertFalse(todaysTick(chart).isChecked());
        assertFalse("today's curve drawn though unticked", chart.dayList.contains(0));
    }
}
