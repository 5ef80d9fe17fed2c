/*
 * Builds and stores daily basal-rate lines as segments on a minute-based LinkedTimeHelper.
 * loadBasisSettingsHelper parses the stored settings through createHelper, which seeds one
 * full-day segment and inserts each entry. updateDayRateLine merges today's stored line onto those
 * settings and saves the result. breedDayRateLine walks backward day by day, saving lines for days
 * that have none. The remaining methods convert lists to JSON, sum totals, copy lists and find a
 * padded maximum.
 */
package so.ttq.helper;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.FileCatalog;
import so.ttq.analysis.array.RateSettingsParser;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;

/**
 * helper for 基础率设置
 */

public class BasisRateHelper {

	/**
	 * 更新当天的每日基础率曲线
	 */
	public static void updateDayRateLine(Context context,int plan) {

		long nowTime = System.currentTimeMillis();
		long dayId = TDateUtil.formatyyyyMMdd(nowTime);
		double nowMinutes = TDateUtil.timestampToOneDayMinute(nowTime);

		LinkedTimeHelper<TimeLinked> linkedHelper = loadBasisSettingsHelper();
		// A segment from minute 0 to the current minute is inserted into the settings before
		// today's recorded entries are layered on.
		linkedHelper.insert(new RateBean(0,(int)nowMinutes));

		CoreEngine coreEngine = TTQDBCoreEngine.getInstance();
		LinkedTimeHelper<TimeLinked> rateEntrysHelper = coreEngine.loadRateEntrysHelper(dayId);
		// Today's stored line gets a segment from the current minute to the end of the day. Every
		// element of its list except the final one is then copied into the settings helper.
		rateEntrysHelper.insert(new RateBean((int)nowMinutes, LinkedTimeHelperImp.Type.M.max()));
		List<TimeLinked> list = rateEntrysHelper.list();

		int length = list.size()-1;
		for (int i = 0; i < length; i++) {
			linkedHelper.insert(list.get(i));
		}
		updateDayRateLine(context,dayId, nowTime,plan, linkedHelper);
	}

	public static void updateDayRateLine(Context context,long dayId, long time,int plan, LinkedTimeHelper<TimeLinked> newRateEntrysHelper) {
		ArrayList<RateEntry> rateList = new ArrayList<>();
		// The output list is filled by reference with the helper's elements. The saved line
		// carries the given dayId, time and plan.
		formatList(newRateEntrysHelper.list(), rateList);

		DayRateLineBean dayRateLine = new DayRateLineBean(dayId,rateList);
		dayRateLine.time = time;
		dayRateLine.plan = plan;
		TTQDBCoreEngine.getInstance().saveOffLineDayRateLine(dayRateLine);
	}

