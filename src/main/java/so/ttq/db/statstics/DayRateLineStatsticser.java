/*
 * Contract for loading one day's rate entries and computing that day's total rate.
 */
package so.ttq.db.statstics;

import java.util.List;

import so.ttq.domain.bean.record.RateBean;

public interface DayRateLineStatsticser {

    List<RateBean> loadOneDayRateEntrys(long monthInMillis);

    double statsticsOneDayTotalRate(long dayInMillis);

}
