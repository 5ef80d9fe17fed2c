/*
 * Splits a 24-hour day into time sections and derives each section's rate from one base rate by a
 * fixed factor or offset. Each rate is formatted to two decimals, truncated, and one six-section
 * slot also carries a ± wave. getBaseRateSixSection and getBaseRateNineSection build InnerRange
 * entries holding a label, an hour range, the rate text and an optional wave. Both then hand the
 * list to transformBean for display rows and to mathTotal for the day total. mathTotal multiplies
 * each rate by its hours and sums the results.
 */
package so.ttq.v4.tools.helper;

import com.google.common.collect.Lists;
import com.google.common.collect.Range;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BaseRateSectionHelper {

    private final double[] baseRate= {6,8,10,12,14,16,18,20,22,24,26,28,30,32,34,36,38,40};
    private final double[][] baseRateSections = {
            {0.1,0.4,0.3,0.2,0.3,0.1},{0.2,0.5,0.3,0.3,0.4,0.2},
            {0.3,0.6,0.4,0.3,0.5,0.3},{0.4,0.7,0.5,0.4,0.5,0.4},
            {0.4,0.8,0.6,0.5,0.6,0.5},{0.5,0.8,0.7,0.6,0.7,0.6},
            {0.5,1.0,0.7,0.7,0.8,0.6},{0.6,1.1,0.8,0.7,0.9,0.7},
            {0.6,1.2,0.9,0.8,1.0,0.8},{0.7,1.3,1.0,0.9,1.1,0.8},
            {0.8,1.4,1.1,1.0,1.1,0.9},{0.9,1.5,1.2,1.1,1.2,0.9},
            {0.9,1.6,1.2,1.2,1.3,1.0},{1.0,1.6,1.4,1.3,1.4,1.1},
            {1.1,1.7,1.5,1.3,1.5,1.2},{1.1,1.8,1.5,1.5,1.6,1.2},
            {1.2,1.9,1.6,1.5,1.7,1.3},{1.2,2.0,1.7,1.6,1.8,1.4}};

    /**
     * Pairs the per-section display rows with the formatted day total.
     */
    public static class Result {
        public final List<BaseRateBean> list;
        public final String total;

        public Result(List<BaseRateBean> list, String total) {
            this.list = list;
            this.total = total;
        }
    }

    public Result getBaseRateSixSection(BigDecimal baseRate) {
        // Locale.US keeps '.' as the decimal separator, which new BigDecimal(value) in total()
        // needs when it parses the text back. RoundingMode.DOWN truncates, so a base of 3.33 times
        // 0.6 (1.998) shows "1.99".
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.DOWN);

        ArrayList<InnerRange> baseRateBeans = new ArrayList<>();

        baseRateBeans.add(new InnerRange("00:00-03:00", Range.closed(0, 3), df.format(baseRate.multiply(new BigDecimal("0.6")).doubleValue())));
        baseRateBeans.add(new InnerRange("03:00-09:00", Range.closed(3, 9), df.format(baseRate.multiply(new BigDecimal("1.2")).doubleValue())));
        baseRateBeans.add(new InnerRange("09:00-12:00", Range.closed(9, 12), df.format(baseRate.doubleValue())));
        // The 12:00-16:00 slot uses the base rate plus a wave of "0.1", which transformBean
        // renders as, for example, "10.00±0.1".
        baseRateBeans.add(new InnerRange("12:00-16:00", Range.closed(12, 16), df.format(baseRate.doubleValue()), "0.1"));
        baseRateBeans.add(new InnerRange("16:00-20:00", Range.closed(16, 20), df.format(baseRate.multiply(new BigDecimal("1.1")).doubleValue())));
        baseRateBeans.add(new InnerRange("20:00-24:00", Range.closed(20, 24), df.format(baseRate.multiply(new BigDecimal("0.8")).doubleValue())));

        // With a base of 10, the hours 3, 6, 3, 4, 4 and 4 at rates 6, 12, 10, 10, 11 and 8 sum to
        // 236, and the wave gives 4 × 0.1. The total is therefore "236.00±0.4".
        return new Result(transformBean(baseRateBeans), mathTotal(baseRateBeans));
    }

    public Result getBaseRateNineSection(BigDecimal baseRate) {
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.DOWN);

        ArrayList<InnerRange> baseRateBeans = new ArrayList<>();

        // Nine sections of 3, 4, 2, 3, 2, 3, 2, 2 and 3 hours still cover 24. No section has a
        // wave, so the total carries no ±.
        baseRateBeans.add(new InnerRange("00:00-03:00", Range.closed(0, 3), df.format(baseRate.multiply(new BigDecimal("0.6")))));
        baseRateBeans.add(new InnerRange("03:00-07:00", Range.closed(3, 7), df.format(baseRate.multiply(new BigDecimal("1.2")))));
        baseRateBeans.add(new InnerRange("07:00-09:00", Range.closed(7, 9), df.format(baseRate.multiply(new BigDecimal("1.2")))));
        baseRateBeans.add(new InnerRange("09:00-12:00", Range.closed(9, 12), df.format(baseRate.doubleValue())));
        baseRateBeans.add(new InnerRange("12:00-14:00", Range.closed(12, 14), df.format(baseRate.doubleValue())));
        // This slot adds 0.1 to the base instead of multiplying, so a base of 10 gives "10.10".
        // With that base the nine-section total is "238.30".
        baseRateBeans.add(new InnerRange("14:00-17:00", Range.closed(14, 17), df.format(baseRate.add(new BigDecimal("0.1")))));
        baseRateBeans.add(new InnerRange("17:00-19:00", Range.closed(17, 19), df.format(baseRate.multiply(new BigDecimal("1.1")))));
        baseRateBeans.add(new InnerRange("19:00-21:00", Range.closed(19, 21), df.format(baseRate.multiply(new BigDecimal("1.1")))));
        baseRateBeans.add(new InnerRange("21:00-24:00", Range.closed(21, 24), df.format(baseRate.multiply(new BigDecimal("0.8")))));

        return new Result(transformBean(baseRateBeans), mathTotal(baseRateBeans));
    }

    private List<BaseRateBean> transformBean(ArrayList<InnerRange> baseRateBeans){
        // Guava's Lists.transform returns a lazy view, so each get() runs the lambda again and
        // builds a new BaseRateBean. Setters called on a returned row are lost on the next get().
        return Lists.transform(baseRateBeans, innerRange -> {
            if(innerRange.wave == null){
                return new BaseRateBean(innerRange.timeRange,innerRange.value);
            }else{
                return new BaseRateBean(innerRange.timeRange,innerRange.value + "±" + innerRange.wave);
            }
        });
    }

    /**
     * Sums the already truncated two-decimal strings rather than the raw products, so the total
     * matches the displayed rates.
     */
    private String mathTotal(ArrayList<InnerRange> baseRateBeans){
        BigDecimal total = new BigDecimal("0");
        BigDecimal totalWave = new BigDecimal("0");
        for (InnerRange baseRateBean : baseRateBeans) {
            total = total.add(baseRateBean.total());
            if(baseRateBean.wave != null){
                totalWave = totalWave.add(baseRateBean.totalWave());
            }
        }

        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.DOWN);

        StringBuilder sB = new StringBuilder();
        sB.append(df.format(total.doubleValue()));
        if(totalWave.doubleValue() != 0){
            sB.append("±");
            // The wave total is appended through Double.toString, not df, so 0.4 prints as "0.4"
            // rather than "0.40".
            sB.append(totalWave.doubleValue());
        }
        return  sB.toString();
    }

    /**
     * Only the range endpoints are used, to get the hour count as upper minus lower: 03:00-09:00
     * gives 6.
     */
    private class InnerRange{

        final Range<Integer> range;
        final String value;
        final String timeRange;
        final String wave;

        private InnerRange(String timeRange,Range<Integer> range, String value) {
            this.range = range;
            this.value = value;
            this.timeRange = timeRange;
            wave = null;
        }

        private InnerRange(String timeRange,Range<Integer> range, String value,String wave) {
            this.range = range;
            this.value = value;
            this.timeRange = timeRange;
            this.wave = wave;
        }

        public BigDecimal total(){
            BigDecimal bRangeEnd = new BigDecimal(range.upperEndpoint().toString());
            BigDecimal bRangeStart = new BigDecimal(range.lowerEndpoint().toString());
            // For example, 6 hours at "12.00" gives 72.00. The value must parse as a BigDecimal,
            // which the Locale.US pattern ensures.
            return bRangeEnd.subtract(bRangeStart).multiply(new BigDecimal(value));
        }

        public BigDecimal totalWave(){
            BigDecimal bRangeEnd = new BigDecimal(range.upperEndpoint().toString());
            BigDecimal bRangeStart = new BigDecimal(range.lowerEndpoint().toString());
            // Called only when wave is non-null, as mathTotal checks before calling.
            return bRangeEnd.subtract(bRangeStart).multiply(new BigDecimal(wave));
        }
    }

    /**
     * A display row holding the time label and the rate text, which may include "±wave".
     */
    public static class BaseRateBean{
        private String time;
        private String baseRate;

        public BaseRateBean(String time, String baseRate) {
            this.time = time;
            this.baseRate = baseRate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getBaseRate() {
            return baseRate;
        }

        public void setBaseRate(String baseRate) {
            this.baseRate = baseRate;
        }
    }

}
