/*
 * Shows the user's step count, this week's history as a line chart, a ranking list, and a share
 * card that can be saved as an image. On each resume it reads today's local rows, sums the deltas
 * between consecutive previousStep readings into stepmum, and uploads that total once, guarded by
 * isFrist. The same worker task then fetches the week's history and the ranking, and applies both
 * on the UI thread. The history fills the text views and drives initChart and setData. The
 * on-screen card and the share card share one position index into imgs and imgshares, saved in
 * SharedPreferences as "@STEPPATH_" plus that index.
 */
package so.ttq.tv3.step;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.base.BaseSubActivity;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.v3.helper.imageload.GlideHelper;
import so.ttq.tv3.mall.dialog.ProgressBarDialog;
import so.ttq.tv3.step.adpter.RankListAdapter;
import so.ttq.tv3.step.adpter.StepShareAdapter;
import so.ttq.tv3.step.bean.SeptHistoryBean;
import so.ttq.tv3.step.db.StepDaoImp;
import so.ttq.tv3.step.protocol.GetSeptProtocol;
import so.ttq.tv3.step.protocol.GetSeptRankProtocol;
import so.ttq.tv3.step.protocol.SetStepPostProtocol;
import so.ttq.utils.DeminUtils;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.utils.TFileUtil;
import so.ttq.utils.TSPUtil;
import so.ttq.v3.utils.ActionBarUtils;
import so.ttq.v4.permissions.PermissionTools;

/**计步类
 */
public class StepActivity extends BaseSubActivity {

    /**
     * Most text views come in pairs, with and without a trailing 1, and getStepData writes the
     * same value into both members of each pair.
     */
    private LinearLayout linearlayout_rank;
    private LinearLayout linearlayout_step;
    private LinearLayout linearlayout_step1;
    private LinearLayout linearlayout_step_bg;
    private TextView text_rank;
    private TextView text_date;
    private TextView text_rank1;
    private TextView text_date1;
    private TextView text_step1;
    private TextView text_step_num;

    /**
     * Opaque white, used for the chart line, the right axis, its grid lines and its labels.
     */
    private int color=Color.parseColor("#ffffff");

    /**
     * Typed by the inner receiver class below, whose onReceive forwards its "step" extra to
     * setText_step.
     */
    private mBroadcastReceiver mBroadcastReceiver;

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void into(Context context){
        Intent intent=new Intent();
        intent.setClass(context,StepActivity.class);
        context.startActivity(intent);
    }

    private LinearLayout linearLayout_energy;
    private LinearLayout linearLayout_energy1;
    private TextView text_step;
    private TextView tv_mileage;
    private TextView tv_energy;
    private TextView tv_mileage1;
    private TextView tv_energy1;
    public LineChart mLineChart;
    /**
     * Assigned on the worker thread by getStepData before the UI runnable that reads it is posted.
     */
    public SeptHistoryBean stepData;//运动数据
    /**
     * Lets only the first setText_step call after each onResume trigger an upload; onResume sets
     * it back to true.
     */
    public boolean isFrist=true;//第一次运动。


    private SensorManager sensorManager;

    private TextView text_no_s;
    private ListView rankList;
    private RankListAdapter adapter;

    /**
     * Top target of the chart, computed in initChart: 10000, raised in 5000 steps while the best
     * day is above it.
     */
    private float maximum;
    /**
     * Right-axis labels, one per 5000 steps; the formatter looks them up at index value/5000.
     */
    private ArrayList<String> yaxis;
    /**
     * X-axis labels, one per day that has a well-formed date, in the reversed order of week_info.
     */
    private ArrayList<String> xaxis;
    /**
     * Running total: onResume zeroes it, mathStep adds today's local deltas, and initChart adds
     * each week_info sept onto the same value before showing it.
     */
    private long stepmum;

    private SharedPreferences sp;
    private CheckBox mCheckBox;
    private ListView mBgListView;
    public static final String SP_STEP_BG_PATH = "sp_step_bg_path";

    /**
     * Progress dialog created lazily in putStepData and dismissed by getStepData's UI runnable on
     * both success and failure.
     */
    private Dialog dialog;

