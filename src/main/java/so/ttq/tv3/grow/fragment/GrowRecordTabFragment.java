/*
 * Draws growth reference curves and one child's own measurements on up to three MPAndroidChart
 * line charts, picking the metric from the integer argument "i": age–height, age–weight, age–BMI,
 * length–weight or age–head circumference, going by the hint texts and asset file names.
 * onViewCreated parses only the JSON table for that tab into one bean field and hides charts the
 * tab does not use. setData must come after that. It builds five standard-deviation lines per
 * chart for the child's sex, turns the child's growth records into a sixth line, and attaches a
 * marker to each chart. The marker finds a tapped point's record again through the index stored in
 * the entry, and compares the value with the same table to show a verdict. A share button
 * screenshots the scroll view and offers the image in a dialog.
 */
package so.ttq.tv3.grow.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import so.ttq.R;
import so.ttq.dialog.imp.ShareImageDialog;
import so.ttq.tv3.grow.bean.AgeHeightBean;
import so.ttq.tv3.grow.bean.AgeWeightBean;
import so.ttq.tv3.grow.bean.DayRecord;
import so.ttq.tv3.grow.bean.GrowChildDataBean;
import so.ttq.tv3.grow.bean.HeightRecord;
import so.ttq.tv3.grow.bean.HeightWeightBean;
import so.ttq.tv3.grow.bean.MonthRecord;
import so.ttq.utils.FileUtils;
import so.ttq.utils.ImageUtils;
import so.ttq.utils.TFileUtil;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.ui.atys.growth.GrowthRecord;

/**
 * Each instance serves one tab and keeps the table it parsed for its whole lifetime. Charts, hints
 * and beans are instance fields shared by the setup methods, clearData and the inner marker class.
 * Public getters at the end expose the parsed tables to other code.
 */
public class GrowRecordTabFragment extends AppFragment {

