/*
 * Wraps the pump's network source, its local disk store and shared preferences behind LiveData
 * results. Each public call runs on ThreadKit and posts its outcome later with postValue. Binding,
 * unbinding and syncing go to the server first and copy successes to disk; getBindPump falls back
 * to the disk copy for the current member when the server fails. Uploading scanned records also
 * rebuilds the basal rate settings as 48 half-hour slots and turns bolus runs into offline insulin
 * records. Chart models are built per day from disk records, and the stored lastScanDate decides
 * which day's lines run on to the last scan.
 */
package so.ttq.data.hardwares.wtpump;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import com.belbefen.core.kits.ThreadKit;
import com.github.mikephil.charting.data.Entry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.data.hardwares.wtpump.db.WTBind;
import so.ttq.data.hardwares.wtpump.db.WTBindPump;
import so.ttq.data.hardwares.wtpump.db.WTPump;
import so.ttq.data.hardwares.wtpump.db.WTRecord;
import so.ttq.data.hardwares.wtpump.model.WTChartModel;
import so.ttq.data.hardwares.wtpump.model.WTInjectRecord;
import so.ttq.data.hardwares.wtpump.sdk.WTKit;
import so.ttq.db.engine.imp.TTQDBCoreEngine;
import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.RecordMemoBean;
import so.ttq.domain.entry.RateEntry;
import so.ttq.helper.BasisRateHelper;
import so.ttq.v3.activites.Record.FastInsulinSelectView;
import so.ttq.v4.data.DataResult;

public class WTPumpRepository {
	/**
	 * Every remote call in this class goes through this instance: buy URL, bind, unbind, sync,
	 * record upload and rate settings.
	 */
	private final WTPumpDataSource dataSource = new WTPumpDataSource();
	private final WTPumpDiskDataSource diskDataSource;
	/**
	 * This class uses only the lastScanDate key here, written by saveLastScanDate and read when
	 * chart models are built.
	 */
	private final SharedPreferences preferences;

	public WTPumpRepository(WTPumpDiskDataSource ds, SharedPreferences preferences) {
		this.diskDataSource = ds;
		this.preferences = preferences;
	}

