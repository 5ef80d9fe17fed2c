/*
 * Declares storage for day rate lines as an Engine and DayRateLineStatsticser. It covers single
 * and batch saves marked net, offline saves with a per-localId net status, lookups by dayId or
 * localId, and table clearing.
 */
package so.ttq.db.engine;

import cn.pelnovia.talnelor.t.tools.sql.contract.OffNetContract;
import cn.pelnovia.talnelor.t.tools.sql.framework.Engine;

import java.util.List;

import so.ttq.db.statstics.DayRateLineStatsticser;
import so.ttq.domain.bean.record.DayRateLineBean;

public interface DayRateEngine extends Engine,DayRateLineStatsticser {

    long saveNet(DayRateLineBean bean);

    List<Long> saveNets(List<DayRateLineBean> records, Callback contractCallback);

    long saveOffLine(DayRateLineBean fullRecord);

    List<Long> loadOffLineDayRateLines();

    /**
     * Written as an OffNetContract.NetType, but read back by loadNetTypeLocalId as an int.
     */
    void updateOffNetStatus(long localId, OffNetContract.NetType type);

    int loadNetTypeLocalId(long localId);

    DayRateLineBean loadFullDayRateLineDayId(long dayId);

    DayRateLineBean loadFullDayRateLineLocalId(long localId);

    void clearTable();
}