	/**
	 * Three stacked charts. Which age band or length band each one shows depends on i, and a chart
	 * that a tab does not use is hidden in onViewCreated and never receives LineData.
	 */
	private LineChart mLineChart1, mLineChart2, mLineChart3;
	private TextView tvw_chart_title2, tvw_chart_title3;
	private LinearLayout ly_chart2, ly_chart3,ly_chart1;
	/**
	 * Only the field for the current tab is filled, by the matching loader; the others stay null.
	 * The head-circumference and BMI assets are parsed into AgeHeightBean as well, so they share
	 * its daily boy_5/girl_5 lists and monthly boy_19/girl_19 lists.
	 */
	private AgeHeightBean ageHeightBean, ageHeadBean, ageBMIBean;
	private AgeWeightBean ageWeightBean;
	private HeightWeightBean heightWeightBean;
	private TextView tvw_chart_hint1, tvw_chart_hint2, tvw_chart_hint3,tvw_chart_title1;
	/**
	 * Tab index read once in onCreateView. It selects the table, the chart setup, how records are
	 * bucketed in clearData and the marker text. It is -1 when the argument is absent, which
	 * matches no case, so nothing is loaded or drawn.
	 */
	private int i;
	/**
	 * Stroke width of the white outline drawn around the marker box.
	 */
	private static final float STOKE_WIDTH = 5.0f;
	/**
	 * Subtracted from ARROW_SIZE when the arrow points down, so a downward tip reaches 40 − 10 =
	 * 30 px past the box edge, the same length as the upward tip.
	 */
	private static final float CIRCLE_OFFSET = 10.0f;
	/**
	 * Used both as the vertical gap between the point and the marker box in
	 * getOffsetForDrawingAtPoint and as the arrow length in draw. The two uses must agree for the
	 * arrow tip to land close to the tapped point.
	 */
	public static final int ARROW_SIZE = 40;
	private NestedScrollView scrollView;
	private ImageButton img_bt_chart_share;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// getArguments() must be non-null or this throws; a missing "i" key gives -1. The layout
		// is inflated with a null parent, so the root's XML layout parameters are not resolved
		// against container.
		i = getArguments().getInt("i", -1);
		return inflater.inflate(R.layout.fragment_grow_record_tab, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		scrollView = view.findViewById(R.id.id_scrollview);
		img_bt_chart_share = view.findViewById(R.id.img_bt_chart_share);
		// Captures the whole scroll content rather than only the visible part, saves it under a
		// timestamped name and opens the share dialog. If either the screenshot or the save
		// returns null, the click does nothing.
		img_bt_chart_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The name has one-second resolution, so two shares within the same second produce
				// the same file name.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
				Bitmap bitmap = ImageUtils.getScrollScreenShot(scrollView);
				if(bitmap != null) {
					String fileName = "ttq_grow_record_share_" + sdf.format(new Date());
					String filePath = TFileUtil.saveShareImg2Local(getActivity(), bitmap, fileName);
					if(filePath != null) {
						new ShareImageDialog(getActivity(), filePath).show();
					}
				}
			}
		});
		ly_chart1 = view.findViewById(R.id.ly_chart_1);
		tvw_chart_title1 = view.findViewById(R.id.tvw_chart_title1);
		mLineChart1 = view.findViewById(R.id.id_line_chart1);

		ly_chart2 = view.findViewById(R.id.ly_chart_2);
		tvw_chart_title2 = view.findViewById(R.id.tvw_chart_title2);
		mLineChart2 = view.findViewById(R.id.id_line_chart2);

		ly_chart3 = view.findViewById(R.id.ly_chart_3);
		tvw_chart_title3 = view.findViewById(R.id.tvw_chart_title3);
		mLineChart3 = view.findViewById(R.id.id_line_chart3);

		tvw_chart_hint1 = view.findViewById(R.id.tvw_chart_hint1);
		tvw_chart_hint2 = view.findViewById(R.id.tvw_chart_hint2);
		tvw_chart_hint3 = view.findViewById(R.id.tvw_chart_hint3);

		// Shown by any chart that has no LineData. That covers every chart until setData runs, and
		// hidden charts always.
		mLineChart1.setNoDataText(ResourcesUtil.getString(R.string.no_data_available));
		mLineChart2.setNoDataText(ResourcesUtil.getString(R.string.no_data_available));
		mLineChart3.setNoDataText(ResourcesUtil.getString(R.string.no_data_available));
		
		// Only the table this tab needs is parsed here. sexSwitch and the marker later read that
		// same field, so setData reads exactly what this switch loaded. Tab 3 draws two charts and
		// tab 4 one, so their extra containers are hidden.
		switch (i) {
		case 0:
			getChartAgeHeightData();
			break;
		case 1:
			getChartAgeWeightData();

			break;

		case 2:
			// 0~19
			getChartAgeBMIData();
			break;
		case 3:
			getChartHeightWeightData();
			ly_chart3.setVisibility(View.GONE);
			break;
		case 4:
			getChartAgeHeadData();
			ly_chart2.setVisibility(View.GONE);
			ly_chart3.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	private void sexSwitch(int mSex) {
		// Builds the standard curves for the charts of the current tab, using the boy tables when
		// mSex is 1 and the girl tables otherwise. Each setter ends in initSetData, which replaces
		// the chart's LineData, so any user line added before is discarded as well.
		switch (i) {
		// The age tabs split the daily table at row 731 between chart 1 and chart 2, and use the
		// monthly table for chart 3.
		case 0:
			// 0~19
			setChartAgeHeight1(mSex);
			setChartAgeHeight2(mSex);
			setChartAgeHeight3(mSex);
			break;
		case 1:
			// 0~10
			setChartAgeWeight1(mSex);
			setChartAgeWeight2(mSex);
			setChartAgeWeight3(mSex);
			break;
		case 2:
			// 0~19
			setChartAgeBMI1(mSex);
			setChartAgeBMI2(mSex);
			setChartAgeBMI3(mSex);
			break;

		case 3:
			setChartHeightWeight1(mSex);
			setChartHeightWeight2(mSex);
			break;

		case 4:
			// 0~5
			setChartAgeHead1(mSex);
			break;
		}
	}

	/**
	 * 图标1 年龄身高 0-24月
	 * 
	 * @param sex
	 */

	private void setChartAgeHeight1(int sex) {
		// Chart 1 spans age 0–24 months on X and 43–100 on both Y axes. It reads rows 0..730 of
		// the daily table and converts each Day into fractional months by dividing by 30.4375,
		// e.g. Day 365 → about 11.99 months.
		tvw_chart_hint1.setText("“注0-24月年龄段采用测量身长”");
		Legend mLegend = mLineChart1.getLegend();
		mLegend.setEnabled(false);
		mLineChart1.getDescription().setEnabled(false);
		mLineChart1.setScaleEnabled(true);

		YAxis leftAxis = mLineChart1.getAxisLeft();
		YAxis rightYAxis = mLineChart1.getAxisRight();
		XAxis xAxis = mLineChart1.getXAxis();

		leftAxis.setAxisMaximum((float) 100);
		leftAxis.setAxisMinimum((float) 43);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(56);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 100);
		rightYAxis.setAxisMinimum((float) 43);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(56);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setGranularityEnabled(true);
		xAxis.setAxisMaximum(24);
		xAxis.setAxisMinimum(0);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(25);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		// Labels the month within the year for non-multiples of 12 and whole years with 年 at
		// multiples of 12. 0 is forced into the first branch so the origin reads "0" instead of
		// "0年": 13 → "1", 24 → "2年".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					return String.valueOf((int) (value % 12));
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		// subList(0, 731) throws IndexOutOfBoundsException if the daily list has fewer than 731
		// rows.
		List<DayRecord> data;
		if (sex == 1) {
			data = ageHeightBean.boy_5.subList(0, 731);
		} else {
			data = ageHeightBean.girl_5.subList(0, 731);
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		// Each table row adds one point to each of the five curves at the same X, so the five
		// lists have equal length and the same order. That order is kept when initSetData wraps
		// them.
		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2)));
		}

		// The empty string becomes the median line's label. The legend was disabled above, so it
		// is not drawn.
		initSetData(mLineChart1, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 图表2 年龄身高 2-5岁
	 * 
	 * @param sex
	 */
	private void setChartAgeHeight2(int sex) {
		// Chart 2 continues the daily table at row 731, so X starts near 731 / 30.4375 ≈ 24.02
		// months, just past the axis minimum of 24. Both Y axes span 76–126.
		tvw_chart_hint2.setText("“注2-5岁年龄段采用测量身高”");
		Legend mLegend = mLineChart2.getLegend();
		mLegend.setEnabled(false);
		mLineChart2.getDescription().setEnabled(false);
		mLineChart2.setScaleEnabled(true);

		YAxis leftAxis = mLineChart2.getAxisLeft();
		YAxis rightYAxis = mLineChart2.getAxisRight();
		XAxis xAxis = mLineChart2.getXAxis();

		leftAxis.setAxisMaximum((float) 126);
		leftAxis.setAxisMinimum((float) 76);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(49);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 126);
		rightYAxis.setAxisMinimum((float) 76);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(49);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(60);
		xAxis.setAxisMinimum(24);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(33);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		// Only even months get text, so the 33 label slots between 24 and 60 stay readable: 26 →
		// "2", 27 → "", 36 → "3年".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if (temp % 2 == 0) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<DayRecord> data;
		if (sex == 1) {
			// Needs at least 1857 rows in the daily list. Rows 731..1856 are the ones chart 1 did
			// not use.
			data = ageHeightBean.boy_5.subList(731, 1857);
		} else {
			data = ageHeightBean.girl_5.subList(731, 1857);
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart2, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 图表3 年龄身高 5-19岁
	 * 
	 * @param sex 性别 1 男孩，其他为女孩
	 */
	private void setChartAgeHeight3(int sex) {
		// Chart 3 plots the monthly table directly, since Month is already in months. X spans
		// 60–228 and Y spans 90–200 in steps of 5.
		tvw_chart_hint3.setText("“注5-19岁年龄段采用测量身高”");
		Legend mLegend = mLineChart3.getLegend();
		mLegend.setEnabled(false);
		mLineChart3.getDescription().setEnabled(false);
		mLineChart3.setScaleEnabled(true);

		YAxis leftAxis = mLineChart3.getAxisLeft();
		YAxis rightYAxis = mLineChart3.getAxisRight();
		XAxis xAxis = mLineChart3.getXAxis();

		leftAxis.setAxisMaximum((float) 200);
		leftAxis.setAxisMinimum((float) 90);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(20);
		leftAxis.setGranularity(5);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 200);
		rightYAxis.setAxisMinimum((float) 90);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(20);
		rightYAxis.setGranularity(5);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setAxisMaximum(228);
		xAxis.setAxisMinimum(60);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setGranularity(3);
		xAxis.setGranularityEnabled(true);
		xAxis.setDrawLabels(true);
		xAxis.setLabelCount(11);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		// Labels every third month and whole years: 63 → "3", 64 → "", 72 → "6年".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if ((temp % 3 == 0)) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<MonthRecord> data;
		if (sex == 1) {
			// The whole monthly list is plotted, so any points outside the fixed 60–228 axis are
			// not visible.
			data = ageHeightBean.boy_19;
		} else {
			data = ageHeightBean.girl_19;
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart3, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 获得图表的身高数据
	 */

	private void getChartAgeHeightData() {
		// Reads the asset into a string and lets Gson build an AgeHeightBean. The anonymous
		// TypeToken subclass carries the target type for parseJson. This runs on the calling
		// thread during onViewCreated.
		String child_json = FileUtils.getFromAssets(getContext(), "grow_record_standard/age_height.json");
		ageHeightBean = (AgeHeightBean) GsonSupport.IMPL.parseJson(child_json,
				new TypeToken<AgeHeightBean>() {
				}.getType());
	}

	/**
	 * 图表1 年龄体重 0-24月
	 * 
	 * @param sex
	 */
	private void setChartAgeWeight1(int sex) {

		// Same layout as the age–height chart 1, with weight 1–18 on both Y axes and a label for
		// every month from 0 to 24.
		tvw_chart_hint1.setText("“注0-24月年龄段采用测量体重”");
		Legend mLegend = mLineChart1.getLegend();
		mLegend.setEnabled(false);
		mLineChart1.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart1.getAxisLeft();
		YAxis rightYAxis = mLineChart1.getAxisRight();
		XAxis xAxis = mLineChart1.getXAxis();

		leftAxis.setAxisMaximum((float) 18);
		leftAxis.setAxisMinimum((float) 1);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(17);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 18);
		rightYAxis.setAxisMinimum((float) 1);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(17);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(24);
		xAxis.setAxisMinimum(0);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(25);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setGranularityEnabled(true);
		// Every month shows its number and multiples of 12 show years: 5 → "5", 12 → "1年".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					return String.valueOf(temp);
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<DayRecord> data;
		if (sex == 1) {
			data = ageWeightBean.boy_5.subList(0, 731);
		} else {
			data = ageWeightBean.girl_5.subList(0, 731);
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart1, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 图表2 年龄体重 2-5岁
	 * 
	 * @param sex
	 */
	private void setChartAgeWeight2(int sex) {
		// Weight 7–30 across months 24–60, again taken from rows 731..1856 of the daily weight
		// list.
		tvw_chart_hint2.setText("“注2-5岁年龄段采用测量体重”");
		Legend mLegend = mLineChart2.getLegend();
		mLegend.setEnabled(false);
		mLineChart2.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart2.getAxisLeft();
		YAxis rightYAxis = mLineChart2.getAxisRight();
		XAxis xAxis = mLineChart2.getXAxis();

		leftAxis.setAxisMaximum((float) 30);
		leftAxis.setAxisMinimum((float) 7);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(23);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 30);
		rightYAxis.setAxisMinimum((float) 7);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(23);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(60);
		xAxis.setAxisMinimum(24);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(33);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setGranularityEnabled(true);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if (temp % 2 == 0) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<DayRecord> data;
		if (sex == 1) {
			data = ageWeightBean.boy_5.subList(731, 1857);
		} else {
			data = ageWeightBean.girl_5.subList(731, 1857);
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart2, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 图表3 年龄体重 5-10岁
	 * 
	 * @param sex 性别 1 男孩，其他为女孩
	 */
	private void setChartAgeWeight3(int sex) {
		// Overwrites chart 3's title to match its 60–120 month range. The weight band is 10–60,
		// and the data comes from the boy_10/girl_10 monthly lists.
		tvw_chart_title3.setText("5-10岁 年龄段");
		tvw_chart_hint3.setText("“注5-10岁年龄段采用测量体重”");
		Legend mLegend = mLineChart3.getLegend();
		mLegend.setEnabled(false);
		mLineChart3.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart3.getAxisLeft();
		YAxis rightYAxis = mLineChart3.getAxisRight();
		XAxis xAxis = mLineChart3.getXAxis();

		leftAxis.setAxisMaximum((float) 60);
		leftAxis.setAxisMinimum((float) 10);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(50);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 60);
		rightYAxis.setAxisMinimum((float) 10);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(50);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setAxisMaximum(120);
		xAxis.setAxisMinimum(60);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setGranularity(1);
		xAxis.setGranularityEnabled(true);
		xAxis.setDrawLabels(true);
		xAxis.setLabelCount(60);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		// With granularity 1 and 60 label slots, only multiples of 3 and whole years carry text:
		// 61 → "", 63 → "3", 84 → "7年".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {
				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if (temp % 3 == 0) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<MonthRecord> data;
		if (sex == 1) {
			// As in the height chart, the whole monthly list is plotted in stored order, and the
			// axis limits bound what is shown.
			data = ageWeightBean.boy_10;
		} else {
			data = ageWeightBean.girl_10;
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart3, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 获得图表的体重数据
	 */

	private void getChartAgeWeightData() {
		// Parses the age–weight asset into its own bean type, whose monthly lists are
		// boy_10/girl_10 instead of the _19 lists the other age tables use.
		String child_json = FileUtils.getFromAssets(getContext(), "grow_record_standard/age_weight.json");
		ageWeightBean = (AgeWeightBean) GsonSupport.IMPL.parseJson(child_json,
				new TypeToken<AgeWeightBean>() {
				}.getType());
	}

	/**
	 * 图表1 年龄BMI 0-24月
	 * 
	 * @param sex
	 */
	private void setChartAgeBMI1(int sex) {
		// BMI 9–23 for months 0–24, taken from the first 731 rows of the daily BMI list.
		tvw_chart_hint1.setText("“注0-24月年龄段采用测量BMI”");
		Legend mLegend = mLineChart1.getLegend();
		mLegend.setEnabled(false);
		mLineChart1.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart1.getAxisLeft();
		YAxis rightYAxis = mLineChart1.getAxisRight();
		XAxis xAxis = mLineChart1.getXAxis();

		leftAxis.setAxisMaximum((float) 23);
		leftAxis.setAxisMinimum((float) 9);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(14);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 23);
		rightYAxis.setAxisMinimum((float) 9);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(14);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(24);
		xAxis.setAxisMinimum(0);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(25);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					return String.valueOf(temp);
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<DayRecord> data;
		if (sex == 1) {
			data = ageBMIBean.boy_5.subList(0, 731);
		} else {
			data = ageBMIBean.girl_5.subList(0, 731);
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart1, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 图表2 年龄BMI 2-5岁
	 * 
	 * @param sex
	 */
	private void setChartAgeBMI2(int sex) {
		// BMI 11–22 for months 24–60, taken from rows 731..1856. The same even-month labelling as
		// the other chart 2 setters applies.
		tvw_chart_hint2.setText("“注2-5岁年龄段采用测量BMI”");
		Legend mLegend = mLineChart2.getLegend();
		mLegend.setEnabled(false);
		mLineChart2.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart2.getAxisLeft();
		YAxis rightYAxis = mLineChart2.getAxisRight();
		XAxis xAxis = mLineChart2.getXAxis();

		leftAxis.setAxisMaximum((float) 22);
		leftAxis.setAxisMinimum((float) 11);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(11);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 22);
		rightYAxis.setAxisMinimum((float) 11);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(11);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(60);
		xAxis.setAxisMinimum(24);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(33);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if (temp % 2 == 0) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<DayRecord> data;
		if (sex == 1) {
			data = ageBMIBean.boy_5.subList(731, 1857);
		} else {
			data = ageBMIBean.girl_5.subList(731, 1857);
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry((float) ((data.get(i).Day) / 30.4375), (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart2, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 
	 * 图表3 年龄BMI 5-19岁
	 * 
	 * @param sex 性别 1 男孩，其他为女孩
	 */
	private void setChartAgeBMI3(int sex) {
		// BMI 10–32 over months 60–228 from the monthly boy_19/girl_19 lists, labelled every third
		// month like the age–height chart 3.
		tvw_chart_hint3.setText("“注5-19岁年龄段采用测量BMI”");
		Legend mLegend = mLineChart3.getLegend();
		mLegend.setEnabled(false);
		mLineChart3.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart3.getAxisLeft();
		YAxis rightYAxis = mLineChart3.getAxisRight();
		XAxis xAxis = mLineChart3.getXAxis();

		leftAxis.setAxisMaximum((float) 32);
		leftAxis.setAxisMinimum((float) 10);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(22);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 32);
		rightYAxis.setAxisMinimum((float) 10);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(22);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setAxisMaximum(228);
		xAxis.setAxisMinimum(60);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setGranularity(3);
		xAxis.setGranularityEnabled(true);
		xAxis.setDrawLabels(true);
		xAxis.setLabelCount(11);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if ((temp % 3 == 0)) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}
		});

		List<MonthRecord> data;
		if (sex == 1) {
			data = ageBMIBean.boy_19;
		} else {
			data = ageBMIBean.girl_19;
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < data.size(); i++) {
			yVals_minus2SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD2neg)));
			yVals_minus1SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD1neg)));
			yVals_0SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD0)));
			yVals_plus1SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD1)));
			yVals_plus2SD.add(new Entry(data.get(i).Month, (float) (data.get(i).SD2)));
		}

		initSetData(mLineChart3, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 获得图表的 bmi 数据
	 */

	private void getChartAgeBMIData() {
		// The BMI asset has the same shape as the height asset, so it is parsed as AgeHeightBean
		// and stored in ageBMIBean.
		String child_json = FileUtils.getFromAssets(getContext(), "grow_record_standard/age_bmi.json");
		ageBMIBean = (AgeHeightBean) GsonSupport.IMPL.parseJson(child_json,
				new TypeToken<AgeHeightBean>() {
				}.getType());
	}

	
	/**
	 * 图表1 身长体重 0-24月
	 * @param sex
	 */
	private void setChartHeightWeight1(int sex) {

		// Here X is body length, not age: length 45–110 on X and weight 1–25 on Y. Points come
		// from boy_2/girl_2 and are joined in list order.
		tvw_chart_hint1.setText("“注0-24月年龄段采用测量身长体重”");
		Legend mLegend = mLineChart1.getLegend();
		mLegend.setEnabled(false);
		mLineChart1.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart1.getAxisLeft();
		YAxis rightYAxis = mLineChart1.getAxisRight();
		XAxis xAxis = mLineChart1.getXAxis();

		leftAxis.setAxisMaximum((float) 25);
		leftAxis.setAxisMinimum((float) 1);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(24);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 25);
		rightYAxis.setAxisMinimum((float) 1);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(24);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(110);
		xAxis.setAxisMinimum(45);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(65);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		// Among the 65 label slots, only multiples of 5 carry text: 50 → "50", 51 → "".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value % 5 == 0) {
					return String.valueOf((int) value);
				}
				return "";
			}
		});

		// The whole list is used, without subList, because these lists are not split by age.
		List<HeightRecord> heightRecordList;
		if (sex == 1) {
			heightRecordList = heightWeightBean.boy_2;
		} else {
			heightRecordList = heightWeightBean.girl_2;

		}
		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < heightRecordList.size(); i++) {

			// The length is cast to float for X. The SD fields are passed without a cast, so they
			// must already be float-compatible.
			yVals_minus2SD.add(new Entry((float) heightRecordList.get(i).Length, heightRecordList.get(i).SD2neg));
			yVals_minus1SD.add(new Entry((float) heightRecordList.get(i).Length, heightRecordList.get(i).SD1neg));
			yVals_0SD.add(new Entry((float) heightRecordList.get(i).Length, heightRecordList.get(i).SD0));
			yVals_plus1SD.add(new Entry((float) heightRecordList.get(i).Length, heightRecordList.get(i).SD1));
			yVals_plus2SD.add(new Entry((float) heightRecordList.get(i).Length, heightRecordList.get(i).SD2));
		}

		initSetData(mLineChart1, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 图表2 身高体重 2-5岁
	 * @param sex 性别 1 男孩，其他为女孩
	 */
	private void setChartHeightWeight2(int sex) {
		// Chart 2 of this tab puts the Height field of boy_5/girl_5 on X (65–120) and weight 4–32
		// on Y. Chart 3 is hidden for this tab, so no third setter exists.
		tvw_chart_hint2.setText("“注2-5岁年龄段采用测量身长体重”");
		Legend mLegend = mLineChart2.getLegend();
		mLegend.setEnabled(false);
		mLineChart2.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart2.getAxisLeft();
		YAxis rightYAxis = mLineChart2.getAxisRight();
		XAxis xAxis = mLineChart2.getXAxis();

		leftAxis.setAxisMaximum((float) 32);
		leftAxis.setAxisMinimum((float) 4);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(28);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 32);
		rightYAxis.setAxisMinimum((float) 4);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(28);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(120);
		xAxis.setAxisMinimum(65);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(55);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				// Same multiples-of-5 labelling as chart 1, over 55 slots from 65 to 120.
				if (value % 5 == 0) {
					return String.valueOf((int) value);
				}
				return "";

			}
		});

		List<HeightRecord> heightRecordList;
		if (sex == 1) {
			heightRecordList = heightWeightBean.boy_5;
		} else {
			heightRecordList = heightWeightBean.girl_5;

		}
		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		for (int i = 0; i < heightRecordList.size(); i++) {

			yVals_minus2SD.add(new Entry((float) heightRecordList.get(i).Height, heightRecordList.get(i).SD2neg));
			yVals_minus1SD.add(new Entry((float) heightRecordList.get(i).Height, heightRecordList.get(i).SD1neg));
			yVals_0SD.add(new Entry((float) heightRecordList.get(i).Height, heightRecordList.get(i).SD0));
			yVals_plus1SD.add(new Entry((float) heightRecordList.get(i).Height, heightRecordList.get(i).SD1));
			yVals_plus2SD.add(new Entry((float) heightRecordList.get(i).Height, heightRecordList.get(i).SD2));
		}

		initSetData(mLineChart2, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");
	}

	
	/**
	 * Loads the length/height–weight table. Its boy_2/girl_2 lists feed chart 1 and its
	 * boy_5/girl_5 lists feed chart 2.
	 */
	private void getChartHeightWeightData() {
		String height_weight_json = FileUtils.getFromAssets(getContext(), "grow_record_standard/height_weight.json");
		heightWeightBean = (HeightWeightBean) GsonSupport.IMPL.parseJson(height_weight_json, 
				new TypeToken<HeightWeightBean>() {
				}.getType());
	}

	/**
	 * 图表1 年龄头围 0-5岁
	 * 
	 * @param sex
	 */
	private void setChartAgeHead1(int sex) {

		// Head circumference uses a single chart, so the title is set to the full 0–5 range. The
		// whole daily list is plotted without subList, over 0–60 months on X and 30–55 on Y.
		tvw_chart_title1.setText("0-5岁 年龄段");
		tvw_chart_hint1.setText("“注0-5岁年龄段采用测量头围”");
		Legend mLegend = mLineChart1.getLegend();
		mLegend.setEnabled(false);
		mLineChart1.getDescription().setEnabled(false);

		YAxis leftAxis = mLineChart1.getAxisLeft();
		YAxis rightYAxis = mLineChart1.getAxisRight();
		XAxis xAxis = mLineChart1.getXAxis();

		leftAxis.setAxisMaximum((float) 55);
		leftAxis.setAxisMinimum((float) 30);
		leftAxis.setDrawGridLines(true);
		leftAxis.setLabelCount(25);
		leftAxis.setGranularity(1);
		leftAxis.setGranularityEnabled(true);
		leftAxis.setTextColor(Color.rgb(150, 150, 150));
		leftAxis.setTextSize(5f);

		rightYAxis.setAxisMaximum((float) 55);
		rightYAxis.setAxisMinimum((float) 30);
		rightYAxis.setDrawGridLines(false);
		rightYAxis.setLabelCount(25);
		rightYAxis.setGranularity(1);
		rightYAxis.setTextColor(Color.rgb(150, 150, 150));
		rightYAxis.setTextSize(5f);

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setGranularity(1);
		xAxis.setAxisMaximum(60);
		xAxis.setAxisMinimum(0);
		xAxis.setGridColor(Color.rgb(168, 168, 168));
		xAxis.setLabelCount(25);
		xAxis.setTextColor(Color.rgb(150, 150, 150));
		xAxis.setTextSize(5f);
		xAxis.setGranularityEnabled(true);
		// Even months and whole years only: 2 → "2", 3 → "", 12 → "1年", 48 → "4年".
		xAxis.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value) {

				if (value == 0 || value % 12 != 0) {
					int temp = (int) (value % 12);
					if (temp % 2 == 0) {
						return String.valueOf(temp);
					} else {
						return "";
					}
				}
				return String.valueOf((int) (value / 12)) + "年";
			}

		});

		List<DayRecord> headRecordList;
		if (sex == 1) {
			headRecordList = ageHeadBean.boy_5;
		} else {
			headRecordList = ageHeadBean.girl_5;
		}

		List<Entry> yVals_minus2SD = new ArrayList<>();
		List<Entry> yVals_minus1SD = new ArrayList<>();
		List<Entry> yVals_0SD = new ArrayList<>();
		List<Entry> yVals_plus1SD = new ArrayList<>();
		List<Entry> yVals_plus2SD = new ArrayList<>();

		// Same Day-to-month conversion as the other daily charts, over the full list, so the
		// marker can look up any row from 0 upward by day count.
		for (int i = 0; i < headRecordList.size(); i++) {
			yVals_minus2SD
					.add(new Entry((float) ((headRecordList.get(i).Day) / 30.4375), (float) headRecordList.get(i).SD2neg));
			yVals_minus1SD
					.add(new Entry((float) ((headRecordList.get(i).Day) / 30.4375), (float) headRecordList.get(i).SD1neg));
			yVals_0SD.add(new Entry((float) ((headRecordList.get(i).Day) / 30.4375), (float) headRecordList.get(i).SD0));
			yVals_plus1SD.add(new Entry((float) ((headRecordList.get(i).Day) / 30.4375), (float) headRecordList.get(i).SD1));
			yVals_plus2SD.add(new Entry((float) ((headRecordList.get(i).Day) / 30.4375), (float) headRecordList.get(i).SD2));
		}

		initSetData(mLineChart1, yVals_minus2SD, yVals_minus1SD, yVals_0SD, yVals_plus1SD, yVals_plus2SD, "");

	}

	/**
	 * 获得图表的 头围 数据
	 */

	private void getChartAgeHeadData() {
		// Parsed as AgeHeightBean, so ageHeadBean exposes the daily boy_5/girl_5 lists that chart
		// 1 and the marker read for this tab.
		String child_json = FileUtils.getFromAssets(getContext(), "grow_record_standard/age_head.json");
		ageHeadBean = (AgeHeightBean) GsonSupport.IMPL.parseJson(child_json,
				new TypeToken<AgeHeightBean>() {
				}.getType());
	}

	
	/**
	 * 按所选孩子的性别绘制标准曲线，并加入孩子的成长记录曲线
	 * 
	 * @param growChildDataBean
	 * @param mPosition
	 */
	public void setData(GrowChildDataBean growChildDataBean, int mPosition) {

		// Requires mPosition to be a valid index into growChildDataBean.list and onViewCreated to
		// have loaded the table for tab i already. The standard curves are rebuilt first because
		// each rebuild replaces the chart's LineData; adding the user line earlier would lose it.
		sexSwitch(growChildDataBean.list.get(mPosition).sex);
		
		GrowChildDataBean.GrowChild mData = growChildDataBean.list.get(mPosition);

		// Each chart gets its own marker, because setChartView binds a marker to one chart, whose
		// width the marker uses to choose a side. All three markers receive the same child and the
		// tab index i, not mPosition.
		XYMarkerView mv1 = new XYMarkerView(getContext(), R.layout.marker_view_grow, mData, i);
		mv1.setChartView(mLineChart1);
		mLineChart1.setMarker(mv1);

		XYMarkerView mv2 = new XYMarkerView(getContext(), R.layout.marker_view_grow, mData, i);
		mv2.setChartView(mLineChart2);
		mLineChart2.setMarker(mv2);

		XYMarkerView mv3 = new XYMarkerView(getContext(), R.layout.marker_view_grow, mData, i);
		mv3.setChartView(mLineChart3);
		mLineChart3.setMarker(mv3);

		ArrayList<Entry> mLineEntryValues1 = new ArrayList<Entry>();
		ArrayList<Entry> mLineEntryValues2 = new ArrayList<Entry>();
		ArrayList<Entry> mLineEntryValues3 = new ArrayList<Entry>();
		// Fills the three lists from the child's growth records. A list stays empty when no record
		// falls in that chart's age band.
		clearData(mData, mLineEntryValues1, mLineEntryValues2, mLineEntryValues3);

		// Charts that sexSwitch never filled are skipped: chart 3 on tab 3, and charts 2 and 3 on
		// tab 4. Index 5 is the slot after the five standard lines, so removing it before adding
		// keeps at most one user line: with 6 sets, set 5 is dropped and the new one takes its
		// place.
		if (mLineChart1.getLineData() != null) {
			if(mLineChart1.getLineData().getDataSets().size()>5){
				mLineChart1.getLineData().removeDataSet(5);
			}
			// invalidate makes the chart redraw with the appended set.
			mLineChart1.getLineData().addDataSet(setDataSet(mLineEntryValues1, "#01c7dc", ""));
			mLineChart1.invalidate();
		}

		if (mLineChart2.getLineData() != null) {
			if(mLineChart2.getLineData().getDataSets().size()>5){
				mLineChart2.getLineData().removeDataSet(5);
			}
			mLineChart2.getLineData()
				.addDataSet(setDataSet(mLineEntryValues2, "#01c7dc", ""));
			mLineChart2.invalidate();
		}

		if (mLineChart3.getLineData() != null) {
			if(mLineChart3.getLineData().getDataSets().size()>5){
				mLineChart3.getLineData().removeDataSet(5);
			}
			mLineChart3.getLineData().addDataSet(setDataSet(mLineEntryValues3, "#01c7dc", ""));
			mLineChart3.invalidate();
		}
	}

	
	/**
	 * 按年龄段把成长记录填入各图表的用户数据，超出坐标范围的值取边界值
	 * 
	 * @param mData
	 */
	private void clearData(GrowChildDataBean.GrowChild mData, List<Entry> mLineEntryValues,
			List<Entry> mLineEntryValues2, List<Entry> mLineEntryValues3) {


		// Turns each growth record into a point on the chart whose age band contains it. The value
		// is clamped to that chart's range, so out-of-range readings still show at the edge. Each
		// entry stores its record index m as data, which XYMarkerView.refreshContent uses to find
		// the record again.
		for (int m = 0; m < mData.growth_record.size(); m++) {
			GrowthRecord record = mData.growth_record.get(m);

			// The divisions below treat this difference as seconds, so both timestamps must use
			// that unit. Records at or before the birthday are dropped, so no point has zero or
			// negative age.
			float offsetDay = record.add_time - mData.birthday;
			if (offsetDay <= 0) {
				continue;
			}

			// Kept as a float rather than truncated: 400 × 86400 seconds gives day 400 and X = 400
			// / 30.4375 ≈ 13.14 months.
			float day = offsetDay / 60 / 60 / 24;
			float length;
			float weight;
			// Day limits 731 and 1857 match the subList split between charts 1 and 2. A record
			// beyond the last band's limit produces no point on any chart.
			switch (i) {
			case 0:
				// 0-2岁
				if (day < 731) {
					// Length under 44 becomes 44 and over 99 becomes 99, e.g. 30 → 44, 120 → 99.
					length = record.length;
					if ((length < 44)) {
						length = 44;
					} else if ((length > 99)) {
						length = 99;
					}
					mLineEntryValues.add(new Entry((float) (day / 30.4375), length, m));
				} else if (day < 1857) {
					// 2-5岁
					length = record.length;
					
					// Chart 2 band for days 731..1856: 76–125.
					if ((length < 76)) {
						length = 76;
					} else if ((length > 125)) {
						length = 125;
					}
					mLineEntryValues2.add(new Entry((float) (day / 30.4375), length, m));

				} else if (day < 6940) {
					// 5-19岁
					length = record.length;
					// Chart 3 band for days 1857..6939: 90–200. 6940 / 30.4375 ≈ 228.01, the
					// chart's last month, so the age limit matches the X axis.
					if ((length < 90)) {
						length = 90;
					} else if ((length > 200)) {
						length = 200;
					}
					mLineEntryValues3.add(new Entry((float) (day / 30.4375), length, m));

				}
				break;
			case 1:
				
				// Weight uses 3713 days as the limit for chart 3; 3713 / 30.4375 ≈ 121.99 months,
				// next to that chart's 120-month axis end. Chart 1 clamps to 1–18.
				if (day < 731) {
					weight = record.weight;
					if ((weight < 1)) {
						weight = 1;
					} else if ((weight > 18)) {
						weight = 18;
					}
					
					
					mLineEntryValues.add(new Entry((float) (day / 30.4375), weight, m));
				} else if (day < 1857) {
					// 2-5岁
					weight = record.weight;
					// Chart 2 band for days 731..1856: 7–30.
					if ((weight < 7)) {
						weight = 7;
					} else if ((weight > 30)) {
						weight = 30;
					}
					
					
					mLineEntryValues2.add(new Entry((float) (day / 30.4375), weight, m));

				} else if (day < 3713) {
					// 5-10岁
					weight = record.weight;
					// Chart 3 band for days 1857..3712: 10–60.
					if ((weight < 10)) {
						weight = 10;
					} else if ((weight > 60)) {
						weight = 60;
					}
				
					mLineEntryValues3.add(new Entry((float) (day / 30.4375), weight, m));

				}
				break;
			case 2:
				// 0-2岁
				if (day < 731) {
					// BMI is read from the record as stored; it is not computed here from length
					// and weight. Chart 1 clamps it to 9–23.
					float bmi = record.bmi;
					if ((bmi < 9)) {
						bmi = 9;
					} else if ((bmi > 23)) {
						bmi = 23;
					}
					mLineEntryValues.add(new Entry((float) (day / 30.4375), bmi, m));
				} else if (day < 1857) {
					// 2-5岁
					float bmi = record.bmi;
					// Chart 2 clamps BMI to 11–22 for days 731..1856.
					if ((bmi < 11)) {
						bmi = 11;
					} else if ((bmi > 22)) {
						bmi = 22;
					}
					mLineEntryValues2.add(new Entry((float) (day / 30.4375), bmi, m));
				} else if (day < 6940) {
					// 5-19岁
					float bmi = record.bmi;
					// Chart 3 clamps BMI to 10–32 for days 1857..6939.
					if ((bmi < 10)) {
						bmi = 10;
					} else if ((bmi > 32)) {
						bmi = 32;
					}
					mLineEntryValues3.add(new Entry((float) (day / 30.4375), bmi, m));
				}
				break;
			case 3:
				// This tab places points by the record's length on X and weight on Y. Age only
				// decides which chart receives the point, and records of 1857 days or more are
				// left out.
				if (day < 731) {
					float temp_y1 = record.weight;
					float temp_x1 = record.length;

					if ((temp_y1 < 1)) {
						temp_y1 = 1;
					} else if ((temp_y1 > 25)) {
						temp_y1 = 25;
					}
					if ((temp_x1 < 45)) {
						temp_x1 = 45;
					} else if ((temp_x1 > 110)) {
						temp_x1 = 110;
					}
					// Both coordinates are clamped, weight into 1–25 and length into 45–110,
					// matching chart 1's axis ranges.
					mLineEntryValues.add(new Entry(temp_x1, temp_y1, m));
				} else if (day < 1857) {
					float temp_y2 = record.weight;
					float temp_x2 = record.length;
					if ((temp_y2 < 4)) {
						temp_y2 = 4;
					} else if ((temp_y2 > 32)) {
						temp_y2 = 32;
					}
					if ((temp_x2 < 65)) {
						temp_x2 = 65;
					} else if ((temp_x2 > 120)) {
						temp_x2 = 120;
					}
					// Chart 2 clamps weight to 4–32 and length to 65–120, and its X is the
					// record's length plotted against the table's Height axis.
					mLineEntryValues2.add(new Entry(temp_x2, temp_y2, m));
				}
				break;
			case 4:

				// Head circumference has one chart covering days 1..1856, with values clamped to
				// 30–55.
				if (day < 1857) {
					float headSize = record.head_circumference;
					if ((headSize < 30)) {
						headSize = 30;
					} else if ((headSize > 55)) {
						headSize = 55;
					}
					mLineEntryValues.add(new Entry((float) (day / 30.4375), headSize, m));
				}
				break;
			default:
				break;
			}
		}

	}


	
	/**
	 * 图表初始化设置
	 * 
	 * 
	 * @param mLineChart
	 * @param yVals_minus2SD
	 * @param yVals_minus1SD
	 * @param yVals_0SD
	 * @param yVals_plus1SD
	 * @param yVals_plus2SD
	 * @param data_text
	 *            中位线标签
	 */
	private void initSetData(LineChart mLineChart, List<Entry> yVals_minus2SD, List<Entry> yVals_minus1SD,
			List<Entry> yVals_0SD, List<Entry> yVals_plus1SD, List<Entry> yVals_plus2SD, String data_text) {

		// Wraps the five bands in the order −2SD, −1SD, median, +1SD, +2SD into one LineData that
		// replaces whatever the chart held. Dataset indices 0–4 are therefore fixed, and the user
		// line setData adds always becomes index 5. Each matching pair shares a colour so the
		// bands read symmetrically. data_text labels only the median, and every caller here passes
		// an empty string.
		LineDataSet line_minus_2DS = setLineDataSet(yVals_minus2SD, "#424242",null);
		LineDataSet line_minus_1DS = setLineDataSet(yVals_minus1SD, "#d72356",null);
		LineDataSet line_0DS = setLineDataSet(yVals_0SD, "#318b72", data_text);
		LineDataSet line_plus_1DS = setLineDataSet(yVals_plus1SD, "#d72356",null);
		LineDataSet line_plus_2DS = setLineDataSet(yVals_plus2SD, "#424242",null);

		LineData lineData = new LineData(line_minus_2DS, line_minus_1DS, line_0DS, line_plus_1DS, line_plus_2DS);
		mLineChart.setData(lineData);
		mLineChart.invalidate();
	}

	/**
	 * 标准值
	 * 
	 * @param yVals_minus2SD
	 * @param color
	 * @return
	 */
	private LineDataSet setLineDataSet(List<Entry> yVals_minus2SD, String color,String label) {
		// Standard curves are smooth dashed lines with no circles or values. Highlighting is off
		// so taps never select them, which keeps the marker from opening on a reference point; the
		// marker expects an Integer record index in the entry data.
		LineDataSet lineDataSet = new LineDataSet(yVals_minus2SD, label);
		lineDataSet.setColor(Color.parseColor(color));
		lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		lineDataSet.enableDashedLine(10f, 5f, 0f);
		lineDataSet.setDrawValues(false);
		lineDataSet.setDrawCircles(false);
		lineDataSet.setHighlightEnabled(false);
		return lineDataSet;
	}

	/**
	 * 设置用户数据
	 * 
	 * @param mLineEntryValues
	 *            用户数据
	 * @param color
	 * @return
	 */
	private LineDataSet setDataSet(List<Entry> mLineEntryValues, String color, String mLabel) {
		// The user line is solid, with circles and values drawn at each point. Highlighting keeps
		// the library default, so tapping a point opens the chart's XYMarkerView.
		int mColor = Color.parseColor(color); // 用户线条颜色
		LineDataSet lineDataSet = new LineDataSet(mLineEntryValues, mLabel);

		lineDataSet.setDrawValues(true); // 是否显示文字
		lineDataSet.setColor(mColor);
		lineDataSet.setCircleColor(mColor);
		lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
		lineDataSet.setDrawCircleHole(false);
		return lineDataSet;
	}

	/**
	 * An inner, non-static class, so refreshContent can read the fragment's bean fields directly.
	 * It only works on entries that carry a growth_record index as data, which in this fragment
	 * are the user-line entries.
	 */
	class XYMarkerView extends MarkerView {

		/**
		 * mPosition receives the tab index i, so the switch in refreshContent picks the same
		 * metric and table the fragment loaded.
		 */
		public XYMarkerView(Context context, int layoutResource, GrowChildDataBean.GrowChild data, int i) {
			super(context, layoutResource);
			this.data = data;
			this.mPosition = i;
		}

		/**
		 * Field initializers run after super(context, layoutResource) has inflated the layout, so
		 * findViewById here finds the text view from marker_view_grow.
		 */
		private TextView tvContent = (TextView) findViewById(R.id.tv_content);
		private GrowChildDataBean.GrowChild data;
		private int mPosition;

		@Override
		public void refreshContent(Entry e, Highlight highlight) {
			// Finds the tapped record through the index from clearData, then compares the raw
			// measurement with the −2SD and +2SD values of the reference row for the child's age
			// and sex. The text shows the unclamped value, so a point drawn at an axis edge still
			// reports what was recorded.
			GrowthRecord record = data.growth_record.get((Integer) e.getData());
			long offsetDate = record.add_time - data.birthday;
			// Integer division truncates to whole days, e.g. 129600 seconds (1.5 days) → 1, which
			// is then used as the row index in the daily list. Non-positive differences do not
			// reach here, because clearData skips those records.
			if (offsetDate > 0) {
				offsetDate /= 60 * 60 * 24;
			}
			// Any exception, such as an index beyond a table, is caught and ignored. setText is
			// then not reached, so the label keeps the text from the previous refresh.
			try {
				String text = "";
				switch (mPosition) {
				case 0:// 年龄身高
					float currentLength = record.length;
					// Daily rows are indexed by the day count itself, so the daily list must hold
					// day d at index d. The 731 and 1857 limits match the ones clearData used to
					// place the point.
					if (offsetDate < 731) {
						DayRecord dayRecord;
						if (data.sex == 1) {
							dayRecord = ageHeightBean.boy_5.get((int) offsetDate);
						} else {
							dayRecord = ageHeightBean.girl_5.get((int) offsetDate);
						}
						if (currentLength < dayRecord.SD2neg) {
							text = "身长比同龄人发育缓慢哦，建议去医院检查有无特殊原因。";
						} else if (currentLength > dayRecord.SD2) {
							text = "咦，身长异于常人，建议去医院检查有无特殊原因。";
						} else {
							text = "哇喔，身长发育良好，继续保持！";
						}
					} else if (offsetDate < 1857) {
						DayRecord dayRecord;

						if (data.sex == 1) {
							dayRecord = ageHeightBean.boy_5.get((int) offsetDate);
						} else {
							dayRecord = ageHeightBean.girl_5.get((int) offsetDate);
						}
						if (currentLength < dayRecord.SD2neg) {
							text = "身高比同龄人发育缓慢哦，建议去医院检查有无特殊原因。";
						} else if (currentLength > dayRecord.SD2) {
							text = "咦，身高异于常人，建议去医院检查有无特殊原因。";
						} else {
							text = "哇喔，身高发育良好，继续保持！";
						}
					} else if (offsetDate < 6940) {
						MonthRecord monthRecord;
						// Monthly rows are indexed from month 61: 2000 days → 2000 / 30.4375 ≈
						// 65.7 → month 65 → index 4.
						int month = (int) (offsetDate / 30.4375);
						if (data.sex == 1) {
							monthRecord = ageHeightBean.boy_19.get(month - 61);
						} else {
							monthRecord = ageHeightBean.girl_19.get(month - 61);
						}
						if (currentLength < monthRecord.SD2neg) {
							text = "身高比同龄人发育缓慢哦，建议去医院检查有无特殊原因。";
						} else if (currentLength > monthRecord.SD2) {
							text = "咦，身高异于常人，建议去医院检查有无特殊原因。";
						} else {
							text = "哇喔，身高发育良好，继续保持！";
						}
					}
					// Shows the value, two spaces and the verdict. If no age band matched, the
					// verdict is the empty string and only the value appears.
					tvContent.setText(currentLength + "  " + text);
					break;
				case 1:// 年龄体重
					float weight = record.weight;

					if (offsetDate < 731) {
						DayRecord dayRecord;
						if (data.sex == 1) {
							dayRecord = ageWeightBean.boy_5.get((int) offsetDate);
						} else {
							dayRecord = ageWeightBean.girl_5.get((int) offsetDate);
						}
						if (weight < dayRecord.SD2neg) {
							text = "体重比同龄人轻哦，快找营养师了解下消瘦原因！";
						} else if (weight > dayRecord.SD2) {

							text = "哎呀，超重啦，快找营养师了解下超重原因！";
						} else {
							text = "哇喔，体重在健康范围内，继续保持！";
						}
					} else if (offsetDate < 1857) {
						DayRecord dayRecord;
						if (data.sex == 1) {
							dayRecord = ageWeightBean.boy_5.get((int) offsetDate);
						} else {
							dayRecord = ageWeightBean.girl_5.get((int) offsetDate);
						}
						if (weight < dayRecord.SD2neg) {
							text = "体重比同龄人轻哦，快找营养师了解下消瘦原因！";
						} else if (weight > dayRecord.SD2) {
							text = "哎呀，超重啦，快找营养师了解下超重原因！";
						} else {
							text = "哇喔，体重在健康范围内，继续保持！";
						}
					} else if (offsetDate < 3713) {
						MonthRecord monthRecord;
						// The 5–10 year weight list uses the same month-minus-61 offset as the
						// height list.
						int month = (int) (offsetDate / 30.4375);
						if (data.sex == 1) {
							monthRecord = ageWeightBean.boy_10.get(month - 61);
						} else {
							monthRecord = ageWeightBean.girl_10.get(month - 61);
						}
						if (weight < monthRecord.SD2neg) {
							text = "体重比同龄人轻哦，快找营养师了解下消瘦原因！";
						} else if (weight > monthRecord.SD2) {
							text = "哎呀，超重啦，快找营养师了解下超重原因！";
						} else {
							text = "哇喔，体重在健康范围内，继续保持！";
						}

					}
					tvContent.setText(weight + "  " + text);
					break;
				// The BMI and length–weight markers show only the recorded value, with no
				// comparison against the table.
				case 2:// 年龄BMI
					float bmi = record.bmi;
					tvContent.setText(bmi + "");
					break;
				case 3: //身高+体重
					float shownWeight = record.weight;
					tvContent.setText(shownWeight + "");
					break;
				case 4:// 年龄+头围
					float head = record.head_circumference;
					// Head circumference has a single daily band. Values below −2SD and above +2SD
					// get the same message.
					if (offsetDate < 1857) {
						DayRecord dayRecord;
						if (data.sex == 1) {
							dayRecord = ageHeadBean.boy_5.get((int) offsetDate);
						} else {
							dayRecord = ageHeadBean.girl_5.get((int) offsetDate);
						}
						if (head < dayRecord.SD2neg || head > dayRecord.SD2) {
							text = "头围不达标哦，建议尽快就诊";
						} else {
							text = "头围发育正常哦，不用担心！";
						}
					}

					tvContent.setText(head + "  " + text);
					break;
				default:
					break;
				}

			} catch (Exception e2) {
			}
			// Called after the text changes so the library can measure and lay out the marker view
			// at its new size.
			super.refreshContent(e, highlight);
		}

		@Override
		public MPPointF getOffset() {
			// Default placement is centred horizontally and directly above the point.
			// getOffsetForDrawingAtPoint starts from this object and then overwrites both
			// coordinates.
			return new MPPointF(-(getWidth() / 2), -getHeight());
		}

		@Override
		public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

			// Decides where the box goes relative to the point. Vertically, a point within height
			// + ARROW_SIZE of the top puts the box 40 px below it; otherwise the box sits above
			// with a 5 px extra margin. Horizontally, near the right edge the box is
			// right-aligned, past the first half-width it is centred, and otherwise it starts at
			// the point: for a 200 px box on a 1000 px chart, posX 50 → 0, 500 → −100, 900 → −200.
			MPPointF offset = getOffset();
			Chart chart = getChartView();

			float width = getWidth();
			float height = getHeight();
			float point_margin = 5;

			if (posY <= height + ARROW_SIZE) {
				offset.y = ARROW_SIZE;
			} else {
				offset.y = -height - ARROW_SIZE - point_margin;
			}

			if (posX > chart.getWidth() - width) {
				offset.x = -width;
			} else {
				offset.x = 0f;
				float f_center = width / 2;
				if (posX > f_center) {
					offset.x = -f_center;
				}
			}

			return offset;
		}

		@Override
		public void draw(Canvas canvas, float posX, float posY) {

			// Both paints are created on every draw. The fill colour comes from the app's
			// base_blue resource, and the outline is white.
			Paint paint = new Paint();
			paint.setStrokeWidth(STOKE_WIDTH);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setColor(Color.WHITE);

			Paint paint_fill = new Paint();
			paint_fill.setStyle(Paint.Style.FILL);
			paint_fill.setColor(getResources().getColor(R.color.base_blue));

			Chart chart = getChartView();
			float width = getWidth();
			float height = getHeight();


			// Uses the same offset, and the same three-way horizontal choice as the path below, so
			// the arrow sits where the box was placed.
			MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

			int saveId = canvas.save();
			// translate to the correct position and draw
			Path path = new Path();

			// Box below the point: the path starts at the box's top-left and puts a notch on the
			// top edge whose tip is 30 px above that edge. With offset.y = 40, the tip lands 10 px
			// below the point.
			if (posY <= height + ARROW_SIZE) {
				path = new Path();
				path.moveTo(0, 0);

				// The arrow sits at the right corner when the box is right-aligned, at the middle
				// when centred and at the left corner otherwise. After the offset, the tip's X
				// equals posX in each case, e.g. tip at width with offset −width.
				if (posX > chart.getWidth() - width) {
					path.lineTo(width - ARROW_SIZE, 0);
					path.lineTo(width, -30);
					path.lineTo(width, 0);
				} else {
					float f_center = width / 2;
					if (posX > f_center) {
						path.lineTo(f_center - 20, 0);
						path.lineTo(f_center, -30);
						path.lineTo(f_center + 20, 0);
					} else {
						path.lineTo(0, -30);
						path.lineTo(ARROW_SIZE, 0);
					}
				}
				path.lineTo(width + 0, 0);
				path.lineTo(width + 0, height + 0);
				path.lineTo(0, height + 0);
				path.lineTo(0, 0);

				// Moves the path from box coordinates to canvas coordinates at the chosen offset.
				path.offset(offset.x + posX, offset.y + posY);
				
			} else {
				// Box above the point: the notch is on the bottom edge with its tip ARROW_SIZE −
				// CIRCLE_OFFSET = 30 px below the box. The box bottom sits 45 px above the point,
				// so the tip ends 15 px above it.
				path = new Path();
				path.moveTo(0, 0);
				path.lineTo(width + 0, 0);
				path.lineTo(width + 0, height + 0);

				if (posX > chart.getWidth() - width) {
					path.lineTo(width, height + ARROW_SIZE - CIRCLE_OFFSET);
					path.lineTo(width - ARROW_SIZE , height + 0);
					path.lineTo(0 , height + 0);
				} else {
					float f_center = width / 2;
					if (posX > f_center) {

						path.lineTo(f_center + 20 , height + 0);
						path.lineTo(f_center , height + ARROW_SIZE - CIRCLE_OFFSET);
						path.lineTo(f_center - 20, height + 0);
						path.lineTo(0, height + 0);
					} else {
						path.lineTo(ARROW_SIZE , height + 0);
						path.lineTo(0, height + ARROW_SIZE - CIRCLE_OFFSET);
						path.lineTo(0, height + 0);
					}
				}
				path.lineTo(0, 0);

				path.offset(offset.x + posX, offset.y + posY);
			}

			// Fill first, then the white outline on top, so the border is not covered by the fill.
			canvas.drawPath(path, paint_fill);// 填充颜色
			canvas.drawPath(path, paint);// 绘制边框
			// Translates to the box's top-left so the inflated layout, drawn by the View's own
			// draw, fills the box. restoreToCount undoes the translation before the chart draws
			// anything else.
			canvas.translate(posX + offset.x, posY + offset.y);
			draw(canvas);
			canvas.restoreToCount(saveId);
		}

	}

	/**
	 * Returns null unless this fragment was created for tab 0, since only getChartAgeHeightData
	 * fills it.
	 */
	public AgeHeightBean getAgeHeightBean(){
		return ageHeightBean;
	}
	/**
	 * Returns null unless this fragment was created for tab 4, since only getChartAgeHeadData
	 * fills it.
	 */
	public AgeHeightBean getAgeHeadBean(){
		return ageHeadBean;
	}
	
	/**
	 * Returns null unless this fragment was created for tab 1, since only getChartAgeWeightData
	 * fills it.
	 */
	public AgeWeightBean getAgeWeightBean(){
		return ageWeightBean;
	}
	

}
