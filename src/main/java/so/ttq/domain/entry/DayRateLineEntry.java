/*
 * One day's list of RateEntry segments with its day id, time and plan number.
 */
package so.ttq.domain.entry;

import java.util.ArrayList;
import java.util.List;

public abstract class DayRateLineEntry {
    public long time;
    public long dayId;
    /**
     * The reference is final, so callers clear and refill this list rather than replacing it.
     */
    public final List<RateEntry> mLine = new ArrayList<RateEntry>();
    public int plan;

}
