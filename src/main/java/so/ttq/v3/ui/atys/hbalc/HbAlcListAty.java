/*
 * Shows a user's glycated-hemoglobin records as a line chart over a yearly day-based X axis, above
 * a swipeable list where rows can be edited or deleted. Loading starts in onCreate through the
 * load operation, whose loaded callback fetches records and the mini-program config asynchronously
 * and posts the result to the UI handler. Add, update and delete go through EditHbalcDlg or a
 * confirm dialog, then an async API call behind a non-cancelable progress dialog. A successful
 * call triggers a forced reload that clears the list on empty or null results and scrolls the
 * chart to its right end. The chart, adapter and load operation are shared fields touched only
 * from posted UI-thread runnables or UI callbacks.
 */
package so.ttq.v3.ui.atys.hbalc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.java.libs.tools.Bit;

import com.belbefen.core.components.loader.CategoryStateObserver;
import com.belbefen.core.components.loader.InCommonUseLoadIncluder;
import com.belbefen.core.components.loader.LoadHolder;
import com.belbefen.core.components.loader.LoadOperation;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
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
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import so.ttq.R;
import so.ttq.dialog.imp.ConfirmDialog;
import so.ttq.v3.OnNetResultCallback;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.app.dialogfragment.impl.WrapContentProgressDlg;
import so.ttq.v3.include.actionbars.ActionBar1Includer;
import so.ttq.v3.ui.holders.recyclerview.AppRecyclerViewHolder;
import so.ttq.v3.ui.widget.AppRecyclerViewAdapter;
import so.ttqv2.analysis.ActionEntryHelper;
import so.ttqv2.repository.entity.analysis.ActionCode;
import so.ttqv2.repository.entity.analysis.ActionSourceType;
import so.ttqv2.repository.entity.analysis.PageCode;

public class HbAlcListAty extends AppActivity {

