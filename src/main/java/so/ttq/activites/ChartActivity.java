/*
 * Shows up to seven days of blood-sugar readings for a member as overlaid curves on a ChartView,
 * plus a basal-rate row when plan is 1. Loading runs on background threads. getData fetches plan,
 * target range and basal rates, then today's readings. getBgData fills three synchronized maps
 * keyed by day offset (0 is today), from local storage for the signed-in member or from network
 * protocols for anyone else. The chart calls back into drawCurves to paint every day in dayList,
 * and into onClickChart to find the nearest record or reference reading and show it in a popup;
 * the day strip built by setDateFlag toggles days in and out of dayList.
 */
package so.ttq.activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.base.BaseSwipeActivity;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.fragment.ChartDataByBleFragment;
import so.ttq.helper.BasisRateHelper;
import so.ttq.pop.TTQChartPop;
import so.ttq.protocol.iprivate.get.GetBGDataProtocol;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.get.GetDyBgProtocol;
import so.ttq.protocol.iprivate.get.GetDyRefBgListProtocol;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.THintUtil;

/**
 * Acts as the chart's drawing and click callback and as the dismiss listener of the popups it
 * opens.
 */
public class ChartActivity extends BaseSwipeActivity implements ChartView.Callback, PopupWindow.OnDismissListener {

    private LinearLayout llt_days;

    private ImageView ivw_back;
    private GridView gvw_colors;
    private long memberId;

    private ChartView mChartView;
    private Resources mResources;

    /**
     * Resolved colours from ChartDataByBleFragment.colorArray, indexed by row and day offset;
     * setDateFlag reads indexes 0 to 7 when plan is 1, so the array needs at least that many
     * entries.
     */
    private List<Integer> colorList = new ArrayList<>();
    /**
     * Point icons for curves, indexed by a day's position in dayList rather than by its day
     * offset.
     */
    private int[] pointResArray = ChartDataByBleFragment.pointResArray;



    private static final String pattern = "yyyy年MM月dd日 HH:mm";
    private SimpleDateFormat sdf = new SimpleDateFormat(pattern);

    /**
     * Hand-entered records, reference readings and dynamic readings per day offset. Worker threads
     * write them in getBgData and the UI thread reads them in drawCurves and onClickChart, hence
     * the synchronized wrappers; a missing key or a null list means nothing is drawn for that day.
     */
    public Map<Integer, List<RecordBean>> recBgMap = Collections.synchronizedMap(new HashMap<Integer, List<RecordBean>>());
    public Map<Integer, List<DybgBean>> refBgMap = Collections.synchronizedMap(new HashMap<Integer, List<DybgBean>>());
    public Map<Integer, List<DybgBean>> dyBgMap = Collections.synchronizedMap(new HashMap<Integer, List<DybgBean>>());

    /**
     * Day offsets currently ticked, in the order they were added, which is the order drawCurves
     * draws them. Single adds and removes are synchronized by the wrapper; check-then-add
     * sequences lock the list itself.
     */
    public List<Integer> dayList = Collections.synchronizedList(new ArrayList<Integer>());

    /**
     * Per-day peak values that drawCurves reads for offsets 0 to 6 to scale the vertical axis.
     */
    public double[] maxBgValues = new double[7];


    private BloodSugarTargetBean mTargetBean;

    /**
     * Popups in the order they were opened; onDismiss removes the head on each dismissal.
     */
    private Queue<TTQChartPop> queue = new ArrayDeque<>();
    /**
     * Runs each popup as a task; shut down in onDestroy.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(3);

    /**
     * Plan value, 1 by default; only plan 1 shows the eighth rate row and loads basal rates.
     */
    public int plan = 1;

    @Override
    public void onDismiss() {
        // Removes the oldest queued popup; on an empty queue poll returns null and nothing
        // changes.
        synchronized (queue){
            queue.poll();
        }
    }

