/*
 * App-wide constants: the year range, decimal places for blood sugar, deviation, insulin and rate
 * values, and preset insulin type ids for each plan.
 */
package so.ttq.pool;

// "Constant Cheat Sheet"
// 常量表
public final class TTQPool {

    public static final int MIN_YEAR = 1915;
    public static final int MAX_YEAR = 2100;
    /** 生日可选的最小年份 */
    public static final int BIRTHDAY_MIN_YEAR = 1915;

    // ==============================================================
    public static final int BG_VALUE_POINT_COUNT = 1; // 血糖浓度指标的值的小数点位数
    public static final int DEVIATION_VALUE_POINT_COUNT = 1; // 血糖浓度指标的偏高/偏低的值的小数点

    /** 关于速效胰岛素剂量的一些值 */
    public static final int INSULIN_VALUE_POINT_COUNT = 1;

    /** 预设 胰岛素单元ID */
    public abstract static class DefualtInsulinTypeId {
        /**
         * The two pump entries both use 13, and the FINSULIN entry of the before-meal-and-base
         * plan is also 13.
         */
        public static final int  PLAN_PUMP_FINSULIN_TYPE_ID = 13;
        public static final int PLAN_PUMP_INSULIN_TYPE_ID = 13;
        public static final int PLAN_BEFORE_MEAL_AND_BASE_INSULIN_TYPE_ID = 21;
        public static final int PLAN_BEFORE_MEAL_AND_BASE_FINSULIN_TYPE_ID = 13;
        public static final int PLAN_PREMIX_INSULIN_TYPE_ID = 24;
    }

    /** 血糖标准比例 保留两位小数 */
    public static final int BASIS_RATE_VALUE_POINT = 2;

    /**
     * A private constructor keeps this constants holder from being instantiated.
     */
    private TTQPool() {}
}
