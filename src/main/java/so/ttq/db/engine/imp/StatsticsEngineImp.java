/*
 * Computes blood sugar and insulin statistics for days and home-screen periods through the
 * injected statistic helpers, and stores them in three tables through one DAO. Each table is
 * written as an upsert: the code checks whether a row with the key exists, then updates it or
 * inserts it. The batch methods loop over day ids inside one DAO transaction and report progress
 * after each day. The load methods read rows back using the same column names that the matching
 * fill overload writes. A day's basal total is built by merging temporary rate changes into that
 * day's stored rate line before summing.
 */
package so.ttq.db.engine.imp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseEngine;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import so.ttq.Config;
import so.ttq.db.dao.StatsticsDao;
import so.ttq.db.dao.imp.StatsticsDaoImp;
import so.ttq.db.engine.Callback;
import so.ttq.db.engine.HomeStatsticsType;
import so.ttq.db.engine.StatsticsEngine;
import so.ttq.db.statstics.DayRateLineStatsticser;
import so.ttq.db.statstics.DayStatsticser;
import so.ttq.db.statstics.HomeStatsicser;
import so.ttq.db.statstics.TableStatsticser;
import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.other.HomeStatisticsBean;
import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.bean.record.RateBean;
import so.ttq.domain.bean.record.TableRowBean;
import so.ttq.domain.entry.DayStatsticsEntry;
import so.ttq.domain.entry.HomeStatisticsEntry;
import so.ttq.domain.entry.RateEntry;
import so.ttq.domain.entry.TableRowEntry;
import so.ttq.helper.BasisRateHelper;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.utils.MathUtil;

/** 统计功能引擎
 */
class StatsticsEngineImp extends BaseEngine implements StatsticsEngine {

	/**
	 * Each engine creates its own DAO here; release() is the only place it is released, and every
	 * query and write below goes through it.
	 */
	private final StatsticsDao dao = new StatsticsDaoImp();
	/**
	 * The four statistic helpers are supplied by the constructor and never replaced. Each one
	 * covers one area: per-day values, the day's rate line, home periods, and table rows.
	 */
	private final DayStatsticser mDayStatsticser;
	private final DayRateLineStatsticser mDayRateLineStatsticser;
	private final HomeStatsicser mHomeStatsicser;
	private final TableStatsticser mTableStatsticser;

	/**
	 * Only stores the context and helpers and runs no query, so construction does not touch the
	 * database.
	 */
	protected StatsticsEngineImp(Context context, DayStatsticser dayStatsticser,
			DayRateLineStatsticser dayRateLineStatsticser,HomeStatsicser homeStatsicser, TableStatsticser tableStatsticser) {
		super(context);
		this.mDayStatsticser = dayStatsticser;
		this.mDayRateLineStatsticser = dayRateLineStatsticser;
		this.mHomeStatsicser = homeStatsicser;
		this.mTableStatsticser = tableStatsticser;
	}

	/**释放统计所占资源 如数据库
	 */
	@Override
	public void release(){
		this.dao.release();
	}

	/**
	 * Rebuilds table-row statistics for each listed day, in list order, within one DAO
	 * transaction.
	 */
	@Override
	public void statsticsDaysFromTable(List<Long> dayIds,Callback callback) {
		int size;
		dao.openTransaction();
		// The total is captured once, so the callback gets (total, days done) after each day. For
		// three ids it receives (3,1), (3,2), then (3,3); a null callback just skips reporting.
		for(int i=0,s=size=dayIds.size();i<s;i++){
			statsticsDayFromTable(dayIds.get(i));
			if(callback!=null)callback.onChange(size, i+1);
		}
		dao.succeedTransaction();
		dao.closeTransaction();
	}