    @Override
    protected void createViews(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chart);

        // Without a data1 extra the chart belongs to the signed-in member, which selects the
        // local-storage paths in getBgData, getTarget, getPlan and getBasisRate as well as the
        // receiver registration.
        memberId = getIntent().getLongExtra("data1", Config.User.memberID());
        ArrayList<Integer> selectDays = getIntent().getIntegerArrayListExtra("data2");

        initToolbar(R.string.chart);


        gvw_colors = $(R.id.gvw_colors);
        llt_days = $(R.id.llt_days);
        ivw_back = $(R.id.ivw_back);
        mChartView = $(R.id.chart);
        mChartView.setOrientation(1);
        mChartView.setCallback(this);
        mResources = getResources();

        for (int color : ChartDataByBleFragment.colorArray) {
            colorList.add(mResources.getColor(color));
        }

        ivw_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Preselected days are ticked at once so setDateFlag shows them checked, then loaded one
        // after another off the UI thread with a 200 ms pause between loads.
        if (null != selectDays && selectDays.size() > 0) {
            dayList.addAll(selectDays);
            ThreadUtil.execute(new Runnable() {
                @Override
                public void run() {
                    for (Integer i : selectDays) {
                        getBgData(i);
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // Builds the day strip now with the default plan; getPlan rebuilds it once the real plan
        // is known.
        setDateFlag();
    }


    // 0 表示 今天
    // 1表示昨天 以此类推
    public void setDateFlag() {
        llt_days.removeAllViews();

        // Eight rows when plan is 1 (seven days plus the rate row), otherwise seven.
        int count = plan == 1 ? 8 : 7;
        View view = null;

        for (int i = 0; i < count; i++) {

            String day = "";

            if (i < 7) {
                view = LayoutInflater.from(this).inflate(R.layout.item_color_list_vertical, null);

                if (i == 0) {
                    day = getResources().getString(R.string.today);
                } else {
                    // Row i is i days back, computed in int milliseconds; the largest value, 6
                    // days, is 518,400,000 and fits. For example, i = 2 gives 172,800,000 ms
                    // before now, which getDayLabel turns into a label like 3.05.
                    day = getDayLabel(System.currentTimeMillis() - i * 24 * 60 * 60 * 1000);
                }

                // Checkbox states are set only once some day is selected; before that the inflated
                // defaults stay.
                if (dayList.size() > 0) {
                    CheckBox cbx = ViewUtil.$(view, R.id.cbx);
                    if (dayList.contains(i)) {
                        cbx.setChecked(true);
                    } else {
                        cbx.setChecked(false);
                    }
                }

            } else if (i == 7) {
                view = LayoutInflater.from(this).inflate(R.layout.item_color_list_rate_vertical, null);

                day = getResources().getString(R.string.chart_desc3);
            }


            TextView tvw_day = ViewUtil.$(view, R.id.tvw_day);
            View v_indicator = ViewUtil.$(view, R.id.v_indicator);

            if (null != tvw_day) {
                tvw_day.setText(day);
            }

            if (null != v_indicator) {
                // The indicator colour uses the row index, the same index drawCurves uses for that
                // day's curve colour.
                v_indicator.setBackgroundColor(colorList.get(i));
            }

            // Zero height with weight 1 splits the strip's height evenly among the rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0);
            params.weight = 1;

            llt_days.addView(view, params);

            // Each row's listener keeps its row index, which is also the day offset.
            view.setOnClickListener(new DaySelectListener(i));


        }



    }

    /**
     * Toggles one row's checkbox on click and keeps dayList and the chart in step with it.
     */
    class DaySelectListener implements View.OnClickListener {
        public int position;

        public DaySelectListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View view) {
            CheckBox cbx = ViewUtil.$(view, R.id.cbx);

            if (null != cbx) {
                // The listener sits on the whole row, so the box is flipped here by hand; a row
                // without a cbx view does nothing.
                cbx.setChecked(!cbx.isChecked());

                if (cbx.isChecked()) {

                    // Checking a day already in dayList does not reload it. A new day is loaded in
                    // the background, and getBgData redraws when it finishes.
                    if (!dayList.contains(position)) {
                        dayList.add(position);
                        ThreadUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                getBgData(position);
                            }
                        });
                    }
                }

                if (!cbx.isChecked()) {
                    if (dayList.contains(position)) {
                        // The cast to Integer makes remove delete the value rather than the
                        // element at that index; position 3 removes the entry 3, not the fourth
                        // item.
                        dayList.remove((Integer) position);

                        // Unchecking only redraws. The day's lists stay in the maps, but ticking
                        // the day again reloads them because it is no longer in dayList.
                        if (null != mChartView)
                            mChartView.postInvalidate();
                    }
                }
            }
        }
    }

