/*
 * Declares aggregate queries over the last numDays for a given type: averages, low and high counts
 * against a target bean, and deviation from a target value.
 */
package so.ttq.db.statstics;

import so.ttq.domain.bean.other.BloodSugarTargetBean;

public interface HomeStatsicser {

    double statsicsAvgToTaday(int type, int numDays);

    int statsicsLowCount(int type, int numDays, BloodSugarTargetBean bean);

    int statsicsHeightCount(int type, int numDays, BloodSugarTargetBean bean);

    double statsicsDeviationToTaday(int type, int numDays, double target);

    double statsicsLimosisAvgToTaday(int type, int numDays);

    double statsicsSleepAvgToTaday(int type, int numDays);

}