	/**
	 * Rebuilds per-day statistics for each listed day inside one transaction, using one age value
	 * for all of them.
	 */
	@Override
	public void statsticsDays(List<Long> dayIds,Callback callback) {
		int size;
		dao.openTransaction();
		int age;
		// Age is computed once before the loop from the stored birthday, which defaults to -1 when
		// absent. Any exception falls back to age 0, which is then passed to every statsticsDay
		// call.
		try {
			age = MathUtil.mathAge(Config.User.createMemberHelper().get("birthday", -1L));
		} catch (Exception e) {
			e.printStackTrace();
			age = 0;
		}
		// Progress is reported the same way as in statsticsDaysFromTable: (total, days done) after
		// each day.
		for(int i=0,s=size=dayIds.size();i<s;i++){
			statsticsDay(dayIds.get(i),age);
			if(callback!=null)callback.onChange(size, i+1);
		}
		dao.succeedTransaction();
		dao.closeTransaction();
	}
	
	/**
	 * Recomputes all five home periods one after another; each call reads the current time
	 * separately.
	 */
	@Override
	public void statsticsHomes(){
		statsticsHome(HomeStatsticsType.TADAY);
		statsticsHome(HomeStatsticsType.WEEK);
		statsticsHome(HomeStatsticsType.WEEK2);
		statsticsHome(HomeStatsticsType.MONTH);
		statsticsHome(HomeStatsticsType.MONTH3);
	}
	
	@Override
	public void statsticsHome(HomeStatsticsType type){
		HomeStatisticsBean bean = new HomeStatisticsBean();
		Calendar calendar = Calendar.getInstance(Locale.getDefault());
		// endAt is the current day as an int in yyyyMMdd form, taken before type.change alters the
		// calendar; startAt is read after the change.
		int endAt = TDateUtil.formatyyyyMMdd(calendar.getTimeInMillis());
		type.change(calendar);
		int startAt = TDateUtil.formatyyyyMMdd(calendar.getTimeInMillis());
		BloodSugarTargetBean target = Config.User.loadSugarTarget();
		// The period average must be computed before the deviation, because the deviation call
		// receives bean.totalAvg. Note that endAt is passed before startAt in every helper call.
		bean.totalAvg 		= mHomeStatsicser.statsicsAvgToTaday(endAt, startAt);
		bean.deviation	= mHomeStatsicser.statsicsDeviationToTaday(endAt,startAt,bean.totalAvg);
		bean.sleepAvg 		= mHomeStatsicser.statsicsSleepAvgToTaday(endAt, startAt);
		bean.limosisAvg 	= mHomeStatsicser.statsicsLimosisAvgToTaday(endAt, startAt);
		// Low and high counts use the sugar target loaded just above, so a changed target only
		// shows up after the next recompute.
		bean.lowCount 		= mHomeStatsicser.statsicsLowCount(endAt, startAt, target);
		bean.heightCount 	= mHomeStatsicser.statsicsHeightCount(endAt, startAt, target);
		// type.id() is the row key in the home table, so each period keeps exactly one row that is
		// inserted once and updated afterwards.
		int id = type.id();
		if(containsIdFromHomeStatsics(id)){
			updateStatsticsFromHome(id,bean);
		}else{
			insertStatsticsFromHome(id,bean);
		}
	}
	
