/*
 * Shows up to seven recent days of blood-sugar readings on a ChartView, with a basal-rate overlay,
 * and drives a Bluetooth service through CalService for the user's own member. getData runs on a
 * worker thread. It loads the plan, target range and basal rates, then fills three synchronized
 * day-keyed maps through getBgData: continuous readings, reference readings and manual records.
 * getBgData derives each day's maximum and latest value, and refreshView2 posts the button states,
 * latest value and a redraw to the UI thread. The chart calls back into drawCurves to paint the
 * selected days and into onClickChart to open a popup for the nearest point. A broadcast receiver,
 * registered only while resumed and only for the own member, feeds device status and data-change
 * events back into the same refresh and load path.
 */
package so.ttq.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.activites.ChartActivity2;
import so.ttq.activites.DeviceInitActivity;
import so.ttq.activites.DybgListActivity;
import so.ttq.activites.HistoryDeviceActivity;
import so.ttq.db.dao.imp.DyBGFromDeviceDaoImpl;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.dialog.imp.GuideDialog;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.domain.bean.user.VisitorOfPatientBean;
import so.ttq.dybg.ElecEntity;
import so.ttq.dybg.ble.LogHelper;
import so.ttq.dybg.bleServicePkg.CalService;
import so.ttq.helper.BasisRateHelper;
import so.ttq.pop.TTQChartPop;
import so.ttq.protocol.iprivate.get.GetBGDataProtocol;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.protocol.iprivate.get.GetBgListProtocol;
import so.ttq.protocol.iprivate.get.GetDyBgProtocol;
import so.ttq.protocol.iprivate.get.GetDyRefBgListProtocol;
import so.ttq.protocol.iprivate.get.GetInfoProtocol;
import so.ttq.ui.weiget.bsecurve.ChartView;
import so.ttq.utils.ClickUtils;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.GuideUtil;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TFileUtil;
import so.ttq.utils.THintUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.AppAgentX;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * Serves as click listener for its buttons, item listener for the legend grid, drawing and tap
 * callback for ChartView, and dismiss listener for the popups it opens.
 */
