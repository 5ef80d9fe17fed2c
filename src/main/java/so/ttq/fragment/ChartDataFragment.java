/*
 * Shows a blood-sugar chart with three selectable spans, an optional basal-rate overlay and a
 * popup for each tapped point. After the activity is created, it reads the arguments, wires the
 * three span buttons to one shared listener, shows a loading dialog and loads data from the local
 * database (member id -1) or from two network requests. Both load paths end in completeLoadData,
 * which configures chartOp and posts the view work to chartView, selecting the first span and
 * dismissing the dialog. Tapped popups are queued and run on a pool that onStop shuts down and
 * onStart recreates.
 */
package so.ttq.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SwitchCompat;

import cn.pelnovia.talnelor.t.tools.helper.DialogHelper;
import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.other.OnClickOfSingleListener;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;
import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;
import cn.talnelor.dev.sschart.view.SSTChartClickCallback;
import cn.talnelor.dev.sschart.view.SSTChartView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.chart.ChartDataChart.ChartDataChartOp;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.chart.ChartDayBGLineBean;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordBloodSugarBean;
import so.ttq.domain.bean.record.TableDataPackBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.factory.DialogFactory;
import so.ttq.factory.PopWindowFactory;
import so.ttq.helper.BasisRateHelper;
import so.ttq.helper.BloodSugarColorStatusHelper;
import so.ttq.manager.statisticsapp.TTQStatisticsManager;
import so.ttq.pop.TTQChartPop;
import so.ttq.protocol.iprivate.get.GetBGDataProtocol;
import so.ttq.protocol.iprivate.get.GetBateSettingProtocol;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.base.fragment.V3BasisFragment;

/**
 * 血糖图表的fragment
 */
public class ChartDataFragment extends V3BasisFragment implements PopupWindow.OnDismissListener {

	/**
	 * 如果传进来的值为 -1
	 * 那么该页面处于本地游客模式，如果是其他值为登录模式
	 */
	private long mMemberId = -1L;

	private SSTChartView chartView;
	private ChartDataChartOp chartOp;
	/**
	 * Point lines for the first span button; data2 and data3 feed the second and third buttons.
	 */
	private List<ChartDayBGLineBean> data1;
	private List<ChartDayBGLineBean> data2;
	private List<ChartDayBGLineBean> data3;

	/**
	 * Popups opened by chart taps; onDismiss and onStop take entries out while holding this
	 * queue's lock.
	 */
	private Queue<TTQChartPop> queue = new ArrayDeque<TTQChartPop>();
	/**
	 * Each popup is also run as a task here; onStop calls shutdownNow, so onStart must build a new
	 * pool before more taps.
	 */
	private ExecutorService pool = Executors.newFixedThreadPool(3);

	/**
	 * Stays 1 when no arguments are given; 1 turns on the basal-rate overlay in completeLoadData.
	 */
	private int plan = 1;

	/**
	 * 创建一个图表DataFragment，传入memberId会根据memberId进行接口访问
	 */
	public static ChartDataFragment newInstance(long memberId, int plan) {
		ChartDataFragment f = new ChartDataFragment();
		Bundle b = new Bundle();
		b.putLong("data1", memberId);
		b.putInt("data2", plan);
		f.setArguments(b);
		return f;
	}

	public static ChartDataFragment newInstance() {
		return new ChartDataFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so its root layout params are not taken from
		// the container.
		return inflater.inflate(R.layout.fragment_chartdata, null);
	}

	View.OnClickListener clickListener;
	Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle b = getArguments();
		if (b != null) {
			mMemberId = b.getLong("data1", -1L);
			// With arguments but no "data2" key this reads 0; the local path overwrites plan later
			// from stored settings.
			plan = b.getInt("data2");
		}

		chartView = (SSTChartView) ViewUtil.$(getView(), R.id.id_chart_01);
		SwitchCompat switchButton = (SwitchCompat) ViewUtil.$(getView(), R.id.id_switchbutton_01);
		chartOp = new ChartDataChartOp(chartView);
		// 初始化所有按扭的事件，并使用一个点击事件处理响应
		clickListener = new OnClickOfSingleListener() {
			// Holds the currently highlighted button so a repeat tap on it does nothing and the
			// old one is unselected.
			private View selected = null;

			@Override
			protected void click(View v) {
				if(v == null) {
					return;
				}
				if(selected != null) {
					if(selected == v){
						return;
					}
					selected.setSelected(false);
				}
				selected = v;
				v.setSelected(true);
				// A fresh list is filled on each tap, so chartOp never holds one of the three span
				// lists directly.
				List<ChartDayBGLineBean> data = new ArrayList<>();
				switch (v.getId()) {
					case R.id.id_textview_01:
						data.addAll(data1);
						break;
					case R.id.id_textview_02:
						data.addAll(data2);
						break;
					case R.id.id_textview_03:
						data.addAll(data3);
						break;
					default:
						// Only the three span buttons share this listener; any other view id is
						// rejected.
						throw new IllegalArgumentException("id error");
				}
				chartOp.setBG(data);
				chartOp.refresh();
			}
		};

