/*
 * Defines blood sugar measurement points as codes 0 to 9, turns a code into its label from a
 * string-array resource, and picks a default point from a time of day. value2String caches the
 * label array behind a weak reference, so it can be reclaimed and is reloaded on demand.
 * defualtPoint converts a timestamp to minutes of the day and checks fixed windows in order, with
 * times outside them falling back to RANDOM.
 */
package so.ttq.pool;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import java.lang.ref.WeakReference;

import so.ttq.R;
import so.ttq.utils.TDateUtil;

public class BloodSugarMeasurePointPool {

    public static final int    NONE = 0; // 无标记点
    public static final int  LIMOSIS = 1; // 空腹
    public static final int BREAKFAST_LATER = 2; // 早餐后
    public static final int LUNCH_BEFORE = 3; // 午餐前
    public static final int   LUNCH_LATER = 4; // 午餐后
    public static final int  DINNER_BEFORE = 5; // 晚餐前
    public static final int   DINNER_LATER = 6; // 晚餐后
    public static final int SLEEP_BEFORE = 7; // 睡前
    public static final int  WEE_HOURS = 8; // 凌晨
    public static final int RANDOM = 9; // 随机

    /**
     * 获取血糖测量点标签，以k2v形式，检索。
     *
     * @param k2vBloodSugarMeasurePointInt 血糖测量点
     * @return 测量点标签
     */
    public static String value2String(int k2vBloodSugarMeasurePointInt) {
        // Copies the static field into a local once, so the null check and get() act on the same
        // reference.
        WeakReference<String[]> wfNullable = BloodSugarMeasurePointPool.wf;
        if(wfNullable == null) { // 没初始化弱引用
            // The code indexes this array directly, so the array must be ordered like the
            // constants above; a code past its length throws ArrayIndexOutOfBoundsException.
            String [] array = ResourcesUtil.getStringArray(R.array.bloodsugar_measurepoint_message);
            BloodSugarMeasurePointPool.wf = new WeakReference<>(array);
            return array[k2vBloodSugarMeasurePointInt];
        } else { // 有弱引用
            String [] arrayNullable = wfNullable.get();
            // The garbage collector cleared the array, so it is reloaded and a fresh weak
            // reference replaces the old one.
            if(arrayNullable == null) { // 被回收了
                String [] array = ResourcesUtil.getStringArray(R.array.bloodsugar_measurepoint_message);
                BloodSugarMeasurePointPool.wf = new WeakReference<>(array);
                return array[k2vBloodSugarMeasurePointInt];
            } else { // 没被回收
                return arrayNullable[k2vBloodSugarMeasurePointInt];
            }
        }
    }

    /**
     * Weak cache of the label array; null until the first lookup, and its content may be cleared
     * once no strong reference remains.
     */
    private static WeakReference<String[]> wf;

    /** 通过时间判断血糖测量点 */
    public static int defualtPoint( long timeMilliSec) {

        // Minutes since the start of the day, compared below against inclusive bounds built by
        // mathMintue from hours and minutes; for example, 09:00 falls in 08:16 to 10:15 and gives
        // BREAKFAST_LATER.
        int hm = (int) TDateUtil.timestampToOneDayMinute(timeMilliSec);    //一天内的分钟数

        /*
         * 空腹 05:16~08:15
         * 早餐后 08:16~10:15
         * 午餐前 10:16~12:45
         * 午餐后 12:46~15:15
         * 晚餐前 17:01~19:15
         * 晚餐后 19:16~21:00
         * 睡前 21:01~01:15
         * 凌晨 01:16~05:15
         */
        if (hm >= TDateUtil.mathMintue(1, 16) && hm <= TDateUtil.mathMintue(5, 15)) {
            // Tested first, although the listing above puts this window last.
            return BloodSugarMeasurePointPool.WEE_HOURS;
        } else if (hm >= TDateUtil.mathMintue(5, 16) && hm <= TDateUtil.mathMintue(8, 15)) {
            return BloodSugarMeasurePointPool.LIMOSIS;
        } else if (hm >= TDateUtil.mathMintue(8, 16) && hm <= TDateUtil.mathMintue(10, 15)) {
            return BloodSugarMeasurePointPool.BREAKFAST_LATER;
        } else if (hm >= TDateUtil.mathMintue(10, 16) && hm <= TDateUtil.mathMintue(12, 45)) {
            return BloodSugarMeasurePointPool.LUNCH_BEFORE;
        } else if (hm >= TDateUtil.mathMintue(12, 46) && hm <= TDateUtil.mathMintue(15, 15)) {
            return BloodSugarMeasurePointPool.LUNCH_LATER;
        } else if (hm >= TDateUtil.mathMintue(17, 1) && hm <= TDateUtil.mathMintue(19, 15)) {
            // Times after 15:15 and before 17:01 match no window before this one or after it.
            return BloodSugarMeasurePointPool.DINNER_BEFORE;
        } else if (hm >= TDateUtil.mathMintue(19, 16) && hm <= TDateUtil.mathMintue(21, 0)) {
            return BloodSugarMeasurePointPool.DINNER_LATER;
        } else if((hm >= 0 && hm <= TDateUtil.mathMintue(1, 15)) ||
                (hm >= TDateUtil.mathMintue(21, 1) && hm <= TDateUtil.mathMintue(23, 59))) {
            // Sleep-before wraps past midnight, so it is tested as two ranges: from 0 to 01:15 and
            // from 21:01 to 23:59.
            return BloodSugarMeasurePointPool.SLEEP_BEFORE;
        } else {
            // Reached for times from 15:16 to 17:00 and for any value outside a day's minutes; for
            // example, 16:00 gives RANDOM.
            return BloodSugarMeasurePointPool.RANDOM;
        }
    }
}
