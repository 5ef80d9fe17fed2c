/*
 * Per-day statistics cell for a diary grid, served through DirayCellInfo. Raw numbers go into the
 * public fields, then cleanData must run to build the cached average and sum strings and the
 * colour; before that avg() and sum() return null and color() returns 0. The boolean accessors
 * turn the int flags into booleans, treating only 1 as true.
 */
package so.ttq.domain.entry;

import java.math.BigDecimal;
import java.math.RoundingMode;

import so.ttq.domain.info.DirayCellInfo;
import so.ttq.helper.DirayRectColorHelper;

public class DayStatsticsEntry implements DirayCellInfo {

    public final static int AVG_DECIMAL_COUNT = 1;// 平均数保留一位
    public final static int SUM_DECIMAL_COUNT = 2;// 和保留两位

    public long dayId;

    public double bloodSugarAvg;
    public double insulinSum;
    public double deviation;
    public int count;
    public int isChangeTube;
    public int isChangeBattery;
    public int isChangePart;
    public int isChangeDrug;
    public int isMenstrual;//是否例假 1有
    public int colorType = 0;
    /**
     * Filled only by cleanData from colorType, so a later change to colorType is not seen until
     * cleanData runs again.
     */
    private int color;
    private String avgMessage;
    private String sumMessage;

    public void cleanData() {
        // 平均数保留一位
        if (0d == bloodSugarAvg) {
            // A zero value shows a fixed placeholder string instead of a number.
            avgMessage = "一";
        } else {
            // BigDecimal.valueOf works from the double's decimal text, so 5.65 rounds HALF_UP to
            // 5.7; going back through double means 6.04 prints as "6.0" and 6.25 as "6.3".
            avgMessage = String.valueOf(BigDecimal.valueOf(bloodSugarAvg).setScale(AVG_DECIMAL_COUNT, RoundingMode.HALF_UP).doubleValue());
        }

        if (0d == insulinSum) {
            sumMessage = "一";
        } else {
            // Same path with two decimals: 12.345 becomes "12.35", while 12.3 prints as "12.3"
            // rather than "12.30" because the result is turned back into a double.
            sumMessage = String.valueOf(BigDecimal.valueOf(insulinSum).setScale(SUM_DECIMAL_COUNT, RoundingMode.HALF_UP)
                    .doubleValue());
        }

        // The colour depends only on colorType; deviation plays no part here.
        color = DirayRectColorHelper.optionDevtionColor(colorType);
    }

    @Override
    public String avg() {
        return avgMessage;
    }

    @Override
    public String sum() {
        return sumMessage;
    }

    @Override
    public boolean isChangeTube() {
        // Any value other than 1, such as 2 or -1, reads as false.
        return 1 == isChangeTube;
    }

    /**
     * 电池是否更换
     */
    @Override
    public boolean isChangeBattry() {
        return 1 == isChangeBattery;
    }

    @Override
    public boolean isChangePart() {
        return 1 == isChangePart;
    }

    @Override
    public boolean isChangeDrug() {
        return 1 == isChangeDrug;
    }

    @Override
    public boolean isMenstrual() {
        return 1 == isMenstrual;
    }

    @Override
    public int color() {
        return color;
    }

    @Override
    public int count() {
        return count;
    }

    @Override
    public String toString() {
        return "DayStatsticsEntry{" +
                "dayId=" + dayId +
                ", bloodSugarAvg=" + bloodSugarAvg +
                ", insulinSum=" + insulinSum +
                ", deviation=" + deviation +
                ", isChangeTube=" + isChangeTube +
                ", isChangeDrug=" + isChangeDrug +
                ", colorType=" + colorType +
                ", color=" + color +
                ", avgMessage='" + avgMessage + '\'' +
                ", sumMessage='" + sumMessage + '\'' +
                '}';
    }
}