    /**
     * One day in milliseconds as a long, so day * ONE_DAY_LONG is computed in long arithmetic.
     */
    public static final long ONE_DAY_LONG = 24 * 60 * 60 * 1000L;


    @Override
    public void drawCurves(Canvas canvas, int chartW, int chartH) {
        // The axis maximum is the largest peak over the selected days below seven; with no days
        // selected it stays 0.
        double bgMax = 0;
        for (int m = 0; m < dayList.size(); m++) {
            int day = dayList.get(m);

            if (day < maxBgValues.length) {
                bgMax = Math.max(bgMax, maxBgValues[day]);
                LogManager.e("bgmax day=" + day + ",bgMax=" + bgMax);
            }

            // The scan ends as soon as the running maximum equals 31.4, so later days are then not
            // considered for the axis.
            if (bgMax == 31.4) {
                break;
            }
        }

        mChartView.setBgMax(bgMax);

        // The target band and dashed lines are drawn first so the curves paint over them.
        mChartView.drawTargetBg2(canvas, chartW, chartH);
        mChartView.drawDashLine(canvas, chartW, chartH);


        // Colour comes from the day offset and the point icon from the position in dayList; for
        // example, dayList [0, 3] draws day 3 with colorList[3] and pointResArray[1].
        for (int m = 0; m < dayList.size(); m++) {
            int day = dayList.get(m);

            mChartView.drawCurveAndPoint(canvas, colorList.get(day), pointResArray[m], dyBgMap.get(day),
                    refBgMap.get(day), recBgMap.get(day), chartW, chartH);
        }
    }


    @Override
    public float getBgPointHeight(long timeMills, MotionEvent event) {
        // Returns 0 for every time and touch.
        return 0;
    }