		// 设置按钮的点击监听和默认值
		ViewUtil.$(getView(), R.id.id_textview_01).setOnClickListener(clickListener);
		ViewUtil.$(getView(), R.id.id_textview_02).setOnClickListener(clickListener);
		ViewUtil.$(getView(), R.id.id_textview_03).setOnClickListener(clickListener);

		// 设置界面默认值
		chartOp.display(switchButton.isChecked());

		// 设置开关按钮的点击监听
		switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				chartOp.display(isChecked);
			}
		});

		// 设置点点击监听事件
		chartView.setSSTChartClickCallback(new SSTChartClickCallback() {

			@Override
			public void onCallback(Object arg0, float centerX, float centerY, float touchX, float touchY) {
				TTQStatisticsManager.onEvent(getActivity(), "num_diary_tapCurveFormatBtn");
				ShareBloodSugarBean v = (ShareBloodSugarBean) arg0;
				TTQChartPop pop = (TTQChartPop) PopWindowFactory.optionPopWindow(getActivity().getApplicationContext());
				pop.setOnDismissListener(ChartDataFragment.this);// 设置销毁点点事件
				pop.setInfo(v);
				pop.show(chartView, centerX, centerY);
				queue.add(pop);
				// The popup is queued before being run on the pool so onStop can still find and
				// end it.
				pool.execute(pop);
			}
		});

		// 显示加载框
		dialog = DialogFactory.optionDialog(getActivity(), DialogFactory.Type.BAR,1);
		DialogHelper.showDialog(getView(), dialog);

		// Member id -1 means local guest mode, so the database is read; any other id goes through
		// the network requests.
		ThreadUtil.execute(new Runnable() {
			@Override
			public void run() {
				if (mMemberId == -1L) {
					loadLocalData();
				} else {
					loadWebData();
				}
			}
		});
	}

	@Override
	public void onDismiss() {
		// Takes the head of the queue, the oldest popup still recorded, not a search for the
		// dismissed one.
		Queue<TTQChartPop> queue = this.queue;
		synchronized (queue) {
			queue.poll();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (pool.isShutdown()) {
			pool = Executors.newFixedThreadPool(3);
		}
	}

	@Override
	public void onStop() {
		// Interrupts popup tasks still running, then every queued popup that is still showing is
		// ended with over(); ones already hidden are only dropped.
		pool.shutdownNow();
		Queue<TTQChartPop> queue = this.queue;
		synchronized (queue) {
			TTQChartPop pop;
			do {
				pop = queue.poll();
				if(pop == null) {
					break;
				}
				if(!pop.isShowing()){
					continue;
				}
				pop.over();
			}while (true);
		}
		super.onStop();
	}

	private void loadLocalData() {
		CoreEngine engine = TTQDBCoreEngine.getInstance();
		SSTDeployHelper targetHelper = Config.User.createMemberBGTarget();
		SSTDeployHelper deployHelper = Config.User.createMemberHelper();

		// The stored value is turned into a string and parsed, so any numeric type read back
		// becomes a float; -1 is used when nothing is stored.
		float maxTarget = Float.valueOf(targetHelper.get("max", -1.0) + "");
		float minTarget = Float.valueOf(targetHelper.get("min", -1.0) + "");
		plan = deployHelper.get("plan", 1);

		ArrayList<RateBean> listBasis;
		listBasis = new ArrayList<>();
		BasisRateHelper.formatList(BasisRateHelper.loadBasisSettingsHelper().list(), listBasis);
		final float maxRate = BasisRateHelper.findMaxRateByList(listBasis);

		// ================bgdata
		data1 = engine.loadChartBG(Calendar.getInstance(), 1);
		if (data1 == null) {
			data1 = new ArrayList<>();
		}

		data2 = engine.loadChartBG(createCalendar(-1), 2);
		if (data2 != null) {
			data2.addAll(data1);
		} else {
			data2 = data1;
		}

		data3 = engine.loadChartBG(createCalendar(-3), 4);

		if (data3 != null) {
			data3.addAll(data2);
		} else {
			data3 = data2;
		}

		try {
			// Only today's first line gets this colour; addAll shares the same bean objects, so
			// the coloured line also appears in data2 and data3. An empty today list only logs.
			data1.get(0).paint.setColor(Color.parseColor("#ff801a"));
		} catch (IndexOutOfBoundsException e) {
			LogManager.d("ChartDataFragment", "当天没有数据");
		}
		completeLoadData(plan, minTarget, maxTarget, maxRate, listBasis);
	}

	/**
	 * 加载网络数据
	 */
	public void loadWebData() {
		GetBateSettingProtocol pro = new GetBateSettingProtocol(getActivity(), mMemberId);
		// Stays 0 if the rate request fails, and the rate list then stays empty.
		float maxRate = 0;
		List<RateBean> rates = new ArrayList<RateBean>();

		if (pro.submit()) {
			String json = (String) pro.getData();
			LogManager.e(json);
			try {
				JSONArray array = new JSONArray(json);
				int len = array.length();
				RateBean rate;
				for (int i = 0; i < len; i++) {
					rate = new RateBean();
					// Times are divided by 60 with integer division, so 150 becomes 2. A
					// JSONException stops parsing but keeps the rates read before it.
					rate.beginTime = array.getJSONObject(i).getInt("start_time") / 60;
					rate.endTime = array.getJSONObject(i).getInt("end_time") / 60;
					rate.value = array.getJSONObject(i).getDouble("base_rate");
					rates.add(rate);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			maxRate = BasisRateHelper.findMaxRateByList(rates);
		}
		List<ChartDayBGLineBean> beans = new ArrayList<ChartDayBGLineBean>();
		Map<Long, List<ShareBloodSugarBean>> map = new HashMap<Long, List<ShareBloodSugarBean>>();

		// 以当前时间请求血糖数据
		Calendar c = Calendar.getInstance(Locale.getDefault());
		GetBGDataProtocol protocol = GetBGDataProtocol.newInstance(getActivity(), mMemberId, c.getTimeInMillis());
		// Both targets stay 0 when the blood-sugar request fails.
		float maxTarget = 0, minTarget = 0;

		if (protocol.submit()) {

			TableDataPackBean bean = (TableDataPackBean) protocol.getData();

			// 血糖目标范围
			BloodSugarTargetBean bloodSugarTargetBean = bean.bg_target_range;
			// The target bean is cleaned before its min and max are read for the chart area and
			// the colour helper.
			bloodSugarTargetBean.clean();

			minTarget = (float) bloodSugarTargetBean.min;
			maxTarget = (float) bloodSugarTargetBean.max;

			chartOp.setArea(minTarget, maxTarget);

			List<RecordBean> bgList = bean.bgList != null ? bean.bgList : new ArrayList<RecordBean>();
			// 对血糖排序
			Collections.sort(bgList,new Comparator<RecordBean>() {
				@Override
				public int compare(RecordBean lhs, RecordBean rhs) {
					// Sorts readings by mDateLine ascending, so points inside each day's list are
					// added in time order.
					return (lhs.mDateLine > rhs.mDateLine) ? 1 : ((lhs.mDateLine < rhs.mDateLine) ? -1 : 0);
				}
			});

			
			if (bgList != null && bgList.size() > 0) {
				BloodSugarColorStatusHelper helper = BloodSugarColorStatusHelper
						.newInstance(bloodSugarTargetBean);
				int bgCount = bgList.size();
				for (int j = 0; j < bgCount; j++) {
					ShareBloodSugarBean sb = new ShareBloodSugarBean();
					RecordBean rb = bgList.get(j);

					sb.dateline = bgList.get(j).mDateLine;
					sb.value = ((RecordBloodSugarBean) bgList.get(j).bloodSugarEntry).value;
					sb.measurePoint = ((RecordBloodSugarBean) rb.bloodSugarEntry).measurePoint;

					sb.bgStatus = helper.value2Status(sb.value, sb.measurePoint);
					sb.clean();

					// 0 值的血糖不显示
					if (sb.value != 0) {
						if (map.containsKey(rb.mDayId)) {
							map.get(rb.mDayId).add(sb);
						} else {
							List<ShareBloodSugarBean> s = new ArrayList<ShareBloodSugarBean>();
							s.add(sb);
							map.put(rb.mDayId, s);
						}
					}
				}
			
				if (map.size() > 0) {
					for (Map.Entry<Long, List<ShareBloodSugarBean>> en : map.entrySet()) {
						ChartDayBGLineBean d = new ChartDayBGLineBean();
						d.beans.addAll(en.getValue());
						beans.add(d);
					}
				}
			}
		}
		// The same day map gives 1, 3 and 7 day spans, each keeping only days that have readings.
		data1 = disposeBgData(map, 1);
		data2 = disposeBgData(map, 3);
		data3 = disposeBgData(map, 7);

		try {
			// If today has data, index 0 of all three lists is today's line; Paint.set copies the
			// colour and other settings of today's paint to the others. With no data today the
			// exception is caught and nothing is recoloured.
			Paint paint = data1.get(0).paint;
			paint.setColor(getResources().getColor(R.color.button_orange1));
			data2.get(0).paint.set(paint);
			data3.get(0).paint.set(paint);
		} catch (IndexOutOfBoundsException | NullPointerException e) {
			LogManager.w("ChartDataFragment","当天没有数据，设置当天画笔异常已经被捕捉");
		}

		completeLoadData(plan,minTarget,maxTarget,maxRate,rates);
	}
	
	/**
	 * 把血糖数据根据天数分组
	 * 
	 * @param data
	 *            数据map
	 * @param day
	 *            天数
	 */
	public List<ChartDayBGLineBean> disposeBgData(
			Map<Long, List<ShareBloodSugarBean>> data, int day) {

		// Lines are added newest first. Example: day = 3 checks today, yesterday and the day
		// before, and skips any of them missing from the map.
		List<ChartDayBGLineBean> l = new ArrayList<ChartDayBGLineBean>();
		Calendar c;
		for (int i = 0; i < day; i++) {
			c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, -i);
			// The key is built from the date in the same form as the mDayId values used as map
			// keys in loadWebData.
			long id = TDateUtil.formatyyyyMMdd(c.getTimeInMillis());
			ChartDayBGLineBean bean = new ChartDayBGLineBean();
			if (data.containsKey(id)) {
				bean.beans.addAll(data.get(id));
				bean.clean();
				l.add(bean);
			}
		}
		return l;
	}

	/**
	 *
	 * @param plan plan = 1 显示基础率
	 * @param minTarget 血糖最小值
	 * @param maxTarget 血糖最大值
	 * @param maxRate 基础率最大值
	 * @param listBasis 所有基础率的集合
	 */
	private void completeLoadData(final int plan, float minTarget , float maxTarget,float maxRate,List<RateBean> listBasis){
		// Rate max and list are passed to the chart only when plan is 1; otherwise the rate
		// display is just switched off.
		if (plan == 1) {
			chartOp.displayRate(true);
			chartOp.setMaxRate(maxRate);
			chartOp.setRate(listBasis);
		} else {
			chartOp.displayRate(false);
		}
		chartOp.setArea(minTarget, maxTarget);

		// View changes run through chartView.post, since both load paths reach here from the
		// Runnable given to ThreadUtil.
		chartView.post(new Runnable() {
			@Override
			public void run() {
				if (plan == 1) {
					ViewUtil.$(getView(),R.id.id_group_01).setVisibility(View.VISIBLE);
				} else {
					ViewUtil.$(getView(),R.id.id_group_01).setVisibility(View.GONE);
				}
				chartOp.refresh();
				// Simulates a tap on the first button so the one-day span is drawn and highlighted
				// after each load.
				clickListener.onClick(ViewUtil.$(getView(),R.id.id_textview_01));
				// Drops any pending copies of this Runnable queued on chartView.
				chartView.removeCallbacks(this);
				DialogHelper.dismissDialog(getView(), dialog);
			}
		});
	}

	/**
	 * 根椐答，天数的偏移量确定一下天 -1 为一天前的时间
	 * 
	 * @param day
	 *            天数偏移量
	 * @return 根椐天数偏移量进行返回时间
	 */
	private Calendar createCalendar(int day) {
		Calendar c = Calendar.getInstance();
		// Rolls past year boundaries, so -1 on the first day of a year gives the last day of the
		// year before.
		c.add(Calendar.DAY_OF_YEAR, day);
		return c;
	}

}
