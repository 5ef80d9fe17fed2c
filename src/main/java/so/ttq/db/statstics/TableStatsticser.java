/*
 * Declares statistics keyed by hdId. The first six methods write into a supplied TableRowEntry
 * instead of returning a value. The rest return a sum, the last value or count for a status, or a
 * list of rate beans.
 */
package so.ttq.db.statstics;

import java.util.List;

import so.ttq.domain.bean.record.CalculateRateBean;
import so.ttq.domain.entry.TableRowEntry;

public interface TableStatsticser {

    void statsticsFastInsulinMorning(long hdId, TableRowEntry entry);

    void statsticsFastInsulinNoon(long hdId, TableRowEntry entry);

    void statsticsFastInsulinNight(long hdId, TableRowEntry entry);

    void statsticsMaxFastInsulinMorning(long hdId, TableRowEntry entry);

    void statsticsMaxFastInsulinNoon(long hdId, TableRowEntry entry);

    void statsticsMaxFastInsulinNight(long hdId, TableRowEntry entry);

    double statsticsInsulinSum1(long hdId);

    double statsticsLastValueOfStatus(long hdId,int status);

    int staticsCountOfStatus(long hdId, int status);

    List<CalculateRateBean> statsticsOneDayTempRates(long hdId);

}
