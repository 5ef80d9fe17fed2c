/*
 * Acts as the app-wide singleton front for local storage of records and day rate lines, delegating
 * reads to a record engine, a day-rate-line engine and a statistics engine built over those two.
 * Local edits follow a fixed path: write the row, queue a TTQOffLineEvent on the offline manager,
 * recompute statistics for the affected day (and any day an insulin period spills into), then
 * notify the day observers. The offline manager calls back through the loadUnUpload methods, which
 * mark an item UPLOADING, and the complete methods, which reset it to NONE. Any sub-engine nulled
 * by release is recreated lazily on its next use.
 */
package so.ttq.db.engine.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.ob.imp.DataObservableImp;
import cn.pelnovia.talnelor.t.tools.ob.imp.KeyMapDataObservableImp;
import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.BaseEngine;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.db.engine.Callback;
import so.ttq.db.engine.CoreEngine;
import so.ttq.db.engine.DayRateEngine;
import so.ttq.db.engine.HomeStatsticsType;
import so.ttq.db.engine.RecordEngine;
import so.ttq.db.engine.StatsticsEngine;
import so.ttq.domain.bean.chart.ChartDayBGLineBean;
import so.ttq.domain.bean.other.HomeStatisticsBean;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.RecordInsulinBean;
import so.ttq.domain.bean.record.TableRowBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.entry.BloodSugarEntry;
import so.ttq.domain.info.DirayCellInfo;
import so.ttq.manager.offnet.imp.TTQOffLineEvent;
import so.ttq.manager.offnet.imp.TTQOffNetManager;
import so.ttq.receiver.NetStatusReceiver;
import so.ttq.utils.TDateUtil;
import so.ttq.v3.utils.MathUtil;

public class TTQDBCoreEngine extends BaseEngine implements CoreEngine {
    
    /**
     * Holds the singleton for the double-checked locking in getInstance; volatile so a fully built
     * instance is seen by other threads. Only releaseAll clears it.
     */
    private static volatile CoreEngine mEngine;
    
    /**
     * Serializes the day-rate-line offline save, upload fetch and completion, so a status change
     * to UPLOADING or NONE cannot interleave with another of these steps on the same row.
     */
    private final Object dayRateLineLock = new Object();
    /**
     * Serializes record update, delete, upload fetch, web id update and completion, for the same
     * reason as dayRateLineLock.
     */
    private final Object recordLock = new Object();
    
    /**
     * Guarded by its own monitor in every method that reads or changes it; listeners are told only
     * through notifyXTYAll.
     */
    private final List<XTYObserver> xtyObservers = new ArrayList<XTYObserver>();
    
    /**
     * Bound to the main looper so notifyXTYAll can move listener callbacks onto the UI thread.
     */
    private Handler handler;
    
    /**
     * Shared with sEngine, which is built over this instance and dEngine, so the three are rebuilt
     * together whenever sEngine is missing.
     */
    private RecordEngine rEngine;
    
    private DayRateEngine dEngine;
    
    private StatsticsEngine sEngine;
    
    /**
     * Receives every offline event queued by the local write methods; it is built with this engine
     * so it can call back into the load and complete methods.
     */
    private TTQOffNetManager mManager;
    
    private NetStatusReceiver mReceiver;
    
    /**
     * Notified with the changed day id for a change on any day.
     */
    private DataObservableImp<Long> dirayOb = new DataObservableImp<Long>();
    
    /**
     * Observers keyed by day id; notifyOb reaches only those registered under the changed day.
     */
    private KeyMapDataObservableImp<Long, Long> dirayListOb = new KeyMapDataObservableImp<Long, Long>();
    
    /**
     * Order matters: sEngine needs rEngine and dEngine first, and the manager is started before
     * the receiver is bound to it and opened.
     */
    private TTQDBCoreEngine(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        rEngine = new RecordEngineImp(context);
        dEngine = new DayRateLineEngineImp(context);
        sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        
        mManager = new TTQOffNetManager(context, this);
        mManager.start();
        mReceiver = new NetStatusReceiver();
        mReceiver.bindOffNetManager(mManager);
        mReceiver.open(context);
    }
    