    //背景图
    public int[] imgs={
            R.drawable.bg_setp_01,
            R.drawable.bg_setp_02,
            R.drawable.bg_setp_03,
            R.drawable.bg_setp_04
    };
    //分享图背景
    public int[] imgshares={
            R.drawable.bg_setp_share_01,
            R.drawable.bg_setp_share_02,
            R.drawable.bg_setp_share_03,
            R.drawable.bg_setp_share_04
    };
    /**
     * Index shared by imgs and imgshares, so both arrays must stay the same length; the tap cycler
     * wraps on imgs.length and uses the same index for imgshares.
     */
    private int position=0;//选择序号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(0);//修改状态栏颜色
        setContentView(R.layout.activity_step);
        ActionBarUtils.initToolbar(this);

        linearlayout_rank=(LinearLayout)findViewById(R.id.id_linearlayout_rank);
        linearlayout_step_bg=(LinearLayout)findViewById(R.id.id_linearlayout_step_bg);
        linearlayout_step=(LinearLayout)findViewById(R.id.id_linearlayout_step);
        ViewGroup.LayoutParams stepParams=linearlayout_step.getLayoutParams();
        // Share card is made square: its height equals the screen width.
        stepParams.height=DeminUtils.getSceenWidth(this);
        linearlayout_step.setLayoutParams(stepParams);
        //兼容性 分享和背景
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the params with FrameLayout params, so the width becomes MATCH_PARENT and the
        // square height has to be set again here.
        params.height=DeminUtils.getSceenWidth(this);
        linearlayout_step.setLayoutParams(params);

        linearlayout_step1=(LinearLayout)findViewById(R.id.id_linearlayout_step1);
        ViewGroup.LayoutParams params2=linearlayout_step1.getLayoutParams();
        // On-screen card is 1.34 times the screen width tall, truncated to int; for example, 1080
        // px wide gives 1447 px.
        params2.height=(int)(DeminUtils.getSceenWidth(this)*1.34);
        linearlayout_step1.setLayoutParams(params2);

        text_date=(TextView)findViewById(R.id.id_textview_date);
        text_rank=(TextView)findViewById(R.id.id_textview_rank);
        text_step_num=(TextView)findViewById(R.id.id_textview_step_num);
        text_step=(TextView)findViewById(R.id.main_text_step);

        mLineChart=(LineChart)findViewById(R.id.id_linechart);

        tv_mileage=(TextView)findViewById(R.id.id_textview_mileage);
        tv_energy=(TextView)findViewById(R.id.id_textview_energy);
        linearLayout_energy=(LinearLayout)findViewById(R.id.id_ly_energy);

        tv_mileage1=(TextView)findViewById(R.id.id_textview_mileage1);
        tv_energy1=(TextView)findViewById(R.id.id_textview_energy1);
        linearLayout_energy1=(LinearLayout)findViewById(R.id.id_ly_energy1);

        text_date1=(TextView)findViewById(R.id.id_textview_date1);
        text_rank1=(TextView)findViewById(R.id.id_textview_rank1);
        text_step1=(TextView)findViewById(R.id.main_text_step1);

        text_no_s=(TextView)findViewById(R.id.id_textview_no_s);

        //加载粗体
        Typeface typeface = Typeface.create(Typeface.createFromAsset(getAssets(),
                "font/1573zhaozigongfang.ttf"), Typeface.BOLD);
        text_step.setTypeface(typeface);
        text_step1.setTypeface(typeface);


        //背景设置 (读取已保存的设置)
        sp=TSPUtil.reader("Owner", Context.MODE_PRIVATE);//得到Sp
        // The default "" means no choice has been saved yet, so the first bundled pair is shown.
        String path = sp.getString(SP_STEP_BG_PATH, "");
        if (path.equals("")) {
            GlideHelper.displayNormalBg(this, R.drawable.bg_setp_01, linearlayout_step1);
            GlideHelper.displayNormalBg(this, R.drawable.bg_setp_share_01, linearlayout_step);
        } else {
            if (path.startsWith("@STEPPATH_")) {  //已经设置好用户的
                // For "@STEPPATH_2", split("_") gives ["@STEPPATH", "2"], so s[1] is the index,
                // which is then used directly on both arrays.
                String[] s = path.split("_");
                int indx = Integer.parseInt(s[1]);
                position=indx;
                GlideHelper.displayNormalBg(this, imgs[indx], linearlayout_step1);
                GlideHelper.displayNormalBg(this, imgshares[position], linearlayout_step);
            } else {
                // Any other saved value is treated as an image path and shown on both cards.
                GlideHelper.displayNormalBg(this, path, linearlayout_step1);
                GlideHelper.displayNormalBg(this, path,linearlayout_step);
            }
        }