	public static <E extends RateEntry>String formatJson(List<E> list) {
		JSONArray array = new JSONArray();
		JSONObject obj = null;
		int length = list.size();
		for (int i = 0; i < length; i++) {
			RateEntry baseRate = list.get(i);
			obj = new JSONObject();
			try {
				// Begin and end are multiplied by 60, so 90 becomes 5400. An entry whose put
				// throws is printed and left out of the array.
				obj.put("start_time", baseRate.beginTime * 60);
				obj.put("end_time", baseRate.endTime * 60);
				obj.put("base_rate", baseRate.value);
				array.put(obj);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return array.toString();
	}


	public static double calculateTotal(List<TimeLinked> list) {
		// The raw sum is passed to DataFormatUtils with 2 as the fraction argument.
		return DataFormatUtils.saveGiveFraction(calculateTotalNo(list), 2);
	}

	public static double calculateTotalNo(List<TimeLinked> list) {
		int length = list.size();
		double temp;
		TimeLinked one;
		double total = 0.0;
		for (int i = 0; i < length; i++) {
			one = list.get(i);
			// Elements that are not RateEntry add nothing, so an empty list or a list without rate
			// entries returns 0.0.
			if (one instanceof RateEntry) {
				RateEntry rateEntry = (RateEntry) one;
				temp = rateEntry.total();
				total += temp;
			}
		}
		return total;

	}


	/**
	 * 加载基线配置   配置为空时抛出异常
	 *
	 * @return
	 */
	public static LinkedTimeHelper<TimeLinked> loadBasisSettingsHelper() {

		String ratesettings = Config.User.loadRateSettings();
		// Empty or null settings throw NullPointerException. The message records whether
		// bateSettings.json exists under the owner info path.
		if(TextUtils.isEmpty(ratesettings)){
			//空则假设错误
			File fileTemp = new File(FileCatalog.Databases.Owner.createInfoPath(),"bateSettings.json");
			throw new NullPointerException("基础率获取为空，file exist="+fileTemp.exists());
		}
		List<RateBean> parse = new RateSettingsParser().parse(ratesettings);
		return createHelper(new ArrayList(parse));
	}

	public static LinkedTimeHelper<TimeLinked> createHelper(List<? extends TimeLinked> rateEntrys) {

		// Seeded with one segment spanning minute 0 to the type's maximum. Entries are then
		// inserted in list order.
		LinkedTimeHelper<TimeLinked> helper = LinkedTimeHelperImp.newInstance(LinkedTimeHelperImp.Type.M)
				.init( new RateBean(0,LinkedTimeHelperImp.Type.M.max()) );

		int length = rateEntrys.size();
		for (int i = 0; i < length; i++) {
			helper.insert(rateEntrys.get(i));
		}
		return helper;
	}


	/**
	 * 迭代出每日基础信息
	 *
	 * @param coreEngine
	 * @param basisSettingRateEntrys
	 * @param nowCalendar
	 * @param overDayId
	 */
	public static void breedDayRateLine(CoreEngine coreEngine,
										List<RateEntry> basisSettingRateEntrys,int basisSettingPlan,
										Calendar nowCalendar, long overDayId) {
		long dayId = TDateUtil.formatType0301ToInteger(nowCalendar);
		// The overDayId day itself is still processed, because only days strictly earlier stop the
		// walk.
		if (dayId < overDayId) return;

		DayRateLineBean dayRateLine = coreEngine.loadFullDayRateLineDayId(dayId);
		// An existing full line ends the walk, so earlier days are left as they are.
		if (dayRateLine != null){
			return;
		}

		LogManager.d("BasisRateSetting","开始补充离线日线-->"+dayId);

		DayRateLineBean dr;
		// Plan 1 copies the given entries into the line. Any other plan uses
		// DayRateLineBean.defualt.
		if (basisSettingPlan==1){
			dr = new DayRateLineBean(dayId,basisSettingRateEntrys);
		}else{
			dr=DayRateLineBean.defualt(basisSettingPlan);
		}
		dr.time = nowCalendar.getTimeInMillis();
		//TODO 不要用basisSettingPlan 变量 记录
		dr.plan = basisSettingPlan;
		coreEngine.saveOffLineDayRateLine(dr);
		// Mutates the caller's calendar. If three days in a row lack a line and the fourth has
		// one, three lines are saved and the calendar ends three days earlier. Each saved day adds
		// one level of recursion.
		nowCalendar.add(Calendar.DAY_OF_YEAR, -1);
		breedDayRateLine(coreEngine, basisSettingRateEntrys,basisSettingPlan, nowCalendar, overDayId);
	}


	/**
	 * 将集合内数据转换到输出集合
	 *
	 * @param data
	 * @param outPut
	 */
	public static void formatList(List<TimeLinked> data, List outPut) {
		// When either list is null the method returns without clearing the output.
		if (data == null || outPut == null) return;
		outPut.clear();
		// 请注意入参第二个list的类型是否和第一个输入参数相同 否则会产生ClassCastException
		int length = data.size();

		for (int i = 0; i < length; i++) {
			outPut.add(data.get(i));
		}
	}


	/**
	 * 查询列表内的最大基础率数值
	 * @param basisSettingRateEntrys
	 * @return
	 */
	public static float findMaxRateByList(List<RateBean> basisSettingRateEntrys){
		// Compares by value sign. The list must be non-empty, since Collections.max throws on an
		// empty collection.
		RateBean max = Collections.max(basisSettingRateEntrys, new Comparator<RateBean>() {

			@Override
			public int compare(RateBean lhs, RateBean rhs) {
				double d =lhs.value - rhs.value;
				if (d>0) return 1;
				else if (d<0) return -1;
				else return 0;
			}
		});
		// Converts the double through its string form to a float.
		float maxValue = Float.valueOf(String.valueOf(max.value));
		// Exactly 3.3 is returned unchanged; any other maximum gets 0.2 added, so 1.5 becomes 1.7.
		return maxValue == 3.3f? maxValue :maxValue + 0.2f;
	}
}