    @Override
    public void onClickChart(final MotionEvent e, long begin, long end, double bgTop, double bgBottom) {
        Long.valueOf(System.currentTimeMillis());

        // A lower score means closer to the centre of the touched window; Float.MAX_VALUE lets the
        // first candidate win.
        float diffRatio = Float.MAX_VALUE;

        RecordBean nearestRecord = null;
        DybgBean nearestDybg = null;

        // Only hand-entered records and reference readings are candidates; dynamic readings in
        // dyBgMap are never matched.
        for (int i = 0; i < dayList.size(); i++) {
            int day = dayList.get(i);

            List<RecordBean> recordList = recBgMap.get(day);
            if (null != recordList && recordList.size() > 0) {

                for (RecordBean bean : recordList) {

                    // Points whose time ratio is above 1 are skipped; see getDiffRatioX for how
                    // the ratio is formed.
                    float diffRatioX = getDiffRatioX(TDateUtil.getMillSeconds(bean.mDateLine), begin, end);

                    if (diffRatioX > 1) {
                        continue;
                    }

                    float diffRatioY = getDiffRatioY(((RecordBloodSugarBean) bean.bloodSugarEntry).value, bgTop, bgBottom);
                    if (diffRatioY > 1) {
                        continue;
                    }

                    // A point's score is the smaller of its two ratios, so being close on either
                    // axis is enough to rank well. A new best record clears any earlier best
                    // reference reading.
                    float tempRatio = Math.min(diffRatioX, diffRatioY);
                    if (diffRatio > tempRatio) {
                        diffRatio = tempRatio;
                        nearestRecord = bean;
                        nearestDybg = null;
                    }

                }

            }


            List<DybgBean> refList = refBgMap.get(day);
            if (null != refList && refList.size() > 0) {

                for (DybgBean bean : refList) {

                    float diffRatioX = getDiffRatioX(TDateUtil.getMillSeconds(bean.currentTime),
                            begin,
                            end);

                    if (diffRatioX > 1) {
                        continue;
                    }

                    float diffRatioY = getDiffRatioY(bean.bgValue, bgTop, bgBottom);
                    if (diffRatioY > 1) {
                        continue;
                    }

                    float tempRatio = Math.min(diffRatioX, diffRatioY);
                    // A better reference reading does not clear nearestRecord; it still wins
                    // because the reference branch is checked first below.
                    if (diffRatio > tempRatio) {
                        diffRatio = tempRatio;
                        nearestDybg = bean;
                    }

                }

            }

        }


        int[] loc = null;
        TTQChartPop pop = null;

        // Only the point with the lowest score is kept, a reference reading or a record.
        if (nearestDybg != null) {
            THintUtil.t("参比血糖：" + "time" + TDateUtil.longformatType1_03(nearestDybg.currentTime)
                    + ",value=" + nearestDybg.bgValue);

            // Reference popups also get the target range, which getTarget sets only for another
            // member's chart.
            pop = new TTQChartPop(mContext, nearestDybg, mTargetBean);
            // Converts the point's time and value back to screen coordinates so the popup opens at
            // the point.
            loc = mChartView.bg2RawLoc(nearestDybg.currentTime, nearestDybg.bgValue);
        } else if (nearestRecord != null) {
            THintUtil.t("记录，" + "time=" + TDateUtil.longformatType1_03(nearestRecord.mDateLine) +
                     ",value=" + ((RecordBloodSugarBean) nearestRecord.bloodSugarEntry).value);

            pop = new TTQChartPop(mContext,nearestRecord);
            loc = mChartView.bg2RawLoc(nearestRecord.mDateLine,
                    ((RecordBloodSugarBean) nearestRecord.bloodSugarEntry).value);

        }

        if (null != pop) {
            // The popup is queued before it runs on the pool, and onDismiss removes it again.
            pop.setOnDismissListener(this);
            queue.add(pop);
            pool.execute(pop);

            if (null != pop) {
                // Without screen coordinates the popup is still queued and run but not shown.
                if (null != loc)
                    pop.show(mChartView, loc[0], loc[1]);
            }
        }


    }

    /**
     * Distance of time from the window centre, divided by the window width and then by 2. Example:
     * begin 0, end 1000 and time 900 give a diff of 400, and 400 / 1000 / 2 = 0.2.
     */
    public float getDiffRatioX(long time, long begin, long end) {
        long diff = time - (begin + end) / 2;

        LogManager.e("point2bg:time=" + TDateUtil.parseToHHmmss(time) + ",diff=" +
                Math.abs(diff * 1.0f / (end - begin) / 2f));
        return Math.abs(diff * 1.0f / (end - begin) / 2f);
    }

    /**
     * The same measure on the value axis: top 10, bottom 6 and value 9 give a diff of 1, and 1 / 4
     * / 2 = 0.125.
     */
    public float getDiffRatioY(double value, double bgTop, double bgBottom) {
        double diff = value - (bgTop + bgBottom) / 2;
        return (float) Math.abs(diff / (bgTop - bgBottom) / 2f);
    }


