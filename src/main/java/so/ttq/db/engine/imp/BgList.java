/*
 * Computes blood sugar summaries over a fixed list of readings. These are low, normal and high
 * counts in four 6-hour bands of the day, means per mp group, max, min, hbalc from the overall
 * mean, and the standard deviation as wave. The constructor only builds empty buckets, so
 * resetStatistics must run before the getters return computed results. Each call clears and
 * recomputes everything from bgs. A reading's mp code selects which BloodSugarTargetBean bounds
 * judge it and which Avg group it joins.
 */
package so.ttq.db.engine.imp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import so.ttq.domain.bean.other.BloodSugarTargetBean;

public class BgList {

    /**
     * Population standard deviation of all readings, set by resetStatistics; it stays 0 when bgs
     * is empty.
     */
    private double mWave;

    private double hbalc;

    private double max;

    private double min;

    /**
     * Four half-open hour bands covering 0 to 24 with no gaps, so every HOUR_OF_DAY value matches
     * exactly one.
     */
    private final List<Statistics> statistics = new ArrayList<>();

    /**
     * Index 0 has no mp codes and collects every reading. The others collect mp 1, mp 2/4/6, mp 7
     * and mp 8, in that order.
     */
    private final List<Avg> avgs;

    private final List<Bg> bgs;

    BgList(List<Bg> bgs) {

        statistics.add(new Statistics(0, 6));
        statistics.add(new Statistics(6, 12));
        statistics.add(new Statistics(12, 18));
        statistics.add(new Statistics(18, 24));

        avgs = new ArrayList<>();

        avgs.add(new Avg(null));
        avgs.add(new Avg(new int[]{1}));
        avgs.add(new Avg(new int[]{2, 4, 6}));
        avgs.add(new Avg(new int[]{7}));
        avgs.add(new Avg(new int[]{8}));

        // Kept by reference, not copied, so later changes to the list show up at the next
        // resetStatistics.
        this.bgs = bgs;

    }

    public List<Statistics> getStatistics() {

        return statistics;
    }