	@Override
	public void statsticsDayFromTable(long dayId){
		TableRowBean bean = new TableRowBean(dayId);
		bean.limosis = mTableStatsticser.statsticsLastValueOfStatus(dayId, 1);
		bean.breakFastLater = mTableStatsticser.statsticsLastValueOfStatus(dayId, 2);
		bean.lunchBefore = mTableStatsticser.statsticsLastValueOfStatus(dayId, 3);
		bean.lunchLater = mTableStatsticser.statsticsLastValueOfStatus(dayId, 4);
		bean.dinnerBefore = mTableStatsticser.statsticsLastValueOfStatus(dayId, 5);
		bean.dinnerLater = mTableStatsticser.statsticsLastValueOfStatus(dayId, 6);
		bean.sleepBefore  = mTableStatsticser.statsticsLastValueOfStatus(dayId, 7);
		bean.weeHours  = mTableStatsticser.statsticsLastValueOfStatus(dayId, 8);
		bean.random  = mTableStatsticser.statsticsLastValueOfStatus(dayId, 9);
		bean.limosisCount = mTableStatsticser.staticsCountOfStatus(dayId, 1);
		bean.breakFastLaterCount = mTableStatsticser.staticsCountOfStatus(dayId, 2);
		bean.lunchBeforeCount = mTableStatsticser.staticsCountOfStatus(dayId, 3);
		bean.lunchLaterCount = mTableStatsticser.staticsCountOfStatus(dayId, 4);
		bean.dinnerBeforeCount = mTableStatsticser.staticsCountOfStatus(dayId, 5);
		bean.dinnerLaterCount = mTableStatsticser.staticsCountOfStatus(dayId, 6);
		bean.sleepBeforeCount  = mTableStatsticser.staticsCountOfStatus(dayId, 7);
		bean.weeHoursCount = mTableStatsticser.staticsCountOfStatus(dayId, 8);
		bean.randomCount = mTableStatsticser.staticsCountOfStatus(dayId, 9);
		// These six helpers write into the bean directly instead of returning a value.
		mTableStatsticser.statsticsFastInsulinMorning(dayId, bean);
		mTableStatsticser.statsticsFastInsulinNoon(dayId, bean);
		mTableStatsticser.statsticsFastInsulinNight(dayId, bean);
		mTableStatsticser.statsticsMaxFastInsulinMorning(dayId, bean);
		mTableStatsticser.statsticsMaxFastInsulinNoon(dayId, bean);
		mTableStatsticser.statsticsMaxFastInsulinNight(dayId, bean);
		
		// The basal total is sum1 plus the total of the day's rate line after temporary rates have
		// been merged into it.
		double sum1 = mTableStatsticser.statsticsInsulinSum1(dayId);
		List<CalculateRateBean> beans = mTableStatsticser.statsticsOneDayTempRates(dayId);
		LinkedTimeHelper<TimeLinked> rateHelper = loadRateEntryHelper(dayId);
		// With no temporary rates, the stored rate line is summed unchanged.
		if(beans.size()>0){
			List<RateEntry> lists = formatRates2(dayId,beans);
			int size = lists.size();
			for (int i = 0; i < size; i++) {
				rateHelper.insert(lists.get(i));
			}
		}
		// calculateTotal runs over the merged list, so inserted temporary entries replace or
		// overlay the plain line before summing.
		double basis = BasisRateHelper.calculateTotal(rateHelper.list());
		bean.basisSum = sum1 + basis;
		// Same upsert pattern as statsticsHome, keyed by dayId.
		if(containsDayIdFromTableStatsics(dayId)){
			updateStatsticsFromTable(dayId,bean);
		}else{
			insertStatsticsFromTable(bean);
		}
	}
	
	@Override
	public LinkedTimeHelper<TimeLinked> loadRateEntryHelper(long dayId){
		List<RateBean> lists = mDayRateLineStatsticser.loadOneDayRateEntrys(dayId);
		LinkedTimeHelper<TimeLinked> helper = BasisRateHelper.createHelper(new ArrayList<TimeLinked>(lists));
		return helper;
	}
	
	@Deprecated
	@SuppressWarnings("unused")
	private void formatRates(long dayId,List<CalculateRateBean> rates){
		List<CalculateRateBean> beans = rates;
		for(int i=0,s=beans.size();i<s;i++){
			CalculateRateBean bean = beans.get(i);
			if(bean.unit==1){
				LinkedTimeHelper<TimeLinked> helper = loadRateEntryHelper(dayId);
				if(bean.beginTime>0)
					helper.insert(new RateBean(0,bean.start()));
				if(bean.endTime<LinkedTimeHelperImp.Type.M.max())
					helper.insert(new RateBean(bean.end(),LinkedTimeHelperImp.Type.M.max()));
				try {
					bean.value = BasisRateHelper.calculateTotal(helper.list()) * (bean.value/100d) / (((double)bean.endTime - (double)bean.beginTime) / 60.0);
				} catch (ArithmeticException e) {
					LogManager.d("formatRates", "bean->" + bean);
				}
			}
		}
	}
	
