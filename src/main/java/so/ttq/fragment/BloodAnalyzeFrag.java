/*
 * Shows a blood-glucose analysis screen: a pie chart, a grouped column chart and a wave chart, all
 * built from readings loaded for a chosen date range, plus a line chart of HbA1c records fetched
 * over the network. The tab listener and the date-range dialog both turn a range into millisecond
 * bounds and pass it to showAll, which loads a BgList and feeds every chart and summary text. The
 * HbA1c path runs on its own: disposeGetHbalcList fetches records and posts them to the UI thread,
 * where the x-axis is rebuilt around their time span before the points are set. initChart3 must
 * run before any HbA1c result arrives, because later updates reuse the chart's axes and data
 * object.
 */
package so.ttq.fragment;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.BloodAnalyzeActivity;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.BgList;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.dialog.imp.BloodAnalyzeDlg;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.helper.DirayRectColorHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.tv3.chart.BloodPieChart;
import so.ttq.tv3.chart.BloodPieColumnarChart;
import so.ttq.tv3.chart.BloodWaveColumnarChart;
import so.ttq.utils.DataFormatUtils;
import so.ttq.v3.OnNetResultCallback;
import so.ttq.v3.app.dialogfragment.impl.WrapContentProgressDlg;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.ui.atys.hbalc.EditHbalcDlg;
import so.ttq.v3.ui.atys.hbalc.HbAlcListAty;
import so.ttq.v3.ui.atys.hbalc.HbalcApi;
import so.ttq.v3.ui.atys.hbalc.HbalcKit;
import so.ttq.v3.ui.atys.hbalc.HblacRecord;
import so.ttq.v3.ui.atys.hbalc.HblacThConfig;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class BloodAnalyzeFrag extends AppFragment {

    private LineChart mChart3;
    private CoreEngine engine;
    private BloodSugarTargetBean target;
    private BloodPieChart mBloodPieChart;
    private BloodPieColumnarChart mBloodPieColumnarChart;
    private BloodWaveColumnarChart mBloodWaveColumnarChart;

    private TextView mFpyTv;
    private TextView mWaveTv;
    private TextView mHbalcTv;

    private TextView m7DayTv;
    private TextView m14DayTv;
    private TextView m30DayTv;
    private TextView mCustomDayTv;
    private DisposeTabClickListener mDisposeTabClickListener;

    /**
     * Formats the dates shown in the custom-range tab label.
     */
    private SimpleDateFormat mCustomDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * The percent pattern multiplies by 100 before formatting, so a rate of 0.75 shows as 75.0%.
     */
    private DecimalFormat mPFormat = new DecimalFormat("######0.0%");
    private DecimalFormat m2Format = new DecimalFormat("######0.0");
    private SimpleDateFormat mFormat1 = new SimpleDateFormat("yyyy");
    private SimpleDateFormat mFormat2 = new SimpleDateFormat("MM月");
    /**
     * One Calendar reused by the x-axis label formatter for every label; it is only touched on the
     * UI thread while the chart draws.
     */
    private Calendar mCalendar = Calendar.getInstance();

    private NestedScrollView mScrollView;
    public NestedScrollView getScrollView(){
        return this.mScrollView;
    }

    private View mHbalcHint;
    private View mAddHbalcBtn;

    private HbalcApi mHbalcApi = new HbalcApi();

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (EditHbalcDlg.class.isInstance(childFragment)){
            EditHbalcDlg dlg = (EditHbalcDlg) childFragment;
            dlg.setOnHbalcCallback(new EditHbalcDlg.OnHbalcCallback() {
                @Override
                public void onAddHbalc(String s, HblacRecord r) {
                    disposeAddRecord(r);
                }
            });
        } else if (BloodAnalyzeDlg.class.isInstance(childFragment)){
            BloodAnalyzeDlg dlg = (BloodAnalyzeDlg) childFragment;
            dlg.setCallback(new BloodAnalyzeDlg.OnCallback() {
                @Override
                public void onDateRangeCallback(long startMs, long endMs) {
                    // Reloads every chart for the chosen range, writes its dates into the custom
                    // tab label, and marks that tab selected so the preset tabs can be tapped
                    // again.
                    showAll(startMs, endMs);
                    showDateTabContent(false, startMs, endMs);
                    mDisposeTabClickListener.setSelectedView(mCustomDayTv);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blood_analyze, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        target = Config.User.loadSugarTarget();
        engine = TTQDBCoreEngine.getInstance();

        mScrollView = view.findViewById(R.id.id_scrollview);
        mBloodPieChart = view.findViewById(R.id.id_bloodpiechart);
        mBloodPieColumnarChart = view.findViewById(R.id.id_bloodpiecolumnarchart);
        mBloodWaveColumnarChart = view.findViewById(R.id.id_bloodwavecolumnarchart);
        mChart3 = view.findViewById(R.id.id_chart_saccharify);

        mFpyTv = view.findViewById(R.id.app_fpy_tv);
        mWaveTv = view.findViewById(R.id.app_wave_tv);
        mHbalcTv = view.findViewById(R.id.app_hbalc_tv);

        m7DayTv = view.findViewById(R.id.app_banalyze_tab_7day);
        m14DayTv = view.findViewById(R.id.app_banalyze_tab_14day);
        m30DayTv = view.findViewById(R.id.app_banalyze_tab_30day);
        mCustomDayTv = view.findViewById(R.id.app_banalyze_tab_custom_day);
        mHbalcHint = view.findViewById(R.id.app_banalyze_add_hbalc_hint);
        mAddHbalcBtn = view.findViewById(R.id.app_banalyze_add_hbalc_btn);

        mDisposeTabClickListener = new DisposeTabClickListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initChart3 comes first because the HbA1c fetch at the end rebuilds that chart's x-axis
        // and data.
        super.onActivityCreated(savedInstanceState);

        initChart3();

        // The 30-day tab is selected before toMillis runs, since toMillis reads the selected tab
        // id to decide how far back to go.
        showDateTabContent(true, 0, 0);
        mDisposeTabClickListener.setSelectedView(m30DayTv);
        long[] longs = mDisposeTabClickListener.toMillis();
        showAll(longs[0], longs[1]);
        m7DayTv.setOnClickListener(mDisposeTabClickListener);
        m14DayTv.setOnClickListener(mDisposeTabClickListener);
        m30DayTv.setOnClickListener(mDisposeTabClickListener);
        mCustomDayTv.setOnClickListener(mDisposeTabClickListener);

        mAddHbalcBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.FINGERTIP_BLOOD_GLUCOSE_PAGE,
                        ActionCode.FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_ADD_GLYCATED_HEMOGLOBIN_RECORD);
                TTQStatisticsManager.onEvent(v.getContext(), TTQStatisticsManager.NUM_DIARY_FINGER_DATASACCHARIFY);
                EditHbalcDlg dlg = EditHbalcDlg.newInstance(null);
                dlg.show(getChildFragmentManager(), "addHbalc");
            }
        });

        getView().findViewById(R.id.app_imbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionEntryHelper.INSTANCE.addUserAction(ActionSourceType.OTHER, 0L, PageCode.FINGERTIP_BLOOD_GLUCOSE_PAGE,
                        ActionCode.FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_ENTER_GLYCATED_HEMOGLOBIN_RECORDS);
                Intent intent = HbAlcListAty.createIntent(getActivity());
                startActivity(intent);
            }
        });

        //初始化HBLAC数据
        disposeGetHbalcList(true);
    }

    /**
     * Handles the four range tabs and remembers which one is selected; only one view is in the
     * selected state at a time.
     */
    class DisposeTabClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // The custom tab opens the date dialog instead of loading; its result comes back
            // through the callback set in onAttachFragment.
            if (v.getId() == R.id.app_banalyze_tab_custom_day){
                showDateChooser();
            } else {
                // setSelectedView returns false for the tab that is already selected, so tapping
                // it again does not reload the data.
                if (setSelectedView(v)){
                    showDateTabContent(true, 0, 0);
                    long[] longs = toMillis();
                    showAll(longs[0], longs[1]);
                }
            }
        }

        /**
         * Returns the current time first and the range start second, with the start taken back by
         * days relative to now, so today counts as one of the days: the 7-day tab goes back 6
         * days, the 14-day tab 13 and the 30-day tab 29. Any other selected id leaves both values
         * equal.
         */
        long[] toMillis(){
            Calendar currentDate = Calendar.getInstance();
            Calendar beginDate = (Calendar) currentDate.clone();
            if (mSelectedViewId == R.id.app_banalyze_tab_7day){
                //7天
                beginDate.add(Calendar.DAY_OF_YEAR, -6);
            } else if (mSelectedViewId == R.id.app_banalyze_tab_14day){
                //14天
                beginDate.add(Calendar.DAY_OF_YEAR, -13);
            } else if (mSelectedViewId == R.id.app_banalyze_tab_30day){
                //30天
                beginDate.add(Calendar.DAY_OF_YEAR, -29);
            }
            return new long[]{currentDate.getTimeInMillis(), beginDate.getTimeInMillis()};
        }

        private View mSelectedView;
        private int mSelectedViewId;
        /**
         * Deselects the previous view before selecting the new one, and returns whether the
         * selection changed.
         */
        boolean setSelectedView(View view){
            if (view == mSelectedView){
                return false;
            }
            if (mSelectedView != null){
                mSelectedView.setSelected(false);
            }
            view.setSelected(true);
            mSelectedView = view;
            mSelectedViewId = view.getId();
            return true;
        }
    }

    /**
     * Sets up the HbA1c chart once: a fixed left axis from -2 to 26.4 with dashed reference lines
     * at 4.4 and 22.4, no right axis, no vertical scaling and an empty LineData so later updates
     * can fill it in.
     */
    final void initChart3(){
        mChart3.getDescription().setText("");
        mChart3.getLegend().setEnabled(false);

        YAxis yAxis = mChart3.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(-2F);
        yAxis.setAxisMaximum(26.4F);

        LimitLine line1 = new LimitLine(4.4F, "4.4");
        line1.setLineWidth(1F);
        line1.setLineColor(getResources().getColor(R.color.line_color));
        line1.enableDashedLine(2F, 2F, 0F);
        line1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        line1.setTextSize(8F);

        LimitLine line2 = new LimitLine(22.4F, "22.4");
        line2.setLineWidth(1F);
        line2.setLineColor(getResources().getColor(R.color.line_color));
        line2.enableDashedLine(2F, 2F, 0F);
        line2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        line2.setTextSize(8F);

        yAxis.addLimitLine(line2);
        yAxis.addLimitLine(line1);

        long millisEnd = System.currentTimeMillis();
        long millisStart = millisEnd;
        // With start and end both set to now, the initial x-axis spans the current calendar year
        // until records arrive.
        initChart3XAxis(millisStart, millisEnd, true);


        mChart3.getAxisRight().setEnabled(false);
        mChart3.setScaleYEnabled(false);
        mChart3.setData(new LineData());
        mChart3.setNoDataText(ResourcesUtil.getString(R.string.no_data_available));
        mChart3.postInvalidate();
    }

    /**
     * Builds the x-axis in whole days since the epoch, from January 1 of the start year to January
     * 1 of the year after the end year. For example, records in March of year Y and February of
     * year Y+1 give an axis from January 1 of Y to January 1 of Y+2, about 731 day units.
     */
    private void initChart3XAxis(long startMs, long endMs, boolean translateEnd){
        XAxis xAxis = mChart3.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setCenterAxisLabels(true);
        xAxis.setGranularity(1f);

        // Truncated to the start of the year, so the axis always begins on a January 1.
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(startMs);
        c1.set(Calendar.MONTH, 0);
        c1.set(Calendar.DAY_OF_MONTH, 1);
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(endMs);
        // Moving one year forward before truncating makes the end cover the whole final year.
        c2.add(Calendar.YEAR, 1);
        c2.set(Calendar.MONTH, 0);
        c2.set(Calendar.DAY_OF_MONTH, 1);
        c2.set(Calendar.HOUR_OF_DAY, 0);
        c2.set(Calendar.MINUTE, 0);
        c2.set(Calendar.SECOND, 0);

        long timestamp1 = c1.getTimeInMillis();
        long timestamp2 = c2.getTimeInMillis();

        long d1 = TimeUnit.MILLISECONDS.toDays(timestamp1);
        long d2 = TimeUnit.MILLISECONDS.toDays(timestamp2);

        xAxis.setAxisMinimum(d1);
        xAxis.setAxisMaximum(d2);

        //修改LabelCount
        try {
            Field mLabelCount = AxisBase.class.getDeclaredField("mLabelCount");
            mLabelCount.setAccessible(true);
            mLabelCount.set(xAxis, 366);
        } catch (Exception e) {
            e.printStackTrace();
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Converts the day number back to milliseconds and labels only the first day of a
                // month: January shows the year, months with odd zero-based index (February, April
                // and so on) show the month, and all other days stay blank.
                long timestamp = TimeUnit.DAYS.toMillis((long)value);
                mCalendar.setTimeInMillis(timestamp);
                if (1 != mCalendar.get(Calendar.DAY_OF_MONTH)){
                    return "";
                }
                int month = mCalendar.get(Calendar.MONTH);
                if (month == 0) {
                    return mFormat1.format(timestamp);
                } else if (month % 2 == 1){
                    return mFormat2.format(timestamp);
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(2f);

        // At most 366 days are visible at once, so longer spans scroll horizontally.
        mChart3.setVisibleXRange(0, 366);

        // When translateEnd is set, a large negative pre-translation is applied and refresh clamps
        // it to the content bounds, leaving the chart scrolled to its right end; otherwise the
        // current scroll position is kept and the chart is only redrawn.
        if (translateEnd){
            Matrix matrix = ((BarLineChartTouchListener)mChart3.getOnTouchListener()).getMatrix();
            matrix.preTranslate(-2.1474836E9F, 0);
            mChart3.getViewPortHandler().refresh(matrix, mChart3, true);
        } else {
            mChart3.invalidate();
        }
    }

    /**
     * Null input leaves the chart as it is.
     */
    final void showChart3(List<Entry> values){
        if (values == null){
            return;
        }

        // An empty list clears the chart's data, so the no-data text is shown.
        if (values.size() == 0){
            mChart3.clear();
            return;
        }

        LineData data = mChart3.getData();

        // When a data set already exists its values are replaced in place, keeping the styling
        // made at first creation; otherwise a styled set is created once.
        if (data != null && data.getDataSetCount() > 0){
            ((LineDataSet)data.getDataSetByIndex(0)).setValues(values);
            data.notifyDataChanged();
            mChart3.notifyDataSetChanged();
        } else {
            LineDataSet set = new LineDataSet(values, "糖化血红蛋白");
            set.setColor(getResources().getColor(R.color.base_blue));
            set.setCircleColor(getResources().getColor(R.color.base_blue));
            set.setDrawCircleHole(false);
            set.setDrawValues(true);
            set.setCircleRadius(2f);

            LineData d = new LineData(set);
            mChart3.setData(d);
            mChart3.notifyDataSetChanged();
        }

        mChart3.postInvalidate();
    }

    /**
     * Requires at least five averages in the BgList, one per column, followed by the range's
     * maximum and minimum.
     */
    private void showChart2(BgList bgList){
        List<BgList.Avg> avgsList = bgList.getAvgs();
        mBloodWaveColumnarChart.setData(
                avgsList.get(0).avgValue(),
                avgsList.get(1).avgValue(),
                avgsList.get(2).avgValue(),
                avgsList.get(3).avgValue(),
                avgsList.get(4).avgValue(),
                bgList.getMax(),
                bgList.getMin());
    }

    /**
     * Reads four statistics groups, each as low, normal and high counts, feeds them to the column
     * chart, and turns the totals into pie angles and a target-hit rate.
     */
    private void showChart1(BgList bgList){
        List<BgList.Statistics> statisticsList = bgList.getStatistics();
        List<Integer>[] array = new List[]{new ArrayList<Integer>(), new ArrayList<Integer>(), new ArrayList<Integer>(), new ArrayList<Integer>()};

        BgList.Statistics s = statisticsList.get(0);
        array[0].add(s.lC);array[0].add(s.nC);array[0].add(s.hC);
        s = statisticsList.get(1);
        array[1].add(s.lC);array[1].add(s.nC);array[1].add(s.hC);
        s = statisticsList.get(2);
        array[2].add(s.lC);array[2].add(s.nC);array[2].add(s.hC);
        s = statisticsList.get(3);
        array[3].add(s.lC);array[3].add(s.nC);array[3].add(s.hC);


        int totalC = 0, hTotalC = 0, lTotalC = 0, nTotalC = 0;
        for (int i = 0; i < 4; i++){
            // The total comes from each group's count(), while the low, normal and high totals are
            // summed from the individual counts.
            totalC += statisticsList.get(i).count();
        }
        for (List<Integer> a : array){
            int lc = a.get(0);
            int nc = a.get(1);
            int hc = a.get(2);
            lTotalC += lc;
            nTotalC += nc;
            hTotalC += hc;
        }
        //达标率
        float fpy = 0f;
        try {
            BigDecimal bg1, bg2;
            bg1 = BigDecimal.valueOf(nTotalC);
            bg2 = BigDecimal.valueOf(totalC);
            // Rate of normal readings to six decimals; for example 30 normal out of 40 gives 0.75.
            // With no readings the division by zero throws and the rate stays 0.
            fpy = bg1.divide(bg2, 6, RoundingMode.HALF_UP).floatValue();
        } catch (ArithmeticException e){
            // no readings: the rate stays 0
        }

        // Each share is scaled to 360 degrees and truncated, so 30 of 40 gives 270. With a total
        // of 0 the float division yields NaN, which casts to 0.
        int hc = (int) ((hTotalC / (float) totalC) * 360f);
        int nc = (int) ((nTotalC / (float) totalC) * 360f);
        int lc = (int) ((lTotalC / (float) totalC) * 360f);

        mBloodPieChart.setAngles(hc, nc, lc);
        mBloodPieColumnarChart.setData(array[0], array[1], array[2], array[3]);

        showFPYContent(fpy);
    }

    /**
     * A rate of zero or below shows a dash instead of 0.0%.
     */
    final void showFPYContent(float f){
        String pStr = "";
        if (f > 0){
            pStr = mPFormat.format(f);
        } else {
            pStr = " - ";
        }
        String text = getString(R.string.app_analyze_fpy_format, pStr);
        mFpyTv.setText(text);
    }

    final void showSimulationHBALCContent(String d){
        mHbalcTv.setText(d);
    }

    /**
     * The wave value is rounded to one decimal for the text, and the helper also uses the average
     * to pick the color string.
     */
    final void showWaveContent(double wave, double avg){
        String color = DirayRectColorHelper.waveToStr(wave, avg);
        String tmp = String.valueOf(DataFormatUtils.saveGiveFraction(wave, 1));
        String content = getString(R.string.app_analyze_wave_format,
                tmp, color);
        mWaveTv.setText(content);
    }

    /**
     * Requires the host to be a BloodAnalyzeActivity, which receives the range first. The BgList
     * statistics are reset against the user's glucose target before any chart reads them.
     */
    final void showAll(long startMs, long endMs){
        ((BloodAnalyzeActivity)getActivity()).setTime(startMs, endMs);
        BgList bgList = engine.loadBgList(startMs, endMs);
        bgList.resetStatistics(target);
        showChart1(bgList);
        showChart2(bgList);
        showWaveContent(bgList.getWave(), bgList.getAvgsValue());
        // The simulated HbA1c is only shown for at least 90 readings (3 × 30); below that the text
        // is a dash and the add-record hint is visible.
        if (bgList.count() >= 3 * 30){
            showSimulationHBALCContent(m2Format.format(bgList.getHBALC()) + "%");
            showHbalcHintView(false);
        } else {
            showSimulationHBALCContent("-");
            showHbalcHintView(true);
        }
    }

    /**
     * With isEmpty the custom tab shows its placeholder text; otherwise the first date in the
     * label is taken from endMS and the second from startMs.
     */
    void showDateTabContent(boolean isEmpty, long startMs, long endMS){
        String content = "";
        if (isEmpty){
            content = getString(R.string.app_analyze_custom_date_empty_format);
        } else {
            String start = mCustomDateFormat.format(endMS);
            String end = mCustomDateFormat.format(startMs);
            content = getString(R.string.app_analyze_custom_date_format, start, end);
        }
        mCustomDayTv.setText(content);
    }

    void showDateChooser(){
        BloodAnalyzeDlg dlg = new BloodAnalyzeDlg();
        dlg.show(getChildFragmentManager(), "dateChooser");
    }

    /**
     * INVISIBLE rather than GONE keeps the hint's space in the layout, so content below it does
     * not move.
     */
    void showHbalcHintView(boolean show){
        if (show){
            mHbalcHint.setVisibility(View.VISIBLE);
        } else {
            mHbalcHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stays false until the first pause, so the first onResume does not repeat the fetch started
     * in onActivityCreated.
     */
    boolean isPause = false;
    @Override
    public void onResume() {
        super.onResume();
        if (isPause){
            // Returning to this screen, for example from the HbA1c list activity, reloads the
            // records without scrolling the chart to its end.
            disposeGetHbalcList(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }

    /**
     * Shows a non-cancelable progress dialog, saves the record asynchronously, and on the UI
     * thread reloads the list only if saving succeeded. The dialog is dismissed in both cases,
     * allowing state loss because the result may arrive after the state is saved.
     */
    final void disposeAddRecord(final HblacRecord r){
        final WrapContentProgressDlg dlg = WrapContentProgressDlg.newInstace(R.layout.app_include_image_text_vertical, getString(R.string.app_state_please_wait), 2);
        dlg.setCancelable(false);
        dlg.show(getChildFragmentManager(), getString(R.string.app_state_please_wait));
        mHbalcApi.addHbalcOfAsync(r.record_time, r.record_value, r.channel, new OnNetResultCallback<Boolean>() {
            @Override
            public void onNetResult(final Boolean aBoolean) {
                getUiHandle().post(new Runnable() {
                    @Override
                    public void run() {
                        if (aBoolean){
                            disposeGetHbalcList(false);
                        }
                        dlg.dismissAllowingStateLoss();
                    }
                });
            }
        });
    }

    /**
     * Blocks input with a progress dialog while every HbA1c record is fetched; the result is
     * handled on the UI thread, where the dialog is then dismissed. isEnd passes through to decide
     * whether the chart scrolls to its end.
     */
    private void disposeGetHbalcList(final boolean isEnd){
        final WrapContentProgressDlg dlg = WrapContentProgressDlg.newInstace(R.layout.app_include_image_text_vertical, getString(R.string.app_state_please_wait), 2);
        dlg.setCancelable(false);
        dlg.show(getChildFragmentManager(), getString(R.string.app_state_please_wait));
        mHbalcApi.getAllHblAcOfAsync(new OnNetResultCallback<HblacThConfig>() {
            @Override
            public void onNetResult(final HblacThConfig hblacThConfig) {
                getUiHandle().post(new Runnable() {
                    @Override
                    public void run() {
                        disposeResultGetRecords(hblacThConfig, isEnd);
                        dlg.dismissAllowingStateLoss();
                    }
                });
            }
        });
    }

    /**
     * A null response or record list only shows a short toast; otherwise the axis is resized to
     * the records before the points are set, so the new entries fall inside the axis range.
     */
    private void disposeResultGetRecords(HblacThConfig hblacThConfig, boolean isEnd) {
        if (hblacThConfig == null || hblacThConfig.records == null){
            Toast.makeText(getActivity(), "失败0", Toast.LENGTH_SHORT).show();
        } else {
            disposeInitChart3XAxis(hblacThConfig.records, isEnd);
            showChart3(HbalcKit.hbalcRecords2ChartEntrys(hblacThConfig.records));
        }
    }

    /**
     * record_time is in seconds and is converted to milliseconds. The first and last list elements
     * are taken as the time span, which relies on the list being in time order; an empty list
     * falls back to the current time.
     */
    private void disposeInitChart3XAxis(final List<HblacRecord> hblacRecordList, boolean isEnd){
        if (hblacRecordList == null || hblacRecordList.size() == 0){
            long startMs = System.currentTimeMillis();
            long endMs = startMs;
            initChart3XAxis(startMs, endMs, isEnd);
        } else if (hblacRecordList.size() == 1){
            long startMs = hblacRecordList.get(0).record_time * 1000L;
            long endMs = startMs;
            initChart3XAxis(startMs, endMs, isEnd);
        } else {
            long startMs = hblacRecordList.get(0).record_time * 1000L;
            long endMs = hblacRecordList.get(hblacRecordList.size() - 1).record_time * 1000L;
            initChart3XAxis(startMs, endMs, isEnd);
        }
    }
}
