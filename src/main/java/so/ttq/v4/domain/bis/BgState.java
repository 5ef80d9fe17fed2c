/*
 * Classifies a blood-glucose reading into levels from very low through normal to very high, each
 * carrying a string resource id for its label and a color resource id for its mark.
 */
package so.ttq.v4.domain.bis;

import so.ttq.R;

public enum BgState {
    NONE(R.string.record_bgstate_none, R.color.diray_blood_sugar_mark_none),//无
    LITTLE_LOW(R.string.record_bgstate_little_low,R.color.diray_blood_sugar_mark_wave),//轻度低血糖
    LOW(R.string.record_bgstate_low,R.color.diray_blood_sugar_mark_low),//低血糖
    VERY_LOW(R.string.record_bgstate_very_low,R.color.diray_blood_sugar_mark_low),//严重低血糖
    NORMALL(R.string.record_bgstate_normall,R.color.diray_blood_sugar_mark_normal),//血糖正常
    LITTLE_HEIGHT(R.string.record_bgstate_little_height,R.color.diray_blood_sugar_mark_wave),//轻度高血糖
    HEIGHT(R.string.record_bgstate_height,R.color.diray_blood_sugar_mark_height),//高血糖
    VERY_HEIGHT(R.string.record_bgstate_very_height,R.color.diray_blood_sugar_mark_height);//严重高血糖
    private final int text;
    /**
     * Color resource id shared by several states: both mild states use the wave color, low and
     * very low share one, as do high and very high, so color alone can't tell them apart.
     */
    private final int color;
    BgState(int text, int color){
        this.color = color;
        this.text = text;
    }
    public final int getColor(){
        return color;
    }
    public final int getText(){
        return text;
    }
}