	/**
	 * Turns temporary rates into rate entries that can be inserted into the day's rate line. Rates
	 * with unit 1 are scaled by a percentage; every other unit is added unchanged. A
	 * CalculateRateBean can go straight into the result list because it is a RateEntry.
	 */
	private List<RateEntry> formatRates2(long dayId,List<CalculateRateBean> rates){
		List<RateEntry> lists = new ArrayList<RateEntry>();
		List<CalculateRateBean> beans = rates;
		for(int i=0,s=beans.size();i<s;i++){
			CalculateRateBean bean = beans.get(i);
			if(bean.unit==1){
				// A new helper is loaded for each percentage rate, so one rate's inserted spans do
				// not affect the next rate.
				LinkedTimeHelper<TimeLinked> helper = loadRateEntryHelper(dayId);
				// Spans are inserted from 0 to start and from end to Type.M.max(), but only where
				// the temporary rate does not already reach those bounds.
				if(bean.beginTime>0)
					helper.insert(new RateBean(0,bean.start()));
				if(bean.endTime<LinkedTimeHelperImp.Type.M.max())
					helper.insert(new RateBean(bean.end(),LinkedTimeHelperImp.Type.M.max()));
				List<TimeLinked> list = helper.list();
				for(int j=0,t=list.size();j<t;j++){
					TimeLinked linked = list.get(j);
					if(linked instanceof RateEntry){
						RateEntry entry = (RateEntry) linked;
						// Zero-value entries are dropped. The others are scaled by value/100, so
						// with a rate value of 150, an entry of 0.8 becomes 0.8 × 1.5 = 1.2.
						if(0!=entry.value){
							entry.value = entry.value * (bean.value/100d);
							lists.add(entry);
						}
					}
				}
			}else{
				lists.add(bean);
			}
		}
		return lists;
	}

	@Override
	public void statsticsDay(long dayId,int age) {
		DayStatsticsEntry entry = new DayStatsticsEntry();
		entry.dayId = dayId;
		entry.count = mDayStatsticser.statsticsOneDayRecordCount(dayId);
		entry.bloodSugarAvg = mDayStatsticser.statsticsOneDayBloodSugarAvg(dayId);
		entry.deviation = mDayStatsticser.statsticsOneDayDeviation(dayId,entry.bloodSugarAvg);
		entry.colorType = mDayStatsticser.statsticsOneDayColorType(dayId,entry.count,entry.deviation,entry.bloodSugarAvg,age);
		entry.isChangeDrug = mDayStatsticser.statsticsOneDayContainsMood(dayId,16384);
		entry.isChangeTube = mDayStatsticser.statsticsOneDayContainsMood(dayId,32768);
		entry.isMenstrual = mDayStatsticser.statsticsOneDayContainsMood(dayId,524288);
		entry.isChangeBattery = mDayStatsticser.statsticsOneDayContainsMood(dayId,1048576);
		entry.isChangePart = mDayStatsticser.statsticsOneDayContainsMood(dayId,2097152);
		// This sum is read from the stored table-row statistics, not recomputed. Running
		// statsticsDaysFromTable for the same days first keeps it current.
		entry.insulinSum = findTableRowStatisticsInsulinSum(dayId);
		if(containsDayIdFromDayStatstics(dayId)){
			updateStatsticsFromDay(dayId,entry);
		}else{
			insertStatsticsFromDay(entry);
		}
	}
	
