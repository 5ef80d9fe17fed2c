package so.ttq.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static so.ttq.Jobs.follow;
import static so.ttq.Jobs.saveGlucose;
import static so.ttq.Jobs.idle;
import static so.ttq.Jobs.returnTo;
import static so.ttq.Jobs.signedInMain;
import static so.ttq.Jobs.tap;
import static so.ttq.Jobs.waitForText;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import so.ttq.AppTestRunner;
import so.ttq.Config;
import so.ttq.R;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.fragment.BloodAnalyzeFrag;
import so.ttq.protocol.iprivate.get.AnalyseBGProtocol;
import so.ttq.tv3.course.activity.CourseDetailsActivity;
import so.ttq.tv3.mall.activites.goods.GoodsDetailsaActivity;
import so.ttq.ui.weiget.DoubleThumbSeekBar;
import so.ttq.v3.activites.Record.EditRecordv3;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.ui.atys.hbalc.EditHbalcDlg;
import so.ttq.v3.ui.atys.hbalc.HbAlcListAty;

/**
 * The analysis jobs: a reading out of range (of the member's own targets, once set), once uploaded, opens its analysis
 * (BloodGlucoseActivity); the history screen's analysis button opens the fingertip statistics (BloodAnalyzeActivity)
 * of the readings saved, and its HbA1c chart of the measured values, empty again once they are deleted.
 */
@RunWith(AppTestRunner.class)
public class BloodAnalysisTest {

    private static String text(Activity act, int id) throws Exception {
        for (int round = 0; round < 20 && act.findViewById(id) == null; round++) idle();
        TextView tv = act.findViewById(id);
        assertNotNull(tv);
        return tv.getText().toString();
    }

    /** The analysis's text, once the screen has it. */
    static String analysisResult(BloodGlucoseActivity analysis) throws Exception {
        String result = "";
        for (int round = 0; round < 20 && result.isEmpty(); round++) {
            idle();
            result = text(analysis, R.id.id_tvw_blood_result);
        }
        return result;
    }

    /** The history screen (as the diary opens it) and its analysis button. */
    private static BloodAnalyzeActivity openAnalysis(Activity main) throws Exception {
        HistoryRecord2.into(main, HistoryRecord2.type_other);
        HistoryRecord2 history = follow(HistoryRecord2.class);
        assertTrue(history.findViewById(R.id.ivw_bg_table).performClick());
        return follow(BloodAnalyzeActivity.class);
    }

    @Test
    public void aHighReadingOpensItsAnalysisAndTheFingertipStatisticsCountTheReadings() throws Exception {
        Activity main = signedInMain();
        saveGlucose(main, "7.0");
        saveGlucose(main, "12.0");

        // Uploaded by the offline manager, the high reading comes back classed, and its analysis opens.
        BloodGlucoseActivity analysis = follow(BloodGlucoseActivity.class);
        String result = analysisResult(analysis);
        assertTrue(result, result.contains("12.0 mmol/L") && result.contains("高于"));
        assertTrue(result, result.contains("共测量2次") && result.contains("偏高1次"));
        // Its recommendations are the shop's goods and the 学习 tab's courses: a goods row opens its page, a course card
        // reads its lessons and opens as the tab's row does.
        View screen = analysis.getWindow().getDecorView();
        waitForText(screen, "2讲/免费");
        tap(screen, "血糖试纸 50片");
        GoodsDetailsaActivity goods = follow(GoodsDetailsaActivity.class);
        for (int round = 0; round < 5 && goods.findViewById(R.id.id_textview_01) == null; round++) idle();
        assertEquals("血糖试纸 50片", ((TextView) goods.findViewById(R.id.id_textview_01)).getText().toString());
        tap(screen, "认识血糖");
        CourseDetailsActivity course = follow(CourseDetailsActivity.class);
        assertEquals("开始学习", ((TextView) course.findViewById(R.id.button_next)).getText().toString());
        assertTrue(analysis.findViewById(R.id.button_know).performClick());
        assertTrue(analysis.isFinishing());

        // The member's targets, as the target screen keeps them: 7.0 is in every range.
        Config.User.saveBgTarget(BloodSugarTargetBean.getDefualt(30));
        BloodAnalyzeActivity analyze = openAnalysis(main);
        // Spread of 7.0 and 12.0: sqrt(6.25) = 2.5, low beside their mean 9.5 (up to a third of it), though most times
        // of day hold no reading.
        String wave = text(analyze, R.id.app_wave_tv);
        assertTrue(wave, wave.contains("2.5（低）"));
        String fpy = text(analyze, R.id.app_fpy_tv);
        assertTrue(fpy, fpy.contains("50.0%"));
        // An estimated HbA1c needs 90 readings.
        assertEquals("-", text(analyze, R.id.app_hbalc_tv));
        assertEquals(View.VISIBLE, analyze.findViewById(R.id.app_banalyze_add_hbalc_hint).getVisibility());
    }

