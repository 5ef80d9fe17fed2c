/*
 * Declares per-day statistics for a day given in milliseconds: a color type within a min/max
 * range, deviation from a target, mood presence, record count and blood-sugar average, plus
 * default bounds and deviation values.
 */
package so.ttq.db.statstics;

public interface DayStatsticser {

    double DEFUALT_MIN_CONFINE = 3.9;
    double DEFUALT_MAX_CONFINE = 13.9;
    double DEFUALT_MIN_CONFINE2 = 2.9;
    double DEFUALT_MAX_CONFINE2 = 22.2;
    double DEFUALT_MAX_DEVIATION = 4.0;

    int statsticsOneDayColorType(long dayInMillis, int type, double min, double max, int ale);

    double statsticsOneDayDeviation(long dayInMillis, double target);

    int statsticsOneDayContainsMood(long dayInMillis, int mood);

    int statsticsOneDayRecordCount(long dayInMillis);

    double statsticsOneDayBloodSugarAvg(long dayInMillis);

}
