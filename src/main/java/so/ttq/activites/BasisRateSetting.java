/*
 * Edits a daily rate schedule made of time segments, each with a value, and submits it to the
 * server. onCreate builds time choices every 30 minutes and value choices in steps of 0.05, lists
 * the stored segments and plots them on a chart spanning 0–1440 minutes by 0–4. Adding a segment
 * from the spinners or deleting one from the list works on a fresh helper loaded from stored
 * settings, and then hands it to netWork. netWork submits the whole schedule and, only on success,
 * saves it locally, refreshes the list, chart and total, and sets the activity result with the new
 * total.
 */
package so.ttq.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfNetWorkListener;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.talnelor.dev.sschart.chart.SSTChartEntry;
import cn.talnelor.dev.sschart.data.SSTChartDataGroup;
import cn.talnelor.dev.sschart.part.axle.imp.x.SSTChartXAxleBottomToRight;
import cn.talnelor.dev.sschart.part.axle.imp.y.SSTChartYAxleLeftToTop;
import cn.talnelor.dev.sschart.view.SSTChartView;

import com.belbefen.core.kits.ThreadKit;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.adapter.imp.BasisRateSettingAdapter;
import so.ttq.adapter.imp.RateMeasureAdapter;
import so.ttq.adapter.imp.RateTimeAdapter;
import so.ttq.domain.bean.other.BasisSettingMeasureBean;
import so.ttq.domain.bean.other.BasisSettingTimeBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.factory.DialogFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.protocol.iprivate.post.SetBasisRateProtocol;
import so.ttq.ui.weiget.CustomSpinnar;
import so.ttq.utils.THintUtil;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.utils.ActionBarUtils;

/**
 * Description : 基础胰岛素设置
 */
@Deprecated
public class BasisRateSetting extends AppActivity implements BasisRateSettingAdapter.BasisRateSettingOnChangeListener {
    /**
     * Extra key used both for the total passed in at start and for the total returned in the
     * result intent.
     */
    public static final String DATA_TOTAL_RATE = BasisRateSetting.class.getCanonicalName()+"_DATA_TOTAL_RATE";

    /**
     * 48 half-hour steps; the inclusive loop below yields 49 times, from 0 to 1440 minutes.
     */
    private static final int TIME_COUNT = 24 * 2;
    private static final int TIME_STEP = 30;
    /**
     * With the inclusive loop this gives 67 values, from 0.00 to 3.30.
     */
    private static final int MEASURE_COUNT = 66;
    private static final double MEASURE_STEP = 0.05;

    private TextView totalRate;
    private TextView noData;
    private CustomSpinnar beginSpinnar;
    private CustomSpinnar endSpainnar;
    private CustomSpinnar valueSpainnar;
    private ListView listview;

    private final List<BasisSettingTimeBean> timeData = new ArrayList<>();
    private final List<BasisSettingMeasureBean> valueData = new ArrayList<>();

    private BasisRateSettingAdapter adapter;
    private RateTimeAdapter beginAdapter;
    private RateMeasureAdapter valueAdapter;
    private RateTimeAdapter endAdapter;

    private SSTChartEntry chartEntry;
    private SSTChartDataGroup dataGroup;

