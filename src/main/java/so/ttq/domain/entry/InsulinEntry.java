/*
 * Insulin and drug record for one plan: fasting insulin, a main insulin dose or duration, a modify
 * insulin value and a drug count. Copies are made through the copy constructor, copy or a subclass
 * clone, and equalsEntry compares all eleven fields. Each part has its own empty test, and isEmpty
 * needs all four parts empty. isSpan and spanDayId take a start instant in milliseconds and treat
 * insulinTime as minutes to find the day the dose ends on.
 */
package so.ttq.domain.entry;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.Calendar;
import java.util.Locale;

import so.ttq.utils.TDateUtil;

public abstract class InsulinEntry  {
    public int plan = 0;
    public int fastingInsulinType = 0;
    public double fastingInsulinValue = 0;
    public int insulinType = 0;
    public int insulinUnit = 0;
    public double insulinTime = 0;
    public double insulinValue = 0;
    public double modifyInsulinValue = 0;
    public int modifyInsulinType = 0;
    public int drugId = 0;
    public float drugCount = 0;

    public InsulinEntry() {
    }

    /**
     * Field-by-field copy of all eleven primitives, usable by subclass clone implementations.
     */
    public InsulinEntry(InsulinEntry other) {
        this.plan = other.plan;
        this.fastingInsulinType = other.fastingInsulinType;
        this.fastingInsulinValue = other.fastingInsulinValue;
        this.insulinType = other.insulinType;
        this.insulinValue = other.insulinValue;
        this.insulinUnit = other.insulinUnit;
        this.insulinTime = other.insulinTime;
        this.modifyInsulinValue = other.modifyInsulinValue;
        this.modifyInsulinType = other.modifyInsulinType;
        this.drugId = other.drugId;
        this.drugCount = other.drugCount;
    }

    @Override
    public abstract InsulinEntry clone();



    public boolean fastingInsulinIsEmpty() {
        return 0 == fastingInsulinValue;
    }

    public boolean modifyInsulinIsEmpty() {
        return 0 == modifyInsulinValue;
    }

    public boolean insulinIsEmpty() {
        // 这几种方案按时长判断，其余按剂量判断
        if (plan == 1
                || plan == 32
                || plan == 64) {
            // Plans 1, 32 and 64 are judged by duration, so plan 32 with insulinValue 2.0 and
            // insulinTime 0 is empty; any other plan, including the default 0, is judged by
            // insulinValue.
            return 0 == insulinTime;
        } else {
            return 0 == insulinValue;
        }
    }

    public boolean drugIsEmpty() {
        return 0 == drugCount;
    }

    /**
     * 结束时间是否跨天
     */
    public boolean isSpan(long millis) {
        // 开始时间
        Calendar start = Calendar.getInstance(Locale.getDefault());
        start.clear();
        start.setTimeInMillis(millis);
        long begin = TDateUtil.formatType0301ToInteger(start);

        // 结束时间
        Calendar end = Calendar.getInstance(Locale.getDefault());
        end.clear();
        // insulinTime is cut to whole minutes before scaling: 90.7 adds 90 * 60 * 1000 = 5,400,000
        // ms.
        end.setTimeInMillis(millis + ((long) insulinTime * 60 * 1000L));
        long verify = TDateUtil.formatType0301ToInteger(end);
        LogManager.d("isSpan", "begin=" + begin + "-->end=" + verify);
        // Compares the two formatted day values: a start at 23:00 with insulinTime 120 ends on the
        // next day, so the values differ and this returns true.
        return begin != verify;
    }

    public long spanDayId(long millis) {
        // 结束时间
        Calendar end = Calendar.getInstance(Locale.getDefault());
        end.clear();
        end.setTimeInMillis(millis + ((long) insulinTime * 60 * 1000L));
        // Same end instant as isSpan, returned as its day value so the end can be filed under that
        // day.
        return TDateUtil.formatType0301ToInteger(end);
    }

    public static boolean isEmptyFastingInsulin(int fastingInsulinType, double fastingInsulinValue) {
        // The type argument plays no part; only a zero value marks it empty, and the sibling
        // checks below follow the same pattern.
        return 0 == fastingInsulinValue;
    }

    public static boolean isEmptyPremixlinsulin(int premixlinsulinType, double premixlinsulinValue) {
        return 0 == premixlinsulinValue;
    }

    public static boolean isEmptyTempBasisRate(int insulinUnit, double insulinValue, double insulinTime) {
        // Only the duration decides: unit and rate are ignored, so insulinTime 0 is empty even
        // with insulinValue 1.5.
        return 0 == insulinTime;
    }

    public static boolean isEmptyBaseInsulin(int baseInsulinType, double baseInsulinValue) {
        return 0 == baseInsulinValue;
    }

    public static boolean isEmptyModifyInsulin(int modifyInsulinType, double modifyInsulinValue) {
        return 0 == modifyInsulinValue;
    }

    public static boolean isEmptyDrug(int drugId, double drugCount) {
        return 0 == drugCount;
    }

    public void copy(InsulinEntry other){
        this.plan = other.plan;
        this.fastingInsulinValue = other.fastingInsulinValue;
        this.insulinValue = other.insulinValue;
        this.fastingInsulinType = other.fastingInsulinType;
        this.insulinType = other.insulinType;
        this.insulinTime = other.insulinTime;
        this.insulinUnit = other.insulinUnit;
        this.modifyInsulinType = other.modifyInsulinType;
        this.modifyInsulinValue = other.modifyInsulinValue;
        this.drugId = other.drugId;
        this.drugCount = other.drugCount;
    }

    public boolean isEmpty(){
        // All four parts must be empty, so a record holding only a drug count of 1 is not empty.
        return fastingInsulinIsEmpty()
                && insulinIsEmpty()
                && modifyInsulinIsEmpty()
                && drugIsEmpty();
    }

    public boolean equalsEntry(InsulinEntry other){
        return this.plan == other.plan
                && this.fastingInsulinValue == other.fastingInsulinValue
                && this.fastingInsulinType == other.fastingInsulinType
                && this.insulinValue == other.insulinValue
                && this.insulinType == other.insulinType
                && this.insulinTime == other.insulinTime
                && this.insulinUnit == other.insulinUnit
                && this.modifyInsulinType == other.modifyInsulinType
                && this.modifyInsulinValue == other.modifyInsulinValue
                && this.drugId == other.drugId
                && this.drugCount == other.drugCount;
    }
}