        rankList=(ListView)findViewById(R.id.id_listview_rank);
        // Starts without data; getStepRankData fills it once the ranking request succeeds.
        adapter=new RankListAdapter(this,rankList,null);
        rankList.setAdapter(adapter);
        rankList.setFocusable(false);//顶部展示


        mBgListView=(ListView) findViewById(R.id.id_listview_01);
        mCheckBox=(CheckBox)findViewById(R.id.id_checkbox_01);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked hides the background picker and unchecked shows it.
                if (b) {
                    mBgListView.setVisibility(View.GONE);
                } else {
                    mBgListView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Called after the listener is attached, so the listener fires on the change to checked
        // and the picker starts hidden.
        mCheckBox.setChecked(true);

        mBgListView.setAdapter(new StepShareAdapter(this,imgs));
        mBgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing row i shows the matching pair on both cards and saves the index, so the
                // next onCreate restores it.
                position=i;
                GlideHelper.displayNormalBg(StepActivity.this,imgs[i], linearlayout_step1);
                GlideHelper.displayNormalBg(StepActivity.this,imgshares[i], linearlayout_step);

                //存入SP中
                sp.edit().putString(SP_STEP_BG_PATH, "@STEPPATH_" + i).commit();
            }
        });
        //点击更换
        linearlayout_step1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap moves to the next pair; with four images, index 3 wraps to 0.
                position++;
                if (position==imgs.length){
                    position=0;
                }

                GlideHelper.displayNormalBg(StepActivity.this,imgshares[position], linearlayout_step);
                GlideHelper.displayNormalBg(StepActivity.this,imgs[position], linearlayout_step1);
                //存入SP中
                sp.edit().putString(SP_STEP_BG_PATH, "@STEPPATH_" + position).commit();
            }
        });


        //检测有没有传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Without a hardware step counter only a notice is shown and no permission is requested;
        // onResume still uploads and loads the history and ranking.
        if(sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)==null){
            // 传感器不可用时提示
            text_no_s.setText("宝宝很无奈，设备不支持计步");
        }
        else {
            // Posted so the request runs on the UI thread after onCreate has returned.
            text_no_s.post(this::requestPermission);
        }
        findViewById(R.id.iv_share).setOnClickListener(view -> showShareDialog());


    }

    private void requestPermission() {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android 10 (Q), so earlier
        // versions skip the request; the result callback does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PermissionTools.init(this, ResourcesUtil.getString(R.string.permission_tips_activity),
                    (success) -> {
                    },
                    new String[]{Manifest.permission.ACTIVITY_RECOGNITION});
        }
    }

    /**
     * Loads every row stored for member 0 and today's date, in cursor order; mathStep treats that
     * order as the sequence of readings.
     */
    private List<StepBean> getStepFromDB() {
        String today = TDateUtil.getTodayDate();
        StepDaoImp stepDaoImp = new StepDaoImp();
        // Member id 0 is used for every local query and update in this class.
        Cursor cursor = stepDaoImp.find(0L, today);
        List<StepBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            StepBean stepBean = new StepBean();
            stepBean.memberId = cursor.getInt(cursor.getColumnIndex("memberId"));
            stepBean.today = cursor.getString(cursor.getColumnIndex("today"));
            stepBean.step = cursor.getString(cursor.getColumnIndex("step"));
            stepBean.dateTime = cursor.getString(cursor.getColumnIndex("dateTime"));
            stepBean.previousStep = cursor.getString(cursor.getColumnIndex("previousStep"));
            list.add(stepBean);
        }
        cursor.close();
        return list;
    }



    /**
     * Walks week_info from its last element to its first, adding each sept to stepmum and building
     * one label per day. For a date split into [yyyy, "05", "08"], the first label is "5月8" and
     * later ones carry only the day, such as "9".
     */
    private void initChart(){


        xaxis=new ArrayList<>();//日期
        for (int i=0;i<stepData.week_info.size();i++){
            stepmum=stepmum+stepData.week_info.get(stepData.week_info.size()-1-i).sept;
            String[] sd=stepData.week_info.get(stepData.week_info.size()-1-i).date.split("-");
            // A date that does not split into exactly three parts adds no label but still adds its
            // steps.
            if (sd.length==3) {
                if (xaxis.size() == 0) {
                    xaxis.add(Integer.parseInt(sd[1]) + "月" + Integer.parseInt(sd[2]));
                } else {
                    xaxis.add("" + Integer.parseInt(sd[2]));

                }
            }
        }

        text_step_num.setText("周步数："+stepmum);

        //按步数降序排序，取最大值
        ArrayList<SeptHistoryBean.dayInfo> dayInfos = new ArrayList<>();
        // Sorts a copy so week_info keeps its order for the chart; afterwards get(0) is the
        // busiest day, which needs at least one entry.
        dayInfos.addAll(stepData.week_info);
        Collections.sort(dayInfos, new Comparator<SeptHistoryBean.dayInfo>() {
            @Override
            public int compare(SeptHistoryBean.dayInfo o1, SeptHistoryBean.dayInfo o2) {
                if (o1.sept > o2.sept) {
                    return -1;
                }
                if (o1.sept < o2.sept) {
                    return 1;
                }
                return 0;
            }
        });

        // Baseline scale is 0 to 10000, with labels at 0, 5000 and 10000; index 0 is a blank, so
        // the zero line has no text.
        maximum = 10000;
        yaxis =new ArrayList<>();//目标
        yaxis.add(" ");
        yaxis.add("5k");
        yaxis.add("1w");



        //if 当前有可能大于一万步，yaxis会添加多值，且目标要变，总数要变
        if (dayInfos.get(0).sept > maximum) {
            double strs=1;

            for (long i= dayInfos.get(0).sept-10000-5000;i>0;i=i-5000){
                strs=strs+0.5;
                yaxis.add(strs+"w");
                maximum=maximum+5000;
            }
            //此处补一个目标
            strs=strs+0.5;
            yaxis.add(strs+"w");
            maximum=maximum+5000;
        }


        mLineChart.getDescription().setEnabled(false);//去掉label
        // Touch is disabled, so the chart cannot be dragged, zoomed or highlighted.
        mLineChart.setTouchEnabled(false);//不允许有点击事件
        mLineChart.setPinchZoom(true);//有效化x,y缩放

        //x轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);// X轴显示在下端
        xAxis.setTextColor(Color.parseColor("#99ffffff"));// X轴文字颜色
        xAxis.setAxisLineColor(color);// X轴颜色
        xAxis.setDrawGridLines(false);// 设置x轴上每个点对应的线

        xAxis.setAxisMinimum(0f);
        // Granularity 1 keeps the x labels on whole indices, which the formatter casts to
        // positions in xaxis.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // value is the entry's x from setData, that is, the day's position after reversing
                // week_info.
                return xaxis.get((int) value);
            }

        });


        //右y轴
        YAxis rightAxis = mLineChart.getAxisRight();
        rightAxis.setTextColor(color);//字的颜色
        rightAxis.setGridColor(color);
        // The axis runs 2000 past the target to leave headroom above the top point; for example, a
        // maximum of 20000 gives a top of 22000.
        rightAxis.setAxisMaximum(maximum+2000);
        // Ticks every 5000 match the label lookup value/5000: 15000 maps to index 3, which is
        // "1.5w" in the 17000 example.
        rightAxis.setGranularity(5000f);
        rightAxis.setAxisMinimum(0f);

        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0f));//网格线虚线
        rightAxis.setDrawGridLines(true);//绘制横向网格线
        rightAxis.setAxisLineColor(color);
        rightAxis.setGranularityEnabled(true);
        rightAxis.setDrawLimitLinesBehindData(true);

        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return yaxis.get((int)value/5000);

            }

        });

        //隐藏左边Y轴
        mLineChart.getAxisLeft().setEnabled(false);

        // Run after both axes are set up, because the data is plotted against the right axis
        // configured above.
        setData();

        mLineChart.animateX(2500);
        Legend l = mLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);


    }
    /**
     * Adds one entry per day, in the same reversed order as xaxis, with x as the position and y as
     * that day's sept.
     */
    private void setData() {

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < stepData.week_info.size(); i++) {
            float val = (float) stepData.week_info.get(stepData.week_info.size()-1-i).sept;
            // Each entry carries a point drawable, but setDrawIcons(false) below keeps it from
            // being drawn.
            values.add(new Entry(i, val, getResources().getDrawable(R.drawable.event_point)));
        }
        LineDataSet set1;

        // When the chart already has a dataset, for example after a later resume, only its values
        // are replaced and the chart is notified; otherwise a styled dataset is built once.
        if (mLineChart.getData() != null &&
                ((LineData)mLineChart.getData()).getDataSetCount() > 0) {
            set1 = (LineDataSet)((LineData) mLineChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((LineData)mLineChart.getData()).notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedLine(10f, 5f, 0f);
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // line 用哪个y轴
            set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

            set1.setColor(color);
            set1.setCircleColor(Color.parseColor("#9988f8ef"));
            set1.setCircleHoleColor(color);

            // line thickness and point size

            set1.setCircleHoleRadius(3f);
            set1.setCircleRadius(4f);
            set1.setLineWidth(1f);
            set1.setDrawCircleHole(true);//绘制小圈里面的空心
            set1.setValueTextSize(9f);
            set1.setDrawFilled(false);//不填充数据源的颜色
            set1.setFormLineWidth(0f);

            // customize legend
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(0f);
            set1.setFillColor(color);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            // set data
            mLineChart.setData(data);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-armed on every resume, so coming back to this screen uploads again and refreshes the
        // chart and ranking.
        isFrist=true;//第一次

        // Zeroed before mathStep because both mathStep and initChart add onto stepmum.
        stepmum = 0;

        mathStep();

        setText_step("" + stepmum);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Sums the differences between consecutive previousStep readings, walking back from the last
     * row. For readings 100, 150, 30: 30-150 is negative, so it counts as a counter reset and adds
     * 30; then 150-100 adds 50, for a total of 80. Each previousStep must be a numeric string.
     */
    private void mathStep(){
        List<StepBean> list = getStepFromDB();
        for (int i=0; i<list.size(); i++) {
            // 第一个数据不计算差值
            if(list.size()-2-i>=0){
                long pn=Long.valueOf(list.get(list.size() - 1 - i).previousStep) - Long.valueOf(list.get(list.size() - 2 - i).previousStep);
                if (pn<0){//差值小于0，说明计数被重置，取后一个数据的步数
                    pn=Long.valueOf(list.get(list.size() - 1 - i).previousStep);
                }
                stepmum=stepmum+pn;
            }
        }
    }

    /**
     * Only the first call after a resume uploads; later calls, such as from the receiver, are
     * ignored until onResume sets isFrist again.
     */
    public void setText_step(String step) {

        if (isFrist) {
            isFrist=false;//需要在生命周期置为true

            //上传后获取步数和排名信息
            putStepData(step);
        }


    }

    /**
     * 1.上传数据
     * 2.获取运动历史，本周各天的步数
     * 3.获取排名信息
     */

    public void putStepData(String step){

        // The dialog is created once and reused; it is shown here on the UI thread and dismissed
        // from getStepData.
        if (dialog == null) {
            dialog = new ProgressBarDialog(this);
        }
        dialog.show();
        // The upload, the history fetch and the ranking fetch run in that order on one worker
        // task; whether the upload's submit succeeded does not stop the two fetches.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                SetStepPostProtocol protocol=new SetStepPostProtocol(StepActivity.this,step);
                protocol.submit();
                getStepData();
                getStepRankData();
            }
        });
    }

    /**
     * Called on the worker thread; submit's boolean picks the branch, and every view change goes
     * through runOnUiThread.
     */
    public void getStepData() {
        GetSeptProtocol protocol=new GetSeptProtocol(this);
        if (protocol.submit()){
            stepData=(SeptHistoryBean)protocol.getData();

            //回到主线程时activity可能已被销毁，需检查isDestroyed()
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed())return;

                    // Shows only the part of the formatted current time that follows "年", which
                    // drops the year.
                    text_date.setText(TDateUtil.longformatType1_04(System.currentTimeMillis()).split("年")[1]);
                    text_date1.setText(TDateUtil.longformatType1_04(System.currentTimeMillis()).split("年")[1]);

                    // A rank of 0 shows the no-rank string; any other value fills the rank format
                    // string.
                    if (stepData.rank==0){
                        text_rank.setText(R.string.step_str_no_no);
                        text_rank1.setText(R.string.step_str_no_no);
                    }else{
                        text_rank.setText(StepActivity.this.getString(R.string.step_str_no,stepData.rank));
                        text_rank1.setText(StepActivity.this.getString(R.string.step_str_no,stepData.rank));
                    }
                    // A mileage or energy of -1 hides that item with INVISIBLE, which keeps its
                    // space in the layout.
                    if (stepData.mileage==-1){
                        tv_mileage.setVisibility(View.INVISIBLE);
                        tv_mileage1.setVisibility(View.INVISIBLE);
                    } else {
                        tv_mileage.setVisibility(View.VISIBLE);
                        tv_mileage.setText("走了" + stepData.mileage + "公里");

                        tv_mileage1.setVisibility(View.VISIBLE);
                        tv_mileage1.setText("走了" + stepData.mileage + "公里");
                    }
                    if(stepData.energy==-1){
                        linearLayout_energy.setVisibility(View.INVISIBLE);
                        linearLayout_energy1.setVisibility(View.INVISIBLE);
                    } else {
                        linearLayout_energy.setVisibility(View.VISIBLE);
                        tv_energy.setText(stepData.energy + "");

                        linearLayout_energy1.setVisibility(View.VISIBLE);
                        tv_energy1.setText(stepData.energy + "");
                    }

                    // The big counters show the server's sept, not the locally computed stepmum.
                    text_step.setText("" + stepData.sept);
                    text_step1.setText("" + stepData.sept);
                    // Built after the counters are set; the dialog is dismissed last.
                    initChart();
                    dialog.dismiss();
                }
            });

        } else {
            // On a failed fetch only the dialog is dismissed, and the views keep their previous
            // values.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed())return;
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Changes today's member-0 row only when it exists and sept is greater than its stored step;
     * the new value is sept plus the old step. For example, stored 300 with sept 500 gives 800,
     * while sept 200 leaves 300.
     */
    private void setDBStep(long sept){
        String today=TDateUtil.getTodayDate();

        StepDaoImp stepDaoImp=new StepDaoImp();
        List<StepBean> list = findTodayData(stepDaoImp,today);
        if (list.size()>0){

            //步数少于时不更新
            if (sept>Long.parseLong(list.get(0).step)){
                long step=sept+Long.parseLong(list.get(0).step);
                ContentValues cv=new ContentValues();
                cv.put(StepBean.Step,step);
                stepDaoImp.update(cv,0L,today);
            }
        }


    }

    /**
     * Runs the same query as getStepFromDB but reads columns through the StepBean name constants
     * and leaves dateTime unset.
     */
    private List<StepBean> findTodayData(StepDaoImp stepDaoImp,String today){
        Cursor cursor=stepDaoImp.find(0L,today);
        List<StepBean> list=new ArrayList<>();
        while (cursor.moveToNext()){
            StepBean stepBean=new StepBean();
            stepBean.memberId=cursor.getInt(cursor.getColumnIndex(StepBean.MemberId));
            stepBean.today=cursor.getString(cursor.getColumnIndex(StepBean.Today));
            stepBean.step=cursor.getString(cursor.getColumnIndex(StepBean.Step));
            stepBean.previousStep=cursor.getString(cursor.getColumnIndex(StepBean.PreviousStep));
            list.add(stepBean);
        }
        return list;
    }



    /**
     * Called on the worker after getStepData; on success it passes the ranking list to the adapter
     * on the UI thread, and on failure the list stays as it was.
     */
    public void getStepRankData() {
        GetSeptRankProtocol getSeptRankProtocol=new GetSeptRankProtocol(this);
        if (getSeptRankProtocol.submit()){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setData((List)getSeptRankProtocol.getData());
                }
            });

        }

    }


    /**
     * Reads the int extra "step", 0 when absent, and passes it as text to setText_step, so it only
     * has an effect while isFrist is still true.
     */
    public class mBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {

            int i=intent.getIntExtra("step",0);
            setText_step(""+i);
        }
    }

    /**
     * Draws the share card at its current laid-out size into a bitmap, saves it under a
     * timestamped name, and opens the share dialog with the saved path; a null bitmap or a null
     * path ends the method without a message.
     */
    private void showShareDialog() {
        // Gives names such as ttq_step_share_yyyy_MM_dd_HH_mm_ss, with only underscores as
        // separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

        View linearLayout = findViewById(R.id.id_linearlayout_step);
        Bitmap bitmap = ImageUtils.getViewBitmap(linearLayout, linearLayout.getWidth(), linearLayout.getHeight());
        if (bitmap != null) {
            String s = TFileUtil.saveShareImg2Local(this, bitmap, "ttq_step_share_" + sdf.format(new Date()));
            if (s != null) {
                ShareImageDialog dialog = new ShareImageDialog(StepActivity.this, s);
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the reference to text_step before the superclass teardown.
        if (text_step!=null)
            text_step=null;
        super.onDestroy();
    }
}
