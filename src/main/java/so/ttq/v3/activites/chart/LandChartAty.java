/*
 * Full-screen screen that plots up to seven days of a member's blood sugar, with one toggleable
 * label per day. Loader id 1 (ChartInitLoader) supplies rate entries and record and FreeStyleLibre
 * maps keyed by day index. onLoadFinished copies them and sets isInit, and from then on ChartView
 * calls drawCurves on every redraw. Toggling a label comes back through onChange and only redraws,
 * while a database change signalled to xtyObserver throws the loader away and reloads everything.
 * Tapping the chart finds a record under the touch, queues a TTQChartPop, runs it on the pool and
 * shows it; onDismiss and onStop take popups off that queue again.
 */
package so.ttq.v3.activites.chart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.framework.fragment.FreeStyleLibreBG;
import so.ttq.helper.BasisRateHelper;
import so.ttq.pop.TTQChartPop;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.app.activity.AppActivity;

public class LandChartAty extends AppActivity implements
        LoaderManager.LoaderCallbacks<Object>,
        ChartView.Callback,
        PopupWindow.OnDismissListener,
        OnChangeListener {

    /**
     * Rate entries from the loader; showChart uses them only when the plan value is 1.
     */
    private List<RateBean> mRateInfo;
    private VisitorOfPatientBean mMemberInfo;
    private RecordBean lastRecord;
    /**
     * Records per day, keyed by the same index as the labels (0 is the label for today), so
     * drawCurves can look them up by adapter position.
     */
    private Map<Integer, List<RecordBean>> recordMaps;
    private Map<Integer, List<FreeStyleLibreBG>> freeStyleLibreMaps;

    private ChartLableAdapter publicChartLableAdapter;
    private ChartView publicChartView;
    private RecyclerView publicRecyclerView;

    private ViewAnimator publicViewanimator;
    private View publicViewBaseRate;

    /**
     * Popups opened by taps, oldest first; onDismiss and onStop lock on this queue before taking
     * entries out.
     */
    private Queue<TTQChartPop> publicQueue = new ArrayDeque<>();
    /**
     * Each TTQChartPop is run here as a task; onDestroy shuts the pool down with shutdownNow, so
     * it cannot take tasks after that.
     */
    private ExecutorService publicPool = Executors.newFixedThreadPool(3);

    private BloodSugarTargetBean mTargetInfo;
    private long memberId;

    /**
     * False while data is loading or reloading. drawCurves leaves the data maps alone until it is
     * true, since they may then be null or stale.
     */
    private boolean isInit = false;

    private CoreEngine.XTYObserver xtyObserver = new CoreEngine.XTYObserver() {

        @Override
        public void onChange() {
            isInit = false;
            LoaderManager loaderManager = getSupportLoaderManager();
            Loader<Object> old = loaderManager.getLoader(1);
            // initLoader with an existing id would reuse the old loader and its result, so the old
            // one is destroyed first to force a new ChartInitLoader that rereads the data.
            if (old != null) loaderManager.destroyLoader(1);
            showLoading();
            loaderManager.initLoader(1, null, LandChartAty.this);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.id_menu_1) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Consumes the up action without leaving the screen; the menu item id_menu_1 is what goes
     * back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved together with the label list so the member and the checked days survive
        // recreation; onCreate prefers these values over the intent extra.
        outState.putLong("memberId", memberId);
        outState.putParcelableArrayList("lables", publicChartLableAdapter.getItems());
        super.onSaveInstanceState(outState);
    }

    /**
     * Switches the window to full screen with all bars hidden through ImmersionBar, then returns
     * false.
     */
    protected boolean isPortrait() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_chart_land);

        Intent intent = getIntent();
        if (intent != null) {
            // Keeps the current memberId, 0 on first creation, when the extra is absent.
            memberId = intent.getLongExtra("memberId", memberId);
        }
        List<ChartLableItem> ls = null;
        if (savedInstanceState != null) {
            memberId = savedInstanceState.getLong("memberId", memberId);
            ls = savedInstanceState.getParcelableArrayList("lables");
        }

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setSubtitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        publicChartView = findViewById(R.id.chart);
        publicChartView.setScale(false);
        publicRecyclerView = findViewById(R.id.recyclerview);
        publicViewanimator = findViewById(R.id.viewanimator);
        publicViewBaseRate = findViewById(R.id.explain_chlid_baserate);

        // Only on first creation; labels restored from the saved state keep their checked flags.
        if (ls == null) {
            ls = createItems();
        }

        publicChartLableAdapter = new ChartLableAdapter(ls);
        publicChartLableAdapter.setOnChangeListener(LandChartAty.this);

        publicChartView.setCallback(LandChartAty.this);
        showLoading();
        // The chart and labels stay behind the loading child until onLoadFinished picks content or
        // error.
        getSupportLoaderManager().initLoader(1, null, LandChartAty.this);
    }

    /**
     * Builds seven labels, one per day counting back from today, with only the first checked.
     * Calendar.MONTH is zero-based, hence the +1: started on 1 March in a non-leap year, item 1
     * reads 2.28 and item 6 reads 2.23. The index of each item is also its colour slot and its key
     * into the data maps.
     */
    private List<ChartLableItem> createItems() {
        List<ChartLableItem> ls = new ArrayList<>();
        ls.add(new ChartLableItem(R.color.chart_line_01, true));
        ls.add(new ChartLableItem(R.color.chart_line_02, false));
        ls.add(new ChartLableItem(R.color.chart_line_03, false));
        ls.add(new ChartLableItem(R.color.chart_line_04, false));
        ls.add(new ChartLableItem(R.color.chart_line_05, false));
        ls.add(new ChartLableItem(R.color.chart_line_06, false));
        ls.add(new ChartLableItem(R.color.chart_line_07, false));

        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < ls.size(); i++) {
            ChartLableItem item = ls.get(i);
            if (i == 0) {
                item.lable = "今天";
            } else {
                item.lable = (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
            }
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        return ls;
    }

    public static void enter(Activity context) {
        // Uses the member id of the current user from Config.
        enter(context, Config.User.memberID());
    }

    public static void enter(Activity context, long memberId) {
        Intent intent = new Intent(context, LandChartAty.class);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            return new ChartInitLoader(this, memberId);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        if (loader.getId() == 1) {
            ChartInitLoader child = (ChartInitLoader) loader;
            // isFinish picks the content view or the error view; on failure nothing is copied and
            // only the error child is shown.
            if (child.isFinish()) {
                isInit = true;
                mRateInfo = child.rateInfo;
                recordMaps = child.recordMaps;
                freeStyleLibreMaps = child.freeStyleLibreMaps;
                lastRecord = child.lastRecord;
                showContent();
                showChart();
            } else {
                showError();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {

    }

    void showChart() {
        // Plan 1 marks a pump user: the chart then gets rate entries and the basis-rate legend
        // shows. For any other value the rates are cleared and the legend is hidden.
        int plan = Config.User.createMemberHelper().get("plan", 0);
        publicChartView.setIsPump(plan == 1);
        BloodSugarTargetBean target = Config.User.loadSugarTarget();
        publicChartView.setTarget(target.min, target.max);

        if (plan != 1) {
            publicChartView.setBasisRate(0);
            publicChartView.setRateBeans(null);
            publicViewBaseRate.setVisibility(View.GONE);
        } else publicViewBaseRate.setVisibility(View.VISIBLE);

        // For a pump plan with no rate entries, the basis rate is fixed at 3.3. Otherwise it is
        // the largest rate in the list.
        if (plan == 1) {
            if (mRateInfo == null || mRateInfo.size() == 0) {
                publicChartView.setBasisRate(3.3f);
            } else {
                float maxrate = BasisRateHelper.findMaxRateByList(mRateInfo);
                publicChartView.setBasisRate(maxrate);
            }

            publicChartView.setRateBeans(mRateInfo);
        }
        // The label list is attached only here, so the labels appear only after a successful load.
        publicRecyclerView.setAdapter(publicChartLableAdapter);
        publicChartView.postInvalidate();
    }

    /**
     * ViewAnimator children: 0 is content, 1 is loading, 2 is error.
     */
    void showError() {
        publicViewanimator.setDisplayedChild(2);
    }

    void showLoading() {
        publicViewanimator.setDisplayedChild(1);
    }

    void showContent() {
        publicViewanimator.setDisplayedChild(0);
    }

    @Override
    public void drawCurves(Canvas canvas, int width, int height) {
        // The target band and the dashed lines are drawn on every pass; the per-day data only once
        // isInit is true.
        publicChartView.drawTargetBg2(canvas, width, height);
        publicChartView.drawDashLine(canvas, width, height);

        // Index i ties together the label, its colour, its key into both maps and its point
        // drawable.
        if (isInit) for (int i = 0; i < publicChartLableAdapter.getItemCount(); i++) {
            ChartLableItem item = publicChartLableAdapter.getItem(i);
            if (item.isCheck) {
                List<RecordBean> mBgInfo = recordMaps.get(i);
                List<FreeStyleLibreBG> freeStyleLibre = freeStyleLibreMaps.get(i);

                if (freeStyleLibre != null) {
                    // Seven drawables, one per label from createItems; a label list longer than
                    // seven would run past the end of this array.
                    int[] points = new int[]{
                            R.drawable.record_point_1,
                            R.drawable.record_point_2,
                            R.drawable.record_point_3,
                            R.drawable.record_point_4,
                            R.drawable.record_point_5,
                            R.drawable.record_point_6,
                            R.drawable.record_point_7
                    };
                    publicChartView.drawCurveAndPoint1(canvas,
                            getResources().getColor(item.color),
                            points[i], freeStyleLibre, width, height);
                }

                if (mBgInfo != null) {
                    // When the day has sensor readings, manual records are drawn as red points
                    // over that curve rather than as a second curve.
                    if (freeStyleLibre != null && freeStyleLibre.size() > 0) {
                        publicChartView.drawColorPoints(canvas, Color.RED, mBgInfo, width, height);
                    } else {
                        int[] points = new int[]{
                                R.drawable.record_point_1,
                                R.drawable.record_point_2,
                                R.drawable.record_point_3,
                                R.drawable.record_point_4,
                                R.drawable.record_point_5,
                                R.drawable.record_point_6,
                                R.drawable.record_point_7
                        };
                        publicChartView.drawCurveAndPoint(canvas,
                                getResources().getColor(item.color),
                                points[i], null, null,
                                mBgInfo, width, height);
                    }
                }
            }
        }
    }

    @Override
    public void onClickChart(MotionEvent e, long startTime, long endTime, double max, double min) {
        float neartime = System.currentTimeMillis();
        RecordBean record = null;
        // Scans every day's records and stops at the first one that lies inside both the visible
        // time range and the visible value range. Each ratio is then at most 1, so the squared
        // distance is at most 2 and the check below always takes that first hit.
        o:
        for (Map.Entry<Integer, List<RecordBean>> i : recordMaps.entrySet()) {
            for (RecordBean j : i.getValue()) {
                long pointTime = TDateUtil.getMillSeconds(j.mDateLine);
                float diffX = getDiffRatioX(pointTime, startTime, endTime);
                if (diffX > 1f) continue;
                //在时间范围内，进一步筛选数据，查询Y轴
                RecordBloodSugarBean bgbean = (RecordBloodSugarBean) j.bloodSugarEntry;
                float diffY = getDiffRatioY(bgbean.value, max, min);
                if (diffY > 1f) continue;
                // 在Y轴的范围内
                LogManager.e("point2bg:time=" + TDateUtil.parseToHHmmss(TDateUtil.getMillSeconds(j.mDateLine)) + ",diffX=" + diffX + ",diffY=" + diffY);
                neartime = diffX * diffX + diffY * diffY;
                if (Float.MAX_VALUE > neartime) {
                    record = j;
                    break o;
                }
            }
        }

        TTQChartPop pop = null;
        int[] locs = null;
        if (record != null) {
            pop = new TTQChartPop(this, record);
            // Converts the record's time and value into screen coordinates that anchor the popup.
            locs = publicChartView.bg2RawLoc(record.mDateLine, ((RecordBloodSugarBean) record.bloodSugarEntry).value);
        }

        if (pop != null) {
            // Dismissal takes a popup back off the queue; onStop ends any popup that is still
            // showing.
            pop.setOnDismissListener(this);
            publicQueue.add(pop);
            // The popup runs as a task on the pool before it is shown.
            publicPool.execute(pop);
            if (pop != null && locs != null) {
                pop.show(publicChartView, locs[0], locs[1]);
            }
        }
    }

    /**
     * Distance of pointTime from the middle of the range from startTime to endTime, in
     * half-widths: 0 at the middle, 1 at either end. With start 0, end 100 and point 75: (75 - 50)
     * * 2 / 100 = 0.5. The sum is halved in long arithmetic, so an odd sum loses its half.
     */
    float getDiffRatioX(long pointTime, long startTime, long endTime) {
        long time = endTime + startTime;
        float nearXRatio = pointTime - time / 2;
        nearXRatio = 2 * nearXRatio;
        float scopeWidth = endTime - startTime;
        nearXRatio /= scopeWidth;

        return Math.abs(nearXRatio);
    }

    /**
     * The offset from the middle is doubled and divided by the range, as in getDiffRatioX. With
     * top 10, bottom 0 and value 10 this gives (10 - 5) * 2 / 10 = 1, the edge of the range.
     */
    float getDiffRatioY(double pointValue, double top, double bottom) {
        double nearYRatio = pointValue - ((top + bottom) / 2);
        double scopeHeight = top - bottom;

        nearYRatio = nearYRatio / scopeHeight;
        nearYRatio = nearYRatio * 2;

        return (float) Math.abs(nearYRatio);
    }

    @Override
    public void onDismiss() {
        // Removes the oldest queued popup, one per dismissal, under the same lock as the drain in
        // onStop.
        synchronized (publicQueue) {
            publicQueue.poll();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerXTY();
    }

    private void registerXTY() {
        // Calls onChange first, so every onStart reloads the data from scratch, then listens for
        // later changes.
        xtyObserver.onChange();
        TTQDBCoreEngine.getInstance().registerXTYObserver(xtyObserver);
    }

    private void unregisterXTY() {
        TTQDBCoreEngine.getInstance().unregisterXTYObserver(xtyObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts popup tasks still running.
        publicPool.shutdownNow();
    }

    @Override
    public void onStop() {
        super.onStop();
        synchronized (publicQueue) {
            // Empties the whole queue and ends each popup still showing, so none stay open on the
            // stopped screen.
            for (TTQChartPop i; (i = publicQueue.poll()) != null; ) {
                if (i.isShowing()) {
                    i.over();
                }
            }
        }
        // Database changes go unobserved while stopped; the next onStart reloads anyway.
        unregisterXTY();
    }

    @Override
    public void onChange() {
        // Reached through the label adapter's listener. A redraw is enough, since drawCurves reads
        // each label's isCheck and the maps already hold every day.
        publicChartView.postInvalidate();
    }

    @Override
    public float getBgPointHeight(long pointTime, MotionEvent e) {
        return 0;
    }
}
