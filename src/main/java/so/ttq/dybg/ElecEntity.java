/*
 * Holds one timestamped current and voltage reading and classifies it as high, low or normal,
 * counting it only while it is under five minutes old.
 */
package so.ttq.dybg;

import so.ttq.utils.DataFormatUtils;
import so.ttq.utils.TDateUtil;

public class ElecEntity {
    public long time;
    public double current;
    public double volt;
    private static final String TAG = "ElecEntity";

    public ElecEntity(long time, double current, double volt) {
        this.time = time;
        this.current = DataFormatUtils.saveGiveFraction(current,1);
        this.volt = volt;
    }

    /**
     * Valid only when the age in milliseconds is strictly between 0 and 300000. For example, a
     * reading 60000 ms old counts, while one stamped in the future does not.
     */
    public boolean isAvalable() {
        long s = TDateUtil.getCurrentMills() - time;
        return s > 0 && s < (5 * 60 * 1000);
    }

    public boolean isHigh() {
        return isAvalable() && current > 690;
    }

    public boolean isLow() {
        return isAvalable() && current < 1 * 10;
    }

    public boolean isLowPower() {

        // Unlike the current checks, this does not look at the reading's age.
        return volt < 2.75;

    }

    /**
     * A stale reading is neither high nor low, so it counts as normal here.
     */
    public boolean isNormal() {
        return !isHigh() && !isLow();
    }
}
