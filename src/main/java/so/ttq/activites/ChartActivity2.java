/*
 * Shows a blood-glucose chart for up to seven selectable days, where day index 0 is today and
 * index i is i days back. For each selected day, getBgData fills three per-day maps with
 * continuous readings, reference readings and manual records. It takes them from the local
 * database when the viewed member is the signed-in user, and from network protocols otherwise. It
 * then derives a per-day maximum and a latest value and asks the ChartView to redraw. The
 * ChartView calls back into drawCurves to paint every selected day and into onClickChart to pop up
 * the reading nearest a tap. A legend row toggles days, and a broadcast receiver reloads today
 * when the device service reports new data.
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
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.Config;
import so.ttq.R;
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
import so.ttq.utils.DeminUtils;
import so.ttq.utils.TDateUtil;
import so.ttq.v4.base.AppAty;

/**
 * Acts as the ChartView's drawing and click callback, and as the dismiss listener for the reading
 * popups it opens.
 */
public class ChartActivity2 extends AppAty implements ChartView.Callback,PopupWindow.OnDismissListener{
	/**
	 * Milliseconds in one day, 24*60*60*1000, used to step back whole days from the current time.
	 */
	public static final long ONE_DAY_LONG = 86400000L;
	/**
	 * Filled in onCreate from ChartDataByBleFragment.colorArray; setDateFlag and drawCurves index
	 * it by day (0-6), and index 7 colours the basal-rate legend cell.
	 */
	private List<Integer> colorList=new ArrayList<Integer>();
	private LinearLayout llt_days;
	private Resources mResources;
	/**
	 * Point drawables indexed by day index, passed per day to drawCurveAndPoint.
	 */
	private int[] pointResArray=ChartDataByBleFragment.pointResArray;
	private SimpleDateFormat sdf=new SimpleDateFormat(pattern);
	private ChartView mChartView;
	/**
	 * Maps keyed by day index; they are wrapped as synchronized maps because runnables handed to
	 * ThreadUtil.execute write them while drawing and click handling read them.
	 */
	public Map<Integer,List<RecordBean>> recBgMap=Collections.synchronizedMap(new HashMap<Integer,List<RecordBean>>());
	public Map<Integer,List<DybgBean>> refBgMap=Collections.synchronizedMap(new HashMap<Integer,List<DybgBean>>());
	public Map<Integer,List<DybgBean>> dyBgMap=Collections.synchronizedMap(new HashMap<Integer,List<DybgBean>>());
	/**
	 * Day indexes currently selected; a copy-on-write list lets worker runnables, legend clicks
	 * and draw loops touch it concurrently without explicit locking.
	 */
	public List<Integer> dayList=new CopyOnWriteArrayList<Integer>();
	/**
	 * Largest reading per day index 0-6, written by getBgData and setMaxAndLastBg and combined in
	 * drawCurves to scale the y-axis.
	 */
	public double[] maxBgValues=new double[7];
	/**
	 * Popups that have been opened; onDismiss removes the head when one closes.
	 */
	private Queue<TTQChartPop> queue=new ArrayDeque<TTQChartPop>();
	/**
	 * Runs each popup's Runnable work; shut down in onDestroy.
	 */
	private ExecutorService pool=Executors.newFixedThreadPool(3);
	/**
	 * Slot 0 holds the day index and slot 1 the value, rounded to one decimal, of the last reading
	 * chosen by setLastBg; both start at 0.
	 */
	public double[] lastBgValue=new double[2];
	
	
	/**
	 * Plan 1 keeps the pump display and the basal-rate overlay; any other value turns off both, in
	 * getPlan and getBasisRate.
	 */
	public int plan=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full-screen flags are set before setContentView, so the layout is inflated into the
		// full-screen window.
		getWindow().setFlags(  
	               WindowManager.LayoutParams.FLAG_FULLSCREEN ,   
	               WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_chart2);
		initToolbar(R.string.chart);
		// Defaults to the signed-in user; every later memberId comparison chooses between local
		// storage and network protocols.
		memberId=getIntent().getLongExtra("data1", Config.User.memberID());
		final ArrayList<Integer> selectDays = getIntent().getIntegerArrayListExtra("data2");
		if(null!=selectDays)
		{
			// Preselected days go into dayList before setDateFlag runs, so their legend checkboxes
			// start checked.
			dayList.addAll(selectDays);
		}
		initToolbar(R.string.chart);
		 llt_days = (LinearLayout) findViewById(R.id.llt_days);
		mChartView = (ChartView) findViewById(R.id.chart);
		mChartView.setCallback(this);
		mResources=getResources();
		// colorList must be filled before setDateFlag, which reads it by index.
		for (int resId : ChartDataByBleFragment.colorArray)
		{
			colorList.add(mResources.getColor(resId));
		}
		if(null!=selectDays&&selectDays.size()>0)
		{
			// Loads the preselected days one after another on a single worker, pausing 200 ms
			// between days.
			ThreadUtil.execute(new Runnable()
			{
				@Override
				public void run()
				{
					for (Integer integer : selectDays)
					{
						getBgData(integer);
						try
						{
							Thread.sleep(200);
						}
						catch (InterruptedException e)
						{
							e.printStackTrace();
						}
					}
				}
			});
		}		
		setDateFlag();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The home (back arrow) item finishes the activity, and the event still reaches the
		// superclass.
		switch (item.getItemId())
		{
			case android.R.id.home :
				finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	protected void initToolbar(int titleResId)
	{
		// Without an id_toolbar view, neither the action bar nor the title is set up.
		Toolbar toolbar=(Toolbar)findViewById(R.id.id_toolbar);
		if (toolbar != null)
		{
			setSupportActionBar(toolbar);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			// The default title is hidden, and the resource text is shown in the custom
			// id_appbar_title view instead.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			TextView id_appbar_title = (TextView)findViewById(R.id.id_appbar_title);
			getSupportActionBar().setHomeAsUpIndicator(R.drawable.img_title_back_button);
			id_appbar_title.setText(getText(titleResId));
		}
	}
	
	/**
	 * Rebuilds the legend as ten equal-width cells: 0-6 are day checkboxes, 7 is the basal rate, 8
	 * is the chart_desc5 point sample and 9 is events. It clears the row first because getPlan
	 * calls it again after loading.
	 */
	public void setDateFlag()
	{
		llt_days.removeAllViews();
		View view = null;
		for (int i = 0; i < 10; i++)
		{
			String key = "";
			if(i<7)
			{
				view = LayoutInflater.from(this).inflate(R.layout.item_color_list_horizontal, null);
				if (0 == i)
				{
					key = getResources().getString(R.string.today);
				}
				else
				{
					// For example, i=3 gives the date label of the moment three days before now.
					key = getDayLabel(System.currentTimeMillis()-i*ONE_DAY_LONG);
				}
				// With an empty dayList, checkboxes keep whatever checked state the inflated
				// layout gives them.
				if(dayList.size()>0)
				{
					CheckBox cbx=(CheckBox)ViewUtil.$(view, R.id.cbx);
					if(dayList.contains(i))
					{
						cbx.setChecked(true);
					}
					else
					{
						cbx.setChecked(false);
					}
				}
				View v_indicator=ViewUtil.$(view, R.id.v_indicator);
				if(null!=v_indicator)
				{
					v_indicator.setBackgroundColor(colorList.get(i));
				}
			}
			else if(i==7)
			{
				view = LayoutInflater.from(this).inflate(R.layout.item_color_list_rate, null);
				View v_indicator=ViewUtil.$(view, R.id.v_indicator);
				v_indicator.setBackgroundColor(colorList.get(7));
				key="  基础率";
			}
			else if(i==8)
			{
				view = LayoutInflater.from(this).inflate(R.layout.item_color_list_rate, null);
				key=getResources().getString(R.string.chart_desc5);
				ImageView v_indicator = (ImageView)ViewUtil.$(view, R.id.v_indicator);
				v_indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				// 13 dp converted to pixels gives a square size for the point indicator.
				int wh=DeminUtils.dip2px(this, 13);
				LinearLayout.LayoutParams paramsPoint=new LinearLayout.LayoutParams(wh, wh);
				v_indicator.setLayoutParams(paramsPoint);
				v_indicator.setBackgroundResource(R.drawable.record_point_1);
			}
			else if(i==9)
			{
				view = LayoutInflater.from(this).inflate(R.layout.item_color_list_rate, null);
				ImageView v_indicator = (ImageView)ViewUtil.$(view, R.id.v_indicator);
				v_indicator.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				v_indicator.setImageResource(R.drawable.event_point);
				key="  事件";
			}
			TextView tvw_day = (TextView) ViewUtil.$(view,R.id.tvw_day);
			if (null != tvw_day)
			{
				tvw_day.setText(key);
			}
			// A width of 0 with weight 1 makes all ten cells share the row width equally.
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight=1;
			// 添加到父View
			llt_days.addView(view,params);
			// 设置监听
			view.setOnClickListener(new DaySelectListener(i));
		}
	}


	/**
	 * Toggles a legend day. Checking loads that day in the background, and getBgData redraws when
	 * done. Unchecking only drops the day from dayList and redraws, leaving its cached map data in
	 * place.
	 */
	class DaySelectListener implements View.OnClickListener
	{

		public int position;

		public DaySelectListener(int position)
		{
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v)
		{
			CheckBox cbx=(CheckBox)ViewUtil.$(v, R.id.cbx);
			if(null!=cbx)
			{
				cbx.setChecked(!cbx.isChecked());
				// The contains checks keep dayList free of duplicates and stop a second load for a
				// day already shown.
				if(cbx.isChecked()&&!dayList.contains(position))
				{
					dayList.add(position);
					ThreadUtil.execute(new Runnable()
					{
						@Override
						public void run()
						{
							getBgData(position);
						}
					});
				}
				if(!cbx.isChecked()&&dayList.contains(position))
				{
					dayList.remove(Integer.valueOf(position));
					if(mChartView!=null)
					{
						mChartView.postInvalidate();
					}
				}
			}
		}

	}
	
	/**
	 * Always returns 0 regardless of the arguments.
	 */
	@Override
	public float getBgPointHeight(long startTimeInSeconds, MotionEvent e) {
		return 0;
	}
	@Override
	public void onDismiss() {
		// Removes the oldest queued popup when any popup is dismissed.
		synchronized (queue) {
			queue.poll();
		}
	}
	
	/**
	 * Sets the y-axis maximum to the largest maxBgValues entry among selected days, then draws the
	 * target band, the dashed lines and each day's curves in that day's colour and point drawable.
	 * For example, selected days 0 and 2 with maxima 12.3 and 15.0 give bgMax 15.0.
	 */
	@Override
	public void drawCurves(Canvas canvas, int startLine, int caliWidth) {
		double bgMax=0;
		for(int i=0;i<dayList.size();i++)
		{
			int day = dayList.get(i);
			// Day indexes of 7 or more have no maxBgValues slot and do not affect the scale.
			if(day<maxBgValues.length)
			{
				bgMax=Math.max(bgMax, maxBgValues[day]);
				LogManager.e("bgmax day="+day+",bgMax="+bgMax);
			}
			// Once the maximum reaches 31.4, the remaining days cannot change the scale, so the
			// scan stops.
			if(bgMax>=31.4){
				break;
			}
		}
		mChartView.setBgMax(bgMax);
		mChartView.drawTargetBg2(canvas, startLine, caliWidth);
		mChartView.drawDashLine(canvas, startLine, caliWidth);
		for(int i=0;i<dayList.size();i++)
		{
			int day = dayList.get(i);
			// A day whose data has not finished loading passes null lists to the chart.
			mChartView.drawCurveAndPoint(canvas, colorList.get(day), pointResArray[day], dyBgMap.get(day), refBgMap.get(day), recBgMap.get(day), startLine, caliWidth);
		}
	}
	private static final String pattern="yyyy年MM月dd日 HH:mm";

	@Override
	public void onClickChart(MotionEvent e,long startTimeInSeconds, long timeInSecondOrMilliSeconds,double rawLevel,double rawHeight) {
		Long l = System.currentTimeMillis();
		
		 RecordBean point2bg=null;
		 DybgBean point2refBg=null;
		 float minDiff=Float.MAX_VALUE;
		 for(int i=0;i<dayList.size();i++)
		 {
			 int day = dayList.get(i);
			 List<RecordBean> bgmRecordList = recBgMap.get(day);
			 if(null!=bgmRecordList&&bgmRecordList.size()>0)
			 {
				 Iterator<RecordBean> iterator = bgmRecordList.iterator();
				 while(iterator.hasNext())
				 {
					 RecordBean next = iterator.next();
					 if(((RecordBloodSugarBean)next.bloodSugarEntry).value>0){
						 // Points whose normalised horizontal or vertical distance exceeds 1 are
						 // skipped. The rest compete on diffx squared plus diffy squared.
						 float diffx= getDiffRatioX(TDateUtil.getMillSeconds(next.mDateLine), startTimeInSeconds, timeInSecondOrMilliSeconds);
						 if(diffx>1){
							 continue;
						 }
						 float diffy=getDiffRatioY(((RecordBloodSugarBean)next.bloodSugarEntry).value, rawLevel, rawHeight);
						 if(diffy>1){
							 continue;
						 }
						 LogManager.e("point2bg:time="+TDateUtil.parseToHHmmss(TDateUtil.getMillSeconds(next.mDateLine))+",diffX="+diffx+",diffY="+diffy);
						 float diff =diffx*diffx+diffy*diffy;
						 // The comparison is strict, so on a tie the point found first wins.
						 // Choosing a record clears any reference reading picked earlier, and the
						 // reference branch below does the reverse.
						 if(minDiff>diff){
							 point2bg=next;
							 point2refBg=null;
							 minDiff=diff;
						 }
					 }
				 }				 
			 }
			 List<DybgBean> refbgList = refBgMap.get(day);
			 if(null!=refbgList&&refbgList.size()>0)
			 {
				 Iterator<DybgBean> iterator = refbgList.iterator();
				 while(iterator.hasNext())
				 {
					 DybgBean next = iterator.next();
					 if(next.bgValue>0){
						 float diffx= getDiffRatioX(TDateUtil.getMillSeconds(next.currentTime), startTimeInSeconds, timeInSecondOrMilliSeconds);
						 if(diffx>1){
							 continue;
						 }
						 float diffy=getDiffRatioY(next.bgValue, rawLevel, rawHeight);
						 if(diffy>1){
							 continue;
						 }
						 LogManager.e("point2bg:time="+TDateUtil.parseToHHmmss(TDateUtil.getMillSeconds(TDateUtil.getMillSeconds(next.currentTime)))+",diffX="+diffx+",diffY="+diffy);
						 float diff =diffx*diffx+diffy*diffy;
						 if(minDiff>diff){
							 point2refBg=next;
							 point2bg=null;
							 minDiff=diff;
						 }
					 }
				 }
			 }
			
		 }
		 TTQChartPop mPopup=null;
		 if(null!=point2refBg){
			 // Reference readings get the popup variant that also takes mTargetBean; manual
			 // records use the plain one.
			 mPopup=new TTQChartPop(this, point2refBg, mTargetBean);
		 }else if(null!=point2bg){
			 mPopup=new TTQChartPop(this, point2bg);
		 }
			
		 int[] showPoint=null;
		 if(null!=point2refBg){
			 // Converts the chosen reading's time and value into screen coordinates for anchoring
			 // the popup.
			 showPoint=mChartView.bg2RawLoc(point2refBg.currentTime, point2refBg.bgValue);
		 }else if(null!=point2bg){
			 showPoint=mChartView.bg2RawLoc(point2bg.mDateLine, ((RecordBloodSugarBean)point2bg.bloodSugarEntry).value);
		 }
		 if(null!=mPopup)
		 {
			
			 mPopup.setOnDismissListener(this);
			 // The popup is queued for onDismiss, runs its work on the pool, and is shown only
			 // when a screen point was found.
			 queue.add(mPopup);
			 pool.execute(mPopup);
			 if (mPopup != null) {
				 if(null!=showPoint)
				 {
					 mPopup.show(mChartView,showPoint[0],showPoint[1]);
				 }
			 }
		 }
		 LogManager.e("onclickchart 耗时："+(System.currentTimeMillis()-l));
	}
	/**
	 * Returns |dataX - centre| / span / 2, where the centre is the midpoint of the range. For
	 * example, with start 0, end 1000 and dataX 900, this gives 400/1000/2 = 0.2. A value of 1 is
	 * reached at twice the span from the centre. A zero span divides by zero in float and gives
	 * Infinity, which onClickChart skips.
	 */
	public float getDiffRatioX(long dataX,long startTimeInSeconds,long endTimeInSeconds){
		long centerTime=(startTimeInSeconds+endTimeInSeconds)/2;
		return Math.abs((dataX-centerTime)*1f/(endTimeInSeconds-startTimeInSeconds)/2);
	}
	/**
	 * Same measure on the value axis. For example, with rawLevel 2, rawHeight 10 and dataY 8, the
	 * centre is 6 and |2 / -8 / 2| = 0.125.
	 */
	public float getDiffRatioY(double dataY,double rawLevel,double rawHeight){
		double centerTime=(rawLevel+rawHeight)/2;
		return (float) Math.abs((dataY-centerTime)/(rawLevel-rawHeight)/2);
	}
	
	
	// Reloads today's data when the device service reports new data
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			final String action = intent.getAction();

			// Of the three actions registered in makeGattUpdateIntentFilter, only the data-change
			// action is acted on.
			if ("Thservice.ACTION_DATA_CHANGE".equals(action))
			{
				LogManager.e("revice data change");
				ThreadUtil.execute(new Runnable()
				{
					@Override
					public void run()
					{
						// Today is reloaded only if it is selected, so a broadcast never adds an
						// unselected day.
						if(dayList.contains(0))
						{
							getBgData(0);
						}
					}
				});				
			}
		}
	};

	@Override
	protected void onResume()
	{
		super.onResume();
		// The receiver is registered only for the signed-in user's own chart. onPause uses the
		// same test, and memberId does not change after onCreate, so each register is matched by
		// one unregister.
		if (memberId == Config.User.memberID())
		{
			registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter());
		}
		// Plan, target and basal rate are refreshed on every resume.
		getData();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (memberId == Config.User.memberID())
		{
			unregisterReceiver(mGattUpdateReceiver);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Stops the popup pool from taking new tasks before the activity is torn down.
		pool.shutdown();
		super.onDestroy();
	}


	private long lastUpdateTime=System.currentTimeMillis();
	public void getData()
	{
		// getPlan must run before getBasisRate on this worker because getBasisRate reads plan.
		ThreadUtil.execute(new Runnable()
		{
			
			@Override
			public void run()
			{
				//获取方案

				getPlan();
				getTarget();
				getBasisRate();
			}
		});
	}
	public DybgBean lastBgBean;
	public void getPlan()
	{
		// The own plan comes from local member settings, defaulting to 1. If a visitor-info
		// request fails, plan keeps its previous value.
		if (memberId == Config.User.memberID())
		{
			this.plan=Config.User.createMemberHelper().get("plan", 1);
		}
		else
		{
			GetInfoProtocol protocol = GetInfoProtocol.newVisitorAllInfoProtocol(this, memberId);
			if (protocol.submit())
			{
				VisitorOfPatientBean data = (VisitorOfPatientBean) protocol.getData();
				this.plan=data.plan;
			}
		}
		if(mChartView!=null)
		{
			// Applied on the view's thread: a non-1 plan turns off pump mode, and the legend is
			// rebuilt.
			mChartView.post(new Runnable()
			{
				@Override
				public void run()
				{
					if(plan!=1)
					{
						mChartView.setIsPump(false);
					}
					setDateFlag();
				}
			});
		}

	}
	/**
	 * Loads one day's continuous readings, reference readings and manual records into the three
	 * maps, from the database for the signed-in user or from protocols otherwise. It then sorts
	 * the lists, drops zero readings, updates maxBgValues and the last reading, and redraws. The
	 * day must be 0-6 because it indexes maxBgValues.
	 */
	public void getBgData(int day)
	{
		LogManager.e("getbgdata: 获取第"+day+" 天血糖数据");
		// Also registers the day as selected, so callers that only load still make the day
		// visible.
		if(!dayList.contains(day)){
			dayList.add(day);
		}
		if (memberId == Config.User.memberID())
		{
			List<DybgBean> dybgList = DyBGFromDeviceDaoImpl.getInstance(this).findRecentBgByDay(day, 1);
			if(null!=dybgList&&dybgList.size()>0)
			{
				LogManager.e("chart:dybg--size="+dybgList.size()+"begin="+TDateUtil.longformatType1_03(dybgList.get(0).currentTime));
			}
			dyBgMap.put(day, dybgList);
			List<DybgBean> refbgList = DyBGFromDeviceDaoImpl.getInstance(this).findRecentBgByDay(day, 2);
			if(null!=refbgList&&refbgList.size()>0)
			{
				LogManager.e("chart:refBg--size="+refbgList.size()+"begin="+TDateUtil.longformatType1_03(refbgList.get(0).currentTime));

			}
			refBgMap.put(day, refbgList);
			// Records are looked up by the day id of now minus day whole days.
			List<RecordBean> records = TTQDBCoreEngine.getInstance().loadOneDayFullRecord(TDateUtil.getDayId(TDateUtil.getCurrentMills()-(day)*86400000L));
			recBgMap.put(day, records);
			if(dyBgMap.get(day)!=null){
				dyBgMap.get(day).size();
			}
			lastUpdateTime=TDateUtil.getCurrentMills();
		}
		else
		{
			long millSeconds = TDateUtil.getMillSeconds(TDateUtil.getCurrentMills());
			long current = TDateUtil.getCurrentMills() - millSeconds;
			// The request window starts day whole days before the computed current point and spans
			// exactly one day.
			long startTimeInSeconds = current - ((day) * ONE_DAY_LONG);
			long timeInSecondOrMilliSeconds = startTimeInSeconds + ONE_DAY_LONG;
			GetDyBgProtocol dybg=new GetDyBgProtocol(this, memberId, startTimeInSeconds, timeInSecondOrMilliSeconds, 1);
			boolean flag = dybg.submit();
			// A failed request leaves any earlier list for this day in the map.
			if(flag)
			{
				List<DybgBean> dybgList=(List<DybgBean>) dybg.getData();
				dyBgMap.put(day, dybgList);
			}
			GetDyRefBgListProtocol mre = new GetDyRefBgListProtocol(this, memberId, startTimeInSeconds, timeInSecondOrMilliSeconds);
			boolean refFlag = mre.submit();
			if(refFlag)
			{
				List<DybgBean> refbgList=(List<DybgBean>) mre.getData();
				refBgMap.put(day,refbgList);
			}
			long start2 = TDateUtil.getCurrentMills() - ((day) * ONE_DAY_LONG);
			LogManager.e("动态血糖没有获取到，获取"+TDateUtil.longformatType1_03(start2)+" 手输血糖数据");
			GetBgListProtocol re=new GetBgListProtocol(this, memberId, start2);
			boolean recordFlag = re.submit();
			if(recordFlag)
			{
				List<RecordBean> recordList=(List<RecordBean>)re.getData();
				recBgMap.put(day, recordList);							
			}
			
		}
		// Records are sorted only when there are no continuous readings; zero readings are then
		// stripped from both DybgBean lists.
		DybgBean.sortBg(dyBgMap.get(day));
		DybgBean.sortBg(refBgMap.get(day));
		if (dyBgMap.get(day) == null || dyBgMap.get(day).size() == 0)
		{
			ChartDataByBleFragment.sortRecord(recBgMap.get(day));
		}
		DybgBean.removeZero(dyBgMap.get(day));
		DybgBean.removeZero(refBgMap.get(day));
		boolean dybgFlag=dyBgMap.get(day) == null || dyBgMap.get(day).size() == 0;
		boolean refbgFlag=refBgMap.get(day) == null || refBgMap.get(day).size() == 0;
		// When neither reading list has data, the manual records are converted to DybgBean so the
		// same last-value and maximum logic applies. The last element is taken as the last
		// reading.
		if(dybgFlag&&refbgFlag){
			List<RecordBean> recordList=recBgMap.get(day);
			if(null!=recordList&&recordList.size()>0){
				List<DybgBean> bgList=parseRecord2Dybg(recordList);
				setLastBg(day, bgList.get(bgList.size()-1));
				maxBgValues[day]=ChartView.getMaxBgValue(bgList);
			}
		}else
		{
			setMaxAndLastBg(day);
		}
		mChartView.postInvalidate();

	}
	/**
	 * Copies each record's time and blood-sugar value into a new DybgBean; a null or empty input
	 * gives an empty list. Each record's bloodSugarEntry must be a RecordBloodSugarBean.
	 */
	public List<DybgBean> parseRecord2Dybg(List<RecordBean> list){
		List<DybgBean> dybgs=new ArrayList<DybgBean>();
		if(null!=list&&list.size()!=0){
			Iterator<RecordBean> iterator = list.iterator();
			while(iterator.hasNext()){
				RecordBean next = iterator.next();
				DybgBean bean=new DybgBean();
				bean.currentTime=next.mDateLine;
				bean.bgValue=((RecordBloodSugarBean)next.bloodSugarEntry).value;
				dybgs.add(bean);
			}
		}
		return dybgs;
	}

	/**
	 * Takes the last element of each list and passes on whichever has the later currentTime, with
	 * ties going to the continuous reading. The day's maximum is the larger of the two list
	 * maxima, or 0 when both lists are empty. For example, 9.8 and 11.2 give 11.2.
	 */
	public void setMaxAndLastBg(int day)
	{
		LogManager.e("setMaxandLastBg------>");
		DybgBean dy=null;
		DybgBean ref=null;
		double dyMax=0;
		double refMax=0;
		List<DybgBean> dylist=dyBgMap.get(day);
		if(null!=dylist&&dylist.size()>0)
		{
			dy=dylist.get(dylist.size()-1);
			dyMax=ChartView.getMaxBgValue(dylist);
		}
		if(null!=refBgMap&&null!=refBgMap.get(day)&&refBgMap.get(day).size()>0){
			LogManager.e("maxBgValue day="+day+",refbgList!=null");
			List<DybgBean> refbg=refBgMap.get(day);
			ref=refbg.get(refbg.size()-1);
			refMax=ChartView.getMaxBgValue(refbg);
		}

		if(dy!=null||ref!=null){
			if(dy==null){
				setLastBg(day, ref);
			}else if(ref==null){
				setLastBg(day, dy);
			}else{
				if(dy.currentTime>=ref.currentTime){
					setLastBg(day, dy);
				}else{
					setLastBg(day, ref);
				}
			}
		}


		maxBgValues[day]=Math.max(dyMax, refMax);
		LogManager.e("maxBgValue day="+day+",max="+this.maxBgValues[day]);
	}
	public void setLastBg(int day,DybgBean db){
		// lastBgValue[0] starts at 0 and is only overwritten with a day no greater than itself, so
		// with non-negative days only day 0 updates it.
		if(day<=lastBgValue[0])
		{
			lastBgValue[0]=day;
			lastBgValue[1]=DataFormatUtils.saveGiveFraction(db.bgValue, 1);
		}
		if(day==0)
		{
			// Only a today reading is kept as lastBgBean.
			lastBgBean=db;
		}
	}

	private BloodSugarTargetBean mTargetBean;
	
	private long memberId;
	public void getTarget()
	{
		LogManager.e("getTarget: 获取目标值");
		// A failed remote request keeps the 5 to 10 default band.
		float areaMax = 10, areaMin = 5;
		if (memberId == Config.User.memberID())
		{
			SSTDeployHelper mMemberBGTarget = Config.User.createMemberBGTarget();
			// The stored value is turned into a float through its string form, with -1.0 used when
			// no value is stored.
			areaMax = Float.valueOf(mMemberBGTarget.get("max", -1.0) + "");
			areaMin = Float.valueOf(mMemberBGTarget.get("min", -1.0) + "");
		}
		else
		{
			GetBGDataProtocol mGetBGDataProtocol = GetBGDataProtocol.newInstance(this, memberId, System.currentTimeMillis());
			if (mGetBGDataProtocol.submit())
			{
				TableDataPackBean mTableDataPackBean = (TableDataPackBean) mGetBGDataProtocol.getData();
				// mTargetBean is assigned only here, so it is set only when another member's chart
				// is viewed and the request succeeds.
				mTargetBean = mTableDataPackBean.bg_target_range;
				mTargetBean.clean();
				areaMax = (float) DataFormatUtils.saveGiveFraction(mTargetBean.max, 1);
				areaMin = (float) DataFormatUtils.saveGiveFraction(mTargetBean.min, 1);
			}
		}
		LogManager.e("getTarget areaMax:"+areaMax+",areaMin:"+areaMin);
		mChartView.setTarget(areaMin, areaMax);
		mChartView.postInvalidate();
	}

	public void getBasisRate()
	{
		LogManager.e("getBasisRate ----------begin");
		// Plans other than 1 show no basal-rate overlay.
		if(plan!=1)
		{
			mChartView.setBasisRate(0.0);
			mChartView.setRateBeans(null);
			mChartView.postInvalidate();
			return;
		}
		List<RateBean> rates=null;
		boolean flag = true;
		if (memberId == Config.User.memberID())
		{
			rates=new ArrayList<RateBean>();
			BasisRateHelper.formatList(BasisRateHelper.loadBasisSettingsHelper().list(), rates);
		}
		else
		{
			GetBateSettingProtocol bs = new GetBateSettingProtocol(this, memberId);
			flag = bs.submit();
			rates=new ArrayList<RateBean>();
			if(flag)
			{
				String bsData=(String) bs.getData();
				LogManager.e(bsData);
				try
				{
					JSONArray jarray=new JSONArray(bsData);
					int length = jarray.length();
					for(int i=0;i<length;i++)
					{
						RateBean temp=new RateBean();
						// start_time and end_time are divided by 60 with integer division, so for
						// example 90 becomes 1.
						temp.beginTime=jarray.getJSONObject(i).getInt("start_time")/60;
						temp.endTime=jarray.getJSONObject(i).getInt("end_time")/60;
						temp.value=jarray.getJSONObject(i).getDouble("base_rate");
						rates.add(temp);
					}
				} catch (JSONException e)
				{
					// A malformed entry ends parsing, and the rates parsed before it are still
					// used.
					e.printStackTrace();
				}
			}
		}

		if(rates!=null&&rates.size()>0)
		{
			// The largest rate sets the overlay scale, and the full list gives the segments.
			float findMaxRateByList = BasisRateHelper.findMaxRateByList(rates);
			LogManager.e("getBasisRate ----------maxRate="+findMaxRateByList+",rateBeans.size="+rates.size());
			mChartView.setBasisRate(findMaxRateByList);
			mChartView.setRateBeans(rates);
		}else
		{
			mChartView.setBasisRate(0.0);
			mChartView.setRateBeans(null);
		}

		mChartView.postInvalidate();
	}
	/**
	 * Registers three service actions, spelled exactly as the sender uses them.
	 */
	private static IntentFilter makeGattUpdateIntentFilter()
	{
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("THservice.ACTION_DISCONNECT");
		intentFilter.addAction("Thservice.ACTION_DATA_CHANGE");
		intentFilter.addAction("Thservice.ACTION_DEVICE_STATUS");
		return intentFilter;
	}
	
	/**
	 * Formats the given time as "month.day", with the day padded to two digits.
	 */
	public String getDayLabel(long timeInMills){
		Calendar calendar=Calendar.getInstance();//获取当前日期
		calendar.setTimeInMillis(timeInMills);// 设置时间
		int month=calendar.get(Calendar.MONTH);//获取月份  
		int date=calendar.get(Calendar.DATE);//获取日     
		// For example, 5 March gives "3.05", because Calendar months start at 0.
		if(date<10){
			return (month+1)+".0"+date;
		}else{
			return (month+1)+"."+date;
		}
	}

	/**
	 * Starts the chart for the given member and preselected day indexes, under the extras that
	 * onCreate reads.
	 */
	public static void into(Context activity,long memchold,ArrayList<Integer>datys){
		Intent intent=new Intent(activity,ChartActivity2.class);
		intent.putExtra("data1", memchold);
		intent.putIntegerArrayListExtra("data2", datys);
		activity.startActivity(intent);
	}
}