    @Test
    public void theHbA1cChartHoldsNoDataOnceItsValueIsDeleted() throws Exception {
        Activity main = signedInMain();
        BloodAnalyzeActivity analyze = openAnalysis(main);
        text(analyze, R.id.app_hbalc_tv);
        BloodAnalyzeFrag frag = null;
        for (Fragment f : analyze.getSupportFragmentManager().getFragments()) {
            if (f instanceof BloodAnalyzeFrag) frag = (BloodAnalyzeFrag) f;
        }
        assertNotNull(frag);

        // A measured value, added through the screen's own button and dialog: today's date, 6.8 %.
        assertTrue(analyze.findViewById(R.id.app_banalyze_add_hbalc_btn).performClick());
        idle();
        EditHbalcDlg dlg = (EditHbalcDlg) frag.getChildFragmentManager().findFragmentByTag("addHbalc");
        assertNotNull(dlg);
        assertTrue(dlg.getView().findViewById(R.id.app_chooser_date).performClick());
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        tap(chooser.getWindow().getDecorView(), "确定");
        idle();
        ((EditText) dlg.getView().findViewById(R.id.app_hbalc_edit)).setText("6.8");
        tap(dlg.getView(), "确定");
        LineChart chart = analyze.findViewById(R.id.id_chart_saccharify);
        for (int round = 0; round < 20 && (chart.getData() == null || chart.getData().getDataSetCount() == 0); round++) idle();
        assertEquals(1, ((LineDataSet) chart.getData().getDataSetByIndex(0)).getEntryCount());

        // Deleted in the list that the chart's button opens; back on the analysis, the chart has nothing left to draw.
        assertTrue(analyze.findViewById(R.id.app_imbtn).performClick());
        HbAlcListAty list = follow(HbAlcListAty.class);
        RecyclerView rv = list.findViewById(R.id.app_recyclerview);
        for (int round = 0; round < 20 && rv.getAdapter().getItemCount() != 1; round++) idle();
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertTrue(rv.getChildAt(0).findViewById(R.id.app_item_del).performClick());
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        for (int round = 0; round < 20 && rv.getAdapter().getItemCount() != 0; round++) idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        list.onBackPressed();
        returnTo(analyze);
        for (int round = 0; round < 20 && chart.getData() != null; round++) idle();
        assertNull("the chart holds no data", chart.getData());
    }

    @Test
    public void aReadingIsJudgedByTheTargetsTheMemberSet() throws Exception {
        Activity main = signedInMain();
        // Every range narrowed to 4.4-6.6 on the target screen, so that the reading's time of day doesn't matter.
        BloodSugarTarget.into(main);
        BloodSugarTarget target = follow(BloodSugarTarget.class);
        for (int bar : new int[]{R.id.id_rangeseekbar_01, R.id.id_rangeseekbar_02, R.id.id_rangeseekbar_03, R.id.id_rangeseekbar_04}) {
            ((DoubleThumbSeekBar) target.findViewById(bar)).setMin(4.4);
            ((DoubleThumbSeekBar) target.findViewById(bar)).setMax(6.6);
        }
        assertTrue(target.findViewById(R.id.id_button_01).performClick());
        for (int round = 0; round < 20 && !target.isFinishing(); round++) idle();
        assertTrue("saved and closed", target.isFinishing());

        // 6.8 is within the defaults but above the member's range: high, and the analysis quotes that range.
        saveGlucose(main, "6.8");
        BloodGlucoseActivity analysis = follow(BloodGlucoseActivity.class);
        String result = analysisResult(analysis);
        assertTrue(result, result.contains("6.8 mmol/L，高于目标范围4.4-6.6 mmol/L"));
    }

    @Test
    public void withoutReadingsTheStatisticsShowDashesAndNoAnalysisIsGiven() throws Exception {
        Activity main = signedInMain();
        BloodAnalyzeActivity analyze = openAnalysis(main);
        assertTrue(text(analyze, R.id.app_fpy_tv).contains(" - "));
        assertEquals("-", text(analyze, R.id.app_hbalc_tv));

        // The server has no high reading to analyse, and a type it doesn't know is refused.
        AppDataParcel none = (AppDataParcel) new AnalyseBGProtocol(2).submit();
        assertFalse(none.isSucceed());
        AppDataParcel wrong = (AppDataParcel) new AnalyseBGProtocol(5).submit();
        assertFalse(wrong.isSucceed());

        // A low reading is classed as such: its analysis says so.
        saveGlucose(main, "3.1");
        BloodGlucoseActivity analysis = follow(BloodGlucoseActivity.class);
        String result = analysisResult(analysis);
        assertTrue(result, result.contains("3.1 mmol/L") && result.contains("低于"));
    }
}