    /**
     * Builds the instance on first call from the application context; the second null check inside
     * the lock stops two racing threads from each building one.
     */
    public static CoreEngine getInstance() {
        if (null == mEngine) {
            synchronized (CoreEngine.class) {
                if (null == mEngine) {
                    mEngine = new TTQDBCoreEngine(AppAgentX.getApplication());
                }
            }
        }
        return mEngine;
    }
    
    /**
     * Closes observables, manager, receiver and sub-engines, then nulls the sub-engines so a later
     * call on this same instance rebuilds them lazily. The manager and receiver are not rebuilt,
     * and mEngine is left set.
     */
    @Override
    public void release() {
        if (null != mEngine) {
            dirayOb.releaseAll();
            dirayListOb.release();
            mManager.close();
            mReceiver.close(context);
            rEngine.release();
            dEngine.release();
            sEngine.release();
            rEngine = null;
            dEngine = null;
            sEngine = null;
        }
    }
    
    /**
     * Releases and then clears the singleton, so the next getInstance builds a new engine with a
     * fresh manager and receiver.
     */
    public static void releaseAll() {
        if (null != mEngine) {
            mEngine.release();
            mEngine = null;
        }
    }
    
    /**
     * A null observer is ignored; the same observer can be added twice and is then called twice
     * per notification.
     */
    @Override
    public void registerXTYObserver(XTYObserver ob) {
        synchronized (xtyObservers) {
            if (ob == null) {
                return;
            }
            xtyObservers.add(ob);
        }
    }
    
    /**
     * Removes a single occurrence, so an observer added twice needs two calls to be fully removed.
     */
    @Override
    public void unregisterXTYObserver(XTYObserver ob) {
        if (ob == null) {
            return;
        }
        synchronized (xtyObservers) {
            xtyObservers.remove(ob);
        }
    }
    
    @Override
    public void clearXTYObserver() {
        synchronized (xtyObservers) {
            xtyObservers.clear();
        }
    }
    
