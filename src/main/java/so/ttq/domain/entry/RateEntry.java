/*
 * Rate segment from beginTime to endTime in minutes, carrying an hourly rate value and acting as a
 * TimeLinked piece. Segments sort by start minute, check treats two segments as matching when
 * their rates are equal, and total multiplies the rate by the span in hours.
 */
package so.ttq.domain.entry;

import cn.pelnovia.talnelor.t.tools.timechain.TimeLinked;

import java.text.DecimalFormat;

import so.ttq.utils.TDateUtil;

public abstract class RateEntry implements Comparable<RateEntry>, TimeLinked {

    public int beginTime;
    public int endTime;
    public double value;

    @Override
    public String toString() {
        return "RateEntry{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", value=" + value +
                '}';
    }

    @Override
    public abstract RateEntry clone();

    public String format() {

        return TDateUtil.minuteToTime(beginTime)
                + "  " + TDateUtil.minuteToTime(endTime)
                + "  " + new DecimalFormat("0.00").format(value) + "U/H";
    }

    @Override
    public int start() {
        return beginTime;
    }

    @Override
    public int end() {
        return endTime;
    }

    @Override
    public void setStart(int start) {
        this.beginTime = start;
    }

    @Override
    public void setEnd(int end) {
        this.endTime = end;
    }

    @Override
    public boolean check(TimeLinked carrier) {
        if (carrier instanceof RateEntry) {
            return ((RateEntry) carrier).value == this.value;
        } else {
            // Any other TimeLinked type throws, so segments can only be checked against RateEntry
            // instances.
            throw new ClassCastException("error");
        }
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int compareTo(RateEntry another) {
        // Ascending by start minute; endTime and value play no part, so two segments with the same
        // start compare as equal.
        return this.beginTime - another.beginTime;
    }

    /**
     * 返回分钟内总计胰岛素输送量
     */
    public double total() {
        // Minutes become hours and are then multiplied by the hourly rate: 60 to 150 at 0.8 gives
        // 90 / 60.0 * 0.8 = 1.2.
        return (endTime - beginTime) / 60.0 * value;
    }
}