	/**
	 * Returns 0.0 when the query yields no row or when any step throws. The cursor is closed in
	 * finally either way.
	 */
	private double findTableRowStatisticsInsulinSum(long dayId){
		Cursor cursor = null;
		double sum = 0.0d;
		try{
			cursor = dao.findTableRowStatisticsInsulinSum(dayId);
			if(cursor.moveToNext())sum = cursor.getDouble(0);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor!=null)try{cursor.close();}catch(Exception e){
				e.printStackTrace();
			}
		}
		return sum;
	}

	/**
	 * Both of these checks are true when the query returns at least one row, and they close the
	 * cursor before returning.
	 */
	private boolean containsDayIdFromTableStatsics(long dayId){
		Cursor cursor = dao.containsDayIdFromTableStatsics(dayId);
		boolean isHave = cursor.moveToNext();
		cursor.close();
		return isHave;
	}
	
	private boolean containsDayIdFromDayStatstics(long dayId){
		Cursor cursor = dao.containsDayIdFromDayStatstics(dayId);
		boolean isHave = cursor.moveToNext();
		cursor.close();
		return isHave;
	}
	
	/**
	 * Here a failure in moveToNext counts as "not present", so statsticsHome then inserts a new
	 * row.
	 */
	private boolean containsIdFromHomeStatsics(int id){
		Cursor cursor = dao.containsIdFromHomeStatsics(id);
		boolean isHave = false;
		try{
			isHave = cursor.moveToNext();
		}catch(Exception e){
			isHave = false;
		}
		cursor.close();
		return isHave;
	}
	
	@Override
	public DayStatsticsEntry loadDayStatistics(long dayId){
		DayStatsticsEntry entry = null;
		Cursor cursor = null;
		try{
			cursor = dao.findDayStatsticsByDayId(dayId);
			if(cursor.moveToNext()){
				entry = new DayStatsticsEntry();
				entry.dayId 		= dayId;
				// Column names must match fill(ContentValues, DayStatsticsEntry), which writes the
				// same keys.
				entry.bloodSugarAvg	= cursor.getDouble(cursor.getColumnIndex("_avg"));
				entry.insulinSum	= cursor.getDouble(cursor.getColumnIndex("_sum"));
				entry.isChangeDrug	= cursor.getInt(cursor.getColumnIndex("_isChangeDrug"));
				entry.isChangeTube	= cursor.getInt(cursor.getColumnIndex("_isChangeTube"));
				entry.colorType		= cursor.getInt(cursor.getColumnIndex("_colorType"));
				entry.deviation		= cursor.getInt(cursor.getColumnIndex("_deviation"));
				entry.isMenstrual	= cursor.getInt(cursor.getColumnIndex("_isMenstrual"));
				entry.isChangeBattery	= cursor.getInt(cursor.getColumnIndex("_isChangeBattery"));
				entry.isChangePart	= cursor.getInt(cursor.getColumnIndex("_isChangePart"));
				entry.count			= cursor.getInt(cursor.getColumnIndex("_count"));
				entry.cleanData();
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(cursor!=null)try{cursor.close();}catch(Exception e){
				e.printStackTrace();
			}
		}
		return entry;
	}

	@Override
	public HomeStatisticsBean loadHomeStatistics(HomeStatsticsType type){
		Cursor cursor = dao.findHomeStatsticsById(type.id());
		HomeStatisticsBean bean = new HomeStatisticsBean();
		if(cursor.moveToNext()){
			bean.totalAvg=cursor.getDouble(cursor.getColumnIndex("_totalAvg"));
			bean.limosisAvg=cursor.getDouble(cursor.getColumnIndex("_limosisAvg"));
			// The stored column is _beforeSleepAvg, but it maps to sleepAvg, mirroring the home
			// fill overload.
			bean.sleepAvg=cursor.getDouble(cursor.getColumnIndex("_beforeSleepAvg"));
			bean.lowCount=cursor.getInt(cursor.getColumnIndex("_lowCount"));
			bean.heightCount=cursor.getInt(cursor.getColumnIndex("_heightCount"));
			bean.deviation=cursor.getDouble(cursor.getColumnIndex("_deviation"));
		}
		cursor.close();
		return bean;
	}
	
	@Override
	public TableRowBean loadTableRowStatistics(long dayId){
		Cursor cursor = dao.findTableRowStatistics(dayId);
		TableRowBean bean = new TableRowBean(dayId);
		if(cursor.moveToNext()){
			bean.limosis=cursor.getDouble(cursor.getColumnIndex("_limosis"));
			// Column _breakfastLater maps to field breakFastLater; the table fill overload uses
			// the same pairing.
			bean.breakFastLater=cursor.getDouble(cursor.getColumnIndex("_breakfastLater"));
			bean.lunchBefore=cursor.getDouble(cursor.getColumnIndex("_lunchBefore"));
			bean.lunchLater=cursor.getDouble(cursor.getColumnIndex("_lunchLater"));
			bean.dinnerBefore=cursor.getDouble(cursor.getColumnIndex("_dinnerBefore"));
			bean.dinnerLater=cursor.getDouble(cursor.getColumnIndex("_dinnerLater"));
			bean.sleepBefore=cursor.getDouble(cursor.getColumnIndex("_sleepBefore"));
			bean.weeHours=cursor.getDouble(cursor.getColumnIndex("_weeHours"));
			bean.random=cursor.getDouble(cursor.getColumnIndex("_random"));
			
			bean.morningSum=cursor.getDouble(cursor.getColumnIndex("_morning"));
			bean.noonSum=cursor.getDouble(cursor.getColumnIndex("_noon"));
			bean.nightSum=cursor.getDouble(cursor.getColumnIndex("_night"));
			bean.maxMorning=cursor.getDouble(cursor.getColumnIndex("_maxMorning"));
			bean.maxNoon=cursor.getDouble(cursor.getColumnIndex("_maxNoon"));
			bean.maxNight=cursor.getDouble(cursor.getColumnIndex("_maxNight"));
			bean.basisSum=cursor.getDouble(cursor.getColumnIndex("_basis"));
			
			bean.limosisCount=cursor.getInt(cursor.getColumnIndex("_limosisCount"));
			bean.breakFastLaterCount=cursor.getInt(cursor.getColumnIndex("_breakfastLaterCount"));
			bean.lunchBeforeCount=cursor.getInt(cursor.getColumnIndex("_lunchBeforeCount"));
			bean.lunchLaterCount=cursor.getInt(cursor.getColumnIndex("_lunchLaterCount"));
			bean.dinnerBeforeCount=cursor.getInt(cursor.getColumnIndex("_dinnerBeforeCount"));
			bean.dinnerLaterCount=cursor.getInt(cursor.getColumnIndex("_dinnerLaterCount"));
			bean.sleepBeforeCount=cursor.getInt(cursor.getColumnIndex("_sleepBeforeCount"));
			bean.weeHoursCount=cursor.getInt(cursor.getColumnIndex("_weeHoursCount"));
			bean.randomCount=cursor.getInt(cursor.getColumnIndex("_randomCount"));
			
			bean.morningCount=cursor.getInt(cursor.getColumnIndex("_morningCount"));
			bean.noonCount=cursor.getInt(cursor.getColumnIndex("_noonCount"));
			bean.nightCount=cursor.getInt(cursor.getColumnIndex("_nightCount"));
		}
		cursor.close();
		return bean;
	}

	@Override
	public void deleteAllCalender() {
		dao.deleteAll();
	}

	/**
	 * Only inserts set the key column. Updates pass the key separately and fill never writes it,
	 * so an update cannot change a row's key.
	 */
	private void insertStatsticsFromTable(TableRowEntry entry){
		ContentValues values = new ContentValues();
		values.put("_dayId", entry.dayId);
		// A TableRowBean is passed here as a TableRowEntry, so the table fill overload is the one
		// that runs.
		fill(values, entry);
		dao.insertTableStatstics(values);
	}
	
	private void updateStatsticsFromTable(long mDayId,TableRowEntry entry){
		ContentValues values = new ContentValues();
		fill(values, entry);
		dao.updateTableStatstics(mDayId, values);
	}
	
	/**
	 * The home row key is the period id from type.id(), written as _id.
	 */
	private void insertStatsticsFromHome(int id,HomeStatisticsEntry entry){
		ContentValues values = new ContentValues();
		values.put("_id", id);
		// A HomeStatisticsBean is passed as a HomeStatisticsEntry, so this picks the home fill
		// overload.
		fill(values, entry);
		dao.insertHomeStatsics(values);
	}
	
	private void updateStatsticsFromHome(int id,HomeStatisticsEntry entry){
		ContentValues values = new ContentValues();
		fill(values, entry);
		dao.updateHomeStatsics(id, values);
	}
	
	private void updateStatsticsFromDay(long mDayId,DayStatsticsEntry entry){
		ContentValues values = new ContentValues();
		fill(values, entry);
		dao.updateDayStatstics(mDayId, values);
	}
	
	private void insertStatsticsFromDay(DayStatsticsEntry entry){
		ContentValues values = new ContentValues();
		values.put("_dayId", entry.dayId);
		fill(values, entry);
		dao.insert(values);
	}
	
	/**
	 * Writes every day-statistics column except _dayId, using the names that loadDayStatistics
	 * reads.
	 */
	private void fill(ContentValues values,DayStatsticsEntry entry){
		values.put("_avg", entry.bloodSugarAvg);
		values.put("_sum", entry.insulinSum);
		values.put("_isChangeTube",entry.isChangeTube);
		values.put("_isChangeDrug", entry.isChangeDrug);
		values.put("_isMenstrual", entry.isMenstrual);
		values.put("_colorType", entry.colorType);
		values.put("_deviation", entry.deviation);
		values.put("_isChangeBattery", entry.isChangeBattery);
		values.put("_isChangePart", entry.isChangePart);
		values.put("_count", entry.count);
	}
	
	/**
	 * Writes every home-statistics column except _id, using the names that loadHomeStatistics
	 * reads.
	 */
	private void fill(ContentValues values,HomeStatisticsEntry entry){
		values.put("_totalAvg", entry.totalAvg);
		values.put("_limosisAvg", entry.limosisAvg);
		values.put("_beforeSleepAvg", entry.sleepAvg);
		values.put("_deviation", entry.deviation);
		values.put("_lowCount", entry.lowCount);
		values.put("_heightCount", entry.heightCount);
	}
	
	/**
	 * Writes every table-row column except _dayId. This includes the morning, noon and night
	 * counts, which loadTableRowStatistics reads back.
	 */
	private void fill(ContentValues values,TableRowEntry entry){
		values.put("_limosis", entry.limosis);
		values.put("_breakfastLater", entry.breakFastLater);
		values.put("_lunchBefore", entry.lunchBefore);
		values.put("_lunchLater", entry.lunchLater);
		values.put("_dinnerBefore", entry.dinnerBefore);
		values.put("_dinnerLater", entry.dinnerLater);
		values.put("_sleepBefore", entry.sleepBefore);
		values.put("_weeHours", entry.weeHours);
		values.put("_random", entry.random);
		
		values.put("_morning", entry.morningSum);
		values.put("_noon", entry.noonSum);
		values.put("_night", entry.nightSum);
		
		values.put("_maxMorning", entry.maxMorning);
		values.put("_maxNoon", entry.maxNoon);
		values.put("_maxNight", entry.maxNight);
		
		// _basis holds basisSum, which is sum1 plus the merged basal total from
		// statsticsDayFromTable.
		values.put("_basis", entry.basisSum);
		
		values.put("_limosisCount", entry.limosisCount);
		values.put("_breakfastLaterCount", entry.breakFastLaterCount);
		values.put("_lunchBeforeCount", entry.lunchBeforeCount);
		values.put("_lunchLaterCount", entry.lunchLaterCount);
		values.put("_dinnerBeforeCount", entry.dinnerBeforeCount);
		values.put("_dinnerLaterCount", entry.dinnerLaterCount);
		values.put("_sleepBeforeCount", entry.sleepBeforeCount);
		values.put("_weeHoursCount", entry.weeHoursCount);
		values.put("_randomCount", entry.randomCount);
		
		// These three counts are not set directly in statsticsDayFromTable; they hold whatever is
		// in the bean when it is written.
		values.put("_morningCount", entry.morningCount);
		values.put("_noonCount", entry.noonCount);
		values.put("_nightCount", entry.nightCount);
	}
}