    /**
     * Holds per-member saved values; netWork writes totalRate into it and reads plan from it.
     */
    private SSTDeployHelper saveHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basisratesetting);
        ActionBarUtils.initToolbar(this);
        ActionBarUtils.setTitleText(this, R.string.title_basisratesetting);
        totalRate = (TextView) findViewById(R.id.id_textview_01);
        noData = (TextView) findViewById(R.id.id_textview_03);
        beginSpinnar = (CustomSpinnar) findViewById(R.id.id_customspinnar_01);
        endSpainnar = (CustomSpinnar) findViewById(R.id.id_customspinnar_02);
        valueSpainnar = (CustomSpinnar) findViewById(R.id.id_customspinnar_03);
        listview = (ListView) findViewById(R.id.id_listview_01);

        saveHelper = Config.User.createMemberHelper();

        beginSpinnar.setIsEquestPosition(false);
        endSpainnar.setIsEquestPosition(false);

        for (int i = 0; i <= TIME_COUNT; i++) {
            BasisSettingTimeBean bean = new BasisSettingTimeBean();
            bean.minute = i * TIME_STEP;
            bean.clean();
            timeData.add(bean);
        }

        for (double i = 0; i <= MEASURE_COUNT; i++) {
            BasisSettingMeasureBean bean = new BasisSettingMeasureBean();
            // Rounding to two decimals removes floating-point error; for example, 0.05 * 3 as a
            // double is 0.15000000000000002, which becomes 0.15.
            bean.value = BigDecimal.valueOf(MEASURE_STEP * i).setScale(2, RoundingMode.HALF_UP).doubleValue();
            bean.clean();
            valueData.add(bean);
        }

        //配置适配器
        adapter = new BasisRateSettingAdapter(this, listview, BasisRateHelper.loadBasisSettingsHelper());

        // Begin choices leave out the final 1440-minute entry, so a segment can start no later
        // than 1410. End choices start empty and are filled when a begin time is chosen.
        beginAdapter = new RateTimeAdapter(this, beginSpinnar.getListView(), timeData.subList(0, timeData.size() - 1));
        valueAdapter = new RateMeasureAdapter(this, valueSpainnar.getListView(), valueData);
        endAdapter = new RateTimeAdapter(this, endSpainnar.getListView(), null);

        //图表配置
        SSTChartView view = (SSTChartView) findViewById(R.id.id_chart_01);
        chartEntry = new SSTChartEntry(view);
        // The x axis covers the minutes of one day and the y axis the range 0 to 4.
        SSTChartXAxleBottomToRight xaxle = new SSTChartXAxleBottomToRight(0, 24 * 60, 0, 0);
        SSTChartYAxleLeftToTop yaxle = new SSTChartYAxleLeftToTop(0, 4, 0, 0);
        BasisSettingChartYLable ylable = new BasisSettingChartYLable(yaxle);
        BasisSettingChartXLable xlable = new BasisSettingChartXLable(xaxle);
        BasisSettingXImaginaryLines xImaginary = new BasisSettingXImaginaryLines(xaxle);
        BasisSettingYImaginaryLines yImaginary = new BasisSettingYImaginaryLines(yaxle);
        dataGroup = new SSTChartDataGroup(xaxle, yaxle);

        //添加项
        chartEntry.addPart(xaxle);
        chartEntry.addPart(yaxle);
        chartEntry.addPart(ylable);
        chartEntry.addPart(xlable);
        chartEntry.addPart(xImaginary);
        chartEntry.addPart(yImaginary);
        chartEntry.addDataGroup(dataGroup);
        view.setSSTChartEntry(chartEntry);

        resetChartData(adapter, dataGroup);
        adapter.setBasisRateSettingOnChangeListener(this);


        //配置下拉监听
        beginSpinnar.setOnCustomSpinnarSelectedListener(new CustomSpinnar.OnCustomSpinnarSelectedListener() {
            @Override
            public void onSelected(int position, Object obj) {
                // End choices are only the times after the chosen begin. For example, picking
                // begin index 2 (60 minutes) offers 90 through 1440, and the first of them is
                // selected.
                endAdapter.setData(timeData.subList(position + 1, timeData.size()));
                endSpainnar.setSelectedPositionAndListView(0);
            }
        });

        // clickBegin builds a segment from the three spinner selections and inserts it into a
        // freshly loaded helper; it creates a dialog and returns true only when the insert is
        // accepted. click then submits that helper. The two fields carry state from clickBegin to
        // click and are cleared afterwards.
        findViewById(R.id.id_textview_02).setOnClickListener(new OnClickOfNetWorkListener(findViewById(R.id.id_textview_02)) {
            private LinkedTimeHelper<TimeLinked> newHelper = null;
            private Dialog mDialog = null;

            @Override
            protected boolean clickBegin(View v) {
                newHelper = BasisRateHelper.loadBasisSettingsHelper();
                RateBean bean = new RateBean();
                bean.beginTime = ((BasisSettingTimeBean) beginAdapter.getItem(beginSpinnar.getSelectedPosition())).minute;
                bean.endTime = ((BasisSettingTimeBean) endAdapter.getItem(endSpainnar.getSelectedPosition())).minute;
                bean.value = ((BasisSettingMeasureBean) valueAdapter.getItem(valueSpainnar.getSelectedPosition())).value;
                if (newHelper.insert(bean)) {
                    mDialog = DialogFactory.optionDialog(BasisRateSetting.this, DialogFactory.Type.BAR, 2);
                    return true;
                }
                return false;
            }

            @Override
            protected void click() {
                netWork(newHelper, mDialog);
                newHelper = null;
                mDialog = null;
            }

        });
        Intent intent = getIntent();
        double total = 0;
        // With no extra, the total shown starts at 0.
        if(intent!=null){
            total = intent.getDoubleExtra(DATA_TOTAL_RATE,0);
        }
        refreshTotal(total);
        beginSpinnar.setSelectedPositionAndListView(0);
        valueSpainnar.setSelectedPositionAndListView(0);
        isNoData();
    }

    //重置图表数据
    private void resetChartData(final BasisRateSettingAdapter adapter, final SSTChartDataGroup dataGroup) {
        // Copies the adapter's segments into the chart's data group. The chart refresh is sent to
        // the UI thread when this runs from netWork on a worker thread.
        List<RateBean> list = adapter.getData();
        dataGroup.clear();
        RateBean ot;
        for (int i = 0, j = list.size(); i < j; i++) {
            ot = list.get(i);
            dataGroup.add(ot);
        }
        if (ThreadKit.currentThreadIsUi()) {
            chartEntry.refresh();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    chartEntry.refresh();
                }
            });
        }
    }

    private void isNoData() {
        // The no-data hint shows when the stored settings string is empty or an empty JSON array.
        if (Config.User.loadRateSettings().equals("[]") || Config.User.loadRateSettings().equals("")) {
            noData.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The total and the formatted list both come from the helper before submission, and submit's
     * boolean decides the outcome. On success, local storage, the adapter, the chart, the total
     * label and the saved totalRate are all updated, then the result is set. On failure the
     * server's message is shown and nothing local changes.
     */
    private void netWork(final LinkedTimeHelper<TimeLinked> newHelper, final Dialog mDialog) {
        DialogHelper.showDialog(this, mDialog);
        ArrayList<RateBean> mData = new ArrayList();
        double total = BasisRateHelper.calculateTotal(newHelper.list());
        BasisRateHelper.formatList(newHelper.list(), mData);
        SetBasisRateProtocol setTemplate = new SetBasisRateProtocol(this, (List) mData, total);
        if (setTemplate.submit()) {
            Config.User.saveRateSettings(BasisRateHelper.formatJson(mData));
            adapter.resetHelper(newHelper);
            resetChartData(adapter, dataGroup);
            refreshTotal(total);
            saveHelper.put("totalRate", total);
            saveHelper.save();
            // Reads plan from saveHelper, defaulting to 2, after totalRate has been saved.
            BasisRateHelper.updateDayRateLine(this, saveHelper.get("plan", 2));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isNoData();
                }
            });
            Intent intent = new Intent();
            intent.putExtra(DATA_TOTAL_RATE,total);
            setResult(RESULT_OK,intent);
            DialogHelper.dismissDialog(this, mDialog);
        } else {
            THintUtil.t("" + setTemplate.getDataPackage().message);
            SystemClock.sleep(100);
            DialogHelper.dismissDialog(this, mDialog);
        }
    }

    /**
     * Formats to two decimals, for example 1.5 becomes "1.50", and posts to the view when called
     * off the UI thread.
     */
    private void refreshTotal(double total) {
        final StringBuilder sb = new StringBuilder(new DecimalFormat("0.00").format(total));
        if (ThreadKit.currentThreadIsUi()) {
            totalRate.setText(sb.toString());
        } else {
            totalRate.post(new Runnable() {
                @Override
                public void run() {
                    totalRate.setText(sb.toString());
                    totalRate.removeCallbacks(this);
                }
            });
        }
    }

    @Override
    public void onDel(RateBean bean) {
        // Deletes from a fresh helper loaded from storage rather than from the adapter's own data,
        // and submits on a worker thread only if the delete succeeded.
        final LinkedTimeHelper newHelper = BasisRateHelper.loadBasisSettingsHelper();
        if (newHelper.delete(bean)) {
            final Dialog mDialog = DialogFactory.optionDialog(this, DialogFactory.Type.BAR, 2);
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    netWork(newHelper, mDialog);
                }
            });
        }
    }

    @Deprecated
    public static void into(Activity context) {
        Intent intent = new Intent(context, BasisRateSetting.class);
        context.startActivityForResult(intent, 8);
    }

    /**
     * Uses request code 8; on success the result intent carries the new total under
     * DATA_TOTAL_RATE.
     */
    public static void into(Activity context,double totalRate){
        Intent intent = new Intent(context, BasisRateSetting.class);
        intent.putExtra(DATA_TOTAL_RATE,totalRate);
        context.startActivityForResult(intent, 8);
    }
}
