/*
 * Declares the top-level engine contract as an Engine extension. Its own markers split it into
 * home statistics, on-net, off-net and statistics sections. Statistics refresh and observer
 * registration for day, day-list and XTY changes sit beside batch saves and deletes marked on net
 * and offline record and day-rate-line operations keyed by localId. It also declares range queries
 * over blood sugar values. Batch methods that take a List and a Callback return List<Long>, and
 * Callback.onChange carries a localId and a webId together.
 */
package so.ttq.db.engine;

import cn.pelnovia.talnelor.t.tools.ob.DataObserver;
import cn.pelnovia.talnelor.t.tools.sql.framework.Engine;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.Calendar;
import java.util.List;

import so.ttq.db.engine.imp.BgList;
import so.ttq.domain.bean.chart.ChartDayBGLineBean;
import so.ttq.domain.bean.other.HomeStatisticsBean;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.bean.record.TableRowBean;
import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.info.DirayCellInfo;
import so.ttq.manager.offnet.imp.TTQOffLineEvent;

public interface CoreEngine extends Engine {

    /**
     * Interface field, so it is implicitly public static final.
     */
    String TAG = "CoreEngine";

    //home
    HomeStatisticsBean loadHomeStatistics(HomeStatsticsType type);

    void statstics(long dayId);

    /**
     * Batch form: a list of ids plus a Callback, where statstics takes a single dayId.
     */
    void statsticsDays(List<Long> records, Callback callback);

    void statsticsTableRows(List<Long> records, Callback contractCallback);

    void notifyOb(long dayId);

    void clearXTYObserver();

    void registerXTYObserver(XTYObserver observer);

    void unregisterXTYObserver(XTYObserver observer);

    void registerDirayOb(DataObserver<Long> observer);

    void unRegisterDirayOb(DataObserver<Long> observer);

    /**
     * Unlike registerDirayOb, this observer is registered against one specific dayId, and the
     * matching release method takes no arguments.
     */
    void registerDirayListOb(long dayId, DataObserver<Long> observer);

    void releaseDirayListObs();

    void notifyXTYAll();

    int loadDateNum(HomeStatsticsType type);

    void resetStatisticsHome();

    void resetStatisticsCalender();

    LinkedTimeHelper<TimeLinked> loadRateEntrysHelper(long dateId);

    DayRateLineBean loadFullDayRateLineDayId(long dayId);

    DirayCellInfo loadOneDayStatstics(long dayId);

    List<ChartDayBGLineBean> loadChartBG(Calendar start, int end);

    List<RecordBean> loadFullRecrodFromPage(int page);

    List<RecordBean> getChoHistory(int size);

    /**
     * No-argument change listener managed by registerXTYObserver, unregisterXTYObserver and
     * clearXTYObserver.
     */
    interface XTYObserver {

        void onChange();
    }

    void clearTable();

    void saveDayRateLine(DayRateLineBean record);

    //on net
    List<Long> saveRecordsNet(List<RecordBean> records, Callback callback);

    void updateRecordsNet(List<RecordBean> records);

    List<Long> saveDayRateLineNet(List<DayRateLineBean> records, Callback callback);

    List<Long> deleteRecordsNet(List<Long> records);

    //off net
    long saveOffLineRecord(RecordBean record);

    void updateOffLineRecord(RecordBean record);

    void saveOffLineDayRateLine(DayRateLineBean record);

    void deleteOffLineRecord(RecordBean record);

    /**
     * The offline methods from here address rows by localId and load a web id or a full bean from
     * it.
     */
    long loadWebIdFromLocalId(long localId);

    RecordBean loadFullRecordLocalId(long localId);

    void updateOffLineRecordWebId(long localId, RecordBean bean);

    DayRateLineBean loadUnUploadFullDayRateLineLocalId(long localId);

    long loadDeleteUnUploadWebIdFromLocalId(long localId);

    void completeDeleteOffLineRecord(long localId);

    void completeOffLineDayRateLine(long localId);

    void completeOffLineRecord(long localId);

    List<TTQOffLineEvent> loadAllOffLineEvent();

    long loadFullRecordLastDate();

    long loadLastWebIdBy(int type);

    RecordBean loadLastFullRecord();

    List<RecordBean> loadFullRecordByKeys(String key, long time, int limit);

    //统计接口
    double getLeftInsulin();

    TableRowBean loadTableRowStatistics(long dayId);

    double loadMaxBg(long start, long end);

    double loadMinBg(long start, long end);


    /**
     * Returns a BgList over the range, and its resetStatistics must run before its max, min, wave,
     * hbalc and averages hold computed values.
     */
    BgList loadBgList(long start, long end);

    RecordBean loadUnUploadFullRecordLocalId(long localId);

    List<RecordBean> loadOneDayFullRecord(long dayId);

    List<ShareBloodSugarBean> loadTadayShareBloodSugar();
}