    @Override
    protected void initEvents(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered only for the signed-in member's own chart. onPause
        // unregisters under the same test, and memberId is fixed after createViews, so the two
        // calls stay paired.
        if (memberId == Config.User.memberID()) {
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
        }
        // Reloads plan, target, rates and today's data on every resume.
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (memberId == Config.User.memberID()) {
            unregisterReceiver(mGattUpdateReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending popup tasks and interrupts running ones.
        pool.shutdownNow();
    }


    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Of the three actions in the filter, only a data change is acted on, and it reloads
            // today (day 0) only, while today is ticked.
            if ("Thservice.ACTION_DATA_CHANGE".equals(action)) {
                LogManager.e("revice data change");
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (dayList.contains(0)) {
                            getBgData(0);
                        }
                    }
                });
            }
        }
    };


    public void getData() {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Order matters: getBasisRate reads plan, which getPlan sets first.
                getPlan();
                getTarget();
                getBasisRate();
                getBgData(0);
                // Locked so the check and the add happen as one step against the add inside
                // getBgData, leaving day 0 in the list once.
                synchronized (dayList) {
                    if (!dayList.contains(0)) {
                        dayList.add(0);
                    }
                }
            }
        });
    }

    public void getPlan() {
        if (memberId == Config.User.memberID()) {
            // The member's own plan comes from the member helper with default 1. Another member's
            // plan comes from the network and stays unchanged if the request fails.
            plan = Config.User.createMemberHelper().get("plan", 1);
        } else {
            GetInfoProtocol<VisitorOfPatientBean> protocol = GetInfoProtocol.newVisitorAllInfoProtocol(mContext, memberId);
            if (protocol.submit()) {
                VisitorOfPatientBean data = protocol.getData();
                plan = data.plan;
            }
        }

        if (null != mChartView)
            mChartView.post(new Runnable() {
                @Override
                public void run() {
                    if (plan != 1) {
                        mChartView.setIsPump(false);
                    }
                    setDateFlag();
                }
            });
    }


    private long lastUpdateTime = System.currentTimeMillis();

    public void getBgData(int day) {
        LogManager.e("getbgdata: 获取第" + day + " 天血糖数据");
        // Any day that is loaded becomes selected, even if it was called from getData.
        synchronized (dayList) {
            if (!dayList.contains(day)) {
                dayList.add(day);
            }
        }


        if (memberId == Config.User.memberID()) {
            // Own member: dynamic readings (type 1) and reference readings (type 2) come from the
            // local device table, and hand-entered records come from the day's full record set.
            List<DybgBean> dyBgList = DyBGFromDeviceDaoImpl.getInstance(this).findRecentBgByDay(day, 1);

            if (null != dyBgList && dyBgList.size() > 0) {
                LogManager.e("chart:dybg--size=" + dyBgList.size() +
                        "begin=" + TDateUtil.longformatType1_03(dyBgList.get(0).currentTime));
            }

            dyBgMap.put(day, dyBgList);

            List<DybgBean> refBgList = DyBGFromDeviceDaoImpl.getInstance(this).findRecentBgByDay(day, 2);

            if (null != refBgList && refBgList.size() > 0) {
                LogManager.e("chart:refBg--size=" + refBgList.size() +
                        "begin=" + TDateUtil.longformatType1_03(refBgList.get(0).currentTime));
            }

            refBgMap.put(day, refBgList);

            // dayId names the calendar day that lies day days before now; for example, day 2 at
            // any hour targets the day before yesterday.
            long dayId = TDateUtil.getDayId(TDateUtil.getCurrentMills() - day * ONE_DAY_LONG);
            List<RecordBean> l = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(dayId);
            recBgMap.put(day, l);

            if (null != dyBgMap.get(day) && dyBgMap.get(day).size() == 0) {
            }

            lastUpdateTime = TDateUtil.getCurrentMills();

        } else {
            // Other member: a 24-hour window is requested, starting pastMills plus day whole days
            // before now. Each list replaces its map entry only when its request succeeds;
            // otherwise the previous list for that day remains.
            long pastMills = TDateUtil.getMillSeconds(TDateUtil.getCurrentMills());
            long start = TDateUtil.getCurrentMills() - pastMills - day * (24 * 60 * 60 * 1000L);
            long end = start + 24 * 60 * 60 * 1000L;

            GetDyBgProtocol protocol = new GetDyBgProtocol(mContext, memberId, start, end, 1);
            if (protocol.submit()) {
                List<DybgBean> dyBgList = protocol.getData();
                dyBgMap.put(day, dyBgList);
            }

            GetDyRefBgListProtocol protocol1 = new GetDyRefBgListProtocol(this, memberId, start, end);
            if (protocol1.submit()) {
                List<DybgBean> refList = protocol1.getData();
                refBgMap.put(day, refList);
            }


            long time = TDateUtil.getCurrentMills() - day * (24 * 60 * 60 * 1000L);
            LogManager.e("动态血糖没有获取到，获取" + TDateUtil.longformatType1_03(time) + " 手输血糖数据");

            // Hand-entered records are fetched for the instant day days back, whatever the dynamic
            // result was.
            GetBgListProtocol protocol2 = new GetBgListProtocol(mContext, memberId, time);
            if (protocol2.submit()) {
                List<RecordBean> data = protocol2.getData();
                recBgMap.put(day, data);
            }
        }

        // Sorting and zero removal run on whichever lists the branch left in the maps.
        DybgBean.sortBg(dyBgMap.get(day));

        DybgBean.sortBg(refBgMap.get(day));

        if (null == dyBgMap.get(day) || dyBgMap.get(day).size() == 0) {
            // 当天没有动态血糖时，对记录血糖排序
            ChartDataByBleFragment.sortRecord(recBgMap.get(day));
        }

        // Dropping zero readings after sorting keeps them off both curves.
        DybgBean.removeZero(dyBgMap.get(day));

        DybgBean.removeZero(refBgMap.get(day));

        // Redraws from the worker thread; postInvalidate is the form of invalidate meant for calls
        // from off the UI thread.
        mChartView.postInvalidate();
    }


    public void getTarget() {
        LogManager.e("getTarget: 获取目标值");

        // Fallback band of 5 to 10, kept when another member's request fails.
        float areaMax = 10;
        float areaMin = 5;
        if (memberId == Config.User.memberID()) {
            SSTDeployHelper helper = Config.User.createMemberBGTarget();

            // The stored value is turned into text and parsed back as a float; an unset key gives
            // -1.0.
            areaMax = Float.valueOf("" + helper.get("max", -1.0));
            areaMin = Float.valueOf("" + helper.get("min", -1.0));
        } else {
            GetBGDataProtocol protocol = GetBGDataProtocol.newInstance(mContext, memberId, System.currentTimeMillis());
            if (protocol.submit()) {
                TableDataPackBean data = protocol.getData();

                // Kept for the reference popups in onClickChart; max and min are passed through
                // saveGiveFraction with 1 before becoming the band.
                mTargetBean = data.bg_target_range;
                mTargetBean.clean();

                areaMax = (float) DataFormatUtils.saveGiveFraction(mTargetBean.max, 1);
                areaMin = (float) DataFormatUtils.saveGiveFraction(mTargetBean.min, 1);
            }
        }

        LogManager.e("getTarget areaMax:" + areaMax + ",areaMin:" + areaMin);
        mChartView.setTarget(areaMin, areaMax);
        mChartView.postInvalidate();
    }


    public void getBasisRate() {
        LogManager.e("getBasisRate " + "----------begin");


        // Without plan 1 there is no rate row, so the chart's basal rate and rate list are cleared
        // and loading stops.
        if (plan != 1) {
            mChartView.setBasisRate(0);
            mChartView.setRateBeans(null);
            mChartView.postInvalidate();
            return;
        }


        List<RateBean> rateBeans;

        if (memberId == Config.User.memberID()) {
            rateBeans = new ArrayList<>();
            // The member's own rates come from the locally stored time-linked settings, which
            // formatList converts into RateBean entries.
            List<TimeLinked> list = BasisRateHelper.loadBasisSettingsHelper().list();
            BasisRateHelper.formatList(list, rateBeans);
        } else {
            GetBateSettingProtocol baseRateProtocol = new GetBateSettingProtocol(mContext, memberId);
            rateBeans = new ArrayList<>();

            if (baseRateProtocol.submit()) {
                String data = baseRateProtocol.getData();
                LogManager.e(data);

                try {
                    JSONArray array = new JSONArray(data);
                    int len = array.length();

                    for (int i = 0; i < len; i++) {
                        RateBean bean = new RateBean();
                        // Times are divided by 60 with integer division, so a start_time of 150
                        // becomes 2; values keep full precision.
                        bean.beginTime = array.getJSONObject(i).getInt("start_time") / 60;
                        bean.endTime = array.getJSONObject(i).getInt("end_time") / 60;
                        bean.value = array.getJSONObject(i).getDouble("base_rate");

                        rateBeans.add(bean);
                    }


                } catch (JSONException e) {
                    // A malformed entry stops the loop, and the rates parsed before it are still
                    // used.
                    e.printStackTrace();
                }

            }

        }


        // The largest rate sets the scale for the rate row; an empty list still reaches the chart.
        float maxRate = BasisRateHelper.findMaxRateByList(rateBeans);

        LogManager.e("getBasisRate " + "----------maxRate=" + maxRate + ",rateBeans.size=" + rateBeans.size());

        mChartView.setBasisRate(maxRate);
        mChartView.setRateBeans(rateBeans);
        mChartView.postInvalidate();
    }

    // 对我们关心的时间进行监听
    private static IntentFilter makeGattUpdateIntentFilter() {
        // Built fresh for each registration in onResume.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("THservice.ACTION_DISCONNECT");
        intentFilter.addAction("Thservice.ACTION_DATA_CHANGE");
        intentFilter.addAction("Thservice.ACTION_DEVICE_STATUS");
        return intentFilter;

    }


    /**
     * Formats a time as month.day, with a two-digit day and no padding on the month; for example,
     * 5 March gives 3.05 and 14 November gives 11.14.
     */
    public String getDayLabel(long timeMills) {

        Calendar cal = Calendar.getInstance();

        cal.setTimeInMillis(timeMills);

        // Calendar months count from 0, hence the + 1.
        int month = cal.get(Calendar.MONTH) + 1;

        int day = cal.get(Calendar.DAY_OF_MONTH);

        return month + "." + (day < 10 ? "0" + day : String.valueOf(day));
    }
    /**
     * 跳转
     *
     * @param context
     */
    public static void into(Context context, long memberId, ArrayList<Integer> selectDays) {
        // These extras use the keys that createViews reads back; a null selectDays list starts
        // with no preselected days, and getData then adds today.
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtra("data1", memberId);
        intent.putIntegerArrayListExtra("data2", selectDays);
        context.startActivity(intent);
    }

    /**
     * Copies each record's time and value into a new DybgBean, keeping input order; null or empty
     * input gives an empty list. Every record's bloodSugarEntry must be a RecordBloodSugarBean, or
     * the cast fails.
     */
    public List<DybgBean> parseRecord2Dybg(List<RecordBean> recordBeans) {
        List<DybgBean> list = new ArrayList<>();
        if (null == recordBeans || recordBeans.size() == 0) {
            return list;
        }
        for (RecordBean record : recordBeans) {
            DybgBean bean = new DybgBean();
            bean.currentTime = record.mDateLine;
            bean.bgValue = ((RecordBloodSugarBean) record.bloodSugarEntry).value;
            list.add(bean);
        }
        return list;
    }
}
