/*
 * Lists the blood-glucose measurement points (none, around meals, before sleep, at night, random),
 * each bound to the string resource id that gives its display text, read back through getText.
 */
package so.ttq.v4.domain.bis;

import so.ttq.R;

public enum BgDetectedPoint {
    NONE(R.string.record_bgdetected_point_none),//无
    LIMOSIS(R.string.record_bgdetected_point_limosis),//凌晨
    BREAKFAST_LATER(R.string.record_bgdetected_point_breakfastlater),//早餐后
    LUNCH_BEFORE(R.string.record_bgdetected_point_lunchbefore),//午餐前
    LUNCH_LATER(R.string.record_bgdetected_point_lunchlater),//午餐后
    DINNER_BEFORE(R.string.record_bgdetected_point_dinnerbefore),//晚餐前
    DINNER_LATER(R.string.record_bgdetected_point_dinnerlater),//晚餐后
    SLEEP_BEFORE(R.string.record_bgdetected_point_sleepbefore),//睡前
    WEE_HOURS(R.string.record_bgdetected_point_weehours),//夜间
    RANDOM(R.string.record_bgdetected_point_random);//随机
    /**
     * Android string resource id, not the text itself; resolve it through Resources or a Context
     * before showing it.
     */
    private final int text;
    BgDetectedPoint(int text){
        this.text = text;
    }
    public final int getText(){
        return text;
    }
}