	public LiveData<DataResult<String>> getBuyUrl() {
		// The LiveData is returned empty and filled from the worker thread, so observers see a
		// value only after loadBuyUrl returns.
		MutableLiveData<DataResult<String>> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			data.postValue(dataSource.loadBuyUrl());
		});
		return data;
	}

	public LiveData<DataResult<WTPump>> getPumpBySn(String sn) {
		MediatorLiveData<DataResult<WTPump>> data = new MediatorLiveData<>();
		ThreadKit.execute(() -> {
			WTPump pump = diskDataSource.loadPumpBySn(sn);
			// Fails when the disk holds no pump with this serial; no server lookup is made.
			if (pump == null) {
				data.postValue(new DataResult.Fail<>("本地没有该设备"));
			} else {
				data.postValue(new DataResult.Success<>(pump));
			}
		});
		return data;
	}

	/**
	 * 绑定新设备
	 *
	 * @param item 设备实体
	 * @return 绑定好设备信息实体
	 */
	public LiveData<DataResult<WTBindPump>> bind(WTPump item) {
		MutableLiveData<DataResult<WTBindPump>> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			if (diskDataSource.loadPumpBySn(item.getSn()) == null) {//本地没有设备就先保存设备
				diskDataSource.savePump(item);
			}
			// The server returns the new bind id. Only on success is a WTBind written to disk with
			// that id, the current member id and the serial, then paired with the pump.
			DataResult<Long> ret = dataSource.bind(item);
			if (ret instanceof DataResult.Success) {
				DataResult.Success<Long> res = (DataResult.Success)ret;

				WTBind bind = new WTBind();
				bind.setId(res.data);
				bind.setUserId(Config.User.memberID());
				bind.setSn(item.getSn());
				diskDataSource.saveBind(bind);

				WTBindPump rs = new WTBindPump();
				rs.setPump(item);
				rs.setBind(bind);
				data.postValue(new DataResult.Success<>(rs));
			} else {
				// Only the server message is passed on; a pump saved above stays on disk.
				DataResult.Fail<Long> res = (DataResult.Fail)ret;
				data.postValue(new DataResult.Fail<>(res.msg));
			}
		});
		return data;
	}

	public LiveData<DataResult> unBind(WTBindPump pump) {
		MutableLiveData<DataResult> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			// The server is asked first, and the local bind row is deleted only after it succeeds,
			// so a failed call leaves the disk unchanged.
			DataResult<Long> ret = dataSource.unBind(pump.getPump());
			if (ret instanceof DataResult.Success) {//解绑成功后删除本地绑定
				diskDataSource.delBindById(pump.getBind());
				data.postValue(new DataResult.Success());
			} else {
				DataResult.Fail<Long> res = (DataResult.Fail)ret;
				data.postValue(new DataResult.Fail(res.msg));
			}
		});
		return data;
	}

	/**
	 * 获取该账号绑定的设备信息
	 *
	 * @return 绑定的设备信息
	 */
	public LiveData<DataResult<WTBindPump>> getBindPump() {
		MutableLiveData<DataResult<WTBindPump>> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			DataResult<WTBindPump> ret = dataSource.loadBindPump();
			if (ret instanceof DataResult.Success) {
				DataResult.Success<WTBindPump> res = (DataResult.Success)ret;
				// A success with null data is still posted as is, but nothing is cached; otherwise
				// the pump and then the bind are written to disk.
				if (res.data != null) {
					diskDataSource.savePump(res.data.getPump());
					diskDataSource.saveBind(res.data.getBind());
				}
				data.postValue(ret);
			} else {
				// On server failure the disk copy bound to the current member is posted as
				// Success; if there is none, the original failure is posted.
				WTBindPump bindPump = diskDataSource.loadBindPumpByUserId(Config.User.memberID());
				if (bindPump != null) {
					data.postValue(new DataResult.Success<>(bindPump));
				} else {
					data.postValue(ret);
				}
			}
		});
		return data;
	}

	/**
	 * 同步泵的数据到TTQ
	 *
	 * @param pump 泵数据
	 * @return 同步是否成功
	 */
	public LiveData<DataResult> sync(WTBindPump pump) {
		MutableLiveData<DataResult> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			WTRecord newData = diskDataSource.loadNewRecord(pump.getBind().getId());
			// Incremental sync: the newest stored record's dateTime for this bind is sent as the
			// lower bound, and null is sent when the disk has no record for it.
			String dateTime = newData != null ? newData.getDateTime() : null;

			DataResult<List<WTRecord>> ret = dataSource.syncData(pump.getBind().getId(), dateTime);
			if (ret instanceof DataResult.Success) {
				DataResult.Success<List<WTRecord>> res = (DataResult.Success)ret;
				// Only non-empty batches are written, and an empty batch still reports success.
				if (res.data.size() > 0)
					diskDataSource.saveRecord(res.data);
				data.postValue(new DataResult.Success<>());
			} else {
				DataResult.Fail<List<WTRecord>> res = (DataResult.Fail)ret;
				data.postValue(new DataResult.Fail<>(res.msg));

			}
		});
		return data;
	}

	/**
	 * 保存BLE扫码到的数据
	 *
	 * @param list 扫码结果回去到DB后的数据表
	 */
	public LiveData<DataResult> saveRecords(WTBindPump pump, List<WTRecord> list) {
		MutableLiveData<DataResult> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			// Rate settings are rebuilt from the scanned records and uploaded first. If that
			// upload fails, the records are not sent at all and a retry message is posted.
			if (!internalalterRateSettings(list)) {
				data.postValue(new DataResult.Fail<>("保存错误，重新尝试！"));
				return;
			}
			DataResult ret = dataSource.saveRecords(pump, list);

			// Bolus runs become offline insulin records whatever the upload result, because this
			// call comes before the success check.
			internalSaveBig(list);

			if (ret instanceof DataResult.Success) {
				diskDataSource.saveRecord(list);
				// The bind's index moves to the last element's index and is saved, so that element
				// is taken as the newest record.
				WTRecord lastData = list.get(list.size() - 1);
				pump.getBind().setIndex(lastData.getIndex());
				diskDataSource.saveBind(pump.getBind());
			}
			data.postValue(ret);
		});
		return data;
	}

	public LiveData<DataResult<WTChartModel>> getChartModel(WTBindPump pump, Calendar day) {
		MutableLiveData<DataResult<WTChartModel>> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			WTChartModel model = internalGetChartModelByDate(pump.getBind(), day);
			// A null model means the disk has no records for that day, and the failure carries an
			// empty message.
			if (model == null) {
				data.postValue(new DataResult.Fail<>(""));
			} else {
				data.postValue(new DataResult.Success<>(model));
			}
		});
		return data;
	}

	public LiveData<List<WTChartModel>> getChartModel7(WTBindPump pump, Calendar day) {
		MutableLiveData<List<WTChartModel>> data = new MutableLiveData<>();
		ThreadKit.execute(() -> {
			// Steps back from day through the six days before it on a clone, so the caller's
			// Calendar is untouched. Days without records are left out, so the list can hold fewer
			// than seven models, newest day first.
			Calendar temp = (Calendar)day.clone();
			List<WTChartModel> models = new ArrayList<>();
			for (int i = 0; i < 7; i++) {
				WTChartModel model = internalGetChartModelByDate(pump.getBind(), temp);
				if (model != null) {
					models.add(model);
				}
				temp.add(Calendar.DAY_OF_YEAR, -1);
			}
			data.postValue(models);
		});
		return data;
	}

	private WTChartModel internalGetChartModelByDate(WTBind bind, Calendar day) {
		day = (Calendar)day.clone();

		Calendar lastScanDate = Calendar.getInstance();
		// -1 marks that no scan has been saved; the Calendar still accepts it, so the check below
		// compares its millis with -1.
		lastScanDate.setTimeInMillis(preferences.getLong("lastScanDate", -1));

		// True when the requested day is the calendar day of the last scan, which need not be the
		// current date.
		boolean isToday = false;
		if (-1 != lastScanDate.getTimeInMillis()) {
			isToday = day.get(Calendar.YEAR) == lastScanDate.get(Calendar.YEAR)
					&& day.get(Calendar.MONTH) == lastScanDate.get(Calendar.MONTH)
					&& day.get(Calendar.DAY_OF_MONTH) == lastScanDate.get(Calendar.DAY_OF_MONTH);
		}

		// Records are looked up by a yyyy-MM-dd key in the default time zone.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTimeInMillis());
		List<WTRecord> records = diskDataSource.loadRecordsByDay(bind, date);

		WTChartModel model = null;
		if (records.size() > 0) {
			model = new WTChartModel(day);

			SimpleDateFormat format = WTRecord.createDateFormat();
			WTRecord rateLast = null;
			WTRecord rateLastChart = null;
			WTRecord BigLast = null;
			// One loop feeds three things: rateLast gives the step-line points, rateLastChart
			// gives the per-segment basal totals, and BigLast gives the bolus segments.
			for (int i = 0; i < records.size(); i++) {
				WTRecord item = records.get(i);
				if (rateLast == null) {
					internalAddRateEntry(model, format, item.getBasalRate(), item.getDateTime());
					rateLast = item;
				} else if (rateLast.getBasalRate() != item.getBasalRate() || i == records.size() - 1) {
					internalAddRateEntry(model, format, rateLast.getBasalRate(), item.getDateTime());
					internalAddRateEntry(model, format, item.getBasalRate(), item.getDateTime());
					rateLast = item;
				}

				if (rateLastChart != null) {
					// On the scan day the last open segment is not closed at the final record; the
					// block after the loop closes it at lastScanDate. On other days the final
					// record closes it.
					if (isToday) {
						if (rateLastChart.getBasalRate() != item.getBasalRate()) {
							internalAddRateRecords(model, format, rateLastChart.getBasalRate(), rateLastChart.getDateTime(), item.getDateTime());
							rateLastChart = item;
						}
					} else {
						if (rateLastChart.getBasalRate() != item.getBasalRate() || i == records.size() - 1) {
							internalAddRateRecords(model, format, rateLastChart.getBasalRate(), rateLastChart.getDateTime(), item.getDateTime());
							rateLastChart = item;
						}
					}
				} else rateLastChart = item;

				// A bolus segment runs from a record with a positive bolus rate to the very next
				// record, whatever that record's rate. If the next record is positive too, it
				// starts the following segment: bolus 5, 5, 0 at t0, t1, t2 gives t0–t1 and t1–t2.
				if (BigLast == null) {
					if (item.getBolusRate() > 0) BigLast = item;
					else BigLast = null;
				} else {
					internalAddBigRecords(model, format, BigLast, item);
					if (item.getBolusRate() > 0) BigLast = item;
					else BigLast = null;
				}
			}

			// On the scan day both basal lines are extended to the scan time, so the chart and the
			// totals reach the scan instead of stopping at the last record.
			if (isToday) {
				if (rateLast != null) {
					internalAddRateEntry(model, format, rateLast.getBasalRate(), format.format(lastScanDate.getTimeInMillis()));
				}
				if (rateLastChart != null) {
					internalAddRateRecords(model, format, rateLastChart.getBasalRate(), rateLastChart.getDateTime(), format.format(lastScanDate.getTimeInMillis()));
				}
			}
		}
		return model;
	}

	private void internalAddBigRecords(WTChartModel model, SimpleDateFormat format, WTRecord start, WTRecord end) {
		try {
			Date start_date = format.parse(start.getDateTime());
			Date end_date = format.parse(end.getDateTime());
			// The amount comes from WTKit, using the start record's bolus rate over the absolute
			// gap in seconds, and is added to the day's BigDecimal total.
			long span_seconds = Math.abs(start_date.getTime() - end_date.getTime()) / 1000l;
			float speed = WTKit.getSpeed(start.getBolusRate());
			float value = WTKit.getValue(speed, span_seconds);
			model.setTotalBigValue(model.getTotalBigValue().add(BigDecimal.valueOf(value)));

			WTInjectRecord record = new WTInjectRecord();
			record.setSpeed(speed);
			record.setValue(value);
			// Start and end are stored as seconds since local midnight, while duration comes from
			// the millisecond gap.
			record.setStart(start_date.getSeconds() + start_date.getMinutes() * 60 + start_date.getHours() * 3600);
			record.setEnd(end_date.getSeconds() + end_date.getMinutes() * 60 + end_date.getHours() * 3600);
			record.setDuration(span_seconds);
			model.getBigInjectRecords().add(record);

			// Chart x is minutes of the day, and seconds are dropped.
			float sx = start_date.getMinutes() + start_date.getHours() * 60f;
			float ex = end_date.getMinutes() + end_date.getHours() * 60f;
			// A gap under 540 seconds is drawn as a fixed 9-minute block from the start so a short
			// bolus stays visible: sx 600 with a 2-minute gap draws 600 to 609.
			if(span_seconds < 9 * 60) {//立即量
				internalAddBigEntry(model, sx, sx + 9, value);
			} else {
				internalAddBigEntry(model, sx, ex, value);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same timing and WTKit math as the bolus version, but for a basal rate and into the
	 * rate total. No chart point is added here, because the step line comes from
	 * internalAddRateEntry.
	 */
	private void internalAddRateRecords(WTChartModel model, SimpleDateFormat format, int rate, String start, String end) {
		try {
			Date start_date = format.parse(start);
			Date end_date = format.parse(end);
			long span_seconds = Math.abs(start_date.getTime() - end_date.getTime()) / 1000l;
			float speed = WTKit.getSpeed(rate);
			float value = WTKit.getValue(speed, span_seconds);
			model.setTotalRateValue(model.getTotalRateValue().add(BigDecimal.valueOf(value)));

			WTInjectRecord record = new WTInjectRecord();
			record.setSpeed(speed);
			record.setValue(value);
			record.setStart(start_date.getSeconds() + start_date.getMinutes() * 60 + start_date.getHours() * 3600);
			record.setEnd(end_date.getSeconds() + end_date.getMinutes() * 60 + end_date.getHours() * 3600);
			record.setDuration(span_seconds);
			model.getRateInjectRecords().add(record);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Four points trace a block: up from zero to val at start, flat to end, then back to zero.
	 * Each block is its own list in getBigsEntres.
	 */
	private void internalAddBigEntry(WTChartModel model, float start, float end, float val) {
		List<Entry> entries = new ArrayList<>();
		entries.add(new Entry(start, 0));
		entries.add(new Entry(start, val));
		entries.add(new Entry(end, val));
		entries.add(new Entry(end, 0));
		model.getBigsEntres().add(entries);
	}

	/**
	 * Adds one step-line point: x is minutes of the day, and y is the speed WTKit derives from the
	 * rate.
	 */
	private void internalAddRateEntry(WTChartModel model, SimpleDateFormat format, int rate, String time) {
		try {
			Date dateTime = format.parse(time);
			float sx = dateTime.getMinutes() + dateTime.getHours() * 60f;
			float sy = WTKit.getSpeed(rate);
			model.getRateEntres().add(new Entry(sx, sy));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pairs records with the same rule as the chart's bolus segments, but each segment becomes an
	 * offline record stamped with its start time. Pairs whose times fail to parse are skipped
	 * without a record.
	 */
	private void internalSaveBig(List<WTRecord> list) {
		SimpleDateFormat format = WTRecord.createDateFormat();
		WTRecord start = null;
		for (int i = 0; i < list.size(); i++) {
			WTRecord item = list.get(i);
			if (start == null) {
				if (item.getBolusRate() > 0) start = item;
				else start = null;
			} else {
				try {
					Date start_date = format.parse(start.getDateTime());
					Date end_date = format.parse(item.getDateTime());
					long span_seconds = Math.abs(start_date.getTime() - end_date.getTime()) / 1000l;
					float speed = WTKit.getSpeed(start.getBolusRate());
					float value = WTKit.getValue(speed, span_seconds);
					internalAddTTQRecord(start_date.getTime(), value, span_seconds);
				} catch (ParseException e) {
				}

				if (item.getBolusRate() > 0) start = item;
				else start = null;
			}
		}
	}

	private void internalAddTTQRecord(long dateLine, float value, long duration) {
		RecordBean bean = new RecordBean();
		// The member's stored plan (default 1) picks the insulin type lists, and the first fast
		// and the first regular type are used when the lists are not empty.
		SSTDeployHelper sst = Config.User.createMemberHelper();
		bean.mDateLine = dateLine;
		((RecordInsulinBean) bean.insulinEntry).plan = sst.get("plan", 1);

		List<Integer> fasts = FastInsulinSelectView.getFastInsulinTypes(AppAgentX.getApplication(), ((RecordInsulinBean) bean.insulinEntry).plan);
		List<Integer> runs = FastInsulinSelectView.getInsulinTypes(AppAgentX.getApplication(), ((RecordInsulinBean) bean.insulinEntry).plan);
		if (fasts.size() > 0)
			((RecordInsulinBean) bean.insulinEntry).fastingInsulinType = fasts.get(0);
		if (runs.size() > 0)
			((RecordInsulinBean) bean.insulinEntry).insulinType = runs.get(0);

		((RecordInsulinBean) bean.insulinEntry).fastingInsulinValue = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).floatValue();
		// Durations up to 540 seconds are labelled immediate; longer ones show whole minutes, so
		// 1250 seconds gives 20.
		if(duration <= 9 * 60) { //立即量
			((RecordMemoBean) bean.memoEntry).desc = "立即量";
		} else {
			((RecordMemoBean) bean.memoEntry).desc = duration / 60 + "分钟注射完成";
		}

		bean.fromDeviceId = -1l;
		bean.fromType = 3;
		bean.clean();
		// The record is written through the offline save path of the shared DB engine.
		TTQDBCoreEngine.getInstance().saveOffLineRecord(bean);
	}

	public void saveLastScanDate(long time) {
		// The chart builder reads this value to choose the scan day and where that day's basal
		// lines end.
		preferences.edit().putLong("lastScanDate", time).apply();
	}

	private boolean internalalterRateSettings(List<WTRecord> rets) {
		// Returns false only when the server rejects the settings. Local config, the day rate line
		// and the member's totalRate are changed only after success, in that order.
		List<RateEntry> entries = buildBaseRateSettings(rets);
		double totalRate = BasisRateHelper.calculateTotal(new ArrayList<>(entries));
		if (dataSource.saveBaseRateSettings(totalRate, entries)) {
			Config.User.saveRateSettings(BasisRateHelper.formatJson(entries));
			BasisRateHelper.updateDayRateLine(AppAgentX.getApplication(), 1);

			SSTDeployHelper sst = Config.User.createMemberHelper();
			sst.put("totalRate", totalRate);
			sst.save();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts from the stored basis settings. Each consecutive pair on one date inserts a segment
	 * at the earlier record's rate, in minutes of the day. The date is compared on year, month and
	 * Date.getDate().
	 */
	private List<RateEntry> buildBaseRateSettings(List<WTRecord> rets) {
		LinkedTimeHelper<TimeLinked> helper = BasisRateHelper.loadBasisSettingsHelper();

		SimpleDateFormat format = WTRecord.createDateFormat();
		WTRecord last = null;
		for (int i = 0; i < rets.size(); i++) {
			WTRecord item = rets.get(i);
			if (last == null) {
				last = item;
				continue;
			}

			try {
				Date lastDate = format.parse(last.getDateTime());
				Date itemDate = format.parse(item.getDateTime());
				if (lastDate.getYear() != itemDate.getYear()
						|| lastDate.getMonth() != itemDate.getMonth()
						|| lastDate.getDate() != itemDate.getDate()) {
					last = item;
					continue;
				}

				// 时间倒序的记录跳过，保留上一条作为起点
				if (lastDate.getTime() > itemDate.getTime()) {
					continue;
				}

				float rate = WTKit.getSpeed(last.getBasalRate());
				CalculateRateBean rateBean = new CalculateRateBean();
				rateBean.beginTime = lastDate.getMinutes() + lastDate.getHours() * 60;
				rateBean.endTime = itemDate.getMinutes() + itemDate.getHours() * 60;
				rateBean.value = rate;
				// A pair in the same minute gives a zero-length span and is skipped.
				if (rateBean.beginTime != rateBean.endTime)
					helper.insert(rateBean);
				last = item;
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		helper.print();

		List<TimeLinked> tmps = helper.list();
		List<RateEntry> results = new ArrayList<>();
		// Turns the merged linked timeline into RateEntry spans measured in minutes.
		BasisRateHelper.formatList(tmps, results);

		LinkedTimeHelper<TimeLinked> hours = BasisRateHelper.loadBasisSettingsHelper();
		// Resamples the merged timeline into 48 slots of 30 minutes that cover the whole day.
		for (int i = 0; i < 48; i++) {
			int sx = i * 30;
			int ex = (i + 1) * 30;

			double temp = 0;
			for (int j = 0; j < results.size(); j++) {
				RateEntry result = results.get(j);

				// Relies on results being ordered by beginTime: the first entry starting at or
				// after the slot end stops the scan, and entries ending at or before the slot
				// start are skipped.
				if (result.beginTime >= ex) break;
				if (result.endTime <= sx) continue;

				// The branches clip each entry to the slot and weight its value by the overlapping
				// minutes out of 30.
				if (result.beginTime >= sx && result.endTime <= ex) {
					int span = Math.abs(result.beginTime - result.endTime);
					temp += (result.value / 2) * (span / 30.0);
				} else if (result.beginTime >= sx && result.endTime > ex) {
					int span = Math.abs(ex - result.beginTime);
					temp += (result.value / 2) * (span / 30.0);
				} else if (result.beginTime < sx && result.endTime <= ex) {
					int span = Math.abs(result.endTime - sx);
					temp += (result.value / 2) * (span / 30.0);
				} else if (result.beginTime < sx && result.endTime > ex) {
					temp += result.value / 2;
				} else if (result.beginTime == sx && result.endTime == ex) {
					temp += result.value / 2;
				}
			}

			CalculateRateBean rateBean = new CalculateRateBean();
			rateBean.beginTime = sx;
			rateBean.endTime = ex;
			// Doubling undoes the halving above, so each slot holds the time-weighted average.
			// Slot 0–30 with 1.2 for 0–10 and 0.6 for 10–30 gives temp 0.2 + 0.2 = 0.4, stored as
			// 0.8.
			rateBean.value = BigDecimal.valueOf(temp * 2).setScale(2, RoundingMode.HALF_UP).doubleValue();
			hours.insert(rateBean);
		}

		// The returned list comes from the second helper after the 48 slot inserts, not from the
		// merged timeline.
		tmps = hours.list();
		List<RateEntry> hoursList = new ArrayList<>();
		BasisRateHelper.formatList(tmps, hoursList);
		return hoursList;
	}
}
