/*
 * Maps a deviation level to a display colour and a short text label. optionDevtionColor resolves a
 * type constant to a colour value through ResourcesUtil. optionDevtionColorOfHome compares a wave
 * value with a third and a half of a total average and returns an R.color resource id, not a
 * resolved colour, so callers must resolve it. waveToStr applies the same thresholds to produce a
 * label.
 */
package so.ttq.helper;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import so.ttq.R;

public class DirayRectColorHelper {

    /**
     * Each type constant is a distinct single bit, but optionDevtionColor matches exact values, so
     * a combined value such as 0x03 goes to the default branch and throws.
     */
    public static final int COLOR_TYPE_DEVIATION_NONE = 0x00;

    public static final int COLOR_TYPE_DEVIATION_NOT_BG = 0x01;

    public static final int COLOR_TYPE_DEVIATION_GREAT = 0x02;

    public static final int COLOR_TYPE_DEVIATION_ORDINARY = 0x04;

    public static final int COLOR_TYPE_DEVIATION_LOW = 0x08;

    public static int optionDevtionColor(int colorType){
        switch (colorType){
            case COLOR_TYPE_DEVIATION_NONE:
                return ResourcesUtil.getColor(R.color.diray_devation_none);
            case COLOR_TYPE_DEVIATION_NOT_BG:
                return ResourcesUtil.getColor(R.color.diray_devation_not_bg);
            case COLOR_TYPE_DEVIATION_LOW:
                return ResourcesUtil.getColor(R.color.diray_devation_low);
            case COLOR_TYPE_DEVIATION_ORDINARY:
                return ResourcesUtil.getColor(R.color.diray_devation_ordinary);
            case COLOR_TYPE_DEVIATION_GREAT:
                return ResourcesUtil.getColor(R.color.diray_devation_great);
            default:
                throw new IllegalArgumentException("colorType error->" + colorType);
        }
    }

    /**
     * Thresholds are totalAvg/3 and totalAvg/2. With totalAvg 6 they are 2 and 3: wave 1.5 gives
     * great, 2.5 gives ordinary, and 4 gives low. A totalAvg of 0 returns not_bg before any
     * division.
     */
    public static int optionDevtionColorOfHome(double wave,double totalAvg){
        if(totalAvg == 0){
            return R.color.diray_devation_not_bg;
        }
        double low = totalAvg/3;
        double hight = totalAvg/2;
        if(wave > low && wave <= hight){
            return R.color.diray_devation_ordinary;
        }else if(wave <= low){
            return R.color.diray_devation_great;
        }else{
            return R.color.diray_devation_low;
        }

    }

    /**
     * Uses the same thresholds but returns 低/中/高. A wave of 0 returns "-" here, whereas
     * optionDevtionColorOfHome maps it to the great colour.
     */
    public static String waveToStr(double wave,double totalAvg){
        if(wave == 0 || totalAvg == 0){
            return "-";
        }else{
            double low = totalAvg/3;
            double hight = totalAvg/2;
            if(wave > low && wave <= hight){
                return "中";
            }else if(wave <= low){
                return "低";
            }else{
                return "高";
            }
        }
    }

}
