/*
 * Home statistics for display: blood sugar averages, deviation, and low and high counts as
 * strings, plus a numeric count, with separate color values for several of them.
 */
package so.ttq.domain.info;

import so.ttq.domain.Info;

public interface HomeStatisticsInfo extends Info {

    int totalAvgColor();

    String bloodSugarAvg();

    String deviation();

    int deviationColor();

    String lowCount();

    String heightCount();

    int count();

    int countColor();

    int sleepAvgColor();

    String sleepBloodSugarAvg();

    int limosisAvgColor();

    String limosisBloodSugarAvg();
}
