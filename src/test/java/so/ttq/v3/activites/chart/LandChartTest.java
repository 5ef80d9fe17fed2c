package so.ttq.v3.activites.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import so.ttq.AppTestRunner;
import so.ttq.R;
import so.ttq.activites.HistoryRecord2;
import so.ttq.databinding.PopBloodSugarInfoBinding;
import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.pop.TTQChartPop;
import so.ttq.protocol.SaveBaseRateSettingsProtocol;
import so.ttq.protocol.iprivate.post.SaveRecordProtocol;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.utils.DateUtils;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.protocol.AppDataParcel;

/**
 * The landscape chart job: the history screen's chart page, which shows the readings of the days ticked, opens it full
 * screen, with the member's readings of the day drawn inside the chart and the basal line; on both, a tap on a reading
 * of a ticked day opens its popup, and none of an unticked day's.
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

    /** A finger's tap at (x, y) of the view, as the user gives it; the popup that it opens, or null. */
    private static PopupWindow tapAt(View view, float x, float y) {
        PopupWindow last = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (last != null) last.dismiss();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return shown != null && shown.isShowing() ? shown : null;
    }

    /** A tap on the chart page's chart where a reading of the time and value lies. */
    private static PopupWindow tapReading(ChartView chart, long time, double value) {
        int[] at = chart.bg2RawLoc(time, value);
        int[] origin = new int[2];
        chart.getLocationOnScreen(origin);
        return tapAt(chart, at[0] - origin[0], at[1] - origin[1]);
    }

    /** Yesterday's label under the charts, month.day. */
    private static String yesterdaysLabel() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        return (yesterday.get(Calendar.MONTH) + 1) + "." + yesterday.get(Calendar.DATE);
    }

    private static LandChartActivity openLandChart(Activity main, long todays, long yesterdays) throws Exception {
        HistoryRecord2.into(main, HistoryRecord2.type_other);
        HistoryRecord2 history = follow(HistoryRecord2.class);
        // The chart page lists its days under the chart, each to tick.
        View days = history.findViewById(R.id.clip_layout);
        waitForText(days, "今天");
        // Yesterday ticked alone: the page shows its reading.
        tap(days, yesterdaysLabel());
        tap(days, "今天");
        waitForText(history.findViewById(R.id.tvw_last_bg), "11.2");
        // A tap on the reading drawn opens its popup; one where unticked today's 8.0 lies opens none.
        ChartView chart = history.findViewById(R.id.chart);
        assertTrue(tapReading(chart, yesterdays, 11.2) instanceof TTQChartPop);
        assertNull(tapReading(chart, todays, 8.0));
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
        long todays = System.currentTimeMillis();
        RecordBean yesterdays = new RecordBean();
        // Yesterday's reading lies twelve hours from now's time of day, away from today's on the chart's day axis.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
        yesterdays.mDateLine = DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(1) + hour * 3600 * 1000L;
        ((RecordBloodSugarBean) yesterdays.bloodSugarEntry).value = 11.2;
        assertTrue(new SaveRecordProtocol(main, yesterdays).submit());

        LandChartActivity land = openLandChart(main, todays, yesterdays.mDateLine);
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
        assertEquals(2, points.size());
        assertTrue(chart.getHeight() > 0);
        for (PointF p : points) {
            assertTrue(p + " in " + chart.getWidth() + "x" + chart.getHeight(),
                    p.x > 0 && p.x < chart.getWidth() && p.y > 0 && p.y < chart.getHeight());
        }
        // Yesterday's line is not checked: nothing of it is drawn.
        assertNull(chart.getChartData(DateUtils.INSTANCE.getTimestampOfMidnightBeforeDays(1)).getRecordList());

        // Once yesterday is ticked too, a finger on today's later-listed reading shows its time and value.
        View screen = land.getWindow().getDecorView();
        tap(screen, yesterdaysLabel());
        idle();
        RecordBean reading = drawn.get(1);
        PointF at = points.get(1);
        PopupWindow pop = tapAt(chart, at.x, at.y);
        assertNotNull(pop);
        PopBloodSugarInfoBinding info = PopBloodSugarInfoBinding.bind(pop.getContentView());
        assertEquals(DateUtils.INSTANCE.formatTime(reading.mDateLine), info.tvTime.getText().toString());
        assertEquals(String.valueOf(reading.bloodSugarEntry.value), info.tvValue.getText().toString());
        // With today unticked, nothing shows there.
        tap(screen, "今天");
        idle();
        assertNull(tapAt(chart, at.x, at.y));

        List<RateBean> rates = chart.getRateList();
        assertEquals(2, rates.size());
        assertEquals(480, rates.get(0).endTime);
        assertEquals(0.8, rates.get(0).value, 1e-9);
        assertEquals(1.0, rates.get(1).value, 1e-9);

        land.findViewById(R.id.iv_close).performClick();
        assertTrue(land.isFinishing());
    }
}