    public List<Avg> getAvgs() {

        return avgs;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public void resetStatistics(BloodSugarTargetBean target) {

        target.clean();

        max = 0;

        min = 0;

        hbalc = 0;

        mWave = 0;

        for (int i = 0; i < statistics.size(); i++) {

            statistics.get(i).reset();
        }

        for (int i = 0; i < avgs.size(); i++) {

            avgs.get(i).reset();
        }

        // Calendar.getInstance uses the JVM default time zone, so the band a reading falls in
        // follows local hour of day.
        Calendar calendar = Calendar.getInstance();

        for (Bg bg : bgs) {

            calendar.setTimeInMillis(bg.time);

            int h = calendar.get(Calendar.HOUR_OF_DAY);

            statisticsChart1(target, bg, h);

            statisticsChart2(bg);

            // max starts at 0, so it stays 0 if every reading is zero or below.
            max = Math.max(max, bg.value);

            //最小值小于等于零则取当前值
            if (min <= 0) {
                min = bg.value;
            } else {
                min = Math.min(min, bg.value);
            }
        }

        // Uses the overall mean from avgs[0]; example: mean 7.0 gives (7.0 + 2.59) / 1.59 ≈ 6.03.
        // With no readings the mean is 0/0, so hbalc becomes NaN.
        hbalc = (avgs.get(0).avgValue() + 2.59f) / 1.59f;

        /**
         * 计算ly
         */
        if (bgs.size() > 0) {
            double avgValue = avgs.get(0).avgValue();
            double ly = 0;
            for (int i = 0; i < bgs.size(); i++) {
                ly = ly + Math.pow((bgs.get(i).value - avgValue), 2);
            }
            BigDecimal lyDecimal = BigDecimal.valueOf(ly);
            // Summed squared deviations divided by n, rounded half-up to 2 decimals, then
            // square-rooted. Example: readings 5 and 7 give mean 6, ly 2, 1.00, wave 1.0.
            lyDecimal = lyDecimal.divide(BigDecimal.valueOf(bgs.size()), 2, RoundingMode.HALF_UP);
            mWave = Math.sqrt(lyDecimal.doubleValue());
        }
    }

    /***
     * 按时间段统计血糖偏低、偏高、正常的次数
     */
    private void statisticsChart1(BloodSugarTargetBean target, Bg bg, int hours) {

        Statistics range = findRange(hours);

        // Negative means below the lower bound, positive means above the upper bound, and values
        // equal to either bound count as normal.
        int i = toCompare(target, bg.value, bg.mp);

        if (i < 0) {

            range.appendL();

        } else if (i > 0) {

            range.appendH();
        } else {
            range.appendN();
        }
    }

    /**
     * 统计均值
     */
    private void statisticsChart2(Bg bg) {

        for (int j = 0; j < avgs.size(); j++) {

            Avg avg = avgs.get(j);

            // Only avgs[0] has an empty mps list, so it receives every reading.
            if (avg.mps.size() == 0) {

                avg.values.add(bg.value);
            }

            if (avg.mps.size() != 0 && avg.contain(bg.mp)) {

                avg.values.add(bg.value);

                // Stops at the first group holding mp. Example: mp 4 lands in avgs[0] and avgs[2],
                // while mp 3 or 5 lands only in avgs[0].
                break;
            }
        }
    }

    /**
     * Example: mp 3 with a value below mealBeginMin returns -1, and an mp outside 1 to 8 falls
     * back to the general min and max.
     */
    int toCompare(BloodSugarTargetBean bean, double bg, int mp) {

        switch (mp) {
            case 1:
            case 3:
            case 5:
                return toCompare0(bean.mealBeginMin, bean.mealBeginMax, bg);
            case 2:
            case 4:
            case 6:
                return toCompare0(bean.mealEndMin, bean.mealEndMax, bg);
            case 7:
                return toCompare0(bean.sleepMin, bean.sleepMax, bg);
            case 8:
                return toCompare0(bean.dawnBeforeMin, bean.dawnBeforeMax, bg);
            default:
                return toCompare0(bean.min, bean.max, bg);
        }
    }

    /**
     * 以一天的不同时间段去寻找匹配的统计对象
     *
     * @param hours
     * @return
     */
    private Statistics findRange(int hours) {

        Statistics statistics1 = null;

        for (Statistics range : statistics) {

            // Hour 6 lands in the 6 to 12 band, not 0 to 6. Null results only for hours outside 0
            // to 23, which HOUR_OF_DAY does not produce.
            if (hours >= range.dayStartHours && hours < range.dayEndHours) {

                statistics1 = range;

                break;
            }
        }

        return statistics1;
    }

    public double getWave() {
        return mWave;
    }

    public double getHBALC() {

        return hbalc;
    }

    public int count() {

        return bgs.size();
    }

    /**
     * Unweighted mean of the averages that hold values; an Avg without values (NaN) is left out.
     */
    public double getAvgsValue() {
        double total = 0;
        double avgValues = 0;
        List<Avg> avgs = getAvgs();
        for (Avg avg1 : avgs) {
            if (avg1.values.isEmpty()) {
                continue;
            }
            total++;
            avgValues += avg1.avgValue();
        }
        // When every Avg is empty, total stays 0 and the result is 0/0, i.e. NaN. avgs[0] holds
        // all readings, so it is averaged alongside its own subsets.
        avgValues = avgValues / total;
        return avgValues;
    }

    private int toCompare0(double min, double max, double value) {

        if (value < min) {
            return -1;
        } else if (value > max) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 血糖数据
     */
    public static class Statistics {

        public int nC;

        public int lC;

        public int hC;

        /**
         * Hours of the day: the constructor calls pass 0, 6, 12 or 18 as start and 6, 12, 18 or 24
         * as end.
         */
        int dayStartHours;

        int dayEndHours;

        /**
         * 统计时间段
         *
         * @param dayStartMillisecond >=条件
         * @param dayEndMillisecond   <条件
         */
        Statistics(int dayStartMillisecond, int dayEndMillisecond) {

            this.dayEndHours = dayEndMillisecond;

            this.dayStartHours = dayStartMillisecond;
        }

        public int count() {

            // Number of readings that fell in this band since the last reset.
            return hC + lC + nC;
        }

        public void reset() {

            hC = 0;

            lC = 0;

            nC = 0;
        }

        void appendL() {
            lC++;
        }

        void appendH() {
            hC++;
        }

        void appendN() {
            nC++;
        }
    }

    public static class Bg {

        public double value;

        /**
         * Period code read by toCompare and the Avg groups, while time is epoch milliseconds fed
         * to Calendar.setTimeInMillis.
         */
        public int mp;

        public long time;
    }

    public static class Avg {

        /**
         * Fixed at construction; reset clears only values, so group membership persists across
         * recomputations.
         */
        private final List<Integer> mps = new ArrayList<>();

        private final List<Double> values = new ArrayList<>();

        Avg(int[] tts) {

            if (tts != null) {

                for (int i = 0; i < tts.length; i++) {

                    mps.add(tts[i]);
                }
            }
        }

        boolean contain(int mp) {

            return mps.contains(mp);
        }

        public double avgValue() {

            double value = 0;

            for (int i = 0; i < values.size(); i++) {

                value += values.get(i);
            }

            // With no values this is 0.0 / 0, which yields NaN rather than an exception.
            return value / values.size();
        }

        public void reset() {

            values.clear();
        }

    }
}