    /**
     * Tags passed into EditHbalcDlg and handed back in its callback, so one callback can tell an
     * add from an update.
     */
    static final String LABEL_ADD    = "HbAlcListAty.Label:add";
    static final String LABEL_UPDATE = "HbAlcListAty.Label:update";
    static final boolean DEBUG  = false;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, HbAlcListAty.class);
    }

    private ActionBar1Includer mActionBarIncluder;

    /**
     * Formats record dates in list rows; record_time is in seconds, so callers multiply by 1000
     * before formatting.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy.MM.dd");

    private LoadHolder mLoadHolder;
    private LoadOperation   mLoadOperation;

    private HbalcApi mHbalcApi = new HbalcApi();
    private LineChart mLineChart;
    private RecyclerView mRecyclerView;
    private HbAlcListAdapter mHbAlcListAdapter;
    private LinearLayout lyWechatMini;

    /**
     * Called for each attached fragment, including dialogs the fragment manager restores after
     * recreation, so every EditHbalcDlg gets its callback here rather than where it is created.
     * Any label other than LABEL_ADD, including null, is treated as an update.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (EditHbalcDlg.class.isInstance(fragment)) {
            EditHbalcDlg dlg = (EditHbalcDlg) fragment;
            dlg.setOnHbalcCallback(new EditHbalcDlg.OnHbalcCallback() {
                @Override
                public void onAddHbalc(String lable, final HblacRecord record) {
                    if (HbAlcListAty.LABEL_ADD.equals(lable)) {
                        disposeAddRecord(record);
                    } else {
                        disposeUpdateRecord(record);
                    }
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_menu_hbalc_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The single menu item opens the add dialog; every other item goes to the default
        // handling.
        if (R.id.app_menu_1 == item.getItemId()) {
            showAddRecordDlg();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_aty_hbalc_list);
        mActionBarIncluder = ActionBar1Includer.fromAppCompatActivity(this);

        mActionBarIncluder.showTitleContent(getString(R.string.app_hbalc_record_title));

        mLineChart = findViewById(R.id.app_chart);
        initChart();

        mRecyclerView = findViewById(R.id.app_recyclerview);

        mHbAlcListAdapter = new HbAlcListAdapter(getUiHandler());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mHbAlcListAdapter);
        lyWechatMini = findViewById(R.id.ly_go_wechat_mini);

        // The load holder drives the view animator's loading, empty, error and content states from
        // the operation's state changes.
        mLoadHolder = new InCommonUseLoadIncluder(findViewById(R.id.app_view_animator));
        mLoadOperation = new InCommonUseLoadIncluder.Operation(getUiHandler()) {
            // Treats a change to the state the operation already holds as one to intercept, so a
            // repeated transition to the same state is stopped here.
            @Override
            protected boolean onIntercept(int stateAfterChanged) {
                return stateAfterChanged == getState();
            }
        };
        mLoadHolder.setLoadOperation(mLoadOperation);
        // The observer must be registered before load() so its loaded callback sees the initial
        // transition and starts the first, non-forced fetch.
        mLoadOperation.register(new CategoryStateObserver()
                .setOnLoadCallback(new CategoryStateObserver.OnLoadCallback() {
                    @Override
                    public void onShowLoaded() {
                        getDataFromNet(true, false);
                    }
                })
        );
        mLoadOperation.load();
    }

    /**
     * Reveals the entry only when is_show is 1; nothing here hides it again, so once visible it
     * stays visible for this activity. The click listener is replaced on every call so it always
     * uses the latest config.
     */
    private void goWXMiniProgram(final HblacThConfig.ThConfig thConfig) {
        if (thConfig.is_show == 1)
            lyWechatMini.setVisibility(View.VISIBLE);
        lyWechatMini.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click before launching, so the action is recorded even if the launch
                // request fails.
                ActionEntryHelper.INSTANCE.addUserAction(
                        ActionSourceType.OTHER,
                        0L,
                        PageCode.GLYCATED_HEMOGLOBIN_RECORDS_PAGE,
                        ActionCode.GLYCATED_HEMOGLOBIN_RECORDS_PAGE_CLICK_JOIN_GLYCATED_DRIFT
                );
                IWXAPI api = WXAPIFactory.createWXAPI(HbAlcListAty.this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // The mini program is addressed by the id from the server config and opened as its
                // release build.
                req.userName = thConfig.thOriginalId;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        });
    }

    /**
     * isInUiThread chooses between the async API call, used for the initial load, and the blocking
     * calls, used from the result callbacks of add, update and delete. Both paths finish on the UI
     * handler, where the records are applied before the mini-program config.
     */
    private void getDataFromNet(boolean isInUiThread, final boolean isForce) {
        if (isInUiThread) {
            mHbalcApi.getAllHblAcOfAsync(new OnNetResultCallback<HblacThConfig>() {
                @Override
                public void onNetResult(final HblacThConfig hblacThConfig) {
                    getUiHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            disposeGetRecord(isForce, hblacThConfig.records);
                            goWXMiniProgram(hblacThConfig.thConfig);
                        }
                    });
                }
            });
        } else {
            // Blocking calls run on the calling thread; only the UI work below is posted.
            final HblacThConfig.ThConfig thConfig = mHbalcApi.getAllHblAc().thConfig;

            final List<HblacRecord> hblacRecords = mHbalcApi.getAllHblAc().records;
            getUiHandler().post(new Runnable() {
                @Override
                public void run() {
                    disposeGetRecord(isForce, hblacRecords);
                    goWXMiniProgram(thConfig);
                    // After a forced reload the row positions may have changed, so any swiped-open
                    // row is closed.
                    mHbAlcListAdapter.closeAllItems();
                }
            });
        }
    }

    /**
     * isForce picks the handling: forced reloads reset the list and chart on missing data, the
     * initial load leaves them as they are.
     */
    private void disposeGetRecord(boolean isForce, List<HblacRecord> hblacRecords) {
        mockAdd(hblacRecords);

        if (isForce) {
            disposeResultOfForce(hblacRecords);
        } else {
            disposeResult(hblacRecords);
        }
    }

    /**
     * Null means the request failed: the list is emptied and the error state shown, while the
     * chart keeps its old data. An empty list also swaps in an empty LineData, so the next
     * showChart builds a fresh data set.
     */
    private void disposeResultOfForce(List<HblacRecord> hblacRecords) {
        if (null == hblacRecords) {
            mHbAlcListAdapter.set(new ArrayList<HblacRecord>());
            mLoadOperation.error();
            return;
        }

        if (0 == hblacRecords.size()) {
            mHbAlcListAdapter.set(new ArrayList<HblacRecord>());
            mLineChart.setData(new LineData());
            mLineChart.postInvalidate();
            mLoadOperation.empty();
            return;
        }

        // Forced reloads pass false, which makes initXAxis jump the viewport to the latest day.
        disposeInitXAxis(hblacRecords, false);
        showChart(HbalcKit.hbalcRecords2ChartEntrys(hblacRecords));
        mHbAlcListAdapter.set(hblacRecords);
        mLoadOperation.complete();
    }

    /**
     * On null or empty data only the load state changes; the list and chart keep whatever they
     * showed before.
     */
    private void disposeResult(List<HblacRecord> hblacRecords) {
        if (null == hblacRecords) {
            mLoadOperation.error();
            return;
        }

        if (0 == hblacRecords.size()) {
            mLoadOperation.empty();
            return;
        }

        disposeInitXAxis(hblacRecords, true);
        showChart(HbalcKit.hbalcRecords2ChartEntrys(hblacRecords));
        mHbAlcListAdapter.set(hblacRecords);
        mLoadOperation.complete();
    }

    /**
     * Takes the first and last records as the earliest and latest, so the list must be in
     * ascending record_time order. record_time is in seconds and becomes milliseconds here. The
     * null or empty branch falls back to the current time; both callers in this class check for
     * null and empty lists first.
     */
    private void disposeInitXAxis(List<HblacRecord> hblacRecords, boolean isTranslateEnd) {
        if (null == hblacRecords || 0 == hblacRecords.size()) {
            long now = System.currentTimeMillis();
            initXAxis(now, now, isTranslateEnd);
            return;
        }
        if (1 == hblacRecords.size()) {
            long minMillis = hblacRecords.get(0).record_time * 1000l;
            long maxMillis = minMillis;
            initXAxis(minMillis, maxMillis, isTranslateEnd);
            return;
        }

        long minMillis = hblacRecords.get(0).record_time * 1000l;
        long maxMillis = hblacRecords.get(hblacRecords.size() - 1).record_time * 1000l;
        initXAxis(minMillis, maxMillis, isTranslateEnd);
    }

    /**
     * Must run before any showChart call: it sets the fixed Y range and limit lines and installs
     * an empty LineData, so the first showChart creates the data set.
     */
    final void initChart() {
        /******************** 基本属性设置 **************************/
        mLineChart.getDescription().setEnabled(false);
        mLineChart.getLegend().setEnabled(false);

        /******************** Y轴 **************************/
        YAxis yleft = mLineChart.getAxisLeft();
        //设置y轴标示在外侧
        yleft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //y轴-移除网格线
        yleft.setDrawGridLines(false);
        //y轴-不显示label
        yleft.setDrawLabels(false);
        //y轴-设置y轴最小值  可以通过设置最小值让x轴上移
        yleft.setAxisMinimum(-0.0f);
        // The Y range is fixed at 0 to 26.4 instead of following the data, so the two limit lines
        // stay in place whatever values are plotted.
        yleft.setAxisMaximum(26.4f);
        //添加一条限制线 -->22.4
        LimitLine high = new LimitLine(22.4f, "22.4");
        // Both limit lines share width, color and dash; only the label corner differs, top for the
        // upper line and bottom for the lower one, so each label stays beside its line.
        high.setLineWidth(1);
        high.setLineColor(getResources().getColor(R.color.line_color));
        high.enableDashedLine(2f, 2f, 0);
        high.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        high.setTextSize(8);
        //添加一条限制线 -->4.4
        LimitLine low = new LimitLine(4.4f, "4.4");
        low.setLineWidth(1);
        low.setLineColor(getResources().getColor(R.color.line_color));
        low.enableDashedLine(2f, 2f, 0);
        low.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        low.setTextSize(8);
        yleft.addLimitLine(high);
        yleft.addLimitLine(low);
        // Until data arrives the axis covers only the current year.
        long now = System.currentTimeMillis();
        /******************** X轴 **************************/
        initXAxis(now, now, true);

        /******************** 缩放 **************************/
        //设置Y轴可以缩放
        mLineChart.setScaleYEnabled(true);
        /******************** 隐藏右侧Y轴 **************************/
        mLineChart.getAxisRight().setEnabled(false);

        mLineChart.setData(new LineData());
        mLineChart.postInvalidate();
    }

    /**
     * X values are whole days since the epoch. The axis runs from January 1 of the earliest
     * record's year to January 1 of the year after the latest record's year. Example: records in
     * March of year Y and July of year Y+1 give an axis from January 1 of Y to January 1 of Y+2,
     * about 730 days, of which at most 366 are visible at once.
     */
    private void initXAxis(long minMillis, long maxMillis, boolean isTranslateEnd) {
        XAxis xAxis = mLineChart.getXAxis();
        //设置x轴位置为下侧
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制网格线
        xAxis.setDrawGridLines(false);
        //设置网格线，标示在中心位置
        xAxis.setCenterAxisLabels(true);
        //设置参与分割的x值
        xAxis.setGranularity(1f);
        //设置x轴的刻度数
        try {
            // Writes the private label count field directly instead of using the setter, so the
            // setter's limits do not apply. With granularity 1 the axis can then place up to 366
            // labels, about one candidate per day, and the formatter below blanks every day that
            // does not start a month.
            Field mLabelCountField = AxisBase.class.getDeclaredField("mLabelCount");
            mLabelCountField.setAccessible(true);
            mLabelCountField.set(xAxis, 366);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //根据传入的数据源，确定X轴的显示范围。
        Calendar startMonth = Calendar.getInstance();
        startMonth.setTimeInMillis(minMillis);
        // Month, day and time fields are set to the start of the year; milliseconds are left
        // alone, and toDays below drops them anyway.
        startMonth.set(Calendar.MONTH, 0);
        startMonth.set(Calendar.DAY_OF_MONTH,1);
        startMonth.set(Calendar.HOUR_OF_DAY,0);
        startMonth.set(Calendar.MINUTE,0);
        startMonth.set(Calendar.SECOND,0);

        Calendar endMonth = Calendar.getInstance();
        endMonth.setTimeInMillis(maxMillis);
        // Adding a year before resetting to January 1 makes the axis end at the start of the
        // following year, so the latest year is shown in full.
        endMonth.add(Calendar.YEAR, 1);
        endMonth.set(Calendar.MONTH, 0);
        endMonth.set(Calendar.DAY_OF_MONTH,1);
        endMonth.set(Calendar.HOUR_OF_DAY,0);
        endMonth.set(Calendar.MINUTE,0);
        endMonth.set(Calendar.SECOND,0);

        long startDay = TimeUnit.MILLISECONDS.toDays(startMonth.getTimeInMillis());
        long endDay = TimeUnit.MILLISECONDS.toDays(endMonth.getTimeInMillis());
        xAxis.setAxisMinimum(startDay);
        xAxis.setAxisMaximum(endDay);
        //设置x轴值 格式转换器
        xAxis.setValueFormatter(new ValueFormatter() {
            private SimpleDateFormat mFormat1 = new SimpleDateFormat("yyyy年");
            private SimpleDateFormat mFormat2 = new SimpleDateFormat("MM月");
            private Calendar         mCalendar = Calendar.getInstance();
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                long ms = TimeUnit.DAYS.toMillis((long)value);
                mCalendar.setTimeInMillis(ms);
                if (1 == mCalendar.get(Calendar.DAY_OF_MONTH)) {
                    if (0 == mCalendar.get(Calendar.MONTH)) {
                        return mFormat1.format(ms);
                    } else {
                        return mFormat2.format(ms);
                    }
                } else {
                    return "";
                }
            }
        });
        xAxis.setTextSize(8);
        // Limits the visible width to at most 366 days, about one year, so longer ranges scroll
        // horizontally.
        mLineChart.setVisibleXRange(0,366);

        // 向右移动到最近时间
        Matrix matrix = ((BarLineChartTouchListener) mLineChart.getOnTouchListener()).getMatrix();
        matrix.setTranslate(-Integer.MAX_VALUE, 0);
        if (!isTranslateEnd) {
            mLineChart.getViewPortHandler().refresh(matrix, mLineChart, true);
        }
        mLineChart.postInvalidate();
    }

    /**
     * Empty input leaves the chart as it is. When a data set exists, its values are swapped in
     * place and both the data and the chart are notified so their ranges are recomputed. Otherwise
     * a styled data set is built once.
     */
    final void  showChart(List<Entry> entrys) {
        if (null == entrys || 0 == entrys.size()) return;

        LineData lineData = mLineChart.getData();
        if (null != lineData && lineData.getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
            lineDataSet.setValues(entrys);
            lineData.notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(entrys, "糖化血红蛋白");
            lineDataSet.setColor(getResources().getColor(R.color.base_blue));
            lineDataSet.setCircleColor(getResources().getColor(R.color.base_blue));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawValues(true);
            lineDataSet.setCircleRadius(2);

            lineData = new LineData(lineDataSet);
            mLineChart.setData(lineData);
            mLineChart.notifyDataSetChanged();
        }

        mLineChart.postInvalidate();
    }

    private void mockAdd(List<HblacRecord> records) {
    }

    /**
     * Reuses the add/edit dialog with the record to edit; the update label makes the attach
     * callback route the result to disposeUpdateRecord.
     */
    private void showUpdateRecordDlg(HblacRecord record) {
        EditHbalcDlg dlg = EditHbalcDlg.newInstance(record);
        dlg.setLabel(LABEL_UPDATE);
        dlg.show(getSupportFragmentManager(), null);
    }

    private void showDelRecordDlg(final HblacRecord record) {
        final ConfirmDialog dlg = new ConfirmDialog(HbAlcListAty.this, "确定要删除？", true);
        // The dialog is dismissed before the delete starts, so the progress dialog replaces it.
        // Cancel does nothing here.
        dlg.setClicklistener(new ConfirmDialog.Operation() {
            @Override
            public void ok() {
                dlg.dismiss();
                disposeDelRecord(record);
            }

            @Override
            public void cancel() {

            }
        });
        dlg.show();
    }

    /**
     * The click is logged before the dialog opens. A null record tells EditHbalcDlg to start
     * empty, and the add label routes its result to disposeAddRecord.
     */
    private void showAddRecordDlg() {
        ActionEntryHelper.INSTANCE.addUserAction(
                ActionSourceType.OTHER,
                0L,
                PageCode.GLYCATED_HEMOGLOBIN_RECORDS_PAGE,
                ActionCode.GLYCATED_HEMOGLOBIN_RECORDS_PAGE_CLICK_ADD
        );

        EditHbalcDlg fragment = EditHbalcDlg.newInstance(null);
        fragment.setLabel(LABEL_ADD);
        fragment.show(getSupportFragmentManager(), null);
    }

    /**
     * The progress dialog is not cancelable, so no other action can start while this call runs. It
     * is dismissed whatever the result; only a true result triggers the forced, blocking reload.
     */
    private void disposeAddRecord(HblacRecord record) {
        final WrapContentProgressDlg dlg = WrapContentProgressDlg.newInstace(
                R.layout.app_include_image_text_vertical,
                getString(R.string.app_state_please_wait),
                2);
        dlg.setCancelable(false);
        dlg.show(getSupportFragmentManager(), getString(R.string.app_state_please_wait));
        mHbalcApi.addHbalcOfAsync(record.record_time, record.record_value, record.channel, new OnNetResultCallback<Boolean>() {
            @Override
            public void onNetResult(Boolean aBoolean) {
                if (aBoolean) {
                    getDataFromNet(false, true);
                }
                dlg.dismiss();
            }
        });
    }

    /**
     * Deletes by record_time and channel only; the value is not sent. The progress and reload
     * handling is the same as for adding.
     */
    private void disposeDelRecord(HblacRecord record) {
        final WrapContentProgressDlg dlg = WrapContentProgressDlg.newInstace(
                R.layout.app_include_image_text_vertical,
                getString(R.string.app_state_please_wait),
                2);
        dlg.setCancelable(false);
        dlg.show(getSupportFragmentManager(), getString(R.string.app_state_please_wait));
        mHbalcApi.deleteRecordOfAsync(record.record_time, record.channel, new OnNetResultCallback<Boolean>() {
            @Override
            public void onNetResult(Boolean aBoolean) {
                if (aBoolean) {
                    getDataFromNet(false,true);
                }
                dlg.dismiss();
            }
        });
    }

    /**
     * Sends the edited record's time, value and channel; the progress and reload handling is the
     * same as for adding.
     */
    private void disposeUpdateRecord(HblacRecord record) {
        final WrapContentProgressDlg dlg = WrapContentProgressDlg.newInstace(
                R.layout.app_include_image_text_vertical,
                getString(R.string.app_state_please_wait),
                2);
        dlg.setCancelable(false);
        dlg.show(getSupportFragmentManager(), getString(R.string.app_state_please_wait));
        mHbalcApi.updateRecordOfAsync(record.record_time, record.record_value, record.channel, new OnNetResultCallback<Boolean>() {
            @Override
            public void onNetResult(Boolean aBoolean) {
                if (aBoolean) {
                    getDataFromNet(false,true);
                }
                dlg.dismiss();
            }
        });
    }

    /**************************************************************************
     * |
     * | 以下为：内部类
     * |
     **************************************************************************/
    private class HbAlcListAdapter extends AppRecyclerViewAdapter
            implements SwipeItemMangerInterface, SwipeAdapterInterface {

        /**
         * Every swipe-interface method below passes straight to this manager, which tracks which
         * rows are open using the swipe layout id from getSwipeLayoutResourceId.
         */
        private SwipeItemRecyclerMangerImpl mSwipeItemManager = new SwipeItemRecyclerMangerImpl(this);

        public @Override void openItem(int position) {
            mSwipeItemManager.openItem(position);
        }

        @Override
        public void closeItem(int position) {
            mSwipeItemManager.closeItem(position);
        }

        @Override
        public void closeAllExcept(SwipeLayout layout) {
            mSwipeItemManager.closeAllExcept(layout);
        }

        @Override
        public void closeAllItems() {
            mSwipeItemManager.closeAllItems();
        }

        @Override
        public List<Integer> getOpenItems() {
            return mSwipeItemManager.getOpenItems();
        }

        @Override
        public List<SwipeLayout> getOpenLayouts() {
            return mSwipeItemManager.getOpenLayouts();
        }

        @Override
        public void removeShownLayouts(SwipeLayout layout) {
            mSwipeItemManager.removeShownLayouts(layout);
        }

        @Override
        public boolean isOpen(int position) {
            return mSwipeItemManager.isOpen(position);
        }

        @Override
        public Attributes.Mode getMode() {
            return mSwipeItemManager.getMode();
        }

        @Override
        public void setMode(Attributes.Mode mode) {
            mSwipeItemManager.setMode(mode);
        }

        HbAlcListAdapter(Handler handler) {
            super(handler);
        }

        /**
         * Click listeners are set once per holder and look up the record at click time through
         * getAdapterPosition, so a recycled holder always acts on the row it currently shows.
         */
        public @Override RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = getLayoutInflater().inflate(R.layout.app_item_hbalc_style_1,
                    parent, false);
            final HbAlcViewHolder holder = new HbAlcViewHolder(itemView);
            holder.mDelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HblacRecord record = (HblacRecord)getObjectByPosition(holder.getAdapterPosition());
                    showDelRecordDlg(record);
                }
            });
            holder.mUpdateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final HblacRecord record = (HblacRecord)getObjectByPosition(holder.getAdapterPosition());
                    showUpdateRecordDlg(record);
                }
            });
            return holder;
        }

        /**
         * The value is shown with a percent sign, the date comes from record_time in seconds, and
         * the source comes from channel_name.
         */
        public @Override void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            HbAlcViewHolder holder = (HbAlcViewHolder)baseHolder;
            HblacRecord hblacRecord = (HblacRecord) getObjectByPosition(position);
            holder.mHbAlcTv.setText(hblacRecord.record_value + "%");
            holder.mDateTv.setText(getString(R.string.app_hbalc_record_date_format,
                    mFormatter.format(hblacRecord.record_time * 1000l)));
            holder.mFromTv.setText(getString(R.string.app_hbalc_record_from_format,
                    hblacRecord.channel_name));

            // 控制上下滚动显示示意图
            boolean show = false;

            // Update is shown when Bit.contains(flag, 2) holds, delete when Bit.contains(flag, 1)
            // holds. If neither holds, left swipe is disabled and the hint image is made INVISIBLE
            // rather than GONE, so row layouts stay the same.
            if (Bit.contains(hblacRecord.flag, 2)) {
                holder.mUpdateBtn.setVisibility(View.VISIBLE);
                show = true;
            } else {
                holder.mUpdateBtn.setVisibility(View.GONE);
            }

            if (Bit.contains(hblacRecord.flag, 1)) {
                holder.mDelBtn.setVisibility(View.VISIBLE);
                show = true;
            } else {
                holder.mDelBtn.setVisibility(View.GONE);
            }

            if (show) {
                holder.mCanScrollImv.setVisibility(View.VISIBLE);
                holder.mSwipeLayout.setLeftSwipeEnabled(true);
            } else {
                holder.mCanScrollImv.setVisibility(View.INVISIBLE);
                holder.mSwipeLayout.setLeftSwipeEnabled(false);
            }

            if (null != mSwipeItemManager) {
                // Binding through the manager restores each recycled row's open or closed swipe
                // state for its new position.
                mSwipeItemManager.bindView(holder.itemView, position);
            }

        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.app_item_swipe_layout;
        }
    }

    /**
     * Caches the views of one list row; the swipe layout id must match the one returned by
     * getSwipeLayoutResourceId.
     */
    private class HbAlcViewHolder extends AppRecyclerViewHolder {
        final TextView mHbAlcTv;
        final TextView mDateTv;
        final TextView mFromTv;
        final ImageView mCanScrollImv;
        final SwipeLayout mSwipeLayout;
        final View mDelBtn;
        final View mUpdateBtn;

        HbAlcViewHolder(View itemView) {
            super(itemView);

            mHbAlcTv = itemView.findViewById(R.id.app_item_tv_1);
            mDateTv  = itemView.findViewById(R.id.app_item_tv_2);
            mFromTv  = itemView.findViewById(R.id.app_item_tv_3);
            mCanScrollImv = itemView.findViewById(R.id.app_item_imv);
            mSwipeLayout = itemView.findViewById(R.id.app_item_swipe_layout);
            mDelBtn    = itemView.findViewById(R.id.app_item_del);
            mUpdateBtn = itemView.findViewById(R.id.app_item_update);
        }
    }
}
