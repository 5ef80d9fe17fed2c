/*
 * Declares storage of individual records, extending Engine with the day, home and table statistics
 * contracts. It covers local save, update and delete by localId and batch saves and deletes keyed
 * by web ids. It also covers per-record net status and web id lookups, paged and keyword queries,
 * blood sugar range queries, per-day loads, and localId lists for offline inserts, updates and
 * deletes.
 */
package so.ttq.db.engine;

import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.Engine;

import java.util.List;

import so.ttq.db.engine.imp.BgList;
import so.ttq.db.statstics.DayStatsticser;
import so.ttq.db.statstics.HomeStatsicser;
import so.ttq.db.statstics.TableStatsticser;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.domain.entry.BloodSugarEntry;

public interface RecordEngine extends Engine,DayStatsticser,HomeStatsicser,TableStatsticser {

    int COUNT1 = 10;

    long saveToLocal(RecordBean bean);

    void updateRecordFromEntry(RecordBean record);

    void deleteRecordFromLocalId(long localId);

    void deleteSignRecordFromLocalId(long localId);

    /**
     * Batch delete keyed by web ids, unlike the single localId deletes above it.
     */
    List<Long> deleteRecordsFromWebId(List<Long> ids);

    void updateRecordsFormWebId(List<RecordBean> records);

    /**
     * Batch overload that reports through the Callback and returns List<Long>, and the single-bean
     * overload below returns one long.
     */
    List<Long> saveFromNet(List<RecordBean> records, Callback callback);

    int loadRecordNetTypeFromLocalId(long localId);

    void updateRecordNetTypeFromLocalId(long localId, OffNetContract.NetType netType);

    long loadRecordWebIdFromLocalId(long localId);

    double calcBodyLeftInsulin();

    List<RecordBean> loadFullRecordsFromPage(int page);

    void updateWebId(long localId, long webId);

    long loadFullRecordLastDate();

    void clearTable();

    long saveFromNet(RecordBean fullRecord);

    long loadLastWebIdByFromType(int type);

    RecordBean loadLastFullRecord();

    List<RecordBean> loadFullRecordsByKeys(String key, long time, int limit);

    int loadAreaBGCount(long beginTime, long endDate);

    double loadMaxBg(long startDate, long endDate);

    /**
     * Returns raw BgList.Bg readings, while CoreEngine.loadBgList hands back a BgList wrapper for
     * a range.
     */
    List<BgList.Bg> loadBgList(long startDate, long endDate);

    double loadMinBg(long startDate, long endDate);

    List<Long> loadAllDayIds();

    List<BloodSugarEntry> loadADayBloodSugarFromDayID(long currentDayId);

    List<RecordBean> loadADayFullRecordFromDayID(long currentDayId);

    RecordBean loadFullRecordLocalId(long localId);

    /**
     * These three return localIds grouped by the offline operation still pending: delete, update,
     * insert.
     */
    List<Long> loadOffLineDeleteRecordLocalIds();

    List<Long> loadOffLineUpdateRecordLocalIds();

    List<Long> loadOffLineInsertRecordLocalIds();

    RecordBean loadOffLineRecordLocalId(long localId);

    List<RecordBean>  getChoHistory(int size);
}
