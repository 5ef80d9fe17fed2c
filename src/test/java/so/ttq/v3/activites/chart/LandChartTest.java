package so.ttq.v3.activites.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.HistoryRecord2;
import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.protocol.SaveBaseRateSettingsProtocol;
import so.ttq.protocol.iprivate.post.SaveRecordProtocol;
import so.ttq.utils.DateUtils;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The landscape chart job: the history screen's chart page, which shows the readings of the days ticked, opens it full
 * screen, with the member's readings of the day drawn inside the chart and the basal line.
 */
@RunWith(AppTestRunner.class)
public class LandChartTest {

    private static RateEntry segment(int beginMinute, int endMinute, double value) {
        CalculateRateBean rate = new CalculateRateBean();
        rate.beginTime = beginMinute;
        rate.endTime = endMinute;
        rate.value = value;
        return rate;
    }

    private static LandChartActivity openLandChart(Activity main) throws Exception {
        HistoryRecord2.into(main, HistoryRecord2.type_other);
        HistoryRecord2 history = follow(HistoryRecord2.class);
        // The chart page lists its days under the chart, each to tick.
        View days = history.findViewById(R.id.clip_layout);
        waitForText(days, "今天");
        // Yesterday ticked alone: the page shows its reading.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        tap(days, (yesterday.get(Calendar.MONTH) + 1) + "." + yesterday.get(Calendar.DATE));
        tap(days, "今天");
        waitForText(history.findViewById(R.id.tvw_last_bg), "11.2");
        View full = history.findViewById(R.id.chart_cut_ibtn);
        assertNotNull(full);
        assertTrue(full.performClick());
        return follow(LandChartActivity.class);
    }

    @Test
    public void theFullScreenChartDrawsTodaysReadingAndTheBasalLine() throws Exception {
        Activity main = signedInMain();
        List<RateEntry> line = new ArrayList<>();
        line.add(segment(0, 480, 0.8));
        line.add(segment(480, 1440, 1.0));
        assertTrue(((AppDataParcel) new SaveBaseRateSettingsProtocol(22.4, line).submit()).isSucceed());
        saveGlucose(main, "6.5");
        saveGlucose(main, "8.0");
        RecordBean yesterdays = new RecordBean();
        yesterdays.mDateLine = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(1) + 10 * 3600 * 1000L;
        ((RecordBloodSugarBean) yesterdays.bloodSugarEntry).value = 11.2;
        assertTrue(new SaveRecordProtocol(main, yesterdays).submit());

        LandChartActivity land = openLandChart(main);
        BloodSugarLineChart chart = land.findViewById(R.id.line_chart);
        long today = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(0);
        List<RecordBean> drawn = null;
        for (int round = 0; round < 20 && (drawn == null || drawn.isEmpty()); round++) {
            idle();
            drawn = chart.getChartData(today).getRecordList();
        }
        assertNotNull(drawn);
        assertEquals(2, drawn.size());
        assertEquals(6.5 + 8.0, drawn.get(0).bloodSugarEntry.value + drawn.get(1).bloodSugarEntry.value, 1e-9);
        idle();
        // Each reading is a point within the chart, which the day labels below leave room for.
        List<PointF> points = chart.getChartData(today).getRecordPointList();
        assertEquals(2, new HashSet<>(points).size());
        assertTrue(chart.getHeight() > 0);
        for (PointF p : points) {
            assertTrue(p + " in " + chart.getWidth() + "x" + chart.getHeight(),
                    p.x > 0 && p.x < chart.getWidth() && p.y > 0 && p.y < chart.getHeight());
        }
        // Yesterday's line is not checked: nothing of it is drawn.
        assertNull(chart.getChartData(DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(1)).getRecordList());

        List<RateBean> rates = chart.getRateList();
        assertEquals(2, rates.size());
        assertEquals(480, rates.get(0).endTime);
        assertEquals(0.8, rates.get(0).value, 1e-9);
        assertEquals(1.0, rates.get(1).value, 1e-9);

        land.findViewById(R.id.iv_close).performClick();
        assertTrue(land.isFinishing());
    }
}