public class ChartDataByBleFragment extends V3BasisFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        ChartView.Callback,
        PopupWindow.OnDismissListener {

    private static final String TAG = ChartDataByBleFragment.class.getSimpleName();

    /**
     * Filled in onActivityCreated from colorArray in order, so index 0 to 6 is the colour of that
     * day offset and index 7 is the basal-rate colour; the adapter and drawCurves read it by those
     * indices.
     */
    private   List<Integer> colorList = new ArrayList<Integer>();


    private GridView gvw_colors;
    private TextView tvw_adjust;
    private TextView tvw_monitor;
    private TextView tvw_history;
    private ChartView mChartView;
    private TextView tvw_last_bg;
    private TextView tvw_last_bg_time;
    private LinearLayout llt_btns;
    private RelativeLayout rlt_load_data;
    private LinearLayout llt_load_data_fail;
    private LinearLayout llt_data_loading;
    private TextView tvw_confirm;
    private TextView tvw_cancel;
    private TextView tvw_prb_text;
    private BloodSugarTargetBean mTargetBean;


    private static final String pattern = "yyyy年MM月dd日 HH:mm";
    private SimpleDateFormat sdf = new SimpleDateFormat(pattern);//2015年 08月28日 13:29

    private static final String pattern2="yyyy_MM_dd_HH_mm_ss";
    /**
     * Used only by share to build the screenshot file name, giving names of the form
     * ttq_year_month_day_hour_minute_second.jpg.
     */
    private SimpleDateFormat sdf2 = new SimpleDateFormat(pattern2);//2016_01_17_14_06_00

    private Resources mResources;

    private long lastUpdateTime=System.currentTimeMillis();

    /**
     * Index 0 starts at 7, one past the last valid day offset 6, so setLastBg's less-or-equal test
     * lets the first loaded day take it.
     */
    public double[] lastBgValue = new double[2];//存放dayList 中最小天数的最新血糖.两个 0位记录day，1位记录value

    public int plan = 1;//方案类型，非1时不显示泵相关内容

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; getBgData multiplies it by the day offset to step back
     * whole days.
     */
    public static final long ONE_DAY_LONG = 24 * 60 * 60 * 1000;
    /**
     * Holds the latest reading of day 0 only, set through setLastBg; refreshView2 shows it
     * top-left with its trend icon, and the calibration button checks its trend.
     */
    public DybgBean lastBgBean;

    /**
     * The trend drawables get their intrinsic bounds in onViewCreated because refreshView2
     * attaches them with setCompoundDrawables, which draws a drawable with its own bounds.
     */
    public Drawable trend_down;

    public Drawable trend_fast_down;

    public Drawable trend_up;

    public Drawable trend_fast_up;

    public Drawable trend_steady;

    /**
     * Read in onActivityCreated and reapplied to tvw_monitor after each refresh, since changing a
     * view's background resource can replace its padding.
     */
    public int padding;

    /**
     * Taken from the "data1" argument; every branch compares it with Config.User.memberID() to
     * pick local database and Bluetooth for the own member, or network protocols for someone else.
     */
    private long memberId;

    /**
     * Legend grid adapter with exactly ten cells: offsets 0 to 6 are checkable day entries, 7 the
     * basal rate, 8 the record marker and 9 events. Each call inflates a fresh view rather than
     * reusing the recycled one.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public View getView(int position, View view, ViewGroup container) {
            View v;
            Holder holder;
            // Day cells; position is the day offset, so 0 is today.
            if (position < 7) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_color_list2, null);
                String text;
                if (position == 0)
                    text = getContext().getResources().getString(R.string.today);
                else {
                    // Steps back position whole days from now; the int product is at most 6 *
                    // 86,400,000 = 518,400,000, which fits in an int. For position 2 the label
                    // comes from the time two days ago.
                    long now = System.currentTimeMillis() - position * 24 * 60 * 60 * 1000;
                    text = getDayLabel(now);
                }

                CheckBox cbx = ViewUtil.$(v, R.id.cbx);
                // Checked state mirrors dayList, so after notifyDataSetChanged every cell shows
                // which days are drawn.
                if (dayList != null) {
                    if (dayList.contains(position)) {
                        cbx.setChecked(true);
                    } else {
                        cbx.setChecked(false);
                    }
                }

                holder = new Holder(v);
                v.setTag(holder);

                holder.tvw_day.setText(text);
                // Requires colorList to be filled already, which onActivityCreated does before the
                // grid is first laid out.
                holder.v_indicator.setBackgroundColor(colorList.get(position));

            } else {
                String text = "";
                // Basal-rate legend uses colour index 7, the last entry of colorArray.
                if (position == 7) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_color_list_rate, null);
                    ImageView indicator = ViewUtil.$(v, R.id.v_indicator);
                    indicator.setBackgroundColor(colorList.get(7));
                    text = "  基础率";
                } else if (position == 8) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_color_list_rate, null);
                    text = getContext().getResources().getString(R.string.chart_desc5);
                    ImageView indicator = ViewUtil.$(v, R.id.v_indicator);
                    indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    int p = DeminUtils.dip2px(getActivity(), 13);
                    indicator.setLayoutParams(new LinearLayout.LayoutParams(p, p));
                    indicator.setBackgroundResource(R.drawable.record_point_1);
                } else if (position == 9) {
                    v = LayoutInflater.from(getContext()).inflate(R.layout.item_color_list_rate, null);
                    ImageView indicator = ViewUtil.$(v, R.id.v_indicator);
                    indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    indicator.setImageResource(R.drawable.event_point);
                    text = "  事件";
                } else {
                    v = view;
                }

                holder = new Holder(v);
                v.setTag(holder);
                holder.tvw_day.setText(text);
            }
            return v;
        }

        @Override
        public int getCount() {
            // Must stay 10 to match the branches in getView.
            return 10;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    };

    /**
     * Defaults until getTarget replaces them; refreshView2 colours the latest value with them and
     * getTarget passes them to the chart as min and max.
     */
    float areaMax = 10.0f;//同背景颜色高低分界线
    float areaMin = 5.0f;//

    /**
     * Set by getHistoryDevices; refreshView2 shows the history and calibration buttons when it is
     * true or statusCode is above 0.
     */
    boolean hasHistroyDevice = false;//是否有绑定过的设备

    /**
     * The three maps are keyed by day offset 0 to 6; they are synchronized because getBgData
     * writes them on worker threads while drawCurves and onClickChart read them on the UI thread.
     * A failed remote call leaves the previous entry in place.
     */
    public Map<Integer, List<RecordBean>> recBgMap = Collections.synchronizedMap(new HashMap<Integer, List<RecordBean>>());//存放记录的血糖值
    public Map<Integer, List<DybgBean>> refBgMap = Collections.synchronizedMap(new HashMap<Integer, List<DybgBean>>());//存放参比值
    public Map<Integer, List<DybgBean>> dyBgMap = Collections.synchronizedMap(new HashMap<Integer, List<DybgBean>>());//存放动态血糖值

    //图标颜色，角标对应天数。
    public static int[] colorArray = new int[]{R.color.line_color_today,//0
            R.color.line_color_1_before,//1
            R.color.line_color_2_before,//2
            R.color.line_color_3_before,//3
            R.color.line_color_4_before,//4
            R.color.line_color_5_before,//5
            R.color.line_color_6_before,//6
            R.color.base_background_light_blue,
    };

    //点图标
    public static int[] pointResArray = new int[]{
            R.drawable.record_point_1,//0
            R.drawable.record_point_2,//1
            R.drawable.record_point_3,//2
            R.drawable.record_point_4,//3
            R.drawable.record_point_5,//4
            R.drawable.record_point_6,//5
            R.drawable.record_point_7,//6
    };

    /**
     * Day offsets currently drawn; onCreate adds 0. The UI thread changes it on clicks and
     * drawCurves sorts it in place, so getData iterates a copy.
     */
    public ArrayList<Integer> dayList = new ArrayList<>();//保存看图表中的天数


    /**
     * 缓存每一天的血糖最大值
     */
    public double[] maxBgValues = new double[7];//存放血糖最大值

    /**
     * Created in onCreate and used by the broadcast receiver to log status updates.
     */
    private LogHelper mLogHelper;


    //蓝牙状态码
    private int statusCode = -1;

    //是否有传感器
    private boolean hasSensor = false;

    //创建一个队列，保存tippop，方便onstop销毁
    private Queue<TTQChartPop> queue = new ArrayDeque<>();

    /**
     * Three worker threads that run each TTQChartPop opened in onClickChart; onDestroy shuts it
     * down.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(3);

    /**
     * Builds the fragment for the given member; the member id goes under "data1", which onCreate
     * reads back.
     */
    public static ChartDataByBleFragment newInstance(long memberID, int code) {
        ChartDataByBleFragment fragment = new ChartDataByBleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("data1", memberID);
        bundle.putInt("data2", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Defaults to the signed-in member, so the fragment shows its own data, buttons and Bluetooth
     * state.
     */
    public static ChartDataByBleFragment newInstance() {
        ChartDataByBleFragment fragment = new ChartDataByBleFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("data1", Config.User.memberID());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_chartdata_ble, null);
        return contentView;
    }

    /**
     * Binds views and listeners, resets the latest-value tracking and prepares the trend icons;
     * memberId is already known here because onCreate ran first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated() called with: " + "view = [" + view + "], savedInstanceState = [" + savedInstanceState + "]");

        mResources = getContext().getResources();
        gvw_colors = ViewUtil.$(view, R.id.gvw_colors);
        gvw_colors.setAdapter(mAdapter);
        gvw_colors.setOnItemClickListener(this);
        tvw_adjust = ViewUtil.$(view, R.id.tvw_adjust);
        tvw_monitor = ViewUtil.$(view, R.id.tvw_monitor);
        tvw_history = ViewUtil.$(view, R.id.tvw_history);//查看历史

        mChartView = ViewUtil.$(view, R.id.chart);
        mChartView.setCallback(this);

        tvw_last_bg = ViewUtil.$(view, R.id.tvw_last_bg);

        tvw_last_bg_time = ViewUtil.$(view, R.id.tvw_last_bg_time);

        tvw_adjust.setOnClickListener(this);

        tvw_monitor.setOnClickListener(this);
        tvw_history.setOnClickListener(this);

        llt_btns = ViewUtil.$(view, R.id.llt_btns);
        rlt_load_data = ViewUtil.$(view, R.id.rlt_load_data);
        llt_load_data_fail = ViewUtil.$(view,R.id.llt_load_data_fail);
        tvw_confirm = ViewUtil.$(llt_load_data_fail,R.id.tvw_confirm);
        tvw_cancel = ViewUtil.$(llt_load_data_fail,R.id.tvw_cancel);
        llt_data_loading = ViewUtil.$(rlt_load_data, R.id.llt_data_loading);

        tvw_prb_text = ViewUtil.$(llt_data_loading,R.id.tvw_prb_text);

        tvw_confirm.setOnClickListener(this);
        tvw_cancel.setOnClickListener(this);

        // The overlay has a click listener but no case in onClick, which makes it clickable so
        // taps on it do not reach the chart underneath.
        rlt_load_data.setOnClickListener(this);

        //当前曲线不是我的曲线，隐藏按钮
        if (memberId != Config.User.memberID()) {
            // Someone else's curve hides the device buttons, since they act on the local Bluetooth
            // service.
            llt_btns.setVisibility(View.GONE);
        } else {
            llt_btns.setVisibility(View.VISIBLE);
        }

        // Resets the day sentinel so a recreated view picks up the nearest loaded day again.
        lastBgValue[0] = 7;
        lastBgValue[1] = -1;

        trend_down = mResources.getDrawable(R.drawable.trend_down);
        trend_fast_down = mResources.getDrawable(R.drawable.trend_fast_down);


        trend_up = mResources.getDrawable(R.drawable.trend_up);
        trend_fast_up = mResources.getDrawable(R.drawable.trend_fast_up);
        trend_steady = mResources.getDrawable(R.drawable.trend_steady);

        // Bounds of 0,0 to intrinsic size are required for setCompoundDrawables to draw the icons
        // at all.
        trend_down.setBounds(0, 0, trend_down.getIntrinsicWidth(), trend_down.getIntrinsicHeight());
        trend_fast_down.setBounds(0, 0, trend_fast_down.getIntrinsicWidth(), trend_fast_down.getIntrinsicHeight());


        trend_up.setBounds(0, 0, trend_up.getIntrinsicWidth(), trend_up.getIntrinsicHeight());
        trend_fast_up.setBounds(0, 0, trend_fast_up.getIntrinsicWidth(), trend_fast_up.getIntrinsicHeight());
        trend_steady.setBounds(0, 0, trend_steady.getIntrinsicWidth(), trend_steady.getIntrinsicHeight());

        // The first pre-draw marks the guide as shown and removes itself; returning false skips
        // that one frame's draw.
        if(GuideUtil.needGuide("chart_connect")){
            tvw_monitor.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    GuideUtil.saveGuide("chart_connect");
                    tvw_monitor.getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }
    }

    /**
     * Adds the eight colours of colorArray to colorList in order, and reads the padding used in
     * refreshView2.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        for (int id :
                colorArray) {
            colorList.add(mResources.getColor(id));
        }
        padding = mResources.getDimensionPixelOffset(R.dimen.base_margin_v2v);
    }

    /**
     * Drains the queue under its lock, calling over() on each popup still showing; every popup
     * leaves the queue, shown or not.
     */
    @Override
    public void onStop() {
        synchronized (queue){
            TTQChartPop p;
            while ((p = queue.poll()) != null){
                if(p.isShowing()){
                    p.over();
                }
            }
        }
        super.onStop();
    }

    /**
     * Calendar months are zero-based, hence the +1; the day gets a leading zero but the month does
     * not, so month index 10 and day 7 give "11.07".
     */
    public String getDayLabel(long timeInMills) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMills);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        return month + "." + (day < 10 ? "0" + day : String.valueOf(day));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens ChartActivity2 with the member and the current day offsets, the same as
            // changeOrient.
            case R.id.ibn_device_state:
                LogManager.e("dayList.size="+dayList.size());
                ChartActivity2.into(getContext(), memberId, dayList);
                break;
            case R.id.ibn_share://分享
                share();
                break;
            // Closes the disconnect dialog kept in alertDialog.
            case R.id.id_dialog_textview_02://关闭异常框
                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
                break;
            // Closes the dialog and, only when the service is bound, sends operation 4 to it.
            case R.id.id_dialog_textview_03://退出蓝牙

                if (alertDialog != null && alertDialog.isShowing())
                    alertDialog.dismiss();
                if (hasBind) {
                    Bundle args = new Bundle();
                    args.putInt("ble_operation", 4);
                    CalService.notifyBleOp(getActivity(), args);
                }

                break;
            // Trend codes 1 and 5 are the ones refreshView2 draws as fast-up and fast-down. While
            // testing with a sensor, such a last trend shows a warning dialog instead of starting
            // a reference entry.
            case R.id.tvw_adjust://校验
                if (statusCode == 3 &&
                        hasSensor &&
                        lastBgBean != null &&
                        (lastBgBean.currentTrend == 1
                                || lastBgBean.currentTrend == 5))//上次血糖为快速上升或快速下降
                {

                    View tview = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_trend_excep, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_activity_custom_Base);
                    builder.setView(tview);
                    /**确认关闭按钮*/
                    ViewUtil.$(tview, R.id.tvw_ok_nor_dialog).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (alertDialog != null && alertDialog.isShowing())
                                alertDialog.dismiss();
                        }
                    });

                    // Stored in the field so the dialog's own button and the shared dismiss cases
                    // above can close it.
                    alertDialog = builder.create();
                    alertDialog.show();
                    alertDialog.setCancelable(true);
                } else {
                    addRefBg();
                }
                break;
            // Cancel on the load-failure panel closes the hosting activity.
            case R.id.tvw_cancel:
                LogManager.e("返回");
                if(getActivity() != null){
                    getActivity().finish();
                }
                break;
            // Retry after a failed load: a bound service gets operation 5, otherwise binding
            // starts, and onServiceConnected then sends operation 3.
            case R.id.tvw_confirm:
                LogManager.e("重新加载数据。。。。。");
                if (hasBind) {
                    Bundle args = new Bundle();
                    args.putInt("ble_operation", 5);
                    CalService.notifyBleOp(getActivity(), args);
                } else {
                    bindTHservice();
                }
                break;
            case R.id.tvw_history://查看历史
                DybgListActivity.into(getContext(),memberId);
                break;
            // Sends operation 9 to the service without checking hasBind.
            case R.id.tvw_monitor:
                Bundle args = new Bundle();
                args.putInt("ble_operation", 9);
                CalService.notifyBleOp(getActivity(), args);
                break;
        }
    }



    /**
     * Same action as the ibn_device_state click, for callers outside this fragment.
     */
    public void changeOrient(){
        LogManager.e("dayList.size="+dayList.size());
        ChartActivity2.into(getContext(), memberId, dayList);
    }

    /**
     * Asks the service for operation 1 with remind code 8, the path the calibration button takes
     * when no fast trend blocks it.
     */
    public void addRefBg() {
        LogManager.e("chartDataByBleFrg --------addRegBg");
        Bundle args = new Bundle();
        args.putInt("remind_code", 8);
        args.putInt("ble_operation", 1);
        CalService.notifyBleOp(getActivity(), args);
    }

    /**
     * Captures the legend grid's drawing cache, lets the chart compose it into one bitmap, saves
     * that as a JPEG and opens the share dialog; an empty saved path shows the failure hint
     * instead.
     */
    public void share() {
        //防止快速连续点击重复截图
        if(ClickUtils.isQuickClick()){
            return;
        }

        // The drawing cache must be enabled for getDrawingCache to return a bitmap of the grid.
        gvw_colors.setDrawingCacheEnabled(true);
        Bitmap listBitmap = gvw_colors.getDrawingCache();

        Bitmap chartCur = mChartView.getScreenShotBitmap2(listBitmap);
        LogManager.e("chartView 截图 size：w="+chartCur.getWidth()+",h="+chartCur.getHeight());
        String timeStr = sdf2.format(new Date());
        String fileName = "ttq_"+timeStr + ".jpg";
        String imgLocalPath = TFileUtil.saveShareImg2Local(getContext(), chartCur, fileName);

        if (TextUtils.isEmpty(imgLocalPath)) {
            THintUtil.t(mResources.getString(R.string.share_fail));
        } else {
            new ShareImageDialog(getActivity(), imgLocalPath).show();
        }
    }

    /**
     * Picks what the monitor status leads to: states 2 and 3 show device info, 4 and 5 the
     * disconnect dialog, 1 the init screen for the named device, and any other state the device
     * history. When unbound or with status -1 it goes straight to the history. The receiver passes
     * current and volt already scaled.
     */
    public void clickMonitor(String bleName, double current, double volt, long voltTime) {
        if (hasBind && statusCode > -1) {
            if (statusCode == 2 || statusCode == 3)//低电量或测试中，显示设备信息
            {
                AlertDialog.Builder b = new AlertDialog.Builder(getContext(), R.style.dialog_activity_custom_Base);
                final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_device_info, null);
                TextView tvw_title = ViewUtil.$(view, R.id.tvw_title);
                TextView tvw_dev_name = ViewUtil.$(view, R.id.tvw_dev_name);
                TextView tvw_sensor_code = ViewUtil.$(view, R.id.tvw_sensor_code);
                TextView tvw_current = ViewUtil.$(view, R.id.tvw_current);
                TextView tvw_ok_nor_dialog = ViewUtil.$(view, R.id.tvw_ok_nor_dialog);

                tvw_dev_name.setText(bleName);

                tvw_title.setText(mResources.getString(R.string.device_normal));

                // ElecEntity judges the readings; when it reports them unavailable, both fields
                // show the placeholder text.
                ElecEntity entity = new ElecEntity(voltTime, current, volt);
                if (entity.isAvalable()) {
                    if (entity.isLowPower()) {
                        tvw_title.setText(mResources.getString(R.string.low_volt));
                        tvw_sensor_code.setText(mResources.getString(R.string.low_volt_suffix, entity.volt + ""));
                    } else {
                        tvw_sensor_code.setText(mResources.getString(R.string.normal_volt_suffix, entity.volt + ""));
                    }
                    if (entity.isHigh())
                        tvw_current.setText(mResources.getString(R.string.high_current_suffix, entity.current + ""));
                    else if (entity.isLow())
                        tvw_current.setText(mResources.getString(R.string.low_current_suffix, entity.current + ""));
                    else
                        tvw_current.setText(mResources.getString(R.string.normal_current_suffix, entity.current + ""));

                } else {
                    tvw_sensor_code.setText(mResources.getString(R.string.volt_value));
                    tvw_current.setText(mResources.getString(R.string.volt_value));
                }


                b.setView(view);
                final AlertDialog alert_dialog = b.create();
                alert_dialog.show();

                tvw_ok_nor_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alert_dialog != null && alert_dialog.isShowing())
                            alert_dialog.dismiss();
                    }
                });
            } else if (statusCode == 4 || statusCode == 5)//蓝牙断开
            {
                // The two buttons are routed to this fragment's onClick cases, which is why the
                // dialog is kept in the alertDialog field.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_discon_divice, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog_activity_custom_Base);
                builder.setView(view);


                view.findViewById(R.id.id_dialog_textview_02).setOnClickListener(this);
                view.findViewById(R.id.id_dialog_textview_03).setOnClickListener(this);

                alertDialog = builder.create();
                alertDialog.show();
                alertDialog.setCancelable(true);
            } else if (statusCode == 1) {
                // Maps the Bluetooth name to a device tag for the init screen.
                String devCode = BleDeviceBean.findTagByName(bleName);
                DeviceInitActivity.into(getContext(), devCode);//进入预充界面
            } else {
                HistoryDeviceActivity.into(getContext());
            }
        } else {
            HistoryDeviceActivity.into(getContext());
        }
    }

    /**
     * Registers the receiver only for the own member, matching onPause's unregister condition.
     * When bound it requests operations 1 and 3, then refreshes the screen and reloads all
     * selected days.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogManager.e("chart::onresume--------->");
        if (memberId == Config.User.memberID()) {
            AppAgentX.getApplication().registerReceiver(mGattUpdateReceiver
                    , makeGattUpdateIntentFilter());//注册蓝牙广播接受者
        }

        if (hasBind) {

            Bundle args = new Bundle();
            args.putInt("ble_operation", 1);
            CalService.notifyBleOp(getActivity(), args);
            Bundle args2 = new Bundle();
            args2.putInt("ble_operation", 3);
            CalService.notifyBleOp(getActivity(), args2);
        }

        LogManager.e("dayList.size="+dayList.size());

        refreshView2();

        getData();
    }

    /**
     * Merges saved day offsets into dayList without duplicates; onCreate already added day 0
     * before this runs.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            List<Integer> list = savedInstanceState.getIntegerArrayList("data2");
            if (list != null && list.size() > 0) {
                for (Integer day :
                        list) {
                    if (!dayList.contains(day)) {
                        LogManager.e("chart::onStateRestored daylist.addMember ");
                        dayList.add(day);
                    }
                }
            }

        }
    }

    /**
     * Saves the day list under "data2", the key onViewStateRestored reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putIntegerArrayList("data2", dayList);
        }
    }


    /**
     * 初始化数据
     * 目标值、基础率、血糖数据
     */
    public void getData() {
        // The worker runs the loaders in a fixed order. getPlan must precede getBasisRate, which
        // reads plan, and getTarget must set the range before days load. Devices are only checked
        // for the own member.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                if (memberId == Config.User.memberID()) {
                    getHistoryDevices();
                }
                getPlan();
                getTarget();
                getBasisRate();

                // An empty selection still loads today.
                if (dayList.size() == 0) {
                    getBgData(0);
                } else {
                    // Copies dayList because clicks and drawCurves may change it on the UI thread
                    // during this loop.
                    ArrayList<Integer> arr = new ArrayList<>();
                    arr.addAll(dayList);
                    for (Integer time : arr
                            ) {
                        LogManager.e("chart::getData 遍历dayList");
                        getBgData(time);

                        // Waits 200 ms between days; each getBgData ends by posting a refresh.
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * 更新界面按钮状态
     */
    public void refreshView2() {
        // Does nothing before the views are bound; otherwise posts to the UI thread through
        // tvw_last_bg, so worker threads may call it.
        if (tvw_last_bg == null) {
            return;
        }
        tvw_last_bg.post(new Runnable() {
            @Override
            public void run() {
                //本地有绑定过的设备或已有设备状态时，显示--查看历史--按钮
                int visibility = (hasHistroyDevice || statusCode>0)?View.VISIBLE:View.INVISIBLE;
                if (tvw_history != null)
                    tvw_history.setVisibility(visibility);
                if (tvw_adjust != null)
                    tvw_adjust.setVisibility(visibility);

                LogManager.e("refreshView:::hasbind=" + hasBind);
                if (hasBind)//绑定过服务
                {
                    // Load-sync state from the "Owner" preferences: 1 shows the loading panel, 2
                    // the failure panel, anything else hides the overlay.
                    int loadDataCode = TSPUtil.getDpref("Owner").getPrefInt("load_data", 0);
                    LogManager.e("refreshview2 Thservice.status=" + statusCode + ",loadDataCode=" + loadDataCode);

                    if(memberId == Config.User.memberID()){
                        showLoadDataDialog(loadDataCode);
                    }
                    //设置按钮状态
                    if (statusCode > 0)
                    {
                        // Calibration is off while initialising. It is on when testing with a
                        // sensor, or with a sensor whose last trend is neither 1 nor 5, and off
                        // otherwise.
                        if (statusCode == 1) {
                            tvw_adjust.setEnabled(false);
                        } else if (statusCode == 3 &&
                                hasSensor) {
                            tvw_adjust.setEnabled(true);
                        } else if (hasSensor &&
                                lastBgBean != null &&
                                lastBgBean.currentTrend != 1 && lastBgBean.currentTrend != 5)//上次血糖不是快速上升或快速下降
                        {
                            tvw_adjust.setEnabled(true);
                        } else {
                            tvw_adjust.setEnabled(false);
                        }

                        // Blue is set first and then replaced by red for low power (2) and for
                        // errors (4, 5).
                        tvw_monitor.setBackgroundResource(R.drawable.button_blue);
                        if (statusCode == 1) {
                            tvw_monitor.setText(R.string.monitor_init);
                        } else if (statusCode == 2) {
                            tvw_monitor.setText(R.string.low_energy);
                            tvw_monitor.setBackgroundResource(R.drawable.button_red);
                        } else if (statusCode == 4 || statusCode == 5) {
                            tvw_monitor.setText(R.string.monitor_err);
                            tvw_monitor.setBackgroundResource(R.drawable.button_red);
                        } else if (statusCode == 3) {
                            tvw_monitor.setText(R.string.monitor_nor);
                        }

                    } else {
                        tvw_adjust.setEnabled(false);
                        tvw_monitor.setText(R.string.monitor);
                        tvw_monitor.setBackgroundResource(R.drawable.button_blue);
                    }
                } else {
                    tvw_adjust.setEnabled(false);
                    tvw_monitor.setText(R.string.monitor);
                    tvw_monitor.setBackgroundResource(R.drawable.button_blue);
                    if (!hasBind) {
                        // API 18 is where Android added Bluetooth LE, so below it the service is
                        // never bound.
                        if (Build.VERSION.SDK_INT >= 18)
                            bindTHservice();
                    }
                }

                // Strict comparisons keep the bounds normal: with a 5 to 10 target, 10.0 is
                // normal, 10.1 high and 4.9 low.
                if (tvw_last_bg != null && lastBgBean != null) {
                    tvw_last_bg.setText(DataFormatUtils.saveGiveFraction(lastBgBean.bgValue, 1) + "");
                    if (lastBgBean.bgValue > areaMax) {
                        tvw_last_bg.setTextColor(mResources.getColor(R.color.diray_blood_sugar_mark_height));
                    } else if (lastBgBean.bgValue < areaMin) {
                        tvw_last_bg.setTextColor(mResources.getColor(R.color.diray_blood_sugar_mark_low));
                    } else {
                        tvw_last_bg.setTextColor(mResources.getColor(R.color.diray_blood_sugar_mark_normal));
                    }


                    //左上角时间
                    tvw_last_bg_time.setText(TDateUtil.formatType201(lastBgBean.currentTime));

                    LogManager.d("currentTrend:" + lastBgBean.currentTrend);

                    // Trend 0 clears the icons. Codes 1 and 2 sit to the left, 3 on top, and 4 and
                    // 5 on the right; other codes leave the previous icon in place.
                    switch (lastBgBean.currentTrend) {
                        case 0:
                            tvw_last_bg.setCompoundDrawables(null, null, null, null);
                            break;
                        case 1:
                            tvw_last_bg.setCompoundDrawables(trend_fast_up, null, null, null);
                            break;
                        case 2:
                            tvw_last_bg.setCompoundDrawables(trend_up, null, null, null);
                            break;
                        case 3:
                            tvw_last_bg.setCompoundDrawables(null, trend_steady, null, null);

                            break;
                        case 4:
                            tvw_last_bg.setCompoundDrawables(null, null, trend_down, null);
                            break;
                        case 5:
                            tvw_last_bg.setCompoundDrawables(null, null, trend_fast_down, null);
                            break;
                        default:
                            break;
                    }
                }


                LogManager.e("refreshView:mcharView==null" + (mChartView == null));
                if (mChartView != null) {
                    //该方法会刷新图
                    mChartView.postInvalidate();
                }
                // Restores padding after the background changes above.
                if (tvw_monitor != null) {
                    tvw_monitor.setPadding(padding, padding, padding, padding);
                }
            }

        });

    }

    /**
     * 获取历史连接过的所有设备列表
     */
    public void getHistoryDevices() {
        // Sets the history flag from the locally stored device list, then refreshes the buttons.
        List<?> list = DyBGFromDeviceDaoImpl.getInstance(getContext()).getHistroyDevices();
        LogManager.e("历史设备个数：" + list.size());
        if (list != null && list.size() > 0) {
            hasHistroyDevice = true;
        } else {
            hasHistroyDevice = false;
        }
        refreshView2();
    }

    /**
     * 获取方案类型
     */
    public void getPlan() {
        // Own member reads plan from local settings with default 1; for others a failed request
        // keeps the previous value.
        if (memberId == Config.User.memberID()) {
            plan = Config.User.createMemberHelper().get("plan", 1);
        } else {
            GetInfoProtocol protocol = GetInfoProtocol.newVisitorAllInfoProtocol(getActivity(), memberId);
            if (protocol.submit()) {
                plan = ((VisitorOfPatientBean) protocol.getData()).plan;
            }
        }
        if(mChartView != null){
            // Posted so the legend is rebuilt on the UI thread; a plan other than 1 turns pump
            // drawing off, and nothing here turns it back on.
            mChartView.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                    if (plan != 1) {
                        mChartView.setIsPump(false);
                    }
                }
            });

        }
    }

    /**
     * 获取某一天的全部血糖
     */
    public void getBgData(int i) {
        // Loads one day offset into the three maps, then derives that day's maximum and latest
        // value and refreshes. Own data comes from the local DAO, type 1 for continuous and type 2
        // for reference readings, plus the record engine. Others' data comes from three network
        // calls.
        LogManager.e("getbgdata: 获取第" + i + " 天血糖数据");

        if (memberId == Config.User.memberID()) {//查看自己
            List<DybgBean> bgList;
            List<DybgBean> refList;
            List<RecordBean> recordBgList;


            bgList = DyBGFromDeviceDaoImpl.getInstance(getContext()).findRecentBgByDay(i,1);
            if(bgList != null && bgList.size()>0){
                LogManager.e("第"+i+"天dybg size=" + bgList.size()
                        + "bengin="
                        + TDateUtil.longformatType1_03(bgList.get(0).currentTime)
                        + ",end="
                        + TDateUtil.longformatType1_03(bgList.get((bgList.size()-1)).currentTime));

            }
            dyBgMap.put(i,bgList);
            refList = DyBGFromDeviceDaoImpl.getInstance(getContext()).findRecentBgByDay(i,2);
            if(refList != null && refList.size()>0){
                LogManager.e("第"+i+"天参比 size="+refList.size()
                        + "bengin="
                        + TDateUtil.longformatType1_03(refList.get(0).currentTime)
                        + ",end="
                        + TDateUtil.longformatType1_03(refList.get((refList.size()-1)).currentTime));

                for (DybgBean bg:
                     refList) {
                    LogManager.e("第"+i +"天参比---time="+TDateUtil.longformatType1_03(bg.currentTime));
                }
            }
            refBgMap.put(i,refList);
            // The record engine is keyed by day id, taken from now minus i days.
            long todayInt = TDateUtil.getDayId(TDateUtil.getCurrentMills()-i*ONE_DAY_LONG);
            recordBgList = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(todayInt);
            if(recordBgList != null && recordBgList.size()>0){
                LogManager.d("第"+i+"天记录 size="+recordBgList.size()
                        + "bengin="
                        + TDateUtil.longformatType1_03(recordBgList.get(0).mDateLine)
                        + ",end="
                        + TDateUtil.longformatType1_03(recordBgList.get((recordBgList.size()-1)).mDateLine));

                for (RecordBean bg:
                        recordBgList) {
                    LogManager.d("第"+i +"天记录--time="+TDateUtil.longformatType1_03(bg.mDateLine));
                }
            }
            recBgMap.put(i,recordBgList);
            bgList = dyBgMap.get(i);
            if(bgList != null){
                bgList.size();
            }

            lastUpdateTime = TDateUtil.getCurrentMills();

        } else {//查看他人

            // begin2 is now minus TDateUtil.getMillSeconds(now), moved back i days; end23 is
            // 86,400,000 ms later, so each remote query covers a 24-hour window. For i = 2 the
            // window moves back 172,800,000 ms.
            long begin2 = TDateUtil.getMillSeconds(TDateUtil.getCurrentMills());
            begin2 = TDateUtil.getCurrentMills() - begin2;
            begin2 = begin2 - ONE_DAY_LONG * i;
            long end23 = begin2 + ONE_DAY_LONG;


            // Records are fetched by a single instant, now minus i days, not by the window.
            long begin3 = TDateUtil.getCurrentMills() - ONE_DAY_LONG * i;


            //1、更新动态血糖
            GetDyBgProtocol gb = new GetDyBgProtocol(getActivity(), memberId, begin2, end23, 1);
            if (gb.submit()) {
                List<DybgBean> list = (List<DybgBean>) gb.getData();
                if (list != null && list.size()>0)
                    LogManager.d("第"+i+"天dybg size="+list.size()+ "bengin="
                            + TDateUtil.longformatType1_03(list.get(0).currentTime)
                            + ",end="
                            + TDateUtil.longformatType1_03(list.get((list.size()-1)).currentTime));

                // Replaces the day's list only on success, so a failed call leaves earlier data
                // drawn.
                dyBgMap.put(i, list);
            }

            //2、更新参比
            GetDyRefBgListProtocol grb = new GetDyRefBgListProtocol(getContext(),
                    memberId, begin2, end23);
            if (grb.submit()) {
                List<DybgBean> list = (List<DybgBean>) grb.getData();

                if (list != null && list.size()>0){
                    LogManager.e("第"+i+"天参比 size="+list.size()+ "bengin="
                            + TDateUtil.longformatType1_03(list.get(0).currentTime)
                            + ",end="
                            + TDateUtil.longformatType1_03(list.get((list.size()-1)).currentTime));
                    for (DybgBean bean:
                            list) {
                        // Marks remote reference readings as type 2, the type the own-member
                        // branch queries them by.
                        bean.type = 2;
                        LogManager.e("第"+i+"天refBg---time="+TDateUtil.longformatType1_03(bean.currentTime));
                    }
                }

                refBgMap.put(i, list);
            }
            //3、更新录入
            GetBgListProtocol gbp = new GetBgListProtocol(getActivity(), memberId, begin3);
            if (gbp.submit()) {
                List<RecordBean> list = (List<RecordBean>) gbp.getData();
                if (list != null && list.size()>0){
                    LogManager.e("第"+i+"天记录 size="+list.size()+ "bengin="
                            + TDateUtil.longformatType1_03(list.get(0).mDateLine)
                            + ",end="
                            + TDateUtil.longformatType1_03(list.get((list.size()-1)).mDateLine));
                    for (RecordBean bg:
                            list) {
                        LogManager.e("第"+i +"天记录--time="+TDateUtil.longformatType1_03(bg.mDateLine));
                    }
                }
                recBgMap.put(i, list);

            }
        }

        // Sorting happens before removeZero; records are sorted only when the day has no
        // continuous data, the one case where they feed the latest value below.
        DybgBean.sortBg(dyBgMap.get(i));
        DybgBean.sortBg(refBgMap.get(i));
        if(dyBgMap.get(i) == null || dyBgMap.get(i).size() == 0){
            //动态血糖没有数据，按照记录遍历
            sortRecord(recBgMap.get(i));
        }
        DybgBean.removeZero(dyBgMap.get(i));
        DybgBean.removeZero(refBgMap.get(i));
        //动态血糖和参比都没有数据时，按记录计算
        boolean isRecord = true;
        // Records are the fallback source only when the day has neither continuous nor reference
        // readings.
        if(dyBgMap.get(i) == null || dyBgMap.get(i).size() == 0){
            isRecord = true;
        }else{
            isRecord = false;//有dybg
        }
        if(refBgMap.get(i) != null && refBgMap.get(i).size() > 0){
            isRecord = false;//有参比
        }


        if(!isRecord)
        {
            setMaxAndLastBg(i);
        }else{
            List<RecordBean> recbgList = recBgMap.get(i);
            if (recbgList != null && recbgList.size() > 0) {
                // Here the continuous list is empty, so sortRecord has already ordered the records
                // by time and the last converted entry is the day's latest.
                List<DybgBean> parsedDybgList = DybgBean.parseRecord2Dybg(recbgList);
                DybgBean lastbg = parsedDybgList.get(parsedDybgList.size() - 1);
                setLastBg(i, lastbg);
                double maxBg2 = ChartView.getMaxBgValue(parsedDybgList);
                // The index must be 0 to 6, the length of maxBgValues; drawCurves reads these to
                // scale the chart.
                maxBgValues[i] = maxBg2;
            }
        }

        refreshView2();
    }

    /**
     * Uses the last entry of each list as its latest reading. The later of the two becomes the
     * day's latest, and a tie goes to the continuous reading. The day maximum is the larger list
     * maximum, where an empty list counts 0.0: a continuous max of 12.1 and a reference max of
     * 13.4 give 13.4.
     */
    public void setMaxAndLastBg(int i) {
        LogManager.e("setMaxandLastBg------>");
        List<DybgBean> dybglist = dyBgMap.get(i);
        double maxBg1 = 0.0;
        DybgBean lastsg1 = null;
        if (dybglist != null && dybglist.size() > 0) {
            lastsg1 = dybglist.get(dybglist.size() - 1);
            maxBg1 = ChartView.getMaxBgValue(dybglist);
        }

        List<DybgBean> refbglist = null;
        if(refBgMap != null&& refBgMap.get(i) != null && refBgMap.get(i).size()>0){
            LogManager.e("maxBgValue day="+i + ",refbgList!=null");
            refbglist = refBgMap.get(i);
        }
        double maxBg2 = 0.0;
        DybgBean lastsg2 = null;
        if (refbglist != null && refbglist.size()>0) {
            lastsg2 = refbglist.get(refbglist.size() - 1);
            maxBg2 = ChartView.getMaxBgValue(refbglist);
        }
        if(lastsg1 != null || lastsg2 != null){
            if(lastsg1 == null){
                setLastBg(i, lastsg2);
            }else if(lastsg2==null){
                setLastBg(i, lastsg1);
            }else{
                if(lastsg1.currentTime>=lastsg2.currentTime){
                    setLastBg(i, lastsg1);
                }else{
                    setLastBg(i,lastsg2);
                }
            }
        }
        maxBgValues[i] = Math.max(maxBg1, maxBg2);
        LogManager.e("maxBgValue day="+i + ",max="+maxBgValues[i]);
    }

    /**
     * 设置天数内最新血糖值
     *
     * @param i
     * @param lastBgBean
     */
    public void setLastBg(int i, DybgBean lastBgBean) {
        // Keeps the smallest day offset seen, and equal offsets overwrite, so reloading today
        // updates the value. Starting at 7, loading day 3 then day 0 leaves 0, and a later day 2
        // is ignored.
        if ((double) i <= lastBgValue[0])//保存近一天的血糖值，并显示到左上角
        {
            lastBgValue[0] = (double) i;//当前天数的血糖
            lastBgValue[1] = DataFormatUtils.saveGiveFraction(lastBgBean.bgValue, 1);//设置小数位
        }
        // Only today's reading drives the top-left display and the calibration gate.
        if (i == 0) {
            this.lastBgBean = lastBgBean;
        }
    }


    /**
     * 获取目标值；
     * 先仅获取血糖值上下限，其他字段不需要
     */
    public void getTarget() {
        LogManager.e("getTarget: 获取目标值");
        // Own targets come from local settings with -1.0 when unset, converted to float through a
        // string; others come from the server, which also fills mTargetBean for the popups.
        if(memberId == Config.User.memberID()){
            SSTDeployHelper h = Config.User.createMemberBGTarget();
            areaMax = Float.valueOf(h.get("max", -1.0) + "");
            areaMin = Float.valueOf(h.get("min", -1.0) + "");
        }else{
            GetBGDataProtocol p = GetBGDataProtocol.newInstance(getActivity(),memberId,1L);
            if(p.submit()){
                TableDataPackBean t = (TableDataPackBean) p.getData();
                mTargetBean = t.bg_target_range;
                // clean() runs on the target bean before its bounds are rounded to one decimal.
                mTargetBean.clean();
                areaMax = (float)DataFormatUtils.saveGiveFraction(mTargetBean.max,1);
                areaMin = (float)DataFormatUtils.saveGiveFraction(mTargetBean.min,1);
            }
        }
        LogManager.e("getTarget areaMax:"+areaMax+",areaMin:"+areaMin);
        // Called on the loader thread; setTarget takes min before max.
        mChartView.setTarget(areaMin,areaMax);
        mChartView.postInvalidate();
    }

    /**
     * 获取基础率并且使用本地算法算出基础率区间,
     */
    public void getBasisRate() {
        // Plans other than 1 clear the basal overlay and stop here.
        if(plan != 1){
            mChartView.setBasisRate(0.0);
            mChartView.setRateBeans(null);
            mChartView.postInvalidate();
            return;
        }
        LogManager.e("getBasisRate ----------begin");

        List<RateBean> list ;
        if(memberId == Config.User.memberID()){
            list = new ArrayList<>();
            BasisRateHelper.formatList(BasisRateHelper.loadBasisSettingsHelper().list(),list);
        }else{
            GetBateSettingProtocol p = new GetBateSettingProtocol(getActivity(),memberId);
            list = new ArrayList<>();
            if(p.submit()){
                String content = (String) p.getData();
                LogManager.e(content);
                JSONArray array = null;
                try {
                    array = new JSONArray(content);
                    int i = 0;
                    int count = array.length();
                    // Times arrive in units that are integer-divided by 60, so 90 becomes 1. A
                    // parse error part-way keeps the entries already added.
                    for (; i<count;i++){
                        RateBean bean = new RateBean();
                        bean.beginTime = array.getJSONObject(i).getInt("start_time")/60;
                        bean.endTime = array.getJSONObject(i).getInt("end_time")/60;
                        bean.value = array.getJSONObject(i).getDouble("base_rate");
                        list.add(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // With no rates the chart still gets a rate scale of 3.3f; otherwise it uses the largest
        // rate in the list.
        if(list.size()==0){//无基础率
            double bv = 3.3f;
            mChartView.setBasisRate(bv);
        }else{

            float rateMax = BasisRateHelper.findMaxRateByList(list);
            mChartView.setBasisRate(rateMax);
        }
        mChartView.setRateBeans(list);
        mChartView.postInvalidate();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Toggles the checkbox by hand, since the grid click does not reach it; cells without a
        // cbx view are ignored.
        CheckBox cbx = ViewUtil.$(view, R.id.cbx);
        if (cbx != null) {
            cbx.setChecked(!cbx.isChecked());

            if (cbx.isChecked()) {
                if (!dayList.contains(position)) {
                    LogManager.e("chart::onitemclick daylist.addMember ");
                    // A newly checked day loads on a worker thread, and getBgData's final refresh
                    // redraws the chart.
                    dayList.add(position);
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            getBgData(position);
                        }
                    });
                }
            }

            if(!cbx.isChecked()){
                if(dayList.contains(position)){
                    LogManager.e("chart::onitemclick daylist.remove ");
                    // The Integer cast selects remove(Object); a plain int would remove by index
                    // instead. The day's map entries stay cached.
                    dayList.remove((Integer)position);
                    if(mChartView != null)
                        mChartView.postInvalidate();
                }

            }

        }
    }

    /**
     * Scales the y-axis to the largest maximum among the selected days, skipping offsets of 7 or
     * more; the scan stops once bgMax reaches 31.4.
     */
    @Override
    public void drawCurves(Canvas canvas,int width,int height) {
        double bgMax = 0;
        for (int i = 0; i < dayList.size(); i++) {
            Integer day = dayList.get(i);
            if (day < maxBgValues.length) {
                bgMax = Math.max(bgMax, maxBgValues[day]);
                LogManager.e("bgmax day="+day +",bgMax="+bgMax);
            }
            if(bgMax>=31.4){
                break;
            }
        }

        mChartView.setBgMax(bgMax);

        mChartView.drawTargetBg2(canvas,width,height);
        mChartView.drawDashLine(canvas,width,height);

        // Sorts descending so the oldest day is drawn first and today last, on top; this reorders
        // the shared dayList on the UI thread.
        Collections.sort(dayList, new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                if(lhs>rhs){
                    return -1;
                }else if(lhs<rhs){
                    return 1;
                }
                return 0;
            }
        });
        LogManager.e("dayList.size="+dayList.size());

        for (int i = 0; i < dayList.size(); i++) {
            Integer day = dayList.get(i);
            // Colour and point icon are picked by day offset, so only offsets 0 to 6 are valid
            // here.
            mChartView.drawCurveAndPoint(canvas, colorList.get(day), pointResArray[day],
                    dyBgMap.get(day), refBgMap.get(day), recBgMap.get(day),width,height);
        }
    }




    @Override
    public void onClickChart(MotionEvent event, long minCut, long maxCut, double maxBgShow, double minBgShow) {
        // Finds the record or reference reading nearest the chart window's centre using ratios
        // from getDiffRatioX and getDiffRatioY. A ratio above 1 marks a point outside the shown
        // range, and that point is skipped. The winner has the smallest x² + y², so x 0.2 and y
        // 0.1 score 0.05; ties keep the earlier point. Continuous readings are never candidates.
        long start = System.currentTimeMillis();

        float distance = Float.MAX_VALUE;

        RecordBean reBG = null;
        DybgBean dyBG = null;
        for (int i = 0; i < dayList.size(); i++) {
            Integer day = dayList.get(i);
            //记录的血糖
            List<RecordBean> record = recBgMap.get(day);

            if (record != null && record.size() > 0) {
                for (RecordBean record2:
                     record) {
                    float x = getDiffRatioX(TDateUtil.getMillSeconds(record2.mDateLine),minCut, maxCut);
                    if(x>1)
                        continue;
                    // Assumes every record holds a RecordBloodSugarBean; another entry type would
                    // fail the cast.
                    float y = getDiffRatioY(((RecordBloodSugarBean)record2.bloodSugarEntry).value, maxBgShow, minBgShow);
                    if(y>1)
                        continue;

                    LogManager.e("point2bg:time="+TDateUtil.parseToHHmmss(TDateUtil.getMillSeconds(record2.mDateLine))
                            +",diffX="+x+",diffY="+y);
                    float cv = x*x +y*y;
                    if(distance>cv){
                        distance = cv;
                        reBG = record2;
                        dyBG = null;
                    }
                }
            }

            //参比血糖
            List<DybgBean> refList = refBgMap.get(day);
            if (refList != null && refList.size() > 0) {
                for (DybgBean ref:
                        refList) {
                    float x = getDiffRatioX(TDateUtil.getMillSeconds(ref.currentTime),minCut, maxCut);
                    if(x>1)
                        continue;
                    float y = getDiffRatioY(ref.bgValue, maxBgShow, minBgShow);
                    if(y>1)
                        continue;

                    LogManager.e("point2bg:time="+TDateUtil.parseToHHmmss(TDateUtil.getMillSeconds(TDateUtil.getMillSeconds(ref.currentTime)))
                            +",diffX="+x+",diffY="+y);
                    float cv = x*x +y*y;
                    if(distance>cv){
                        distance = cv;
                        dyBG = ref;
                        reBG = null;
                    }
                }
            }
        }

        TTQChartPop view = null;
        int[] position = null;
        // Only the nearest point is kept, either a reference reading or a record.
        if (dyBG != null) {
            // Reference popups get mTargetBean, which only the other-member path of getTarget
            // fills.
            view = new TTQChartPop(getActivity(),dyBG,mTargetBean);
            position = mChartView.bg2RawLoc(dyBG.currentTime,
                    dyBG.bgValue);
        } else if (reBG != null) {
            view = new TTQChartPop(getActivity(),reBG);
            position = mChartView.bg2RawLoc(reBG.mDateLine,
                    ((RecordBloodSugarBean) reBG.bloodSugarEntry).value);

        }

        if(view != null){
            view.setOnDismissListener(this);
            // Queued for onStop to close, run on the pool, and shown at the point's pixel location
            // when bg2RawLoc returns one.
            queue.offer(view);
            pool.execute(view);
            if(position != null){
                view.show(mChartView,position[0],position[1]);
            }
        }
    }

    /**
     * Distance from the window's centre as a fraction of half its width: minCut 0, maxCut 1000 and
     * time 750 give |750 - 500| * 2 / 1000 = 0.5.
     */
    public float getDiffRatioX(long presentTimt,long minCut,long maxCut){
        long range = maxCut-minCut;
        long dif = presentTimt-(minCut+maxCut)/2;
        float diffRatio = Math.abs(dif*2f/(float)(range));
        return diffRatio;
    }

    /**
     * Scaled like getDiffRatioX: 0 at the centre of the shown values, 1 at either edge.
     * Example: min 0, max 20, value 20 gives |20 - 10| * 2 / 20 = 1, so y passes 1 just
     * outside the shown values.
     */
    public float getDiffRatioY(double presentValue,double maxValue,double minValue){
        double hValue = (minValue+maxValue);
        double range = maxValue-minValue;
        double dif = presentValue-(hValue/2);
        double diffRatio = Math.abs(dif*2/(range));
        return (float)diffRatio;
    }

    /**
     * Returns null for an empty list, or when time lies more than 180,000 ms past the last entry
     * or before the first. It expects the list ascending by currentTime and binary-searches it.
     */
    public DybgBean getNearestBg(long time,List<DybgBean> lists) {
        //二分查找最近的血糖
        if(lists == null || lists.size() == 0){
            return null;
        }
        if(time - lists.get(lists.size()-1).currentTime>3*60*1000){
            return null;
        }else{
            if (lists.get(0).currentTime - time > 3 * 60 * 1000) {
                return null;
            }
        }
        long nowTime = System.currentTimeMillis();
        int begin = 0,end = lists.size()-1,middle = (end+begin)/2;
        while(begin!=end){
            middle = (end+begin)/2;
            int distance = end-begin;
            long middleBg = lists.get(middle).currentTime;
            // Times that match to the second return at once.
            if(time/1000 == middleBg/1000){
                return lists.get(middle);
            }
            if(time>middleBg){
                begin = middle;
            }else{
                end = middle;
            }
            // Once the span is at most two, the closer of begin and end wins. With times 0, 60000
            // and 120000 and a target of 100000, begin becomes 1 and the midpoint 90000 is not
            // above the target, so 120000 is returned.
            if(distance<=2) break;
        }

        return     (lists.get(begin).currentTime+lists.get(end).currentTime)/2>time
                ?lists.get(begin):lists.get(end);

    }

    /**
     * Runs when any popup registered in onClickChart closes; it takes the same lock onStop uses on
     * the queue.
     */
    @Override
    public void onDismiss() {
        // Removes the popups that are no longer showing.
        synchronized (queue){
            Iterator<TTQChartPop> it = queue.iterator();
            while (it.hasNext()){
                if(!it.next().isShowing()){
                    it.remove();
                }
            }
        }
    }

    /**
     * Reads the member id, defaulting to the signed-in member. It starts binding on API 18 and up
     * before any view exists, sets the day sentinel, and selects today once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getArguments();
        mLogHelper = new LogHelper(getContext());

        if (bd != null) {
            memberId = bd.getLong("data1", Config.User.memberID());
        }
        if (Build.VERSION.SDK_INT >= 18)
            bindTHservice();
        lastBgValue[0] = 7f;


        if(!dayList.contains(0))
            dayList.add(0);
    }


    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume's condition so register and unregister stay paired.
        if (memberId == Config.User.memberID()) {
            AppAgentX.getApplication().unregisterReceiver(mGattUpdateReceiver);
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds before the pool shuts down; popups already running on the pool are not
        // interrupted by shutdown.
        if (Build.VERSION.SDK_INT >= 18)
            unbindTHservice();//解绑服务
        pool.shutdown();
        super.onDestroy();

    }



    /**
     * hasBind turns true only in onServiceConnected, so calls made before the connection arrives
     * each request a bind.
     */
    protected void bindTHservice() {
        if (!hasBind) {
            System.out.println("绑定TH mTHservice: ");
            CalService.bind(AppAgentX.getApplication(), mServiceConnection);
        }else{
            System.out.println("mTHservice != null，直接连接");
        }
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not bound; any
     * exception is ignored here.
     */
    protected void unbindTHservice() {
        try {
            AppAgentX.getApplication().unbindService(mServiceConnection);
        } catch (Exception ex) {
        }
    }

    /**
     * Connection state lives in hasBind; on connect the service is sent operation 3 through the
     * application context.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            hasBind = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            hasBind = true;
            //有服务就初始化
            Bundle args = new Bundle();
            args.putInt("ble_operation", 3);
            CalService.notifyBleOp(AppAgentX.getApplication(), args);
        }


    };
    /**
     * Gates every service operation in onClick, onResume and refreshView2; only the connection
     * callbacks change it.
     */
    private boolean hasBind = false;
    /**
     * Handles four service actions: status updates, data changes, load-state changes and
     * voltage/current reports.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {//查看连接状态变化
            final String action = intent.getAction();

            if ("Thservice.ACTION_DEVICE_STATUS".equals(action)) {//设备状态码
                // Status -1 and no sensor are the defaults when the extras are missing.
                statusCode = intent.getIntExtra("device_status", -1);
                hasSensor = intent.getBooleanExtra("device_reg", false);
                mLogHelper.e("revice device status="+statusCode+",hasSensor="+hasSensor);
                refreshView2();
            } else if ("Thservice.ACTION_DATA_CHANGE".equals(action)) {//数据变化
                LogManager.e("revice data change");
                refreshView2();
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        // New data reloads only today, on a worker thread.
                        getBgData(0);
                    }
                });
            } else if ("Thservice.ACTION_LOAD_DATA".equals(action))//数据同步状态变化
            {
                int loadDataCode = intent.getIntExtra("load_data", -1);
                LogManager.e("recieve loadDataCode=" + loadDataCode);
                // The code is only logged; refreshView2 reads the load state from preferences
                // instead.
                refreshView2();
            } else if ("Thservice.ACTION_VOLT_CUR".equals(action))//设备电压电流信息
            {
                String bleName = intent.getStringExtra("ble_name");
                int volt = intent.getIntExtra("ble_volt", -1);
                int current = intent.getIntExtra("ble_current", -1);
                // Raw values are scaled before clickMonitor: current 15 becomes 1.5 and volt 285
                // becomes 2.85. Status defaults to 0 here, which clickMonitor sends to the device
                // history.
                long voltTime = intent.getLongExtra("ble_volt_time", 0);
                statusCode = intent.getIntExtra("device_status", 0);
                mLogHelper.e("recieve clickMoniotr status="+statusCode);
                clickMonitor(bleName, current * 1.0 / 10, volt * 1.0 / 100, voltTime);
            }
        }
    };


    AlertDialog alertDialog;

    /**
     * Action strings must match what onReceive compares exactly, letter case included.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("THservice.ACTION_DISCONNECT");
        intentFilter.addAction("Thservice.ACTION_DEVICE_STATUS");
        intentFilter.addAction("Thservice.ACTION_DATA_CHANGE");
        intentFilter.addAction("Thservice.ACTION_LOAD_DATA");
        intentFilter.addAction("Thservice.ACTION_VOLT_CUR");
        return intentFilter;
    }

    /**
     * 1 shows the loading panel, 2 the failure panel with retry and cancel, any other code hides
     * the overlay.
     */
    public void showLoadDataDialog(int loadDataCode)//弹出加载动画
    {
        if (rlt_load_data != null) {
            if (loadDataCode == 1) {
                rlt_load_data.setVisibility(View.VISIBLE);
                llt_load_data_fail.setVisibility(View.GONE);
                llt_data_loading.setVisibility(View.VISIBLE);
            } else if (loadDataCode == 2) {
                rlt_load_data.setVisibility(View.VISIBLE);
                llt_load_data_fail.setVisibility(View.VISIBLE);
                llt_data_loading.setVisibility(View.GONE);
            } else {
                rlt_load_data.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the guide only while resumed, with the monitor button visible and on screen: x above 0
     * and y below the screen height.
     */
    public void showGuide() {
        if (isResumed()) {
            int[] location = new int[2];
            tvw_monitor.getLocationOnScreen(location);
            if (location[0] > 0 && location[1] < ViewUtil.getScreenHeight(getActivity())) {//button处于屏幕内
                if (tvw_monitor.getVisibility() == View.VISIBLE)//按钮是可见的
                    new GuideDialog(getActivity())
                            .showGuide(tvw_monitor, getString(R.string.chart_guide), Gravity.TOP);
            }
        }
    }



    /**
     * Ascending by mDateLine; it compares instead of subtracting, so long differences cannot
     * overflow an int. Null or one-element lists are left as they are.
     */
    public static void sortRecord(List<RecordBean> recbgList) {
        if(recbgList == null || recbgList.size()<=1)
            return;
        Collections.sort(recbgList, new Comparator<RecordBean>() {
            @Override
            public int compare(RecordBean lhs, RecordBean rhs) {
                return lhs.mDateLine>rhs.mDateLine?1:(lhs.mDateLine<rhs.mDateLine?-1:0);
            }
        });
    }

    /**
     * Always 0.
     */
    @Override
    public float getBgPointHeight(long time,MotionEvent event) {
        return 0;
    }

    /**
     * Built fresh for each legend cell in getView and stored as the view's tag.
     */
    static class Holder {

        //item_color_list2 中的横线指示器
        View v_indicator;

        //item_color_list2 中日期
        TextView tvw_day;

        public Holder(View contentView) {
            v_indicator = ViewUtil.$(contentView, R.id.v_indicator);
            tvw_day = ViewUtil.$(contentView, R.id.tvw_day);
        }
    }


}