    /**
     * Ensures onChange always runs on the main thread: it runs inline when already there,
     * otherwise it is posted to the main-looper handler and runs later.
     */
    @Override
    public void notifyXTYAll() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            notifyXTYAll0();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyXTYAll0();
                }
            });
        }
    }
    
    private void notifyXTYAll0() {
        synchronized (xtyObservers) {
            for (int i = 0; i < xtyObservers.size(); i++) {
                xtyObservers.get(i).onChange();
            }
        }
    }
    
    /**
     * Saves network records through the record engine, then notifies the blood-sugar listeners
     * only if at least one record has fromType 1 or 4. For example, types [2, 4] trigger a
     * notification, while [2, 3] or an empty list do not. The saveFromNet result is returned as
     * is.
     */
    @Override
    public List<Long> saveRecordsNet(List<RecordBean> listBgBeans, Callback cb) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        List<Long> temp = rEngine.saveFromNet(listBgBeans, cb);
        boolean isBG = false;
        for (int i = 0; i < listBgBeans.size(); i++) {
            RecordBean bean = listBgBeans.get(i);
            if (!isBG && (bean.fromType == 1 || bean.fromType == 4)) {
                isBG = true;
            }
        }
        if (isBG) {
            notifyXTYAll();
        }
        return temp;
    }
    
    /**
     * Stores a network day rate line only; unlike saveOffLineDayRateLine, it queues no event,
     * recomputes no statistics and notifies no observer.
     */
    @Override
    public void saveDayRateLine(DayRateLineBean entry) {
        if (null == dEngine) {
            dEngine = new DayRateLineEngineImp(context);
        }
        dEngine.saveNet(entry);
    }
    
    /**
     * Both timestamps are reduced to yyyyMMdd day ids before the query, so the range is compared
     * by whole days, not by time of day.
     */
    @Override
    public double loadMinBg(long startDateTime, long endDateTime) {
        long start = TDateUtil.formatyyyyMMdd(startDateTime);
        long end = TDateUtil.formatyyyyMMdd(endDateTime);
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadMinBg(start, end);
    }
    
    @Override
    public double loadMaxBg(long startDateTime, long endDateTime) {
        long start = TDateUtil.formatyyyyMMdd(startDateTime);
        long end = TDateUtil.formatyyyyMMdd(endDateTime);
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadMaxBg(start, end);
    }
    
    /**
     * Converts the bounds to day ids the same way as loadMinBg and wraps the record engine's list
     * in a BgList.
     */
    @Override
    public BgList loadBgList(long startDateTime, long endDateTime) {
        long start = TDateUtil.formatyyyyMMdd(startDateTime);
        long end = TDateUtil.formatyyyyMMdd(endDateTime);
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        List<BgList.Bg> list = rEngine.loadBgList(start, end);
        return new BgList(list);
    }
    
    @Override
    public List<Long> saveDayRateLineNet(List<DayRateLineBean> rates, Callback cb) {
        if (null == dEngine) {
            dEngine = new DayRateLineEngineImp(context);
        }
        return dEngine.saveNets(rates, cb);
    }
    
    /**
     * Builds one line per day, walking backwards from the caller's Calendar, which is moved in
     * place. With count 3 and c at today, the lines are today, yesterday and the day before, and c
     * ends three days back. A count of 0 returns an empty list and leaves c unchanged. Each line
     * holds that day's entries and is cleaned before it is added.
     */
    @Override
    public List<ChartDayBGLineBean> loadChartBG(Calendar c, int count) {
        List<ChartDayBGLineBean> lineBeans = new ArrayList<ChartDayBGLineBean>();
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        for (int i = 0; i < count; i++) {
            ChartDayBGLineBean lineBean = new ChartDayBGLineBean();
            List<BloodSugarEntry> bloodSugarEntry = rEngine.loadADayBloodSugarFromDayID(TDateUtil
                    .formatType0301ToInteger(c));
            lineBean.date = c.getTimeInMillis();
            lineBean.beans.addAll(bloodSugarEntry);
            lineBean.clean();
            lineBeans.add(lineBean);
            c.add(Calendar.DAY_OF_YEAR, -1);
        }
        return lineBeans;
    }
    
    /**
     * Collects today's entries in load order, casting each to ShareBloodSugarBean. An entry with
     * measurePoint 9 is always appended. Any other entry replaces an earlier element equal to it
     * by equals, keeping that element's position, or is appended if there is none. The scan stops
     * once 12 beans are held. For example, A, then B equal to A, then C with point 9 gives [B, C].
     */
    @Override
    public synchronized List<ShareBloodSugarBean> loadTadayShareBloodSugar() {
        long day = TDateUtil.formatyyyyMMdd(System.currentTimeMillis());
        List<ShareBloodSugarBean> beans = new ArrayList<ShareBloodSugarBean>();
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        List<BloodSugarEntry> bloodSugarEntry = rEngine.loadADayBloodSugarFromDayID(day);
        int size = bloodSugarEntry.size();
        for (int i = 0; i < size; i++) {
            BloodSugarEntry entry = bloodSugarEntry.get(i);
            if (entry.measurePoint == 9) {
                beans.add((ShareBloodSugarBean) entry);
            } else {
                int index = beans.indexOf(entry);
                if (-1 == index) {
                    beans.add((ShareBloodSugarBean) entry);
                } else {
                    beans.set(index, (ShareBloodSugarBean) entry);
                }
            }
            if (beans.size() >= 12) {
                break;
            }
        }
        return beans;
    }
    
    @Override
    public List<RecordBean> loadOneDayFullRecord(long dayID) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadADayFullRecordFromDayID(dayID);
    }
    
    @Override
    public List<RecordBean> loadFullRecrodFromPage(int currentPage) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadFullRecordsFromPage(currentPage);
    }
    
    @Override
    public DirayCellInfo loadOneDayStatstics(long dayID) {
        // sEngine is built over rEngine and dEngine, so when it is missing both are recreated as
        // well, even if they are present, and all three stay consistent. The other statistics
        // methods below use the same rebuild.
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        return sEngine.loadDayStatistics(dayID);
    }
    
    @Override
    public TableRowBean loadTableRowStatistics(long dayID) {
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        return sEngine.loadTableRowStatistics(dayID);
    }
    
    @Override
    public HomeStatisticsBean loadHomeStatistics(HomeStatsticsType type) {
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        // The statistics engine fills the bean; this method then tags it with the requested type
        // and overwrites its count before calling clean.
        HomeStatisticsBean bean = sEngine.loadHomeStatistics(type);
        bean.homeStatsticsType = type;
        // type.change moves pre away from now. The count is taken from the moved day's id to
        // today's id, in that argument order.
        Calendar pre = Calendar.getInstance();
        type.change(pre);
        long startId = TDateUtil.formatyyyyMMdd(System.currentTimeMillis());
        long endId = TDateUtil.formatyyyyMMdd(pre.getTimeInMillis());
        int count = rEngine.loadAreaBGCount(endId, startId);
        bean.count = count;
        bean.clean();
        return bean;
    }
    
    @Override
    public LinkedTimeHelper<TimeLinked> loadRateEntrysHelper(long dayID) {
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        return sEngine.loadRateEntryHelper(dayID);
    }
    
    @Override
    public DayRateLineBean loadFullDayRateLineDayId(long dayID) {
        if (null == dEngine) {
            dEngine = new DayRateLineEngineImp(context);
        }
        return dEngine.loadFullDayRateLineDayId(dayID);
    }
    
    @Override
    public RecordBean loadFullRecordLocalId(long localId) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadFullRecordLocalId(localId);
    }
    
    @Override
    public void statsticsTableRows(List<Long> dayIds, Callback cb) {
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        sEngine.statsticsDaysFromTable(dayIds, cb);
    }
    
    @Override
    public void statsticsDays(List<Long> dayIds, Callback cb) {
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        sEngine.statsticsDays(dayIds, cb);
    }
    
    @Override
    public void resetStatisticsHome() {
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        sEngine.statsticsHomes();
    }
    
    /**
     * Rebuilds all three engines if either the record or statistics engine is missing. The day ids
     * are read before the calendar statistics are deleted, and every day is then recomputed
     * without a callback, so no stale day stays in the calendar.
     */
    @Override
    public void resetStatisticsCalender() {
        if (null == rEngine || null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        List<Long> list = rEngine.loadAllDayIds();
        sEngine.deleteAllCalender();
        sEngine.statsticsDays(list, null);
    }
    
    /**
     * Rebuilds the offline queue contents from the database, in a fixed order: day rate lines
     * first, then record inserts, updates and deletes. Each event carries a local id.
     */
    @Override
    public List<TTQOffLineEvent> loadAllOffLineEvent() {
        List<TTQOffLineEvent> events = new ArrayList<TTQOffLineEvent>();
        // Both engines are recreated if either is missing, since both are read below.
        if (null == rEngine || null == dEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
        }
        List<Long> dayRateLines = dEngine.loadOffLineDayRateLines();
        int size = dayRateLines.size();
        for (int i = 0; i < size; i++) {
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetDayRateLineEvent(dayRateLines
                    .get(i));
            events.add(event);
        }
        List<Long> insertRecords = rEngine.loadOffLineInsertRecordLocalIds();
        size = insertRecords.size();
        for (int i = 0; i < size; i++) {
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetInsertRecordEvent(insertRecords
                    .get(i));
            events.add(event);
        }
        List<Long> updateRecords = rEngine.loadOffLineUpdateRecordLocalIds();
        size = updateRecords.size();
        for (int i = 0; i < size; i++) {
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetUpdateRecordEvent(updateRecords
                    .get(i));
            events.add(event);
        }
        List<Long> deleteRecords = rEngine.loadOffLineDeleteRecordLocalIds();
        size = deleteRecords.size();
        for (int i = 0; i < size; i++) {
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetDeleteRecordEvent(deleteRecords
                    .get(i));
            events.add(event);
        }
        return events;
    }
    
    /**
     * Saves the line locally, recomputes and notifies its day, and queues the upload event last,
     * all under dayRateLineLock.
     */
    @Override
    public void saveOffLineDayRateLine(DayRateLineBean entry) {
        synchronized (dayRateLineLock) {
            if (null == dEngine) {
                dEngine = new DayRateLineEngineImp(context);
            }
            long localId = dEngine.saveOffLine(entry);
            statstics(entry.dayId);
            notifyOb(entry.dayId);
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetDayRateLineEvent(localId);
            mManager.add(event);
        }
    }
    
    /**
     * Loading the line and marking it UPLOADING happen under one lock, so
     * completeOffLineDayRateLine can later tell whether the row changed since this fetch.
     */
    @Override
    public DayRateLineBean loadUnUploadFullDayRateLineLocalId(long localId) {
        synchronized (dayRateLineLock) {
            if (null == dEngine) {
                dEngine = new DayRateLineEngineImp(context);
            }
            DayRateLineBean entry = dEngine.loadFullDayRateLineLocalId(localId);
            dEngine.updateOffNetStatus(localId, OffNetContract.NetType.UPLOADING);
            return entry;
        }
    }
    
    /**
     * Resets to NONE only if the row is still UPLOADING. If its status changed after the fetch, it
     * is left as is and is not marked done.
     */
    @Override
    public void completeOffLineDayRateLine(long localId) {
        synchronized (dayRateLineLock) {
            if (null == dEngine) {
                dEngine = new DayRateLineEngineImp(context);
            }
            if (null != dEngine) {
                if (dEngine.loadNetTypeLocalId(localId) == OffNetContract.NetType.UPLOADING.value()) {
                    dEngine.updateOffNetStatus(localId, OffNetContract.NetType.NONE);
                }
            }
        }
    }
    
    /**
     * The temporary-insulin overlap pass runs before the save, so the day's records it scans do
     * not yet include this entry, and it may shorten this entry's own insulin time. After the
     * save, the insert event is queued, then any span day is recomputed and notified, then the
     * entry's own day.
     */
    @Override
    public long saveOffLineRecord(RecordBean entry) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        disposeTempInsulin(entry);
        long localId = rEngine.saveToLocal(entry);
        TTQOffLineEvent event = TTQOffLineEvent.newOffNetInsertRecordEvent(localId);
        mManager.add(event);
        disposeSpanDayRecord(entry);
        statstics(entry.mDayId);
        notifyOb(entry.mDayId);
        return localId;
    }
    
    // Resolves overlaps between the new temporary insulin period and those of the same day's records.
    private void disposeTempInsulin(final RecordBean entry) {
        // Only plan 1 entries with a non-empty insulin value are processed; insulinEntry is cast
        // to RecordInsulinBean, so it must be of that type.
        RecordInsulinBean insulinBean1 = (RecordInsulinBean) entry.insulinEntry;
        if (insulinBean1.plan == 1 && !entry.insulinEntry.insulinIsEmpty()) {
            // time1 is the new period's start in minutes of the day and time5 is its end; time2
            // and time3 below are the start and end of an existing period.
            double time1 = TDateUtil.timestampToOneDayMinute(entry.mDateLine);
            double time5 = time1 + insulinBean1.insulinTime;
            
            // The day's records are sorted by ascending mDateLine. The comparator returns the sign
            // of the long difference instead of casting it to int, which could overflow.
            List<RecordBean> beans = loadOneDayFullRecord(entry.mDayId);
            Collections.sort(beans, new Comparator<RecordBean>() {
                @Override
                public int compare(RecordBean lhs, RecordBean rhs) {
                    long spanTime = lhs.mDateLine - rhs.mDateLine;
                    return spanTime > 0 ? 1 : (spanTime < 0) ? -1 : 0;
                }
            });
            
            int size = beans.size();
            for (int i = 0; i < size; i++) {
                RecordBean bean = beans.get(i);
                // As for the new entry, only plan 1 records with a non-empty insulin value are
                // compared, and their insulinEntry is cast the same way.
                if (((RecordInsulinBean) bean.insulinEntry).plan == 1 && !bean.insulinEntry.insulinIsEmpty()) {
                    RecordInsulinBean insulinBean0 = (RecordInsulinBean) bean.insulinEntry;
                    double time2 = TDateUtil.timestampToOneDayMinute(bean.mDateLine);
                    double time3 = time2 + insulinBean0.insulinTime;
                    // An existing period that ends at or before the new start does not overlap,
                    // and the scan moves on to the next record.
                    if (time1 >= time3) {
                        continue;
                    } else {
                        // Because the records are sorted by start, once an existing period starts
                        // at or after the new end, no later one can overlap, so the scan ends.
                        if (time5 <= time2) {
                            break;
                        } else {
                            // An existing period that covers the new start is cut to end there.
                            // For example, new 600 to 720 and existing 540 to 660 gives the
                            // existing period 60 minutes. An emptied period loses its value and
                            // unit, and the whole record is deleted if empty, otherwise updated;
                            // both go through the offline path, which queues their own event and
                            // statistics.
                            if (time1 >= time2 && time1 < time3) {
                                insulinBean0.insulinTime = time1 - time2;
                                if (insulinBean0.insulinIsEmpty()) {
                                    insulinBean0.insulinValue = 0;
                                    insulinBean0.insulinUnit = 0;
                                }
                                if (bean.isEmpty()) {
                                    deleteOffLineRecord(bean);
                                } else {
                                    updateOffLineRecord(bean);
                                }
                            } else if (time5 >= time2) {
                                insulinBean1.insulinTime = time2 - time1;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Fetches the record and marks it UPLOADING under recordLock, which is the state that
     * completeOffLineRecord and completeDeleteOffLineRecord check.
     */
    @Override
    public RecordBean loadUnUploadFullRecordLocalId(long localId) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            RecordBean bean = rEngine.loadOffLineRecordLocalId(localId);
            rEngine.updateRecordNetTypeFromLocalId(localId, OffNetContract.NetType.UPLOADING);
            return bean;
        }
    }
    
    /**
     * Writes the change, queues an update event, then recomputes and notifies any span day and the
     * record's own day.
     */
    @Override
    public void updateOffLineRecord(RecordBean entry) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            rEngine.updateRecordFromEntry(entry);
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetUpdateRecordEvent(entry.mLocalId);
            mManager.add(event);
            disposeSpanDayRecord(entry);
            statstics(entry.mDayId);
            notifyOb(entry.mDayId);
        }
    }
    
    /**
     * Deletes by local id through deleteSignRecordFromLocalId and queues a delete event with that
     * id. The row is removed by deleteRecordFromLocalId only in completeDeleteOffLineRecord, once
     * the delete is uploaded and the row is still UPLOADING.
     */
    @Override
    public void deleteOffLineRecord(RecordBean entry) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            rEngine.deleteSignRecordFromLocalId(entry.mLocalId);
            TTQOffLineEvent event = TTQOffLineEvent.newOffNetDeleteRecordEvent(entry.mLocalId);
            mManager.add(event);
            disposeSpanDayRecord(entry);
            statstics(entry.mDayId);
            notifyOb(entry.mDayId);
        }
    }
    
    /**
     * Marks the record NONE only if it is still UPLOADING from the fetch, so a record changed in
     * between is not marked done.
     */
    @Override
    public void completeOffLineRecord(long localId) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            if (rEngine.loadRecordNetTypeFromLocalId(localId) == OffNetContract.NetType.UPLOADING.value()) {
                rEngine.updateRecordNetTypeFromLocalId(localId, OffNetContract.NetType.NONE);
            }
        }
    }
    
    /**
     * After a delete upload, the row is reset and then removed, but only if it is still UPLOADING.
     */
    @Override
    public void completeDeleteOffLineRecord(long localId) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            if (rEngine.loadRecordNetTypeFromLocalId(localId) == OffNetContract.NetType.UPLOADING.value()) {
                rEngine.updateRecordNetTypeFromLocalId(localId, OffNetContract.NetType.NONE);
                rEngine.deleteRecordFromLocalId(localId);
            }
        }
    }
    
    @Override
    public void updateOffLineRecordWebId(long localId, RecordBean entry) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            rEngine.updateWebId(localId, entry.mWebId);
        }
    }
    
    /**
     * Returns the web id needed to delete the record on the server and marks the row UPLOADING in
     * the same locked step.
     */
    @Override
    public long loadDeleteUnUploadWebIdFromLocalId(long localId) {
        synchronized (recordLock) {
            if (null == rEngine) {
                rEngine = new RecordEngineImp(context);
            }
            long webID = rEngine.loadRecordWebIdFromLocalId(localId);
            rEngine.updateRecordNetTypeFromLocalId(localId, OffNetContract.NetType.UPLOADING);
            return webID;
        }
    }
    
    /**
     * startId is today's id and endId is the day that homeStatsticsType.change moves the Calendar
     * to; they are passed as (endId, startId).
     */
    @Override
    public int loadDateNum(HomeStatsticsType homeStatsticsType) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        Calendar c = Calendar.getInstance();
        long startId = TDateUtil.formatType0301ToInteger(c);
        homeStatsticsType.change(c);
        long endId = TDateUtil.formatType0301ToInteger(c);
        return rEngine.loadAreaBGCount(endId, startId);
    }
    
    @Override
    public void registerDirayOb(DataObserver<Long> ob) {
        dirayOb.registerObserver(ob);
    }
    
    @Override
    public void unRegisterDirayOb(DataObserver<Long> ob) {
        dirayOb.unRegisterObserver(ob);
    }
    
    @Override
    public void releaseDirayListObs() {
        dirayListOb.release();
    }
    
    @Override
    public void registerDirayListOb(long dayId, DataObserver<Long> ob) {
        dirayListOb.registerObservable(dayId, ob);
    }
    
    @Override
    public void updateRecordsNet(List<RecordBean> mEditBgList) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        rEngine.updateRecordsFormWebId(mEditBgList);
    }
    
    @Override
    public List<Long> deleteRecordsNet(List<Long> mDelBgList) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.deleteRecordsFromWebId(mDelBgList);
    }
    
    /**
     * Age comes from the stored birthday, with -1 passed when none is set; if mathAge throws, age
     * stays 0. The day's table statistics and day statistics are recomputed, and then the home
     * statistics are recomputed on every call.
     */
    @Override
    public void statstics(long dayId) {
        int age = 0;
        try {
            age = MathUtil.mathAge(Config.User.createMemberHelper().get(
                    "birthday", -1L));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == sEngine) {
            rEngine = new RecordEngineImp(context);
            dEngine = new DayRateLineEngineImp(context);
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        if (sEngine != null) {
            sEngine.statsticsDayFromTable(dayId);
            sEngine.statsticsDay(dayId, age);
        }
        resetStatisticsHome();
    }
    
    /**
     * Passes the day id both to the observers of every day and to those registered under that
     * day's key.
     */
    @Override
    public void notifyOb(long dayId) {
        dirayOb.notifyAllObserver(dayId);
        dirayListOb.notifyObserverFromKey(dayId, dayId);
    }
    
    @Override
    public long loadWebIdFromLocalId(long localId) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadRecordWebIdFromLocalId(localId);
    }
    
    /**
     * When the entry's insulin period crosses into another day, that day's statistics are
     * recomputed and its observers notified as well.
     */
    private void disposeSpanDayRecord(RecordBean entry) {
        if (entry.insulinEntry.isSpan(entry.mDateLine)) {
            long dayId = entry.insulinEntry.spanDayId(entry.mDateLine);
            statstics(dayId);
            notifyOb(dayId);
        }
    }
    
    /**
     * Appends each record's day id to dayids unless it is already there, keeping first-seen order.
     * Ids already in dayids count as present, so repeated calls do not add duplicates.
     */
    public static void fillDayIds(List<Long> dayids, List<RecordBean> recordList) {
        int size = recordList.size();
        for (int i = 0; i < size; i++) {
            RecordBean entry = recordList.get(i);
            long dayId = entry.mDayId;
            if (dayids.indexOf(dayId) == -1) {
                dayids.add(dayId);
            }
        }
    }
    
    @Override
    public double getLeftInsulin() {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.calcBodyLeftInsulin();
    }
    
    @Override
    public List<RecordBean> getChoHistory(int limit) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.getChoHistory(limit);
    }
    
    @Override
    public List<RecordBean> loadFullRecordByKeys(String keys, long time,
            int limit) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadFullRecordsByKeys(keys, time, limit);
    }
    
    /**
     * Clears the record and day-rate tables and then all calendar statistics. A missing statistics
     * engine is built over the engines just used.
     */
    @Override
    public void clearTable() {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        
        rEngine.clearTable();
        
        if (null == dEngine) {
            dEngine = new DayRateLineEngineImp(context);
        }
        dEngine.clearTable();
        
        if (null == sEngine) {
            sEngine = new StatsticsEngineImp(context, rEngine, dEngine, rEngine, rEngine);
        }
        sEngine.deleteAllCalender();
    }

    @Override
    public long loadLastWebIdBy(int fromType) {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadLastWebIdByFromType(fromType);
    }
    
    /**
     * Synchronized on this engine, like loadTadayShareBloodSugar, so the two never run at once.
     */
    @Override
    public synchronized RecordBean loadLastFullRecord() {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadLastFullRecord();
    }
    
    @Override
    public long loadFullRecordLastDate() {
        if (null == rEngine) {
            rEngine = new RecordEngineImp(context);
        }
        return rEngine.loadFullRecordLastDate();
    }
    
}
