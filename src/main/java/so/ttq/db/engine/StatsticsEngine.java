/*
 * Declares computation and lookup of statistics. This covers per-day entries, home summaries per
 * HomeStatsticsType, rate entry chains per date and table rows per day. It also covers batch
 * recomputation over day id lists with a Callback and deletion of calendar data.
 */
package so.ttq.db.engine;

import cn.pelnovia.talnelor.t.tools.sql.framework.Engine;
import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelper;
import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.util.List;

import so.ttq.domain.bean.other.HomeStatisticsBean;
import so.ttq.domain.bean.record.TableRowBean;
import so.ttq.domain.entry.DayStatsticsEntry;

public interface StatsticsEngine extends Engine {

    DayStatsticsEntry loadDayStatistics(long dateId);

    /**
     * Recomputes one day and also takes an int type, unlike the batch statsticsDays.
     */
    void statsticsDay(long dateId, int type);

    HomeStatisticsBean loadHomeStatistics(HomeStatsticsType type);

    void statsticsHome(HomeStatsticsType type);

    void statsticsHomes();

    void deleteAllCalender();

    LinkedTimeHelper<TimeLinked> loadRateEntryHelper(long dateId);

    void statsticsDays(List<Long> dayIds, Callback callback);

    TableRowBean loadTableRowStatistics(long dayId);

    void statsticsDaysFromTable(List<Long> dayIds, Callback callback);

    void statsticsDayFromTable(long dayId);

}
